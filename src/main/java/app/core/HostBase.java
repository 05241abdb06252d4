package app.core;

/** A host that is told of its event (DrawerHost hands it on to its delegate). */
public abstract class HostBase {
    public abstract void onHostEvent();
}
