package app.core;

// Stand-in for Firebase's @Blocking qualifier: the key the blocking executor is registered under (PreferencesCodec's dispatcher factory asks for it).
public @interface BlockingQualifier {
}
