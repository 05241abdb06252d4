package app.core;

/** A folder of the phone's music (PathUtils.children): its relative path and its name, the path's last part. */
public final class Folder {
    public final String path;
    public final String name;

    public Folder(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
