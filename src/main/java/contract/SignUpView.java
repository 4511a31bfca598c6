package contract;

import app.model2.SignUpData;

/**
 * The sign-up screen as the presenter sees it: it is told each time the form state changes.
 */
public interface SignUpView {
    /**
     * Gets the full latest form state on each change.
     */
    void onSignUpDataUpdated(SignUpData data);
}
