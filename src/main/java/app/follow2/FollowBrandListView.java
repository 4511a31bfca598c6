package app.follow2;

/**
 * The screen that shows the list of brands a user follows; the presenter is created with it.
 */
public interface FollowBrandListView {
}
