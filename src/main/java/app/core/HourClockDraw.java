package app.core;

import java.util.List;

import kotlin.Unit;

/**
 * The listening summary's 24-hour dial (kind 16): one wedge per hour, midnight at the top, noon at
 * the bottom, 6 a.m. on the end side (clockwise), each as strong as its share of the busiest hour's
 * plays; hours without plays are left faint.
 */
public final class HourClockDraw implements ValueAction {
    public final List hours;
    public final byte kind;

    public HourClockDraw(List hours, byte kind) {
        this.hours = hours;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        DrawScope draw = (DrawScope) scope;
        int max = 1;
        for (Object count : hours) {
            max = Math.max(max, ((Number) count).intValue());
        }
        float sweep = 360.0F / hours.size();
        for (int hour = 0; hour < hours.size(); hour++) {
            float share = ((Number) hours.get(hour)).intValue() / (float) max;
            // Angle 0 is three o'clock, so midnight (the top) starts a quarter turn back.
            draw.drawArc(Color2.PRIMARY_TEXT, -90.0F + hour * sweep, sweep - 1.0F, true, 0L, draw.getSize(), 0.12F + 0.88F * share);
        }
        return Unit.INSTANCE;
    }
}
