/*
 * Builds themed AlertDialogs through static factories and chainable add methods that wrap each
 * button or item click so that an optional ResultCallback receives the outcome. The constructor
 * sets the title and message only when they are non-empty and records whether a message exists.
 * Adding an item list lets a touch outside the dialog cancel it. showDialog and create both build
 * through the superclass, apply the outside-touch flag and restyle the message, so the add calls
 * must come before either of them.
 */
package app.common;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import app.analytics.ResultCallback;

public class AppDialogBuilder extends androidx.appcompat.app.AlertDialog.Builder {

    /**
     * Label for the neutral button added by addCancelListener and addDefaultCancel, read from
     * resources once at construction.
     */
    private String cancelText;
    /**
     * True only when a non-empty message was given; it turns on the 14dp message text and extra
     * line spacing at build time.
     */
    private boolean hasSmallMessage = false;
    /**
     * Passed to setCanceledOnTouchOutside at build time; stays false unless an item list is added.
     */
    private boolean cancelOnTouchOutside = false;

    private AppDialogBuilder(Context context, String title, String message) {
        super(context, Utils.getStyleId(context, "AlertDialogTheme"));
        this.cancelText = Utils.getStringById(context, R.string.dialog_cancel);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            setMessage(message);
            this.hasSmallMessage = true;
        }
    }

    public static AppDialogBuilder createDialog(Context context) {
        // Empty strings fail both isEmpty checks, so this dialog gets neither a title nor a
        // message.
        return new AppDialogBuilder(context, "", "");
    }

    public static AppDialogBuilder createDialogWithTitle(Context context, String title) {
        return new AppDialogBuilder(context, title, "");
    }

    public static AppDialogBuilder createDialogWithMessage(Context context, String title, String message) {
        return new AppDialogBuilder(context, title, message);
    }

    private static void onItemSelected(ResultCallback<Integer> callback, DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onResult(which);
        }
    }

    private static void onItemsSelected(ResultCallback<Integer> callback, DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onResult(which);
        }
    }

    /**
     * The positive, negative, neutral and cancel handlers all report true, so a callback learns
     * which button was pressed only from the add method that registered it.
     */
    private static void onPositiveClicked(ResultCallback<Boolean> callback, DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onResult(true);
        }
    }

    private static void onNegativeClicked(ResultCallback<Boolean> callback, DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onResult(true);
        }
    }

    private static void onNeutralClicked(ResultCallback<Boolean> callback, DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onResult(true);
        }
    }

    private static void onCancelClicked(ResultCallback<Boolean> callback, DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onResult(true);
        }
    }

    /**
     * setItems with an int reads the item list from the array resource with that id, and a tap
     * reports the tapped index. It also lets a touch outside the dialog cancel it.
     */
    public AppDialogBuilder addSingleChoice(int selectedIndex, ResultCallback<Integer> callback) {
        setItems(
            selectedIndex,
            (dialog, which) -> onItemSelected(callback, dialog, which)
        );
        this.cancelOnTouchOutside = true;
        return this;
    }

    /**
     * A tap reports the index into items; for example, tapping the second entry passes 1.
     */
    public AppDialogBuilder addItemChoices(String[] items, ResultCallback<Integer> callback) {
        setItems(
                items,
                (dialog, which) -> onItemsSelected(callback, dialog, which)
        );
        this.cancelOnTouchOutside = true;
        return this;
    }

    public AppDialogBuilder addPositive(String text, ResultCallback<Boolean> resultCallback) {
        setPositiveButton(
            text,
            (dialog, which) -> onPositiveClicked(resultCallback, dialog, which)
        );
        return this;
    }

    /**
     * Adds a neutral button labelled with the resource cancel text whose click notifies no one.
     */
    public AppDialogBuilder addDefaultCancel() {
        return addCancelListener(null);
    }

    public AppDialogBuilder addNeutral(String text, ResultCallback<Boolean> callback) {
        setNeutralButton(
            text,
            (dialog, which) -> onNeutralClicked(callback, dialog, which)
        );
        return this;
    }

    /**
     * Uses the neutral slot, so this method and addNeutral replace each other and the label and
     * handler of the last call win.
     */
    public AppDialogBuilder addCancelListener(ResultCallback<Boolean> callback) {
        setNeutralButton(
            this.cancelText,
            (dialog, which) -> onNegativeClicked(callback, dialog, which)
        );
        return this;
    }

    public AppDialogBuilder addCancel(String text) {
        return addCancelWithListener(text, null);
    }

    /**
     * Negative button; with a null callback the click just closes the dialog without any notice.
     */
    public AppDialogBuilder addCancelWithListener(String text, ResultCallback<Boolean> callback) {
        setNegativeButton(
            text,
            (dialog, which) -> onCancelClicked(callback, dialog, which)
        );
        return this;
    }

    public AppDialogBuilder setCustomView(View view) {
        super.setView(view);
        return this;
    }

    /**
     * Shows the dialog only when the flag is false.
     */
    public void showUnless(boolean cancel) {
        if (!cancel) {
            showDialog();
        }
    }

    public void showDialog() {
        // super.create builds the plain dialog, and the flag and message styling below repeat the
        // steps of the create override.
        androidx.appcompat.app.AlertDialog dialog = super.create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        if (hasSmallMessage) {
            // If the message view is not found, the styling is skipped. setLineSpacing adds 10px
            // to each line with a multiplier of 1.
            TextView tvMsg = dialog.findViewById(android.R.id.message);
            if (tvMsg != null) {
                tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tvMsg.setLineSpacing(10, 1);
            }
        }
        dialog.show();
    }

    @Override
    public androidx.appcompat.app.AlertDialog create() {
        androidx.appcompat.app.AlertDialog dialog = super.create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        if (hasSmallMessage) {
            TextView tvMsg = dialog.findViewById(android.R.id.message);
            if (tvMsg != null) {
                tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tvMsg.setLineSpacing(10, 1);
            }
        }
        return dialog;
    }
}
