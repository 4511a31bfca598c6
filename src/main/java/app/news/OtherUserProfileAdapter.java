/*
 * Backs a RecyclerView that shows another user's profile: a profile row and a tab row come first,
 * then a collection-price row on the normal tab only, then one row per item, or one empty-state
 * row when there are none. Data arrives through the overridden callbacks (onDetailReady,
 * onListLoaded, onEmpty, setTotalPrice, onSummaryReady), which only store state or patch visible
 * holders in place; refresh() is the call that rebinds every row. selectedTab and listChecked
 * decide the row count and the view types. The inner view holders share itemList, context,
 * emptyItems and userProfile with bindHolder. Taps become calls on the listener interfaces, mostly
 * through separate click-listener classes that read the listeners back through static accessors.
 */
package app.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.common.UISocietyDescription;
import com.fw.ssoldot.view.sign.UINewSignInPopup;
import com.fw.ssoldot.view.userProfile.UIOtherUserProfile;

import app.adapter.NewsAdapterView;
import app.common.LinkRouter;
import app.common.ThrottledClickListener;
import app.constants.ItemSaleStatus;
import app.core.UserSession;
import app.databinding.CollectionPriceLockItemBinding;
import app.databinding.ItemMyItemBinding;
import app.databinding.ItemUserProfileTabBinding;
import app.databinding.ListMyItemCollectionPropertyBinding;
import app.databinding.ListMyItemInfoBinding;
import app.databinding.ListOtherUserProfileBinding;
import app.databinding.MyItemImageItemBinding;
import app.model2.Brand;
import app.model2.ContentItem;
import app.model2.ItemCount;
import app.model2.NewsDetail;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class OtherUserProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NewsAdapterView, NewsCallback {
    /**
     * Values of selectedTab. getItemCount treats any value above TAB_NORMAL as the two-header
     * layout, and getItemViewType shows any value it does not recognise as sell rows.
     */
    private static final int TAB_NORMAL = 0;
    private static final int TAB_SELL = 1;
    private static final int TAB_AUCTION = 2;
    /**
     * Starts at TAB_NORMAL, since an int field defaults to 0. From outside this class it changes
     * only through the static setSelectedTab, which the tab click listeners call before notifying
     * onTabClickListener.
     */
    private int selectedTab;
    /**
     * Taken from the parent in onCreateViewHolder. Every holder's bind uses it for strings,
     * colours and image loads, and binds only run on holders that method created, so it is set by
     * then.
     */
    private Context context;
    /**
     * Holds an empty NewsDetail until onDetailReady replaces it. UserProfileViewHolder.bind skips
     * a profile whose id is -1. getItemViewType and ItemInfoViewHolder read isPriceUnlocked from
     * this profile to choose the lock layout and whether to show per-item prices.
     */
    private NewsDetail userProfile = new NewsDetail();
    /**
     * Rows after the headers index into this list. It can hold a single placeholder entry when
     * nothing was loaded. onListLoaded only appends to it, and onEmpty is the only call that
     * clears it.
     */
    private ArrayList<ContentItem> itemList = new ArrayList<>();
    /**
     * Stays empty until setTotalPrice is called. CollectionPriceUnlockViewHolder writes its price
     * line only when this string is non-empty.
     */
    private String totalPrice = "";
    private ItemCount itemCount = new ItemCount();
    /**
     * Set between onAttachedToRecyclerView and onDetachedFromRecyclerView. onDetailLoaded,
     * onItemLoaded and onSummaryReady use it to find visible holders and patch them without a full
     * rebind.
     */
    private RecyclerView recyclerView;

    /**
     * Natural heights measured during bind: the profile row's height, and the collection row's
     * height (a fixed dpToPx(44) for the locked row).
     */
    private int userProfileHeight;
    private int itemCountHeight;

    /**
     * True while the list is showing the empty-state placeholder. bindHolder or onListLoaded sets
     * it when the list has no items. Only onListLoaded clears it, once real items have been
     * appended.
     */
    private boolean emptyItems;

    /**
     * Flipped by the check areas of the collection-price rows. On the normal tab it makes item
     * rows use ITEM_INFO_VIEW when true and ITEM_IMAGE_VIEW when false, from the next time the
     * rows are laid out.
     */
    private boolean listChecked;

    /**
     * Adapter position of the most recently bound row, returned by getPosition. Binds follow
     * scrolling in either direction, so this is not necessarily the last visible row.
     */
    private int position;

    private OnTabClickListener onTabClickListener;
    private OnUserFollowClickListener onUserFollowClickListener;
    private OnUserFollowListClickListener onUserFollowListClickListener;
    private OnListButtonClickListener onListButtonClickListener;
    private OnCommentClickListener onCommentClickListener;
    private OnLikeCheckListener onLikeCheckListener;
    private OnItemClickListener onItemClickListener;

    public OtherUserProfileAdapter() {
        // Stable ids let findViewHolderForItemId work, which onItemLoaded uses to locate a row by
        // item id. getItemId must therefore stay consistent with getItemViewType.
        setHasStableIds(true);
    }

    /**
     * Id that the sell and auction holders treat as the placeholder item; for such an item they
     * show the empty layout.
     */
    private static final int NONE = -1;

    // 어댑터에 표시할 뷰타입 정의
    public enum ViewType {
        USER_PROFILE_VIEW(0),
        ITEM_TAB_VIEW(1),
        COLLECTION_PRICE_UNLOCK_VIEW(2),
        COLLECTION_PRICE_LOCK_VIEW(2),
        ITEM_IMAGE_VIEW(3),
        ITEM_INFO_VIEW(3),
        ITEM_SELL_VIEW(3),
        ITEM_AUCTION_VIEW(3),
        ;
        private int position;

        ViewType(int position) {
            this.position = position;
        }
    }

    /**
     * getItemViewType returns an ordinal, and onCreateViewHolder indexes this list with it, so the
     * list must keep the enum's declaration order. For example, ordinal 4 must map back to
     * ITEM_IMAGE_VIEW.
     */
    private final List<ViewType> viewTypes = Arrays.asList(ViewType.USER_PROFILE_VIEW,
            ViewType.ITEM_TAB_VIEW,
            ViewType.COLLECTION_PRICE_UNLOCK_VIEW,
            ViewType.COLLECTION_PRICE_LOCK_VIEW,
            ViewType.ITEM_IMAGE_VIEW,
            ViewType.ITEM_INFO_VIEW,
            ViewType.ITEM_SELL_VIEW,
            ViewType.ITEM_AUCTION_VIEW);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved here for the holders' bind methods. Each new holder created through this method
        // refreshes it.
        context = parent.getContext();
        RecyclerView.ViewHolder holder;
        // viewType is the ordinal produced by getItemViewType, turned back into its constant
        // through viewTypes.
        switch (viewTypes.get(viewType)) {
            // 사용자 프로필
            case USER_PROFILE_VIEW:
                ListOtherUserProfileBinding profileBinding = ListOtherUserProfileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new OtherUserProfileAdapter.UserProfileViewHolder(profileBinding);
                break;
            // 아이템 탭 뷰 (아이템수 표시 및 탭 선택)
            case ITEM_TAB_VIEW:
                ItemUserProfileTabBinding itemCountBinding = ItemUserProfileTabBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new OtherUserProfileAdapter.TabViewHolder(itemCountBinding);
                break;

            case COLLECTION_PRICE_UNLOCK_VIEW:
                ListMyItemCollectionPropertyBinding collectionPropertyBinding = ListMyItemCollectionPropertyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new OtherUserProfileAdapter.CollectionPriceUnlockViewHolder(collectionPropertyBinding);
                break;

            case COLLECTION_PRICE_LOCK_VIEW:
                CollectionPriceLockItemBinding collectionPriceLockBinding = CollectionPriceLockItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new OtherUserProfileAdapter.CollectionPriceLockViewHolder(collectionPriceLockBinding);
                break;

            // 수집 탭에서 리스트 체크가 꺼져 있을때 아이템 뷰
            case ITEM_IMAGE_VIEW:
                MyItemImageItemBinding imageItemBinding = MyItemImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new OtherUserProfileAdapter.ItemImageViewHolder(imageItemBinding);
                break;

            // 수집 탭에서 리스트 체크가 켜져 있을때 아이템 뷰
            case ITEM_INFO_VIEW:
                ListMyItemInfoBinding infoItemBinding = ListMyItemInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new OtherUserProfileAdapter.ItemInfoViewHolder(infoItemBinding);
                break;

            case ITEM_SELL_VIEW:
                ItemMyItemBinding sellItemBinding = ItemMyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new OtherUserProfileAdapter.ItemSellViewHolder(sellItemBinding);
                break;

            default:
            case ITEM_AUCTION_VIEW:
                ItemMyItemBinding auctionItemBinding = ItemMyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new OtherUserProfileAdapter.ItemAuctionViewHolder(auctionItemBinding);
                break;
        }
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Stored before binding so getPosition reports the row currently being bound.
        this.position = position;
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // Number of header rows before the first item. The normal tab has three (profile, tab and
        // collection price); the other tabs have two (profile and tab).
        int position = selectedTab > 0 ? 2 : 3;
        // At least one item row is always counted, so an empty list still gets a slot for the
        // empty-state view. For example, the normal tab with 5 items gives 8 rows, and the sell
        // tab with none gives 3.
        return (itemList.size() > 0 ? itemList.size() : 1) + position;
    }

    @Override
    public long getItemId(int position) {
        // Header rows get the fixed negative ids -1 and -2, and the normal tab's collection row -4.
        // Item rows get the item's own id. An empty or placeholder list keeps -3.
        long id = -3;

        if (position == 0) {
            id = -1;
        } else if (position == 1) {
            id = -2;
        } else {
            // 아이템이 없을 때는 -3 유지
            int adapterPosition = selectedTab > 0 ? 2 : 3;
            // Converts the adapter position to an itemList index. For example, position 4 on the
            // sell tab becomes index 2.
            int getPosition = position - adapterPosition;
            // The index can be negative only for position 2 on the normal tab, because the other
            // tabs start their items at position 2.
            if (getPosition < 0) return -4;

            // A first entry with id -1 is taken as the placeholder, so the row keeps -3. An empty
            // list also keeps -3, without indexing into it.
            if (itemList.size() > 0 && itemList.get(0).getId() != -1) {
                id = itemList.get(getPosition).getId();
            }
        }
        return id;
    }

    @Override
    public int getItemViewType(int position) {
        ViewType viewType = ViewType.USER_PROFILE_VIEW;

        if (position == 0) {
            viewType = ViewType.USER_PROFILE_VIEW;
        } else if (position == 1) {
            viewType = ViewType.ITEM_TAB_VIEW;
        } else if (selectedTab == TAB_NORMAL && position == 2) {
            viewType = userProfile.isPriceUnlocked() ? ViewType.COLLECTION_PRICE_UNLOCK_VIEW : ViewType.COLLECTION_PRICE_LOCK_VIEW;
        } else if (selectedTab == TAB_SELL) {
            viewType = ViewType.ITEM_SELL_VIEW;
        } else if (selectedTab == TAB_AUCTION) {
            viewType = ViewType.ITEM_AUCTION_VIEW;
        } else if (selectedTab == TAB_NORMAL) {
            viewType = listChecked ? ViewType.ITEM_INFO_VIEW : ViewType.ITEM_IMAGE_VIEW;
        } else {
            // Any other selectedTab value falls back to sell rows.
            viewType = ViewType.ITEM_SELL_VIEW;
        }
        // onCreateViewHolder receives this ordinal back and looks it up in viewTypes.
        return viewType.ordinal();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    /**
     * Dispatches on the holder's class rather than on the view type. Each item holder first makes
     * sure itemList has at least one entry, so index 0 is valid. It then subtracts the header
     * count for its tab to get the list index, and finally checks the cancelRequests trigger.
     */
    private void bindHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // 사용자 프로파일 바인드
        if (holder instanceof UserProfileViewHolder) {
            ((UserProfileViewHolder) holder).bind(userProfile);
            // 아이템수(수집, 판매, 경매) 바인드
        } else if (holder instanceof TabViewHolder) {
            ((TabViewHolder) holder).bind(itemCount);
        } else if (holder instanceof CollectionPriceUnlockViewHolder) {
            ((CollectionPriceUnlockViewHolder) holder).bind();
        } else if (holder instanceof OtherUserProfileAdapter.CollectionPriceLockViewHolder) {
            ((OtherUserProfileAdapter.CollectionPriceLockViewHolder) holder).bind();
        }
        // 아이템 바인드
        else if (holder instanceof ItemImageViewHolder) {

            // 아이템이 empty 경우 view item 설정
            if (itemList.size() == 0) {
                // The placeholder keeps itemList.get(0) below valid for the empty-state row, and
                // it marks the list as empty for the holder's bind.
                itemList.add(new ContentItem());
                emptyItems = true;
            }

            // 수집된 아이템중 첫번째부터 설정되도록 position 값 조정(position 0,1,2는 타이틀,탭,수집표시 view 사용하여 -3 설정)
            int getPosition = position - 3;
            // A negative result is clamped to read index 0.
            getPosition = getPosition < 0 ? 0 : getPosition;

            ((ItemImageViewHolder) holder).bind(itemList.get(getPosition), getPosition);

            // 목록 끝 부근에 도달했을 때 처리
            int lastPosition = itemList.size() == 0 ? 0 : itemList.size() - 4;
            // lastPosition is compared with the adapter position being bound. With 20 items it is
            // 16, so binding adapter position 16 (item index 13 on this tab) calls cancelRequests,
            // if the screen is still referenced. The size can be 0 here because
            // ItemImageViewHolder.bind may have just removed the placeholder.
            if (lastPosition == position) {
                if (otherUserProfile.get() != null) otherUserProfile.get().cancelRequests();
            }
        } else if (holder instanceof ItemInfoViewHolder) {

            // 아이템이 empty 경우 view item 설정
            if (itemList.size() == 0) {
                itemList.add(new ContentItem());
                emptyItems = true;
            }

            // 수집된 아이템중 첫번째부터 설정되도록 position 값 조정(position 0,1,2는 타이틀,탭,수집표시 view 사용하여 -3 설정)
            int getPosition = position - 3;
            getPosition = getPosition < 0 ? 0 : getPosition;

            ((ItemInfoViewHolder) holder).bind(itemList.get(getPosition), getPosition);

            // 목록 끝 부근에 도달했을 때 처리
            int lastPosition = itemList.size() == 0 ? 0 : itemList.size() - 4;
            // Same trigger as the image rows. The size can reach 0 because ItemInfoViewHolder.bind
            // also removes the placeholder while emptyItems is set.
            if (lastPosition == position) {
                if (otherUserProfile.get() != null) otherUserProfile.get().cancelRequests();
            }
        } else if (holder instanceof ItemSellViewHolder) {

            // 판매 아이템이 empty 경우 view item 설정
            if (itemList.size() == 0) {
                // The sell and auction holders leave this entry in the list. They choose their
                // empty layout from the item's id, not from emptyItems.
                itemList.add(new ContentItem());
                emptyItems = true;
            }

            // 아이템중 첫번째부터 설정되도록 position 값 조정(position 0,1은 타이틀,탭 view 사용하여 -2 설정)
            int getPosition = position - 2;
            getPosition = getPosition < 0 ? 0 : getPosition;

            ((ItemSellViewHolder) holder).bind(itemList.get(getPosition), getPosition);

            // 목록 끝 부근에 도달했을 때 처리
            int lastPosition = itemList.size() == 0 ? 0 : itemList.size() - 4;
            // With 20 items, binding adapter position 16 (item index 14 on this tab) fires the
            // trigger.
            if (lastPosition == position) {
                if (otherUserProfile.get() != null) otherUserProfile.get().cancelRequests();
            }
        } else if (holder instanceof ItemAuctionViewHolder) {

            // 경매 아이템이 empty 경우 view item 설정
            if (itemList.size() == 0) {
                itemList.add(new ContentItem());
                emptyItems = true;
            }

            // 아이템중 첫번째부터 설정되도록 position 값 조정(position 0,1은 타이틀,탭 view 사용하여 -2 설정)
            int getPosition = position - 2;
            getPosition = getPosition < 0 ? 0 : getPosition;

            ((ItemAuctionViewHolder) holder).bind(itemList.get(getPosition), getPosition);

            // 목록 끝 부근에 도달했을 때 처리
            int lastPosition = itemList.size() == 0 ? 0 : itemList.size() - 4;
            // Same rule as the sell rows. With 20 items, binding adapter position 16 (item index
            // 14) calls cancelRequests.
            if (lastPosition == position) {
                if (otherUserProfile.get() != null) otherUserProfile.get().cancelRequests();
            }
        }
    }

    @Override
    public void onDetailReady(NewsDetail userProfile) {
        // Only stores the profile. The profile row and the price-lock choice change on the next
        // refresh().
        this.userProfile = userProfile;
    }

    @Override
    public void setTotalPrice(String totalPrice) {
        // Only stores the total. The collection row shows it on its next bind.
        this.totalPrice = totalPrice;
    }

    @Override
    public void onDetailLoaded(long sno, NewsDetail userProfile) {

        // USER_PROFILE_VIEW's ordinal, 0, is also the profile row's adapter position, since that
        // row is always first.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(ViewType.USER_PROFILE_VIEW.ordinal());
        // Only the follow button is redrawn. getData is true, so the passed profile is refreshed
        // before its isFollowed is read.
        if (holder instanceof UserProfileViewHolder) {
            ((UserProfileViewHolder) holder).updateFollowButton(userProfile, true);
        }
    }

    @Override
    public void onListLoaded(ArrayList<ContentItem> itemList) {
        // New items are appended rather than replacing the old ones, so onEmpty is what clears the
        // list before a reload. If the list is still empty, a single placeholder is added and
        // emptyItems is set.
        this.itemList.addAll(itemList);
        if (this.itemList.size() <= 0) {
            this.itemList.add(new ContentItem());
            emptyItems = true;
        } else {
            emptyItems = false;
        }
    }

    @Override
    public void onItemLoaded(long sno, ContentItem item) {
        if (recyclerView != null) {
            // Stable ids let this find the row whose getItemId returned sno, which is the item's
            // own id. Only info-layout rows react: they flip the like state of the passed item and
            // show its like count.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForItemId(sno);
            if (holder instanceof ItemInfoViewHolder) {
                ((ItemInfoViewHolder) holder).updateLikeCount(item);
            }
        }
    }

    @Override
    public void onEmpty() {
        // emptyItems is left as it is. The next onListLoaded, or the next item bind on an empty
        // list, sets it again.
        itemList.clear();
    }

    @Override
    public void refresh() {
        // This is the only place the adapter notifies the RecyclerView. The data callbacks above
        // just store state, so rows change only after this call.
        notifyDataSetChanged();
    }

    @Override
    public void onSummaryReady(ItemCount itemCount) {
        this.itemCount = itemCount;
        // The count is stored even when no RecyclerView is attached, so the next
        // TabViewHolder.bind picks it up.
        if (recyclerView == null) return;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(ViewType.ITEM_TAB_VIEW.ordinal());
        // Only the count texts are replaced. The tab listeners and the selected-tab styling stay
        // as they were.
        if (holder instanceof TabViewHolder) {
            ((TabViewHolder) holder).bindCounts(itemCount);
        }
    }

    /**
     * Profile header row. Its click listeners capture the NewsDetail object bound at that moment,
     * so taps act on that object even after onDetailReady swaps in a new one.
     */
    public final class UserProfileViewHolder extends RecyclerView.ViewHolder {
        private final ListOtherUserProfileBinding binding;

        public UserProfileViewHolder(@NonNull ListOtherUserProfileBinding bind) {
            super(bind.getRoot());
            binding = bind;
        }

        /**
         * With getData true, userProfile.refresh() runs before the label is chosen; onDetailLoaded
         * uses this path, while bind passes false. A followed user gets the following label, style
         * and background, and anyone else gets the follow ones.
         */
        public void updateFollowButton(NewsDetail userProfile, boolean getData) {
            if (getData) {
                userProfile.refresh();
            }
            if (!userProfile.isFollowed()) {
                binding.followButton.setText(Utils.getStringById(binding.followButton.getContext(), R.string.user_follow));
                binding.followButton.setTextColor(Utils.getColorResId(binding.followButton.getContext(), "white"));
                binding.followButton.setBackgroundResource(R.drawable.bg_round_black_4);
            } else {
                binding.followButton.setText(Utils.getStringById(binding.followButton.getContext(), R.string.user_following));
                binding.followButton.setTextColor(Utils.getColorResId(binding.followButton.getContext(), "limited_dark"));
                binding.followButton.setBackgroundResource(R.drawable.bg_round_line_gray_2);
            }
        }

        @SuppressLint("SetTextI18n")
        public void bind(NewsDetail userProfile) {
            // A profile whose id is -1 leaves every view in the row, and userProfileHeight, as
            // they were previously bound.
            if (userProfile.getId() != -1) {
                // 프로파일 이미지
                if (userProfile.getImageUrl() == null || userProfile.getImageUrl().length() == 0) {
                    binding.profileImage.setImageResource(R.drawable.img_profile_noimage);
                } else {
                    FwGlide.loadImage(context, userProfile.getImageUrl(), binding.profileImage, FwGlide.ImageType.profileImage);
                }

                // 유저 닉네임
                binding.nameText.setText(userProfile.getNickname());

                // 팔로워 수
                binding.followerCountText.setText(Utils.formatCompactNumber(String.valueOf(userProfile.getUserFollowCount())));
                binding.followingCountText.setText(Utils.formatCompactNumber(String.valueOf(userProfile.getUserFollowingCount())));
                binding.brandCountText.setText(Utils.formatCompactNumber(String.valueOf(userProfile.getBrandFollowCount())));

                // 사용자 자기 프로파일일때는 팔로우 및 팔로잉 수정하지 못하도록 함
                if (UserSession.getInstance().getCurrentUser()!= null && UserSession.getInstance().getCurrentUser().getId() == userProfile.getId()) {
                    binding.followButton.setVisibility(View.GONE);
                } else {
                    binding.followButton.setVisibility(View.VISIBLE);
                    // false here draws the button from the stored isFollowed without refreshing
                    // the profile.
                    updateFollowButton(userProfile, false);
                    binding.followButton.setOnClickListener(new FollowClickListener(OtherUserProfileAdapter.this, userProfile));
                }

                // New listener objects are created on each bind, so taps stay tied to the profile
                // just bound. They send the list types "follower", "following" and "brand".
                binding.followerListButton.setOnClickListener(new FollowerListClickListener(userProfile, OtherUserProfileAdapter.this));
                binding.followingListButton.setOnClickListener(new FollowingListClickListener(userProfile, OtherUserProfileAdapter.this));
                binding.brandButton.setOnClickListener(new BrandFollowingClickListener(userProfile, OtherUserProfileAdapter.this));

                binding.gradeText.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(@NonNull View v) {
                        LinkRouter.Companion.getInstance().startActivityOf(context, new UISocietyDescription());
                    }
                });

                //사용자 소개
                if (userProfile.getDescription() == null || userProfile.getDescription().length() == 0) {
                    binding.descriptionText.setVisibility(View.GONE);
                    binding.emptyDescriptionText.setVisibility(View.VISIBLE);
                } else {
                    binding.descriptionText.setText(userProfile.getDescription());
                    binding.descriptionText.setVisibility(View.VISIBLE);
                    binding.emptyDescriptionText.setVisibility(View.GONE);
                }

                //사용자 등급 
                if (userProfile.getGrade() != null) {
                    // Only "society", "step" and "editor" show the label with their string.
                    // "normal" and any other value hide it, as does a null grade below.
                    switch (userProfile.getGrade()) {
                        case "society":
                            binding.gradeText.setVisibility(View.VISIBLE);
                            binding.gradeText.setText(Utils.getStringById(context, R.string.grade_society));
                            break;
                        case "step":
                            binding.gradeText.setVisibility(View.VISIBLE);
                            binding.gradeText.setText(Utils.getStringById(context, R.string.grade_step));
                            break;
                        case "editor":
                            binding.gradeText.setVisibility(View.VISIBLE);
                            binding.gradeText.setText(Utils.getStringById(context, R.string.grade_editor));
                            break;
                        case "normal":
                        default:
                            binding.gradeText.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    binding.gradeText.setVisibility(View.GONE);
                }

                // The width branch below tests for exact equality with "normal". A null or unknown
                // grade therefore takes the labelled branch, even though its label was hidden
                // above.
                int max = 0;

//               닉네임과 등급라벨 길이 지정으로 인해 각각 변경이 되어야하는 부분인 [닉네임 픽셀 길이 / 등급 라벨 길이 + // 닉네임 최대 길이] 입니다.
                if (!Objects.equals(userProfile.getGrade(), "normal")) {
                    // 등급 라벨이 있을때 닉네임이 등급 라벨 밀지 않게 하기 위한 // 닉네임 텍스트와 등급 라벨 사이거리 설정 / 세로 Center 정렬
                    LinearLayout.LayoutParams nickNameParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // New WRAP_CONTENT params replace any fixed width left on this recycled holder
                    // by an earlier bind, before the name is measured.
                    nickNameParam.setMargins(0, 0, Utils.dpToPx(context, 4), 0);
                    binding.nameText.setLayoutParams(nickNameParam);

                    // measure(0, 0) passes UNSPECIFIED specs, so getMeasuredWidth gives each
                    // text's natural width regardless of its parent.
                    binding.nameText.measure(0, 0);
                    binding.gradeText.measure(0, 0);
                    // 닉네임 텍스트 길이
                    int nickNameWidthSize = binding.nameText.getMeasuredWidth();
                    // 등급 라벨 텍스트 길이
                    int gradeTextWidthSize = binding.gradeText.getMeasuredWidth();

                    // 전체 픽셀 길이에서 프로파일 이미지 렌더링 길이 + 닉네임 이외 라벨 텍스트 표시 길이 차감 한 값입니다.
                    max = Utils.getScreenWidth() - Utils.dpToPx(context, 140);

                    // 닉네임 텍스트 +  등급 라벨 텍스트 길이의 합 >= 최대 길이 이면
                    if ((nickNameWidthSize + gradeTextWidthSize) >= max) {
                        // For example, with max at 700 px, a 560 px name plus a 200 px label gives
                        // 760, which is at least 700. The name is then capped at 700 − 200 −
                        // dpToPx(10) px. Below the limit it keeps wrapping its content.
                        max -= gradeTextWidthSize;
                        max -= Utils.dpToPx(context, 10);
                        binding.nameText.getLayoutParams().width = max;
                        binding.gradeText.setGravity(Gravity.CENTER);
                    }
                } else {
                    // Without the labelled branch, the name always gets a fixed width of the
                    // screen width minus dpToPx(136).
                    max = Utils.getScreenWidth();
                    max -= Utils.dpToPx(context, 136);
                    binding.nameText.getLayoutParams().width = max;
                    binding.gradeText.setGravity(Gravity.CENTER);
                }
                // Measured after the width changes, so userProfileHeight reflects the layout just
                // set.
                binding.rootLayout.measure(0, 0);
                userProfileHeight = binding.rootLayout.getMeasuredHeight();
            }
        }
    }


    public final class TabViewHolder extends RecyclerView.ViewHolder {
        private final ItemUserProfileTabBinding binding;
        /**
         * Lets bind style the normal tab as selected only once per holder. A later rebind then
         * doesn't undo a selection applied by TabNormalClickListener or TabSellClickListener.
         */
        private boolean firstBind;

        public TabViewHolder(@NonNull ItemUserProfileTabBinding bind) {
            super(bind.getRoot());
            binding = bind;
            firstBind = true;
        }

        // 외부 클릭 리스너 클래스에서 사용하는 접근자
        public static ItemUserProfileTabBinding getBinding(TabViewHolder holder) {
            return holder.binding;
        }

        /**
         * Called by the tab click listeners after they change selectedTab, to restyle the tab
         * texts held by this holder.
         */
        public static void updateTabs(TabViewHolder holder, TextView newTab, TextView oldTab1, TextView oldTab2) {
            holder.setSelectedTab(newTab, oldTab1, oldTab2);
        }

        private void setUnselectedTab(TextView tab) {
            tab.setBackgroundResource(R.drawable.bg_round_line_dark_gray_1_gray);
            tab.setTextColor(Utils.getColorResId(tab.getContext(), "dark_gray"));
        }

        private void setSelectedTab(TextView tab, TextView unselectedTab, TextView ignoredTab) {
            tab.setBackgroundResource(R.drawable.bg_control_bar_select);
            tab.setTextColor(Utils.getColorResId(context, "white"));
            setUnselectedTab(unselectedTab);
        }

        @SuppressLint("SetTextI18n")
        public void bind(ItemCount itemCount) {
            if (firstBind) {
                setSelectedTab(binding.tvItemNormal, binding.tvItemSell, binding.tvItemSell);
                firstBind = false;
            }

            // The listeners are recreated on every bind. Only the normal and sell tabs get one.
            binding.tvItemNormal.setOnClickListener(new TabNormalClickListener(OtherUserProfileAdapter.this, this));
            binding.tvItemSell.setOnClickListener(new TabSellClickListener(OtherUserProfileAdapter.this, this));

            bindCounts(itemCount);
        }

        /**
         * Bolds every character except the last countLength, so the count must sit at the end of
         * the formatted string. For example, a 10-character text ending in "12" is bold on
         * characters 0 to 7.
         */
        private CharSequence buildCountText(String text, int countLength) {
            SpannableString span = new SpannableString(text);
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length() - countLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return span;
        }

        public void bindCounts(ItemCount itemCount) {
            String normalText = Utils.getStringById(context, R.string.item_normal_count);
            normalText = String.format(normalText, itemCount.getNormalCount());

            String sellText = Utils.getStringById(context, R.string.item_sell_count);
            sellText = String.format(sellText, itemCount.getSellCount());

            String auctionText = Utils.getStringById(context, R.string.item_auction_count);
            auctionText = String.format(auctionText, itemCount.getAuctionCount());

            // Sum of all three counts. For example, 3 normal, 2 sell and 1 auction items show 6.
            int totalCount = itemCount.getNormalCount() + itemCount.getSellCount() + itemCount.getAuctionCount();

            binding.tvItemCount.setText(String.valueOf(totalCount));
            // Passing the digit count of the same number leaves exactly the count unbolded. For
            // example, 125 leaves 3 characters plain.
            binding.tvItemNormal.setText(buildCountText(normalText, String.valueOf(itemCount.getNormalCount()).length()));
            binding.tvItemSell.setText(buildCountText(sellText, String.valueOf(itemCount.getSellCount()).length()));
        }
    }

    public final class CollectionPriceUnlockViewHolder extends RecyclerView.ViewHolder {
        private final ListMyItemCollectionPropertyBinding binding;

        public CollectionPriceUnlockViewHolder(@NonNull ListMyItemCollectionPropertyBinding bind) {
            super(bind.getRoot());
            binding = bind;
        }

        public void bind() {
            // With no real items (empty, or the -1 placeholder), the row collapses to zero height
            // and is hidden; once items arrive it takes its height again.
            if (itemList == null || itemList.isEmpty() || itemList.get(0).getId() == -1) {
                binding.rootLayout.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                binding.rootLayout.setLayoutParams(layoutParams);
            } else {
                binding.rootLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT; // collapsed while the items loaded
                binding.rootLayout.setVisibility(View.VISIBLE);
                binding.unlockBadge.setVisibility(View.GONE);
                binding.lockBadge.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.GONE);
                binding.subtitleText.setVisibility(View.GONE);
                binding.titleText.setText(Utils.getStringById(context, R.string.user_collection_property));

                // The price line is written only when a total has arrived through setTotalPrice.
                // Otherwise the view keeps its previous text.
                boolean hasTotalPrice = totalPrice.length() > 0;

                if (hasTotalPrice) {
                    String priceText = context.getResources().getString(R.string.mypage_price);
                    priceText = String.format(priceText, Utils.formatLongString(totalPrice));
                    binding.priceText.setText(priceText);
                }

                // 수집 체크 만들기
                binding.actionArea.setOnClickListener(view -> {
                    // A tap anywhere in the action area flips the check box, stores the new state
                    // in listChecked for getItemViewType, and reports it.
                    // onListButtonClickListener is called directly, so it must be set before the
                    // first tap.
                    binding.checkBox.setChecked(!binding.checkBox.isChecked());
                    listChecked = binding.checkBox.isChecked();
                    onListButtonClickListener.onListButtonClick(binding.checkBox.isChecked());
                });

                binding.rootLayout.measure(0, 0);
                // Records the natural height of the expanded row. The collapsed case leaves
                // itemCountHeight untouched.
                itemCountHeight = binding.rootLayout.getMeasuredHeight();
            }
        }
    }


    public final class CollectionPriceLockViewHolder extends RecyclerView.ViewHolder {
        private final CollectionPriceLockItemBinding binding;

        public CollectionPriceLockViewHolder(@NonNull CollectionPriceLockItemBinding bind) {
            super(bind.getRoot());
            binding = bind;
        }

        public void bind() {
            // Tapping the locked row toggles the list layout just as the unlocked row does. This
            // row has no collapse or price handling.
            binding.lockArea.setOnClickListener(view -> {
                binding.checkBox.setChecked(!binding.checkBox.isChecked());
                listChecked = binding.checkBox.isChecked();
                onListButtonClickListener.onListButtonClick(binding.checkBox.isChecked());
            });

            // A fixed height is recorded here instead of a measured one.
            itemCountHeight = Utils.dpToPx(context, 44);
        }
    }

    public final class ItemImageViewHolder extends RecyclerView.ViewHolder {
        private final MyItemImageItemBinding binding;

        public ItemImageViewHolder(@NonNull MyItemImageItemBinding bind) {
            super(bind.getRoot());
            binding = bind;
        }

        private void setImageVisible(boolean visible) {
            if (visible) {
                binding.selectedImage.setVisibility(View.VISIBLE);
                binding.placeholderImage.setVisibility(View.GONE);
            } else {
                binding.selectedImage.setVisibility(View.GONE);
                binding.placeholderImage.setVisibility(View.VISIBLE);
            }
        }

        public void bind(ContentItem item, int position) {
            // While emptyItems is set, this holder removes the first itemList entry, which
            // bindHolder or onListLoaded added as the placeholder, and shows the empty layout.
            // emptyItems itself is not reset here.
            if (emptyItems) {
                itemList.remove(0);
                // empty view 표시
                setImageVisible(false);
            } else {
                // 이미지 표시
                setImageVisible(true);

                // The tap listener carries the list index from bindHolder, not the adapter
                // position.
                FwGlide.loadImage(context, item.getImageUrl(), binding.itemImage, FwGlide.ImageType.imageItemCenterCrop);
                binding.itemImage.setOnClickListener(new ItemImageClickListener(OtherUserProfileAdapter.this, item, position));

                if (item.isImageMore()) {
                    binding.moreImageBadge.setVisibility(View.VISIBLE);
                } else {
                    binding.moreImageBadge.setVisibility(View.GONE);
                }
            }
        }
    }

    public final class ItemInfoViewHolder extends RecyclerView.ViewHolder {
        private final ListMyItemInfoBinding binding;

        public ItemInfoViewHolder(@NonNull ListMyItemInfoBinding bind) {
            super(bind.getRoot());
            binding = bind;
        }

        private void setBrandVisible(boolean visible) {
            if (visible) {
                binding.contentArea.setVisibility(View.VISIBLE);
                binding.placeholderArea.setVisibility(View.GONE);
            } else {
                binding.contentArea.setVisibility(View.GONE);
                binding.placeholderArea.setVisibility(View.VISIBLE);
            }
        }

        public void bind(ContentItem item, int position) {
            // Same empty handling as the image rows: the first itemList entry is removed and only
            // the placeholder area is shown.
            if (emptyItems) {
                itemList.remove(0);
                // empty view 표시
                setBrandVisible(false);
            } else {
                // 이미지 표시
                setBrandVisible(true);

                FwGlide.loadImage(context, item.getImageUrl(), binding.thumbnail, FwGlide.ImageType.imageItemCenterCrop);

                // 아이템명
                binding.title.setText(item.getTitle());


                // 브랜드명
                String brandName = "";
                // Several brands are joined with " X " between the names, so [A, B, C] becomes "A
                // X B X C". A null or empty list leaves the text empty.
                if (item.getBrandList() != null && !item.getBrandList().isEmpty()) {
                    if (item.getBrandList().size() == 1) {
                        brandName = item.getBrandList().get(0).getName();
                    } else if (item.getBrandList().size() > 1) {
                        int index = 0;
                        for (Brand brand : item.getBrandList()) {
                            brandName += item.getBrandList().size() - 1 > index ? brand.getName() + " X " : brand.getName();
                            index++;
                        }
                    }
                }

                if (item.isImageMore()) {
                    binding.moreImageBadge.setVisibility(View.VISIBLE);
                } else {
                    binding.moreImageBadge.setVisibility(View.GONE);
                }

                binding.brandText.setText(brandName);

                // 가격 공개 여부에 따라 가격 표시
                if (userProfile.isPriceUnlocked()) {
                    // Per-item prices appear only when the viewed profile has unlocked prices. A
                    // null price shows the none-price string instead of a formatted amount.
                    binding.priceLockView.setVisibility(View.GONE);
                    binding.priceText.setVisibility(View.VISIBLE);
                    String price;
                    if (item.getPrice() != null) {
                        price = Utils.getStringById(binding.priceText.getContext(), R.string.mypage_price);
                        price = String.format(price, Utils.formatLong(item.getPrice()));
                    } else {
                        price = Utils.getStringById(binding.priceText.getContext(), R.string.mypage_none_price);
                    }
                    binding.priceText.setText(price);
                } else {
                    binding.priceLockView.setVisibility(View.VISIBLE);
                    binding.priceText.setVisibility(View.GONE);
                }


                // 아이템 선택했을때 Navigate
                binding.contentArea.setOnClickListener(new ItemInfoClickListener(OtherUserProfileAdapter.this, item, position));

                // 댓글수
                binding.commentCountText.setText(String.valueOf(item.getCommentCount()));

                // 좋아요수
                binding.likeCountText.setText(String.valueOf(item.getLikeCount()));

                if (UserSession.getInstance().hasCurrentUser()) {
                    binding.signInButton.setVisibility(View.GONE);
                    binding.checkBox.setVisibility(View.VISIBLE);
                    binding.checkBox.setChecked(item.isMyLike());

                    // The check box is set to the opposite of item.isMyLike() rather than toggling
                    // the item. The item's own flag changes later, in updateLikeCount, so repeated
                    // taps before that report the same target state.
                    binding.likeArea.setOnClickListener(view -> {
                        binding.checkBox.setChecked(!item.isMyLike());
                        onLikeCheckListener.onLikeCheck(item, position, binding.checkBox.isChecked());
                    });
                } else {
                    // 좋아요 대신 로그인 버튼 표시
                    binding.checkBox.setVisibility(View.GONE);
                    binding.signInButton.setVisibility(View.VISIBLE);
                    binding.likeArea.setOnClickListener(view -> {
                        LinkRouter.Companion.getInstance().startActivityOf(context, new UINewSignInPopup());
                    });
                }

                // 댓글수 클릭 했을때 Navigate
                binding.commentCountText.setOnClickListener(new ItemCommentClickListener(OtherUserProfileAdapter.this,
                        item));


                // 마지막 아이템에만 divider 표시
                if (position == itemList.size() - 1) {
                    // position is the list index passed from bindHolder, so it is compared with
                    // the last list index.
                    binding.lastDivider.setVisibility(View.VISIBLE);
                } else {
                    binding.lastDivider.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Flips the like flag on the item passed from onItemLoaded, then shows that item's like
         * count. The check box is not touched here.
         */
        public void updateLikeCount(ContentItem item) {
            // 좋아요 상태 변경
            item.toggleMyLike();

            // 좋아요값 표시
            binding.likeCountText.setText(String.valueOf(item.getLikeCount()));
        }
    }


    public final class ItemSellViewHolder extends RecyclerView.ViewHolder {
        private final ItemMyItemBinding binding;

        public ItemSellViewHolder(@NonNull ItemMyItemBinding bind) {
            super(bind.getRoot());
            binding = bind;
        }

        private void setImageVisible(boolean visible) {
            if (visible) {
                binding.selectView.setVisibility(View.VISIBLE);
                binding.normalView.setVisibility(View.GONE);
            } else {
                binding.selectView.setVisibility(View.GONE);
                binding.normalView.setVisibility(View.VISIBLE);
            }
        }

        public void bind(ContentItem item, int position) {
            // The empty layout is chosen from the item's id rather than from emptyItems, so the
            // placeholder stays in itemList.
            if (item.getId() == NONE) {

                // empty view 표시
                setImageVisible(false);
            } else {
                // 이미지 표시
                setImageVisible(true);
                binding.priceLabel.setVisibility(View.GONE);
                String statusText = "";
                long price = 0;

                // Only "RESERVED" and "AFTER_SELL" show a status label. Any other status hides it.
                // Without sell data the price stays 0, so formatWon(0) is displayed.
                if (item.getSell() != null) {
                    if (Objects.equals(item.getSell().getStatus(), "RESERVED")) {
                        binding.statusText.setVisibility(View.VISIBLE);
                        statusText = Utils.getStringById(binding.statusText.getContext(), R.string.item_sell_reserving);
                    } else if (Objects.equals(item.getSell().getStatus(), "AFTER_SELL")) {
                        binding.statusText.setVisibility(View.VISIBLE);
                        statusText = Utils.getStringById(binding.statusText.getContext(), R.string.item_sell_transaction_completed);
                    } else {
                        binding.statusText.setVisibility(View.GONE);
                        statusText = Utils.getStringById(binding.statusText.getContext(), R.string.item_sell_sale);
                    }

                    price = item.getSell().getPrice();
                    binding.statusText.setText(statusText);
                } else {
                    binding.statusText.setVisibility(View.GONE);
                    binding.statusText.setText("");
                }

                // An empty image URL fills the thumbnail with a colour resource instead of loading
                // an image. The URL must be non-null, since its length is read.
                if (item.getImageUrl().length() > 0) {
                    FwGlide.loadImage(context, item.getImageUrl(), binding.thumbnail, FwGlide.ImageType.imageItemCenterCrop);
                } else {
                    binding.thumbnail.setImageResource(R.color.limited_dark_gray);
                }

                binding.title.setText(item.getTitle());

                binding.priceText.setText(Utils.formatWon(price));
                String brandName = "";
                if (item.getBrandList() != null && !item.getBrandList().isEmpty()) {
                    if (item.getBrandList().size() == 1) {
                        brandName = item.getBrandList().get(0).getName();
                    } else if (item.getBrandList().size() > 1) {
                        int index = 0;
                        for (Brand brand : item.getBrandList()) {
                            brandName += item.getBrandList().size() - 1 > index ? brand.getName() + " X " : brand.getName();
                            index++;
                        }
                    }
                }
                binding.brandText.setText(brandName);

                binding.selectView.setOnClickListener(new ItemSellClickListener(OtherUserProfileAdapter.this, item, position));
            }
        }
    }



    // 경매 아이템: 입찰가가 시작가보다 높으면 입찰가, 아니면 시작가 라벨로 표시
    public final class ItemAuctionViewHolder extends RecyclerView.ViewHolder {
        private final ItemMyItemBinding binding;

        public ItemAuctionViewHolder(@NonNull ItemMyItemBinding bind) {
            super(bind.getRoot());
            binding = bind;
        }

        private void setImageVisible(boolean visible) {
            if (visible) {
                binding.selectView.setVisibility(View.VISIBLE);
                binding.normalView.setVisibility(View.GONE);
            } else {
                binding.selectView.setVisibility(View.GONE);
                binding.normalView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Uses the same NONE check as the sell rows, so the placeholder stays in itemList.
         */
        public void bind(ContentItem item, int position) {
            if (item.getId() == NONE) {

                // empty view 표시
                setImageVisible(false);
            } else {

                // 이미지 표시
                setImageVisible(true);

                binding.selectView.setVisibility(View.VISIBLE);

                if (item.getAuction() != null) {
                    binding.priceLabel.setVisibility(View.VISIBLE);
                    // For example, start 10000 with bid 0 shows 10000 under the start-price label,
                    // while bid 15000 shows 15000 under the bid-price label.
                    if (item.getAuction().getBidPrice() > item.getAuction().getStartPrice()) {
                        binding.priceLabel.setText(Utils.getStringById(context, R.string.item_auction_bid_price));
                    } else {
                        binding.priceLabel.setText(Utils.getStringById(context, R.string.item_auction_start_price));
                    }
                    // A positive bid always replaces the start price. A non-positive start price
                    // gives 0 unless there is a positive bid.
                    long price = item.getAuction().getStartPrice() > 0 ? item.getAuction().getStartPrice() : 0;
                    price = item.getAuction().getBidPrice() > 0 ? item.getAuction().getBidPrice() : price;
                    binding.priceText.setText(Utils.formatWon(price));

                    // Moving the end date back one day makes isSoonEnd true from 24 hours before
                    // endDate onward. endDate must be non-null whenever auction data exists,
                    // because setTime reads it.
                    Calendar auctionEnd = Calendar.getInstance();
                    auctionEnd.setTime(item.getAuction().getEndDate());
                    auctionEnd.add(Calendar.DATE, -1);
                    Date soonEnd = auctionEnd.getTime();
                    Date now = new Date();

                    boolean isSoonEnd = now.after(soonEnd) ? true : false;


                    // The status checks come before isSoonEnd, so a failed, expired or completed
                    // auction does not show the closing-soon label.
                    if (Objects.equals(item.getAuction().getStatus(), ItemSaleStatus.FAIL_AUCTION.name())) {
                        binding.statusText.setVisibility(View.VISIBLE);
                        binding.statusText.setText(Utils.getStringById(binding.statusText.getContext(), R.string.item_auction_close));
                    } else if ((Objects.equals(item.getAuction().getStatus(), ItemSaleStatus.EXPIRED_AUCTION.name())
                            || Objects.equals(item.getAuction().getStatus(), ItemSaleStatus.COMPLETE_USER_AUCTION.name()))
                            || Objects.equals(item.getAuction().getStatus(), ItemSaleStatus.COMPLETE_DIRECT_AUCTION.name())) {
                        binding.statusText.setVisibility(View.VISIBLE);
                        binding.statusText.setText(Utils.getStringById(binding.statusText.getContext(), R.string.item_sell_transaction_completed));
                    } else if (isSoonEnd) {
                        binding.statusText.setVisibility(View.VISIBLE);
                        binding.statusText.setText(Utils.getStringById(binding.statusText.getContext(), R.string.item_auction_close_soon));
                    } else {
                        binding.statusText.setVisibility(View.GONE);
                        binding.statusText.setText(Utils.getStringById(binding.statusText.getContext(), R.string.item_auction_ing));
                    }
                } else {
                    binding.statusText.setVisibility(View.GONE);
                    binding.priceLabel.setVisibility(View.GONE);
                }

                if (item.getImageUrl().length() > 0) {
                    FwGlide.loadImage(context, item.getImageUrl(), binding.thumbnail, FwGlide.ImageType.imageItemCenterCrop);
                } else {
                    binding.thumbnail.setImageResource(R.color.limited_dark_gray);
                }

                binding.title.setText(item.getTitle());
                String brandName = "";
                if (item.getBrandList() != null && !item.getBrandList().isEmpty()) {
                    if (item.getBrandList().size() == 1) {
                        brandName = item.getBrandList().get(0).getName();
                    } else if (item.getBrandList().size() > 1) {
                        int index = 0;
                        for (Brand brand : item.getBrandList()) {
                            brandName += item.getBrandList().size() - 1 > index ? brand.getName() + " X " : brand.getName();
                            index++;
                        }
                    }
                }
                binding.brandText.setText(brandName);

                binding.selectView.setOnClickListener(new ItemAuctionClickListener(OtherUserProfileAdapter.this, item, position));
            }
        }
    }

    // 외부 클릭 리스너 클래스에서 사용하는 접근자
    public static int getSelectedTab(OtherUserProfileAdapter adapter) {
        return adapter.selectedTab;
    }

    /**
     * Changes only the field. The caller must restyle the tabs and trigger refresh() for the rows
     * to follow the new tab.
     */
    public static void setSelectedTab(OtherUserProfileAdapter adapter, int selectedTab) {
        adapter.selectedTab = selectedTab;
    }

    public static OnItemClickListener getOnItemClickListener(OtherUserProfileAdapter adapter) {
        return adapter.onItemClickListener;
    }

    public static OnCommentClickListener getOnCommentClickListener(OtherUserProfileAdapter adapter) {
        return adapter.onCommentClickListener;
    }

    public static OnTabClickListener getOnTabClickListener(OtherUserProfileAdapter adapter) {
        return adapter.onTabClickListener;
    }

    public static OnUserFollowClickListener getOnUserFollowClickListener(OtherUserProfileAdapter adapter) {
        return adapter.onUserFollowClickListener;
    }

    public static OnUserFollowListClickListener getOnUserFollowListClickListener(OtherUserProfileAdapter adapter) {
        return adapter.onUserFollowListClickListener;
    }

    // 리스너 설정
    // 상단 탭 클릭 이벤트 리스너
    public interface OnTabClickListener {
        /**
         * index is the new selectedTab, already stored when this runs; the tab listeners send 0 or
         * 1.
         */
        void onTabSelected(int index);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    // 팔로우 클릭 이벤트 리스너
    public interface OnUserFollowClickListener {
        /**
         * FollowClickListener passes the negation of the profile's current isFollowed here, which
         * is the requested new state.
         */
        void onUserFollowClick(NewsDetail userProfile, boolean isFollowed);
    }

    public void setOnUserFollowClickListener(OnUserFollowClickListener listener) {
        this.onUserFollowClickListener = listener;
    }

    // 팔로우 리스트 클릭 이벤트 리스너
    public interface OnUserFollowListClickListener {
        /**
         * type is "follower", "following" or "brand", sent by the three list click listeners.
         */
        void onUserFollowListClick(int userId, String nickname, String type);
    }

    public void setOnUserFollowListClickListener(OnUserFollowListClickListener listener) {
        this.onUserFollowListClickListener = listener;
    }

    // 수집 체크 클릭 이벤트 리스너
    public interface OnListButtonClickListener {
        /**
         * Receives the check box state right after the flip, which equals listChecked.
         */
        void onListButtonClick(boolean isChecked);
    }

    public void setOnListButtonClickListener(OnListButtonClickListener listener) {
        this.onListButtonClickListener = listener;
    }

    // 좋아요 클릭 이벤트 리스너
    public interface OnLikeCheckListener {
        /**
         * isLiked is the target state the row's check box was just set to; the item's own flag is
         * not yet changed.
         */
        void onLikeCheck(ContentItem item, int position, boolean isLiked);
    }

    public void setOnLikeCheckListener(OnLikeCheckListener listener) {
        this.onLikeCheckListener = listener;
    }

    // 아이템 클릭 이벤트 리스너
    public interface OnItemClickListener {
        /**
         * sno is item.getId(), and position is the itemList index the row was bound at, not the
         * adapter position.
         */
        void onItemClick(ContentItem item, int sno, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    // 댓글 클릭 이벤트 리스너
    public interface OnCommentClickListener {
        void onCommentClick(ContentItem item);
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        this.onCommentClickListener = listener;
    }

    public WeakReference<UIOtherUserProfile> getOtherUserProfile() {
        return otherUserProfile;
    }

    /**
     * bindHolder calls get() on this reference directly at the cancelRequests trigger, so it must
     * be set before item rows are bound.
     */
    public void setOtherUserProfile(WeakReference<UIOtherUserProfile> otherUserProfile) {
        this.otherUserProfile = otherUserProfile;
    }

    public int getTab() {
        return selectedTab;
    }

    public boolean isListChecked() {
        return listChecked;
    }

    /**
     * Weak reference to the screen, so the adapter does not keep it alive; get() is checked for
     * null before each cancelRequests call.
     */
    public WeakReference<UIOtherUserProfile> otherUserProfile;

    public boolean isEmptyItems() {
        return emptyItems;
    }

    public int getPosition() {
        return position;
    }

}
