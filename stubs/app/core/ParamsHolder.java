package app.core;

// Stand-in for media3's TransferListener as a source is prepared with it (BaseSource.prepare, SourceRegistry).
public interface ParamsHolder {
}
