/*
 * Holds a page source, its request callback, its config and an optional count. getSource and
 * getCount return the source and the count through the BaseModel overrides.
 */
package app.core;

public final class PageRef extends BaseModel {
    public final PageSource source;
    public final CallbackAdapter2 request;
    public final PageConfig config;
    public final Integer count;

    public PageRef(PageSource source, CallbackAdapter2 request, PageConfig config, Integer count) {
        this.source = source;
        this.request = request;
        this.config = config;
        this.count = count;
    }

    @Override
    public final SourceModel getSource() {
        return this.source;
    }

    @Override
    public final Integer getCount() {
        return this.count;
    }
}
