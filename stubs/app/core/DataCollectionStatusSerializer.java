package app.core;

// Stand-in for the Firebase Sessions encoder of DataCollectionStatus that AppInfoProvider registers in its serializer module.
public final class DataCollectionStatusSerializer {
    public static final DataCollectionStatusSerializer INSTANCE = new DataCollectionStatusSerializer();

    private DataCollectionStatusSerializer() {
    }
}
