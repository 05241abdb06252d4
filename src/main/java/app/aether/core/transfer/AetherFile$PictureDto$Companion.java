/*
 * serializer() returns the shared PictureDtoSerializer.INSTANCE rather than building a new
 * serializer.
 */
package app.aether.core.transfer;

import app.core.PictureDtoSerializer;
import app.core.Serializer;

public final class AetherFile$PictureDto$Companion {
    public final Serializer serializer() {
        return PictureDtoSerializer.INSTANCE;
    }
}
