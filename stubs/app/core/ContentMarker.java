package app.core;

// Stand-in for the type of Compose's Composer.Empty under the name the player files declare it with; the
// marker itself is EmptyValues.a (an EmptyMarker). Other files make one with a kind as a plain marker object (a
// lock, a clock).
public class ContentMarker extends pt8 {
    public final byte kind;

    public ContentMarker() {
        this.kind = 0;
    }

    public ContentMarker(byte kind) {
        this.kind = kind;
    }
}
