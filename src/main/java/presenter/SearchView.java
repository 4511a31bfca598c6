package presenter;

/**
 * The search start screen. Its presenter fills the recommended brand list through the adapter
 * alone, so the screen itself is not called back.
 */
public interface SearchView {
}
