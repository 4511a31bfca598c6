/*
 * Shows a user's follower, following and brand-following lists as three tabs of a view pager, with
 * tab titles built from the counts passed in the launching intent. onCreate reads the intent
 * extras, registers a local receiver for "user-follow-list" and builds the pager and tabs through
 * setupViews. Each onResume checks the shared SearchHistory. If it is waiting, the screen
 * refreshes its pages and broadcasts a reload to "user-profile". It then rewrites the tab titles.
 * finish returns the launching intent as the result and pops this activity from SearchHistory when
 * it is the last entry. onDestroy unregisters the receiver.
 */
package com.fw.ssoldot.view.userFollow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analytics.FirebaseTracker;
import ui.base.BaseKeyboardActivity;
import app.common.SearchHistory;
import app.databinding.UserFollowListBinding;
import app.follow.FollowPagerAdapter;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

// 팔로워/팔로잉/브랜드팔로잉 탭 목록
// 전달값 : userId, userName, type(follower / following / brand), followerCount, followingCount, brandCount
public final class UIUserFollowList extends BaseKeyboardActivity {

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }


    private UserFollowListBinding binding;
    private FollowPagerAdapter vpAdapter;

    /**
     * Stays -1 when the extra is missing; it is passed to the pager adapter and sent as the
     * content id of every tab-click event.
     */
    private int userId = -1; // userId
    private String userName = ""; // 타이틀
    private int followerCount; // 팔로워 수
    private int followingCount; // 팔로잉 수
    private int brandCount; // 브랜드 팔로잉 수

    /**
     * Picks the first tab: "following" gives position 1, "brand" gives 2, and anything else,
     * including this default, gives 0.
     */
    private String type = "follower"; // 탭 종류

    /**
     * Written only in onResume; it is true only on the waiting branch, and that is the value sent
     * as "isReload".
     */
    private boolean needReload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = UserFollowListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // finish later removes this entry, but only while it is still the last one in the list.
        SearchHistory.INSTANCE.addActivity(this); // add current history

        // register receiver
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(reloadReceiver, new IntentFilter("user-follow-list"));

        userId = getIntent().getIntExtra("userId", -1);
        // A null or empty extra falls back to the literal "follower", so the action bar label is
        // never empty.
        userName = TextUtils.isEmpty(getIntent().getStringExtra("userName"))
                ? "follower" : getIntent().getStringExtra("userName");
        type = TextUtils.isEmpty(getIntent().getStringExtra("type"))
                ? "follower" : getIntent().getStringExtra("type");
        followerCount = getIntent().getIntExtra("followerCount", 0);
        followingCount = getIntent().getIntExtra("followingCount", 0);
        brandCount = getIntent().getIntExtra("brandCount", 0);

        setupViews();
    }

    @Override
    protected void onDestroy() {

        // unregister receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadReceiver);

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // track screen view
        FirebaseTracker.getInstance().logScreenView(this, FirebaseTracker.Screen.SC_MYPAGE_FOLLOWER_LIST);

        SearchHistory history = SearchHistory.INSTANCE;

        // vpAdapter is already set here because setupViews runs in onCreate before the first
        // onResume. Clearing the pending and waiting flags afterwards makes the reload happen once
        // per waiting state.
        if (history.isWaiting()) {
            needReload = true;
            Intent intent = new Intent("user-profile");
            intent.putExtra("isReload", needReload);
            LocalBroadcastManager.getInstance(UIUserFollowList.this).sendBroadcast(intent);
            vpAdapter.notifyDataSetChanged();

            history.setPending(false);
            history.resetWaiting();
        } else {
            needReload = false;
        }

        // Runs on every resume, after setupWithViewPager has created the tabs, so the counts are
        // rewritten each time the screen returns.
        updateTabTitles();
    }

    private final BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as false, so only explicit reload broadcasts refresh the
            // pages.
            if (intent.getBooleanExtra("isReload", false))
                vpAdapter.notifyDataSetChanged();
        }
    };

    private void setupViews() {
        // back button
        binding.actionbar.backButton.setOnClickListener(v -> finish());

        binding.actionbar.label.setText(userName);

        // select tab first
        new Handler().postDelayed(() -> {
            TabLayout.Tab t = binding.tabLayout.getTabAt(type.equals("following")
                    ? 1 : type.equals("brand") ? 2 : 0);
            if (t != null) t.select();
        }, 50);

        vpAdapter = new FollowPagerAdapter(getSupportFragmentManager(), this, userId, followerCount, followingCount, brandCount);

        // vp adapter
        binding.viewPager.setAdapter(vpAdapter);
        // With three pages, a limit of 3 keeps every tab's page alive while the user switches
        // tabs.
        binding.viewPager.setOffscreenPageLimit(3);

        // tab layout
        binding.tabLayout.setupWithViewPager(binding.viewPager, true);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to match the tab, so a tab selected in code, such as the delayed
                // initial selection, also changes the page.
                if (tab != null) {
                    int position = tab.getPosition();
                    binding.viewPager.setCurrentItem(position);
                }

                // track
                Integer index = tab == null ? null : tab.getPosition();
                // Position 0 logs the follower event and 1 the following event; position 2, a null
                // tab or any other position logs the brand-following event.
                if (index != null && index == 0)
                    FirebaseTracker.getInstance().logContentEvent(
                            FirebaseTracker.Event.CLK_MYPAGE_FOLLOWER_LIST_NAVIGATIONBAR_FOLLOWER, String.valueOf(userId));
                else if (index != null && index == 1)
                    FirebaseTracker.getInstance().logContentEvent(
                            FirebaseTracker.Event.CLK_MYPAGE_FOLLOWER_LIST_NAVIGATIONBAR_FOLLOWING, String.valueOf(userId));
                else
                    FirebaseTracker.getInstance().logContentEvent(
                            FirebaseTracker.Event.CLK_MYPAGE_FOLLOWER_LIST_NAVIGATIONBAR_BRANDFOLLOWING, String.valueOf(userId));
            }
        });
    }

    @Override
    public void finish() {
        // Sends back the unchanged launching intent with RESULT_OK, so the caller gets its own
        // extras back.
        setResult(RESULT_OK, getIntent());

        super.finish();

        SearchHistory history = SearchHistory.INSTANCE;

        // Compares against the last entry only, so an instance buried deeper in the list is left
        // in place.
        if (history.getActivities() != null && !history.getActivities().isEmpty()
                && Objects.equals(history.getActivities().get(history.getActivities().size() - 1), this))
            history.getActivities().remove(history.getActivities().size() - 1);
    }

    private void updateTabTitles() {
        String fmt = Utils.getStringById(this, R.string.follow_tab_follower_count);
        String follower = String.format(fmt, new Object[]{followerCount});

        fmt = Utils.getStringById(this, R.string.follow_tab_following_count);
        String following = String.format(fmt, new Object[]{followingCount});

        fmt = Utils.getStringById(this, R.string.follow_tab_brand_count);
        String brand = String.format(fmt, new Object[]{brandCount});

        // Tabs are fetched by position 0 to 2 in the same order as the formatted strings; a
        // missing tab is skipped.
        TabLayout.Tab t = binding.tabLayout.getTabAt(0);
        if (t != null) t.setText(makeTabTitle(follower));

        t = binding.tabLayout.getTabAt(1);
        if (t != null) t.setText(makeTabTitle(following));

        t = binding.tabLayout.getTabAt(2);
        if (t != null) t.setText(makeTabTitle(brand));
    }

    /**
     * Bold covers everything except the last three characters. For example, a 10-character title
     * is bold at 0–6 and regular at 7–9. Titles must be at least three characters long, or the
     * bold span's end would be negative.
     */
    private CharSequence makeTabTitle(String title) {
        SpannableString sp = new SpannableString(title);

        // the last three characters keep the regular weight
        sp.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length() - 3, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 15 dp is converted to pixels and applied to the whole title, including the
        // regular-weight tail.
        sp.setSpan(new AbsoluteSizeSpan(Utils.dpToPx(this, 15)),
                0, title.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sp;
    }
}
