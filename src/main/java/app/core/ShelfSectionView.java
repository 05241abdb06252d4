package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * A shelf of the home lists (LayoutHelper.renderSectionHeader): its title, its strapline when it has
 * one, then a line per item; a song plays the shelf's songs from it, another card opens its page as
 * the navigator handles it (an album card the album's).
 */
public final class ShelfSectionView {
    private ShelfSectionView() {
    }

    public static void render(MediaItem section, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        ChartController navigator = (ChartController) impl.consume(MainScreenKt.defaultShape);
        if (section.title != null) {
            Text.text(section.title, TextStyles.TITLE_MEDIUM, null, 0L, null, 0, impl, 0, 0);
        }
        if (section.strapline != null && !section.strapline.isEmpty()) {
            Text.text(section.strapline, TextStyles.caption, null, 0L, null, 0, impl, 0, 0);
        }
        List items = section.items;
        ArrayList songs = new ArrayList();
        for (Object item : items) {
            if (item instanceof Track) {
                songs.add(item);
            }
        }
        for (Object item : items) {
            TitledItem card = (TitledItem) item;
            // A song's line is its title alone, as the lists show it (its own subtitle when set).
            String subtitle = card instanceof Track ? ((Track) card).subtitle : card.getSubtitle();
            String text = subtitle == null || subtitle.isEmpty() ? card.getTitle() : card.getTitle() + " \u2022 " + subtitle;
            ClickAction open = card instanceof Track ? () -> {
                PlayerController.setQueueAt(navigator.getContext().playerController, songs, songs.indexOf(card), 0);
                return Unit.INSTANCE;
            } : () -> {
                navigator.handleEvent(card);
                return Unit.INSTANCE;
            };
            Text.text(text, TextStyles.BODY_MEDIUM, ClickModifiers.combinedClickable(ModifierCompanion.INSTANCE, null, null, open), 0L, null, 0, impl, 0, 0);
        }
    }
}
