/*
 * Shows a modal message in an inner Dialog built from the constructor's context, while the
 * AlertDialog itself only supplies getContext() for strings, colors and drawables. Callers first
 * set the listeners and, for the item layout, the direct price, then call one show method. Each
 * show method sets the content view before any findViewById, chooses which title, detail,
 * read-more, single-button and two-button views are visible, binds text and click handlers, and
 * calls show. Every button dismisses the inner dialog, and an OK-type button first calls the OK
 * listener only when its boolean flag is true.
 */
package app.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import app.analytics.ViewIds;

public final class ConfirmDialog extends AlertDialog {
    /**
     * The inner dialog is created once and reused by every show call, so each call replaces its
     * content view and listeners.
     */
    private final Dialog dialog;
    /**
     * Called by the underlined read-more link in showWithReadMore, so it must be set before that
     * link is tapped.
     */
    private ReadMoreClickListener onReadMoreClickListener;
    /**
     * Read only by showItemDialog, and stays 0 until setDirectPrice is called.
     */
    private long directPrice;


    public interface ReadMoreClickListener {
        void onClick();
    }

    public ConfirmDialog(Context context) {
        super(context);
        dialog = new Dialog(context);
    }

    public interface OkClickListener
    {
        void onClick();
    }

    /**
     * Shared by all show methods. When call or okClick is true, it must be set before the OK or
     * check button is tapped, because the click handler calls it directly.
     */
    private OkClickListener okClickListener;

    public void setOkClickListener(OkClickListener okClick)
    {
        okClickListener = okClick;
    }

    public void setOnReadMoreClickListener(ReadMoreClickListener onReadMoreClickListener) {
        this.onReadMoreClickListener = onReadMoreClickListener;
    }

    public void setDirectPrice(long directPrice) {
        this.directPrice = directPrice;
    }

    /**
     * Finishes the single-button layout and expects the caller to have already set the content
     * view and visibilities. It sets the title and detail text, the check button's label and
     * color, the rounded background and the check handler, then shows the dialog. The check button
     * calls the OK listener only when call is true and dismisses in both cases.
     */
    private void bindAndShow(String title, String message, boolean call) {
        ((TextView) dialog.findViewById(ViewIds.tvTitle)).setText(title);
        ((TextView) dialog.findViewById(ViewIds.tvDetail)).setText(message);
        ((TextView) dialog.findViewById(ViewIds.tvCheck)).setText(Utils.getStringById(getContext(), R.string.check));
        ((TextView) dialog.findViewById(ViewIds.tvCheck)).setTextColor(getContext().getResources().getColor(R.color.limited_dark));

        // getWindow can return null, so the background is applied only when a window exists.
        Window window = dialog.getWindow();
        if (window != null)
            window.setBackgroundDrawable(Utils.getDrawableById(getContext(), R.drawable.bg_round_limited_dialog));

        dialog.findViewById(ViewIds.tvCheck).setOnClickListener(v -> {
            if (call) okClickListener.onClick();
            dialog.dismiss();
        });

        dialog.show();
    }

