/*
 * Handles a tap on the profile row's follower-list button, for a click that its
 * ThrottledClickListener base passes to onThrottledClick. It logs CLK_MYPAGE_FOLLOWER with the
 * profile id through FirebaseTracker first. It then sends the id, the nickname and the type
 * "follower" to the adapter's follow-list listener. That listener is read from the adapter at
 * click time, so it must be registered before the first tap.
 */
package app.news;

import android.view.View;

import androidx.annotation.NonNull;

import app.model2.NewsDetail;

import app.analytics.FirebaseTracker;

import app.common.ThrottledClickListener;

public final class FollowerListClickListener extends ThrottledClickListener {
    final OtherUserProfileAdapter adapter;
    final NewsDetail userProfile;

    FollowerListClickListener(NewsDetail userProfileVo, OtherUserProfileAdapter otherUserProfileAdapter) {
        this.userProfile = userProfileVo;
        this.adapter = otherUserProfileAdapter;
    }

    @Override
    public void onThrottledClick(@NonNull View v) {
        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_MYPAGE_FOLLOWER, String.valueOf(this.userProfile.getId()));
        OtherUserProfileAdapter.OnUserFollowListClickListener onUserFollowListClickListener;
        onUserFollowListClickListener = OtherUserProfileAdapter.getOnUserFollowListClickListener(this.adapter);
        onUserFollowListClickListener.onUserFollowListClick(this.userProfile.getId(), this.userProfile.getNickname(), "follower");
    }
}
