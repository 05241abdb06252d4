/*
 * Creates two flags from the shared flag cache, each with true, once when the class loads, and
 * keeps them as constants.
 */
package app.core;

public final class MeasurementFlags2 {
  public static final FlaggedValue storeNullSafelistFlag;
  public static final FlaggedValue storeSafelistFlag;

  static {
    CallbackAdapter2 cache = FlagFactory.flagCache;
    FlaggedValue request = cache.createFlag("measurement.service.store_null_safelist", true);
    storeNullSafelistFlag = request;
    request = cache.createFlag("measurement.service.store_safelist", true);
    storeSafelistFlag = request;
  }
}
