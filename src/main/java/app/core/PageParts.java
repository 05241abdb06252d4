package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the pages loaded from the source share (LibraryScreens' Album and Artist, SearchScreens'
 * SearchResults): the load with its spinner, its error with Try Again and the loaded page (Load), and
 * the song row a section lists (row).
 */
final class PageParts {
    private PageParts() {
    }

    /** A page's load: its answer (null while it loads, then a Success or an ErrorResult) and its attempts. */
    static final class Load {
        final ParcelableState answer;
        // Try Again counts up the attempts, which runs the loader again.
        final ParcelableState attempt;

        private Load(ParcelableState answer, ParcelableState attempt) {
            this.answer = answer;
            this.attempt = attempt;
        }

        /** Remembers the page's answer and attempt states. */
        static Load remember(ComposerImpl impl) {
            Object empty = UiComposerDefaults.EMPTY;
            Object answerState = impl.rememberedValue();
            if (answerState == empty) {
                answerState = StateFactory.mutableStateOf(null);
                impl.updateRememberedValue(answerState);
            }
            Object attemptState = impl.rememberedValue();
            if (attemptState == empty) {
                attemptState = StateFactory.mutableStateOf(0);
                impl.updateRememberedValue(attemptState);
            }
            return new Load((ParcelableState) answerState, (ParcelableState) attemptState);
        }

        /**
         * Runs the page's loader for key, again on each attempt. The loader is remembered; newLoader makes
         * it anew when loaderChanged (the caller's checks on what the loader reads).
         */
        void launch(ComposerImpl impl, Object key, boolean loaderChanged, Callback newLoader) {
            Object loader = impl.rememberedValue();
            if (loaderChanged || loader == UiComposerDefaults.EMPTY) {
                loader = newLoader.invoke();
                impl.updateRememberedValue(loader);
            }
            MathUtils.launchedEffectPair(key, this.attempt.getValue(), loader, impl);
        }

        /**
         * The page's node with modifier: a spinner while it loads, the error with Try Again after a
         * failure, else content composing the loaded page (the Success's value).
         */
        void show(ComposerImpl impl, Modifier2 modifier, Function1<Object, Unit> content) {
            Object value = this.answer.getValue();
            impl.startLayoutNode(modifier);
            if (value == null) {
                impl.startReplaceGroup(538282746);
                BorderUtils.c(null, 0, 0.0F, 0L, null, impl, 0, 0);
                impl.endGroup(false);
            } else if (value instanceof ErrorResult) {
                impl.startReplaceGroup(538284954);
                Text.text(String.valueOf(((ErrorResult) value).error), TextStyles.BODY_MEDIUM, null, 0L, null, 0, impl, 0, 0);
                Callback retry = () -> {
                    this.attempt.setValue((Integer) this.attempt.getValue() + 1);
                    return Unit.INSTANCE;
                };
                Text.text("Try Again", TextStyles.LABEL_LARGE, Modifier2.clickable(ModifierCompanion.INSTANCE, true, null, retry), 0L, null, 0, impl, 0, 0);
                impl.endGroup(false);
            } else {
                impl.startReplaceGroup(-492819476);
                content.invoke(((Success) value).value);
                impl.endGroup(false);
            }
            impl.end(true);
        }
    }

    /**
     * A song section: a row per song (its title, then its artists), keyed by sectionKey and the song's
     * id. A press plays the section's songs from that one (ChartController.enqueueAt).
     */
    static void songs(ComposerImpl impl, ChartController chart, List tracks, String sectionKey) {
        for (int index = 0; index < tracks.size(); index++) {
            Track track = (Track) tracks.get(index);
            int position = index;
            Callback onClick = () -> {
                chart.enqueueAt(position, tracks);
                return Unit.INSTANCE;
            };
            String names = track.getArtistNames();
            row(impl, sectionKey + ":" + track.trackId, track.title, names.isEmpty() ? null : names, onClick);
        }
    }

    /**
     * A section's row, keyed by key: its title, then its subtitle when there is one (a song's artists);
     * a press runs onClick.
     */
    static void row(ComposerImpl impl, Object key, String title, String subtitle, Callback onClick) {
        impl.startMovableGroup(-513791220, key);
        impl.startLayoutNode(Modifier2.clickable(Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), true, null, onClick));
        Text.text(title, TextStyles.TITLE_SMALL, null, 0L, null, 1, impl, 0, 0);
        if (subtitle != null) {
            Text.text(subtitle, TextStyles.caption, null, 0L, null, 1, impl, 0, 0);
        }
        impl.end(true);
        impl.endGroup(false);
    }

    /**
     * A page of shelves (a Feed): each shelf's title, then its songs (a press plays the shelf's songs
     * from that one) and its other cards (a press opens the card's page, ChartController.handleEvent).
     */
    static void feed(ComposerImpl impl, ChartController chart, Feed page, String keyPrefix) {
        for (Object section : page.sections) {
            MediaItem shelf = (MediaItem) section;
            impl.startMovableGroup(-1592034420, "shelf:" + shelf.title);
            if (shelf.title != null && !shelf.title.isEmpty()) {
                Text.text(shelf.title, TextStyles.TITLE_MEDIUM, null, 0L, null, 0, impl, 0, 0);
            }
            ArrayList shelfSongs = new ArrayList();
            for (Object item : shelf.items) {
                if (item instanceof Track) {
                    shelfSongs.add(item);
                }
            }
            songs(impl, chart, shelfSongs, keyPrefix + shelf.title);
            for (Object item : shelf.items) {
                if (item instanceof Track) {
                    continue;
                }
                TitledItem card = (TitledItem) item;
                String subtitle = card.getSubtitle();
                Callback open = () -> {
                    chart.handleEvent(card);
                    return Unit.INSTANCE;
                };
                String text = subtitle == null || subtitle.isEmpty() ? card.getTitle() : card.getTitle() + " \u2022 " + subtitle;
                Text.text(text, TextStyles.BODY_MEDIUM, Modifier2.clickable(ModifierCompanion.INSTANCE, true, null, open), 0L, null, 0, impl, 0, 0);
            }
            impl.endGroup(false);
        }
    }
}
