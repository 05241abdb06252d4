package app.core;

/** A ScrollLink through the anchor's scroll target. */
public final class DefaultScrollLink implements ScrollLink {
    public final ScrollTarget target;

    public DefaultScrollLink(ScrollTarget target) {
        this.target = target;
    }

    @Override
    public void bringIntoView() {
        this.target.bringIntoView();
    }
}
