/*
 * Holds six ChoiceSection arguments from construction and replays them on each invoke. The second
 * argument is only null-checked, and the result is always k87.a.
 */
package app.core;

import app.core.at0;
import app.core.de2;
import app.core.k87;
import app.core.re2;

import java.util.List;

// Re-invokes AudioStatusScreensKt.ChoiceSection with the captured arguments and updated change flags.
public final class RetryAction implements re2 {
    public final String title;
    public final String subtitle;
    public final List items;
    public final int count;
    public final ValueCallback action;
    public final short flags;

    public RetryAction(String title, String subtitle, List items, int count, ValueCallback action, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.count = count;
        this.action = action;
        // Flags are narrowed to short, so only the low 16 bits are kept; for example 0x10005
        // becomes 5.
        this.flags = (short) flags;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        at0 composer = (at0) p1;
        ((Integer) p2).getClass();
        // Bit 0 is forced on before updateChangedFlags is applied.
        AudioStatusScreensKt.ChoiceSection(this.title, this.subtitle, this.items, this.count, this.action, composer, VoiceFilter.updateChangedFlags(this.flags | 1));
        return k87.a;
    }
}
