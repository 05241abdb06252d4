package app.core;

/**
 * A custom command that stands for one of the session's own commands (CustomCommandTask): a session command
 * (a CommandSpec with its code, e.g. 40010 set rating) or a player command, named by its action as
 * "type" or "type:value" (1 play/pause with true to play or false to pause, 5 seek to a position in ms,
 * 31 set the media item with that id). An action that names no number can't be converted.
 */
public final class PredefinedCommand {
    public final CommandSpec command;
    /** The session command that SessionConsumer's task runs (the command itself). */
    public final CommandSpec session;
    public final int type;
    public final Object value;

    public PredefinedCommand(CommandSpec command, int type, Object value) {
        this.command = command;
        this.session = command;
        this.type = type;
        this.value = value;
    }

    public static PredefinedCommand from(CommandSpec spec) {
        if (spec.code != 0) {
            return new PredefinedCommand(spec, 0, null);
        }
        String action = spec.action;
        int colon = action.indexOf(':');
        int type = Integer.parseInt(colon < 0 ? action : action.substring(0, colon));
        String argument = colon < 0 ? null : action.substring(colon + 1);
        Object value = null;
        if (argument != null) {
            if (type == 1) {
                value = Boolean.valueOf(argument);
            } else if (type == 5) {
                value = Long.valueOf(argument);
            } else if (type == 31) {
                MediaQueueBuilder builder = new MediaQueueBuilder();
                builder.mediaId = argument;
                value = builder.build();
            }
        }
        return new PredefinedCommand(null, type, value);
    }

    /** Session commands, and the player commands the session's player has a call for. */
    public boolean isSupported() {
        if (command != null) {
            return true;
        }
        switch (type) {
            case 1: case 3: case 7: case 9: case 11: case 12: case 31:
                return true;
            case 5:
                return value != null;
            default:
                return false;
        }
    }

    /** Applies the player command to the session's player (1 here is the pause: a play goes through the session). */
    public void dispatch(PlayerListener player) {
        switch (type) {
            case 1:
                player.pause();
                break;
            case 3:
                player.stop();
                break;
            case 5:
                player.seekTo((Long) value);
                break;
            case 7:
                player.seekToPrevious();
                break;
            case 9:
                player.seekToNext();
                break;
            case 11:
                player.seekBack();
                break;
            case 12:
                player.seekForward();
                break;
        }
    }
}
