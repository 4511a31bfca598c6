/*
 * Backs the follower tab with a RecyclerView adapter: a row per following user with a follow
 * button, or a single empty-message row. The fragment appends pages with addItems, then calls
 * refresh to draw them. Binding the fourth-to-last row asks the fragment for the next page through
 * loadData. Taps go out through the two listener interfaces. When the follow state changes,
 * refreshItem finds the bound row by user id, toggles the model and restyles its button.
 * setUiFollower must run before any bind, since every bind reads the fragment reference.
 */
package app.follow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.UserFollowItemBinding;

import app.model2.UserFollow;

import app.common.ThrottledClickListener;

import app.core.UserSession;

import app.follow3.FollowerFragment;

import app.follow2.FollowerAdapterView;
import app.follow2.FollowerListView;

public final class FollowerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FollowerListView, FollowerAdapterView {

    public interface OnFollowClickListener {
        void onFollowClick(UserFollow userFollow, boolean isFollow);
    }

    public interface OnItemClickListener {
        void onItemClick(UserFollow userFollow);
    }

    private Context context;

    private OnFollowClickListener onFollowClickListener;

    private OnItemClickListener onItemClickListener;

    /**
     * Appended pages; while hasEmptyItem is set, the last element is the placeholder UserFollow
     * and is removed before the next page is added.
     */
    private ArrayList<UserFollow> followList = new ArrayList<>();
    private RecyclerView currentRecyclerView;
    /**
     * Marks that the last element of followList is the placeholder; bind and addItems both rely on
     * that position.
     */
    private boolean hasEmptyItem;
    public WeakReference<FollowerFragment> uiFollower;

    public FollowerAdapter() {
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return followList.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are user ids, so refreshItem must be called with the user's id, not the follow
        // record's id.
        return followList.get(position).getUser().getId();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.currentRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved for bind, which reads it when loading strings, sizes and images;
        // onCreateViewHolder always runs before the holder is bound.
        this.context = parent.getContext();
        UserFollowItemBinding binding = UserFollowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FollowerViewHolder(binding);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.currentRecyclerView = null;
    }

