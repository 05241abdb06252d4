package app.core;

// Stand-in type under a raw name for an argument AppUtils2.createWithDefaults hands to an l02; no member of it is called.
public interface n05 {
}
