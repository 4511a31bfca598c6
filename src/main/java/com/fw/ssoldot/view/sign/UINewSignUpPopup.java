/*
 * Shows the sign-up prompt popup over a transparent status bar. The confirm button opens the
 * sign-up screen with "isSignUp" true and leaves the popup open. Tapping the popup layout opens
 * the sign-in screen and closes the popup, and tapping the divider only closes it. finish applies
 * the stay animation on every exit.
 */
package com.fw.ssoldot.view.sign;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fw.ssoldot.R;

import java.util.Objects;

import app.databinding.UiNewSignUpPopupBinding;

import app.common.ThrottledClickListener;

public final class UINewSignUpPopup extends AppCompatActivity {
    /**
     * Assigned in onCreate before any listener is attached; getBinding throws if it is read
     * earlier.
     */
    private UiNewSignUpPopupBinding binding;

    private UiNewSignUpPopupBinding getBinding() {
        return Objects.requireNonNull(binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = UiNewSignUpPopupBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());

        getBinding().divider.setOnClickListener(view -> onCloseClick());
        getBinding().confirmButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                Intent intent = new Intent(UINewSignUpPopup.this, UINewSignUp.class);
                intent.putExtra("isSignUp", true);
                startActivity(intent);
            }
        });

        getBinding().popupLayout.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                Intent intent = new Intent(UINewSignUpPopup.this, UINewSignIn.class);
                getIntent().putExtra("isSignIn", false);
                startActivity(intent);
                // Closing after the start keeps the popup out of the back stack once the user
                // moves on to sign-in.
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // The stay animation replaces the default close transition on every exit path, including
        // the divider tap.
        overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim);
    }

    private void onCloseClick() {
        finish();
    }
}
