/*
 * Shows FeedNode cards under a fixed title row: adapter position 0 is the title, and item i sits
 * at position i + 1. Each card builds its brand logos and comment lines as fresh views every time
 * it binds. addComments(null) adds a bare FeedNode, and any node whose id is -1 shows a
 * placeholder sized from the title's measured height. Binding the card ten positions before the
 * item count calls loadPendingPage on the fragment held in loadMoreListener, so the next page can
 * be appended through addComments.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ScrollableRecyclerView;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

import app.analytics.ResultCallback;
import app.data.Event;
import app.data.ListAction;
import app.data.ListEvent;
import app.databinding.ItemCardBinding;
import app.databinding.TitleBinding;
import app.myitem.MyWroteFragment;
import model.Brand;
import model.CommentNode;
import model.FeedNode;

public class ListLatestComment extends ScrollableRecyclerView<FeedNode> {
    private CommentAdapter adapter;
    /**
     * The three LayoutParams objects are built once and shared by every icon, comment text and
     * date view created later.
     */
    private LinearLayout.LayoutParams iconParams;
    private LinearLayout.LayoutParams textParams;
    private LinearLayout.LayoutParams dateParams;
    /**
     * Set when the title row binds; showPlaceholder uses it, and it stays 0 if the title has not
     * been bound yet.
     */
    private int titleHeight = 0;
    /**
     * A weak reference, so the list does not keep the fragment alive. It must be assigned before
     * comment rows bind, since onBindViewHolder calls get() on it directly.
     */
    public WeakReference<MyWroteFragment> loadMoreListener;

    public ListLatestComment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void bindListener(ListLatestComment list, ResultCallback<ListEvent> listener) {
        list.setListener(listener);
    }

    @Override
    protected void initAttributes(AttributeSet attrs) {
        super.initAttributes(attrs);
        iconParams = new LinearLayout.LayoutParams(Utils.dpToPx(getContext(), 20), Utils.dpToPx(getContext(), 20));
        iconParams.gravity = Gravity.CENTER_VERTICAL;
        // Weight 1 lets the comment text fill the remaining width, which pushes the date to the
        // end of the line.
        textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        textParams.gravity = Gravity.CENTER_VERTICAL;
        dateParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dateParams.gravity = Gravity.CENTER_VERTICAL;

        this.adapter = new CommentAdapter();
        setAdapter(adapter);
    }

    public void addComments(List<FeedNode> comments, boolean reset) {
        if (reset) clearComments();
        // One is added for the title row. For example, with 3 items and 2 added, start is 4 and
        // the count is 3 + 2 + 1 - 4 = 2, so positions 4 and 5 are reported.
        int start = items.size() + 1;
        if (comments == null) {
            // With no comments, a bare FeedNode is added so the list has a row to show the
            // placeholder in.
            items.add(new FeedNode());
        } else {
            items.addAll(comments);
        }
        // The reported insertion starts after the previous last row, counting the title row in the
        // adapter's positions.
        adapter.notifyItemRangeInserted(start, items.size() + 1 - start);
    }

    public void clearComments() {
        if (items == null || adapter == null) return;
        items.clear();
        adapter.notifyDataSetChanged();
    }

    protected class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                TitleBinding titleBinding = DataBindingUtil.inflate(Utils.getLayoutInflater(parent),
                        R.layout.comp_list_latest_comment_title, parent, false);
                return new CommentTitleHolder(titleBinding);
            } else {
                ItemCardBinding binding = DataBindingUtil.inflate(Utils.getLayoutInflater(parent),
                        R.layout.comp_list_latest_comment_item, parent, false);
                return new CommentHolder(binding);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 gets the title type; every other position is a comment card.
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof CommentTitleHolder) {
                ((CommentTitleHolder) holder).bindTitle();
            } else if (holder instanceof CommentHolder) {
                // position 0 is the title row
                int index = Math.max(position - 1, 0);
                ((CommentHolder) holder).bind(items.get(index));
                // For example, with 25 items offset is 15, so binding position 15 (item 14)
                // requests the next page. With 10 items or fewer offset is 0 or negative, which no
                // card position reaches.
                long offset;
                if (items.size() == 0) {
                    offset = 0;
                } else {
                    offset = items.size() - 10;
                }
                // ask for the next page shortly before the end is reached
                if (offset == position) {
                    if (loadMoreListener.get() != null)
                        loadMoreListener.get().loadPendingPage();
                }
            }
        }

        @Override
        public int getItemCount() {
            // The count includes the title row, so an empty list still shows the title.
            return items.size() + 1;
        }
    }

    protected class CommentTitleHolder extends RecyclerView.ViewHolder {
        private final TitleBinding binding;

        private CommentTitleHolder(@NonNull TitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindTitle() {
            binding.titleView.setText(R.string.my_wrote);
            // the measured height is used to size the empty placeholder
            binding.titleView.measure(0, 0);
            titleHeight = binding.titleView.getMeasuredHeight();
        }
    }

    protected class CommentHolder extends RecyclerView.ViewHolder {
        private final ItemCardBinding binding;

        private CommentHolder(@NonNull ItemCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sends a CLICK event with the node key, the node type and scroll = true.
         */
        private void onItemClick(FeedNode details, View v) {
            if (listener == null) return;
            ListEvent event = new ListEvent(ListAction.CLICK);
            event.putExtra("id", details.getNodeKey());
            event.putExtra("type", details.getNodeType());
            event.putExtra("scroll", true);
            listener.onResult(event);
        }

        private void bindComments(List<CommentNode> comments) {
            // Holders are recycled, so the old comment lines are removed before new ones are
            // added; otherwise lines from earlier items would pile up.
            binding.infoLayout.removeAllViews();
            for (CommentNode comment : comments) {
                // Each line gets a new themed context so the my_comment_layout style applies to
                // the created LinearLayout.
                ContextThemeWrapper wrapper =
                        new ContextThemeWrapper(context, Utils.getStyleId(context, "my_comment_layout"));
                LinearLayout layout = new LinearLayout(wrapper);
                int lHeight = Utils.dpToPx(context, 33);
                RecyclerView.LayoutParams layoutParams =
                        new RecyclerView
                                .LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, lHeight);
                layout.setLayoutParams(layoutParams);

                TextView textView = new TextView(new ContextThemeWrapper(context,
                        Utils.getStyleId(context, "my_comment_text")));
                textView.setLayoutParams(textParams);
                if (comment.getStatus() == null || comment.getStatus().equals("null")
                        || comment.getStatus().equals("")
                        || comment.getStatus().isEmpty()) {
                    // In this branch the status is null, "null" or empty, so the first operand is
                    // false for each of them and the test reduces to !isRemoved(). Removed
                    // comments therefore show the deletion text in gray.
                    if (comment.getStatus() != null && (comment.getStatus() == null
                            || (!comment.getStatus().equals("null") && !comment.getStatus().equals("")))
                            || !comment.isRemoved()) {
                        textView.setText(comment.getText());
                    } else {
                        textView.setText(Utils.getStringById(context, R.string.commentDelete_text));
                        textView.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
                    }
                } else {
                    // The three known statuses get the info icon and a replacement message; any
                    // other status shows the comment text.
                    switch (comment.getStatus()) {
                        case "REMOVED_BY_USER":
                            setInfoIcon(textView);
                            textView.setText(Utils.getStringById(context, R.string.commentDelete_text));
                            textView.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
                            break;
                        case "LOCKED_BY_ADMIN":
                            setInfoIcon(textView);
                            textView.setText(Utils.getStringById(context, R.string.report_admin_locked));
                            textView.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
                            break;
                        case "REMOVED_BY_ADMIN":
                            setInfoIcon(textView);
                            textView.setText(Utils.getStringById(context, R.string.report_admin_removed));
                            textView.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
                            break;
                        default:
                            textView.setText(comment.getText());
                            textView.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
                            break;
                    }
                }

                // Applied after every branch, so every comment line ends up in limited_dark_gray.
                textView.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
                TextView date = new TextView(new ContextThemeWrapper(context,
                        Utils.getStyleId(context, "my_comment_date")));
                date.setLayoutParams(dateParams);
                // A missing modified date falls back to the current time.
                date.setText(Utils.getShortTimeAgo(context, comment.getModifiedDate().orElse(new Date())));

                layout.addView(textView);
                layout.addView(date);
                binding.infoLayout.addView(layout);
            }
        }

        private void setInfoIcon(TextView textView) {
            Drawable icon = Utils.getDrawableByName(context, "ic_info_small");
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
            textView.setCompoundDrawablePadding(Utils.dpToPx(context, 4));
        }

        private void bindBrands(List<Brand> brands) {
            binding.rightLayout.removeAllViews();
            // A collaboration icon goes before every logo except the first. For example, 3 brands
            // give logo, icon, logo, icon, logo.
            for (int index = 0; index < brands.size(); index++) {
                if (index != 0) {
                    ImageView imageView = new ImageView(context);
                    imageView.setLayoutParams(iconParams);
                    imageView.setImageDrawable(Utils.getDrawableById(context, R.drawable.ic_collabo));
                    binding.rightLayout.addView(imageView);
                }
                RoundedImageView imageView = new RoundedImageView(context);
                imageView.setLayoutParams(iconParams);
                imageView.setCornerRadius(Utils.dpToPx(context, 10));
                imageView.setOval(false);
                // Removes both resize markers from the logo URL before loading it.
                String logoLink = brands.get(index)
                        .getLogo()
                        .replace("tumbnail/resize/", "")
                        .replace("__resize__120x0", "");
                FwGlide.loadImage(context, logoLink, imageView, FwGlide.ImageType.brandLogo);
                binding.rightLayout.addView(imageView);
            }
        }

        private void showPlaceholder() {
            binding.contentLayout.setVisibility(View.GONE);
            binding.placeholderView.setVisibility(View.VISIBLE);
            int toolbarHeight = Utils.dpToPx(context, 56);
            // For example, on a 1920 px screen at density 3, with a 60 px title, the height is 960
            // - 168 - 60 - 120 = 612 px.
            int containerHeight = Utils.getScreenHeight() / 2 - toolbarHeight - titleHeight - Utils.dpToPx(context, 40);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, containerHeight);
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            binding.placeholderView.setLayoutParams(params);
        }

        public void bind(FeedNode comment) {
            // A node id of -1 marks the placeholder node; any other id shows the card content.
            if (comment.getNodeId() != -1) {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.placeholderView.setVisibility(View.GONE);
                binding.setClickListener(v -> onItemClick(comment, v));
                bindBrands(comment.getBrands());
                bindComments(comment.getComments());
                binding.setItem(comment);
            } else {
                showPlaceholder();
            }
            // Runs for both the content case and the placeholder case.
            binding.executePendingBindings();
        }
    }
}
