/*
 * Immutable value describing a blend from one id to another, with a progress, a nanosecond
 * timestamp and a per-second rate. Equality and hashing use all five fields, and toString lists
 * them in declaration order.
 */
package app.core;

public final class Blend {
    public final String fromId;
    public final String toId;
    public final float progress;
    public final long atNanos;
    public final float perSecond;

    public Blend(String fromId, String toId, float progress, long atNanos, float perSecond) {
        // getClass on each id throws NullPointerException for null, so both ids are always
        // non-null after construction.
        fromId.getClass();
        toId.getClass();
        this.fromId = fromId;
        this.toId = toId;
        this.progress = progress;
        this.atNanos = atNanos;
        this.perSecond = perSecond;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Blend)) {
            return false;
        }
        Blend blend = (Blend) obj;
        if (!LayoutHelper.equalsNullSafe(this.fromId, blend.fromId)) {
            return false;
        }
        if (!LayoutHelper.equalsNullSafe(this.toId, blend.toId)) {
            return false;
        }
        // Float.compare rather than == makes NaN equal to NaN and tells 0.0f from -0.0f, which
        // matches Float.hashCode.
        if (Float.compare(this.progress, blend.progress) != 0) {
            return false;
        }
        if (this.atNanos != blend.atNanos) {
            return false;
        }
        return Float.compare(this.perSecond, blend.perSecond) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order fromId, toId, progress, atNanos, then
        // adds the hash of perSecond.
        return Float.hashCode(this.perSecond) + Formatter.hashLong(HashCodes.combineFloat(this.progress, Formatter.hashString(this.fromId.hashCode() * 31, 31, this.toId), 31), 31, this.atNanos);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Blend(fromId=");
        sb.append(this.fromId);
        sb.append(", toId=");
        sb.append(this.toId);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", atNanos=");
        sb.append(this.atNanos);
        sb.append(", perSecond=");
        sb.append(this.perSecond);
        sb.append(")");
        return sb.toString();
    }
}
