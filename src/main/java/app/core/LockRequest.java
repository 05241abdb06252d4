/*
 * An arity-three function reference to CoroutineLock.onLockProcessResult, exposed as a shared
 * singleton.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public final class LockRequest extends FunctionReferenceBase implements Function3 {
    public static final LockRequest ON_LOCK_PROCESS_RESULT = new LockRequest(3, CoroutineLock.class, "onLockProcessResult", "onLockProcessResult(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoroutineLock lock = (CoroutineLock) obj;
        lock.getClass();
        // Any third argument other than LOCKED_BY_OWNER returns the lock itself. That token means
        // the owner given as the second argument already holds the lock, so the call fails with
        // that owner in the message.
        if (!LayoutHelper.equalsNullSafe(obj3, StateToken.LOCKED_BY_OWNER)) {
            return lock;
        }
        CommandArgs.fail(obj2, "This mutex is already locked by the specified owner: ");
        return null;
    }

    public LockRequest(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
