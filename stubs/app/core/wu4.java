package app.core;

// Stand-in for Firebase's Deferred under its raw name: a component that may arrive after startup; `a` (whenAvailable)
// hands the handler the component's provider once it is there.
public interface wu4 {
    void a(Handler handler);

    /** Firebase's DeferredHandler: told the provider of the arrived component. */
    interface Handler {
        void handle(Provider provider);
    }
}
