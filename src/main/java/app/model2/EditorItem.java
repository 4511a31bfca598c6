/*
 * Maps one JSON object onto an article id, image URL, title and subtitle, with Jackson writing the
 * private fields directly through @JsonProperty since there are no setters. The text fields start
 * as empty strings, so a missing key reads as "", while an explicit JSON null overwrites the field
 * with null.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown JSON keys are ignored, so extra server fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class EditorItem {
    
    /**
     * Stays 0 when the key is absent from the JSON.
     */
    @JsonProperty("articleId") private int articleId;
    @JsonProperty("imageUrl") private  String imageUrl = "";
    @JsonProperty("title") private     String title = "";
    @JsonProperty("subtitle") private     String subtitle = "";
    
    public final int getArticleId() {
        return articleId;
    }
    
    /**
     * Unlike getSubtitle, this and getTitle return null if the JSON held an explicit null.
     */
    public final String getImageUrl() {
        return imageUrl;
    }
    
    public final String getSubtitle() {
        // A JSON null is replaced by "" in the field itself, so toString prints "" afterwards.
        if(subtitle == null) subtitle = "";
        return subtitle;
    }
    
    public final String getTitle() {
        return title;
    }
    
    @Override
    public String toString() {
        // Labelled "Content", not EditorItem, in log output.
        return "Content{" + "articleId=" + articleId +
                ", imageUrl=" + imageUrl + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subtitle + '\'' +
                '}';
    }
}
