/*
 * Watches the search field. Every edit turns the toolbar's back-press handling on when the field
 * has text and off when it is empty. While the brand page (pager index 1) is showing, each change
 * also sends the field's whole current text as a BRAND_SEARCH_WORD local broadcast.
 */
package com.fw.ssoldot.view.search;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.constants.ItemAction;
import app.databinding.ActivitySearchDetailBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    final ActivitySearchDetailBinding binding;
    final SearchDetailActivity activity;

    SearchTextWatcher(ActivitySearchDetailBinding activitySearchDetailBinding, SearchDetailActivity searchDetailActivity) {
        binding = activitySearchDetailBinding;
        activity = searchDetailActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        binding.toolbar.setBackPressEnabled(!(s.length() == 0));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The broadcast carries the field's full text rather than the changed span, so typing "ab"
        // sends "a" and then "ab"; on the other pages nothing is sent.
        binding.toolbar.setBackPressEnabled(!(s == null || s.length() == 0));
        if (binding.pager.getCurrentItem() == 1) {
            Intent intent = new Intent(ItemAction.BRAND_SEARCH_WORD.name());
            intent.putExtra("searchWord", String.valueOf(binding.toolbar.inputText.getText()));
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        }
    }
}
