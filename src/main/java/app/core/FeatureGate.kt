package app.core

class FeatureGate(
    private val remoteConfig: PrimaryGate,
    private val localPrefs: SecondaryGate,
    private val ratios: RatioPair,
    private val sessionBucket: Sampler,
    private val playerConfig: PlayerConfig,
) {
    companion object {
        // Rolled once per process, so every check in a run compares against the same value.
        private val sessionRoll: Double = Math.random()
    }

    /**
     * Whether the feature is enabled for this run: at least one registered gate must pass,
     * the override (taken as on when neither source sets it) must allow it, and this
     * process's roll must not exceed the rollout ratio.
     */
    suspend fun isEnabled(): Boolean {
        val snapshot = GateRegistry.loadAll()
        // An empty registry counts as no gate passing, so the feature is off.
        if (snapshot.values.none { entry -> entry.gate.check() }) {
            return false
        }
        // Both ratio sources are collected before any override or ratio is read from them.
        ratios.bind()
        val isEligible = ratios.primary.resolveOverride() ?: ratios.fallback.resolveOverride() ?: true
        if (!isEligible) {
            return false
        }

        // The roll is in [0, 1). With a roll of 0.3, a ratio of 0.5 enables the feature and 0.2
        // doesn't. Any ratio of 1.0 or more always passes.
        return sessionRoll <= ratios.resolveRatio()
    }
}
