/*
 * Forwards one session event to the owner's PlayerCommands, with the event code chosen by kind.
 * Kind 0 sends 1007, 1 sends 1011, 2 sends 1010, 3 sends 1032, 4 sends 1029, 5 sends 1012, 6 sends
 * 1031, and 7 sends 1014. Any other kind sends 1008. Every branch creates an event time, then
 * sends the code with a small byte-selected argument object. The constructors keep only the
 * dispatcher and the kind, and the dispatcher's listener is read only when run() executes.
 */
package app.core;

public final class SessionTask implements java.lang.Runnable {
    public final byte kind;
    public final app.core.EventDispatcher dispatcher;

    /**
     * Sets kind 8, which has no case of its own, so it sends 1008 through the default branch. The
     * label and both longs are dropped.
     */
    public SessionTask(app.core.EventDispatcher dispatcher, String label, long first, long second) {
        super();
        this.kind = 8;
        this.dispatcher = dispatcher;
    }

    /**
     * Sets kind 2, which sends 1010. The time is dropped.
     */
    public SessionTask(app.core.EventDispatcher dispatcher, long time) {
        super();
        this.kind = 2;
        this.dispatcher = dispatcher;
    }

    /**
     * Sets kind 1, which sends 1011. The index and both longs are dropped.
     */
    public SessionTask(app.core.EventDispatcher dispatcher, int index, long first, long second) {
        super();
        this.kind = 1;
        this.dispatcher = dispatcher;
    }

    /**
     * General form. extra is not stored, and any kind outside 0 to 7 sends 1008.
     */
    public SessionTask(app.core.EventDispatcher dispatcher, Object extra, byte kind) {
        super();
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        // Every branch casts dispatcher.listener to SessionAdapter, so callbacks of any other
        // type throw ClassCastException when the task runs, not when it is constructed.
        switch (this.kind) {
            case 0: {
                app.core.SessionState2 callbacks = this.dispatcher.listener;
                String description = app.core.PlatformInfo.DESCRIPTION;
                app.core.PlayerCommands commands = ((app.core.SessionAdapter) callbacks).owner.commands;
                // The event time is created just before sending, so it reflects when the task
                // runs, not when it was built.
                commands.sendEvent(
                    commands.createEventTime(),
                    1007,
                    new app.core.ByteCodeConsumer((byte) 17)
                );
                break;
            }
            case 7: {
                app.core.SessionState2 callbacks = this.dispatcher.listener;
                String description = app.core.PlatformInfo.DESCRIPTION;
                app.core.PlayerCommands commands = ((app.core.SessionAdapter) callbacks).owner.commands;
                commands.sendEvent(
                    commands.createEventTime(),
                    1014,
                    new app.core.ByteCodeConsumer((byte) 4)
                );
                break;
            }
            case 6: {
                app.core.SessionState2 callbacks = this.dispatcher.listener;
                String description = app.core.PlatformInfo.DESCRIPTION;
                app.core.PlayerCommands commands = ((app.core.SessionAdapter) callbacks).owner.commands;
                commands.sendEvent(
                    commands.createEventTime(),
                    1031,
                    new app.core.ByteOperation((byte) 28)
                );
                break;
            }
            case 5: {
                app.core.SessionState2 callbacks = this.dispatcher.listener;
                String description = app.core.PlatformInfo.DESCRIPTION;
                app.core.PlayerCommands commands = ((app.core.SessionAdapter) callbacks).owner.commands;
                commands.sendEvent(
                    commands.createEventTime(),
                    1012,
                    new app.core.CommandArgs((byte) 6)
                );
                break;
            }
            case 4: {
                app.core.SessionState2 callbacks = this.dispatcher.listener;
                String description = app.core.PlatformInfo.DESCRIPTION;
                app.core.PlayerCommands commands = ((app.core.SessionAdapter) callbacks).owner.commands;
                commands.sendEvent(
                    commands.createEventTime(),
                    1029,
                    new app.core.ByteCodeConsumer((byte) 3)
                );
                break;
            }
            case 3: {
                app.core.SessionState2 callbacks = this.dispatcher.listener;
                String description = app.core.PlatformInfo.DESCRIPTION;
                app.core.PlayerCommands commands = ((app.core.SessionAdapter) callbacks).owner.commands;
                commands.sendEvent(
                    commands.createEventTime(),
                    1032,
                    new app.core.CommandArgs((byte) 7)
                );
                break;
            }
            case 2: {
                app.core.SessionState2 callbacks = this.dispatcher.listener;
                String description = app.core.PlatformInfo.DESCRIPTION;
                app.core.PlayerCommands commands = ((app.core.SessionAdapter) callbacks).owner.commands;
                commands.sendEvent(
                    commands.createEventTime(),
                    1010,
                    new app.core.CommandArgs((byte) 3)
                );
                break;
            }
            case 1: {
                app.core.SessionState2 callbacks = this.dispatcher.listener;
                String description = app.core.PlatformInfo.DESCRIPTION;
                app.core.PlayerCommands commands = ((app.core.SessionAdapter) callbacks).owner.commands;
                commands.sendEvent(
                    commands.createEventTime(),
                    1011,
                    new app.core.CommandArgs((byte) 2)
                );
                break;
            }
            // Reached by kind 8 and by any byte outside 0 to 7.
            default: {
                app.core.SessionState2 callbacks = this.dispatcher.listener;
                String description = app.core.PlatformInfo.DESCRIPTION;
                app.core.PlayerCommands commands = ((app.core.SessionAdapter) callbacks).owner.commands;
                commands.sendEvent(
                    commands.createEventTime(),
                    1008,
                    new app.core.ByteOperation((byte) 17)
                );
            }
        }
    }
}
