/*
 * Turns a tap on the profile row's follow button into a follow-state request. At click time it
 * fetches the adapter's OnUserFollowClickListener and passes the captured profile with the
 * negation of its current isFollowed. A followed user therefore yields false, and an unfollowed
 * one yields true.
 */
package app.news;

import android.view.View;

import androidx.annotation.NonNull;

import app.model2.NewsDetail;

import app.common.ThrottledClickListener;

public final class FollowClickListener extends ThrottledClickListener {
    final OtherUserProfileAdapter adapter;
    final NewsDetail userProfile;

    FollowClickListener(OtherUserProfileAdapter otherUserProfileAdapter, NewsDetail userProfileVo) {
        adapter = otherUserProfileAdapter;
        userProfile = userProfileVo;
    }

    @Override
    public void onThrottledClick(@NonNull View v) {
        OtherUserProfileAdapter.OnUserFollowClickListener onUserFollowClickListener;
        onUserFollowClickListener = OtherUserProfileAdapter.getOnUserFollowClickListener(adapter);
        onUserFollowClickListener.onUserFollowClick(userProfile, !userProfile.isFollowed());
    }
}
