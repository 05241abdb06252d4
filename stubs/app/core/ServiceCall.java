package app.core;

// Stand-in for Play services' remote call interface: a call made on a connected client that
// completes the given task source.
public interface ServiceCall {
    void accept(Object target, Object completion) throws android.os.RemoteException;
}
