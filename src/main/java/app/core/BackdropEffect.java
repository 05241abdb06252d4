package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The item card's backdrop effect (ItemCard), run whenever its icon, url or sizes change: once the small
 * icon has loaded and no backdrop is shown for it yet, the backdrop is made from it and shown.
 */
public final class BackdropEffect extends SuspendLambda implements re2 {
    public final ImageLoadState icon;
    public final int sizePx;
    public final int artworkSizePx;
    public final ParcelableState backdrop;
    public final String url;
    public final PixelConverter density;

    public BackdropEffect(ImageLoadState icon, int sizePx, int artworkSizePx, ParcelableState backdrop, String url,
            PixelConverter density, Continuation continuation) {
        super(2, continuation);
        this.icon = icon;
        this.sizePx = sizePx;
        this.artworkSizePx = artworkSizePx;
        this.backdrop = backdrop;
        this.url = url;
        this.density = density;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BackdropEffect(this.icon, this.sizePx, this.artworkSizePx, this.backdrop, this.url, this.density,
                continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BackdropEffect) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        BitmapHolder image = this.icon.image();
        if (image != null && this.backdrop.getValue() == null) {
            this.backdrop.setValue(ArtworkBackdrop.render(image, this.sizePx, this.artworkSizePx, this.url));
        }
        return Unit.INSTANCE;
    }
}
