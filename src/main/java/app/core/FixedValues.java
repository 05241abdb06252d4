/*
 * Returns a fixed value or newly built object chosen by the kind byte on every call. Some kinds
 * give constants or singletons, some create new state holders, two build lookup maps from glyph
 * lists, and three throw to report that a composition local or container is missing.
 */
package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

public final class FixedValues implements ClickAction {

    /**
     * Picks the branch in invoke. Values outside 0 to 28 fall to the default branch and give null.
     */
    public final byte kind;

    public FixedValues(final byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return 1.0f;
            case 1:
                return 0.45f;
            case 2:
                return 1.0f;
            case 3:
                return 1.0f;
            case 4:
                return StateFactory.create(null);
            case 5:
                // Kinds 5 and 18 create a new holder starting at 0 on every call, so separate
                // calls never share one holder.
                return new IntStateHolder(0);
            case 6:
                // Kinds 6, 26 and 28 never return; invoking them always throws
                // IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 7: {
                // Reading the holder forces its initialisation
                final TokenSet tokens = ThemeTokens.INSTANCE;
                return ThemeProvider.INSTANCE.current;
            }
            case 8:
                return LazyDefaults.INSTANCE.getValue();
            case 9: {
                // As in kind 7, reading the config singleton makes sure it is initialised before
                // the constant is returned.
                final DispatcherConfig config = DispatcherDefaults.INSTANCE;
                return DispatcherKind.PRIMARY;
            }
            case 10:
                return null;
            case 11:
                return FirstDefault.INSTANCE;
            case 12:
                return SecondDefault.INSTANCE;
            case 13:
                return ThirdDefault.INSTANCE;
            case 14:
                return FourthDefault.INSTANCE;
            case 15:
                return FifthDefault.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return new ComposeViewNode(3);
            case 18:
                return new IntStateHolder(0);
            case 19:
                return StateFactory.create(LibraryMode.Playlists);
            case 20: {
                final Iterable glyphs = StrokeFont.glyphs;
                // Capacity comes from the glyph count, with 10 passed as the fallback size, and is
                // raised to at least 16. For example, a computed capacity of 12 becomes 16.
                final int capacityFor = StateFactory.capacityFor(CollectionUtils.collectionSize(glyphs, 10));
                final int n = (capacityFor < 16) ? 16 : capacityFor;
                // Keeps glyph list order. If two glyphs share a key, the later one replaces the
                // earlier.
                final Map destination = new LinkedHashMap<Object, Object>(n);
                final Iterator iterator = glyphs.iterator();
                while (iterator.hasNext()) {
                    final StrokeGlyph glyph = (StrokeGlyph)iterator.next();
                    destination.put(glyph.key, glyph);
                }
                return destination;
            }
            case 21: {
                final Iterable accents = StrokeFont.accents;
                // Same build as kind 20, but keyed by each accent's key.
                final int capacityFor2 = StateFactory.capacityFor(CollectionUtils.collectionSize(accents, 10));
                final int n2 = (capacityFor2 < 16) ? 16 : capacityFor2;
                final Map destination2 = new LinkedHashMap<Object, Object>(n2);
                final Iterator iterator2 = accents.iterator();
                while (iterator2.hasNext()) {
                    final AccentGlyph accent = (AccentGlyph)iterator2.next();
                    destination2.put(accent.key, accent);
                }
                return destination2;
            }
            case 22:
            case 23:
                return null;
            case 24:
                return UiCapability.Liquid;
            case 25:
                // Touches the companion so its class is set up before maxSupportedElevation is
                // read.
                Shadow2.Companion.getClass();
                return Shadow2.maxSupportedElevation;
            case 26:
                throw new IllegalStateException("No container");
            case 27:
                return null;
            case 28:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            // Kinds 10, 22, 23, 27 and any unknown kind all give null.
            default:
                return null;
        }
    }
}
