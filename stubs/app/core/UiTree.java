package app.core;

import java.util.ArrayList;
import java.util.List;

// Entry point for a text runner over the UI runtime stand-in: prints the node tree of the last composed
// screen as text and presses, toggles or types into a control found by its text, or taps and drags across a
// gesture area (a seek bar) found by its text.
public final class UiTree {
    private UiTree() {
    }

    /** The host view of the most recent setContent, or null. */
    public static ComposeHost.HostView host() {
        return ComposeHost.lastHost;
    }

    /** The host view showing activity's content, or null; later calls work on that screen. */
    public static ComposeHost.HostView select(android.app.Activity activity) {
        ComposeHost.HostView host = ComposeHost.HOSTS.get(activity);
        if (host != null) {
            ComposeHost.lastHost = host;
        }
        return host;
    }

    /** Runs any pending recomposition of the current screen now. */
    public static void settle() {
        ComposeHost.HostView host = ComposeHost.lastHost;
        if (host != null && host.composer.isInvalid()) {
            host.recompose();
        }
    }

    /** The current screen as indented text: texts, [button], [on]/[off] toggles, [field] text fields. */
    public static String dump() {
        settle();
        ComposeHost.HostView host = ComposeHost.lastHost;
        if (host == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (ComposeViewNode child : host.root.getChildren()) {
            dump(child, 0, out);
        }
        return out.toString();
    }

    private static void dump(ComposeViewNode node, int depth, StringBuilder out) {
        String line = describe(node);
        int childDepth = depth;
        for (Modifier2 element : node.elements()) {
            // A list a drag or fling has moved says where it stands, as the runner shows all of its items.
            if (element instanceof Modifier2.Layout && "scrollable".equals(((Modifier2.Layout) element).kind)) {
                ListScrollable scrollable = (ListScrollable) ((Modifier2.Layout) element).values[0];
                int index = scrollable.state.getFirstVisibleItemIndex();
                int offset = scrollable.state.getFirstVisibleItemScrollOffset();
                if (scrollable.moved && (index > 0 || offset > 0)) {
                    out.append("  ".repeat(depth)).append("(list scrolled to item ").append(index).append(", ").append(offset).append(" px)\n");
                }
            }
        }
        if (line != null) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(line).append('\n');
            childDepth = depth + 1;
        }
        for (ComposeViewNode child : node.getChildren()) {
            dump(child, childDepth, out);
        }
    }

    private static String describe(ComposeViewNode node) {
        StringBuilder line = new StringBuilder();
        for (Modifier2 element : node.elements()) {
            if (element instanceof Modifier2.TextContent) {
                line.append('"').append(((Modifier2.TextContent) element).text).append('"');
            } else if (element instanceof Modifier2.Description) {
                line.append("(").append(((Modifier2.Description) element).description).append(")");
            } else if (element instanceof Modifier2.Layout && "semantics".equals(((Modifier2.Layout) element).kind)
                    && ((Modifier2.Layout) element).values[0] instanceof ScopeBlock) {
                String label = SemanticsModifiers.descriptionOf((ScopeBlock) ((Modifier2.Layout) element).values[0]);
                if (label != null) {
                    line.append("(").append(label).append(")");
                }
            } else if (element instanceof Modifier2.Clickable) {
                Modifier2.Clickable click = (Modifier2.Clickable) element;
                line.append(click.enabled ? "[button" : "[button, disabled");
                if (click.label != null) {
                    line.append(": ").append(click.label);
                }
                line.append(']');
            } else if (element instanceof Modifier2.Toggle) {
                line.append(((Modifier2.Toggle) element).value ? "[on]" : "[off]");
            } else if (element instanceof Modifier2.TextEntry) {
                Modifier2.TextEntry field = (Modifier2.TextEntry) element;
                line.append("[field");
                if (field.label != null) {
                    line.append(' ').append(field.label);
                }
                line.append(": ").append(field.value).append(']');
            } else {
                continue;
            }
            line.append(' ');
        }
        return line.length() == 0 ? null : line.toString().trim();
    }

    /** All text of a node and its descendants, with content descriptions. */
    public static String textOf(ComposeViewNode node) {
        StringBuilder out = new StringBuilder();
        collectText(node, out);
        return out.toString().trim();
    }

