package app.core;

/**
 * Callback that receives one result object of any type.
 */
public interface ResultCallback {
    void onResult(Object obj);
}
