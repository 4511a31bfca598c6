/*
 * Immutable holder for one background image URL, created through the static factory. Both getters
 * return the same stored URL trimmed, so the URL must not be null.
 */
package model;

public class BackgroundImage {
    private final String imageUrl;
    private final String rawImageUrl;

    private BackgroundImage(String url) {
        this.imageUrl = url;
        this.rawImageUrl = url;
    }

    public static BackgroundImage of(String url) {
        return new BackgroundImage(url);
    }

    public String getImageUrl() {
        return this.imageUrl.trim();
    }

    public String getRawImageUrl() {
        return this.rawImageUrl.trim();
    }
}
