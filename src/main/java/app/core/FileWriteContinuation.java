/*
 * Keeps a suspended call to the owner's process method resumable, with fields for an output stream
 * and a long position that can be held across the pause.
 */
package app.core;

import java.io.FileOutputStream;
import java.io.IOException;

public final class FileWriteContinuation extends ContinuationBase {
    public FileOutputStream outputStream;
    public long position;
    public Object result;
    public int label;
    public final JsonReader2 owner;

    public FileWriteContinuation(JsonReader2 jsonReader2, ContinuationBase continuationImpl) {
        super(continuationImpl);
        this.owner = jsonReader2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting label's sign bit lets process tell a resumption from a fresh call and restore
        // its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
