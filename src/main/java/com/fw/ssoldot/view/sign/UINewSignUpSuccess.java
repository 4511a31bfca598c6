/*
 * Shows a sign-up completion screen whose only behaviour is closing itself, from either the top
 * image or the button.
 */
package com.fw.ssoldot.view.sign;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.databinding.SignUpSuccessBinding;

public final class UINewSignUpSuccess extends AppCompatActivity {
    /**
     * Inflated in onCreate before the listeners are set; getBinding throws a NullPointerException
     * while it is null.
     */
    private SignUpSuccessBinding binding;

    private SignUpSuccessBinding getBinding() {
        return Objects.requireNonNull(binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignUpSuccessBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());

        getBinding().topImage.setOnClickListener(view -> onCloseClick());
        getBinding().button.setOnClickListener(view -> onDoneClick());
    }

    private void onCloseClick() {
        finish();
    }

    private void onDoneClick() {
        finish();
    }
}
