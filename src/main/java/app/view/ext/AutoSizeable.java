package app.view.ext;

import carbon.widget.b_2;

/**
 * Interface definition for views that are supporting auto-sizable text.
 *
 * <p>This interface defines methods to configure the text size behavior of a view,
 * including the auto-size setting, minimum and maximum text sizes, and
 * the granularity of auto-size changes.
 */
public interface AutoSizeable {

    /**
     * Sets how the text is auto-sized.
     *
     * @param autoSizeText the auto-size setting to use.
     */
    void setAutoSizeText(b_2 autoSizeText);

    /**
     * Sets the minimum text size for text when the text is auto-sized.
     *
     * @param minTextSize the minimum text size to apply when auto-sizing text.
     */
    void setMinTextSize(float minTextSize);

    /**
     * Sets the maximum text size for text when the text is auto-sized.
     *
     * @param maxTextSize the maximum text size to apply when auto-sizing text.
     */
    void setMaxTextSize(float maxTextSize);

    /**
     * Sets the size granularity for text when the text is auto-sized.
     *
     * @param granularity the auto-size granularity for text size.
     */
    void setAutoSizeStepGranularity(float granularity);
}
