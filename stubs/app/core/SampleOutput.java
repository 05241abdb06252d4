package app.core;

// Stand-in for media3's TrackOutput under the name the stream readers give it (Mpeg2VideoReader); ExtractorOutput.track gives one.
public interface SampleOutput extends TrackOutput {
}
