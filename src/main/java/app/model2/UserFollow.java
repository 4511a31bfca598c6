/*
 * Pairs a followed user's profile with a record id and a follow flag read from JSON. toggleFollow
 * flips the flag in place.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class UserFollow {
    @JsonProperty("id")
    private int         id;
    @JsonProperty("isFollow")
    private boolean     isFollow;
    /**
     * Starts as an empty UserProfile, so getUser returns non-null when the JSON has no user key.
     * Unlike Bookmark.getUser, the getter does no null substitution of its own.
     */
    @JsonProperty("user")
    private UserProfile user = new UserProfile();

    public final void toggleFollow() {
        this.isFollow = !this.isFollow;
    }

    public final int getId() {
        return this.id;
    }

    public final boolean isFollow() {
        return this.isFollow;
    }

    public final UserProfile getUser() {
        return this.user;
    }

    @Override
    public String toString() {
        UserProfile user = this.user;
        return "UserFollow{id=" + this.id + ", user='" + user + "', isFollow=" + this.isFollow + "}";
    }
}
