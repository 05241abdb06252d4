package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The Profile page's list (the lazy list content showNameSection builds with every value it reads).
 * Of the page's cards in the build it lists the hero card
 * (keyed "hero"): the name, which opens the name dialog when tapped, the top artist's picture, and
 * the summary of the play history; then, once something was played, the top songs (keyed "songs":
 * the five most played, each starting the five as the queue from itself), the top artists' deck (keyed
 * "artists": PlaylistContent2's cards, each artist's plays, minutes and most played song), the listening stats card
 * (keyed "stats": the kinds of song, the average song, collaborations, explicit), the hours card
 * (keyed "hours": the 24-hour dial, the busiest hour, the weekday bars and the busiest day), the
 * listening story's figures (keyed "band", "What It Adds Up To") and rings (keyed "rings", "How You
 * Listen"), ListeningStoryLambda's two cards, and the song stories (keyed "stories": each plays its song). The hero card's Export Card is
 * LambdaAction's kind 3 (the card saved and shared).
 */
public final class ProfileListContent implements Function1 {
    public final WrappedData stats;
    public final String displayName;
    public final AccountInfo profile;
    public final ChartController navigator;
    public final SettableValue artistItems;
    public final SettableValue showNameDialog;
    public final LazyListState listState;
    public final ClickAction openAction;
    public final MetadataResolver2 resolver;

    public ProfileListContent(WrappedData stats, String displayName, AccountInfo profile, ChartController navigator,
                              SettableValue artistItems, SettableValue showNameDialog, LazyListState listState,
                              ClickAction openAction, MetadataResolver2 resolver) {
        this.stats = stats;
        this.displayName = displayName;
        this.profile = profile;
        this.navigator = navigator;
        this.artistItems = artistItems;
        this.showNameDialog = showNameDialog;
        this.listState = listState;
        this.openAction = openAction;
        this.resolver = resolver;
    }

    @Override
    public Object invoke(Object scope) {
        QueueItem leader = stats != null && !stats.topArtists.isEmpty() ? stats.topArtists.get(0) : null;
        ArtworkSource topArtist = leader == null ? ArtworkSource.EMPTY : leader.image != null ? leader.image : leader.artwork;
        ClickAction onEditProfile = () -> {
            showNameDialog.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        };
        ClickAction onExport = new LambdaAction(stats, navigator, resolver, displayName, artistItems, (byte) 3);
        Function3 hero = (itemScope, composer, changed) -> {
            WrappedCards.showHeroCard(displayName, stats, topArtist, onEditProfile, onExport, (Composer) composer, 0);
            return Unit.INSTANCE;
        };
        ComponentScope.addChild((ComponentScope) scope, "hero", hero, 0);
        if (stats != null && stats.playCount != 0) {
            Function3 songs = (itemScope, composer, changed) -> {
                WrappedCards.showTopSongsList(stats, resolver, (Composer) composer, 0);
                return Unit.INSTANCE;
            };
            ComponentScope.addChild((ComponentScope) scope, "songs", songs, 0);
            Function3 artists = (itemScope, composer, changed) -> {
                PlaylistContent2.renderPlaylist(stats.topArtists, resolver, ModifierCompanion.INSTANCE, (at0) composer, 0);
                return Unit.INSTANCE;
            };
            ComponentScope.addChild((ComponentScope) scope, "artists", artists, 0);
            Function3 listening = (itemScope, composer, changed) -> {
                WrappedCards.showListeningStats(stats, (Composer) composer, 0);
                return Unit.INSTANCE;
            };
            ComponentScope.addChild((ComponentScope) scope, "stats", listening, 0);
            Function3 hours = (itemScope, composer, changed) -> {
                WrappedCards.showListeningHours(stats, (Composer) composer, 0);
                return Unit.INSTANCE;
            };
            ComponentScope.addChild((ComponentScope) scope, "hours", hours, 0);
            // The listening story's two cards: its figures ("band": the bars reveal once seen) and its rings
            // ("rings"); their reveals wait while the name dialog covers the page.
            ClickAction covered = () -> showNameDialog.getValue();
            ListeningStoryLambda figures = new ListeningStoryLambda(stats, listState, covered, (byte) 0);
            ComponentScope.addChild((ComponentScope) scope, "band", (Function3) figures::invoke, 0);
            ListeningStoryLambda rings = new ListeningStoryLambda(stats, listState, covered, (byte) 1);
            ComponentScope.addChild((ComponentScope) scope, "rings", (Function3) rings::invoke, 0);
            Function3 stories = (itemScope, composer, changed) -> {
                WrappedCards.showSongStories(stats, resolver, (Composer) composer, 0);
                return Unit.INSTANCE;
            };
            ComponentScope.addChild((ComponentScope) scope, "stories", stories, 0);
        }
        return Unit.INSTANCE;
    }
}
