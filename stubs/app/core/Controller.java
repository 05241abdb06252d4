package app.core;

import android.os.Handler;
import android.util.SparseArray;

// Stand-in for a media browser controller's connection state: requests in flight, their pending callbacks, the bound service and its handler.
public final class Controller {
    public final ActiveSet active = new ActiveSet();
    public final SparseArray<Object> pending = new SparseArray<>();
    public Service service;
    public final Handler handler;

    public Controller(Handler handler) {
        this.handler = handler;
    }
}
