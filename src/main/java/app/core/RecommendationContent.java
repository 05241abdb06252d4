package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * HomeScreenKt.RecommendationRow's card content (kind 9): SectionItems kind 9 (the row's labels, then its items), whose
 * player actions run through the page's ChartController (the one over this PlayerController that MainScreen provides).
 */
public final class RecommendationContent implements Function3 {
    public final RecommendationSet recommendations;
    public final Function1 onItemClick;
    public final PlayerController playerController;
    public final byte kind;

    public RecommendationContent(RecommendationSet recommendations, Function1 onItemClick, PlayerController playerController, byte kind) {
        this.recommendations = recommendations;
        this.onItemClick = onItemClick;
        this.playerController = playerController;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ChartController chart = (ChartController) ((ComposerImpl) composer).consume(MainScreenKt.defaultShape);
        return new SectionItems(this.recommendations, this.onItemClick, chart, this.kind).invoke(scope, composer, changed);
    }
}
