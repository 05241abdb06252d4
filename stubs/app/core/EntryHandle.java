// Stand-in for kotlinx.coroutines' DisposableHandle under the name the files use (a queued emitter's handle).
package app.core;

public interface EntryHandle {
    void discardEntry();
}
