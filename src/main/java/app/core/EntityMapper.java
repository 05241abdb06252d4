/*
 * Acts as a single function object whose fixed variant picks one of many conversions from a raw
 * value to a result. Most branches cast the input, pass nested raw parts through ThumbnailMapper,
 * and wrap the outputs in a result type, turning any continuation into a token string. A few
 * branches only set flags or return Unit, and any variant outside 0 to 26 returns Boolean.TRUE.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

// Each variant maps one kind of raw response to its model.
public final class EntityMapper implements Function1 {
    /**
     * Chosen once at construction and never changed, so each instance always runs the same branch
     * of invoke.
     */
    public final byte variant;

    public EntityMapper(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object value) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // Each branch casts value to the type it expects, so passing the wrong input type for a
        // variant throws ClassCastException.
        switch (variant) {
            // Variants 0, 10, 11, 12, 21 and 22 ignore the input and return Unit.
            case 0:
                return unit;
            // Variants 1 and 26 mutate the given holder in place, setting both flags to true, and
            // return Unit instead of a new value.
            case 1: {
                FlagHolder holder = (FlagHolder) value;
                holder.primaryFlag = true;
                holder.secondaryFlag = true;
                return unit;
            }
            // Variants 2, 3 and 4 all delegate to the same builder, so they give identical results
            // for the same input.
            case 2:
                return Button.buildAction((ActionBuilder) value);
            case 3:
                return Button.buildAction((ActionBuilder) value);
            case 4:
                return Button.buildAction((ActionBuilder) value);
            // Keeps only the mapped items that are ActionEntry and silently drops the rest; for
            // example, three items where one maps to another kind give a section with two entries
            // in their original order.
            case 5: {
                SearchPage page = (SearchPage) value;
                Iterable items = page.items;
                ArrayList entries = new ArrayList<>();
                for (ItemRaw item : (Iterable<ItemRaw>) items) {
                    MappedItem mapped = ThumbnailMapper.mapItem(item);
                    ActionEntry entry;
                    if (mapped instanceof ActionEntry) {
                        entry = (ActionEntry) mapped;
                    } else {
                        entry = null;
                    }
                    if (entry != null) {
                        entries.add(entry);
                    }
                }
                TextRaw continuation = page.continuation;
                String token = null;
                // With no continuation the token stays null, which presumably tells the caller
                // there is no further page.
                if (continuation != null) {
                    token = ThumbnailMapper.encodeToken(continuation);
                }
                return new ActionSection(token, entries);
            }
            // Produces one ArtistGroup per artist, in input order, each carrying that artist's
            // channels mapped one by one; sizeOrDefault only sets the initial capacity of each
            // list.
            case 6: {
                Iterable artists = (List) value;
                ArrayList groups = new ArrayList<>(CollectionUtils.sizeOrDefault(artists, 10));
                for (ArtistDraft artist : (Iterable<ArtistDraft>) artists) {
                    CompiledPattern pattern = ThumbnailMapper.thumbnailUrlPattern;
                    String name = artist.name;
                    ArrayList channels = artist.channels;
                    ArrayList mapped = new ArrayList<>(CollectionUtils.sizeOrDefault(channels, 10));
                    int size = channels.size();
                    int index = 0;
                    // Reads by index over the size taken before the loop.
                    while (index < size) {
                        Object channel = channels.get(index);
                        index++;
                        mapped.add(ThumbnailMapper.mapChannel((ChannelRaw) channel));
                    }
                    groups.add(new ArtistGroup(name, mapped));
                }
                return groups;
            }
            // Unlike variant 5, every mapped item is kept, whatever kind mapItem returns, and the
            // labels list is passed through unchanged.
            case 7: {
                CollectionDraft collection = (CollectionDraft) value;
                CompiledPattern pattern = ThumbnailMapper.thumbnailUrlPattern;
                List labels = collection.labels;
                ArrayList items = collection.items;
                ArrayList mapped = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
                int size = items.size();
                int index = 0;
                while (index < size) {
                    Object item = items.get(index);
                    index++;
                    mapped.add(ThumbnailMapper.mapItem((ItemRaw) item));
                }
                return new LabeledCollection(labels, mapped);
            }
            // Maps the channel list and the shelf list independently and returns both; either list
            // can be empty without affecting the other.
            case 8: {
                AlbumDraft album = (AlbumDraft) value;
                CompiledPattern pattern = ThumbnailMapper.thumbnailUrlPattern;
                ArrayList channels = album.channels;
                ArrayList mappedChannels = new ArrayList<>(CollectionUtils.sizeOrDefault(channels, 10));
                int size = channels.size();
                int index = 0;
                while (index < size) {
                    Object channel = channels.get(index);
                    index++;
                    mappedChannels.add(ThumbnailMapper.mapChannel((ChannelRaw) channel));
                }
                ArrayList shelves = album.shelves;
                ArrayList mappedShelves = new ArrayList<>(CollectionUtils.sizeOrDefault(shelves, 10));
                int shelfCount = shelves.size();
                int shelfIndex = 0;
                while (shelfIndex < shelfCount) {
                    Object shelf = shelves.get(shelfIndex);
                    shelfIndex++;
                    mappedShelves.add(ThumbnailMapper.mapShelf((Shelf) shelf));
                }
                return new DualSection(mappedChannels, mappedShelves);
            }
            // Variants 9, 13 and 25 share this page mapping and give identical results for the
            // same input.
            case 9:
                return ThumbnailMapper.mapPage((HomePage) value);
            case 10:
                return unit;
            case 11:
                return unit;
            case 12:
                return unit;
            case 13:
                return ThumbnailMapper.mapPage((HomePage) value);
            // Only the thumbnails are converted; title and subtitle are passed through as they
            // are.
            case 14: {
                AccountRaw account = (AccountRaw) value;
                return new AccountInfo(account.title, account.subtitle, ThumbnailMapper.buildThumbnails(account.thumbnails));
            }
            // Same filtering as variant 5, reading from a shelf draft instead of a search page:
            // non-ActionEntry results are dropped.
            case 15: {
                ShelfDraft shelf = (ShelfDraft) value;
                ArrayList items = shelf.items;
                ArrayList entries = new ArrayList<>();
                int size = items.size();
                int index = 0;
                while (index < size) {
                    Object item = items.get(index);
                    index++;
                    MappedItem mapped = ThumbnailMapper.mapItem((ItemRaw) item);
                    ActionEntry entry;
                    if (mapped instanceof ActionEntry) {
                        entry = (ActionEntry) mapped;
                    } else {
                        entry = null;
                    }
                    if (entry != null) {
                        entries.add(entry);
                    }
                }
                TextRaw continuation = shelf.continuation;
                String token = null;
                if (continuation != null) {
                    token = ThumbnailMapper.encodeToken(continuation);
                }
                return new ActionSection(token, entries);
            }
            // Ignores the input and always returns the same shared empty section.
            case 16:
                return DefaultSection.empty;
            // Every item is mapped as a track with no filtering, so the result keeps the input
            // count; each item must be a CacheKey2.
            case 17: {
                ShelfDraft shelf = (ShelfDraft) value;
                ArrayList items = shelf.items;
                ArrayList tracks = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
                int size = items.size();
                int index = 0;
                while (index < size) {
                    Object item = items.get(index);
                    index++;
                    tracks.add(ThumbnailMapper.mapTrack((CacheKey2) item));
                }
                TextRaw continuation = shelf.continuation;
                String token = null;
                if (continuation != null) {
                    token = ThumbnailMapper.encodeToken(continuation);
                }
                return new ActionSection(token, tracks);
            }
            // Accepts null: a null input yields null rather than an empty lyrics object.
            case 18: {
                Lyrics lyrics = (Lyrics) value;
                LyricsLines lines = null;
                if (lyrics != null) {
                    CompiledPattern pattern = ThumbnailMapper.thumbnailUrlPattern;
                    lines = new LyricsLines(lyrics.content, lyrics.source);
                }
                return lines;
            }
            // Builds the up-next result from the tracks plus three optional parts: the token and
            // each destination are null exactly when their raw source is null, independently of
            // one another.
            case 19: {
                UpNextState upNext = (UpNextState) value;
                CompiledPattern pattern = ThumbnailMapper.thumbnailUrlPattern;
                ArrayList items = upNext.tracks;
                ArrayList tracks = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
                int size = items.size();
                int index = 0;
                while (index < size) {
                    Object item = items.get(index);
                    index++;
                    tracks.add(ThumbnailMapper.mapTrack((CacheKey2) item));
                }
                TextRaw continuation = upNext.continuation;
                String token = continuation != null ? ThumbnailMapper.encodeToken(continuation) : null;
                DestinationRaw firstRaw = upNext.firstDestination;
                Destination2 first = firstRaw != null ? ThumbnailMapper.mapDestination(firstRaw) : null;
                DestinationRaw secondRaw = upNext.secondDestination;
                Destination2 second = null;
                if (secondRaw != null) {
                    second = ThumbnailMapper.mapDestination(secondRaw);
                }
                return new UpNextResult(tracks, token, first, second);
            }
            // Keeps all mapped items, unlike variant 5, and copies each filter's label and params
            // into a SearchFilter in input order.
            case 20: {
                SearchPage page = (SearchPage) value;
                CompiledPattern pattern = ThumbnailMapper.thumbnailUrlPattern;
                Iterable items = page.items;
                ArrayList mappedItems = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
                for (ItemRaw item : (Iterable<ItemRaw>) items) {
                    mappedItems.add(ThumbnailMapper.mapItem(item));
                }
                Iterable filters = page.filters;
                ArrayList mappedFilters = new ArrayList<>(CollectionUtils.sizeOrDefault(filters, 10));
                for (FilterRaw filter : (Iterable<FilterRaw>) filters) {
                    mappedFilters.add(new SearchFilter(filter.label, filter.params));
                }
                TextRaw continuation = page.continuation;
                String token = null;
                if (continuation != null) {
                    token = ThumbnailMapper.encodeToken(continuation);
                }
                return new SearchResult(mappedItems, mappedFilters, token);
            }
            case 21:
                return unit;
            case 22:
                return unit;
            // A missing primary endpoint gives a null endpoint, but every related endpoint is
            // converted, so the related list has the same size as the input.
            case 23: {
                VideoPage page = (VideoPage) value;
                CompiledPattern pattern = ThumbnailMapper.thumbnailUrlPattern;
                EndpointRef endpointRef = page.endpoint;
                Endpoint endpoint = null;
                if (endpointRef != null) {
                    endpoint = new Endpoint(endpointRef.id, endpointRef.params);
                }
                ArrayList related = page.relatedEndpoints;
                ArrayList endpoints = new ArrayList<>(CollectionUtils.sizeOrDefault(related, 10));
                int size = related.size();
                int index = 0;
                while (index < size) {
                    Object item = related.get(index);
                    index++;
                    EndpointRef ref = (EndpointRef) item;
                    endpoints.add(new Endpoint(ref.id, ref.params));
                }
                ArrayList shelves = page.shelves;
                ArrayList mappedShelves = new ArrayList<>(CollectionUtils.sizeOrDefault(shelves, 10));
                int shelfCount = shelves.size();
                int shelfIndex = 0;
                while (shelfIndex < shelfCount) {
                    Object shelf = shelves.get(shelfIndex);
                    shelfIndex++;
                    mappedShelves.add(ThumbnailMapper.mapShelf((Shelf) shelf));
                }
                return new VideoResult(endpoint, endpoints, mappedShelves);
            }
            // Builds a Feed from the mapped shelves, the title and the token; the two other slots
            // are passed as null and the last argument is the fixed value 12.
            case 24: {
                PlaylistDraft playlist = (PlaylistDraft) value;
                CompiledPattern pattern = ThumbnailMapper.thumbnailUrlPattern;
                ArrayList shelves = playlist.shelves;
                ArrayList mappedShelves = new ArrayList<>(CollectionUtils.sizeOrDefault(shelves, 10));
                int size = shelves.size();
                int index = 0;
                while (index < size) {
                    Object shelf = shelves.get(index);
                    index++;
                    mappedShelves.add(ThumbnailMapper.mapShelf((Shelf) shelf));
                }
                String title = playlist.title;
                TextRaw continuation = playlist.continuation;
                String token = null;
                if (continuation != null) {
                    token = ThumbnailMapper.encodeToken(continuation);
                }
                return new Feed(mappedShelves, title, null, null, token, 12);
            }
            case 25:
                return ThumbnailMapper.mapPage((HomePage) value);
            case 26: {
                FlagHolder holder = (FlagHolder) value;
                holder.primaryFlag = true;
                holder.secondaryFlag = true;
                return unit;
            }
            // Also reached for negative variants, since the byte field is signed.
            default:
                return Boolean.TRUE;
        }
    }
}
