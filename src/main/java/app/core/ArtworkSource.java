package app.core;

import java.util.Collections;
import java.util.List;

/**
 * The images offered for one piece of artwork, in several sizes.
 */
public final class ArtworkSource {
    public static final Companion Companion = new Companion();
    public static final ArtworkSource EMPTY = new ArtworkSource(Collections.emptyList());
    public static final ArtworkSource DEFAULT = EMPTY;

    public final List<ArtworkImage> items;
    /** The images under the name HomeScreenKt reads them by. */
    public final List<ArtworkImage> sources;

    public static final class Companion {
        private Companion() {
        }
    }

    public ArtworkSource(List items) {
        items.getClass();
        this.items = items;
        this.sources = items;
        this.url = widestUrl(items);
    }

    public static ArtworkSource fromUri(int width, int height, String uri) {
        return new ArtworkSource(Collections.singletonList(new ArtworkImage(uri, width, height)));
    }

    /**
     * The address of the smallest image at least size pixels wide, else of the widest one; null
     * when there are no images. Images of unknown size (0) count as fitting any size.
     */
    public final String urlForSize(int size) {
        ArtworkImage fit = null;
        ArtworkImage widest = null;
        for (ArtworkImage image : this.items) {
            if (image.width == 0 || image.width >= size) {
                if (fit == null || (image.width != 0 && (fit.width == 0 || image.width < fit.width))) {
                    fit = image;
                }
            }
            if (widest == null || image.width > widest.width) {
                widest = image;
            }
        }
        ArtworkImage chosen = fit != null ? fit : widest;
        return chosen == null ? null : chosen.url;
    }

    /** urlForSize under the name TrackLoader calls. */
    public final String sizedUrl(int size) {
        return urlForSize(size);
    }

    /** urlForSize under the name AutomixLambda kind 4 calls. */
    public final String url(int size) {
        return urlForSize(size);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ArtworkSource && this.items.equals(((ArtworkSource) obj).items));
    }

    @Override
    public int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public String toString() {
        return "ArtworkSource(items=" + this.items + ')';
    }

    /** The address of the widest image, "" when there are none (read by ActionGroup). */
    public final String url;

    private static String widestUrl(List<ArtworkImage> items) {
        ArtworkImage widest = null;
        for (ArtworkImage image : items) {
            if (widest == null || image.width > widest.width) {
                widest = image;
            }
        }
        return widest == null ? "" : widest.url;
    }

    /** The images under the name RequestRunner reads them by. */
    public final List<ArtworkImage> getImages() {
        return this.items;
    }

    /** The images, as callers that list them read them. */
    public final List<ArtworkImage> getArtworks() {
        return this.items;
    }
}
