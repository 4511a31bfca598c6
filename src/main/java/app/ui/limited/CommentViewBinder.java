package app.ui.limited;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.common.UISocietyDescription;
import com.fw.ssoldot.view.report.UIReport;

import app.common.LinkRouter;
import app.core.UserSession;
import app.model2.Comment;
import app.model2.UserProfile;

/**
 * Comment-row helpers shared by the detail adapters (news, syvevio, items): the writer's grade
 * badges, the body with its image, the editor's like badge, the like toggle, and the extras of the
 * comment detail and report screens. The rules are those of the comment rows in comp.ListComment.
 */
public final class CommentViewBinder {

    public static final CommentViewBinder INSTANCE = new CommentViewBinder();

    private CommentViewBinder() {
    }

    /**
     * Grade badges of the writer: "society" shows the society label (tap opens its description),
     * "step" the step label and ring, "editor" the certification mark; any other grade none.
     */
    public static void bindGrade(Context context, String grade, TextView society, TextView step, ImageView certification, ImageView profileBorderStep) {
        // Everything starts hidden so a recycled row keeps no badge from an earlier grade.
        society.setVisibility(View.GONE);
        step.setVisibility(View.GONE);
        certification.setVisibility(View.GONE);
        profileBorderStep.setVisibility(View.GONE);
        // A null grade shows no badge; grades are matched case-sensitively.
        if (grade == null) return;
        switch (grade) {
            case "society":
                society.setVisibility(View.VISIBLE);
                society.setText(Utils.getStringByName(context, "grade_society"));
                society.setOnClickListener(v -> LinkRouter.getInstance().startActivityOf(context, new UISocietyDescription()));
                break;
            case "step":
                step.setVisibility(View.VISIBLE);
                step.setText(Utils.getStringByName(context, "grade_step"));
                profileBorderStep.setVisibility(View.VISIBLE);
                break;
            case "editor":
                certification.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The body: a locked or removed comment shows its status text and hides image, reply and more;
     * otherwise the text (with mentions) and the attached image.
     */
    public static void bindCommentContent(Context context, Comment comment, TextView text, ImageView more, View imageWrapLayout, ImageView commentImage,
                                          ImageView info, TextView reply, View commentLikeLayout) {
        // These are reset on every bind because bindInfo changes them for removed rows.
        info.setVisibility(View.GONE);
        text.setVisibility(View.VISIBLE);
        commentLikeLayout.setVisibility(View.VISIBLE);
        String status = comment.getStatus();
        // Only these three statuses replace the body; a null status or any other status shows the
        // comment normally.
        if (status != null && (status.equals("LOCKED_BY_ADMIN") || status.equals("REMOVED_BY_ADMIN") || status.equals("REMOVED_BY_USER"))) {
            // Status text is 13 sp and grey. A normal body is set back to 14 sp below, so a
            // recycled row keeps neither the size nor the colour.
            text.setTextSize(13);
            text.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
            reply.setVisibility(View.GONE);
            more.setVisibility(View.GONE);
            imageWrapLayout.setVisibility(View.GONE);
            switch (status) {
                case "LOCKED_BY_ADMIN":
                    text.setText(R.string.report_admin_locked);
                    break;
                case "REMOVED_BY_ADMIN":
                    text.setText(R.string.report_admin_removed);
                    break;
                // Only REMOVED_BY_USER reaches this branch.
                default:
                    text.setText(R.string.commentDelete_text);
                    break;
            }
            return;
        }
        text.setTextSize(14);
        text.setTextColor(Utils.getColorResId(context, "dark"));
        reply.setVisibility(View.VISIBLE);
        more.setVisibility(View.VISIBLE);
        // The literal text "null" also counts as no image.
        if (comment.getImageUrl() != null && !TextUtils.isEmpty(comment.getImageUrl()) && !comment.getImageUrl().equals("null")) {
            imageWrapLayout.setVisibility(View.VISIBLE);
            FwGlide.loadImage(context, comment.getImageUrl(), commentImage, FwGlide.ImageType.imageItemCenterCrop);
        } else {
            imageWrapLayout.setVisibility(View.GONE);
        }
        // An empty text hides the text view, so an image-only comment shows just its image.
        if (comment.getText() != null && !comment.getText().isEmpty()) {
            text.setVisibility(View.VISIBLE);
            Utils.highlightMentions(context, text, comment.getText());
        } else {
            text.setVisibility(View.GONE);
        }
    }

    /**
     * The editor's like badge: shown when the editor liked the comment, with the editor's picture
     * or, without one, the plain badge.
     */
    public static void bindEditorLike(Context context, Comment comment, ImageView editorLike, ImageView editorLikeNone, View editorLikeLayout) {
        // This also hides the badge on a recycled row when the editor did not like this comment.
        if (!comment.isEditorLike()) {
            editorLikeLayout.setVisibility(View.GONE);
            return;
        }
        editorLikeLayout.setVisibility(View.VISIBLE);
        if (comment.getEditorImageUrl() != null && !comment.getEditorImageUrl().isEmpty()) {
            editorLike.setVisibility(View.VISIBLE);
            editorLikeNone.setVisibility(View.GONE);
            FwGlide.loadImage(context, comment.getEditorImageUrl(), editorLike, FwGlide.ImageType.profileImage);
        } else {
            editorLike.setVisibility(View.GONE);
            editorLikeNone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A row whose comment its writer removed: the info mark and the removed text stay, every other
     * part of the row is hidden.
     */
    public static void bindInfo(Context context, ImageView info, TextView text, TextView reply, View commentLikeLayout, View editorLikeLayout,
                                ImageView more, View imageWrapLayout) {
        // Unlike bindCommentContent, this also hides the like layout and the editor badge; the
        // text keeps its current size.
        info.setVisibility(View.VISIBLE);
        text.setVisibility(View.VISIBLE);
        text.setText(R.string.commentDelete_text);
        text.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
        reply.setVisibility(View.GONE);
        commentLikeLayout.setVisibility(View.GONE);
        editorLikeLayout.setVisibility(View.GONE);
        more.setVisibility(View.GONE);
        imageWrapLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the like state a tap asks for (the comment itself is toggled by the caller). When the
     * signed-in user is the editor of this content, the editor's badge follows the like.
     */
    public static void updateLike(Context context, Comment comment, int editorId, CheckBox like, ImageView editorLike, ImageView editorLikeNone, View editorLikeLayout) {
        // The comment is not toggled yet, so the new state is the inverse of isMyLike. Call this
        // before the comment is toggled.
        boolean liked = !comment.isMyLike();
        like.setChecked(liked);
        UserProfile user = UserSession.getInstance().getCurrentUser();
        // The badge changes only for a signed-in editor whose id equals editorId, and never on the
        // editor's own comment.
        if (user == null || !"editor".equals(user.getGrade()) || user.getId() != editorId || comment.isMyComment()) {
            return;
        }
        // Unliking hides the whole badge.
        if (!liked) {
            editorLikeLayout.setVisibility(View.GONE);
            return;
        }
        editorLikeLayout.setVisibility(View.VISIBLE);
        if (user.getImg() != null && !user.getImg().isEmpty()) {
            editorLike.setVisibility(View.VISIBLE);
            editorLikeNone.setVisibility(View.GONE);
            FwGlide.loadImage(context, user.getImg(), editorLike, FwGlide.ImageType.profileImage);
        } else {
            editorLike.setVisibility(View.GONE);
            editorLikeNone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Extras of the comment detail screen.
     */
    public static void setCommentDetailExtras(Intent intent, String type, int contentId, int commentId, int userId, String userName, boolean isReply) {
        intent.putExtra("type", type);
        intent.putExtra("contentId", contentId);
        intent.putExtra("commentId", commentId);
        intent.putExtra("userId", userId);
        // The writer's name goes under "targetUserName" here, but under "userName" for the report
        // screen.
        intent.putExtra("targetUserName", userName);
        intent.putExtra("isReply", isReply);
    }

    /**
     * Opens the report screen for a content or comment of that user.
     */
    public static void openReport(Activity activity, int id, int userId, String userName, String type) {
        Intent intent = new Intent(activity, UIReport.class);
        intent.putExtra("id", id);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
}
