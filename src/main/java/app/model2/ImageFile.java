/*
 * Describes one image either as a local file, built from a folder id, an id and a path, or as a
 * remote image built from a URL. Only id and url declare JSON keys, and the alias lets the URL
 * arrive under either url or img. The path, URL and file name have setters, so an instance built
 * from a path can later gain a URL and a file name while keeping its folder and id.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ImageFile implements Serializable   {

    /**
     * Stays -1 unless the three-argument constructor sets it; no JSON key is declared for it.
     */
    private int folderId = -1;
    @JsonProperty("id") private int id = -1;
    private String path = "";

    @JsonProperty("url") @JsonAlias({"url", "img"})
    private String url = "";

    /**
     * Set only through setFileName and read back as getFileName, so the JSON property name differs
     * from the field name.
     */
    private String name = "";


    public ImageFile() {
    }

    public ImageFile(int folderId, int id, String path) {
        this.folderId = folderId;
        this.id = id;
        this.path = path;
    }

    public ImageFile(String url) {
        this.url = url;
    }

    public int getFolderId() {
        return this.folderId;
    }

    public int getId() {
        return this.id;
    }

    public String getPath() {
        return this.path;
    }

    public String getUrl() {
        return this.url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The file name the upload endpoint returned; "" until the image is uploaded.
     */
    public String getFileName() {
        return this.name;
    }

    public void setFileName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ImageFile{" +
                "folderId=" + folderId +
                ", id=" + id +
                ", name='" + name +
                ", path='" + path + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

}
