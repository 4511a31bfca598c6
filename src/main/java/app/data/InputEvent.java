/*
 * An Event whose payload is an InputAction, optionally built with one extra.
 */
package app.data;

public class InputEvent extends Event<InputAction> {
    public InputEvent(InputAction type) {
        super(type);
    }

    public InputEvent(InputAction type, String key, Object value) {
        super(type, key, value);
    }
}
