package app.core;

import java.util.ArrayList;
import java.util.List;

/** A list of recorded entries: each pairs a value with the Entry it was recorded for (DispatchLambda3 kind 3). */
public final class Cache {
    public final List<CacheRecord> entries = new ArrayList<>();
}
