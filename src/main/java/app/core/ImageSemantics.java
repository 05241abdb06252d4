package app.core;

import kotlin.Unit;

/** ComposeHelpers.showAlbumArt's semantics: the image's description is its title, and its role is Image. */
public final class ImageSemantics implements de2 {
    public final String title;

    public ImageSemantics(String title) {
        this.title = title;
    }

    @Override
    public Object invoke(Object receiver) {
        ActionUtils.setLabel((ActionSink) receiver, title);
        ActionUtils.setRole((ActionSink) receiver, 5);
        return Unit.INSTANCE;
    }
}
