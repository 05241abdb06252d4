// Stand-in for Play services' Cast SessionProvider under the name the app's options provider uses.
package app.core;

import android.content.Context;

public abstract class SessionProvider extends com.google.android.gms.cast.framework.SessionProvider {
    protected SessionProvider(Context context, String category) {
        super(context, category);
    }
}
