/*
 * The signed-in user's own profile read from JSON: identity, contact, grade, consent and alarm
 * flags, follow counts, device token and auth fields. The constructor defaults every field, so
 * missing keys give "", 0, false or -1. Getters mostly pass fields through, while getDesc, getImg
 * and getGrade map null to "" or "normal". setAgreed is the only mutator. The class is not final,
 * unlike the other models here.
 */
package app.model2;

import app.common.Nullables;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserProfile implements Serializable {
    @JsonProperty("id")
    private int profileId = -1;
    @JsonProperty("email")
    private String email;
    @JsonProperty("name")
    private String name;
    @JsonProperty("img")
    private String img;
    /**
     * The desc field is bound to the JSON key "bio".
     */
    @JsonProperty("bio")
    private String desc;
    @JsonProperty("statusId")
    private int statusId;
    @JsonProperty("phone")
    private String phone;
    @JsonProperty("grade")
    private String grade;
    @JsonProperty("blockDate")
    private String blockDate;
    @JsonProperty("isAgreed")
    private boolean isAgreed;
    @JsonProperty("isNewAlarm")
    private boolean isNewAlarm;
    @JsonProperty("messageId")
    private int messageId;
    @JsonProperty("isPriceOpen")
    private boolean isPriceOpen;
    @JsonProperty("userFollowCount")
    private int userFollowCount;
    @JsonProperty("userFollowingCount")
    private int userFollowingCount;
    @JsonProperty("brandFollowCount")
    private int brandFollowCount;

    @JsonProperty("deviceToken")
    private String deviceToken;
    @JsonProperty("authCount")
    private int authCount;
    @JsonProperty("authDate")
    private String authDate;

    /**
     * Jackson calls this before reading keys, so only keys sent explicitly as null can leave these
     * fields null.
     */
    public UserProfile(){
        statusId = 0;
        phone = "";
        grade = "";
        blockDate = "";
        isAgreed = false;
        isNewAlarm = false;
        messageId = 0;
        isPriceOpen = false;
        userFollowCount = 0;
        userFollowingCount = 0;
        brandFollowCount = 0;
        deviceToken = "";
        authDate = "";
        authCount = 0;

        profileId = -1;
        email = "";
        name = "";
        img = "";
        desc = "";
    }

    public String getBlockDate() {
        return blockDate;
    }

    public int getBrandFollowCount() {
        return brandFollowCount;
    }

    /**
     * Returns "" for null.
     */
    public String getDesc() {
        return desc != null? desc:"";
    }
    public String getEmail() {
        return email;
    }

    /**
     * Only null maps to "normal". The constructor's empty grade stays "", unlike
     * NewsDetail.getGrade, which also replaces an empty value.
     */
    public String getGrade() {
        if(grade == null){
            return "normal";
        }

        return grade;
    }

    public int getId() {
        return profileId;
    }

    public String getImg() {
        return Nullables.helper.stringOrEmpty(img);
    }

    public int getMessageId() {
        return messageId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatusId() {
        return statusId;
    }

    public int getUserFollowCount() {
        return userFollowCount;
    }

    public int getUserFollowingCount() {
        return userFollowingCount;
    }

    public boolean isAgreed() {
        return isAgreed;
    }

    public boolean isNewAlarm() {
        return isNewAlarm;
    }
    public boolean isPriceOpen() {
        return isPriceOpen;
    }

    public void setAgreed(boolean agreed) {
        isAgreed = agreed;
    }

    /**
     * A certified phone number is what the other screens check before writing; an account with
     * one counts as verified.
     */
    public boolean isVerified() {
        // Any non-empty phone string counts and no format is checked, so the constructor's ""
        // gives false.
        return phone != null && !phone.isEmpty();
    }

    /**
     * Whether alarms came in since the user last opened the list: my page shows its new-alarm dot
     * (ll_new_alarm beside the bell) for it. The restricted member is statusId 3 (getStatusId).
     */
    public boolean isLimited() {
        // Returns the same flag as isNewAlarm; statusId is not consulted.
        return isNewAlarm;
    }

    /**
     * Prints every field, including email, phone and deviceToken.
     */
    @Override
    public String toString(){
        return "Profile{" +
                "id=" + profileId +
                ", email='" + email + '\'' +
                ", name='" + name + '\'' +
                ", img='" + img + '\'' +
                ", desc='" + desc + '\'' +
                ", statusId=" + statusId +
                ", phone='" + phone + '\'' +
                ", grade='" + grade + '\'' +
                ", blockDate='" + blockDate + '\'' +
                ", isAgreed=" + isAgreed +
                ", isNewAlarm=" + isNewAlarm +
                ", messageId='" + messageId +
                ", isPriceOpen='" + isPriceOpen +
                ", userFollowCount='" + userFollowCount +
                ", userFollowingCount='" + userFollowingCount +
                ", brandFollowCount='" + brandFollowCount +
                ", deviceToken='" + deviceToken + '\'' +
                ", authDate='" + authDate + '\'' +
                ", authCount='" + authCount +
                '}';
    }

}
