package app.core;

import android.os.Bundle;

// Stand-in for a media item as SurfaceCallback sends it to the session: its bundle for an interface version, with or
// without where it loads from.
public interface PlaylistEntry {
    Bundle serialize(int interfaceVersion, boolean includeLocalConfiguration);
}
