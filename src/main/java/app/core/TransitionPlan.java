/*
 * Immutable plan for moving from an outgoing track to an incoming one: start and end times, fade,
 * filter and bass-swap settings, playback rates, tempo values and policy reasons, with value
 * equality, hashing and a field-by-field toString. The full constructor stores every field as
 * given; the masked constructor and copy take a bit mask in which bit value 1 << n stands for the
 * nth field in declaration order, from shouldStart at bit 0 to policyReasons at bit 28. In the
 * masked constructor a set bit swaps in a default; in copy a set bit keeps the source plan's
 * value.
 */
package app.core;

import java.util.List;

import kotlin.collections.EmptyList;

public final class TransitionPlan {
    /**
     * The masked constructor has no arguments for markerVisible and blocked: each is true when its
     * bit (2 or 4) is clear and false when it is set; copy always takes both from the source plan.
     */
    public final boolean shouldStart, markerVisible, blocked;
    /**
     * hashCode calls reason.hashCode(), so a plan that will be hashed needs a non-null reason; the
     * masked constructor's default under bit 8 is the empty string.
     */
    public final String reason;
    public final double transitionStart, transitionEnd, fadeSeconds;
    /**
     * Defaults to FilterMode.EQUAL_POWER under bit 0x80 of the masked constructor and is never
     * replaced by copy; must be non-null for hashCode.
     */
    public final FilterMode transitionStyle;
    /**
     * incomingPlaybackRate defaults to 1.0 under bit 0x400; the masked constructor always sets
     * outgoingPlaybackRate to 1.0 and handoffStartSeconds to 0.0, ignoring bits 0x800 and 0x1000,
     * while handoffDuration and pickupSeconds default to 0.0.
     */
    public final double incomingCueTime, incomingHandoffTime, incomingPlaybackRate, outgoingPlaybackRate,
            handoffStartSeconds, handoffDuration, pickupSeconds;
    public final int transitionBeats;
    public final boolean bassSwap;
    /**
     * The masked constructor fixes handoffFraction and bedPosition at 0.5; bassSwapFraction
     * defaults to 0.7 under bit 0x80000 and filterSweep to 0.0 under bit 0x100000.
     */
    public final double handoffFraction, bedPosition, bassSwapFraction, filterSweep;
    /**
     * Defaults to FilterMode2.SWEEP under bit 0x200000; must be non-null for hashCode.
     */
    public final FilterMode2 filterVariant;
    public final double vocalOverlap, outgoingBpm, incomingBpm, beatSeconds;
    /**
     * phaseLock and echoSeconds have no masked-constructor arguments and are always false and 0.0
     * there; only the full constructor, or copy of a plan built by it, carries other values.
     */
    public final boolean phaseLock;
    public final double echoSeconds;
    /**
     * Held by reference; defaults to Kotlin's EmptyList under bit 0x10000000 and is compared with
     * LayoutHelper.areEqual in equals.
     */
    public final List policyReasons;

