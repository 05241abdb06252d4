/*
 * Android Picture whose draw replays the NavigateAction content into the given canvas through a
 * fresh TrackWriter, instead of playing back recorded commands. beginRecording hands out a new
 * Canvas that draw never reads, and endRecording does nothing.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Picture;

public final class RecordedPicture extends Picture {
    public final NavigateAction content;

    public RecordedPicture(NavigateAction navigateAction) {
        this.content = navigateAction;
    }

    @Override
    public final Canvas beginRecording(int width, int height) {
        return new Canvas();
    }

    @Override
    public final void draw(Canvas canvas) {
        Canvas defaultCanvas = CanvasUtils.defaultCanvas;
        TrackWriter writer = new TrackWriter();
        writer.canvas = canvas;
        this.content.render(writer, null);
    }

    @Override
    public final void endRecording() {
    }

    @Override
    public final int getHeight() {
        // Height is the low 32 bits of packedSize and width the high 32; for example,
        // 0x0000006400000032 gives width 100 and height 50.
        return (int) (this.content.packedSize & 0xFFFFFFFFL);
    }

    @Override
    public final int getWidth() {
        return (int) (this.content.packedSize >> 32);
    }

    @Override
    public final boolean requiresHardwareAcceleration() {
        return true;
    }
}
