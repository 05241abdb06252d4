/*
 * Mimics an androidx activity base: its lifecycle stage follows the Activity callbacks, and each
 * registered result contract is kept under its own request code until the platform's result
 * callbacks look it up.
 */
package app.core;

import android.app.Activity;
import android.util.SparseArray;

// Stand-in for androidx.activity.ComponentActivity: an Activity with a lifecycle coroutine scope (cancelled
// on destroy), its lifecycle observers (told when it resumes), registerForActivityResult for permission requests and other result contracts, and back callbacks (OnBackPressedDispatcher):
// the last registered enabled callback takes the back press, otherwise the activity finishes as usual.
public class BaseActivity extends Activity implements xh3, Lifecycle {
    private final ActivityScope lifecycleScope = new ActivityScope();
    private final SparseArray<Object[]> pending = new SparseArray<>();
    private int nextRequestCode = 0x4a00;
    private final java.util.List<BackCallback> backCallbacks = new java.util.ArrayList<>();

    private final java.util.List<LifecycleCallback> lifecycleObservers = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Override
    public void addObserver(LifecycleCallback observer) {
        // A new observer is not brought up to the current stage here, unlike androidx's
        // LifecycleRegistry, which sends it the events it missed.
        lifecycleObservers.add(observer);
    }

    @Override
    public void removeObserver(LifecycleCallback observer) {
        lifecycleObservers.remove(observer);
    }

    /** The activity's lifecycle: its stage follows the activity's steps (LifecycleHost hands it out). */
    private final LifecycleTracker lifecycle = new LifecycleTracker();

    @Override
    public LifecycleBase getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.moveTo(LifecycleStage.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.moveTo(LifecycleStage.STARTED);
    }

    @Override
    protected void onPause() {
        lifecycle.moveTo(LifecycleStage.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.moveTo(LifecycleStage.CREATED);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.moveTo(LifecycleStage.RESUMED);
        // Only ON_RESUME reaches observers in this stub; androidx sends every lifecycle event to
        // them.
        for (LifecycleCallback observer : lifecycleObservers) {
            observer.onStateChanged(this, LifecycleEvent.ON_RESUME);
        }
    }

    public ActivityScope getLifecycleScope() {
        return lifecycleScope;
    }

    /** Registers a permissions contract; callback.invoke(map of permission to granted) receives each answer. */
    public PermissionsLauncher registerForActivityResult(PermissionsContract contract, ComposeFunction callback) {
        int code = nextRequestCode++;
        pending.put(code, new Object[]{contract, callback});
        return new PermissionsLauncher(this, code);
    }

    /** Registers an activity-result contract (ActivityContract); callback.invoke(result) receives each answer. */
    public ResultLauncher registerForActivityResult(DocumentContract contract, ValueCallback callback) {
        int code = nextRequestCode++;
        pending.put(code, new Object[]{contract, callback});
        return new ResultLauncher(this, contract, code);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Object[] entry = pending.get(requestCode);
        if (entry != null && entry[0] instanceof ResultContract) {
            ((ValueCallback) entry[1]).invoke(new PermissionsContract((byte) 2).parseResult(permissions, grantResults));
        } else if (entry != null && entry[0] instanceof DocumentContract) {
            ((ValueCallback) entry[1]).invoke(grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED);
        } else if (entry != null) {
            ((ComposeFunction) entry[1]).invoke(((PermissionsContract) entry[0]).parseResult(permissions, grantResults));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Object[] entry = pending.get(requestCode);
        if (entry != null && entry[0] instanceof DocumentContract) {
            ((ValueCallback) entry[1]).invoke(((DocumentContract) entry[0]).parseResult(data, resultCode));
        }
    }

    @Override
    protected void onDestroy() {
        lifecycle.moveTo(LifecycleStage.DESTROYED);
        lifecycleScope.cancel();
        super.onDestroy();
    }

    public void addBackCallback(BackCallback callback) {
        backCallbacks.add(callback);
    }

    public void removeBackCallback(BackCallback callback) {
        backCallbacks.remove(callback);
    }

    @Override
    public void onBackPressed() {
        for (int i = backCallbacks.size() - 1; i >= 0; i--) {
            BackCallback callback = backCallbacks.get(i);
            if (callback.enabled) {
                callback.onBack.invoke();
                return;
            }
        }
        super.onBackPressed();
    }
}
