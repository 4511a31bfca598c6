/*
 * Shows followed users in a RecyclerView, one row per UserFollow, with follow-button taps and row
 * taps handed to listeners the caller must set. A host fills rows with clearItems and addItems,
 * which only change followList, and then calls refresh to redraw. An empty result becomes a single
 * placeholder entry, which draws an empty-state message only when the signed-in user's id equals
 * the fragment's user id. Binding the fourth row from the end asks the weakly held
 * FollowingFragment to load more. Follow toggles arrive through refreshItem, which finds the
 * visible row by stable id and restyles its button in place. setUiFollowing must be called before
 * any row is bound, or getUiFollowing throws.
 */
package app.follow;

import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ThrottledClickListener;
import app.core.UserSession;
import app.databinding.UserFollowItemBinding;
import app.follow3.FollowingFragment;
import app.follow2.FollowingAdapterView;
import app.follow2.FollowingListView;
import app.model2.UserFollow;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class FollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements FollowingListView, FollowingAdapterView {
    /**
     * Parent context captured in onCreateViewHolder; bindUser and showEmptyState read it, which
     * works because RecyclerView creates a holder before binding it.
     */
    private Context context;
    /**
     * Rows in display order; getItemCount, getItemId and binding all index into it, so a
     * placeholder entry counts as one row.
     */
    private ArrayList<UserFollow> followList = new ArrayList<>();
    /**
     * Must be set before a follow button is tapped, since handleFollowClick throws
     * UninitializedPropertyAccessException while it is null.
     */
    private OnFollowClickListener onFollowClickListener;
    /**
     * Must be set before a row is tapped, since the throttled row listener throws while it is
     * null.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView; refreshItem
     * does nothing while it is null.
     */
    private RecyclerView recyclerView;
    /**
     * True while followList holds a placeholder entry instead of a real user. The entry stays in the
     * list while its row shows, until clearItems and addItems replace it.
     */
    private boolean showingPlaceholder;
    /**
     * Host fragment held weakly so the adapter does not keep it alive; a cleared reference turns
     * off both paging and the empty-state message.
     */
    public WeakReference<FollowingFragment> uiFollowing;

    public FollowAdapter() {
        // Stable ids let refreshItem use findViewHolderForItemId, which returns null for adapters
        // without stable ids; getItemId takes them from each user's id.
        setHasStableIds(true);
    }

    public interface OnFollowClickListener {
        /**
         * follow is the requested new state, the negation of the entry's isFollow at the moment of
         * the tap.
         */
        void onFollowClick(UserFollow userFollow, boolean follow);
    }

    public interface OnItemClickListener {
        /**
         * Called from a ThrottledClickListener set on the row's actionLayout.
         */
        void onItemClick(UserFollow userFollow);
    }

    /**
     * Only FollowViewHolder instances are bound; any other holder is left as it is.
     */
    private void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FollowViewHolder) {
            // An empty list gets a placeholder item so the empty state can be shown.
            if (followList.size() == 0) {
                followList.add(new UserFollow());
                showingPlaceholder = true;
            }
            ((FollowViewHolder) holder).bindUser(followList.get(position));
            // Request more data when the fourth item from the end is bound.
            if ((followList.size() != 0 ? followList.size() - 4 : 0) == position && getUiFollowing().get() != null) {
                // Example: with 20 entries the load fires when position 16 binds; with fewer than
                // 4 entries size minus 4 is negative, no position matches, and paging never starts
                // from here.
                FollowingFragment followingFragment = getUiFollowing().get();
                Intrinsics.checkNotNull(followingFragment);
                followingFragment.loadData();
            }
        }
    }

    /**
     * Returns the field, or throws UninitializedPropertyAccessException when setUiFollowing was
     * never called, so the return null below it is not reached.
     */
    public final WeakReference<FollowingFragment> getUiFollowing() {
        WeakReference<FollowingFragment> weakReference = uiFollowing;
        if (weakReference != null) {
            return weakReference;
        }
        Intrinsics.throwUninitializedPropertyAccessException("uiFollowing");
        return null;
    }

    public final void setOnFollowClickListener(OnFollowClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onFollowClickListener = listener;
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onItemClickListener = listener;
    }

    public final void setUiFollowing(WeakReference<FollowingFragment> weakReference) {
        Intrinsics.checkNotNullParameter(weakReference, "<set-?>");
        this.uiFollowing = weakReference;
    }

    @Override
    public void refresh() {
        // addItems and clearItems change followList without notifying, so callers call this
        // afterwards to redraw every row.
        notifyDataSetChanged();
    }

    @Override
    public void addItems(ArrayList<UserFollow> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.followList.addAll(items);
        this.showingPlaceholder = false;
        if (this.followList.size() <= 0) {
            this.followList.add(new UserFollow());
            this.showingPlaceholder = true;
        }
    }

    @Override
    public void clearItems() {
        // No change notification is sent here; refresh does that.
        this.followList.clear();
    }

    @Override
    public int getItemCount() {
        return this.followList.size();
    }

    @Override
    public long getItemId(int position) {
        // refreshItem finds a row only when it is passed the same user id this method returns for
        // that row.
        return (long) this.followList.get(position).getUser().getId();
    }

    @Override
    public void refreshItem(long id, UserFollow userFollow) {
        Intrinsics.checkNotNullParameter(userFollow, "userFollow");
        RecyclerView currentRecyclerView = this.recyclerView;
        if (currentRecyclerView != null) {
            Intrinsics.checkNotNull(currentRecyclerView);
            RecyclerView.ViewHolder viewHolder = currentRecyclerView.findViewHolderForItemId(id);
            if (viewHolder == null) {
                return;
            }
            Intrinsics.checkNotNullExpressionValue(viewHolder, "currentRecyclerView!!.findViewHolderForItemId(id)");
            if (viewHolder instanceof FollowViewHolder) {
                ((FollowViewHolder) viewHolder).updateFollowState(userFollow);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        bindItem(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context parentContext = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        this.context = parentContext;
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        UserFollowItemBinding binding = UserFollowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new FollowViewHolder(binding);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = null;
    }

    public final class FollowViewHolder extends RecyclerView.ViewHolder {
        private final UserFollowItemBinding binding;

        /**
         * Wired to every row's follow button; it asks the listener for the opposite state, so an
         * entry with isFollow true requests false.
         */
        private static final void handleFollowClick(FollowAdapter followAdapter, UserFollow userFollow, View view) {
            Intrinsics.checkNotNullParameter(followAdapter, "this$0");
            Intrinsics.checkNotNullParameter(userFollow, "$item");
            OnFollowClickListener listener = followAdapter.onFollowClickListener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onFollowClickListener");
                listener = null;
            }
            listener.onFollowClick(userFollow, !userFollow.isFollow());
        }

        public FollowViewHolder(UserFollowItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(FollowAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "bind");
            this.binding = binding;
        }

        /**
         * Styles nameView as the follow button: following uses the gray outline background, the
         * following label and limited_dark text; otherwise the black background, the follow label
         * and white text.
         */
        private final void updateFollowButton(boolean isFollowing) {
            Context context;
            String colorName;
            if (isFollowing) {
                this.binding.nameView.setBackgroundResource(R.drawable.bg_round_line_gray_2);
                this.binding.nameView.setText(Utils.getStringById(this.binding.nameView.getContext(), R.string.user_following));
                context = this.binding.nameView.getContext();
                colorName = "limited_dark";
            } else {
                this.binding.nameView.setBackgroundResource(R.drawable.bg_round_black_4);
                this.binding.nameView.setText(Utils.getStringById(this.binding.nameView.getContext(), R.string.user_follow));
                context = this.binding.nameView.getContext();
                colorName = "white";
            }
            this.binding.nameView.setTextColor(Utils.getColorResId(context, colorName));
        }

        /**
         * Hides the row content and shows the empty message in a block as wide as the parent (-1
         * is MATCH_PARENT).
         */
        private final void showEmptyState() {
            this.binding.actionLayout.setVisibility(View.GONE);
            this.binding.followLayout.setVisibility(View.VISIBLE);
            TextView textView = this.binding.statusView;
            Context textContext = FollowAdapter.this.context;
            Context context = null;
            if (textContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                textContext = null;
            }
            textView.setText(Utils.getStringById(textContext, R.string.follow_following_empty));
            Context topContext = FollowAdapter.this.context;
            if (topContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                topContext = null;
            }
            int dpToPx = Utils.dpToPx(topContext, 56);
            Context bottomContext = FollowAdapter.this.context;
            if (bottomContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
            } else {
                context = bottomContext;
            }
            // The dpToPx results for 56 and 60 are both taken off the screen height and the rest
            // is halved; for a 2000 px screen with 168 and 180 px that gives (2000 - 168 - 180) /
            // 2 = 826 px.
            int screenHeight = (Utils.getScreenHeight() - dpToPx) - Utils.dpToPx(context, 60);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, screenHeight / 2);
            // 0 is ConstraintLayout's PARENT_ID, so start, end and top of the block are pinned to
            // the parent.
            layoutParams.startToStart = 0;
            layoutParams.endToEnd = 0;
            layoutParams.topToTop = 0;
            this.binding.followLayout.setLayoutParams(layoutParams);
        }

        /**
         * Changes the passed entry: isFollow is toggled first and the button redrawn from the new
         * value, so two calls restore the starting state.
         */
        public final void updateFollowState(UserFollow userFollow) {
            Intrinsics.checkNotNullParameter(userFollow, "item");
            userFollow.toggleFollow();
            updateFollowButton(userFollow.isFollow());
        }

        @SuppressLint({"SetTextI18n"})
        public final void bindUser(UserFollow userFollow) {
            Intrinsics.checkNotNullParameter(userFollow, "item");
            // The placeholder path is chosen by the adapter flag, not by the entry itself.
            boolean placeholder = FollowAdapter.this.showingPlaceholder;
            boolean noProfileImage = false;
            if (placeholder) {
                // With no signed-in user, no live fragment, or a fragment user id that differs
                // from the signed-in id, both layouts are hidden and the row stays blank.
                if (UserSession.getInstance().getCurrentUser() == null || FollowAdapter.this.getUiFollowing().get() == null) {
                    this.binding.actionLayout.setVisibility(View.GONE);
                    this.binding.followLayout.setVisibility(View.GONE);
                } else if (UserSession.getInstance().getCurrentUser().getId() == FollowAdapter.this.getUiFollowing().get().getUserId()) {
                    showEmptyState();
                } else {
                    this.binding.actionLayout.setVisibility(View.GONE);
                    this.binding.followLayout.setVisibility(View.GONE);
                }
                return;
            }
            // Real rows show actionLayout and hide the empty-state block, undoing what a recycled
            // placeholder holder may have set.
            this.binding.actionLayout.setVisibility(View.VISIBLE);
            this.binding.followLayout.setVisibility(View.GONE);
            // The follow button is hidden only on the signed-in user's own row; with no session or
            // no live fragment it stays visible.
            if (UserSession.getInstance().getCurrentUser() == null || FollowAdapter.this.getUiFollowing().get() == null || UserSession.getInstance().getCurrentUser().getId() != userFollow.getUser().getId()) {
                this.binding.nameView.setVisibility(View.VISIBLE);
            } else {
                this.binding.nameView.setVisibility(View.GONE);
            }
            // A null or empty image string uses the bundled no-image drawable instead of a FwGlide
            // load.
            if (userFollow.getUser().getImg() == null || userFollow.getUser().getImg().length() == 0) {
                noProfileImage = true;
            }
            if (!noProfileImage) {
                Context imageContext = FollowAdapter.this.context;
                if (imageContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    imageContext = null;
                }
                String profileImage = userFollow.getUser().getImg();
                FwGlide.loadImage(imageContext, profileImage, this.binding.verifiedIcon, FwGlide.ImageType.profileImage);
            } else {
                this.binding.verifiedIcon.setImageResource(R.drawable.img_profile_noimage);
            }
            this.binding.followCountView.setText(userFollow.getUser().getName());
            updateFollowButton(userFollow.isFollow());
            final FollowAdapter followAdapter = FollowAdapter.this;
            // Both listeners are set again on every bind, so a recycled holder's taps refer to
            // this row's entry, not the one bound before it.
            this.binding.actionLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View view) {
                    Intrinsics.checkNotNullParameter(view, "v");
                    OnItemClickListener listener = followAdapter.onItemClickListener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                        listener = null;
                    }
                    listener.onItemClick(userFollow);
                }
            });
            this.binding.nameView.setOnClickListener(view -> handleFollowClick(followAdapter, userFollow, view));
        }
    }
}
