/*
 * Declares one flag, made through the shared flag cache, with default false.
 */
package app.core;

public final class ConflictingApiFlags {
    public static final FlaggedValue REMOVE_CONFLICTING_APIS_FLAG = FlagFactory.flagCache.createFlag("measurement.remove_conflicting_first_party_apis.dev", false);
}
