package app.core

// Each variant pairs its own flow source with its own handler.
internal suspend fun DelayedActionLambda(variant: Int, sid: () -> Unit) =
    when (variant) {
        // Any variant other than 0 or 1 takes the last branch.
        0 -> toFlow(SnapshotAction(sid, 8)).firstMatching(EffectPredicate(2, null, 6))
        1 -> toFlow(SnapshotAction(sid, 9)).firstMatching(EffectPredicate(2, null, 8))
        else -> toFlow(SnapshotAction(sid, 12)).firstMatching(ValidateSchemaContinuation(2, null, 2))
    }
