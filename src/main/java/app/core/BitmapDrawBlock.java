package app.core;

/**
 * The cached bitmap's draw block of ActionDispatcher kind 25, copied from the left-out LambdaInvoker's kind 1 (it waits
 * for LogoRenderer) until that file compiles: the image drawn at the scope's origin.
 */
public final class BitmapDrawBlock implements UnaryFunction {
    public final BitmapHolder image;

    public BitmapDrawBlock(BitmapHolder image) {
        this.image = image;
    }

    @Override
    public final Object invoke(Object argument) {
        DrawingScope.drawImageDefault((DrawingScope) argument, image, 0.0F, null, 62);
        return kotlin.Unit.INSTANCE;
    }
}
