package app.core;

/** The network's type and mobile subtype (NetworkInfoEncoder writes both). */
public final class NetworkInfoImpl extends NetworkInfo {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkInfoImpl(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }
}