    /**
     * Takes all 29 fields in declaration order, which is the order the mask bits follow; no
     * argument is validated.
     */
    public TransitionPlan(boolean shouldStart, boolean markerVisible, boolean blocked, String reason,
            double transitionStart, double transitionEnd, double fadeSeconds, FilterMode transitionStyle,
            double incomingCueTime, double incomingHandoffTime, double incomingPlaybackRate, double outgoingPlaybackRate,
            double handoffStartSeconds, double handoffDuration, double pickupSeconds, int transitionBeats,
            boolean bassSwap, double handoffFraction, double bedPosition, double bassSwapFraction, double filterSweep,
            FilterMode2 filterVariant, double vocalOverlap, double outgoingBpm, double incomingBpm,
            double beatSeconds, boolean phaseLock, double echoSeconds, List policyReasons) {
        this.shouldStart = shouldStart;
        this.markerVisible = markerVisible;
        this.blocked = blocked;
        this.reason = reason;
        this.transitionStart = transitionStart;
        this.transitionEnd = transitionEnd;
        this.fadeSeconds = fadeSeconds;
        this.transitionStyle = transitionStyle;
        this.incomingCueTime = incomingCueTime;
        this.incomingHandoffTime = incomingHandoffTime;
        this.incomingPlaybackRate = incomingPlaybackRate;
        this.outgoingPlaybackRate = outgoingPlaybackRate;
        this.handoffStartSeconds = handoffStartSeconds;
        this.handoffDuration = handoffDuration;
        this.pickupSeconds = pickupSeconds;
        this.transitionBeats = transitionBeats;
        this.bassSwap = bassSwap;
        this.handoffFraction = handoffFraction;
        this.bedPosition = bedPosition;
        this.bassSwapFraction = bassSwapFraction;
        this.filterSweep = filterSweep;
        this.filterVariant = filterVariant;
        this.vocalOverlap = vocalOverlap;
        this.outgoingBpm = outgoingBpm;
        this.incomingBpm = incomingBpm;
        this.beatSeconds = beatSeconds;
        this.phaseLock = phaseLock;
        this.echoSeconds = echoSeconds;
        this.policyReasons = policyReasons;
    }

    // Set bits in mask replace the matching arguments with their default values.
    public TransitionPlan(boolean shouldStart, String reason, double transitionStart, double transitionEnd,
            double fadeSeconds, FilterMode transitionStyle, double incomingCueTime, double incomingHandoffTime,
            double incomingPlaybackRate, double handoffDuration, double pickupSeconds, int transitionBeats,
            boolean bassSwap, double bassSwapFraction, double filterSweep, FilterMode2 filterVariant,
            double vocalOverlap, double outgoingBpm, double incomingBpm, double beatSeconds, List policyReasons,
            int mask) {
        // Worked example: mask 0x400 | 0x80000 (0x80400) keeps every passed value except
        // incomingPlaybackRate, which becomes 1.0, and bassSwapFraction, which becomes 0.7;
        // markerVisible and blocked come out true because bits 2 and 4 are clear. With mask 0 all
        // passed arguments are used, while outgoingPlaybackRate, handoffStartSeconds,
        // handoffFraction, bedPosition, phaseLock and echoSeconds still take their fixed values.
        // transitionStart and transitionEnd are always taken from the arguments.
        this((mask & 1) != 0 ? false : shouldStart, (mask & 2) == 0, (mask & 4) == 0,
                (mask & 8) != 0 ? "" : reason,
                transitionStart, transitionEnd,
                (mask & 0x40) != 0 ? 0.0d : fadeSeconds,
                (mask & 0x80) != 0 ? FilterMode.EQUAL_POWER : transitionStyle,
                (mask & 0x100) != 0 ? 0.0d : incomingCueTime,
                (mask & 0x200) != 0 ? 0.0d : incomingHandoffTime,
                (mask & 0x400) != 0 ? 1.0d : incomingPlaybackRate,
                1.0d, 0.0d,
                (mask & 0x2000) != 0 ? 0.0d : handoffDuration,
                (mask & 0x4000) != 0 ? 0.0d : pickupSeconds,
                (mask & 0x8000) != 0 ? 0 : transitionBeats,
                (mask & 0x10000) != 0 ? false : bassSwap,
                0.5d, 0.5d,
                (mask & 0x80000) != 0 ? 0.7d : bassSwapFraction,
                (mask & 0x100000) != 0 ? 0.0d : filterSweep,
                (mask & 0x200000) != 0 ? FilterMode2.SWEEP : filterVariant,
                (mask & 0x400000) != 0 ? 0.0d : vocalOverlap,
                (mask & 0x800000) != 0 ? 0.0d : outgoingBpm,
                (mask & 0x1000000) != 0 ? 0.0d : incomingBpm,
                (mask & 0x2000000) != 0 ? 0.0d : beatSeconds,
                false, 0.0d,
                (mask & 0x10000000) != 0 ? EmptyList.INSTANCE : policyReasons);
    }

