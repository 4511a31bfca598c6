/*
 * Carries an availability flag and a message. It can be built only through create, which starts
 * selected as false and detail as empty.
 */
package model;

public class StatusInfo {
    private boolean available;
    private boolean selected;
    private String message;
    private String detail;

    public static StatusInfo create(boolean available, String message) {
        return new StatusInfo(available, message);
    }

    private StatusInfo(boolean available, String message) {
        this.available = available;
        this.selected = false;
        this.message = message;
        this.detail = "";
    }

    public boolean isAvailable() {
        return available;
    }
}
