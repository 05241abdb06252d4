// Stand-in for androidx.media3.session.SessionToken (Media3): names the session service a controller connects to.
package androidx.media3.session;

import android.content.ComponentName;
import android.content.Context;

public final class SessionToken {
    public final ComponentName componentName;

    public SessionToken(Context context, ComponentName serviceComponent) {
        this.componentName = serviceComponent;
    }

    public String getPackageName() {
        return componentName.getPackageName();
    }

    public ComponentName getComponentName() {
        return componentName;
    }
}
