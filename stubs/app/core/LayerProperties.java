package app.core;

// Stand-in for the placement targets that can clip their content to their bounds.
public interface LayerProperties {
    void setClipEnabled(boolean clip);
}
