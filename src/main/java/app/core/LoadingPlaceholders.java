package app.core;

/** The room a list keeps while its songs are read (OfflineAlbumsContent), as PlaylistsScreen keeps it: blank, height dp high. */
public final class LoadingPlaceholders {
    private LoadingPlaceholders() {
    }

    public static void show(ListScope scope, float height, int flags) {
        DelayUtils.addSpacer((ComponentScope) scope, height, flags);
    }
}
