/*
 * Node handle that only keeps a reference to its owning list node.
 */
package app.core;

public final class ViewHolderWrapper implements NodeHandle {
    public final ListNode owner;

    public ViewHolderWrapper(ListNode owner) {
        this.owner = owner;
    }
}
