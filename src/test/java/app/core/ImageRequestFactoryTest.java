/*
 * Lays out the same text twice through ImageRequestFactory.loadImage with identical arguments.
 * Both results must share one run object, which shows that the second call was answered from a
 * cached layout and not measured again.
 */
package app.core;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageRequestFactoryTest {
    private final ImageRequestFactory measurer = new ImageRequestFactory(new NetworkClient(),
            DensityLocals.of(android.content.res.Resources.getSystem().getDisplayMetrics(), 1.0f), DrawState.Ltr);

    @Test
    public void sameRequestReusesTheCachedLayout() {
        TextLayoutResult first = ImageRequestFactory.loadImage(measurer, "Connect", TextStyles.TITLE_LARGE, 0L, null, 996);
        TextLayoutResult again = ImageRequestFactory.loadImage(measurer, "Connect", TextStyles.TITLE_LARGE, 0L, null, 996);
        // assertSame compares identity, so an equal but newly built run would fail.
        assertSame(first.run, again.run);
    }
}
