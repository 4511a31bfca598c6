/*
 * An Event whose payload is a WriteAction, built with no extras.
 */
package app.data;

public class WriteEvent extends Event<WriteAction> {
    public WriteEvent(WriteAction type) {
        super(type);
    }
}
