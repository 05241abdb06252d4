package app.core;

/** The scope an effect of TextureViewSurfaceFunction runs in (the disposable effect's scope). */
public interface Item {
}
