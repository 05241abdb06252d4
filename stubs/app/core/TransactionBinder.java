package app.core;

import android.os.Parcel;

// Stand-in for the measurement library's local binder base under the name its callbacks extend: BinderStub, whose
// calls each go to handleTransaction (the flags are not passed on).
public abstract class TransactionBinder extends BinderStub {
    protected TransactionBinder(String descriptor) {
        super(descriptor);
    }

    public abstract boolean handleTransaction(int code, Parcel data, Parcel reply);

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return handleTransaction(code, data, reply);
    }
}
