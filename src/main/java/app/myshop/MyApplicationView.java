package app.myshop;

/**
 * The screen that lists the user's applications; the presenter is created with it.
 */
public interface MyApplicationView {
}
