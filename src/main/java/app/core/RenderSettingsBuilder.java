package app.core;

/**
 * The mutable side of RenderSettings: set the fields, then pass the builder to the RenderSettings
 * constructor. RenderSettings.toBuilder fills a new one from an existing snapshot.
 */
public final class RenderSettingsBuilder {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public boolean enabledA;
    public boolean enabledB;
    public int level;
    public RenderFilter filter;
    public int minSize;
    public int maxSize;
    public boolean smoothing;
    public boolean invert;
}
