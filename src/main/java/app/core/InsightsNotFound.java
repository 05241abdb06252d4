/*
 * Wraps an Insights value as a not-found outcome, compared and hashed by that wrapped value alone.
 */
package app.core;

public final class InsightsNotFound implements InsightsOutcome, SpotifyMarker {

    public final Insights insights;

    public InsightsNotFound(Insights insights) {
        this.insights = insights;
    }


    @Override
    public final boolean equals(Object o) {
        // The null-safe comparison makes two instances holding null insights equal.
        return this == o || o instanceof InsightsNotFound && Equality.equalsNullSafe(insights, ((InsightsNotFound) o).insights);
    }

    @Override
    public final int hashCode() {
        Insights value = insights;
        // A null value hashes to 0, which keeps hashing consistent with the null-safe equality.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public final String toString() {
        return "NotFound(insights=" + insights + ")";
    }

}
