/*
 * Loads the app's settings once, at construction, from the private "aether" SharedPreferences
 * file. Each setting is held in a StateCell, usually paired with a read-only view that collectors
 * observe. Setters write with apply(), which persists asynchronously, and then update the matching
 * cell so observers see the new value at once. A few views are constants or are read once with no
 * setter in this class. read and write go to a separate per-run cache in the app container rather
 * than to the file.
 */
package app.core;

import android.content.SharedPreferences;

import app.aether.AetherApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class PrefsStore {
    private static final PrefsCompanion Companion = new PrefsCompanion();

    public final SharedPreferences preferences;

    /**
     * Maps each song-order key to its value, parsed from "key=value" strings in the song_orders
     * set.
     */
    public final StateCell songOrders;

    /**
     * Read-only view of songOrders; every *Flow field pairs with its cell in the same way.
     */
    public final ReadOnlyStateCell songOrdersFlow;

    public final StateCell onboarded;

    public final ReadOnlyStateCell onboardedFlow;

    /** The phone scan's state as the permission gate collects it (no file sets it, so it stays false). */
    public final ReadOnlyStateCell scanState = CollectionUtils.readOnly(LayoutHelper.nullableOf(false));

    public final StateCell haptics;

    public final ReadOnlyStateCell hapticsFlow;

    public final StateCell reduceMotion;

    public final ReadOnlyStateCell reduceMotionFlow;

    public final StateCell efficient;

    public final ReadOnlyStateCell efficientFlow;

    public final StateCell timedLyrics;

    public final ReadOnlyStateCell timedLyricsFlow;

    public final StateCell lyricsSourcesOff;

    public final ReadOnlyStateCell lyricsSourcesOffFlow;

    public final StateCell lyricsFolders;

    public final ReadOnlyStateCell lyricsFoldersFlow;

    public final StateCell romanise;

    public final ReadOnlyStateCell romaniseFlow;

    public final StateCell latinFirst;

    public final ReadOnlyStateCell latinFirstFlow;

    public final StateCell coverWords;

    public final ReadOnlyStateCell coverWordsFlow;

    public final StateCell artistArt;

    public final ReadOnlyStateCell artistArtFlow;

    public final StateCell addons;

    public final ReadOnlyStateCell addonsFlow;

    /**
     * Option choices per add-on: each add-on name maps to a map from option name to string value,
     * parsed from the JSON stored under addon_choices.
     */
    public final StateCell addonChoices;

    public final ReadOnlyStateCell addonChoicesFlow;

    public final StateCell simpleGlass;

    public final ReadOnlyStateCell simpleGlassFlow;

    public final StateCell themeAccent;

    public final ReadOnlyStateCell themeAccentFlow;

    public final StateCell artworkCycle;

    public final ReadOnlyStateCell artworkCycleFlow;

    public final StateCell lyricsStyle;

    public final ReadOnlyStateCell lyricsStyleFlow;

    public final StateCell playerStyle;

    public final ReadOnlyStateCell playerStyleFlow;

    public final StateCell keptCollections;

    public final ReadOnlyStateCell keptCollectionsFlow;

    public final StateCell profileName;

    public final ReadOnlyStateCell profileNameFlow;

    public final StateCell songVideo;

    public final ReadOnlyStateCell songVideoFlow;

    public final StateCell castLyrics;

    public final ReadOnlyStateCell castLyricsFlow;

    public final StateCell fullScreen;

    public final ReadOnlyStateCell fullScreenFlow;

    public final StateCell crossfade;

    public final ReadOnlyStateCell crossfadeFlow;

    public final StateCell automix;

    public final ReadOnlyStateCell automixFlow;

    public final StateCell chartsCountry;

    public final ReadOnlyStateCell chartsCountryFlow;

    public final StateCell videoQuality;

    public final ReadOnlyStateCell videoQualityFlow;

    public final StateCell audio8d;

    public final ReadOnlyStateCell audio8dFlow;

    public final StateCell audio8dSpeed;

    public final ReadOnlyStateCell audio8dSpeedFlow;

    public final StateCell audio8dClockwise;

    public final ReadOnlyStateCell audio8dClockwiseFlow;

    public final StateCell audioNormalize;

    public final ReadOnlyStateCell audioNormalizeFlow;

    public final StateCell spatial3d;

    public final ReadOnlyStateCell spatial3dFlow;

    public final StateCell spatial3dMode;

    public final ReadOnlyStateCell spatial3dModeFlow;

    public final StateCell downloadLiked;

    public final ReadOnlyStateCell downloadLikedFlow;

    public final StateCell smartDownloads;

    public final ReadOnlyStateCell smartDownloadsFlow;

    public final StateCell historyTracking;

    public final ReadOnlyStateCell historyTrackingFlow;

    public final StateCell ldac;

    public final ReadOnlyStateCell ldacFlow;

    public final StateCell batterySaver;

    public final ReadOnlyStateCell batterySaverFlow;

    public final ReadOnlyStateCell alwaysOnFlow;

    public final ReadOnlyStateCell screenPrivacyFlow;

    public final ReadOnlyStateCell lyricsOffsetFlow;

    public final KeptFiles keptFiles;

    /**
     * Library entries keyed by TrackId, read once from the entries set; no setter in this class
     * changes them.
     */
    public final ReadOnlyStateCell entries;

    /** Whether the app asks for its missing runtime permissions when the main screen starts. */
    public final StateCell needsPermissions;

    private final AetherApp app;

    public PrefsStore(final AetherApp app) {
        this.app = app;
        // Mode 0 is Context.MODE_PRIVATE.
        final SharedPreferences sharedPreferences = app.getSharedPreferences("aether", 0);
        // Null check on the returned preferences.
        sharedPreferences.getClass();
        preferences = sharedPreferences;
        final Set emptySet = CollectionDefaults.EMPTY_SET;
        final Set<String> saved2 = this.preferences.getStringSet("song_orders", emptySet);
        // Falls back to the empty set when the stored set is null.
        final Iterable orderEntries = saved2 == null ? emptySet : saved2;
        final ArrayList orders = new ArrayList<>();
        // Each entry is stored as key=value; entries without a key are skipped
        for (final Object element : orderEntries) {
            final String entry = (String) element;
            // The key is the text before '='. An entry such as "=x" gives an empty key, which
            // becomes null so the entry is skipped.
            String key = StringHelpers.substringBefore('=', entry, "");
            if (key.length() <= 0) {
                key = null;
            }
            AccountTarget order = null;
            if (key != null) {
                // For "a=b" this gives the pair ("a", "b").
                final String value = StringHelpers.substringAfter('=', entry, entry);
                order = new AccountTarget(key, value);
            }
            if (order != null) {
                orders.add(order);
            }
        }
        this.songOrders = LayoutHelper.nullableOf(MapUtils.toMap(orders));
        this.songOrdersFlow = CollectionUtils.readOnly(this.songOrders);
        this.onboarded = readBooleanState("onboarded", false);
        this.onboardedFlow = CollectionUtils.readOnly(this.onboarded);
        this.haptics = readBooleanState("haptics", true);
        this.hapticsFlow = CollectionUtils.readOnly(this.haptics);
        this.reduceMotion = readBooleanState("reduce_motion", false);
        this.reduceMotionFlow = CollectionUtils.readOnly(this.reduceMotion);
        this.efficient = readBooleanState("efficient", false);
        this.efficientFlow = CollectionUtils.readOnly(this.efficient);
        this.timedLyrics = readBooleanState("timed_lyrics", true);
        this.timedLyricsFlow = CollectionUtils.readOnly(this.timedLyrics);
        final Set<String> saved = this.preferences.getStringSet("lyrics_sources_off", emptySet);
        // Disabled lyrics sources as a set; a missing key reads as empty.
        this.lyricsSourcesOff = LayoutHelper.nullableOf(ListUtils.toSet((Iterable) (saved == null ? emptySet : saved)));
        this.lyricsSourcesOffFlow = CollectionUtils.readOnly(this.lyricsSourcesOff);
        final Set<String> set = this.preferences.getStringSet("lyrics_folders", emptySet);
        // Lyrics folders as a list without duplicates, in the stored set's iteration order.
        this.lyricsFolders = LayoutHelper.nullableOf(ListUtils.distinct(ListUtils.toList((Iterable) (set == null ? emptySet : set))));
        this.lyricsFoldersFlow = CollectionUtils.readOnly(this.lyricsFolders);
        this.romanise = readBooleanState("romanise", true);
        this.romaniseFlow = CollectionUtils.readOnly(this.romanise);
        this.latinFirst = readBooleanState("latin_first", false);
        this.latinFirstFlow = CollectionUtils.readOnly(this.latinFirst);
        this.coverWords = readBooleanState("cover_words", true);
        this.coverWordsFlow = CollectionUtils.readOnly(this.coverWords);
        this.artistArt = readBooleanState("artist_art", true);
        this.artistArtFlow = CollectionUtils.readOnly(this.artistArt);
        final Set<String> list = this.preferences.getStringSet("addons", emptySet);
        this.addons = LayoutHelper.nullableOf(ListUtils.distinct(ListUtils.toList((Iterable) (list == null ? emptySet : list))));
        this.addonsFlow = CollectionUtils.readOnly(this.addons);
        Object map = MapConstants.EMPTY_MAP;
        Object parsed;
        try {
            final String savedChoices = this.preferences.getString("addon_choices", null);
            if (savedChoices != null) {
                final JSONObject root = new JSONObject(savedChoices);
                final Iterator<String> addonKeys = root.keys();
                final ItemSequence addonSequence = SequenceUtils.asSequence(addonKeys);
                final LinkedHashMap choices = new LinkedHashMap<>();
                // parsed points at the map being filled. A failure partway replaces it with a
                // FailureResult, so a partly filled map is never used.
                parsed = choices;
                for (Iterator addonIterator = ((IteratorSequence) addonSequence).iterator(); addonIterator.hasNext();) {
                    final Object addon = addonIterator.next();
                    // Each add-on's value must be a JSON object; anything else throws, and the
                    // whole parse falls back to the empty map.
                    final JSONObject options = root.getJSONObject((String) addon);
                    final Iterator<String> optionKeys = options.keys();
                    final ItemSequence optionSequence = SequenceUtils.asSequence(optionKeys);
                    final Map optionMap = new LinkedHashMap<>();
                    for (Iterator optionIterator = ((IteratorSequence) optionSequence).iterator(); optionIterator.hasNext();) {
                        final Object option = optionIterator.next();
                        optionMap.put(option, options.getString((String) option));
                    }
                    choices.put(addon, optionMap);
                }
            } else {
                parsed = map;
            }
        } catch (Throwable e) {
            parsed = new FailureResult(e);
        }
        // When the parse failed, or nothing is stored, addonChoices starts as the empty map.
        if (!(parsed instanceof FailureResult)) {
            map = parsed;
        }
        this.addonChoices = LayoutHelper.nullableOf(map);
        this.addonChoicesFlow = CollectionUtils.readOnly(this.addonChoices);
        this.simpleGlass = readBooleanState("simple_glass", true);
        this.simpleGlassFlow = CollectionUtils.readOnly(this.simpleGlass);
        this.themeAccent = LayoutHelper.nullableOf((int)this.preferences.getInt("theme_accent", 0));
        this.themeAccentFlow = CollectionUtils.readOnly(this.themeAccent);
        final SharedPreferences sharedPreferences2 = this.preferences;
        final int int1 = sharedPreferences2.getInt("artwork_treatment", 0);
        // The default for artwork_cycle is the artwork_treatment value when it is above 1, and 0
        // otherwise; for example, treatment 3 gives 3 and treatment 1 gives 0. A stored
        // artwork_cycle overrides this default.
        int n2 = (int1 <= 1) ? 0 : int1;
        n2 = sharedPreferences2.getInt("artwork_cycle", n2);
        this.artworkCycle = LayoutHelper.nullableOf(n2);
        this.artworkCycleFlow = CollectionUtils.readOnly(this.artworkCycle);
        this.lyricsStyle = LayoutHelper.nullableOf((int)this.preferences.getInt("lyrics_style", 2));
        this.lyricsStyleFlow = CollectionUtils.readOnly(this.lyricsStyle);
        this.playerStyle = LayoutHelper.nullableOf((int)this.preferences.getInt("player_style", 0));
        this.playerStyleFlow = CollectionUtils.readOnly(this.playerStyle);
        final Set<String> saved3 = this.preferences.getStringSet("kept_collections", emptySet);
        // Ids of kept collections; setValue(String, boolean) adds ids to this set and removes them
        // from it.
        this.keptCollections = LayoutHelper.nullableOf(ListUtils.toSet((Iterable) (saved3 != null ? saved3 : emptySet)));
        this.keptCollectionsFlow = CollectionUtils.readOnly(this.keptCollections);
        // Null when no profile name is stored; chartsCountry below works the same way.
        this.profileName = LayoutHelper.nullableOf(this.preferences.getString("profile_name", (String)null));
        this.profileNameFlow = CollectionUtils.readOnly(this.profileName);
        this.songVideo = readBooleanState("song_video", false);
        this.songVideoFlow = CollectionUtils.readOnly(this.songVideo);
        this.castLyrics = readBooleanState("cast_lyrics", false);
        this.castLyricsFlow = CollectionUtils.readOnly(this.castLyrics);
        readBooleanState("music_video", false);
        this.fullScreen = readBooleanState("full_screen", false);
        this.fullScreenFlow = CollectionUtils.readOnly(this.fullScreen);
        this.crossfade = LayoutHelper.nullableOf((int)this.preferences.getInt("crossfade", 0));
        this.crossfadeFlow = CollectionUtils.readOnly(this.crossfade);
        this.automix = readBooleanState("automix", false);
        this.automixFlow = CollectionUtils.readOnly(this.automix);
        this.chartsCountry = LayoutHelper.nullableOf(this.preferences.getString("charts_country", (String)null));
        this.chartsCountryFlow = CollectionUtils.readOnly(this.chartsCountry);
        this.videoQuality = LayoutHelper.nullableOf((int)this.preferences.getInt("video_quality", 2160));
        this.videoQualityFlow = CollectionUtils.readOnly(this.videoQuality);
        this.audio8d = readBooleanState("audio_8d", false);
        this.audio8dFlow = CollectionUtils.readOnly(this.audio8d);
        this.audio8dSpeed = LayoutHelper.nullableOf((float)this.preferences.getFloat("audio_8d_speed", 10.0f));
        this.audio8dSpeedFlow = CollectionUtils.readOnly(this.audio8dSpeed);
        this.audio8dClockwise = readBooleanState("audio_8d_clockwise", true);
        this.audio8dClockwiseFlow = CollectionUtils.readOnly(this.audio8dClockwise);
        this.audioNormalize = readBooleanState("audio_normalize", false);
        this.audioNormalizeFlow = CollectionUtils.readOnly(this.audioNormalize);
        this.spatial3d = readBooleanState("spatial_3d", false);
        this.spatial3dFlow = CollectionUtils.readOnly(this.spatial3d);
        this.spatial3dMode = LayoutHelper.nullableOf((int)this.preferences.getInt("spatial_3d_mode", 0));
        this.spatial3dModeFlow = CollectionUtils.readOnly(this.spatial3dMode);
        this.downloadLiked = readBooleanState("download_liked", false);
        this.downloadLikedFlow = CollectionUtils.readOnly(this.downloadLiked);
        this.smartDownloads = readBooleanState("smart_downloads", false);
        this.smartDownloadsFlow = CollectionUtils.readOnly(this.smartDownloads);
        this.historyTracking = readBooleanState("history_tracking", true);
        this.historyTrackingFlow = CollectionUtils.readOnly(this.historyTracking);
        this.ldac = readBooleanState("ldac", true);
        this.ldacFlow = CollectionUtils.readOnly(this.ldac);
        this.batterySaver = readBooleanState("battery_saver", false);
        this.batterySaverFlow = CollectionUtils.readOnly(this.batterySaver);
        // A constant true view, with no preference key and no writable cell.
        this.alwaysOnFlow = CollectionUtils.readOnly(LayoutHelper.nullableOf(Boolean.TRUE));
        // Read once with no writable cell kept, so this class never changes it.
        this.screenPrivacyFlow = CollectionUtils.readOnly(readBooleanState("screen_privacy", false));
        // Lyrics offset as a long, 0 when unset, with no setter in this class.
        this.lyricsOffsetFlow = CollectionUtils.readOnly(LayoutHelper.nullableOf((long)this.preferences.getLong("lyrics_offset", 0L)));
        this.keptFiles = new KeptFiles(app);
        // Each entry is a track's stored row; rows that don't parse are skipped
        final Set<String> savedEntries = this.preferences.getStringSet("entries", emptySet);
        final LinkedHashMap entryMap = new LinkedHashMap<>();
        // A later row whose TrackId equals an earlier one replaces that entry's value but keeps
        // the first row's position in the map.
        for (final String row : savedEntries == null ? (Set<String>) emptySet : savedEntries) {
            try {
                final Track track = LibraryRowsKt.toTrack(row);
                entryMap.put(new TrackId(track.trackId), new LibraryEntry(track));
            } catch (Throwable ignored) {
            }
        }
        this.entries = CollectionUtils.readOnly(LayoutHelper.nullableOf(entryMap));
        // True when the key has never been stored.
        this.needsPermissions = readBooleanState("needs_permissions", true);
    }

    /**
     * Reads key once with the given default and wraps the value in a new cell. Nothing is written
     * back, so an unset key stays unset in the file.
     */
    public final StateCell readBooleanState(final String key, final boolean defaultValue) {
        return LayoutHelper.nullableOf(this.preferences.getBoolean(key, defaultValue));
    }

    /**
     * Saves first, then updates the cell. state must be a StateCell, or the cast fails after the
     * value has already been saved.
     */
    public final void writeBoolean(final String key, final boolean value, final WritableState state) {
        this.preferences.edit().putBoolean(key, value).apply();
        final Boolean boxed = value;
        final StateCell cell = (StateCell) state;
        cell.getClass();
        cell.updateValue(null, boxed);
    }

    /**
     * Builds the whole JSON object before writing anything. If a key is not a String or a value is
     * not a Map, the exception propagates unchecked, and neither the preference nor the cell
     * changes.
     */
    public final void setAddonChoices(final Map map) {
        try {
            final JSONObject json = new JSONObject();
            for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                final String key = (String) entry.getKey();
                final Map value = (Map) entry.getValue();
                json.put(key, new JSONObject(value));
            }
            this.preferences.edit().putString("addon_choices", json.toString()).apply();
            final StateCell choices = this.addonChoices;
            choices.getClass();
            choices.updateValue(null, map);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final void setAddons(final ArrayList list) {
        // Copies the list and removes duplicates; the cell gets that list in order. The preference
        // stores it as a set, and the next start reads it back in that set's iteration order,
        // which can differ.
        final List key = ListUtils.distinct(ListUtils.copyOf(list));
        this.preferences.edit().putStringSet("addons", ListUtils.toSet(key)).apply();
        final StateCell addons = this.addons;
        addons.getClass();
        addons.updateValue(null, key);
    }

    /**
     * Adds id to the current kept-collections set, or removes it, then saves the resulting set and
     * publishes it to the cell. id must be non-null.
     */
    public final void setValue(final String id, final boolean favorite) {
        id.getClass();
        final StateCell value = this.keptCollections;
        final LinkedHashSet set;
        if (favorite) {
            set = SetUtils.add((Set) value.getValue(), id);
        }
        else {
            set = SetUtils.remove((Set) value.getValue(), id);
        }
        this.preferences.edit().putStringSet("kept_collections", set).apply();
        value.getClass();
        value.updateValue(null, set);
    }

    public final void setLyricsFolders(final ArrayList list) {
        // Works like setAddons: the cell keeps the order without duplicates, and the file keeps a
        // set.
        final List key = ListUtils.distinct(ListUtils.copyOf(list));
        this.preferences.edit().putStringSet("lyrics_folders", ListUtils.toSet(key)).apply();
        final StateCell folders = this.lyricsFolders;
        folders.getClass();
        folders.updateValue(null, key);
    }

    /**
     * Saves song_video and updates songVideo through writeBoolean.
     */
    public final void setValue(final boolean value) {
        writeBoolean("song_video", value, this.songVideo);
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Values kept for this run under a key (the Discover page's AI picks, "home:ai_mix"; "<key>:more"): the container's
     * run cache (ServiceHub kind 8, AppContainer.clock), where the home feed keeps its filters and extra sections too.
     */
    public Object read(String key) {
        return app.getContainer().clock.getCached(key);
    }

    /**
     * Stores value under key in the same per-run cache that read uses, not in the preferences
     * file.
     */
    public void write(Object value, String key) {
        app.getContainer().clock.putCached(value, key);
    }
}
