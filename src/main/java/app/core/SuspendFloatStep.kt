package app.core

/** A suspending step over a float; FloatStepContinuation is the frame of b (it keeps the de2 function across suspensions). */
interface SuspendFloatStep {
    suspend fun b(first: Any?, value: Float, third: Any?): Any?
}
