package app.adapter4;

/**
 * View side of the brand talk list adapter handed to the board presenter.
 */
public interface TalkAdapterView {
}
