package app.core

import app.core.ed4
import app.core.tc3
import app.core.wi4

/**
 * While [isHeld] is set, scrolls [controls] by [speedStep]; once it is released
 * after a boost, scrolls [controls] back by its current position.
 */
class SpeedBoostRamp(
    private val controls: tc3,
    private val speedStep: Float,
    private val isHeld: wi4<Boolean>,
    private val isBoosting: wi4<Boolean>
) {
    /**
     * Sets [isBoosting] while [isHeld] is true and clears it on the first run
     * after release, animating the scroll in both cases.
     */
    suspend fun tick() {
        val sd = 0.5f; val st = ed4.a
        if (isHeld.value == true) {
            // Setting the flag here lets the release branch below run exactly once after the hold
            // ends.
            isBoosting.value = true
            controls.h(speedStep, ed4.a(0.5f, 1f, sd))
        } else if (isBoosting.value == true) {
            // First run after release: clear the flag and scroll back.
            isBoosting.value = false
            // Scrolls back by the negated sum b.h() * 2000 + c.h(); for example, 1 and 300 give a
            // scroll of -2300.
            controls.h(-(controls.e.b.h() * 2000f + controls.e.c.h()),
                       ed4.a(0.5f, 1f, sd))
        }
    }
}
