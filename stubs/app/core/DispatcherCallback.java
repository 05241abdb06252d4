package app.core;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

// Stand-in for androidx.activity's input from the platform back dispatcher: it registers at a platform priority
// and hands each back gesture to the dispatcher's callbacks.
public final class DispatcherCallback {
    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;

    public DispatcherCallback(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
    }

    public void attach(CallbackLists callbacks) {
        OnBackInvokedCallback onBack = callbacks::dispatch;
        dispatcher.registerOnBackInvokedCallback(priority, onBack);
    }
}
