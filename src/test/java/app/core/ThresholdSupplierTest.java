/*
 * Checks that a ThresholdSupplier of kind 3 returns the current float of the Animatable2 it holds,
 * 0.5 here.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ThresholdSupplierTest {
    @Test
    public void typeThreeReturnsTheCurrentFloat() {
        assertEquals(0.5f, new ThresholdSupplier(new Animatable2(0.5f), (byte) 3).invoke());
    }
}
