/*
 * Builds a banner entry from a JSON node by copying its id, detail id, image URLs, link URL and
 * texts, and by mapping the linkType string onto a LinkTarget. Nothing changes after construction.
 * The title and subtitle getters pass their values through Nullables.helper.stringOrEmpty, while
 * the other getters return the stored fields as read.
 */
package model;

import com.fasterxml.jackson.databind.JsonNode;

import app.constants.LinkTarget;

import app.common.JsonHelper;
import app.common.Nullables;

public class Banner {
    private int id;
    private String imageUrl;
    private int detailId;
    private String targetId;
    private String linkUrl;
    private LinkTarget targetType;
    private String mainRecImg;
    private String title;
    private String subtitle;

    public Banner(JsonNode json) {
        LinkTarget type;
        this.id = JsonHelper.getInt(json, "id");
        this.imageUrl = JsonHelper.getString(json, "mainImg");
        this.detailId = JsonHelper.getInt(json, "detailId");
        this.linkUrl = JsonHelper.getString(json, "linkUrl");
        this.mainRecImg = JsonHelper.getString(json, "mainRecImg");
        this.title = JsonHelper.getString(json, "title");
        this.subtitle = JsonHelper.getString(json, "subtitle");
        String targetType = JsonHelper.getString(json, "linkType");

        // Matching is exact and case-sensitive. For example, "ItemSellNode" maps to itemSell,
        // while "itemsellnode" or any unlisted value falls to the default and becomes an article
        // link.
        switch (targetType) {
            case "FeedNode":
                type = LinkTarget.feed;
                break;
            case "ItemNormalNode":
                type = LinkTarget.itemNormal;
                break;
            case "ItemSellNode":
                type = LinkTarget.itemSell;
                break;
            case "ItemAuctionNode":
                type = LinkTarget.itemAuction;
                break;
            case "InAppUrl":
                type = LinkTarget.inApp;
                break;
            case "DefaultUrl":
                type = LinkTarget.safari;
                break;
            case "EventNode":
                type = LinkTarget.event;
                break;
            case "NoticeNode":
                type = LinkTarget.notice;
                break;
            default:
                type = LinkTarget.article;
                break;
        }
        this.targetType = type;
    }

    public int getDetailId() {
        return this.detailId;
    }

    public int getId() {
        return this.id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getMainRecImg() {
        return this.mainRecImg;
    }

    public String getSubtitle() {
        return Nullables.helper.stringOrEmpty(this.subtitle);
    }

    public LinkTarget getTargetType() {
        return this.targetType;
    }

    public String getTitle() {
        return Nullables.helper.stringOrEmpty(this.title);
    }

    public String toString() {
        return "Banner{id=" + this.id + ", imageUrl='" + this.imageUrl + '\'' + ", detailId='" + this.detailId + '\'' + ", targetId='" + this.targetId + '\'' + ", targetType=" + this.targetType + ", mainRecImg='" + this.mainRecImg + '\'' + ", title='" + this.title + '\'' + ", subtitle='" + this.subtitle + '\'' + '}';
    }
}
