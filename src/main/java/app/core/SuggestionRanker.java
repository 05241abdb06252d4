package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Orders radio suggestions by the listener's taste: a profile of artist weights built from the play
 * history, the recent plays and the liked tracks, and the candidates ranked by how much their artists
 * weigh in it. Track ids are the keys throughout.
 */
public final class SuggestionRanker {

    /**
     * Artist weights (keyed by the artist's id, or its name when it has none): each play in the
     * history counts once, each recent and each liked track once more.
     */
    public Map<String, Double> buildProfile(List<TrackPlayStat> history, List<Track> recent, List<Track> liked) {
        Map<String, Double> weights = new HashMap<>();
        for (TrackPlayStat stat : history) {
            addArtists(weights, stat.track, stat.playCount);
        }
        for (Track track : recent) {
            addArtists(weights, track, 1.0);
        }
        for (Track track : liked) {
            addArtists(weights, track, 1.0);
        }
        return weights;
    }

    /**
     * The candidates outside excludeIds (each id once), heaviest artists in the profile first; equal
     * weights keep the candidates' order. At most limit tracks. playCounts and likedIds are taken as
     * the callers pass them; the order rests on the profile alone.
     */
    public List<Track> rank(Track seed, List<Track> candidates, Set<String> excludeIds, Map<String, Double> profile,
            Map<String, Integer> playCounts, Set<String> likedIds, int limit) {
        Set<String> seen = new LinkedHashSet<>(excludeIds);
        List<Track> kept = new ArrayList<>();
        List<Double> scores = new ArrayList<>();
        for (Track track : candidates) {
            if (!seen.add(track.trackId)) {
                continue;
            }
            double score = 0.0;
            for (String key : artistKeys(track)) {
                Double weight = profile.get(key);
                if (weight != null) {
                    score += weight;
                }
            }
            kept.add(track);
            scores.add(score);
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < kept.size(); i++) {
            order.add(i);
        }
        // List.sort is stable: equal scores keep their places.
        order.sort((a, b) -> Double.compare(scores.get(b), scores.get(a)));
        List<Track> ranked = new ArrayList<>();
        for (int i = 0; i < order.size() && ranked.size() < limit; i++) {
            ranked.add(kept.get(order.get(i)));
        }
        return ranked;
    }

    private static void addArtists(Map<String, Double> weights, Track track, double amount) {
        for (String key : artistKeys(track)) {
            weights.merge(key, amount, Double::sum);
        }
    }

    private static Collection<String> artistKeys(Track track) {
        Set<String> keys = new LinkedHashSet<>();
        for (Artist artist : track.artists) {
            String key = artist.id != null ? artist.id : artist.name;
            if (key != null) {
                keys.add(key);
            }
        }
        return keys;
    }
}
