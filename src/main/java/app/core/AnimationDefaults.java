package app.core;

import app.core.bk;
import app.core.fj6;
import app.core.i67;
import app.core.rw5;
import app.core.yq4;

public abstract class AnimationDefaults {
    public static final bk UNSPECIFIED_OFFSET = new bk(Float.NaN, Float.NaN);
    public static final i67 DEFAULT_SPRING;
    public static final long VISIBILITY_THRESHOLD;
    public static final fj6 DEFAULT_ANIMATION;

    static {
        rw5 first = new rw5((byte) 9);
        rw5 second = new rw5((byte) 10);
        DEFAULT_SPRING = new i67(first, second);
        VISIBILITY_THRESHOLD = ((long) Float.floatToRawIntBits(0.01f)) << 32 | Float.floatToRawIntBits(0.01f) & 0xffffffffL;
        DEFAULT_ANIMATION = new fj6(new yq4(VISIBILITY_THRESHOLD), 3);
    }
}
