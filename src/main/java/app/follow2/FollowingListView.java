package app.follow2;

/**
 * The screen that shows the list of users a user follows; the presenter is created with it.
 */
public interface FollowingListView {
}