    private static void collectText(ComposeViewNode node, StringBuilder out) {
        for (Modifier2 element : node.elements()) {
            if (element instanceof Modifier2.TextContent) {
                out.append(((Modifier2.TextContent) element).text).append(' ');
            } else if (element instanceof Modifier2.Description) {
                out.append(((Modifier2.Description) element).description).append(' ');
            } else if (element instanceof Modifier2.Layout && "semantics".equals(((Modifier2.Layout) element).kind)
                    && ((Modifier2.Layout) element).values[0] instanceof ScopeBlock) {
                String label = SemanticsModifiers.descriptionOf((ScopeBlock) ((Modifier2.Layout) element).values[0]);
                if (label != null) {
                    out.append(label).append(' ');
                }
            } else if (element instanceof Modifier2.Clickable && ((Modifier2.Clickable) element).label != null) {
                out.append(((Modifier2.Clickable) element).label).append(' ');
            } else if (element instanceof Modifier2.TextEntry && ((Modifier2.TextEntry) element).label != null) {
                out.append(((Modifier2.TextEntry) element).label).append(' ');
            }
        }
        for (ComposeViewNode child : node.getChildren()) {
            collectText(child, out);
        }
    }

    private static <T extends Modifier2> List<Object[]> find(Class<T> type) {
        List<Object[]> found = new ArrayList<>();
        ComposeHost.HostView host = ComposeHost.lastHost;
        if (host != null) {
            ComposeViewNode[] top = {host.root};
            blocking(host.root, top);
            find(top[0], type, found);
        }
        return found;
    }

    /**
     * The last node, in drawing order, whose pointer input takes every touch (or is a dialog's scrim, whose tap
     * dismisses it): only controls inside it can be reached, as nothing under it gets a touch.
     */
    private static void blocking(ComposeViewNode node, ComposeViewNode[] top) {
        for (Modifier2 element : node.elements()) {
            if (element instanceof PointerInputElement && (((PointerInputElement) element).handler == PointerHandlers.consumeAll
                    || ((PointerInputElement) element).handler instanceof ScrimTapHandler)) {
                top[0] = node;
            }
        }
        for (ComposeViewNode child : node.getChildren()) {
            blocking(child, top);
        }
    }

    private static <T extends Modifier2> void find(ComposeViewNode node, Class<T> type, List<Object[]> found) {
        for (Modifier2 element : node.elements()) {
            if (type.isInstance(element)) {
                found.add(new Object[]{node, element});
            }
        }
        for (ComposeViewNode child : node.getChildren()) {
            find(child, type, found);
        }
    }

