/*
 * Holds the suspended state of FileSource.read: the saved values, the stream, the last result and
 * the label step. Resuming stores the result, sets label's sign bit and calls read again with this
 * object.
 */
package app.core;

import java.io.FileInputStream;

public final class FileReadContinuation extends ContinuationBase {
    public Object L$0;
    public FileInputStream L$1;
    public Object result;
    public int label;
    public final FileSource this$0;

    public FileReadContinuation(FileSource fileSource, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = fileSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FileSource.read(this.this$0, this);
    }
}
