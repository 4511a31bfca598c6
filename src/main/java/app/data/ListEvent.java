/*
 * An Event whose payload is a ListAction; extras are added afterwards through putExtra.
 */
package app.data;

public class ListEvent extends Event<ListAction> {
    public ListEvent(ListAction type) {
        super(type);
    }
}
