/*
 * Switches the adapter to the normal tab. It writes 0 into selectedTab first, so
 * OnTabClickListener gets 0 read back from the adapter, and getItemCount and getItemViewType see
 * the new tab. It then restyles the held TabViewHolder, with the normal tab selected and the sell
 * tab unselected. This class triggers no rebind itself, and the tab listener must be set before
 * the tap.
 */
package app.news;

import android.view.View;

import androidx.annotation.NonNull;

import app.common.ThrottledClickListener;

public final class TabNormalClickListener extends ThrottledClickListener {
    final OtherUserProfileAdapter adapter;
    final OtherUserProfileAdapter.TabViewHolder viewHolder;

    TabNormalClickListener(OtherUserProfileAdapter otherUserProfileAdapter, OtherUserProfileAdapter.TabViewHolder tabViewHolder) {
        adapter = otherUserProfileAdapter;
        viewHolder = tabViewHolder;
    }

    @Override
    public void onThrottledClick(@NonNull View v) {
        OtherUserProfileAdapter.OnTabClickListener onTabClickListener;
        OtherUserProfileAdapter.setSelectedTab(adapter, 0);
        onTabClickListener = OtherUserProfileAdapter.getOnTabClickListener(adapter);
        onTabClickListener.onTabSelected(OtherUserProfileAdapter.getSelectedTab(adapter));
        OtherUserProfileAdapter.TabViewHolder.updateTabs(viewHolder, OtherUserProfileAdapter.TabViewHolder.getBinding(viewHolder).tvItemNormal, OtherUserProfileAdapter.TabViewHolder.getBinding(viewHolder).tvItemSell,
                OtherUserProfileAdapter.TabViewHolder.getBinding(viewHolder).tvItemSell);
    }
}
