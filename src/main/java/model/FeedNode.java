/*
 * Builds one feed entry, either an event or an article, from JSON, with its brands and comments
 * each parsed by their own classes. The no-argument constructor gives an empty placeholder entry.
 * The getters return the held lists themselves, so changes made through them alter the node.
 */
package model;

import com.fasterxml.jackson.databind.JsonNode;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.common.JsonHelper;
import app.constants.NodeType;
import com.fasterxml.jackson.databind.node.ArrayNode;

public class FeedNode {
    private NodeType nodeType;
    private int nodeId;
    private String nodeKey;
    private String title;
    private String subtitle;
    private List<Brand> brands;
    private List<CommentNode> comments;
    private boolean expanded = false;

    public FeedNode() {
        nodeType = NodeType.event;
        // -1 marks the placeholder as having no real id.
        nodeId = -1;
        nodeKey = "";
        title = "";
        subtitle = "";
        brands = new ArrayList<>();
        comments = new ArrayList<>();
    }

    public FeedNode(JsonNode json) {
        // Type 0 means event; any other value means article.
        nodeType = JsonHelper.getInt(json, "type") == 0 ? NodeType.event : NodeType.article;
        nodeId = JsonHelper.getInt(json, "id");
        // Articles get an "EventNode:" key too, in the form EventNode uses, so id 5 gives the
        // base64 of "EventNode:5" for either kind.
        nodeKey = Utils.encodeBase64("EventNode:" + nodeId);
        title = JsonHelper.getString(json, "title");
        subtitle = JsonHelper.getString(json, "subtitle");
        brands = new ArrayList<>();
        ArrayNode brandsJson = JsonHelper.toList(json.get("brands"));
        for (JsonNode brandJson : brandsJson) {
            brands.add(new Brand(brandJson, true));
        }

        comments = new ArrayList<>();
        ArrayNode commentsJson = JsonHelper.toList(json.get("comments"));
        for (JsonNode commentJson : commentsJson) {
            comments.add(new CommentNode(commentJson));
        }
    }

    public List<Brand> getBrands() {
        return brands;
    }

    public String getNodeKey() {
        return nodeKey.trim();
    }

    public int getNodeId() {
        return nodeId;
    }

    public NodeType getNodeType() {
        return nodeType;
    }

    public String getSubtitle() {
        return subtitle.trim();
    }

    public String getDisplayTitle() {
        // Returns the raw title passed through Utils.replaceXWithMultiply, not trimmed like the
        // other text getters.
        return Utils.replaceXWithMultiply(title);
    }

    public List<CommentNode> getComments() {
        return comments;
    }

}
