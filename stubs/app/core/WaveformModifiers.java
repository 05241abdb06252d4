package app.core;

import kotlin.jvm.functions.Function1;

// Stand-in for Modifier.onSizeChanged as NoticeContentLambda's kind 1 calls it: the callback gets the height (an IntSize's low half).
public final class WaveformModifiers {
    private WaveformModifiers() {
    }

    public static Modifier2 postWaveformHeight(Modifier modifier, Function1 onHeight) {
        return ThresholdFactory.observeSize((Modifier2) modifier, size -> onHeight.invoke((int) (((Number) size).longValue() & 0xffffffffL)));
    }
}
