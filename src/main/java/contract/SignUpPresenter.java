package contract;

import app.model2.SignUpData;

/**
 * Receives every new form state of the sign-up screen.
 */
public interface SignUpPresenter {
    /**
     * Always given the whole form state, never a single field.
     */
    void onDataChanged(SignUpData data);
}
