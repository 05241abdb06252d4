/*
 * Describes a text node as seven final values and maps them onto a SimpleTextNode. create builds a
 * fresh node from them, while update compares them with an existing node, writes the new values
 * and triggers the matching invalidations. Changes fall into three kinds, each driving its own
 * follow-up calls: text content, layout-affecting results, and drawing traits from tint or span
 * style. equals and hashCode cover the same seven fields.
 */
package app.core;

public final class ElementSpec extends NodeSpec<SimpleTextNode> {
    public final String name;
    public final TextStyle3 style;
    public final NetworkClient padding;
    public final int elevation;
    public final boolean enabled;
    public final int order;
    public final ColorProducer tint;

    public ElementSpec(String name, TextStyle3 style, NetworkClient padding, int elevation, boolean enabled, int order, ColorProducer tint) {
        this.name = name;
        this.style = style;
        this.padding = padding;
        this.elevation = elevation;
        this.enabled = enabled;
        this.order = order;
        this.tint = tint;
    }

    /**
     * Two specs are equal when all seven fields match, with the four object fields compared
     * through LayoutHelper.equalsNullSafe so nulls are handled.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof ElementSpec) {
            ElementSpec other = (ElementSpec)obj;

            return LayoutHelper.equalsNullSafe(this.tint, other.tint)
                    && LayoutHelper.equalsNullSafe(this.name, other.name)
                    && LayoutHelper.equalsNullSafe(this.style, other.style)
                    && LayoutHelper.equalsNullSafe(this.padding, other.padding)
                    && this.elevation == other.elevation
                    && this.enabled == other.enabled
                    && this.order == other.order;
        } else {
            return false;
        }
    }

    @Override
    public final SimpleTextNode create() {
        // Fields land under different node names: name goes to text, padding to fontResolver,
        // elevation to overflow, enabled to softWrap and order to maxLines. A new node always gets
        // useMinLines set to true.
        SimpleTextNode newNode = new SimpleTextNode();
        newNode.text = this.name;
        newNode.style = this.style;
        newNode.fontResolver = this.padding;
        newNode.overflow = this.elevation;
        newNode.softWrap = this.enabled;

        newNode.maxLines = this.order;
        newNode.useMinLines = true;
        newNode.colorSource = this.tint;

        return newNode;
    }

    @Override
    public final void update(SimpleTextNode node) {
        // The old tint is read before it is overwritten, so the comparison still sees the node's
        // previous colour source.
        ColorProducer oldTint = node.colorSource;
        boolean tintUnchanged = LayoutHelper.equalsNullSafe(this.tint, oldTint);
        node.colorSource = this.tint;
        TextStyle3 newStyle = this.style;
        boolean traitsChanged;
        // Traits count as changed when the tint differs. With the same tint, a different style
        // instance is judged only by its span style, and the very same instance means no change.
        if (tintUnchanged) {
            TextStyle3 oldStyle = node.style;
            if (newStyle != oldStyle) {
                traitsChanged = !newStyle.spanStyle.matches(oldStyle.spanStyle);
            } else {
                traitsChanged = false;
            }
        } else {
            traitsChanged = true;
        }

        boolean contentChanged = false;
        if (!LayoutHelper.equalsNullSafe(node.text, this.name)) {
            node.text = this.name;
            // New text also clears substitutionState.
            node.substitutionState = null;
            contentChanged = true;
        }

        // sameAs runs on the node's old style before the next line replaces it. Each later step
        // that finds a differing layout field also sets resultsChanged.
        boolean resultsChanged = !node.style.sameAs(newStyle);
        node.style = newStyle;
        if (!node.useMinLines) {
            node.useMinLines = true;
            resultsChanged = true;
        }

        if (node.maxLines != this.order) {
            node.maxLines = this.order;
            resultsChanged = true;
        }

         if (node.softWrap != this.enabled) {
            node.softWrap = this.enabled;
            resultsChanged = true;
        }

        if (!LayoutHelper.equalsNullSafe(node.fontResolver, this.padding)) {
            node.fontResolver = this.padding;
            resultsChanged = true;
        }

        if (node.overflow != this.elevation) {
            node.overflow = this.elevation;

            resultsChanged = true;
        }

         if (contentChanged || resultsChanged) {
             // Any content or layout change copies the node's now-current values into the write
             // transaction from beginWrite and then marks it dirty.
             TextLayoutCache txn = node.beginWrite();
             String currentName = node.text;
             TextStyle3 currentStyle = node.style;
             NetworkClient currentPadding = node.fontResolver;
             int currentElevation = node.overflow;

             boolean currentEnabled = node.softWrap;
             int currentOrder = node.maxLines;

             boolean currentBound = node.useMinLines;
             txn.text = currentName;
             txn.style = currentStyle;
             txn.fontResolver = currentPadding;
             txn.overflow = currentElevation;
             txn.softWrap = currentEnabled;
             txn.maxLines = currentOrder;

             txn.useMinLines = currentBound;
             // Shifts the history two bits left and records 2 in the freed bits; for example 0b01
             // becomes 0b0110.
             txn.changeHistory = txn.changeHistory << 2 | 2L;

             txn.markDirty();
        }

         if (node.attached) {
            // Since && binds tighter than ||, layout is invalidated for any text change, or for a
            // traits change only when cachedTraits is set. None of these calls run while the node
            // is detached.
            if (contentChanged || traitsChanged && node.cachedTraits != null) {
                LayoutInvalidation.invalidate(node);
            }

            if (contentChanged || resultsChanged) {
                StateFactory.commit(node);
                ComposeUtils.invalidateDraw(node);
            }

             if (traitsChanged) {
                ComposeUtils.invalidateDraw(node);
            }
        }
    }

    public final int hashCode() {
        // Uses the multiply-by-31 pattern, hashing name, style and padding directly and letting
        // tint add 0 when it is null.
        int result = this.name.hashCode() * 31;

        result = (this.style.hashCode() + result) * 31;
        result = (this.padding.hashCode() + result) * 31;
        result = (Formatter.hashBoolean(MessageFormat2.combine(this.elevation, result, 31), 31, this.enabled) + this.order) * 31 + 1;
        result *= 31;
        ColorProducer tint = this.tint;
        return result + (tint != null ? tint.hashCode() : 0);
    }
}
