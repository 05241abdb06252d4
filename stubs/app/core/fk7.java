package app.core;

import android.view.WindowInsets;

// Stand-in for androidx.core.view.WindowInsetsCompat.TypeImpl30 under its raw name: maps a mask of the compat
// inset types (status bars 1, navigation bars 2, caption bar 4, IME 8, system gestures 16, mandatory system
// gestures 32, tappable element 64, display cutout 128, system overlays 256) to the platform's type mask.
public final class fk7 {
    private fk7() {
    }

    public static int a(int typeMask) {
        int result = 0;
        for (int bit = 1; bit <= 256; bit <<= 1) {
            if ((typeMask & bit) == 0) {
                continue;
            }
            switch (bit) {
                case 1: result |= WindowInsets.Type.statusBars(); break;
                case 2: result |= WindowInsets.Type.navigationBars(); break;
                case 4: result |= WindowInsets.Type.captionBar(); break;
                case 8: result |= WindowInsets.Type.ime(); break;
                case 16: result |= WindowInsets.Type.systemGestures(); break;
                case 32: result |= WindowInsets.Type.mandatorySystemGestures(); break;
                case 64: result |= WindowInsets.Type.tappableElement(); break;
                case 128: result |= WindowInsets.Type.displayCutout(); break;
                default: result |= WindowInsets.Type.systemOverlays(); break;
            }
        }
        return result;
    }
}
