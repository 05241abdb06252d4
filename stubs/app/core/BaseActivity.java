package app.core;

import android.app.Activity;
import android.util.SparseArray;

// Stand-in for androidx.activity.ComponentActivity: an Activity with a lifecycle coroutine scope (cancelled
// on destroy) and registerForActivityResult for permission requests.
public class BaseActivity extends Activity {
    private final ActivityScope lifecycleScope = new ActivityScope();
    private final SparseArray<Object[]> pending = new SparseArray<>();
    private int nextRequestCode = 0x4a00;

    public ActivityScope getLifecycleScope() {
        return lifecycleScope;
    }

    /** Registers a permissions contract; callback.invoke(map of permission to granted) receives each answer. */
    public PermissionsLauncher registerForActivityResult(PermissionsContract contract, ComposeFunction callback) {
        int code = nextRequestCode++;
        pending.put(code, new Object[]{contract, callback});
        return new PermissionsLauncher(this, code);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Object[] entry = pending.get(requestCode);
        if (entry != null) {
            ((ComposeFunction) entry[1]).invoke(((PermissionsContract) entry[0]).parseResult(permissions, grantResults));
        }
    }

    @Override
    protected void onDestroy() {
        lifecycleScope.cancel();
        super.onDestroy();
    }
}
