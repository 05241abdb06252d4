/*
 * Five filter shapes; each ordinal follows declaration order, Peak first.
 */
package app.core;

public enum FilterType {
    Peak,
    LowShelf,
    HighShelf,
    LowPass,
    HighPass
}
