package app.core;

import android.content.res.Configuration;
import android.content.res.Resources;

// Stand-in for a merged one-argument lambda class (kind picks the body). Kind 6 is the dark-mode detector
// that edge-to-edge system bar styles are built with (SystemBarStyle.auto): resources -> night mode on. Kind 1 is
// the bar charts' mute test for a day's bars (WaveformDrawer): no bar of a day is muted beyond the empty ones.
// Other kinds' bodies are not derivable from their callers here and fail loudly when invoked.
public final class EdgePaint implements ComposeFunction, kotlin.jvm.functions.Function1 {
    public final byte kind;

    public EdgePaint(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 1:
                return Boolean.FALSE;
            case 6:
                Resources resources = (Resources) arg;
                return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            default:
                throw new UnsupportedOperationException("EdgePaint kind " + kind);
        }
    }
}
