/*
 * Packs twenty behaviours into one Function1 object. The constructor fixes a byte kind and a
 * string argument, and invoke switches on the kind to decide what the input is and what to do with
 * it. Most kinds cast the input to an ActionSink and give it a label built from the argument; some
 * also set a role or a PoliteTag. Other kinds write the argument to a PrefsEditor, look it up in a
 * Map, test a CacheKey2 against it, join it with a String or put it into an ActionBuilder2. The
 * rest use the text after its last colon to map LoadParams or a SourceRecord into records.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ContentActionBlock implements Function1 {
    /**
     * Chooses the branch of invoke. Values 0 to 19 have their own case, and any other value falls
     * to the default, which expects a SourceRecord.
     */
    public final byte kind;
    public final String argument;

    /**
     * Always builds the kind 3 variant, which saves the argument through a PrefsEditor; the
     * context parameter is not stored.
     */
    public ContentActionBlock(ContentContext context, String argument) {
        this.kind = 3;
        this.argument = argument;
    }

    public ContentActionBlock(String argument, byte kind) {
        this.kind = kind;
        this.argument = argument;
    }

    /**
     * The input must be of the type the kind expects, or the cast throws ClassCastException.
     * Label, builder and prefs kinds return Unit or null, so only kinds 5, 10, 11, 12 and 17
     * onward yield a value callers can use.
     */
    @Override
    public final Object invoke(Object input) {
        final byte b = this.kind;
        final Unit unit = Unit.INSTANCE;
        final String argument = this.argument;
        switch (b) {
            case 0:
                ActionSink lock = (ActionSink)input;
                // The getClass calls only force a NullPointerException on null input before any
                // work is done; kinds 4 and 8 skip this check.
                lock.getClass();
                ActionUtils.setLabel(lock, argument);
                Tag k = ActionTags.politeTag;
                Tag property;
                property = ActionUtils.properties[3];
                // Besides the label, kind 0 stores a fresh PoliteTag under ActionTags.politeTag.
                final PoliteTag value = new PoliteTag();
                k.getClass();
                lock.set(k, value);
                return unit;
            case 1:
                ActionSink lock2 = (ActionSink)input;
                lock2.getClass();
                ActionUtils.setLabel(lock2, argument);
                ActionUtils.setRole(lock2, 0);
                return unit;
            case 2:
                ActionSink lock3 = (ActionSink)input;
                lock3.getClass();
                ActionUtils.setLabel(lock3, argument);
                return unit;
            case 3:
                PrefsEditor editor = (PrefsEditor)input;
                // Writes the argument under ContentContext.KEY, then hands the same editor and
                // value to ContentContext.save; this kind returns null rather than Unit.
                editor.put(ContentContext.KEY, argument);
                ContentContext.save(editor, argument);
                return null;
            case 4:
                ActionSink lock4 = (ActionSink)input;
                ActionUtils.setLabel(lock4, argument);
                ActionUtils.setRole(lock4, 5);
                return unit;
            case 5:
                Map map = (Map)input;
                map.getClass();
                // Returns null when the argument is not a key, and a value of another type fails
                // the Long cast.
                return (Long)map.get(argument);
            case 6:
                ActionSink lock5 = (ActionSink)input;
                lock5.getClass();
                // With argument jazz the label becomes Search jazz; kind 7 builds Remove jazz from
                // recent searches the same way.
                ActionUtils.setLabel(lock5, "Search " + argument);
                ActionUtils.setRole(lock5, 0);
                return unit;
            case 7:
                ActionSink lock6 = (ActionSink)input;
                lock6.getClass();
                ActionUtils.setLabel(lock6, "Remove " + argument + " from recent searches");
                ActionUtils.setRole(lock6, 0);
                return unit;
            case 8: {
                final ActionSink lock7 = (ActionSink)input;
                ActionUtils.setLabel(lock7, argument);
                return unit;
            }
            case 9: {
                final ActionSink lock8 = (ActionSink)input;
                lock8.getClass();
                // Prefixes the label with the fixed text AETHER. followed by a space.
                ActionUtils.setLabel(lock8, "AETHER. " + argument);
                return unit;
            }
            case 10: {
                final CacheKey2 key = (CacheKey2)input;
                key.getClass();
                boolean equal;
                // A null argument is never a match. Otherwise the album id and the argument both
                // go through StringSearch.trim and are compared ignoring case. A track with no
                // album or no album id gives false, and if trim leaves them unchanged, ids Abc and
                // abc match.
                if (argument != null) {
                    final ArtistRef link = key.album;
                    String name;
                    if (link == null) {
                        name = null;
                    }
                    else {
                        name = link.id;
                    }
                    String line;
                    if (name == null) {
                        line = null;
                    }
                    else {
                        line = StringSearch.trim(name).toString();
                    }
                    equal = StringsKt.equals(line, StringSearch.trim(argument).toString(), true);
                }
                else {
                    equal = false;
                }
                return equal;
            }
            case 11: {
                final CacheKey2 key2 = (CacheKey2)input;
                key2.getClass();
                final TrackMatcher2.Companion companion = TrackMatcher2.Companion;
                companion.getClass();
                final String joined = TrackMatcher2.Companion.joinNames(key2.artists);
                // True when at least one name extracted from the track's joined artist names is
                // also among the names extracted from the argument. An argument yielding no names
                // returns false without touching the track.
                final Set extractNames = NameNormalizer.extractNames(argument);
                boolean equal2;
                if (extractNames.isEmpty()) {
                    equal2 = false;
                }
                else {
                    final Iterable extractNames2 = NameNormalizer.extractNames(joined);
                    // An empty Collection short-cuts to false. Any other Iterable is walked, and
                    // the loop returns false once it runs out without a hit.
                    if (extractNames2 instanceof Collection && ((Collection)extractNames2).isEmpty()) {
                        equal2 = false;
                    }
                    else {
                        final Iterator iterator = extractNames2.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                return false;
                            }
                        } while (!extractNames.contains((String)iterator.next()));
                        equal2 = true;
                    }
                }
                return equal2;
            }
            case 12: {
                final String s2 = (String)input;
                s2.getClass();
                String s4;
                // When hasScheme accepts the input, the longer of input and argument is returned,
                // with the input winning a tie. Otherwise the argument is put in front, so
                // argument base/ and input item give base/item.
                if (StringSearch.hasScheme(s2)) {
                    if (s2.length() < argument.length()) {
                        s4 = argument;
                    }
                    else {
                        s4 = s2;
                    }
                }
                else {
                    s4 = argument.concat(s2);
                }
                return s4;
            }
            case 13: {
                final ActionBuilder2 builder = (ActionBuilder2)input;
                builder.getClass();
                final ActionBuilder2 target = new ActionBuilder2();
                // Kind 13 nests a fresh builder holding videoId under the key target of the input
                // builder; kind 14 instead puts the argument straight in as input.
                target.putString("videoId", argument);
                builder.put(target.build(), "target");
                return unit;
            }
            case 14: {
                final ActionBuilder2 builder2 = (ActionBuilder2)input;
                builder2.getClass();
                builder2.putString("input", argument);
                return unit;
            }
            case 15: {
                final ActionBuilder2 builder3 = (ActionBuilder2)input;
                builder3.getClass();
                final ActionBuilder2 target2 = new ActionBuilder2();
                // The playlist id is the text after a colon in the argument, with an empty string
                // as the fallback when StringSearch.substringAfter finds none; kind 16 does the
                // same without the target wrapper.
                target2.putString("playlistId", StringSearch.substringAfter(':', argument, ""));
                builder3.put(target2.build(), "target");
                return unit;
            }
            case 16: {
                final ActionBuilder2 builder4 = (ActionBuilder2)input;
                builder4.getClass();
                builder4.putString("playlistId", StringSearch.substringAfter(':', argument, ""));
                return unit;
            }
            case 17: {
                final LoadParams params = (LoadParams)input;
                params.getClass();
                // The id passed on is the text after the last colon, or the whole argument when it
                // has none, so a:b:c gives c. Kinds 18 and 19 both use mapSongCollection.
                return ThumbnailMapper.mapCollection(params, StringSearch.afterLast(':', argument, argument));
            }
            case 18: {
                final LoadParams params2 = (LoadParams)input;
                params2.getClass();
                return ThumbnailMapper.mapSongCollection(params2, StringSearch.afterLast(':', argument, argument));
            }
            case 19: {
                final LoadParams params3 = (LoadParams)input;
                params3.getClass();
                return ThumbnailMapper.mapSongCollection(params3, StringSearch.afterLast(':', argument, argument));
            }
            default: {
                final SourceRecord record = (SourceRecord)input;
                record.getClass();
                // The default branch turns a SourceRecord into a MediaRecord. The id after the
                // last colon becomes the key of a MediaId, which also carries the source,
                // thumbnails built from the record type, and the description.
                final String id = StringSearch.afterLast(':', argument, argument);
                final MediaId mediaId = new MediaId(ThumbnailMapper.toYtmKey(id), record.source, ThumbnailMapper.buildThumbnails(record.type), record.description);
                final String title = record.title;
                final String subtitle = record.subtitle;
                final String description = record.description;
                final ArrayList shelves = record.shelves;
                // Shelves and tracks are mapped one by one, in their original order, into lists
                // presized by CollectionUtils.sizeOrDefault.
                final ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(shelves, 10));
                for (int index = 0, size = shelves.size(); index < size; ++index) {
                    list.add(ThumbnailMapper.mapShelf((Shelf)shelves.get(index)));
                }
                final Iterable tracks = record.tracks;
                final ArrayList list2 = new ArrayList<>(CollectionUtils.sizeOrDefault(tracks, 10));
                final Iterator iterator2 = tracks.iterator();
                while (iterator2.hasNext()) {
                    list2.add(ThumbnailMapper.mapTrack((CacheKey2) iterator2.next()));
                }
                final PlayTarget primary = record.primary;
                PlayContext playContext;
                // Each PlayTarget present becomes a PlayContext with its id, its params and a null
                // third value; an absent target stays null in the MediaRecord.
                if (primary != null) {
                    playContext = new PlayContext(primary.id, primary.params, null);
                }
                else {
                    playContext = null;
                }
                final PlayTarget secondary = record.secondary;
                return new MediaRecord(mediaId, title, subtitle, description, list, list2, playContext, secondary != null ? new PlayContext(secondary.id, secondary.params, null) : null);
            }
        }
    }
}
