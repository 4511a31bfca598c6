package app.adapter4;

/**
 * The brand board list shown beside the talk list; the board presenter is created with it.
 */
public interface BoardAdapterView {
}
