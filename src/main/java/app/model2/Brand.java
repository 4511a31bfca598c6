/*
 * Brand model filled either by Jackson from the annotated fields or by hand from a JsonNode or a
 * model.Brand. Each constructor gives every string field a starting value, so these start empty
 * rather than null. Follow state is kept in two flags, followed and following, and each toggle
 * adjusts the shared followCount, so that counter moves with whichever flag is flipped. After
 * loading, only pending, the follow flags, id, name and logoUrl have mutators; the remaining
 * fields have no setter.
 */
package app.model2;

import app.common.JsonHelper;
import app.common.Nullables;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fw.ssoldot.utils.Utils;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Brand implements Serializable {
	/**
	 * pending carries no JSON name; it changes only through setPending.
	 */
	private boolean pending;
	@JsonProperty("isEnableNotice") private boolean enableNotice;

	@JsonProperty("desc") private String description;
	@JsonProperty("img")  private String imageUrl;

	@JsonProperty("id")          private int id;
	@JsonProperty("followCount") private int followCount;
	/**
	 * "follow" and "isFollow" bind to separate flags, and toggleFollowed and toggleFollowing each
	 * update followCount on their own.
	 */
	@JsonProperty("follow")      private boolean followed;
	@JsonProperty("isFollow")    private boolean following;
	@JsonProperty("logo")        private String logoUrl;
	@JsonProperty("name")        private String name;
	@JsonProperty("type")        private String type;
	@JsonProperty("krName")      private String koreanName;
	@JsonProperty("url")         private String url;
	@JsonProperty("logoDim")     private String dimLogoUrl;
	/**
	 * Jackson starts from the no-arg constructor, which sets the current time, and a "new" value
	 * in the JSON then replaces it.
	 */
	@JsonProperty("new")         private Date newDate;
	@JsonProperty("editorDetail") private String editorDetail;
	@JsonProperty("editorId")    private int editorId;

	// Constructors
	public Brand() {
		id = -1;
		name = "";
		koreanName = "";
		logoUrl = "";
		type = "";
		followed = false;
		following = false;
		newDate = new Date();
		followCount = 0;
		dimLogoUrl = "";
		editorId = 0;
		editorDetail = "";
		url = "";
		enableNotice = false;
		description = "";
		imageUrl = "";
	}

	/**
	 * Reads only id, name, logo, type, isFollow and followCount from the node; both follow flags
	 * take the same isFollow value, and the other fields get the same defaults as the no-arg
	 * constructor.
	 */
	public Brand(JsonNode json) {
		id         = JsonHelper.getInt     (json, "id");
		name       = JsonHelper.getString  (json, "name");
		koreanName = "";
		logoUrl    = JsonHelper.getString  (json, "logo");
		type       = JsonHelper.getString  (json, "type");
		followed   = JsonHelper.getBoolean (json, "isFollow");
		following  = JsonHelper.getBoolean (json, "isFollow");
		newDate = new Date();
		followCount = JsonHelper.getInt    (json, "followCount");
		dimLogoUrl = "";
		editorId = 0;
		editorDetail = "";
		url = "";
		enableNotice = false;
		description = "";
		imageUrl = "";
	}

	/**
	 * followed takes brand.isFollowing() while following is forced to false; getType() is
	 * converted with toString, so it must be non-null here. newDate is not assigned in this
	 * constructor, so it stays null, unlike in the other two.
	 */
	public Brand(model.Brand brand) {
		id         = brand.getId();
		name       = brand.getName();
		koreanName = "";
		logoUrl    = brand.getLogo();
		type       = brand.getType().toString();
		followed   = brand.isFollowing();
		following  = false;
		followCount = brand.getFollowCount();
		dimLogoUrl = brand.getDimLogo();
		editorId = 0;
		editorDetail = "";
		url = "";
		enableNotice = false;
		description = "";
		imageUrl = "";
	}

	// Accessors
	public String getDescription() {
		// description, imageUrl, koreanName and url are returned through
		// Nullables.helper.stringOrEmpty, while the other string getters return their field as is.
		return Nullables.helper.stringOrEmpty(description);
	}

	public String getDimLogoUrl() {
		return dimLogoUrl;
	}

	public String editorDetail() {
		return editorDetail;
	}

	public int getEditorId() {
		return editorId;
	}

	public int getFollowCount() {
		return followCount;
	}

	public String getFollowCountText() {
		return Utils.formatCountPlus(followCount);
	}

	public int getId() {
		return id;
	}

	public String getImageUrl() {
		return Nullables.helper.stringOrEmpty(imageUrl);
	}

	public boolean enableNotice() {
		return enableNotice;
	}

	public boolean isFollowing() {
		return following;
	}

	public String getKoreanName() {
		return Nullables.helper.stringOrEmpty(koreanName);
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public String getName() {
		return name;
	}

	public Date getNewDate() {
		return newDate;
	}

	public String getUrl() {
		return Nullables.helper.stringOrEmpty(url);
	}

	public boolean isFollowed() {
		return followed;
	}

	public void setPending(boolean pending) {
		this.pending = pending;
	}

	public boolean pending() {
		return pending;
	}

	// Mutators
	public void setFollowed(boolean followed) {
		this.followed = followed;
	}

	public void updateId(int id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return "Brand" +
			"{id=" + id +
			", type='" + type + '\'' +
			", name='" + name + '\'' +
			", logo='" + logoUrl + '\'' +
			", dimLogo='" + dimLogoUrl + '\'' +
			", followCount=" + followCount +
			", follow=" + followed +
			", isFollow=" + following +
			", newDate='" + newDate + '\'' +
			", editorDetail='" + editorDetail + '\'' +
			", editorId=" + editorId +
			", url='" + url + '\'' +
			", isEnableNotice=" + enableNotice +
			", desc='" + description + '\'' +
			", img='" + imageUrl + '\'' +
			'}';
	}

	public void updateLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void toggleFollowed() {
		// Flipping to true adds one and flipping to false subtracts one, e.g. unfollowed with a
		// count of 10 becomes followed with 11; nothing stops the count going from 0 to -1.
		followed = ! followed;
		followCount += (followed ? 1 : -1);
	}

	public void toggleFollowing() {
		following = ! following;
		// Same counting rule as toggleFollowed, but driven by the following flag.
		followCount += (following ? 1 : -1);
	}
}
