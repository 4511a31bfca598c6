/*
 * Lists the talk rooms of one item through a TalkRoomPresenter and a TalkRoomAdapter; the adapter
 * fills both of the presenter's adapter roles. The adapter also keeps a weak reference to this
 * activity and calls loadTalkRooms near the end of the list to fetch the next page. A full load
 * runs on every resume and on each swipe to refresh. setTalkRooms does not use the list it
 * receives; it only ends the refresh indicator.
 */
package com.fw.ssoldot.view.item;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.lang.ref.WeakReference;
import java.util.List;

import app.adapter.TalkRoomAdapter;
import app.databinding.TalkRoomActivityBinding;
import app.itemdetail.TalkRoomPresenter;
import app.itemdetail.TalkRoomView;
import app.model2.TalkRoom;
import ui.base.BaseKeyboardActivity;

/**
 * The seller's talk rooms for one item (extras itemId, isNew), paged; a room opens its talk.
 */
public final class ItemTalkRoomActivity extends BaseKeyboardActivity implements TalkRoomView {
    private TalkRoomActivityBinding binding;
    private TalkRoomPresenter presenter;
    private TalkRoomAdapter talkRoomAdapter;
    private int itemId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TalkRoomActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This is -1 when the "itemId" extra is missing.
        itemId = getIntent().getIntExtra("itemId", -1);

        talkRoomAdapter = new TalkRoomAdapter();
        talkRoomAdapter.setActivityTalkRoom(new WeakReference<>(this));
        // The room's id and its isNew flag go to the talk detail screen.
        talkRoomAdapter.setOnTalkRoomClickListener(room -> {
            Intent intent = new Intent(this, ItemTalkDetailActivity.class);
            intent.putExtra("roomId", room.getRoomId());
            intent.putExtra("isNew", room.isNew());
            startActivity(intent);
        });
        presenter = new TalkRoomPresenter(this, talkRoomAdapter, talkRoomAdapter);

        binding.actionbarBinding.backButton.setOnClickListener(v -> finish());
        binding.messageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.messageRecyclerView.setAdapter(talkRoomAdapter);
        // A swipe repeats the same first-page load that onResume runs.
        binding.swipeRefreshView.setOnRefreshListener(() -> presenter.load(this, itemId, null));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate also refreshes the rooms after coming back from a
        // talk.
        presenter.load(this, itemId, null);
    }

    /**
     * Called by the adapter near the end of the list: loads the next page.
     */
    public void loadTalkRooms() {
        // Only the item id is passed; the presenter keeps track of the page.
        presenter.loadMore(itemId);
    }

    @Override
    public void setTalkRooms(List<TalkRoom> value) {
        // This clears the spinner after both swipe and resume loads.
        binding.swipeRefreshView.setRefreshing(false);
    }
}
