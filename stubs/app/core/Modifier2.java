package app.core;

import java.util.ArrayList;
import java.util.List;

// Stand-in for androidx.compose.ui.Modifier: an ordered chain of elements. Pixel-only elements
// (padding, size, background...) are kept but not drawn; the elements below carry what a text
// runner reads and presses: text, content descriptions, click, toggle and text-entry handlers.
public interface Modifier2 extends gc4, Modifier, q12, UiModifier, ModifierChain, ModifierElement {
    /** then under the name PlaylistRowContent calls. */
    default Modifier2 chain(Modifier2 other) {
        return then(other);
    }

    default Modifier2 then(Modifier2 other) {
        if (other == null || other == ModifierCompanion.a) {
            return this;
        }
        if (this == ModifierCompanion.a) {
            return other;
        }
        return new ChainedModifier(this, other);
    }

    /** Runs operation over the elements, outermost first, from initial (an element is one step). */
    default Object foldIn(Object initial, kotlin.jvm.functions.Function2 operation) {
        return operation.invoke(initial, this);
    }

    /** Whether predicate holds for every element. */
    default boolean all(kotlin.jvm.functions.Function1 predicate) {
        return (Boolean) predicate.invoke(this);
    }

    /** Adds this modifier's elements, outermost first, to out (a chain is a ChainedModifier). */
    default void collect(List<Modifier2> out) {
        if (this instanceof ChainedModifier) {
            ((ChainedModifier) this).first.collect(out);
            ((ChainedModifier) this).second.collect(out);
        } else if (this != ModifierCompanion.a) {
            out.add(this);
        }
    }

    /** base.clickable(onClick): a control the text runner presses by its text (or label). */
    static Modifier2 clickable(Modifier2 base, boolean enabled, String label, Callback onClick) {
        return orEmpty(base).then(new Clickable(onClick, enabled, label));
    }

    /** base.toggleable(value, onValueChange): a two-state control. */
    static Modifier2 toggleable(Modifier2 base, boolean value, boolean enabled, ComposeFunction onValueChange) {
        return orEmpty(base).then(new Toggle(value, onValueChange, enabled));
    }

    /** A text field showing value; typing calls onValueChange with the new text. */
    static Modifier2 textEntry(Modifier2 base, String value, String label, ComposeFunction onValueChange) {
        return orEmpty(base).then(new TextEntry(value, label, onValueChange));
    }

    /** base.semantics { contentDescription = description }. */
    static Modifier2 description(Modifier2 base, String description) {
        return orEmpty(base).then(new Description(description));
    }

    static Modifier2 orEmpty(Modifier2 modifier) {
        return modifier == null ? ModifierCompanion.a : modifier;
    }

    static List<Modifier2> elements(Modifier2 modifier) {
        List<Modifier2> out = new ArrayList<>();
        if (modifier != null) {
            modifier.collect(out);
        }
        return out;
    }

    /** A pixel-only element (size, padding, shape, colour...): kept with its values, not drawn. */
    final class Layout implements Modifier2 {
        public final String kind;
        public final Object[] values;

        public Layout(String kind, Object... values) {
            this.kind = kind;
            this.values = values;
        }
    }

    /** Click handling (clickable / combinedClickable / a button's surface). */
    final class Clickable implements Modifier2 {
        public final Callback onClick;
        public final boolean enabled;
        public final String label;

        public Clickable(Callback onClick, boolean enabled, String label) {
            this.onClick = onClick;
            this.enabled = enabled;
            this.label = label;
        }
    }

    /** A two-state control (switch, checkbox, toggleable row): value and the handler that receives the new value. */
    final class Toggle implements Modifier2 {
        public final boolean value;
        public final ComposeFunction onValueChange;
        public final boolean enabled;

        public Toggle(boolean value, ComposeFunction onValueChange, boolean enabled) {
            this.value = value;
            this.onValueChange = onValueChange;
            this.enabled = enabled;
        }
    }

    /** A text field: its current text, its label or hint, and the handler that receives typed text. */
    final class TextEntry implements Modifier2 {
        public final String value;
        public final String label;
        public final ComposeFunction onValueChange;

        public TextEntry(String value, String label, ComposeFunction onValueChange) {
            this.value = value;
            this.label = label;
            this.onValueChange = onValueChange;
        }
    }

    /** Text shown by a node. */
    final class TextContent implements Modifier2 {
        public final String text;

        public TextContent(String text) {
            this.text = text;
        }
    }

    /** Accessibility description (semantics contentDescription). */
    final class Description implements Modifier2 {
        public final String description;

        public Description(String description) {
            this.description = description;
        }
    }
}
