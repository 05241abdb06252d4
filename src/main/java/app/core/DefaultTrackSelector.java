/*
 * Holds the track selection parameters, the pending overrides and the player link, and provides
 * static helpers that narrow a per-renderer array of selections. The helpers clear disabled or
 * overridden entries, apply explicit overrides, score languages, test audio support flags, and
 * pick the best audio track or the best group of candidates for a track type. setParameters pushes
 * changed parameters to the player's message queue, so the player must be set for a change to
 * reach it.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.media3.common.AudioAttributes;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DefaultTrackSelector implements TrackSelector {
    public final Context context;
    public final ContentMarker lock;
    public DefaultAudioAttributes defaultAttributes;
    public AudioAttributes audioAttributes;
    public volatile Thread playbackThread;
    public BandwidthMeter bandwidthMeter;
    public Player player;
    public TrackSelectionParameters parameters;
    public TrackSelectionParameters pendingParameters;
    public Boolean tunnelingEnabled;
    /**
     * Orders candidate groups when selectTracksForType takes the maximum; it is built once from
     * key function variant 8.
     */
    public static final Comparator SELECTION_ORDER;

    static {
        SelectionKeyFunction keyFunction = new SelectionKeyFunction((byte) 8);
        SELECTION_ORDER = new SelectionComparator(keyFunction);
    }

    public DefaultTrackSelector(Context context) {
        ContentMarker contentMarker = new ContentMarker((byte) 10);
        TrackSelectionParameters defaults = TrackSelectionParameters.DEFAULT;
        // Only the application context is kept; a null context is stored as null and only triggers
        // the channel-count warning.
        this.context = context != null ? context.getApplicationContext() : null;
        this.lock = contentMarker;
        if (defaults == null) {
            defaults.getClass();
            TrackSelectionParameters.Builder builder = new TrackSelectionParameters.Builder(defaults);
            builder.setFrom(defaults);
            defaults = new TrackSelectionParameters(builder);
        }
        this.parameters = defaults;
        this.pendingParameters = defaults;
        this.defaultAttributes = DefaultAudioAttributes.DEFAULT;
        if (defaults.audioChannelCountConstraints && context == null) {
            LayoutHelper.logWarning("DefaultTrackSelector", "Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument.");
        }
    }

    /**
     * A null argument is ignored, a full TrackSelectionParameters replaces the pending set
     * outright, and any other overrides are layered onto the current pending parameters through a
     * builder.
     */
    public final void setPendingParameters(TrackSelectionOverrides overrides) {
        if (overrides == null) {
            return;
        }
        if (overrides instanceof TrackSelectionParameters) {
            this.pendingParameters = (TrackSelectionParameters) overrides;
            return;
        }
        TrackSelectionParameters.Builder builder = new TrackSelectionParameters.Builder(this.pendingParameters);
        builder.setFrom(overrides);
        this.pendingParameters = new TrackSelectionParameters(builder);
    }

    public final void setParameters(TrackSelectionParameters newParameters) {
        // Equality is checked against the old value before it is replaced, so the warning and the
        // message to the player only fire on a real change; with no player attached the change is
        // stored but nothing is posted.
        boolean equals = this.parameters.equals(newParameters);
        this.parameters = newParameters;
        if (!equals) {
            if (newParameters.audioChannelCountConstraints && this.context == null) {
                LayoutHelper.logWarning("DefaultTrackSelector", "Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument.");
            }
            Player player = this.player;
            if (player != null) {
                player.playerMessages.createMessage(10, newParameters).sendToTarget();
            }
        }
    }

    /**
     * Clears the selection of each index whose override map for that position has the group as a
     * key.
     */
    public static void disableOverriddenRenderers(TrackGroupArray trackGroupArray, TrackSelectionParameters params, TrackSet[] selections) {
        int count = trackGroupArray.count;
        for (int i = 0; i < count; i++) {
            TrackGroup group = trackGroupArray.groups[i];
            Map overrides = (Map) params.selectionOverrides.get(i);
            if (overrides != null && overrides.containsKey(group)) {
                Map overrides2 = (Map) params.selectionOverrides.get(i);
                if (overrides2 != null && overrides2.get(group) != null) {
                    ThrowHelpers.throwClassCast();
                    return;
                }
                selections[i] = null;
            }
        }
    }

    /**
     * An index is cleared when its renderer position is disabled or its track type is in the
     * disabled set; other entries stay untouched.
     */
    public static void clearDisabledTracks(TrackGroupArray trackGroupArray, TrackSelectionParameters params, TrackSet[] selections) {
        for (int i = 0; i < trackGroupArray.count; i++) {
            int type = trackGroupArray.types[i];
            if (params.disabledRenderers.get(i) || params.disabledTypes.contains(type)) {
                selections[i] = null;
            }
        }
    }

    public static void selectOverrideTracks(TrackGroupArray trackGroupArray, TrackSelectionParameters params, TrackSet[] selections) {
        int count = trackGroupArray.count;
        TrackGroup[] groups = trackGroupArray.groups;
        HashMap hashMap = new HashMap();
        int i = 0;
        // Overrides from every group and from the adaptive group are gathered first, so the
        // per-index pass below sees the combined map.
        for (int i2 = 0; i2 < count; i2++) {
            collectOverrides(groups[i2], params, hashMap);
        }
        collectOverrides(trackGroupArray.adaptiveGroup, params, hashMap);
        for (; i < count; i++) {
            TrackOverride override = (TrackOverride) hashMap.get(trackGroupArray.types[i]);
            if (override != null) {
                TrackGroupInfo track = override.track;
                AbstractCollection selected = override.selected;
                // An override applies only if it selects at least one track and the group at this
                // index contains its track; otherwise the entry becomes null, and indices with no
                // matching override keep their selection.
                selections[i] = !selected.isEmpty() && groups[i].indexOf(track) != -1 ? new TrackSet(track, com.google.common.primitives.Ints.toArray(selected)) : null;
            }
        }
    }

    /**
     * For each track id, the first override found wins, unless it selects nothing and a later one
     * selects something: an empty override followed by one selecting tracks 0 and 2 keeps the
     * second.
     */
    public static void collectOverrides(TrackGroup group, TrackSelectionOverrides source, HashMap hashMap) {
        for (int i = 0; i < group.length; i++) {
            TrackGroupInfo info = group.get(i);
            TrackOverride override = (TrackOverride) source.overrides.get(info);
            if (override != null) {
                int id = override.track.id;
                TrackOverride existing = (TrackOverride) hashMap.get(id);
                if (existing == null || (existing.selected.isEmpty() && !override.selected.isEmpty())) {
                    hashMap.put(id, override);
                }
            }
        }
    }

    /**
     * Returns the first selection whose source id equals i, paired with its position in the array,
     * or null when there is none.
     */
    public static Pair findSelectionForGroup(TrackSet[] selections, int i) {
        for (int i2 = 0; i2 < selections.length; i2++) {
            TrackSet selection = selections[i2];
            if (selection != null && selection.source.id == i) {
                return Pair.create(selection, Integer.valueOf(i2));
            }
        }
        return null;
    }

    /**
     * Languages are tried in preference order, so a lower result means a better match; with
     * preferences ["fr", "en"] and a format listing "en", the result is 1, and no match gives
     * Integer.MAX_VALUE so it sorts last.
     */
    public static int findPreferredLanguageIndex(Format format, DefaultTag languages) {
        for (int i = 0; i < languages.size(); i++) {
            for (int i2 = 0; i2 < format.entries.size(); i2++) {
                if (((TrackEntry) format.entries.get(i2)).value.equals(languages.get(i))) {
                    return i;
                }
            }
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Scores 4 for an exact match, 3 when either tag is a prefix of the other, 2 for the same
     * primary subtag, and 1 when z is set and the format has no usable language. For example "en"
     * against "en-US" scores 3, and "en-US" against "en-GB" scores 2.
     */
    public static int getLanguageMatchScore(Format format, String str, boolean z) {
        if (!TextUtils.isEmpty(str) && str.equals(format.language)) {
            return 4;
        }
        String normalizeLanguage = normalizeLanguage(str);
        String normalizeLanguage2 = normalizeLanguage(format.language);
        if (normalizeLanguage2 != null && normalizeLanguage != null) {
            if (!normalizeLanguage2.startsWith(normalizeLanguage) && !normalizeLanguage.startsWith(normalizeLanguage2)) {
                String description = SystemInfo.DESCRIPTION;
                // Same primary language subtag
                if (normalizeLanguage2.split("-", 2)[0].equals(normalizeLanguage.split("-", 2)[0])) {
                    return 2;
                }
                return 0;
            }
            return 3;
        }
        if (z && normalizeLanguage2 == null) {
            return 1;
        }
        return 0;
    }

    /**
     * Treats null, empty and "und" alike as no language, so none of them can count as a match in
     * the scoring above.
     */
    public static String normalizeLanguage(String str) {
        if (TextUtils.isEmpty(str) || TextUtils.equals(str, "und")) {
            return null;
        }
        return str;
    }

    /**
     * The support flags must carry a bit from 3584, and bit 2048 when offload is enabled; when
     * offload is required, a format with a nonzero width or height also needs bit 1024.
     */
    public static boolean isSupportedAudioFormat(TrackSelectionParameters params, int i, Format format) {
        if ((i & 3584) == 0) {
            return false;
        }
        AudioOffloadPreferences offload = params.audioOffload;
        if (offload.enabled && (i & 2048) == 0) {
            return false;
        }
        if (!offload.required) {
            return true;
        }
        boolean hasSize = format.width != 0 || format.height != 0;
        return !hasSize || (i & 1024) != 0;
    }

    public static TrackSet selectBestAudioTrack(TrackGroup group, int[][] support, TrackSelectionParameters params) {
        // Offload mode 2 disables this path and always yields null.
        if (params.audioOffload.mode != 2) {
            int index = 0;
            TrackGroupInfo bestGroup = null;
            FlagSortKey best = null;
            for (int i = 0; i < group.length; i++) {
                TrackGroupInfo info = group.get(i);
                int[] groupSupport = support[i];
                for (int i2 = 0; i2 < info.length; i2++) {
                    if (FormatSupport.isSupported(groupSupport[i2], params.allowedFormatSupport)) {
                        Format format = info.formats[i2];
                        FlagSortKey candidate = new FlagSortKey(format, groupSupport[i2]);
                        if (best != null) {
                            boolean hidden = candidate.hidden;
                            boolean bestHidden = best.hidden;
                            // A candidate replaces the best only when it compares strictly greater
                            // on hidden and then pinned, so on a tie the earliest supported format
                            // is kept.
                            if (ComparisonChain.START.compare(hidden, bestHidden).compare(candidate.pinned, best.pinned).result() <= 0) {
                                continue;
                            }
                        }
                        bestGroup = info;
                        index = i2;
                        best = candidate;
                    }
                }
            }
            if (bestGroup != null) {
                return new TrackSet(bestGroup, index);
            }
        }
        return null;
    }

    public static Pair selectTracksForType(int i, TrackGroupArray trackGroupArray, int[][][] support, TrackSupportProvider provider, Comparator comparator) {
        ArrayList arrayList = new ArrayList();
        int count = trackGroupArray.count;
        for (int i2 = 0; i2 < count; i2++) {
            if (i == trackGroupArray.types[i2]) {
                TrackGroup group = trackGroupArray.groups[i2];
                for (int i3 = 0; i3 < group.length; i3++) {
                    TrackGroupInfo info = group.get(i3);
                    // The provider turns each track group into candidates, one per track, scored
                    // in the loops below.
                    AudioFormat2 candidates = provider.getSupport(i2, info, support[i2][i3]);
                    int length = info.length;
                    boolean[] merged = new boolean[length];
                    for (int i4 = 0; i4 < length; i4++) {
                        TrackCandidate candidate = (TrackCandidate) candidates.get(i4);
                        int score = candidate.score();
                        // Score 0 drops a track, and score 1 makes it a group on its own. Any
                        // other score starts a group that takes every later score-2 track it can
                        // merge with; those tracks are marked so they do not start a group of
                        // their own.
                        if (!merged[i4] && score != 0) {
                            AbstractCollection collection;
                            if (score == 1) {
                                collection = DefaultTag.singletonOf(candidate);
                            } else {
                                ArrayList arrayList2 = new ArrayList();
                                arrayList2.add(candidate);
                                for (int i5 = i4 + 1; i5 < length; i5++) {
                                    TrackCandidate other = (TrackCandidate) candidates.get(i5);
                                    if (other.score() == 2 && candidate.canMergeWith(other)) {
                                        arrayList2.add(other);
                                        merged[i5] = true;
                                    }
                                }
                                collection = arrayList2;
                            }
                            arrayList.add(collection);
                        }
                    }
                }
            }
        }
        // With no candidates of the requested type the result is null, which also keeps
        // Collections.max from running on an empty list.
        if (arrayList.isEmpty()) {
            return null;
        }
        List best = (List) Collections.max(arrayList, comparator);
        int[] indices = new int[best.size()];
        for (int i6 = 0; i6 < best.size(); i6++) {
            indices[i6] = ((TrackCandidate) best.get(i6)).index;
        }
        TrackCandidate first = (TrackCandidate) best.get(0);
        // All chosen indices share the first candidate's track group, and the pair carries that
        // candidate's rank.
        return Pair.create(new TrackSet(first.group, indices), first.rank);
    }
}
