package app.core;

import java.util.Objects;

/**
 * One artwork image: its address and its size in pixels (0 when unknown).
 */
public final class ArtworkImage {
    public final String url;
    public final int width;
    public final int height;

    /** The address under the name RequestRunner reads it by. */
    public final String getValue() {
        return this.url;
    }

    public ArtworkImage(String url, int width, int height) {
        url.getClass();
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtworkImage)) {
            return false;
        }
        ArtworkImage other = (ArtworkImage) obj;
        return this.url.equals(other.url) && this.width == other.width && this.height == other.height;
    }

    @Override
    public int hashCode() {
        return (this.url.hashCode() * 31 + this.width) * 31 + this.height;
    }

    @Override
    public String toString() {
        return "ArtworkImage(url=" + this.url + ", width=" + this.width + ", height=" + this.height + ')';
    }

    /**
     * The artwork drawn into modifier's room, cropped or fitted by scale at about size px (the song rows' and summary's
     * image call; key, placeholder and crossfade are the image loader's): shown as show shows it.
     */
    public static void draw(ArtworkSource source, ScaleMode scale, Modifier2 modifier, int size, Object placeholder,
            boolean crossfade, String key, Object onState, Object composer, int changed, int defaults) {
        show(source, modifier, composer, changed);
    }

    /** draw under the name HomeScreenKt's result rows call, with its scale as an IoMode (a ScaleMode). */
    public static void render(ArtworkSource source, IoMode scale, UiModifier modifier, int size, Object placeholder,
            boolean crossfade, String key, Object onState, Object composer, int changed, int defaults) {
        draw(source, (ScaleMode) scale, (Modifier2) modifier, size, placeholder, crossfade, key, onState, composer, changed, defaults);
    }

    /** The artwork shown in modifier's room (an image leaf carrying the source; the UI runtime stand-in does not draw it). */
    public static void show(ArtworkSource source, Modifier2 modifier, Object composer, int changed) {
        MathUtils.spacer(composer, Modifier2.orEmpty(modifier).then(new Modifier2.Layout("image", source)));
    }
}
