package app.core;

import android.content.Context;
import android.content.Intent;

// Stand-in for ActivityResultContracts.RequestMultiplePermissions (kind 2) as a compose launcher's contract
// (ComposeExtras.rememberLambda): the input is the list of permissions, the answer a map from each to granted.
public final class ResultContract extends DocumentContract {
    public final byte kind;

    public ResultContract(byte kind) {
        this.kind = kind;
    }

    /** The permission request's intent is the activity's own (the launcher asks the activity). */
    @Override
    public Intent createIntent(Context context, Object input) {
        throw new UnsupportedOperationException("permissions are asked through the activity");
    }

    @Override
    public Object parseResult(Intent intent, int resultCode) {
        throw new UnsupportedOperationException("permissions are answered through the activity");
    }
}
