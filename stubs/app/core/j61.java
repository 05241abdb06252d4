package app.core;

// Stand-in for media3's DataSource.Factory under its raw name: s() makes a data source (MapCacheProvider).
public interface j61 {
    l61 s();
}
