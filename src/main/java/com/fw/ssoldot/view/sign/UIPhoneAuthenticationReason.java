/*
 * Shows a static page explaining phone authentication, closed by the back button view or by the
 * system back key.
 */
package com.fw.ssoldot.view.sign;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fw.ssoldot.R;


public final class UIPhoneAuthenticationReason extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_phone_authentication_reason);

        findViewById(R.id.backButton).setOnClickListener(view -> onCloseClick());
    }

    private void onCloseClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
