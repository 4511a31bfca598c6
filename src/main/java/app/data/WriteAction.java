/*
 * The kinds of write-screen action a WriteEvent carries as its payload.
 */
package app.data;

public enum WriteAction {
    CLICK,
    CAMERA,
    POST,
    DELETE_IMAGE,
    UPDATE,
    UPDATE_CANCEL
}
