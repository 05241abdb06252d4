package app.core;

import android.os.Bundle;

// Stand-in for media3's MediaController.Listener as a controller's session updates reach it: each callback does
// nothing unless a listener overrides it.
public class ControllerListener {
    public void onSessionExtrasUpdated(SessionController controller, Bundle extras) {
    }

    public void onButtonLayoutUpdated() {
    }
}
