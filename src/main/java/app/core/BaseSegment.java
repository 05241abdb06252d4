/*
 * Abstract BaseEntry subtype that adds nothing but a constructor passing its flags straight to
 * BaseEntry.
 */
package app.core;

public abstract class BaseSegment extends BaseEntry {
    public BaseSegment(int flags) {
        super(flags);
    }
}