    // Set bits in mask keep the value of plan instead of the matching argument.
    public static TransitionPlan copy(TransitionPlan plan, boolean shouldStart, String reason, double transitionStart,
            double transitionEnd, double fadeSeconds, double incomingCueTime, double incomingHandoffTime,
            List policyReasons, int mask) {
        // Only shouldStart, reason, transitionStart, transitionEnd, fadeSeconds, incomingCueTime,
        // incomingHandoffTime and policyReasons can change; every other field comes from plan. For
        // example mask 0x1 | 0x8 | 0x10 | 0x20 | 0x40 | 0x100 | 0x200 (0x379) keeps all of those
        // but policyReasons, so the result differs from plan only in the list passed in; adding
        // bit 0x10000000 (mask 0x10000379) yields a plan equal to the source.
        return new TransitionPlan(
                (mask & 1) != 0 ? plan.shouldStart : shouldStart,
                plan.markerVisible,
                plan.blocked,
                (mask & 8) != 0 ? plan.reason : reason,
                (mask & 0x10) != 0 ? plan.transitionStart : transitionStart,
                (mask & 0x20) != 0 ? plan.transitionEnd : transitionEnd,
                (mask & 0x40) != 0 ? plan.fadeSeconds : fadeSeconds,
                plan.transitionStyle,
                (mask & 0x100) != 0 ? plan.incomingCueTime : incomingCueTime,
                (mask & 0x200) != 0 ? plan.incomingHandoffTime : incomingHandoffTime,
                plan.incomingPlaybackRate, plan.outgoingPlaybackRate, plan.handoffStartSeconds, plan.handoffDuration,
                plan.pickupSeconds, plan.transitionBeats, plan.bassSwap, plan.handoffFraction, plan.bedPosition,
                plan.bassSwapFraction, plan.filterSweep, plan.filterVariant, plan.vocalOverlap, plan.outgoingBpm,
                plan.incomingBpm, plan.beatSeconds, plan.phaseLock, plan.echoSeconds,
                (mask & 0x10000000) != 0 ? plan.policyReasons : policyReasons);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransitionPlan)) {
            return false;
        }
        TransitionPlan other = (TransitionPlan) o;
        // Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // matching Double.hashCode; enum fields compare by identity, and reason and policyReasons
        // go through LayoutHelper.areEqual.
        return shouldStart == other.shouldStart
                && markerVisible == other.markerVisible
                && blocked == other.blocked
                && LayoutHelper.areEqual(reason, other.reason)
                && Double.compare(transitionStart, other.transitionStart) == 0
                && Double.compare(transitionEnd, other.transitionEnd) == 0
                && Double.compare(fadeSeconds, other.fadeSeconds) == 0
                && transitionStyle == other.transitionStyle
                && Double.compare(incomingCueTime, other.incomingCueTime) == 0
                && Double.compare(incomingHandoffTime, other.incomingHandoffTime) == 0
                && Double.compare(incomingPlaybackRate, other.incomingPlaybackRate) == 0
                && Double.compare(outgoingPlaybackRate, other.outgoingPlaybackRate) == 0
                && Double.compare(handoffStartSeconds, other.handoffStartSeconds) == 0
                && Double.compare(handoffDuration, other.handoffDuration) == 0
                && Double.compare(pickupSeconds, other.pickupSeconds) == 0
                && transitionBeats == other.transitionBeats
                && bassSwap == other.bassSwap
                && Double.compare(handoffFraction, other.handoffFraction) == 0
                && Double.compare(bedPosition, other.bedPosition) == 0
                && Double.compare(bassSwapFraction, other.bassSwapFraction) == 0
                && Double.compare(filterSweep, other.filterSweep) == 0
                && filterVariant == other.filterVariant
                && Double.compare(vocalOverlap, other.vocalOverlap) == 0
                && Double.compare(outgoingBpm, other.outgoingBpm) == 0
                && Double.compare(incomingBpm, other.incomingBpm) == 0
                && Double.compare(beatSeconds, other.beatSeconds) == 0
                && phaseLock == other.phaseLock
                && Double.compare(echoSeconds, other.echoSeconds) == 0
                && LayoutHelper.areEqual(policyReasons, other.policyReasons);
    }

    @Override
    public final int hashCode() {
        // Folds all fields in declaration order with the multiplier 31, using per-type hashes that
        // agree with the comparisons in equals.
        int result = Boolean.hashCode(shouldStart);
        result = 31 * result + Boolean.hashCode(markerVisible);
        result = 31 * result + Boolean.hashCode(blocked);
        result = 31 * result + reason.hashCode();
        result = 31 * result + Double.hashCode(transitionStart);
        result = 31 * result + Double.hashCode(transitionEnd);
        result = 31 * result + Double.hashCode(fadeSeconds);
        result = 31 * result + transitionStyle.hashCode();
        result = 31 * result + Double.hashCode(incomingCueTime);
        result = 31 * result + Double.hashCode(incomingHandoffTime);
        result = 31 * result + Double.hashCode(incomingPlaybackRate);
        result = 31 * result + Double.hashCode(outgoingPlaybackRate);
        result = 31 * result + Double.hashCode(handoffStartSeconds);
        result = 31 * result + Double.hashCode(handoffDuration);
        result = 31 * result + Double.hashCode(pickupSeconds);
        result = 31 * result + Integer.hashCode(transitionBeats);
        result = 31 * result + Boolean.hashCode(bassSwap);
        result = 31 * result + Double.hashCode(handoffFraction);
        result = 31 * result + Double.hashCode(bedPosition);
        result = 31 * result + Double.hashCode(bassSwapFraction);
        result = 31 * result + Double.hashCode(filterSweep);
        result = 31 * result + filterVariant.hashCode();
        result = 31 * result + Double.hashCode(vocalOverlap);
        result = 31 * result + Double.hashCode(outgoingBpm);
        result = 31 * result + Double.hashCode(incomingBpm);
        result = 31 * result + Double.hashCode(beatSeconds);
        result = 31 * result + Boolean.hashCode(phaseLock);
        result = 31 * result + Double.hashCode(echoSeconds);
        result = 31 * result + policyReasons.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order as name=value inside TransitionPlan(...).
        return "TransitionPlan(shouldStart=" + shouldStart
                + ", markerVisible=" + markerVisible
                + ", blocked=" + blocked
                + ", reason=" + reason
                + ", transitionStart=" + transitionStart
                + ", transitionEnd=" + transitionEnd
                + ", fadeSeconds=" + fadeSeconds
                + ", transitionStyle=" + transitionStyle
                + ", incomingCueTime=" + incomingCueTime
                + ", incomingHandoffTime=" + incomingHandoffTime
                + ", incomingPlaybackRate=" + incomingPlaybackRate
                + ", outgoingPlaybackRate=" + outgoingPlaybackRate
                + ", handoffStartSeconds=" + handoffStartSeconds
                + ", handoffDuration=" + handoffDuration
                + ", pickupSeconds=" + pickupSeconds
                + ", transitionBeats=" + transitionBeats
                + ", bassSwap=" + bassSwap
                + ", handoffFraction=" + handoffFraction
                + ", bedPosition=" + bedPosition
                + ", bassSwapFraction=" + bassSwapFraction
                + ", filterSweep=" + filterSweep
                + ", filterVariant=" + filterVariant
                + ", vocalOverlap=" + vocalOverlap
                + ", outgoingBpm=" + outgoingBpm
                + ", incomingBpm=" + incomingBpm
                + ", beatSeconds=" + beatSeconds
                + ", phaseLock=" + phaseLock
                + ", echoSeconds=" + echoSeconds
                + ", policyReasons=" + policyReasons
                + ")";
    }
}
