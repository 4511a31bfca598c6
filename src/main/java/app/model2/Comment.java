/*
 * Comment model read from JSON, where replies nest as a list of Comment in comments, so one object
 * can hold a whole thread. Next to the JSON fields it keeps local values (commentType, parentId,
 * hidden, deleted, sortOrder, depth) that only setters change. The like flag and likeCount move
 * together through toggleMyLike.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Comment {
	@JsonProperty("id")             private int id;
	@JsonProperty("text")           private String text;
	@JsonProperty("img")            private String imageUrl;
	@JsonProperty("createdAt")      private Date createdAt;
	@JsonProperty("isEdited")       private boolean edited;
	@JsonProperty("commentCount")   private int commentCount;
	@JsonProperty("likeCount")      private int likeCount;
	@JsonProperty("myComment")      private boolean myComment;
	@JsonProperty("myLike")         private boolean myLike;
	@JsonProperty("user")           private UserProfile user;
	@JsonProperty("comments")       private List<Comment> comments;
	@JsonProperty("isRemoved")      private boolean removed;
	@JsonProperty("status")         private String status;
	@JsonProperty("isEditorPick")   private boolean editorPick;
	@JsonProperty("isEditorLike")   private boolean editorLike;
	@JsonProperty("editor")         private UserProfile editor;
	@JsonProperty("editorImgUrl")   private String editorImageUrl;

	/**
	 * These fields have no JSON name; they start at the constructor value or the Java default and
	 * change only through setters.
	 */
	private String commentType;
	private int parentId;
	private boolean hidden;
	private boolean deleted;
	private int sortOrder;
	private int lastChildId;
	private int depth;

	// Constructors
	public Comment() {
		// user and editor are left null, and parentId, depth and lastChildId keep their default 0,
		// while comments starts as an empty list.
		id = -1;
		text = "";
		imageUrl = "";
		createdAt = new Date();
		edited = false;
		commentCount = 0;
		likeCount = 0;
		myLike = false;
		myComment = false;
		comments = new ArrayList<>();
		removed = false;
		status = "";
		editorLike = false;
		editorPick = false;
		editorImageUrl = "";
		commentType = "";
		hidden = false;
		deleted = false;
		sortOrder = 0;
	}

	public void toggleMyLike() {
		// Example: myLike false with likeCount 5 becomes true with 6, and a second call returns to
		// false with 5.
		myLike = ! myLike;
		likeCount += (myLike) ? 1 : -1;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public String getCommentType() {
		return commentType;
	}

	/**
	 * Returns the field itself, so callers that add or remove entries change this comment's
	 * replies.
	 */
	public List<Comment> getComments() {
		return comments;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public UserProfile getEditor() {
		return editor;
	}

	public String getEditorImageUrl() {
		return editorImageUrl;
	}

	public int getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public boolean isEditorLike() {
		return editorLike;
	}

	public boolean isEditorPick() {
		return editorPick;
	}

	/**
	 * isLast returns the hidden flag set by setHidden; no other field feeds it.
	 */
	public boolean isLast() {
		return hidden;
	}

	/**
	 * Reads the local flag from updateDeleted, not the JSON "isRemoved" value held in removed.
	 */
	public boolean deleted() {
		return deleted;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public String getLikeCountText() {
		// Formatting is done by Utils.formatCountPlus on the raw likeCount.
		return Utils.formatCountPlus(likeCount);
	}

	public int getParentId() {
		return parentId;
	}

	public String getStatus() {
		return status;
	}

	public String getText() {
		return text;
	}

	public UserProfile getUser() {
		return user;
	}

	public boolean isMyComment() {
		return myComment;
	}

	public boolean isMyLike() {
		return myLike;
	}

	@Override
	public String toString() {
		// hidden, deleted, sortOrder and depth are left out of this string.
		return "Comment" +
				"{id=" + id +
				", text='" + text + '\'' +
				", img='" + imageUrl + '\'' +
				", created=" + createdAt +
				", edited=" + edited +
				", commentCount=" + commentCount +
				", likeCount=" + likeCount +
				", myComment=" + myComment +
				", myLike=" + myLike +
				", user=" + user +
				", comments=" + comments +
				", isRemoved=" + removed +
				", status=" + status + '\'' +
				", isEditorLike=" + editorLike + '\'' +
				", isEditorPick=" + editorPick + '\'' +
				", editor=" + editor + '\'' +
				", commentType=" + commentType +
				", parentId=" + parentId +
				", lastChildId=" + lastChildId +
				'}';
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setCommentType(String commentType) {
		this.commentType = commentType;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public void updateDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
}
