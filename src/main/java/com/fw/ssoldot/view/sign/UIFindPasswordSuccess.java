/*
 * Shows the confirmation screen after a password-reset email is requested, filling the message
 * template with the address from the "userEmail" extra; the back and confirm buttons both just
 * close the screen.
 */
package com.fw.ssoldot.view.sign;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fw.ssoldot.R;


public final class UIFindPasswordSuccess extends AppCompatActivity {
    private static final String USER_EMAIL = "userEmail";

    private String email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_find_password_success);

        // A missing or empty extra leaves email as "", so the message still formats, with an empty
        // address in place of the argument.
        String userEmail = getIntent().getStringExtra(USER_EMAIL);
        email = userEmail != null && userEmail.length() != 0 ? getIntent().getStringExtra(
            USER_EMAIL
        ) : "";

        findViewById(R.id.backButton).setOnClickListener(view -> onCloseClick());
        findViewById(R.id.confirmButton).setOnClickListener(view -> onDoneClick());
        ((TextView) findViewById(R.id.sendEmailText)).setText(
            String.format(
                getResources().getString(R.string.find_password_send_email),
                email
            )
        );
    }

    private void onCloseClick() {
        finish();
    }

    private void onDoneClick() {
        finish();
    }
}
