package app.core;

/** SampleLookup.Companion; callers use none of its members. */
public final class SampleLookupCompanion {
}
