/*
 * Switches the adapter to the sell tab. It writes 1 into selectedTab first, so OnTabClickListener
 * gets 1 read back from the adapter, and getItemCount switches to two header rows. It then
 * restyles the held TabViewHolder, with the sell tab selected and the normal tab unselected. This
 * class triggers no rebind itself, and the tab listener must be set before the tap.
 */
package app.news;

import android.view.View;

import androidx.annotation.NonNull;

import app.common.ThrottledClickListener;

public final class TabSellClickListener extends ThrottledClickListener {
    final OtherUserProfileAdapter adapter;
    final OtherUserProfileAdapter.TabViewHolder viewHolder;

    TabSellClickListener(OtherUserProfileAdapter otherUserProfileAdapter, OtherUserProfileAdapter.TabViewHolder tabViewHolder) {
        adapter = otherUserProfileAdapter;
        viewHolder = tabViewHolder;
    }

    @Override
    public void onThrottledClick(@NonNull View v) {
        OtherUserProfileAdapter.OnTabClickListener onTabClickListener;
        OtherUserProfileAdapter.setSelectedTab(adapter, 1);
        onTabClickListener = OtherUserProfileAdapter.getOnTabClickListener(adapter);
        onTabClickListener.onTabSelected(OtherUserProfileAdapter.getSelectedTab(adapter));
        OtherUserProfileAdapter.TabViewHolder.updateTabs(viewHolder, OtherUserProfileAdapter.TabViewHolder.getBinding(viewHolder).tvItemSell, OtherUserProfileAdapter.TabViewHolder.getBinding(viewHolder).tvItemNormal,
                OtherUserProfileAdapter.TabViewHolder.getBinding(viewHolder).tvItemNormal);
    }
}
