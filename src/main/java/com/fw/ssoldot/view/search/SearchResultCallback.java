/*
 * Completion callback passed to SearchHistory.toggleSearchWord when a keyboard search is
 * submitted. Called with true, it stores the field's text as the activity's search word and
 * broadcasts that word locally along with the tab type of the current pager page. It then hides
 * the keyboard and clears the editor view's focus; called with false, it does nothing.
 */
package com.fw.ssoldot.view.search;

import android.content.Intent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.constants.ItemAction;
import app.databinding.ActivitySearchDetailBinding;

import com.fw.ssoldot.utils.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SearchResultCallback extends Lambda implements Function1 {
    final SearchDetailActivity activity;
    final ActivitySearchDetailBinding binding;
    final TextView view;

    SearchResultCallback(SearchDetailActivity searchDetailActivity, ActivitySearchDetailBinding activitySearchDetailBinding, TextView textView) {
        super(1);
        activity = searchDetailActivity;
        binding = activitySearchDetailBinding;
        view = textView;
    }

    public final void onSearchComplete(boolean success) {
        if (success) {
            SearchDetailActivity.setSearchWord(activity, String.valueOf(binding.toolbar.inputText.getText()));
            // Maps the pager position to a tab type: 1 gives brand, 2 gives syvevio, and any
            // other index falls back to news.
            String tabParam = "news";
            int currentItem = binding.pager.getCurrentItem();
            if (currentItem != 1) {
                if (currentItem == 2) {
                    tabParam = "syvevio";
                }
            } else {
                tabParam = "brand";
            }
            // The action string is the enum constant's name, so receivers must register for
            // ItemAction.NEW_SEARCH_WORD.name().
            Intent intent = new Intent(ItemAction.NEW_SEARCH_WORD.name());
            intent.putExtra("searchWord", SearchDetailActivity.getSearchWord(activity));
            intent.putExtra("tabType", tabParam);
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            Utils.hideActivityKeyboard(activity);
            // Guarded because the TextView comes from the editor-action callback; when it is null,
            // only the focus clear is skipped.
            TextView textView = view;
            if (textView != null) {
                textView.clearFocus();
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxes the argument, so a null would throw, and returns Unit to satisfy the Kotlin
        // function type.
        onSearchComplete(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
