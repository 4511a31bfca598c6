package app.itemdetail;

import java.util.List;

import app.model2.TalkRoom;

/**
 * Receives talk rooms after blocked users are filtered out.
 */
public interface TalkRoomView {
    void setTalkRooms(List<TalkRoom> value);
}
