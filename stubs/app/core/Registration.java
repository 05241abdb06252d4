package app.core;

import java.util.ArrayList;
import java.util.List;

// Stand-in for a listener registration on an owner's list: disposing it cancels it, unlinks it and disposes the one chained to it.
public final class Registration {
    public final Owner owner;
    public boolean cancelled;
    public int count;
    public Registration next;

    public Registration(Owner owner) {
        this.owner = owner;
        owner.registrations.add(this);
    }

    public void dispose() {
        new CleanupRunnable(this, (byte) 11).run();
    }

    /** What registrations are made on. */
    public static final class Owner {
        public final List<Registration> registrations = new ArrayList<>();
    }
}
