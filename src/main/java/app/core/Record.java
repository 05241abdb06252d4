package app.core;

/** A report's file: its name and contents (FileRecordEncoder). */
public final class Record extends BaseTrigger {
    public final String filename;
    public final byte[] contents;

    public Record(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
