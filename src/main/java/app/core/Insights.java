package app.core;

/**
 * What a recognition capture learned about the sound (handed on with its outcome): insightId names it (the
 * label the recognition screen shows and searches for), estimatedBpm its tempo, loudness how loud it was
 * heard ("Very Quiet" gets no search), vibeHint the word the listening meter shows for its sound.
 */
public final class Insights {
    public final String insightId;
    public final int estimatedBpm;
    public final String loudness;
    public final String vibeHint;

    public Insights(String insightId, int estimatedBpm, String loudness, String vibeHint) {
        this.insightId = insightId;
        this.estimatedBpm = estimatedBpm;
        this.loudness = loudness;
        this.vibeHint = vibeHint;
    }
}
