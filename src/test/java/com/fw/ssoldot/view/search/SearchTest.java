package com.fw.ssoldot.view.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.SearchHistory;
import stub.backend.BackendServer;

/** Search by keyword: the word typed on the search screen opens the results, which hold only what matches. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    @Test
    public void aKeywordSearchShowsTheMatchingNewsAndIsRemembered() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.et_text);
        input.setText("Samba");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        SearchDetailActivity results = AppHost.follow(search, SearchDetailActivity.class);
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(results).contains("Samba OG 재입고")));
        List<String> texts = AppHost.visibleTexts(results);
        assertFalse(texts.toString(), texts.contains("Air Max 1 발매"));
        assertFalse(texts.toString(), texts.contains("990v6 발매 루머"));
        assertTrue(AppHost.idleUntil(() -> SearchHistory.getSearchWords(search).contains("Samba")));
    }
}
