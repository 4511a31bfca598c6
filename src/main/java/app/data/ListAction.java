/*
 * The kinds of list interaction a ListEvent carries; fragments switch on these values.
 */
package app.data;

public enum ListAction {
    SCROLL,
    SCROLL_STATE,
    CLICK,
    IMAGE,
    LINK,
    SHARE,
    SELECT,
    RELOAD,
    ADD,
    EDIT,
    DELETE,
    LIKE,
    ALARM,
    MORE,
    CAMERA,
    REPLY,
    COMMENT
}
