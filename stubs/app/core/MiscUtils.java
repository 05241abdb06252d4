package app.core;

// Stand-in for kotlin's collectionSizeOrDefault and roundToInt under the name UiBlock calls.
public final class MiscUtils {
    private MiscUtils() {
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionUtils.sizeOrDefault(iterable, defaultSize);
    }

    public static int roundToInt(float value) {
        return CollectionUtils.roundToInt(value);
    }
}
