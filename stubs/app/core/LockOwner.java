package app.core;

// Stand-in for kotlinx's mutex waiter under the name UiBlock's kind 11 reads its owner from (a MutexOwner).
public class LockOwner extends MutexOwner {
    public LockOwner(Object owner) {
        super(owner);
    }
}
