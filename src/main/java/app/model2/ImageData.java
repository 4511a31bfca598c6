/*
 * Maps an image record from JSON, where the URL arrives under the key img and id defaults to -1
 * when absent.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import app.common.Nullables;

/**
 * 画像データ
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ImageData implements Serializable {
    //id
    @JsonProperty("id") private Integer id = -1;

    //url
    @JsonProperty("img") private String img = "";

    /**
     * Passes img through Nullables.helper.stringOrEmpty rather than returning the field, since an
     * explicit JSON null replaces the "" default.
     */
    public final String getImageUrl() {
        return Nullables.helper.stringOrEmpty(this.img);
    }

    @Override
    public String toString() {
        return "ImageData{" +
                "id:=" + id +
                ", img='" + img +
                '}';
    }
}
