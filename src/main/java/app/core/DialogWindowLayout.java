/*
 * Hosts one child view inside a dialog window, centring it within this view's padding and sizing
 * it against the window's layout parameters. Measurement in i picks the child's height ceiling
 * from the edgeToEdge and usePlatformSize flags and the SDK level. If the child overflows a
 * wrap-content window, i can widen the window to match-parent in both dimensions. Layout in h
 * centres the measured child, b trims incoming insets by the gap around the child, and a composes
 * whatever composable the content state holds.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

final class DialogWindowLayout extends a0 implements fs4 {
    /**
     * When set, the incoming height is used without the one-pixel overflow probe, and overflow
     * never resizes the window to match-parent.
     */
    public boolean usePlatformSize;
    /**
     * When set, insets pass through b unchanged, older SDKs take their height ceiling from rk.a or
     * tk.a, and overflow leaves the window untouched.
     */
    public boolean edgeToEdge;
    public boolean secureFlagged;
    public boolean shouldCreateComposition;
    public final Window window;
    public final ParcelableState content;

    public DialogWindowLayout(Context context, Window window) {
        super(context);
        this.window = window;
        // content holds the composable that a invokes; it is created here from ky2.d and read
        // through getValue on every composition.
        content = hw3.F(ky2.d);
        int ignored = zf7.a;
        vf7.b(this, this);
        mj7.a(this, new ci(this, (byte) 1));
    }

    @Override
    public final void a(int changed, at0 composer) {
        qf2 composerImpl = (qf2) composer;
        composerImpl.b0(1735448596);
        // The low bits of dirty are 4 when composerImpl.h(this) returns true and 2 otherwise,
        // merged with the caller's bits. R decides from them whether content runs or U skips it.
        int dirty = (composerImpl.h(this) ? 4 : 2) | changed;
        if (composerImpl.R(dirty & 1, (dirty & 3) != 2)) {
            ((re2) content.getValue()).invoke(composerImpl, 0);
        } else {
            composerImpl.U();
        }
        fk5 scope = composerImpl.t();
        // A non-null restart scope receives a lambda that keeps this view and the original changed
        // bits, so the composition can run a again later.
        if (scope != null) {
            scope.d = new y(this, changed, (byte) 10);
        }
    }

    @Override
    public final WindowInsetsCompat b(View view, WindowInsetsCompat insets) {
        // Only a window that is not edge-to-edge trims insets, by the gap between the child and
        // each edge, floored at zero. For a 400-wide view whose child spans 16 to 384, 16 is
        // trimmed on the left and 16 on the right.
        if (!edgeToEdge) {
            View child = getChildAt(0);
            int leftInset = Math.max(0, child.getLeft());
            int topInset = Math.max(0, child.getTop());
            int rightInset = Math.max(0, getWidth() - child.getRight());
            int bottomInset = Math.max(0, getHeight() - child.getBottom());
            if (leftInset != 0 || topInset != 0 || rightInset != 0 || bottomInset != 0) {
                return insets.impl.inset(leftInset, topInset, rightInset, bottomInset);
            }
        }
        return insets;
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return shouldCreateComposition;
    }

    @Override
    public final void h(boolean changed, int left, int top, int right, int bottom) {
        View child = getChildAt(0);
        if (child == null) {
            return;
        }
        int paddingLeft = getPaddingLeft();
        int horizontalPadding = getPaddingRight() + paddingLeft;
        int paddingTop = getPaddingTop();
        int verticalPadding = getPaddingBottom() + paddingTop;
        int measuredWidth = child.getMeasuredWidth();
        int measuredHeight = child.getMeasuredHeight();
        int startPadding = getPaddingLeft();
        // Centres the child in the padded area: for right - left = 400, a 300-wide child and 10 +
        // 10 padding, childLeft = (400 - 300 - 20) / 2 + 10 = 50. A 500-wide child gives -50, so
        // it overhangs both sides.
        int childLeft = (right - left - measuredWidth - horizontalPadding) / 2 + startPadding;
        int topPadding = getPaddingTop();
        int childTop = (bottom - top - measuredHeight - verticalPadding) / 2 + topPadding;
        child.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
    }

    @Override
    public final void i(int widthSpec, int heightSpec) {
        int minSize = 0;
        View child = getChildAt(0);
        if (child == null) {
            super.i(widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        Window window = this.window;
        int maxHeight;
        // A wrap-content dialog may be measured past its bounds to detect overflow
        if (heightMode == Integer.MIN_VALUE && !usePlatformSize && window.getAttributes().height == -2) {
            if (!edgeToEdge) {
                // The extra pixel lets the child measure taller than height, which the check at
                // the end of this method reads as overflow.
                maxHeight = height + 1;
            } else {
                int sdk = Build.VERSION.SDK_INT;
                if (sdk < 30) {
                    // On edge-to-edge windows below API 30 the ceiling comes from rk.a, below 32
                    // from tk.a, and from 32 on the spec size is used as it is.
                    maxHeight = rk.a.a(window);
                } else if (sdk < 32) {
                    maxHeight = tk.a.a(window);
                } else {
                    maxHeight = height;
                }
            }
        } else {
            maxHeight = height;
        }
        int paddingLeft = getPaddingLeft();
        int horizontalPadding = getPaddingRight() + paddingLeft;
        int paddingTop = getPaddingTop();
        int verticalPadding = getPaddingBottom() + paddingTop;
        int innerWidth = width - horizontalPadding;
        int childMaxWidth = innerWidth < 0 ? 0 : innerWidth;
        int innerHeight = maxHeight - verticalPadding;
        int childMaxHeight = innerHeight >= 0 ? innerHeight : minSize;
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        // A spec mode of 0 (UNSPECIFIED) is passed through unchanged; any other mode becomes
        // AT_MOST of the padded size, which is never negative.
        child.measure(widthMode != 0 ? View.MeasureSpec.makeMeasureSpec(childMaxWidth, Integer.MIN_VALUE) : widthSpec,
                heightMode != 0 ? View.MeasureSpec.makeMeasureSpec(childMaxHeight, Integer.MIN_VALUE) : heightSpec);
        // Width follows the spec mode. AT_MOST takes the smaller of the spec size and child plus
        // padding, EXACTLY (1073741824) keeps the spec size, and UNSPECIFIED uses child plus
        // padding. Height in the next call follows the same rule.
        if (widthMode != Integer.MIN_VALUE) {
            if (widthMode != 1073741824) {
                width = child.getMeasuredWidth() + horizontalPadding;
            }
        } else {
            width = Math.min(width, child.getMeasuredWidth() + horizontalPadding);
        }
        setMeasuredDimension(width,
                heightMode != Integer.MIN_VALUE ? heightMode != 1073741824 ? child.getMeasuredHeight() + verticalPadding : height
                : Math.min(height, child.getMeasuredHeight() + verticalPadding));
        // A wrap-content window (height -2) whose child plus padding is taller than the spec
        // height gets the sign-bit window flag. Unless usePlatformSize is set, it also gets a
        // match-parent (-1) layout in both dimensions.
        if (!edgeToEdge && child.getMeasuredHeight() + verticalPadding > height && window.getAttributes().height == -2) {
            window.addFlags(Integer.MIN_VALUE);
            if (!usePlatformSize) {
                window.setLayout(-1, -1);
            }
        }
    }
}
