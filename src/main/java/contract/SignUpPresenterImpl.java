package contract;

import app.model2.SignUpData;

/**
 * Keeps the latest sign-up form state and hands it back to the view, which rebinds its Next
 * button with it.
 */
public final class SignUpPresenterImpl implements SignUpPresenter {
    private SignUpData data;
    private final SignUpView view;

    public SignUpPresenterImpl(SignUpData data, SignUpView view) {
        this.data = data;
        this.view = view;
    }

    @Override
    public void onDataChanged(SignUpData data) {
        // Stored before the view is told, so the presenter holds what the view shows.
        this.data = data;
        view.onSignUpDataUpdated(data);
    }
}
