package app.core;

import app.core.a13;
import app.core.b13;
import app.core.fq3;
import app.core.ix3;
import app.core.kx2;
import app.core.xw0;
import app.core.yw0;

public final class IntrinsicSizeNode extends b13 {
    public a13 intrinsicMode;
    public boolean fillBounds;

    @Override
    public final int S0(fq3 scope, ix3 measurable, int i) {
        a13 mode = this.intrinsicMode;
        a13 min = a13.Min;
        return mode == min ? measurable.k0(i) : measurable.d(i);
    }

    @Override
    public final int q(fq3 scope, ix3 measurable, int i) {
        a13 mode = this.intrinsicMode;
        a13 min = a13.Min;
        return mode == min ? measurable.k0(i) : measurable.d(i);
    }

    @Override
    public final long s1(ix3 measurable, long j) {
        a13 mode = this.intrinsicMode;
        a13 min = a13.Min;
        int height = mode == min ? measurable.k0(xw0.h(j)) : measurable.d(xw0.h(j));
        if (height < 0) {
            height = 0;
        }
        if (height < 0) {
            kx2.a("height must be >= 0");
        }
        return yw0.h(0, Integer.MAX_VALUE, height, height);
    }

    @Override
    public final boolean t1() {
        return this.fillBounds;
    }

    public IntrinsicSizeNode(byte b) {
        super(b);
    }
}
