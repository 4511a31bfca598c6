/*
 * Click handler for the search toolbar's clear button: on each throttled click it empties the
 * input field's editable text in place, and it does nothing when the field returns no editable.
 */
package com.fw.ssoldot.view.search;

import android.text.Editable;
import android.view.View;

import app.common.ThrottledClickListener;
import app.databinding.ActivitySearchDetailBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ClearTextListener extends ThrottledClickListener {
    final ActivitySearchDetailBinding binding;

    ClearTextListener(ActivitySearchDetailBinding activitySearchDetailBinding) {
        binding = activitySearchDetailBinding;
    }

    @Override
    public void onThrottledClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        Editable text = binding.toolbar.inputText.getText();
        if (text != null) {
            text.clear();
        }
    }
}
