package ui.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fw.fw_module.Callback;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.analytics.ResultCallback;
import app.common.AppDialogBuilder;
import app.core.UserSession;

/**
 * Base of the activities that host navigator fragments. Back handling asks it whether the top
 * fragment is one of the root tags, and otherwise hands back to the registered fw module (the
 * UIController on screen).
 */
public class BaseActivity extends AppCompatActivity {
    protected AppCompatActivity activity = this;
    protected List<String> allowedFragmentTags = new ArrayList<>();
    protected Callback fwModule;

    public void setFwModule(Callback fwModule) {
        this.fwModule = fwModule;
    }

    /**
     * True when the last visible fragment carries one of allowedFragmentTags.
     */
    public boolean isTopFragmentAllowed() {
        // Fragments are listed in the order they were added, so walking from the end finds the top
        // one first.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            // Hidden fragments are skipped; with no visible fragment, or none at all, the result
            // is false.
            if (fragment.isVisible()) {
                // Only the topmost visible fragment decides; fragments below it are never checked.
                return allowedFragmentTags.contains(fragment.getTag());
            }
        }
        return false;
    }

    /**
     * Shows the server's message for a failed request with a retry button; retry reports whether a
     * user is signed in.
     */
    public void handleFailure(int statusCode, ResultCallback<Boolean> retry, String message) {
        // The retry label sits on the cancel button and the dismiss label on the positive one. The
        // retry callback reads hasCurrentUser when the button is tapped, not when the dialog is
        // built.
        AppDialogBuilder.createDialogWithMessage(this, Utils.getStringById(this, R.string.error_retry_title), message)
                .addCancelWithListener(Utils.getStringById(this, R.string.error_retry_btn), ret -> retry.onResult(UserSession.getInstance().hasCurrentUser()))
                .addPositive(Utils.getStringById(this, R.string.dialog_cancel), null)
                .showDialog();
    }
}
