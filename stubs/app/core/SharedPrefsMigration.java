package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

// Stand-in for DataStore's SharedPreferencesMigration constant MIGRATE_ALL_KEYS: the shared empty set that asks for every key.
public final class SharedPrefsMigration {
    public static final Set MIGRATE_ALL_KEYS = new LinkedHashSet();

    private SharedPrefsMigration() {
    }
}
