package app.core

/** The remote configuration a FeatureGate is built over; the gate reads nothing from it itself. */
interface PrimaryGate

/** The local preferences a FeatureGate is built over; the gate reads nothing from them itself. */
interface SecondaryGate

/** The session bucket a FeatureGate is built over; the gate rolls its own value instead. */
interface Sampler
