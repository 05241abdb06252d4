/*
 * Runnable that carries out one custom command sent by a controller. It resolves the caller's
 * connection from the binder and turns the command into a PredefinedCommand. It then answers with
 * an error code, forwards a nested 40010 command through dispatchCommand, completes the command at
 * once, or hands it to the session through handleCommand. All inputs come in through the
 * constructor, and run reads them once.
 */
package app.core;

import android.os.IBinder;

public final class CustomCommandTask implements Runnable {
    public final SessionStub stub;
    public final IBinder binder;
    public final CommandSpec command;
    public final ConnectionManager receiver;
    public final int sequence;
    public final IResultCallback controller;

    public CustomCommandTask(SessionStub stub, IBinder binder, CommandSpec command, ConnectionManager receiver, int sequence, IResultCallback controller) {
        this.stub = stub;
        this.binder = binder;
        this.command = command;
        this.receiver = receiver;
        this.sequence = sequence;
        this.controller = controller;
    }

    @Override
    public void run() {
        CommandSpec command = this.command;
        String name = command.action;
        ConnectionManager receiver = this.receiver;
        int sequence = this.sequence;
        SessionStub stub = this.stub;
        ControllerRegistry results = stub.connections;
        Connection connection = results.connectionFor(this.binder);
        // A binder with no registered connection, or a connection that is no longer connected,
        // ends the task without sending any result.
        if (connection == null) {
            return;
        }
        if (!results.isConnected(connection)) {
            return;
        }
        boolean handled;
        PredefinedCommand predefined;
        try {
            // A conversion failure is logged and reported to the caller as result code -3 instead
            // of propagating on the executing thread.
            predefined = PredefinedCommand.from(command);
        } catch (RuntimeException ex) {
            Equality.logWarningWithThrowable("MediaSessionStub", "Failed to convert predefined custom command: " + name, ex);
            SessionStub.sendResult(receiver, connection, sequence, new CommandResult(-3));
            return;
        }
        Object value = predefined.value;
        int type = predefined.type;
        // A command that converts but is not supported gets result code -6.
        if (!predefined.isSupported()) {
            Equality.logWarning("MediaSessionStub", "Can't execute predefined custom command: " + name);
            SessionStub.sendResult(receiver, connection, sequence, new CommandResult(-6));
            return;
        }
        CommandSpec extra = predefined.command;
        boolean flag = false;
        // A command nested in the predefined one must carry code 40010, or checkArgument rejects
        // it; it is then dispatched under that code, and the task returns here.
        if (extra != null) {
            if (extra.code == 40010) {
                flag = true;
            }
            AssertUtils.checkArgument(flag);
            SessionConsumer owner = new SessionConsumer(predefined);
            ModeDispatcher dispatcher = new ModeDispatcher(owner, (byte) 1);
            stub.dispatchCommand(this.controller, sequence, null, 40010, dispatcher);
            return;
        }
        receiver.prepare();
        PlayerListener listener = receiver.playerListener;
        // For type 1, a Boolean value decides directly; with no value, the command counts as
        // handled when the player listener is not active. Any other type is never handled here.
        if (type == 1) {
            if (value == null) {
                if (!listener.isActive()) {
                    flag = true;
                }
                handled = flag;
            } else {
                handled = (Boolean) value;
            }
        } else {
            handled = false;
        }
        // A handled command is completed immediately and never reaches handleCommand.
        if (handled) {
            stub.completeCommand(connection, sequence);
        } else {
            if (type == 31) {
                // getClass throws on a null value, so type 31 needs a MediaItem2 value before the
                // cast.
                value.getClass();
                MediaItem2 item = (MediaItem2) value;
                ItemMapper mapper = new ItemMapper(item, (byte) 18);
                ThrowHelpers helper = new ThrowHelpers((byte) 5);
                ChainedTask chain = new ChainedTask(mapper, helper, (byte) 27);
                stub.handleCommand(connection, sequence, 31, new ModeDispatcher(chain, (byte) 1));
            } else {
                // Every other type hands the whole predefined command to the session, wrapped as a
                // consumer.
                stub.handleCommand(connection, sequence, type, SessionStub.wrapConsumer(new SessionConsumer(predefined)));
            }
        }
        results.release(connection);
    }
}
