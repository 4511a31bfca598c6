/*
 * Another user's public profile read from JSON: name, image, bio, grade, follow counts and whether
 * the viewer follows them. The one mutator, refresh, flips the follow flag without changing any
 * count. getGrade replaces a null or empty grade with "normal" and keeps it.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class NewsDetail implements Serializable {
    /**
     * -1 marks a profile without an id.
     */
    @JsonProperty("id")
    private int profileId = -1;
    @JsonProperty("name")
    private String name;
    @JsonProperty("img")
    private String img;
    @JsonProperty("bio")
    private String bio;
    @JsonProperty("grade")
    private String grade;
    @JsonProperty("blockDate")
    private String blockDate;
    @JsonProperty("isPriceOpen")
    private boolean isPriceOpen;

    @JsonProperty("userFollowCount")
    private int userFollowCount;
    @JsonProperty("userFollowingCount")
    private int userFollowingCount;
    @JsonProperty("brandFollowCount")
    private int brandFollowCount;
    @JsonProperty("isFollow")
    private boolean isFollow;

    /**
     * Only name gets a default. img, bio and grade stay null when absent, and getImageUrl and
     * getDescription pass that null through.
     */
    public NewsDetail(){
        name = "";
    }

    /**
     * Only the follow flag flips; userFollowCount stays as loaded, so counts shown elsewhere do
     * not move.
     */
    public void refresh(){
        isFollow = !isFollow;
    }
    /**
     * Returns the value of the "bio" key.
     */
    public String getDescription() {
        return bio;
    }
    public int getBrandFollowCount(){
        return brandFollowCount;
    }

    /**
     * Both null and empty become "normal", and the result is stored back into grade.
     */
    public String getGrade() {
        if(grade == null || grade.isEmpty()){
            grade = "normal";
        }

        return grade;
    }

    public int getId() {
        return profileId;
    }

    public String getImageUrl() {
        return img;
    }
    public boolean isFollowed() {
        return isFollow;
    }

    public boolean isPriceUnlocked() {
        return isPriceOpen;
    }

    public String getNickname() {
        return name;
    }

    public int getUserFollowCount() {
        return userFollowCount;
    }

    public int getUserFollowingCount() {
        return userFollowingCount;
    }

    @Override
    public String toString(){
        return "OtherUserProfile{" +
                "id=" + profileId +
                ", name='" + name + '\'' +
                ", img='" + img + '\'' +
                ", bio='" + bio + '\'' +
                ", grade='" + grade + '\'' +
                ", blockDate='" + blockDate + '\'' +
                ", isPriceOpen='" + isPriceOpen +
                ", userFollowCount='" + userFollowCount +
                ", userFollowingCount='" + userFollowingCount +
                ", brandFollowCount" + brandFollowCount +
                ", isFollow" + isFollow +

                '}';
    }
}
