package app.core;

// Stand-in for Compose's LazyLayoutPinnableItem under an obfuscated name: a lazy item that can be pinned (a, pin)
// and released (b): the first pin adds it to the list's pinned items and pins its parent container (e, the
// parent's handle), the last release undoes both. c is its index, d its pin count, g its parent container.
public final class jb3 {
    public final Object key;
    public final lb3 pinnedItems;
    public int c = -1;
    public int d;
    public jb3 e;
    public final sz4 g = new sz4();

    public jb3(Object key, lb3 pinnedItems) {
        this.key = key;
        this.pinnedItems = pinnedItems;
    }

    public jb3 a() {
        if (this.d == 0) {
            this.pinnedItems.pin(this);
            jb3 parent = (jb3) this.g.getValue();
            this.e = parent != null ? parent.a() : null;
        }
        this.d++;
        return this;
    }

    public void b() {
        if (this.d <= 0) {
            throw new IllegalStateException("Release should only be called once");
        }
        this.d--;
        if (this.d == 0) {
            this.pinnedItems.release(this);
            if (this.e != null) {
                this.e.b();
            }
            this.e = null;
        }
    }

    /** The item leaves the composition: every pin it holds is released. */
    public void onDisposed() {
        for (int i = this.d; i > 0; i--) {
            b();
        }
    }
}
