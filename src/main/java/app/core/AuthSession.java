package app.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** The entries a MaxFinder looks through for the largest of their values. */
public final class AuthSession {
    public final ArrayList entries = new ArrayList();
    /** A count tagged in bits 27 to 30 (SwitchTask kind 1 takes one off while the tag holds). */
    public final AtomicInteger state = new AtomicInteger();
}
