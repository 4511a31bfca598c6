/*
 * The kinds of input-field action an InputEvent carries as its payload.
 */
package app.data;

public enum InputAction {
    CLICK,
    FOCUS_IN,
    FOCUS_OUT,
    CHANGE,
    RETURN
}
