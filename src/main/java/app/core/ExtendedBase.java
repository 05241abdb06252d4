/*
 * A subclass of InsetsBuilderBase that adds only constructors delegating to it.
 */
package app.core;

public class ExtendedBase extends InsetsBuilderBase {
    public ExtendedBase() {
    }

    public ExtendedBase(WindowInsetsCompat insetsState) {
        super(insetsState);
    }
}
