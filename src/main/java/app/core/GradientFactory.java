package app.core;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.SweepGradient;

public final class GradientFactory {

    public static final GradientFactory INSTANCE = new GradientFactory();

    /**
     * 线性渐变
     * @param start 起点
     * @param end 终点
     * @param colors 颜色数组
     * @param offsets 每种颜色的渐变位置
     * @param tileMode 重复模式
     * @return LinearGradient
     */
    public final LinearGradient createLinearGradient(long start, long end, long[] colors, float offsets[], int tileMode){
        // Each point is packed into one long: x float bits in the high 32 bits, y in the low 32.
        // For example, (1.0f, 2.0f) is 0x3F800000_40000000. Colors are ColorLong values, not int
        // ARGB.
        return new LinearGradient(
                Float.intBitsToFloat((int) (start >> 32)),
                Float.intBitsToFloat((int) (start & (long) 0xffffffffL)),
                Float.intBitsToFloat((int) (end >> 32)),
                Float.intBitsToFloat((int) (end & (long) 0xffffffffL)),
                colors,
                offsets,
                BitmapDecoder.toTileMode(tileMode)
        );
    }

    /**
     * 径向渐变
     *
     * @param center   中心点
     * @param radius   半径
     * @param colors   颜色数组
     * @param offsets  每种颜色的渐变位置
     * @param tileMode 重复模式
     * @return RadialGradient
     */
    public final RadialGradient createRadialGradient(long center, float radius, long[] colors, float[] offsets,
                                               int tileMode) {
        // The center uses the same x-high/y-low packing, and the radius is a plain float.
        return new RadialGradient(
                Float.intBitsToFloat((int) (center >> 32)),
                Float.intBitsToFloat((int) (center & (long) 0xffffffffL)),
                radius,
                colors,
                offsets,
                BitmapDecoder.toTileMode(tileMode));
    }

    /**
     * 获取扫描渐变
     *
     * @param center   中心点
     * @param colors   颜色数组
     * @param offsets  每种颜色的渐变位置
     * @return SweepGradient
     */
    public final SweepGradient createSweepGradient(long center, long[] colors, float[] offsets) {
        // A sweep gradient takes no tile mode, so none is converted here.
        return new SweepGradient(
                Float.intBitsToFloat((int) (center >> 32)),
                Float.intBitsToFloat((int) (center & (long) 0xffffffffL)),
                colors,
                offsets);
    }

}
