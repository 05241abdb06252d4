package app.core;

import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

// Stand-in for media3's ConnectedControllersManager: the controllers connected to a session, by their binder, with the session and player commands each may send.
public final class ControllerRegistry {
    private final Map<IBinder, Connection> byToken = new HashMap<>();
    private final Map<Connection, Set<CommandSpec>> sessionCommands = new HashMap<>();
    private final Map<Connection, Set<Integer>> playerCommands = new HashMap<>();

    public synchronized void add(IBinder token, Connection connection, Set<CommandSpec> commands, Set<Integer> playerCommandCodes) {
        byToken.put(token, connection);
        sessionCommands.put(connection, commands);
        playerCommands.put(connection, playerCommandCodes);
    }

    public synchronized void remove(IBinder token) {
        Connection connection = byToken.remove(token);
        sessionCommands.remove(connection);
        playerCommands.remove(connection);
    }

    public synchronized Connection getConnection(IBinder token) {
        return byToken.get(token);
    }

    /** getConnection under the name CustomCommandTask calls. */
    public Connection connectionFor(IBinder token) {
        return getConnection(token);
    }

    /** A controller's command is done; commands are not queued here, so nothing waits for it. */
    public void release(Connection connection) {
    }

    /** Whether the controller may send the session command with this code. */
    public synchronized boolean hasCommandCode(Connection connection, int code) {
        Set<CommandSpec> commands = sessionCommands.get(connection);
        if (commands != null) {
            for (CommandSpec command : commands) {
                if (command.code == code) {
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized boolean isConnected(Connection connection) {
        return sessionCommands.containsKey(connection);
    }

    public synchronized boolean hasCommand(Connection connection, CommandSpec command) {
        Set<CommandSpec> commands = sessionCommands.get(connection);
        return commands != null && commands.contains(command);
    }

    public synchronized boolean hasPlayerCommand(Connection connection, int command) {
        Set<Integer> commands = playerCommands.get(connection);
        return commands != null && commands.contains(command);
    }
}
