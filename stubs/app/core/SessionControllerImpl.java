package app.core;

import android.os.Bundle;

import java.util.Collections;
import java.util.Set;

// Stand-in for media3's MediaControllerImplBase as the session's extras reach it (MediaSessionCommandStub): the
// controller it serves, whether it is connected, the session's extras and custom commands, the player commands of
// the session and of the player, and the media button preferences with the layouts resolved from them.
public final class SessionControllerImpl {
    public SessionController controller;
    public boolean connected;
    public Bundle sessionExtras = Bundle.EMPTY;
    public Set<String> sessionCommands = Collections.emptySet();
    public CommandSet playerCommands = CommandSet.EMPTY;
    public CommandSet availablePlayerCommands = CommandSet.EMPTY;
    public ButtonList preferredButtons = ButtonList.EMPTY;
    public ButtonList buttonLayout = ButtonList.EMPTY;
    public ButtonList resolvedButtonLayout = ButtonList.EMPTY;

    public boolean isSessionConnected() {
        return connected;
    }

    /** The player commands both the session and the player offer. */
    public CommandSet computeAvailableCommands() {
        return intersect(playerCommands, availablePlayerCommands);
    }

    /** Each preferred button, enabled when its custom command or its player command is available. */
    public static ButtonList buildButtonLayout(ButtonList preferred, Set<String> sessionCommands, CommandSet playerCommands,
            CommandSet availablePlayerCommands, Bundle extras) {
        CommandSet available = intersect(playerCommands, availablePlayerCommands);
        java.util.List<ButtonList.Button> buttons = new java.util.ArrayList<>();
        for (ButtonList.Button button : preferred.buttons) {
            boolean enabled = button.customAction != null ? sessionCommands.contains(button.customAction)
                    : available.contains(button.playerCommand);
            buttons.add(new ButtonList.Button(button.customAction, button.playerCommand, enabled));
        }
        return new ButtonList(buttons);
    }

    /** The custom layout: the layout's enabled buttons whose command the controller can still send. */
    public static ButtonList resolveButtonLayout(ButtonList layout, Set<String> sessionCommands, Bundle extras,
            CommandSet playerCommands, CommandSet availablePlayerCommands, CommandSet availableCommands) {
        return layout.keep(button -> button.enabled
                && (button.customAction != null ? sessionCommands.contains(button.customAction)
                        : availableCommands.contains(button.playerCommand)));
    }

    private static CommandSet intersect(CommandSet first, CommandSet second) {
        TrackTypeFlags both = new TrackTypeFlags();
        for (int i = 0; i < first.bits.flags.size(); i++) {
            int command = first.bits.keyAt(i);
            both.addIf(command, second.contains(command));
        }
        return both.build();
    }
}
