/*
 * Handles a tap on the profile row's brand button, for a click that its ThrottledClickListener
 * base passes to onThrottledClick. It first logs CLK_MYPAGE_BRANDFOLLOWING with the profile id
 * through FirebaseTracker. It then sends the id, the nickname and the type "brand" to the
 * adapter's follow-list listener. That listener is read from the adapter at click time, so one
 * registered after construction is still used, but it must be set by then.
 */
package app.news;

import android.view.View;

import androidx.annotation.NonNull;

import app.model2.NewsDetail;

import app.analytics.FirebaseTracker;

import app.common.ThrottledClickListener;

public final class BrandFollowingClickListener extends ThrottledClickListener {
    final OtherUserProfileAdapter adapter;
    final NewsDetail userProfile;

    BrandFollowingClickListener(NewsDetail userProfileVo, OtherUserProfileAdapter otherUserProfileAdapter) {
        this.userProfile = userProfileVo;
        this.adapter = otherUserProfileAdapter;
    }

    @Override
    public void onThrottledClick(@NonNull View v) {
        OtherUserProfileAdapter.OnUserFollowListClickListener onUserFollowListClickListener;
        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_MYPAGE_BRANDFOLLOWING, String.valueOf(userProfile.getId()));
        onUserFollowListClickListener = OtherUserProfileAdapter.getOnUserFollowListClickListener(adapter);
        onUserFollowListClickListener.onUserFollowListClick(userProfile.getId(), userProfile.getNickname(), "brand");
    }
}
