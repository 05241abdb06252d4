package app.core;

import java.util.List;

/**
 * A recommendation row's data under the name HomeScreenKt.RecommendationRow takes it by: its labels (primary) and
 * its items (secondary); RecommendationRowData, as SectionItems kind 9 (HomeScreenKt's RecommendationContent) reads
 * it, is one.
 */
public abstract class RecommendationSet {
    public final List primary;
    public final List secondary;

    protected RecommendationSet(List primary, List secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
