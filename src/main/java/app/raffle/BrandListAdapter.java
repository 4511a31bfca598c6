/*
 * Shows a list of talk posts in a RecyclerView, each row carrying up to three brand chips, an
 * optional first image, the author, title, summary, date, and like and comment counts. The adapter
 * owns one list of TalkItem that setItems refills in place. onCreateViewHolder inflates a
 * HomeTalkItemBinding and records the parent's Context, which the inner BrandViewHolder later
 * reads for image loads and navigation. bind stores the item, lays out the brand rows through
 * bindBrands, then fills the other views and attaches click handlers that call the three listener
 * interfaces, open BrandDetailActivity or open the sign-in popup. updateItem uses stable ids to
 * find a row on screen and refresh only its like view.
 */
package app.raffle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.FirebaseTracker;
import app.common.LinkRouter;
import app.common.ThrottledClickListener;
import app.core.UserSession;
import app.databinding.HomeTalkItemBinding;
import app.model2.Brand;
import app.model2.ImageData;
import app.model2.TalkItem;
import app.model2.UserProfile;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.brand.BrandDetailActivity;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * Adapter with a single view type, so every row is a BrandViewHolder. Row ids come from
 * TalkItem.getId, which lets updateItem look a row up by id instead of by position.
 */
public final class BrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called with the row's TalkItem when the whole row, rootLayout, is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(TalkItem item);
    }

    /**
     * Called only when a signed-in user taps the like view; a user without a session is sent to
     * the sign-in popup and this callback does not fire.
     */
    public interface OnLikeClickListener {
        void onLikeClick(TalkItem item);
    }

    /**
     * Called with the row's TalkItem when the comment area, linearLayout7, is tapped.
     */
    public interface OnCommentClickListener {
        void onCommentClick(TalkItem item);
    }

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder has been
     * created. Holders read it through getContext for every Glide load and activity launch.
     */
    private Context context;
    /**
     * Set while the adapter is attached to a RecyclerView and cleared on detach; updateItem does
     * nothing while it is null.
     */
    private RecyclerView recyclerView;
    /**
     * The single list the adapter reads from. setItems changes its contents but never reassigns
     * the field, so getItems always hands out this same instance.
     */
    private List<TalkItem> items = new ArrayList<>();

    /**
     * Each of the three listeners stays null until its setter runs; a tap on the matching view
     * before that ends in a throw from the Kotlin intrinsic inside the holder's click handler.
     */
    private OnLikeClickListener likeClickListener;
    private OnCommentClickListener commentClickListener;
    private OnItemClickListener itemClickListener;

    /**
     * Stable ids are needed for findViewHolderForItemId in updateItem; without them RecyclerView
     * returns null from that lookup and like updates would never reach a visible row.
     */
    public BrandListAdapter() { setHasStableIds(true); }

    /**
     * These static accessors give the inner holder read access to the adapter's private fields,
     * with the adapter passed in explicitly.
     */
    public static final Context getContext(BrandListAdapter adapter) {
        return adapter.context;
    }

    public static final OnCommentClickListener getCommentClickListener(BrandListAdapter adapter) {
        return adapter.commentClickListener;
    }

    public static final OnItemClickListener getItemClickListener(BrandListAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static final OnLikeClickListener getLikeClickListener(BrandListAdapter adapter) {
        return adapter.likeClickListener;
    }

    /**
     * Returns the adapter's own list rather than a copy, so the holder sees the same size that
     * getItemCount reports.
     */
    public static final List<TalkItem> getItems(BrandListAdapter adapter) {
        return adapter.items;
    }

    /**
     * Each setter replaces any earlier listener of its kind and rejects null through Kotlin's
     * parameter check before storing it.
     */
    public final void setOnCommentClickListener(@NonNull OnCommentClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.commentClickListener = listener;
    }

    public final void setOnItemClickListener(@NonNull OnItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.itemClickListener = listener;
    }

    public final void setOnLikeClickListener(@NonNull OnLikeClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.likeClickListener = listener;
    }

    /**
     * Binds only BrandViewHolder instances; any other holder type is left untouched. position must
     * be within items, as items.get throws otherwise.
     */
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof BrandViewHolder)
            ((BrandViewHolder) holder).bind(items.get(position), position);
    }

    /**
     * Refreshes the like view of the row showing this item, found through its stable id rather
     * than its position. When the adapter is detached or the row is not on screen, no holder is
     * touched and the item is not changed here.
     */
    public final void updateItem(TalkItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (recyclerView != null) {
            Intrinsics.checkNotNull(recyclerView);
            // Null when the item is not currently on screen.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForItemId(item.getId());
            // Only BrandViewHolder has updateLikeState, so a null result or any other holder type
            // is skipped.
            if (holder instanceof BrandViewHolder)
                ((BrandViewHolder) holder).updateLikeState(item);
        }
    }

    /**
     * Clears and refills the existing list, so later changes to the caller's list do not reach the
     * adapter, and the adapter keeps the same list object.
     */
    public final void setItems(@NonNull List<TalkItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        items.clear();
        items.addAll(list);
    }

    @Override
    public int getItemCount() { return items.size(); }

    /**
     * For an empty list this returns Long.MIN_VALUE without indexing; otherwise the TalkItem id,
     * which RecyclerView expects to be distinct per row when stable ids are on.
     */
    @Override
    public long getItemId(int position) {
        return items == null || items.isEmpty() ? Long.MIN_VALUE : items.get(position).getId();
    }

    /**
     * Keeps the RecyclerView so updateItem can search its holders by id;
     * onDetachedFromRecyclerView clears it again.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
    }

    /**
     * Delegates to bindItem, which does the holder type check and the list lookup.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        bindItem(holder, position);
    }

    /**
     * Ignores viewType and always builds a BrandViewHolder. Each call overwrites the adapter's
     * context with this parent's, and that shared context is the one every holder uses afterwards.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        this.context = context;
        // Inflated with attachToParent false, because RecyclerView adds the row view to its parent
        // itself.
        HomeTalkItemBinding binding = HomeTalkItemBinding.inflate
                (LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new BrandViewHolder(binding);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Clearing the reference makes updateItem stop searching a RecyclerView the adapter no
        // longer belongs to.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = null;
    }

    /**
     * Holds one row's binding and the TalkItem last bound to it. item stays null until bind runs.
     * The brand click handlers read this field at click time, so they act on whatever item the
     * holder shows when tapped.
     */
    public final class BrandViewHolder extends RecyclerView.ViewHolder{
        private final HomeTalkItemBinding binding;
        private TalkItem item;

        public BrandViewHolder(@NonNull HomeTalkItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(BrandListAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Lays out up to three brand chips from item.getBrands: rows linearLayout1 to
         * linearLayout3 hold the first three brands, and linearLayout4 is an overflow row that
         * takes the third brand when the three rows are too wide together. linearLayout5 wraps the
         * whole brand area. It must run after the item field is set, since every read here goes
         * through that field.
         */
        private final void bindBrands() {
            final HomeTalkItemBinding itemBinding = this.binding;
            final BrandListAdapter adapter = BrandListAdapter.this;
            // Positions 0 to 2 in these lists match brands 0 to 2, so a brand's index picks its
            // image and title view directly.
            final List brandImages = CollectionsKt.arrayListOf(new ImageView[]{itemBinding.imageView1, itemBinding.imageView2, itemBinding.imageView3});
            final List brandTitles = CollectionsKt.arrayListOf(new TextView[]{itemBinding.textView1, itemBinding.textView2, itemBinding.textView3});

            TalkItem talkItem = item;
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it never runs; the same pattern repeats for item and context throughout the
            // holder.
            if(talkItem == null){
                Intrinsics.throwUninitializedPropertyAccessException("item");
                talkItem = null;
            }
            Collection collection = talkItem.getBrands();
            // A null brand list and an empty one are treated alike and hide the brand area.
            if(collection == null || collection.isEmpty()){
                itemBinding.linearLayout5.setVisibility(View.GONE);
            }else{
                itemBinding.linearLayout5.setVisibility(View.VISIBLE);
                // Hidden up front so a recycled holder does not keep an overflow row from its
                // previous item; only the check at the third brand below can show it again.
                itemBinding.linearLayout4.setVisibility(View.GONE);
                int screenW = Utils.getScreenWidth();
                Context activityContext = BrandListAdapter.getContext(adapter);
                if (activityContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    activityContext = null;
                }
                // Width available to the brand rows: screen width minus 40dp. For example a 1080px
                // screen at density 3 gives 1080 - 120 = 960px.
                int displayMaxW = screenW - Utils.dpToPx(activityContext, 40);
                // Shared width holder written by the posted updateWidth call or by the measure
                // step below; an IntRef lets the lambda write to it.
                final IntRef brandWidth = new IntRef();
                TalkItem talkItem1 = item;
                if (talkItem1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    talkItem1 = null;
                }
                ArrayList<Brand> a = talkItem1.getBrands();
                Intrinsics.checkNotNull(a);
                // One brand: only the first row is shown and filled with that brand's logo and
                // name.
                if (a.size() == 1) {
                    itemBinding.linearLayout1.setVisibility(View.VISIBLE);
                    itemBinding.linearLayout2.setVisibility(View.GONE);
                    itemBinding.linearLayout3.setVisibility(View.GONE);
                    Context activityContext2 = BrandListAdapter.getContext(adapter);
                    if (activityContext2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        activityContext2 = null;
                    }
                    TalkItem talkItem2 = item;
                    if (talkItem2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("item");
                        talkItem2 = null;
                    }
                    ArrayList<Brand> a2 = talkItem2.getBrands();
                    Intrinsics.checkNotNull(a2);
                    FwGlide.loadImage(activityContext2, a2.get(0).getLogoUrl(), (ImageView) brandImages.get(0), FwGlide.ImageType.imageItemCenterCrop);
                    TextView brandTitle0 = (TextView) brandTitles.get(0);
                    TalkItem talkItem3 = item;
                    if (talkItem3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("item");
                        talkItem3 = null;
                    }
                    ArrayList<Brand> b = talkItem3.getBrands();
                    Intrinsics.checkNotNull(b);
                    brandTitle0.setText(b.get(0).getName());
                    // Posted so it runs after the current bind, once the row may have been laid
                    // out; reading getWidth during the bind could give 0 or a width from the
                    // holder's previous item.
                    itemBinding.linearLayout1.post(() -> updateWidth(brandWidth, itemBinding));
                } else {
                    TalkItem talkItem4 = item;
                    if (talkItem4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("item");
                        talkItem4 = null;
                    }
                    ArrayList<Brand> a3 = talkItem4.getBrands();
                    Intrinsics.checkNotNull(a3);
                    // Two or more brands show the first two rows; the third row starts visible
                    // only when there are exactly three brands.
                    if (a3.size() > 1) {
                        itemBinding.linearLayout1.setVisibility(View.VISIBLE);
                        itemBinding.linearLayout2.setVisibility(View.VISIBLE);
                        TalkItem talkItem5 = item;
                        if (talkItem5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            talkItem5 = null;
                        }
                        ArrayList<Brand> a4 = talkItem5.getBrands();
                        Intrinsics.checkNotNull(a4);
                        if (a4.size() == 3) {
                            itemBinding.linearLayout3.setVisibility(View.VISIBLE);
                        } else {
                            itemBinding.linearLayout3.setVisibility(View.GONE);
                        }
                        // Counter read both as index and, after its increment, as brandIndex - 1
                        // inside the loop.
                        int brandIndex = 0;

                        TalkItem talkItem6 = item;
                        if (talkItem6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            talkItem6 = null;
                        }
                        Iterable brandIterable = talkItem6.getBrands();
                        Intrinsics.checkNotNull(brandIterable);

                        // This loop reads brandImages and brandTitles, which hold three views
                        // each. A brand list of four or more stops after index 2, so brands
                        // past the third are not shown.
                        for (Object brandObject : brandIterable) {
                            // brandIndex is post-incremented, so from here on brandIndex - 1
                            // equals index and both refer to the same brand.
                            int index = brandIndex++;
                            // Guards against int wrap-around of the counter, the check Kotlin
                            // places in indexed loops.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            if (index >= brandImages.size()) break;
                            int i = index;
                            Brand brand = (Brand) brandObject;
                            Context context1 = BrandListAdapter.getContext(adapter);
                            if (context1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                context1 = null;
                            }
                            TalkItem talkItem7 = item;
                            if (talkItem7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("item");
                                talkItem7 = null;
                            }
                            ArrayList<Brand> brandArrayList = talkItem7.getBrands();
                            Intrinsics.checkNotNull(brandArrayList);
                            FwGlide.loadImage(context1, brandArrayList.get(brandIndex - 1).getLogoUrl(),
                                    (ImageView) brandImages.get(brandIndex - 1), FwGlide.ImageType.imageItemCenterCrop);
                            TextView textView = (TextView) brandTitles.get(index);
                            TalkItem talkItem8 = item;
                            if (talkItem8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("item");
                                talkItem8 = null;
                            }
                            ArrayList<Brand> a5 = talkItem8.getBrands();
                            Intrinsics.checkNotNull(a5);
                            textView.setText(a5.get(brandIndex - 1).getName());
                            // At the third brand all three rows have their logo and name, so their
                            // natural widths can be compared with displayMaxW.
                            if (index == 2) {
                                // Move the third brand to the overflow row when all three do not fit.
                                itemBinding.linearLayout1.measure(0, 0);
                                brandWidth.element = itemBinding.linearLayout1.getMeasuredWidth();
                                itemBinding.linearLayout2.measure(0, 0);
                                int measuredW2 = itemBinding.linearLayout2.getMeasuredWidth();
                                itemBinding.linearLayout3.measure(0, 0);
                                int measuredW3 = itemBinding.linearLayout3.getMeasuredWidth();
                                // The comparison is strict: a sum exactly equal to displayMaxW
                                // keeps all three brands on one line.
                                if (displayMaxW < brandWidth.element + measuredW2 + measuredW3) {
                                    // Overflow case: the third brand moves to linearLayout4, using
                                    // imageView4 and textView4, and linearLayout3 is hidden. i
                                    // equals index here, which is 2.
                                    itemBinding.linearLayout4.setVisibility(View.VISIBLE);
                                    itemBinding.linearLayout3.setVisibility(View.GONE);
                                    Context context2 = BrandListAdapter.getContext(adapter);
                                    if (context2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("context");
                                        context2 = null;
                                    }
                                    TalkItem talkItem9 = item;
                                    if (talkItem9 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("item");
                                        talkItem9 = null;
                                    }
                                    ArrayList<Brand> a6 = talkItem9.getBrands();
                                    Intrinsics.checkNotNull(a6);
                                    FwGlide.loadImage(context2, a6.get(i).getLogoUrl(), itemBinding.imageView4, FwGlide.ImageType.imageItemCenterCrop);
                                    TextView textView2 = itemBinding.textView4;
                                    TalkItem talkItem10 = item;
                                    if (talkItem10 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("item");
                                        talkItem10 = null;
                                    }
                                    ArrayList<Brand> a7 = talkItem10.getBrands();
                                    Intrinsics.checkNotNull(a7);
                                    textView2.setText(a7.get(i).getName());
                                    // Opens the third brand only if the item still has exactly
                                    // three brands at click time, and logs no analytics event,
                                    // unlike the three row handlers below.
                                    itemBinding.linearLayout4.setOnClickListener(new ThrottledClickListener() {
                                        @Override
                                        public void onThrottledClick(@NonNull View v) {
                                            Intrinsics.checkNotNullParameter(v, "v");
                                            TalkItem talkItem = item;
                                            if (talkItem == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("item");
                                                talkItem = null;
                                            }
                                            ArrayList<Brand> a = talkItem.getBrands();
                                            Intrinsics.checkNotNull(a);
                                            if (a.size() == 3) {
                                                LinkRouter router = LinkRouter.getInstance();
                                                Context adapterContext = BrandListAdapter.getContext(BrandListAdapter.this);
                                                if (adapterContext == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("context");
                                                    adapterContext = null;
                                                }
                                                BrandDetailActivity targetActivity = new BrandDetailActivity();
                                                TalkItem item = BrandViewHolder.this.item;
                                                if (item == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("item");
                                                    item = null;
                                                }
                                                ArrayList<Brand> a2 = item.getBrands();
                                                Intrinsics.checkNotNull(a2);
                                                router.startActivityWithId(adapterContext, targetActivity, a2.get(2).getId());
                                            }
                                        }
                                    });
                                } else {
                                    // This branch hides brandMoreLayout, so an overflow row from an
                                    // earlier bind of this recycled holder does not stay visible.
                                    itemBinding.linearLayout4.setVisibility(View.GONE);
                                    // Fits case: linearLayout3 is shown and gets the third brand's
                                    // logo and name.
                                    itemBinding.linearLayout3.setVisibility(View.VISIBLE);
                                    Context context3 = BrandListAdapter.getContext(adapter);
                                    if (context3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("context");
                                        context3 = null;
                                    }
                                    TalkItem talkItem11 = item;
                                    if (talkItem11 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("item");
                                        talkItem11 = null;
                                    }
                                    ArrayList<Brand> a8 = talkItem11.getBrands();
                                    Intrinsics.checkNotNull(a8);
                                    FwGlide.loadImage(context3, a8.get(i).getLogoUrl(), (ImageView) brandImages.get(i), FwGlide.ImageType.imageItemCenterCrop);
                                    TextView textView3 = (TextView) brandTitles.get(i);
                                    TalkItem talkItem12 = item;
                                    if (talkItem12 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("item");
                                        talkItem12 = null;
                                    }
                                    ArrayList<Brand> a9 = talkItem12.getBrands();
                                    Intrinsics.checkNotNull(a9);
                                    textView3.setText(a9.get(i).getName());
                                }
                            }
                        }
                    } else {
                        itemBinding.linearLayout1.setVisibility(View.GONE);
                        itemBinding.linearLayout2.setVisibility(View.GONE);
                        itemBinding.linearLayout3.setVisibility(View.GONE);
                        ((TextView) brandTitles.get(0)).setText("");
                    }
                }
                // The three row handlers are attached on every non-empty bind, each guarded by the
                // brand count it needs: the first row needs at least one brand, the second at
                // least two, the third exactly three. Each logs CLK_HOME_LIST_TALK_BRAND with the
                // brand id as a string, then opens BrandDetailActivity for that same id through
                // LinkRouter.
                itemBinding.linearLayout1.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(@NonNull View v) {
                        Intrinsics.checkNotNullParameter(v, "v");
                        TalkItem talkItem = item;
                        if (talkItem == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                                talkItem = null;
                        }
                        ArrayList<Brand> a = talkItem.getBrands();
                        Intrinsics.checkNotNull(a);
                        // getBrands is read at click time from the holder's current item, so after
                        // a rebind the same row opens the new item's brand.
                        if (a.size() > 0) {
                            FirebaseTracker instance = FirebaseTracker.getInstance();
                            FirebaseTracker.Event event = FirebaseTracker.Event.CLK_HOME_LIST_TALK_BRAND;
                            TalkItem talkItem2 = item;
                            if (talkItem2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("item");
                                talkItem2 = null;
                            }
                            ArrayList<Brand> a2 = talkItem2.getBrands();
                            Intrinsics.checkNotNull(a2);
                            instance.logContentEvent(event, String.valueOf(a2.get(0).getId()));
                            LinkRouter router = LinkRouter.getInstance();
                            Context adapterContext = BrandListAdapter.getContext(BrandListAdapter.this);
                            if (adapterContext == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                adapterContext = null;
                            }
                            BrandDetailActivity targetActivity = new BrandDetailActivity();
                            TalkItem item2 = item;
                            if (item2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("item");
                                item2 = null;
                            }
                            ArrayList<Brand> a3 = item2.getBrands();
                            Intrinsics.checkNotNull(a3);
                            router.startActivityWithId(adapterContext, targetActivity, a3.get(0).getId());
                        }
                    }
                });
                itemBinding.linearLayout2.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(@NonNull View v) {
                        Intrinsics.checkNotNullParameter(v, "v");
                        TalkItem talkItem = item;
                        if (talkItem == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            talkItem = null;
                        }
                        ArrayList<Brand> a = talkItem.getBrands();
                        Intrinsics.checkNotNull(a);
                        // Requires a second brand, since index 1 is read for both the event and
                        // the navigation.
                        if (a.size() >= 2) {
                            FirebaseTracker instance = FirebaseTracker.getInstance();
                            FirebaseTracker.Event event = FirebaseTracker.Event.CLK_HOME_LIST_TALK_BRAND;
                            TalkItem talkItem2 = item;
                            if (talkItem2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("item");
                                talkItem2 = null;
                            }
                            ArrayList<Brand> a2 = talkItem2.getBrands();
                            Intrinsics.checkNotNull(a2);
                            instance.logContentEvent(event, String.valueOf(a2.get(1).getId()));
                            LinkRouter router = LinkRouter.getInstance();
                            Context adapterContext = BrandListAdapter.getContext(BrandListAdapter.this);
                            if (adapterContext == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                adapterContext = null;
                            }
                            BrandDetailActivity targetActivity = new BrandDetailActivity();
                            TalkItem item2 = item;
                            if (item2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("item");
                                item2 = null;
                            }
                            ArrayList<Brand> a3 = item2.getBrands();
                            Intrinsics.checkNotNull(a3);
                            router.startActivityWithId(adapterContext, targetActivity, a3.get(1).getId());
                        }
                    }
                });
                itemBinding.linearLayout3.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(@NonNull View v) {
                        Intrinsics.checkNotNullParameter(v, "v");
                        TalkItem talkItem = item;
                        if (talkItem == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            talkItem = null;
                        }
                        ArrayList<Brand> a = talkItem.getBrands();
                        Intrinsics.checkNotNull(a);
                        // Exactly three, matching the check on the overflow row; with any other
                        // count a tap on this row does nothing.
                        if (a.size() == 3) {
                            FirebaseTracker instance = FirebaseTracker.getInstance();
                            FirebaseTracker.Event event = FirebaseTracker.Event.CLK_HOME_LIST_TALK_BRAND;
                            TalkItem talkItem2 = item;
                            if (talkItem2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("item");
                                talkItem2 = null;
                            }
                            ArrayList<Brand> a2 = talkItem2.getBrands();
                            Intrinsics.checkNotNull(a2);
                            instance.logContentEvent(event, String.valueOf(a2.get(2).getId()));
                            LinkRouter router = LinkRouter.getInstance();
                            Context adapterContext = BrandListAdapter.getContext(BrandListAdapter.this);
                            if (adapterContext == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                adapterContext = null;
                            }
                            BrandDetailActivity targetActivity = new BrandDetailActivity();
                            TalkItem item2 = item;
                            if (item2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("item");
                                item2 = null;
                            }
                            ArrayList<Brand> a3 = item2.getBrands();
                            Intrinsics.checkNotNull(a3);
                            router.startActivityWithId(adapterContext, targetActivity, a3.get(2).getId());
                        }
                    }
                });
            }
        }

        /**
         * Runs from the posted runnable and stores linearLayout1's laid-out width into the shared
         * IntRef.
         */
        private static final void updateWidth(IntRef brandWidth1, final HomeTalkItemBinding itemBinding) {
            Intrinsics.checkNotNullParameter(brandWidth1, "$brandWidth1");
            Intrinsics.checkNotNullParameter(itemBinding, "$this_apply");
            brandWidth1.element = itemBinding.linearLayout1.getWidth();
        }

        /**
         * Fills one row. The item is stored before bindBrands because bindBrands and its click
         * handlers read the field, not the parameter. position is used only to decide whether the
         * dividers are shown.
         */
        @SuppressLint("SetTextI18n")
        public final void bind(@NonNull TalkItem item, int position) {
            Collection imageList;
            Intrinsics.checkNotNullParameter(item, "item");
            this.item = item;
            bindBrands();
            final HomeTalkItemBinding itemBinding = this.binding;
            final BrandListAdapter adapter = BrandListAdapter.this;
            boolean noImage = false;
            imageList = item.getImages();
            // Only the first image of the list is shown; a null or empty list hides the image
            // block together with its separator3 divider.
            if (imageList == null || imageList.isEmpty()) {
                itemBinding.linearLayout6.setVisibility(View.GONE);
                itemBinding.separator3.setVisibility(View.GONE);
            } else {
                itemBinding.linearLayout6.setVisibility(View.VISIBLE);
                itemBinding.separator3.setVisibility(View.VISIBLE);
                Context adapterContext = BrandListAdapter.getContext(BrandListAdapter.this);
                if (adapterContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    adapterContext = null;
                }
                TalkItem talkItem = item;
                ArrayList<ImageData> imageList2 = talkItem.getImages();
                Intrinsics.checkNotNull(imageList2);
                FwGlide.loadImage(adapterContext, (imageList2.get(0)).getImageUrl(), itemBinding.imageView5, FwGlide.ImageType.imageItemCenterCrop);
            }
            // When getUser is null this whole block is skipped, so the author text and avatar are
            // not set for this item.
            if (item.getUser() != null) {
                UserProfile profile = item.getUser();
                Intrinsics.checkNotNull(profile);
                itemBinding.setAuthor(profile.getName());
                UserProfile profile1 = item.getUser();
                Intrinsics.checkNotNull(profile1);
                // A null or empty image path shows the bundled no-image drawable instead of
                // starting a Glide load.
                if (profile1.getImg() == null || (profile1.getImg()).length() == 0) {
                    noImage = true;
                }
                if (!noImage) {
                    Context context = BrandListAdapter.getContext(adapter);
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        context = null;
                    }
                    UserProfile profile2 = item.getUser();
                    Intrinsics.checkNotNull(profile2);
                    FwGlide.loadImage(context, profile2.getImg(), itemBinding.imageView6, FwGlide.ImageType.imageItemCenterCrop);
                } else {
                    itemBinding.imageView6.setImageResource(R.drawable.img_profile_noimage);
                }
            }
            // Title, summary and both counts go through setters on the generated binding rather
            // than direct view calls.
            itemBinding.setTitle(item.getTitle());
            itemBinding.setSummary(item.getContent());
            itemBinding.setLikeCount(item.getLikeCount());
            itemBinding.setCommentCount(item.getCommentCount());
            // The like view's selected flag mirrors isLiked; updateLikeState later sets the same
            // flag without a full rebind.
            itemBinding.textView5.setSelected(item.isLiked());
            // With a creation time the row shows a short relative date and marks posts created
            // within three days as new; without one the date text is cleared and textView6 is
            // hidden.
            if (item.getCreatedAt() != null) {
                Context adapterContext2 = BrandListAdapter.getContext(adapter);
                if (adapterContext2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    adapterContext2 = null;
                }
                itemBinding.setDate(Utils.getShortTimeAgo(adapterContext2, item.getCreatedAt()));
                itemBinding.setIsNew(Utils.isWithinElapsed(item.getCreatedAt(), 3, TimeUnit.DAYS));
                itemBinding.textView6.setVisibility(View.VISIBLE);
            } else {
                itemBinding.setDate("");
                itemBinding.setIsNew(Utils.isWithinElapsed(item.getCreatedAt(), 3, TimeUnit.DAYS));
                itemBinding.textView6.setVisibility(View.GONE);
            }
            // Dividers are shown on every row except the last one.
            if (position < ((BrandListAdapter.getItems(adapter).size() - 1 >= 0 ? BrandListAdapter.getItems(adapter).size() - 1 : 0))) {
                itemBinding.separator1.setVisibility(View.VISIBLE);
                itemBinding.separator2.setVisibility(View.VISIBLE);
            } else {
                itemBinding.separator1.setVisibility(View.GONE);
                itemBinding.separator2.setVisibility(View.GONE);
            }
            // These handlers capture the bind parameter, so each tap reports the item from this
            // bind; the next bind replaces them. An unset item listener makes the tap throw.
            itemBinding.rootLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(@NonNull View v) {
                    Intrinsics.checkNotNullParameter(v, "v");
                    OnItemClickListener onItemClickListener =
                            BrandListAdapter.getItemClickListener(adapter);
                    if (onItemClickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                        onItemClickListener = null;
                    }
                    onItemClickListener.onItemClick(item);
                }
            });
            itemBinding.textView5.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(@NonNull View v) {
                    Intrinsics.checkNotNullParameter(v, "v");
                    OnLikeClickListener onLikeClickListener;
                    // Signed-in users go to the like listener; others get UINewSignInPopup through
                    // LinkRouter and no like callback fires.
                    if (UserSession.getInstance().hasCurrentUser()) {
                        onLikeClickListener = BrandListAdapter.getLikeClickListener(adapter);
                        if (onLikeClickListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onLikeClickListener");
                            onLikeClickListener = null;
                        }
                        onLikeClickListener.onLikeClick(item);
                    } else {
                        LinkRouter router = LinkRouter.getInstance();
                        Context adapterContext = BrandListAdapter.getContext(adapter);
                        if (adapterContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            adapterContext = null;
                        }
                        router.startActivityOf(adapterContext, new UINewSignInPopup());
                    }
                }
            });
            // The comment area passes the bound item to the comment listener, which must have been
            // set before the tap.
            itemBinding.linearLayout7.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(@NonNull View v) {
                    Intrinsics.checkNotNullParameter(v, "v");
                    OnCommentClickListener onCommentClickListener =
                            BrandListAdapter.getCommentClickListener(adapter);
                    if (onCommentClickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onCommentClickListener");
                        onCommentClickListener = null;
                    }
                    onCommentClickListener.onCommentClick(item);
                }
            });
        }

        /**
         * Calls toggleLike on the passed item itself, so each call flips its state once; the like
         * view then shows the selected flag and count read after that flip. Reached from
         * updateItem only when the row is on screen.
         */
        public final void updateLikeState(@NonNull TalkItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            item.toggleLike();
            TextView likeTextView = binding.textView5;
            likeTextView.setSelected(item.isLiked());
            // The like count is converted to a string before setText, so it is shown as text.
            likeTextView.setText(String.valueOf(item.getLikeCount()));
        }
    }

}
