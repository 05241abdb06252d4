/*
 * Provider whose get returns the TypographyHolder created in the constructor and kept in a Lazy2.
 * INSTANCE is the shared instance.
 */
package app.core;

public final class SingletonStateHolder implements Provider2 {

    public static final SingletonStateHolder INSTANCE;
    public final Lazy2 holder;

    static {
        INSTANCE = new SingletonStateHolder();
    }

    public SingletonStateHolder() {
        TypographyHolder typography = new TypographyHolder();
        this.holder = new Lazy2(typography);
    }

    @Override
    public final TypographyHolder get() {
        return (TypographyHolder) this.holder.value;
    }
}
