/*
 * Shows a comment editor while any part of the comment list is visible or the editor has focus,
 * and shows the alarm layout rl_alarm in its place otherwise. The two are always toggled together.
 * Views are looked up lazily during dependency checks, which can only switch to the editor; nested
 * scrolls re-evaluate and can switch either way.
 */
package com.fw.ssoldot.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.CommentEditor;
import com.fw.ssoldot.comp.ListComment;

public class NewsCommentEditorBehavior extends ViewOffsetBehavior {

    protected ListComment listComment;

    protected CommentEditor commentEditor;

    protected RelativeLayout alarmLayout;

    /**
     * Shared buffer: first filled with the scroll view's hit rect, then overwritten by
     * getLocalVisibleRect on the list.
     */
    protected final Rect visibleRect = new Rect();

    protected Context context;

    public NewsCommentEditorBehavior(Context context, AttributeSet attrs) {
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

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent,
                                   @NonNull View child, @NonNull View dependency){

        // The child must contain scroll, list_comment and comment_editor views; rl_alarm is
        // searched in the parent coordinator, not in the child.
        View scrollView = child.findViewById(R.id.scroll);
        scrollView.getHitRect(visibleRect);

        if(listComment == null) {
            listComment = child.findViewById(R.id.list_comment);
        }

        if(commentEditor == null) {
            commentEditor = child.findViewById(R.id.comment_editor);
        }

        if(alarmLayout == null) {
            alarmLayout = parent.findViewById(R.id.rl_alarm);
        }

        // This step only switches toward the editor; hiding the editor and restoring the alarm
        // happens in onNestedScroll.
        if(listComment.getLocalVisibleRect(visibleRect) || commentEditor.isEditorFocused()) {
            commentEditor.setVisibility(View.VISIBLE);
            alarmLayout.setVisibility(View.GONE);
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

        // Skips scrolls that arrive before layoutDependsOn has resolved all three views.
        if(listComment != null && commentEditor != null && alarmLayout != null) {
            if(listComment.getLocalVisibleRect(visibleRect) || commentEditor.isEditorFocused()) {
                commentEditor.setVisibility(View.VISIBLE);
                alarmLayout.setVisibility(View.GONE);
            } else {
                commentEditor.setVisibility(View.GONE);
                alarmLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
