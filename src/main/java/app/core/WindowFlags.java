/*
 * Immutable set of popup window settings computed from focusable, secure-mode and touchable
 * inputs: an int bit mask, whether secure mode is inherited, three flags that are always true and
 * a fixed type, compared field by field.
 */
package app.core;

public final class WindowFlags {
    public final int flags;
    public final boolean inherit;
    public final boolean sticky;
    public final boolean autoClose;
    public final boolean enabled;
    public final short type;

    public WindowFlags(boolean focusable, SecureMode secureMode, boolean touchable) {
        CompositionLocalKey titleLocal = StudioScreen.titleLocal;
        int baseFlags;
        if (!focusable) {
            // A non-focusable window gets one extra bit over the focusable base, since 262152 is
            // 262144 plus 8.
            baseFlags = 262152;
        } else {
            baseFlags = 262144;
        }
        if (secureMode == SecureMode.SecureOn) {
            // Only SecureOn adds this bit; Inherit leaves the mask as it is and sets the inherit
            // field instead.
            baseFlags |= 0x2000;
        }
        boolean inheritSecure = secureMode == SecureMode.Inherit;
        // For example, focusable with SecureOn and not touchable gives 262144 | 0x2000 | 0x200.
        int windowFlags = !touchable ? baseFlags | 0x200 : baseFlags;
        this.flags = windowFlags;
        this.inherit = inheritSecure;
        this.sticky = true;
        this.autoClose = true;
        this.enabled = true;
        this.type = 1002;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowFlags)) {
            return false;
        }
        WindowFlags windowFlags = (WindowFlags) obj;
        return this.flags == windowFlags.flags && this.inherit == windowFlags.inherit && this.sticky == windowFlags.sticky && this.autoClose == windowFlags.autoClose && this.enabled == windowFlags.enabled && this.type == windowFlags.type;
    }

    @Override
    public final int hashCode() {
        // Chains the five compared fields and a constant false through hashBoolean, adds type and
        // multiplies by 31, using only fields that equals compares.
        return (Formatter.hashBoolean(Formatter.hashBoolean(Formatter.hashBoolean(Formatter.hashBoolean(Formatter.hashBoolean(this.flags * 31, 31, this.inherit), 31, this.sticky), 31, this.autoClose), 31, this.enabled), 31, false) + this.type) * 31;
    }
}