    /**
     * An empty list gets one placeholder UserFollow, so the empty message is shown. The placeholder
     * stays at the end of the list until addItems or clearItems replaces it.
     */
    private void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FollowerViewHolder) {
            if (followList.size() == 0) {
                followList.add(new UserFollow());
                hasEmptyItem = true;
            }
            ((FollowerViewHolder) holder).bind(followList.get(position));
            // Ask the fragment for the next page once the fourth-to-last item is bound
            if (((followList.size() != 0 ? followList.size() - 4 : 0) == position) && getUiFollower().get() != null) {
                getUiFollower().get().loadData();
            }
        }
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void refresh() {
        notifyDataSetChanged(); // 목록 갱신
    }

    /**
     * A list still empty after this page gets a placeholder so the empty message appears. The
     * caller must call refresh() to redraw.
     */
    @Override
    public void addItems(ArrayList<UserFollow> items) {
        if (hasEmptyItem) {
            // Drops the trailing placeholder first, so a page of 20 leaves 20 real rows instead of
            // 21.
            this.followList.remove(this.followList.size() - 1);
        }
        this.followList.addAll(items);
        if (this.followList.size() <= 0) {
            this.followList.add(new UserFollow());
            hasEmptyItem = true;
        } else {
            hasEmptyItem = false;
        }
    }

    @Override
    public void clearItems() {
        // Resets the flag as well, so the next addItems does not remove a real row as if it were
        // the placeholder.
        followList.clear();
        hasEmptyItem = false;
    }

    public final void setOnFollowClickListener(OnFollowClickListener listener) {
        this.onFollowClickListener = listener;
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void refreshItem(long id, UserFollow userFollow) {
        if (currentRecyclerView != null) {
            // Only rows bound right now are found; for any other id nothing happens, the model is
            // not toggled either.
            RecyclerView.ViewHolder holder = currentRecyclerView.findViewHolderForItemId(id);
            if (holder instanceof FollowerViewHolder) {
                ((FollowerViewHolder) holder).refreshItem(userFollow);
            }
        }
    }

    public final WeakReference<FollowerFragment> getUiFollower() {
        WeakReference<FollowerFragment> weakReference = this.uiFollower;
        // Throws UninitializedPropertyAccessException when the reference was never set; the null
        // return after it is not reached.
        if (weakReference != null) {
            return weakReference;
        }
        Intrinsics.throwUninitializedPropertyAccessException("uiFollower");
        return null;
    }

    public final void setUiFollower(WeakReference<FollowerFragment> weakReference) {
        Intrinsics.checkNotNullParameter(weakReference, "<set-?>");
        this.uiFollower = weakReference;
    }

    public final class FollowerViewHolder extends RecyclerView.ViewHolder {
        private final UserFollowItemBinding binding;

        public FollowerViewHolder(UserFollowItemBinding bind) {
            super(bind.getRoot());
            this.binding = bind;
        }

        @SuppressLint("SetTextI18n")
        public final void bind(UserFollow item) {
            TextView textView;
            // This runs for the placeholder, which is always the last item while hasEmptyItem is
            // set.
            if (hasEmptyItem && item == followList.get(followList.size() - 1)) {
                // The empty message is only shown on the signed-in user's own list
                if (UserSession.getInstance().getCurrentUser() == null || getUiFollower().get() == null || UserSession.getInstance().getCurrentUser().getId() != getUiFollower().get().getUserId()) {
                    // Signed out, fragment gone, or another user's follower list: both layouts are
                    // hidden, so the placeholder row stays blank.
                    this.binding.actionLayout.setVisibility(View.GONE);
                    this.binding.followLayout.setVisibility(View.GONE);
                } else {
                    this.binding.actionLayout.setVisibility(View.GONE);
                    this.binding.followLayout.setVisibility(View.VISIBLE);
                    textView = this.binding.statusView;
                    Context messageContext = FollowerAdapter.this.context;
                    if (messageContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        messageContext = null;
                    }
                    textView.setText(Utils.getStringById(messageContext, R.string.follow_follower_empty));
                    Context headerContext = FollowerAdapter.this.context;
                    if (headerContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        headerContext = null;
                    }
                    int headerOffset = Utils.dpToPx(headerContext, 56);
                    Context tabContext = FollowerAdapter.this.context;
                    if (tabContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        tabContext = null;
                    }
                    int tabOffset = Utils.dpToPx(tabContext, 60);
                    int screenHeight = Utils.getScreenHeight();
                    // The message block takes half the screen height left after the 56dp header
                    // and 60dp tabs; with 2000px screen and offsets of 168 and 180px it is (2000 -
                    // 348) / 2 = 826px tall.
                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, ((screenHeight - headerOffset) - tabOffset) / 2);
                    layoutParams.startToStart = 0;
                    layoutParams.endToEnd = 0;
                    layoutParams.topToTop = 0;
                    this.binding.followLayout.setLayoutParams(layoutParams);
                }
                return;
            }
            this.binding.actionLayout.setVisibility(View.VISIBLE);
            this.binding.followLayout.setVisibility(View.GONE);
            // A record with id 0 and user id -1 is taken out of followList but still drawn by this
            // bind; the RecyclerView sees the shorter list only at the next refresh.
            if (item.getId() == 0 && item.getUser().getId() == -1) {
                followList.remove(item);
            }
            // The follow button is hidden only on the row of the signed-in user; signed out, every
            // row shows it.
            if (UserSession.getInstance().getCurrentUser() == null || getUiFollower().get() == null || UserSession.getInstance().getCurrentUser().getId() != item.getUser().getId()) {
                this.binding.nameView.setVisibility(View.VISIBLE);
            } else {
                this.binding.nameView.setVisibility(View.GONE);
            }
            // No image URL means the default profile picture; otherwise FwGlide loads the user's
            // image into the same view.
            if (TextUtils.isEmpty(item.getUser().getImg())) {
                ImageView imageView = this.binding.verifiedIcon;
                imageView.setImageResource(R.drawable.img_profile_noimage);
            } else {
                Context imageContext = FollowerAdapter.this.context;
                if (imageContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    imageContext = null;
                }
                FwGlide.loadImage(imageContext, item.getUser().getImg(), this.binding.verifiedIcon, FwGlide.ImageType.profileImage);
            }
            textView = this.binding.followCountView;
            textView.setText(item.getUser().getName());
            // Following draws a gray outline with dark text; not following draws a black fill with
            // white text; refreshItem applies the same two styles.
            if (item.isFollow()) {
                this.binding.nameView.setBackgroundResource(R.drawable.bg_round_line_gray_2);
                TextView followButton = this.binding.nameView;
                followButton.setText(Utils.getStringById(followButton.getContext(), R.string.user_following));
                followButton.setTextColor(Utils.getColorResId(followButton.getContext(), "limited_dark"));
            } else {
                this.binding.nameView.setBackgroundResource(R.drawable.bg_round_black_4);
                TextView followButton = this.binding.nameView;
                followButton.setText(Utils.getStringById(followButton.getContext(), R.string.user_follow));
                followButton.setTextColor(Utils.getColorResId(followButton.getContext(), "white"));
            }
            // Throttled, so rapid taps open the user only once within the throttle window.
            this.binding.actionLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View view) {
                    Intrinsics.checkNotNullParameter(view, "v");
                    FollowerAdapter.this.onItemClickListener.onItemClick(item);
                }
            });
            // Reports the opposite of the current state, which is what the tap asks for; the model
            // itself only changes later in refreshItem.
            this.binding.nameView.setOnClickListener(view -> {
                onFollowClickListener.onFollowClick(item, !item.isFollow());
            });
        }

        public final void refreshItem(UserFollow userFollow) {
            // Toggles the model first, then restyles the button from the new value, so the row and
            // the model agree without a full rebind.
            userFollow.toggleFollow();
            if (userFollow.isFollow()) {
                this.binding.nameView.setBackgroundResource(R.drawable.bg_round_line_gray_2);
                TextView followButton = this.binding.nameView;
                followButton.setText(Utils.getStringById(followButton.getContext(), R.string.user_following));
                followButton.setTextColor(Utils.getColorResId(followButton.getContext(), "limited_dark"));
                return;
            }
            this.binding.nameView.setBackgroundResource(R.drawable.bg_round_black_4);
            TextView followButton = this.binding.nameView;
            followButton.setText(Utils.getStringById(followButton.getContext(), R.string.user_follow));
            followButton.setTextColor(Utils.getColorResId(followButton.getContext(), "white"));
        }
    }
}
