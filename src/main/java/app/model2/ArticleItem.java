/*
 * Maps one article card from JSON with Jackson; unknown keys are skipped, and absent keys keep the
 * field defaults.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import app.common.Nullables;

/**
 * One related editor article under a syvevio detail (SYVEVIO_MORE_LIST), shown as a card in
 * comp.ListMore.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ArticleItem implements Serializable {
    /**
     * Stays -1 when the JSON carries no id key.
     */
    @JsonProperty("id")
    private int id = -1;
    @JsonProperty("title")
    private String title = "";
    @JsonProperty("subtitle")
    private String subtitle = "";
    /**
     * The server key mainImg is read into imageUrl, so a rename here must keep the annotation.
     */
    @JsonProperty("mainImg")
    private String imageUrl = "";

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return Nullables.helper.stringOrEmpty(this.title);
    }

    public final String getSubtitle() {
        return Nullables.helper.stringOrEmpty(this.subtitle);
    }

    public final String getImageUrl() {
        return Nullables.helper.stringOrEmpty(this.imageUrl);
    }
}
