/*
 * Adapts a PredefinedCommand to two interfaces. As a consumer it forwards each listener to the
 * owner's dispatch; as a renderer it attaches the controller and returns an already completed
 * future holding result code -6.
 */
package app.core;

public final class SessionConsumer implements ItemRenderer, Consumer2 {
    public final PredefinedCommand owner;

    public SessionConsumer(PredefinedCommand owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object object) {
        owner.dispatch((PlayerListener) object);
    }

    @Override
    public Object render(ConnectionManager opened, Connection controller, int profile) {
        Object objSession = owner.session;
        // Calling getClass throws NullPointerException at once if the owner has no session.
        objSession.getClass();
        TimerHandle session = (TimerHandle) objSession;
        MediaItemResolver mediaItemResolver = opened.itemResolver;
        opened.attach(controller);
        mediaItemResolver.getClass();

        CommandResult error = new CommandResult(-6);
        return ResultFutures.immediate(error);
    }
}
