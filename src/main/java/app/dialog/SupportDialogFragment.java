/*
 * Does the same wrapping on the AndroidX DialogFragment and FragmentManager. newInstance keeps the
 * given dialog, minus its own cancel and dismiss listeners, together with an optional cancel
 * listener that onCancel calls. onCreateDialog returns that dialog when one is held.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

/**
 * Wraps a {@link Dialog} for display using the AndroidX {@link DialogFragment} APIs.
 */
public class SupportDialogFragment extends DialogFragment {
    private Dialog dialog = null;
    private DialogInterface.OnCancelListener cancelListener = null;
    private Dialog defaultDialog;

    /** Creates a new instance. */
    public static SupportDialogFragment newInstance(Dialog dialog,
                                                    DialogInterface.OnCancelListener cancelListener) {
        SupportDialogFragment dialogFragment = new SupportDialogFragment();
        // Passing null throws NullPointerException with this message, before any fragment exists
        // to show.
        Dialog nonNullDialog = Objects.requireNonNull(dialog, "Cannot display null dialog");
        // Clearing these leaves cancel handling to the listener passed in, which onCancel invokes.
        nonNullDialog.setOnCancelListener(null);
        nonNullDialog.setOnDismissListener(null);
        dialogFragment.dialog = nonNullDialog;
        // A null listener leaves the field null, so cancelling then triggers nothing.
        if (cancelListener != null) {
            dialogFragment.cancelListener = cancelListener;
        }
        return dialogFragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            // Without a wrapped dialog the fragment shows none and returns an empty placeholder.
            setShowsDialog(false);

            // Built once from getContext, which is null while the fragment is detached; the
            // placeholder is a framework AlertDialog, not an AndroidX one.
            if (defaultDialog == null) {
                Context context = getContext();
                defaultDialog = new AlertDialog.Builder(Objects.requireNonNull(context)).create();
            }
            return defaultDialog;
        }
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
