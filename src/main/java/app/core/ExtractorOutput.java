package app.core;

/** Where an extractor declares the tracks it finds in a stream; the readers here only hand it on. */
public interface ExtractorOutput {
    /** The output of the track with this id and type (2 video, 3 text, 4 image), made at the first call. */
    SampleOutput track(int id, int type);

    void seekMap(SeekMap seekMap);

    /** All tracks are declared. */
    void endTracks();
}
