package app.core;

// Stand-in for the component-callback type the hub is handed as; the callers call nothing on it.
public interface ComponentCallback {
}
