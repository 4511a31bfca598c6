/*
 * Parses one calendar entry from JSON: a hyphen-separated date, an event count, an id with a
 * Base64 key, and logo URLs of the collaborating brands. The alarm flag is read only when there is
 * at least one collabo. That flag decides whether each collabo contributes its logo or its logoDim
 * URL.
 */
package model;

import com.fasterxml.jackson.databind.JsonNode;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.JsonHelper;
import app.constants.NodeType;
import com.fasterxml.jackson.databind.node.ArrayNode;

public class EventItem {
    private int count;
    private int day;
    private String eventKey;
    private NodeType eventType;
    private String firstCollaboName;
    private int id;
    private List<String> logoUrls;
    private int month;
    private boolean alarmEnabled;
    private int year;

    public EventItem(JsonNode json) {
        this.eventType = NodeType.event;
        this.logoUrls = new ArrayList<>();
        // The date must have at least three hyphen-separated integer parts. For example, text
        // ending "-05-03" gives month 5 and day 3. Fewer parts throw
        // ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
        String[] parts = JsonHelper.getString(json, "date").split("-");
        this.year = Integer.parseInt(parts[0]);
        this.month = Integer.parseInt(parts[1]);
        this.day = Integer.parseInt(parts[2]);
        this.count = JsonHelper.getInt(json, "cnt");
        ArrayNode collabos = JsonHelper.toList(json.get("collabo"));
        // Uses the raw JSON text of id. A numeric id 7 gives "EventNode:7", while a textual id
        // would keep its quotation marks.
        this.eventKey = Utils.encodeBase64("EventNode:" + json.get("id").toString());
        this.id = JsonHelper.getInt(json, "id");
        this.eventType = NodeType.event;
        if (collabos.size() > 0) {
            this.firstCollaboName = JsonHelper.getString(collabos.get(0), "name");
            // With no collabos, alarmEnabled keeps its default of false.
            alarmEnabled = JsonHelper.getBoolean(json, "myAlarm");
        }
        List<String> logos = new ArrayList<String>();
        Iterator<JsonNode> iter = collabos.iterator();
        while (iter.hasNext()) {
            JsonNode node = iter.next();
            // The choice of logo field depends on alarmEnabled being set above, so this loop must
            // run after that step.
            logos.add(JsonHelper.getString(node, this.alarmEnabled ? "logo" : "logoDim"));
        }
        this.logoUrls = logos;
    }

    public boolean isAlarmEnabled() {
        return alarmEnabled;
    }

    public int getCount() {
        return count;
    }

    public int getDay() {
        return day;
    }

    public NodeType getEventType() {
        return eventType;
    }

    public int getId() {
        return id;
    }

    public int getMonth() {
        return this.month;
    }

    public int getYear() {
        return this.year;
    }

    public List<String> getLogoUrls() {
        return this.logoUrls;
    }
}
