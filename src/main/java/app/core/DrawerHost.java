/*
 * Forwards each host event to the delegate, passing itself; the delegate must be set before the
 * first event.
 */
package app.core;

public final class DrawerHost extends HostBase {
    public Callback2 delegate;

    @Override
    public final void onHostEvent() {
        this.delegate.onEvent(this);
    }
}
