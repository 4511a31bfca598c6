/*
 * Carries the per-day values a calendar cell shows: a count and total, an event NodeType, an alarm
 * flag and a list of brand strings.
 */
package app.model;

import app.constants.NodeType;

import java.util.List;

public class DayViewModel {
    private int count;
    private String eventId;
    private NodeType eventType;
    private boolean alarm;
    private int total;
    private List<String> brands;

    /**
     * Arguments are stored as given, with the brand list kept by reference; note the order count,
     * total, type, alarm, brands.
     */
    public DayViewModel(int count, int total, NodeType eventType, boolean hasAlarm, List<String> brands) {
        this.count = count;
        this.total = total;
        this.eventType = eventType;
        this.alarm = hasAlarm;
        this.brands = brands;
    }

    public List<String> getBrands() {
        return brands;
    }

    public int getCount() {
        return count;
    }

    public String getEventId() {
        return eventId;
    }

    public NodeType getEventType() {
        return eventType;
    }

    public int getTotal() {
        return total;
    }

    public boolean isAlarm() {
        return alarm;
    }

    /**
     * Debug text listing every field except total.
     */
    @Override
    public String toString() {
        return "DayVM{" +
                "count=" + count +
                ", eventId='" + eventId + '\'' +
                ", eventType=" + eventType +
                ", hasAlarm=" + alarm +
                ", brands=" + brands +
                '}';
    }
}
