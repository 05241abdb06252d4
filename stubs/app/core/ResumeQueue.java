package app.core;

import java.util.ArrayList;

// Stand-in for Compose's Latch (a pausable frame clock's gate): open (resumed) or closed, the continuations waiting
// for it to open, and the spare list the two swap with when it opens.
public final class ResumeQueue {
    public final Object lock = new Object();
    public boolean resumed = true;
    public ArrayList waiting = new ArrayList();
    public ArrayList spare = new ArrayList();
}
