package app.follow2;

/**
 * The screen that shows the list of users who follow a user; the presenter is created with it.
 */
public interface FollowerListView {
}
