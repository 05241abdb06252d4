/*
 * Value object with final fields holding a listening profile: play count, bands, artist rankings
 * and scores, liked names, anchor tracks, prompts and a summary line. The constructor stores the
 * given collections as they are, without copying, so later changes by the caller show through.
 * moods is the same list object as aiPrompts, so equals, hashCode and toString read only
 * aiPrompts.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class TasteProfile {
    public final int totalPlays;
    public final String hourBand;
    public final String dominantVibe;
    public final ArrayList topArtists;
    public final LinkedHashMap artistScores;
    public final HashMap hourBandAffinities;
    public final Set likedArtistNames;
    public final ArrayList anchorTracks;
    public final List aiPrompts;
    /** aiPrompts under the name the search page's mood row reads (its chips come before the default moods). */
    public final List moods;
    public final String summaryLine;

    public TasteProfile(int i, String str, String str2, ArrayList arrayList, LinkedHashMap linkedHashMap, HashMap map, Set set, ArrayList arrayList2, PromptList prompts, String str3) {
        // Only prompts is null-checked, since getClass throws NullPointerException on null; the
        // other references are stored unchecked.
        prompts.getClass();
        this.totalPlays = i;
        this.hourBand = str;
        this.dominantVibe = str2;
        this.topArtists = arrayList;
        this.artistScores = linkedHashMap;
        this.hourBandAffinities = map;
        this.likedArtistNames = set;
        this.anchorTracks = arrayList2;
        this.aiPrompts = prompts;
        this.moods = prompts;
        this.summaryLine = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TasteProfile) {
                TasteProfile tasteProfile = (TasteProfile) obj;
                // Every field but moods is compared with equals, so the String and collection
                // fields must be non-null; artistScores compares as a Map, so the same scores in a
                // different order are equal.
                if (this.totalPlays == tasteProfile.totalPlays && this.hourBand.equals(tasteProfile.hourBand) && this.dominantVibe.equals(tasteProfile.dominantVibe) && this.topArtists.equals(tasteProfile.topArtists) && this.artistScores.equals(tasteProfile.artistScores) && this.hourBandAffinities.equals(tasteProfile.hourBandAffinities) && this.likedArtistNames.equals(tasteProfile.likedArtistNames) && this.anchorTracks.equals(tasteProfile.anchorTracks) && this.aiPrompts.equals(tasteProfile.aiPrompts) && this.summaryLine.equals(tasteProfile.summaryLine)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying the running hash by 31 before each
        // next field and adding summaryLine last, in step with equals.
        return this.summaryLine.hashCode() + CapacityCalculator.mixList(this.aiPrompts, (this.anchorTracks.hashCode() + ((this.likedArtistNames.hashCode() + ((this.hourBandAffinities.hashCode() + ((this.artistScores.hashCode() + ((this.topArtists.hashCode() + HashMix.mixString(HashMix.mixString(Integer.hashCode(this.totalPlays) * 31, 31, this.hourBand), 31, this.dominantVibe)) * 31)) * 31)) * 31)) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        return "TasteProfile(totalPlays=" + this.totalPlays + ", hourBand=" + this.hourBand + ", dominantVibe=" + this.dominantVibe + ", topArtists=" + this.topArtists
                + ", artistScores=" + this.artistScores + ", hourBandAffinities=" + this.hourBandAffinities + ", likedArtistNames=" + this.likedArtistNames + ", anchorTracks="
                + this.anchorTracks + ", aiPrompts=" + this.aiPrompts + ", summaryLine=" + this.summaryLine + ")";
    }
}
