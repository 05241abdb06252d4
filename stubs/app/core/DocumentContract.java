package app.core;

import android.content.Context;
import android.content.Intent;

// Stand-in for androidx.activity.result.contract.ActivityResultContract under the name the files extend: the
// intent a request starts, an optional answer known without starting it, and the result read from what comes back.
public abstract class DocumentContract {
    public abstract Intent createIntent(Context context, Object input);

    /** The answer known without starting the request, or null when the request has to run. */
    public Object getSynchronousResult(Context context, Object input) {
        return null;
    }

    public abstract Object parseResult(Intent intent, int resultCode);
}
