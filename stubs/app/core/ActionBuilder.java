package app.core;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose's ContextMenuScope: the rows a context menu shows, in order; each item is its label (a
// function giving the text), its leading icon (a composable taking the icon colour, or null) and its action.
public final class ActionBuilder {
    public final List<Object> items = new ArrayList<>();

    /** One row of the menu. */
    public static final class Item {
        public final Callback label;
        public final ComposableBlock leadingIcon;
        public final Callback onClick;

        Item(Callback label, ComposableBlock leadingIcon, Callback onClick) {
            this.label = label;
            this.leadingIcon = leadingIcon;
            this.onClick = onClick;
        }
    }

    /** item(label, modifier, leadingIcon, enabled, onClick); mask 6 defaults the modifier and enabled (true). */
    public static void addItem(ActionBuilder builder, Callback label, ComposableBlock leadingIcon, Callback onClick, int mask) {
        builder.items.add(new Item(label, leadingIcon, onClick));
    }

    /** ContextMenuScope.Content(colors): each row as a pressable text line in the colours' text colour. */
    public void render(ActionBarScope colors, Object composer, int changed) {
        for (Object entry : items) {
            Item item = (Item) entry;
            Text.text(String.valueOf(item.label.invoke()), null, Modifier2.clickable(ModifierCompanion.INSTANCE, true, null, item.onClick),
                    colors.textColor, null, 1, (Composer) composer, 0, 0);
        }
    }
}
