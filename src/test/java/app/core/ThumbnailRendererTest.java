package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The widget cover: it is drawn at the widget's pixel size; a cover without an address is kept for
// the next pass, while one whose image failed to load is drawn but not kept, so it is tried again.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThumbnailRendererTest {

    private static Bitmap render(Context context, String url, SizeSpec size) throws InterruptedException {
        return (Bitmap) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ThumbnailRenderer.INSTANCE.renderCover(context, url, size, continuation));
    }

    @Test
    public void noAddressIsKeptAndAFailedLoadIsNot() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        SizeSpec size = new SizeSpec(true, 300, 120, 2f);

        Bitmap placeholder = render(context, null, size);
        assertEquals(300, placeholder.getWidth());
        assertEquals(120, placeholder.getHeight());
        assertSame(placeholder, ThumbnailRenderer.INSTANCE.getCachedBitmap(null, size));

        String missing = "file:///no/such/cover.png";
        Bitmap drawn = render(context, missing, size);
        assertEquals(300, drawn.getWidth());
        assertNull(ThumbnailRenderer.INSTANCE.getCachedBitmap(missing, size));
    }
}
