/*
 * Shows talk messages (BookItem) in a RecyclerView, each row with the sender's name, profile
 * image, message and a short elapsed-time label. updateTalks replaces the whole list, addTalk
 * appends one talk drawn as the current user's, and refresh redraws every row. The adapter tracks
 * its RecyclerView between onAttachedToRecyclerView and onDetachedFromRecyclerView, and addTalk
 * needs that reference to add anything. The activity in talkView is used to load more talks when
 * row 3 is bound and to clear Glide loads when a holder is recycled, so setTalkView must be called
 * before either happens.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.item.ItemTalkDetailActivity;

import app.databinding.ItemTalkDetailBinding;
import app.model2.BookItem;
import app.model2.UserInfo;
import app.model2.UserProfile;
import app.core.UserSession;
import callbacks.BookListener;
import app.callbacks.TalkListView;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class TalkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TalkListView, BookListener {
    /**
     * Backing list; it is changed only by addTalk and updateTalks.
     */
    private List<BookItem> talks = new ArrayList();
    private Context context;
    public WeakReference<ItemTalkDetailActivity> talkView;
    /**
     * Non-null only while the adapter is attached; addTalk reads it to find the current last row.
     */
    private RecyclerView recyclerView;

    public TalkListAdapter() {
        // Set in the constructor because RecyclerView rejects this change once the adapter has
        // registered observers.
        setHasStableIds(true);
    }

    /**
     * Throws UninitializedPropertyAccessException when setTalkView was never called.
     */
    public final WeakReference<ItemTalkDetailActivity> getTalkView() {
        WeakReference<ItemTalkDetailActivity> weakReference = this.talkView;
        if (weakReference != null) {
            return weakReference;
        }
        Intrinsics.throwUninitializedPropertyAccessException("talkView");
        return null;
    }

    public final void setTalkView(WeakReference<ItemTalkDetailActivity> weakReference) {
        Intrinsics.checkNotNullParameter(weakReference, "<set-?>");
        this.talkView = weakReference;
    }

    @Override
    public void addTalk(BookItem talk) {
        Intrinsics.checkNotNullParameter(talk, "talk");
        // Duplicates, as judged by BookItem equality, are ignored.
        if (this.talks.contains(talk)) {
            return;
        }
        // While the adapter is detached, the talk is dropped rather than queued.
        if (this.recyclerView != null) {
            RecyclerView recyclerView = this.recyclerView;
            Intrinsics.checkNotNull(recyclerView);
            // The holder for the current last row is looked up before the add, so the new talk is
            // bound into that row's holder at the new last index; without that holder (an empty
            // list, or a last row off screen) the new row is announced as inserted.
            RecyclerView.ViewHolder viewHolderAt = recyclerView.findViewHolderForAdapterPosition(this.talks.size() - 1);
            this.talks.add(talk);
            // With 5 talks, the holder showing index 4 is fetched, the list grows to 6, and
            // bindTalkInfo fills that holder for index 5; its notifyDataSetChanged then rebinds
            // every row.
            if (viewHolderAt instanceof TalkViewHolder) {
                ((TalkViewHolder) viewHolderAt).bindTalkInfo(talk, this.talks.size() - 1);
            } else {
                notifyItemInserted(this.talks.size() - 1);
            }
        }
    }

    @Override
    public void updateTalks(List<BookItem> items, boolean isEndPart, int endPosition) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The list is emptied and refilled in place, and only the row at endPosition is announced
        // as changed; refresh redraws every row.
        this.talks.clear();
        this.talks.addAll(items);
        notifyItemChanged(endPosition);
    }

    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.talks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each position its own view type, so a holder created for
        // one position is only reused for that same position.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Kept for the holder lookup in addTalk.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof TalkViewHolder) {
            ((TalkViewHolder) holder).bindTalk(this.talks.get(position));
        }
        // Binding the fourth item asks the activity for more talks.
        if (position == 3 && getTalkView().get() != null) {
            // getTalkView, which throws when talkView is unset, is only read at position 3; the
            // activity is fetched again because the weak reference can clear between reads.
            ItemTalkDetailActivity itemTalkDetailActivity = getTalkView().get();
            if (itemTalkDetailActivity != null) {
                itemTalkDetailActivity.reloadNewTalks();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        this.context = context;
        ItemTalkDetailBinding binding = ItemTalkDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new TalkViewHolder(binding);
    }

    // Clears the holder's pending image loads while the activity is still alive.
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewRecycled(holder);
        // Glide.with throws for a destroyed activity, so the clear is skipped once the activity is
        // gone or destroyed.
        if (getTalkView().get() == null || getTalkView().get().isDestroyed()) {
            return;
        }
        ItemTalkDetailActivity itemTalkDetailActivity = getTalkView().get();
        Intrinsics.checkNotNull(itemTalkDetailActivity);
        RequestManager requestManager = Glide.with(itemTalkDetailActivity);
        Intrinsics.checkNotNullExpressionValue(requestManager, "with(talkView.get()!!)");
        if (holder instanceof TalkViewHolder) {
            ((TalkViewHolder) holder).clearImages(requestManager);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // After detaching, addTalk drops new talks until the adapter is attached again.
        this.recyclerView = null;
    }

    public final class TalkViewHolder extends RecyclerView.ViewHolder {
        private final ItemTalkDetailBinding binding;

        public TalkViewHolder(ItemTalkDetailBinding bind) {
            super(bind.getRoot());
            Intrinsics.checkNotNullParameter(bind, "bind");
            this.binding = bind;
        }

        public final void clearImages(RequestManager requestManager) {
            Intrinsics.checkNotNullParameter(requestManager, "requestManager");
            // Cancels Glide requests on all four bound views, the two text views included.
            requestManager.clear(this.binding.thumbnailImage);
            requestManager.clear(this.binding.attachmentImage);
            requestManager.clear(this.binding.timeText);
            requestManager.clear(this.binding.countText);
        }

        public final void bindTalkInfo(BookItem item, int position) {
            Intrinsics.checkNotNullParameter(item, "item");
            // The appended talk is drawn with the session's current profile rather than the talk's
            // own user info.
            UserProfile currentUser = UserSession.getInstance().getCurrentUser();
            if (currentUser != null) {
                FwGlide.loadImage(TalkListAdapter.this.context, currentUser.getImg(), this.binding.attachmentImage, FwGlide.ImageType.imageItemCenterCrop);
                this.binding.messageText.setText(currentUser.getName());
            } else {
                // With no signed-in user, the placeholder is set as the background and any earlier
                // image is left in place.
                this.binding.attachmentImage.setBackgroundResource(R.drawable.img_profile_noimage);
                this.binding.messageText.setText("");
            }
            this.binding.timeText.setText(item.getMessage());
            // The time label is computed from the current time rather than the talk, so a fresh
            // talk reads as just sent.
            long currentTimeMillis = System.currentTimeMillis();
            Date date = new Date(currentTimeMillis);
            TextView timeAgoText = this.binding.countText;
            Context context = TalkListAdapter.this.context;
            timeAgoText.setText(Utils.getShortTimeAgo(context, date));
            // This redraw rebinds every row through bindTalk, including the one just filled here.
            TalkListAdapter.this.notifyDataSetChanged();
        }

        public final void bindTalk(BookItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Without user info, both text views are cleared but the profile image is left as it
            // was.
            if (item.getUserInfo() != null) {
                TextView userNameText = this.binding.messageText;
                UserInfo userInfo = item.getUserInfo();
                userNameText.setText(userInfo == null ? null : userInfo.getName());
                this.binding.timeText.setText(item.getMessage());
                UserInfo imageOwner = item.getUserInfo();
                CharSequence img = imageOwner == null ? null : imageOwner.getImg();
                // With no profile image, the image loaded for an earlier talk of this row is
                // cleared, a placeholder background is set and no load is started.
                if (img == null || img.length() == 0) {
                    Glide.with(TalkListAdapter.this.context).clear(this.binding.attachmentImage);
                    this.binding.attachmentImage.setBackgroundResource(R.drawable.img_profile_noimage);
                } else {
                    FwGlide.loadImage(TalkListAdapter.this.context, item.getUserInfo().getImg(), this.binding.attachmentImage, FwGlide.ImageType.imageItemCenterCrop);
                }
            } else {
                this.binding.messageText.setText("");
                this.binding.timeText.setText("");
            }
            TextView timeAgoText = this.binding.countText;
            Context context = TalkListAdapter.this.context;
            Date createdAt = item.getCreatedAt();
            // The elapsed time comes from the talk's creation date.
            timeAgoText.setText(Utils.getShortTimeAgo(context, createdAt));
        }
    }
}
