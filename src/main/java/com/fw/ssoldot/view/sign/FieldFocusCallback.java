/*
 * When the user taps OK on the sign-up dialog, scrolls the form and then either marks a field with
 * a server-reported error or moves focus to the field that failed local checks.
 * UINewSignUp.notifyValidation builds one instance per message and installs it as the dialog's OK
 * listener, so each tap acts on the field, data and reason captured when that message was raised.
 */
package com.fw.ssoldot.view.sign;

import app.common.ConfirmDialog;
import app.model2.SignUpData;

import kotlin.jvm.internal.Intrinsics;

import signup.SignUpAdapter;

public final class FieldFocusCallback implements ConfirmDialog.OkClickListener {
    /**
     * Adapter positions of the agreement row and of the input row, taken by notifyValidation from
     * the SignUpViewType ordinals.
     */
    final int agreeOrdinal;
    final UINewSignUp activity;
    final String fieldName;
    final boolean showError;
    final SignUpData signUpData;
    final int inputOrdinal;
    final String reason;

    FieldFocusCallback(String fieldName, UINewSignUp activity, int agreeOrdinal, boolean showError, SignUpData signUpData, int inputOrdinal, String reason) {
        this.fieldName = fieldName;
        this.activity = activity;
        this.agreeOrdinal = agreeOrdinal;
        this.showError = showError;
        this.signUpData = signUpData;
        this.inputOrdinal = inputOrdinal;
        this.reason = reason;
    }

    @Override
    public void onClick() {
        // The agreement row is scrolled to directly. Other fields sit in the input row, so the
        // list goes back to the top and the stored offset is reset to 0; with a positive scroll
        // range that gives alpha 0 and tint 255.
        if (Intrinsics.areEqual(this.fieldName, "agree")) {
            UINewSignUp.getBindingOf(this.activity).recyclerView.scrollToPosition(this.agreeOrdinal);
        } else {
            UINewSignUp.getBindingOf(this.activity).recyclerView.scrollToPosition(0);
            UINewSignUp.setScrollOffset(this.activity, 0);
            UINewSignUp owner = this.activity;
            UINewSignUp.applyScrollOffset(owner, UINewSignUp.getScrollOffset(owner));
        }

        boolean shouldShow = this.showError;
        SignUpAdapter adapter = null;
        // showError is true only for server error codes. Email and name each pass their own
        // current value, and any other field falls back to the password.
        if (shouldShow) {
            String field = this.fieldName;
            String message;
            if (Intrinsics.areEqual(field, "email")) {
                SignUpAdapter activityAdapter = UINewSignUp.getAdapter(this.activity);
                if (activityAdapter == null) {
                    // This call throws and never returns, so the adapter call below only runs with
                    // a non-null adapter.
                    Intrinsics.throwUninitializedPropertyAccessException("signUpRvAdapter");
                } else {
                    adapter = activityAdapter;
                }
                message = this.signUpData.getEmail();
            } else if (Intrinsics.areEqual(field, "name")) {
                SignUpAdapter activityAdapter = UINewSignUp.getAdapter(this.activity);
                if (activityAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("signUpRvAdapter");
                } else {
                    adapter = activityAdapter;
                }
                message = this.signUpData.getName();
            } else {
                SignUpAdapter activityAdapter = UINewSignUp.getAdapter(this.activity);
                if (activityAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("signUpRvAdapter");
                } else {
                    adapter = activityAdapter;
                }
                message = this.signUpData.getPassword();
            }
            adapter.showFieldResult(message, this.fieldName, UINewSignUp.getBindingOf(this.activity).recyclerView.findViewHolderForAdapterPosition(this.inputOrdinal), this.reason);
        } else {
            SignUpAdapter activityAdapter = UINewSignUp.getAdapter(this.activity);
            if (activityAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signUpRvAdapter");
            } else {
                adapter = activityAdapter;
            }
            // Local check failures only ask the adapter to focus the named field in the input
            // row's view holder.
            adapter.requestFocusOnField(this.fieldName, UINewSignUp.getBindingOf(this.activity).recyclerView.findViewHolderForAdapterPosition(this.inputOrdinal));
        }
    }
}
