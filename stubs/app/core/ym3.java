package app.core;

// Stand-in under a raw name for the load event a DRM response carries: its load info.
public final class ym3 {
    public final xm3 loadInfo;

    public ym3(xm3 loadInfo) {
        this.loadInfo = loadInfo;
    }
}
