package app.core;

import java.util.ArrayList;

/** The entries a MaxFinder looks through for the largest of their values. */
public final class AuthSession {
    public final ArrayList entries = new ArrayList();
}
