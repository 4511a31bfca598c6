/*
 * Presents the sign-in choice popup over a transparent status bar. The subtitle shows the stored
 * sign-in email, or a prompt string when none is stored. Taps lead to the sign-in screen, to the
 * sign-up screen in sign-in mode, or to password recovery. Every route to the sign-in screen goes
 * through launchActivity, which forwards the incoming "viewType" extra and closes the popup, and
 * finish swaps in the stay animation.
 */
package com.fw.ssoldot.view.sign;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import ui.base.BaseKeyboardActivity;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import java.util.Objects;

import app.constants.PreferenceKey;

import app.databinding.SignInPopupBinding;

import app.common.ThrottledClickListener;

import app.core.PrefStore;

public final class UINewSignInPopup extends BaseKeyboardActivity {
    private static final String VIEW_TYPE = "viewType";

    /**
     * Set once in onCreate; getBinding throws a NullPointerException if it is read before
     * inflation.
     */
    private SignInPopupBinding binding;

    private String email = "";
    /**
     * Copied from the launching intent's "viewType" extra and passed unchanged to the sign-in
     * screen; an absent or empty extra becomes "".
     */
    private String viewType = "";


    private SignInPopupBinding getBinding() {
        return Objects.requireNonNull(binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Lets the layout draw under the now-transparent status bar and requests dark status-bar
        // icons.
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        binding = SignInPopupBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());

        getBinding().divider.setOnClickListener(view -> onCloseClick());
        email = PrefStore.getInstance()
            .getStringOr(PreferenceKey.AUTH_EMAIL, "");
        String extraViewType = getIntent().getStringExtra(VIEW_TYPE);
        viewType =
            extraViewType != null && extraViewType.length() != 0 ? getIntent().getStringExtra(VIEW_TYPE) : "";
        // A saved email is shown in the darker colour; with none, the subtitle falls back to the
        // "sign_in_email" string in gray, both looked up by resource name.
        if (!email.equals("")) {
            getBinding().subtitle.setText(email);
            getBinding().subtitle.setTextColor(
                Utils.getColorResId(
                    this,
                    "limited_dark"
                )
            );
        } else {
            getBinding().subtitle.setText(Utils.getStringByName(this, "sign_in_email"));
            getBinding().subtitle.setTextColor(
                Utils.getColorResId(
                    this,
                    "limited_dark_gray"
                )
            );
        }
        getBinding().subtitle.setOnClickListener(view -> onSignInClick());
        getBinding().message.setOnClickListener(view -> onSignInTextClick());
        getBinding().signInButton
            .setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    launchActivity(UINewSignIn.class);
                }
            });
        // Opens the sign-up screen with "isSignUp" false and closes this popup, so back does not
        // return here.
        getBinding().contentLayout.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                Intent intent = new Intent(UINewSignInPopup.this, UINewSignUp.class);
                intent.putExtra("isSignUp", false);
                startActivity(intent);
                finish();
            }
        });

        // Unlike the other routes, this keeps the popup open underneath the recovery screen.
        getBinding().title.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                Intent intent = new Intent(UINewSignInPopup.this, UIFindPassword.class);
                startActivity(intent);
            }
        });
    }

    private void onCloseClick() {
        finish();
    }

    private void onSignInClick() {
        launchActivity(UINewSignIn.class);
    }

    private void onSignInTextClick() {
        launchActivity(UINewSignIn.class);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the closing transition uses the stay animation for both enter
        // and exit.
        overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim);
    }


    /**
     * Each caller passes the sign-in screen class, and the popup is closed right after that screen
     * is started.
     */
    private void launchActivity(Class<UINewSignIn> classType) {
        Intent intent = new Intent(this, classType);
        intent.putExtra("isSignIn", true);
        intent.putExtra(VIEW_TYPE, viewType);
        startActivity(intent);
        finish();
    }
}
