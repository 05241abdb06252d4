/*
 * Tests TaggedFunction3 of kind 18 on an Animatable3 layer. The elevation is 3 dp, which is 6.0 at
 * density 2, and a second invoke does not add to it.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TaggedFunction3Test {
    @Test
    public void shadowLayerElevationStaysThreeDpOnEveryRun() {
        Animatable3 layer = new Animatable3();
        layer.density = 2.0f;
        TaggedFunction3 shadow = new TaggedFunction3(new ShadowElement(null, false, 0L, 0L), (byte) 18);
        shadow.invoke(layer);
        shadow.invoke(layer);
        assertEquals(6.0f, layer.getElevation(), 0.0f);
    }
}
