package app.core;

public final class ElementSpec extends NodeSpec {
    public final String name;
    public final TextStyle3 style;
    public final Insets padding;
    public final int elevation;
    public final boolean enabled;
    public final int order;
    public final TintValue tint;

    public ElementSpec(String name, TextStyle3 style, Insets padding, int elevation, boolean enabled, int order, TintValue tint) {
        this.name = name;
        this.style = style;
        this.padding = padding;
        this.elevation = elevation;
        this.enabled = enabled;
        this.order = order;
        this.tint = tint;
    }

    /**
     * Compares all seven fields; hashCode uses the same fields.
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

    /**
     * A new node starts bound, so updateNode's bound check only fires for nodes that were unbound
     * later.
     */
    @Override
    public final NodeBase createNode() {
        ElementNode newNode = new ElementNode();
        newNode.name = this.name;
        newNode.style = this.style;
        newNode.padding = this.padding;
        newNode.elevation = this.elevation;
        newNode.enabled = this.enabled;

        newNode.order = this.order;
        newNode.bound = true;
        newNode.tint = this.tint;

        return newNode;
    }

    /**
     * Compares each field before overwriting it, then commits one write with all fields.
     * Notifications go out only while the node is attached.
     */
    @Override
    public final void updateNode(NodeBase target) {
        ElementNode node = (ElementNode)target;
        TintValue oldTint = node.tint;
        boolean tintUnchanged = LayoutHelper.equalsNullSafe(this.tint, oldTint);
        node.tint = this.tint;
        TextStyle3 newStyle = this.style;
        boolean traitsChanged;
        // A tint change always counts as a traits change. With the same tint, it counts only when
        // the style object differs and its font does not match. An identical style object skips
        // the font check.
        if (tintUnchanged) {
            TextStyle3 oldStyle = node.style;
            if (newStyle != oldStyle) {
                traitsChanged = !newStyle.font.matches(oldStyle.font);
            } else {
                traitsChanged = false;
            }
        } else {
            traitsChanged = true;
        }

        boolean contentChanged = false;
        if (!LayoutHelper.equalsNullSafe(node.name, this.name)) {
            node.name = this.name;
            // A new name invalidates the cached layout.
            node.cachedLayout = null;
            contentChanged = true;
        }

        // Must be computed before node.style is overwritten on the next line.
        boolean resultsChanged = !node.style.sameAs(newStyle);
        node.style = newStyle;
        if (!node.bound) {
            node.bound = true;
            resultsChanged = true;
        }

        if (node.order != this.order) {
            node.order = this.order;
            resultsChanged = true;
        }

         if (node.enabled != this.enabled) {
            node.enabled = this.enabled;
            resultsChanged = true;
        }

        if (!LayoutHelper.equalsNullSafe(node.padding, this.padding)) {
            node.padding = this.padding;
            resultsChanged = true;
        }

        if (node.elevation != this.elevation) {
            node.elevation = this.elevation;

            resultsChanged = true;
        }

         if (contentChanged || resultsChanged) {
             NodeWriter txn = node.beginWrite();
             String currentName = node.name;
             TextStyle3 currentStyle = node.style;
             Insets currentPadding = node.padding;
             int currentElevation = node.elevation;

             boolean currentEnabled = node.enabled;
             int currentOrder = node.order;

             boolean currentBound = node.bound;
             txn.name = currentName;
             txn.style = currentStyle;
             txn.padding = currentPadding;
             txn.elevation = currentElevation;
             txn.enabled = currentEnabled;
             txn.order = currentOrder;

             txn.bound = currentBound;
             // Shifts the old flags left by two and sets bit 1. For example, flags 1 becomes 6.
             txn.flags = txn.flags << 2 | 2L;

             txn.commit();
        }

         if (node.attached) {
            // The refresh runs on a name change, or on a traits change when traits are already
            // cached.
            if (contentChanged || traitsChanged && node.cachedTraits != null) {
                NodeUpdater.refresh(node);
            }

            if (contentChanged || resultsChanged) {
                StateFactory.register(node);
                ComposeUtils.notifyChanged(node);
            }

             // This can fire notifyChanged a second time in the same update.
             if (traitsChanged) {
                ComposeUtils.notifyChanged(node);
            }
        }
    }

    /**
     * name, style and padding must be non-null here; tint may be null.
     */
    public final int hashCode() {
        int result = this.name.hashCode() * 31;

        result = (this.style.hashCode() + result) * 31;
        result = (this.padding.hashCode() + result) * 31;
        result = (HashMixer.mixBoolean(MessageFormat2.combine(this.elevation, result, 31), 31, this.enabled) + this.order) * 31 + 1;
        result *= 31;
        TintValue tint = this.tint;
        return result + (tint != null ? tint.hashCode() : 0);
    }
}
