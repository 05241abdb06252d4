/*
 * Records a file's name, path, size, a flag, and first and last times, all fixed, plus a volatile
 * closed marker that starts false.
 */
package app.core;

public final class FileRecord {
    public final String name;
    public final String path;
    public final long size;
    public volatile boolean closed;
    public final boolean flag;
    public final long firstTime;
    public final long lastTime;

    public FileRecord(String str, String str2, long j, boolean z, long j2, long j3) {
        this.name = str;
        this.path = str2;
        this.size = j;
        this.closed = false;
        this.flag = z;
        this.firstTime = j2;
        this.lastTime = j3;
    }
}
