package app.core;

import java.util.ArrayList;
import java.util.List;

/** A recommendation row (SectionItems kind 9): the labels it offers, each a row that opens it, and its items. */
public final class RecommendationRowData extends RecommendationSet {
    public final List labels;
    public final ArrayList items;

    public RecommendationRowData(List labels, ArrayList items) {
        super(labels, items);
        this.labels = labels;
        this.items = items;
    }
}
