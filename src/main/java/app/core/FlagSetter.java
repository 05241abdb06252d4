/*
 * Callback that calls applyFlag on the given PlayerListener with the stored int and boolean; any
 * other target fails the cast.
 */
package app.core;

public final class FlagSetter implements Consumer2 {
    public final boolean flag;
    public final int value;

    public FlagSetter(final int value, final boolean flag) {
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final void accept(final Object target) {
        final int value = this.value;
        ((PlayerListener) target).applyFlag(value, this.flag);
    }
}
