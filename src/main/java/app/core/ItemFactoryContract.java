package app.core;

/** A factory of list items offered as the single entry of a list: the image loader's decoder factories. */
public interface ItemFactoryContract {
    /** As an image decoder factory: a decode of the fetched source, or null when this factory can't decode it. */
    default DecodeJob create(SourceResult result, ImageRequestOptions options) {
        return null;
    }
}
