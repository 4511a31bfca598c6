/*
 * Lists chat rooms as RecyclerView rows with the room user's name and photo, the book title, a new
 * badge, an owner badge and a blocked overlay, and reports row taps to one listener. Rooms are
 * replaced or appended through onRoomsLoaded and appear once refresh calls notifyDataSetChanged.
 * onUserLoaded supplies the user whose id decides the owner badge. When the row near the end of
 * the list is bound, the adapter asks ItemTalkRoomActivity, held weakly, to load more rooms, so
 * setActivityTalkRoom must be called before that row is bound. The Context for FwGlide comes from
 * onCreateViewHolder.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.view.item.ItemTalkRoomActivity;

import callbacks.ArticleListener;
import callbacks.TalkRoomItems;
import app.common.ThrottledClickListener;
import app.databinding.TalkRoomItemBinding;
import app.model2.BookItem;
import app.model2.TalkRoom;
import app.model2.UserInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TalkRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TalkRoomItems, ArticleListener {
    private Context context;
    /**
     * Owned by the adapter. onRoomsLoaded copies rooms into it, so later changes to the caller's
     * list do not appear here.
     */
    private List<TalkRoom> items = new ArrayList<>();
    /**
     * Starts as a new UserInfo so bind has a user before onUserLoaded runs. A null argument to
     * onUserLoaded keeps the current one.
     */
    private UserInfo currentUser = new UserInfo();
    private OnTalkRoomClickListener talkRoomClickListener;
    /**
     * The weak reference does not keep the activity alive. get() can return null once the activity
     * is collected, and then no more rooms are requested.
     */
    public WeakReference<ItemTalkRoomActivity> activityTalkRoom;
    public static final Companion companion = new Companion(null);

    public interface OnTalkRoomClickListener {
        void onTalkRoomClick(TalkRoom talkRoom);
    }

    @Override
    public void onUserLoaded(UserInfo currentUser) {
        if (currentUser != null) {
            this.currentUser = currentUser;
        }
    }

    @NonNull
    public WeakReference<ItemTalkRoomActivity> getActivityTalkRoom() {
        // Throws UninitializedPropertyAccessException if setActivityTalkRoom was never called.
        WeakReference<ItemTalkRoomActivity> weakReference = this.activityTalkRoom;
        if (weakReference != null) {
            return weakReference;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityTalkRoom");
        return null;
    }

    public void setActivityTalkRoom(@NonNull WeakReference<ItemTalkRoomActivity> weakReference) {
        Intrinsics.checkNotNullParameter(weakReference, "<set-?>");
        this.activityTalkRoom = weakReference;
    }

    public void setOnTalkRoomClickListener(@NonNull OnTalkRoomClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.talkRoomClickListener = listener;
    }

    @Override
    public void onRoomsLoaded(@NonNull List<TalkRoom> items, boolean refresh) {
        Intrinsics.checkNotNullParameter(items, "items");
        // refresh true replaces the whole list and false appends the next batch. Neither case
        // notifies the view, so refresh() must be called after.
        if (refresh) {
            this.items.clear();
        }
        this.items.addAll(items);
    }

    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int size;
        if (items.size() > 0) {
            int size2 = items.size();
        }
        size = items.size();
        return size;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof TalkRoomViewHolder) {
            ((TalkRoomViewHolder) holder).bind(items.get(position), currentUser);
        }

        // Ask the activity for more rooms when the list is four items from its end
        if ((items.size() != 0 ? items.size() - 4 : 0) == position && getActivityTalkRoom().get() != null) {
            // Reached only when position equals size minus 4. With 20 rooms, binding position 16
            // requests more; with 1 to 3 rooms the target is negative and never matches. The &&
            // short-circuits, so getActivityTalkRoom, which throws if unset, is called only on
            // that row.
            ItemTalkRoomActivity itemTalkRoomActivity = getActivityTalkRoom().get();
            Intrinsics.checkNotNull(itemTalkRoomActivity);
            itemTalkRoomActivity.loadTalkRooms();
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        this.context = context;
        TalkRoomItemBinding binding = TalkRoomItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new TalkRoomViewHolder(binding);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final class TalkRoomViewHolder extends RecyclerView.ViewHolder {
        private final TalkRoomItemBinding binding;

        public TalkRoomViewHolder(@NonNull TalkRoomItemBinding bind) {
            super(bind.getRoot());
            Intrinsics.checkNotNullParameter(TalkRoomAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(bind, "bind");
            this.binding = bind;
        }

        /**
         * Each visibility branch below sets its view both ways, so a recycled holder never keeps
         * badges from an earlier room.
         */
        public final void bind(@NonNull TalkRoom item, @Nullable UserInfo currentUser) {
            Intrinsics.checkNotNullParameter(item, "item");
            // With no user, both texts are set to empty so a recycled row does not show an earlier
            // room's name and title.
            if (item.getUser() != null) {
                this.binding.userNameText.setText(item.getUser() == null ? null : item.getUser().getName());
                TextView bookName = this.binding.bookTitleText;
                BookItem book = item.getBook();
                bookName.setText(book == null ? null : book.getTitle());
                UserInfo imageOwner = item.getUser();
                CharSequence img = imageOwner == null ? null : imageOwner.getImg();
                // A null or empty image url shows the no-image background and clears the drawable
                // instead of loading anything.
                boolean empty = img == null || img.length() == 0;
                if (!empty) {
                    Context context = TalkRoomAdapter.this.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        context = null;
                    }
                    UserInfo user = item.getUser();
                    Intrinsics.checkNotNull(user);
                    FwGlide.loadImage(context, user.getImg(), this.binding.profileImage, FwGlide.ImageType.imageItemCenterCrop);
                } else {
                    this.binding.profileImage.setBackgroundResource(R.drawable.img_profile_noimage);
                    this.binding.profileImage.setImageDrawable(null);
                }
            } else {
                this.binding.userNameText.setText("");
                this.binding.bookTitleText.setText("");
            }

            if (item.isNew()) {
                this.binding.newBadge.setVisibility(View.VISIBLE);
            } else {
                this.binding.newBadge.setVisibility(View.GONE);
            }

            // Mark rooms about a book the current user owns
            if (item.getBook() != null) {
                BookItem book = item.getBook();
                Intrinsics.checkNotNull(book);
                if (book.getOwner() != null) {
                    // Compares ids as Integer. A null currentUser gives null, which cannot equal
                    // the owner's id here because the owner is known to be non-null.
                    Integer userId = currentUser == null ? null : Integer.valueOf(currentUser.getId());
                    UserInfo owner = book.getOwner();
                    if (Intrinsics.areEqual(userId, owner != null ? Integer.valueOf(owner.getId()) : null)) {
                        this.binding.ownerBadge.setVisibility(View.VISIBLE);
                    } else {
                        this.binding.ownerBadge.setVisibility(View.GONE);
                    }
                } else {
                    this.binding.ownerBadge.setVisibility(View.GONE);
                }
            } else {
                this.binding.ownerBadge.setVisibility(View.GONE);
            }

            // Only the exact status BLOCK hides the title and shows the blocked text and cover.
            // Any other value, including null, shows the normal row.
            if (Intrinsics.areEqual(item.getStatus(), "BLOCK")) {
                this.binding.bookTitleText.setVisibility(View.GONE);
                this.binding.blockedText.setVisibility(View.VISIBLE);
                this.binding.blockedCover.setVisibility(View.VISIBLE);
            } else {
                this.binding.bookTitleText.setVisibility(View.VISIBLE);
                this.binding.blockedText.setVisibility(View.GONE);
                this.binding.blockedCover.setVisibility(View.GONE);
            }
            this.binding.talkRoomLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(@NotNull View v) {
                    Intrinsics.checkNotNullParameter(v, "v");
                    TalkRoomAdapter.OnTalkRoomClickListener onTalkRoomClickListener = talkRoomClickListener;
                    if (onTalkRoomClickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onTalkRoomClickListener");
                        onTalkRoomClickListener = null;
                    }
                    // The captured item is the room from this holder's latest bind, so a recycled
                    // holder reports its current room.
                    onTalkRoomClickListener.onTalkRoomClick(item);
                }
            });
        }
    }
}
