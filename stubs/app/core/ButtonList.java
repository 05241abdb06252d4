package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Stand-in for media3's list of CommandButtons (a controller's media button preferences and custom layout): each
// button's custom action (null for a player command's button), its player command and whether it is enabled.
public final class ButtonList {
    public static final ButtonList EMPTY = new ButtonList(Collections.emptyList());

    public final List<Button> buttons;

    public ButtonList(List<Button> buttons) {
        this.buttons = buttons;
    }

    /** The buttons that pass the filter. */
    public ButtonList keep(java.util.function.Predicate<Button> filter) {
        List<Button> kept = new ArrayList<>();
        for (Button button : buttons) {
            if (filter.test(button)) {
                kept.add(button);
            }
        }
        return new ButtonList(kept);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ButtonList && buttons.equals(((ButtonList) other).buttons);
    }

    @Override
    public int hashCode() {
        return buttons.hashCode();
    }

    public static final class Button {
        public final String customAction;
        public final int playerCommand;
        public final boolean enabled;

        public Button(String customAction, int playerCommand, boolean enabled) {
            this.customAction = customAction;
            this.playerCommand = playerCommand;
            this.enabled = enabled;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Button)) {
                return false;
            }
            Button button = (Button) other;
            return java.util.Objects.equals(customAction, button.customAction) && playerCommand == button.playerCommand
                    && enabled == button.enabled;
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(customAction, playerCommand, enabled);
        }
    }
}
