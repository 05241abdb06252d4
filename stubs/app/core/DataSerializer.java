package app.core;

import java.io.FileInputStream;
import java.io.IOException;

// Stand-in for androidx.datastore's Serializer under the names the preferences serializer (PreferencesCodec) gives it: reads the stored value from the file, writes it back.
public interface DataSerializer extends DataStoreComponent {
    Object readPreferences(FileInputStream stream);

    void writePreferences(Object value, StoreOutputStream output) throws IOException;
}
