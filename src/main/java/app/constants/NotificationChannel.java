/*
 * Fixed set of notification channels, each carrying an ID, a short name and a readable
 * description, exposed only through getters.
 */
package app.constants;

public enum NotificationChannel {
    /**
     * The two channel IDs differ in case after the prefix, so lookups by ID are case sensitive.
     */
    CONTENT("ssoldot_content","CONTENT","SSOL. Content Notification"),
    COMMENT("ssoldot_COMMENT","COMMENT","SSOL. Comment Notification In Content");

    /**
     * All three are fixed per constant; a channel ID must stay stable once notifications have used
     * it.
     */
    private final String channelId,channelName, description;

    /**
     * Runs once per constant when the enum loads, so the three values never change afterwards.
     */
    NotificationChannel(String channelId, String channelName, String description) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.description = description;
    }
    public String getDescription() {
        return description;
    }
    public String getChannelId() {
        return channelId;
    }
    public String getChannelName() {
        return channelName;
    }
}
