package app.core;

import java.util.ArrayList;

// Stand-in for androidx.activity's back event dispatcher: its platform inputs by priority, and the registered
// callbacks; back goes to the last added callback that handles it, else to the owner's fallback.
public final class CallbackLists {
    public final OnBackPressedHandler handler;
    public final ArrayList<DispatcherCallback> inputs = new ArrayList<>();
    public final ArrayList<RegisteredCallback> registered = new ArrayList<>();

    public CallbackLists(OnBackPressedHandler handler) {
        this.handler = handler;
    }

    public void add(DispatcherCallback input, int priority) {
        inputs.add(Math.min(priority, inputs.size()), input);
        input.attach(this);
    }

    public static void register(CallbackLists callbacks, RegisteredCallback callback) {
        callbacks.registered.add(callback);
    }

    public void dispatch() {
        for (int i = registered.size() - 1; i >= 0; i--) {
            RegisteredCallback callback = registered.get(i);
            if (callback.handles()) {
                callback.callback.onBack.invoke();
                return;
            }
        }
        if (handler.onBackPressed != null) {
            handler.onBackPressed.run();
        }
    }
}
