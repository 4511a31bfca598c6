/*
 * Shows a comment editor while any part of list_comment is visible or the editor has focus. Both
 * views are looked up lazily inside the child during dependency checks, which can only show the
 * editor. Nested scrolls then re-run the same test and can also hide it. Subclasses reuse the
 * fields and the shared visibleRect.
 */
package com.fw.ssoldot.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.CommentEditor;
import com.fw.ssoldot.comp.ListComment;

public class CommentEditorBehavior extends ViewOffsetBehavior {

    protected ListComment listComment;

    protected CommentEditor commentEditor;

    /**
     * Reused buffer: first filled with the scroll view's hit rect, then overwritten by
     * getLocalVisibleRect, which returns whether any part of the list is visible.
     */
    protected final Rect visibleRect = new Rect();

    protected Context context;

    public CommentEditorBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull View child, @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }


    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                  @NonNull View child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
    }

    /**
     * Used as a hook that runs whenever CoordinatorLayout checks dependencies, and it resolves the
     * views for onNestedScroll. The child must contain scroll, list_comment and comment_editor
     * views.
     */
    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent,
                                   @NonNull View child, @NonNull View dependency){

        View scrollView = child.findViewById(R.id.scroll);
        scrollView.getHitRect(visibleRect);

        if(listComment == null) {
            listComment = child.findViewById(R.id.list_comment);
        }

        if(commentEditor == null) {
            commentEditor = child.findViewById(R.id.comment_editor);
        }

        if(listComment.getLocalVisibleRect(visibleRect) || commentEditor.isEditorFocused()) {
            commentEditor.setVisibility(View.VISIBLE);
        }

        // The actual dependency answer comes from the base Behavior.
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                               @NonNull View child, @NonNull View target,
                               int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed,
                               int type, @NonNull int[] consumed) {

        // Skips scrolls that arrive before layoutDependsOn has resolved both views.
        if(listComment != null && commentEditor != null) {
            if(listComment.getLocalVisibleRect(visibleRect) || commentEditor.isEditorFocused()) {
                commentEditor.setVisibility(View.VISIBLE);
            } else {
                commentEditor.setVisibility(View.GONE);
            }
        }
    }
}