    private static boolean named(List<Object[]> candidates, String text) {
        for (Object[] candidate : candidates) {
            if (textOf((ComposeViewNode) candidate[0]).contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static Object[] match(List<Object[]> candidates, String text) {
        for (Object[] candidate : candidates) {
            if (textOf((ComposeViewNode) candidate[0]).equals(text)) {
                return candidate;
            }
        }
        for (Object[] candidate : candidates) {
            if (textOf((ComposeViewNode) candidate[0]).contains(text)) {
                return candidate;
            }
        }
        throw new IllegalArgumentException("No control with text \"" + text + "\" on screen:\n" + dump());
    }

    /** Presses the clickable control whose text (or whose children's text) is text, then recomposes. */
    public static void click(String text) {
        settle();
        List<Object[]> clickables = find(Modifier2.Clickable.class);
        // "<text>#<n>": the n-th control whose text is text, where several show the same text ("#<n>": the n-th showing none).
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.*)#(\\d+)").matcher(text);
        if (nth.matches()) {
            clickables.removeIf(c -> !textOf((ComposeViewNode) c[0]).equals(nth.group(1)));
            clickables = clickables.subList(Math.min(Integer.parseInt(nth.group(2)) - 1, clickables.size()), clickables.size());
            text = nth.group(1);
        }
        Modifier2.Clickable click = (Modifier2.Clickable) match(clickables, text)[1];
        click.onClick.invoke();
        settle();
    }

    /** Long-presses the control whose text is text (the long click a combinedClickable keeps beside its click), then recomposes. */
    public static void hold(String text) {
        settle();
        List<Object[]> held = find(Modifier2.Layout.class);
        held.removeIf(h -> !"longClick".equals(((Modifier2.Layout) h[1]).kind));
        ((ClickAction) ((Modifier2.Layout) match(held, text)[1]).values[0]).invoke();
        settle();
    }

    /** Flips the toggle (switch, checkbox) whose row text is text, then recomposes. */
    public static void toggle(String text) {
        settle();
        Modifier2.Toggle toggle = (Modifier2.Toggle) match(find(Modifier2.Toggle.class), text)[1];
        toggle.onValueChange.invoke(!toggle.value);
        settle();
    }

    /**
     * Types text into the field labelled label (or the only field, if label is null or names no field: a field
     * without a hint of its own, whose placeholder is gone once it holds text) as a keyboard does, through the
     * field's edit commands, then recomposes.
     */
    public static void type(String label, String text) {
        settle();
        List<Object[]> fields = find(Modifier2.TextEntry.class);
        if (label == null && fields.size() != 1) {
            throw new IllegalArgumentException("No control named: " + fields.size() + " fields on screen");
        }
        Object[] field = fields.size() == 1 && (label == null || !named(fields, label)) ? fields.get(0) : match(fields, label);
        Modifier2.TextEntry entry = (Modifier2.TextEntry) field[1];
        String old = entry.value == null ? "" : entry.value;
        TextFieldValue value = new TextFieldValue(new TextAnnotation(old), TextRangeValue.pack(old.length(), old.length()), null);
        entry.onValueChange.invoke(EditProcessor.apply(value, keystrokes(old, text)).text.content);
        settle();
    }

    /**
     * The gesture area (a node with pointerInput elements) whose text is text, with the gesture bodies of all its
     * pointerInput elements started on one PointerScope of 1000 by 100 px, as every one of a node's pointer inputs
     * gets its touches: the detectors they registered wait there for a played gesture.
     */
    private static PointerScope gestures(String text) {
        settle();
        List<Object[]> areas = find(PointerInputElement.class);
        ComposeViewNode node = (ComposeViewNode) match(areas, text)[0];
        PointerScope scope = new PointerScope(1000, 100);
        for (Modifier2 element : node.elements()) {
            if (!(element instanceof PointerInputElement)) {
                continue;
            }
            ((PointerInputElement) element).handler.invoke(scope, IGNORED);
        }
        return scope;
    }

    /** Taps the gesture area whose text is text at a fraction of its width (halfway down), then recomposes. */
    public static void tap(String text, float xFraction) {
        if (!gestures(text).tap(xFraction, 0.5F)) {
            throw new IllegalArgumentException("No control with text \"" + text + "\" takes a tap");
        }
        settle();
    }

    /** Pinches the gesture area whose text is text, the two fingers' spread going between two fractions of its width. */
    public static void pinch(String text, float fromSpread, float toSpread) {
        if (!gestures(text).pinch(fromSpread, toSpread)) {
            throw new IllegalArgumentException("No control with text \"" + text + "\" takes a pinch");
        }
        settle();
    }

    /**
     * Drags across the gesture area whose text is text, between two fractions of its width, then recomposes; an
     * area that only takes vertical drags (a row's reorder handle) is dragged between fractions of its height.
     */
    public static void drag(String text, float fromFraction, float toFraction) {
        PointerScope scope = gestures(text);
        if (!scope.dragHorizontally(fromFraction, toFraction) && !scope.dragVertically(fromFraction, toFraction)) {
            throw new IllegalArgumentException("No control with text \"" + text + "\" takes a drag");
        }
        settle();
    }

    /**
     * Flings the list (a lazy column) whose items show text: a vertical drag between two fractions of its height, taken
     * as 2000 px, in ten moves 16 ms apart, released at that speed; then recomposes. The fling runs on after it.
     */
    public static void fling(String text, float fromFraction, float toFraction) {
        settle();
        List<Object[]> lists = find(Modifier2.Layout.class);
        lists.removeIf(l -> !"scrollable".equals(((Modifier2.Layout) l[1]).kind) || !textOf((ComposeViewNode) l[0]).contains(text));
        if (lists.isEmpty()) {
            throw new IllegalArgumentException("No control with text \"" + text + "\" scrolls");
        }
        PointerScope scope = new PointerScope(1000, 2000);
        ((ListScrollable) ((Modifier2.Layout) lists.get(lists.size() - 1)[1]).values[0]).invoke(scope, IGNORED);
        scope.dragVertically(fromFraction, toFraction);
        settle();
    }

    /** The completion of a gesture body, which never ends: its result is not read. */
    private static final kotlin.coroutines.Continuation<Object> IGNORED = new kotlin.coroutines.Continuation<Object>() {
        @Override
        public kotlin.coroutines.CoroutineContext getContext() {
            return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };

    /**
     * What a keyboard sends to turn a field's text old into typed: the cursor to the end, backspaces back to the
     * part both share, the word the cursor then stands in marked as composing, and the rest committed over it.
     */
    public static List<EditCommand> keystrokes(String old, String typed) {
        int common = 0;
        while (common < old.length() && common < typed.length() && old.charAt(common) == typed.charAt(common)) {
            common++;
        }
        if (common > 0 && Character.isHighSurrogate(old.charAt(common - 1))) {
            common--;
        }
        List<EditCommand> commands = new ArrayList<>();
        commands.add(new SetSelectionCommand(old.length(), old.length()));
        int removed = old.codePointCount(common, old.length());
        if (removed > 0) {
            commands.add(new DeleteSurroundingCodePoints(removed, 0));
        }
        int wordStart = common;
        while (wordStart > 0 && !Character.isWhitespace(typed.charAt(wordStart - 1))) {
            wordStart--;
        }
        if (wordStart < common) {
            commands.add(new SetComposingRegionCommand(wordStart, common));
        }
        if (wordStart < typed.length()) {
            commands.add(new InsertTextCommand(typed.substring(wordStart), 1));
        }
        return commands;
    }
}