    public void showWithReadMore(String title, String message, boolean call) {
        // Not cancelable, so a back press or a touch outside does not close it; only its own views
        // do.
        dialog.setCancelable(false);
        // Setting the content view inflates the layout afresh, which drops any visibility or
        // handlers left by an earlier show call. It has to come before every findViewById below.
        dialog.setContentView(R.layout.dialog);

        // An empty title shows only the detail, an empty message shows only the title, and
        // otherwise both are shown. For example, title "" with message "Saved" hides the title
        // view. title and message must be non-null for equals.
        if (title.equals("")) {
            dialog.findViewById(ViewIds.tvTitle).setVisibility(View.GONE);
            dialog.findViewById(ViewIds.tvDetail).setVisibility(View.VISIBLE);
        } else if (message.equals("")) {
            dialog.findViewById(ViewIds.tvReadMore).setVisibility(View.GONE);
            dialog.findViewById(ViewIds.tvTitle).setVisibility(View.VISIBLE);
            dialog.findViewById(ViewIds.tvDetail).setVisibility(View.GONE);
        } else {
            dialog.findViewById(ViewIds.tvReadMore).setVisibility(View.GONE);
            dialog.findViewById(ViewIds.tvTitle).setVisibility(View.VISIBLE);
            dialog.findViewById(ViewIds.tvDetail).setVisibility(View.VISIBLE);
        }

        // In this arrangement the single check button takes the place of the two-button row.
        dialog.findViewById(ViewIds.tvCheck).setVisibility(View.VISIBLE);
        dialog.findViewById(ViewIds.layoutButtons).setVisibility(View.GONE);


        ((TextView) dialog.findViewById(ViewIds.tvReadMore)).setPaintFlags(((TextView) dialog.findViewById(ViewIds.tvReadMore)).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The underline comes from OR-ing UNDERLINE_TEXT_FLAG into the link's existing paint flags
        // just above, so its other paint flags are kept.
        dialog.findViewById(ViewIds.tvReadMore).setVisibility(View.VISIBLE);
        // Calls onReadMoreClickListener every time the link is tapped, then dismisses.
        dialog.findViewById(ViewIds.tvReadMore).setOnClickListener(v -> {
            onReadMoreClickListener.onClick();
            dialog.dismiss();
        });


        // Text, the check button and the background are bound last by bindAndShow, which also
        // shows the dialog.
        bindAndShow(title, message, call);

    }

    /**
     * A two-button variant that hides read-more and the check button, shows the OK/cancel row, and
     * binds the text itself instead of going through bindAndShow.
     */
    public void showConfirm(String title, String message, String ok, String cancel, boolean call) {
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        if (title.equals("")) {
            dialog.findViewById(ViewIds.tvTitle).setVisibility(View.GONE);
            dialog.findViewById(ViewIds.tvDetail).setVisibility(View.VISIBLE);
        } else if (message.equals("")) {
            dialog.findViewById(ViewIds.tvTitle).setVisibility(View.VISIBLE);
            dialog.findViewById(ViewIds.tvDetail).setVisibility(View.GONE);
        } else {
            dialog.findViewById(ViewIds.tvTitle).setVisibility(View.VISIBLE);
            dialog.findViewById(ViewIds.tvDetail).setVisibility(View.VISIBLE);
        }

        dialog.findViewById(ViewIds.tvReadMore).setVisibility(View.GONE);

        ((TextView) dialog.findViewById(ViewIds.tvTitle)).setText(title);
        ((TextView) dialog.findViewById(ViewIds.tvDetail)).setText(message);
        dialog.findViewById(ViewIds.tvCheck).setVisibility(View.GONE);

        dialog.findViewById(ViewIds.layoutButtons).setVisibility(View.VISIBLE);
        ((TextView) dialog.findViewById(ViewIds.tvOk)).setText(ok);
        ((TextView) dialog.findViewById(ViewIds.tvCancel)).setText(cancel);
        ((TextView) dialog.findViewById(ViewIds.tvOk)).setTextColor(getContext().getResources().getColor(R.color.limited_dark));
        ((TextView) dialog.findViewById(ViewIds.tvCancel)).setTextColor(getContext().getResources().getColor(R.color.cool_gray));

        Window window = dialog.getWindow();
        if (window != null)
            window.setBackgroundDrawable(Utils.getDrawableById(getContext(), R.drawable.bg_round_limited_dialog));

        // Cancel only dismisses and never calls the OK listener.
        dialog.findViewById(ViewIds.tvCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(ViewIds.tvOk).setOnClickListener(v -> {
            if (call) okClickListener.onClick();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * A single check-button message with no read-more link. It uses the same rule for an empty
     * title or message as the methods above.
     */
    public void showMessage(String title, String message, boolean call) {
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        if (title.equals("")) {
            dialog.findViewById(ViewIds.tvTitle).setVisibility(View.GONE);
            dialog.findViewById(ViewIds.tvDetail).setVisibility(View.VISIBLE);
        } else if (message.equals("")) {
            dialog.findViewById(ViewIds.tvTitle).setVisibility(View.VISIBLE);
            dialog.findViewById(ViewIds.tvDetail).setVisibility(View.GONE);
        } else {
            dialog.findViewById(ViewIds.tvTitle).setVisibility(View.VISIBLE);
            dialog.findViewById(ViewIds.tvDetail).setVisibility(View.VISIBLE);
        }

        dialog.findViewById(ViewIds.tvReadMore).setVisibility(View.GONE);
        dialog.findViewById(ViewIds.tvCheck).setVisibility(View.VISIBLE);
        dialog.findViewById(ViewIds.layoutButtons).setVisibility(View.GONE);

        bindAndShow(title, message, call);
    }

    /**
     * Uses the separate dialog_item layout with its own OK and cancel views, a direct-price line
     * formatted from directPrice, a highlight bar under the detail text, and an optional section
     * that is shown only when showLayout is true. okClick plays the role that call has in the
     * other methods.
     */
    public void showItemDialog(String title, String message, String positive, String negative, boolean okClick, boolean showLayout) {
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_item);

        if (title.equals("")) {
            dialog.findViewById(ViewIds.tvTitle).setVisibility(View.GONE);
            dialog.findViewById(ViewIds.tvDetail).setVisibility(View.VISIBLE);
        } else if (message.equals("")) {
            dialog.findViewById(ViewIds.tvTitle).setVisibility(View.VISIBLE);
            dialog.findViewById(ViewIds.tvDetail).setVisibility(View.GONE);
        } else {
            dialog.findViewById(ViewIds.tvTitle).setVisibility(View.VISIBLE);
            dialog.findViewById(ViewIds.tvDetail).setVisibility(View.VISIBLE);
        }

        ((TextView) dialog.findViewById(ViewIds.tvTitle)).setText(title);
        ((TextView) dialog.findViewById(ViewIds.tvDetail)).setText(message);
        ((TextView) dialog.findViewById(ViewIds.tvDirectPrice)).setText(String.format(Utils.getStringById(getContext(), R.string.item_auction_direct_request_dialog_direct_price), Utils.formatWon(directPrice)));

        // the highlight view below the detail text takes the text's measured width
        dialog.findViewById(ViewIds.tvDetail).measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measuring with an unspecified spec gives the width the detail text asks for with no
        // limit, taken before the dialog is laid out.
        int messageWidth = dialog.findViewById(ViewIds.tvDetail).getMeasuredWidth();

        // The highlight is centered in its RelativeLayout parent. Its WRAP_CONTENT width is
        // replaced by the measured text width, and a height of 13 and a top margin of 11 are
        // passed through Utils.dpToPx.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        lp.width = messageWidth;
        lp.height = Utils.dpToPx(getContext(), 13);
        lp.setMargins(0, Utils.dpToPx(getContext(), 11), 0, 0);
        dialog.findViewById(ViewIds.viewDetailHighlight).setLayoutParams(lp);

        dialog.findViewById(ViewIds.layoutOptional).setVisibility(showLayout ? View.VISIBLE : View.GONE);

        TextView btnOk = dialog.findViewById(ViewIds.tvItemOk);
        btnOk.setText(positive);
        btnOk.setTextColor(btnOk.getContext().getResources().getColor(R.color.limited_dark));
        btnOk.setOnClickListener(v -> {
            if (okClick) okClickListener.onClick();
            dialog.dismiss();
        });

        TextView btnCancel = dialog.findViewById(ViewIds.tvItemCancel);
        btnCancel.setText(negative);
        btnCancel.setTextColor(btnCancel.getContext().getResources().getColor(R.color.cool_gray));
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        // This layout uses a different rounded background drawable from the other show methods.
        Window window = dialog.getWindow();
        if (window != null)
            window.setBackgroundDrawable(Utils.getDrawableById(getContext(), R.drawable.bg_round_white_8));

        dialog.show();
    }

    /**
     * Its body is the same as showConfirm's.
     */
    public void showConfirmWithCancel(String title, String message, String ok, String cancel, boolean call) {
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        if (title.equals("")) {
            dialog.findViewById(ViewIds.tvTitle).setVisibility(View.GONE);
            dialog.findViewById(ViewIds.tvDetail).setVisibility(View.VISIBLE);
        } else if (message.equals("")) {
            dialog.findViewById(ViewIds.tvTitle).setVisibility(View.VISIBLE);
            dialog.findViewById(ViewIds.tvDetail).setVisibility(View.GONE);
        } else {
            dialog.findViewById(ViewIds.tvTitle).setVisibility(View.VISIBLE);
            dialog.findViewById(ViewIds.tvDetail).setVisibility(View.VISIBLE);
        }

        dialog.findViewById(ViewIds.tvReadMore).setVisibility(View.GONE);

        ((TextView) dialog.findViewById(ViewIds.tvTitle)).setText(title);
        ((TextView) dialog.findViewById(ViewIds.tvDetail)).setText(message);
        dialog.findViewById(ViewIds.tvCheck).setVisibility(View.GONE);

        dialog.findViewById(ViewIds.layoutButtons).setVisibility(View.VISIBLE);
        ((TextView) dialog.findViewById(ViewIds.tvOk)).setText(ok);
        ((TextView) dialog.findViewById(ViewIds.tvCancel)).setText(cancel);
        ((TextView) dialog.findViewById(ViewIds.tvOk)).setTextColor(getContext().getResources().getColor(R.color.limited_dark));
        ((TextView) dialog.findViewById(ViewIds.tvCancel)).setTextColor(getContext().getResources().getColor(R.color.cool_gray));

        Window window = dialog.getWindow();
        if (window != null)
            window.setBackgroundDrawable(Utils.getDrawableById(getContext(), R.drawable.bg_round_limited_dialog));

        dialog.findViewById(ViewIds.tvCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(ViewIds.tvOk).setOnClickListener(v -> {
            if (call) okClickListener.onClick();
            dialog.dismiss();
        });

        dialog.show();
    }


}
