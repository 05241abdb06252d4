/*
 * Records which tracing spans were active when a throwable was raised, at most once per cause
 * chain. recordSpans first marks the throwable in handledThrowables and returns if any link in its
 * cause chain was marked earlier. Otherwise it copies span info already stored for a cause, or
 * captures the current span stack from TraceContext as span names, extras and a trace id. Both
 * maps hold their keys weakly, and each map is locked on itself while it is read or written.
 */
package app.core;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

public abstract class CrashReportCache {

    public static final WeakHashMap handledThrowables = new WeakHashMap<>();
    public static final WeakHashMap spanInfoByThrowable = new WeakHashMap<>();

    public static void recordSpans(Throwable throwable) {
        SpanMarker spanInfo;
        Throwable cause;
        WeakHashMap map;
        done:
        {
            map = handledThrowables;
            synchronized (handledThrowables) {
                // The walk includes the throwable itself, and cause ends non-null only if some
                // link was recorded before.
                for (cause = throwable; cause != null; cause = cause.getCause()) {
                    if (map.containsKey(cause)) {
                        break;
                    }
                }

                // The throwable is always marked, storing whether an earlier link was found. A
                // later call with the same throwable therefore returns at the next check.
                map.put(throwable, cause != null);
            }

            if (cause != null) {
                return;
            } else {
                map = spanInfoByThrowable;
                synchronized (spanInfoByThrowable) {
                    cause = throwable;

                    while (true) {
                        if (cause == null) {
                            spanInfo = null;
                            break;
                        }

                        // A cause already carries span info: share it with this throwable.
                        if (map.containsKey(cause)) {
                            // The cause's stored value is shared by reference, and the labelled
                            // break skips the capture below.
                            map.put(throwable, map.get(cause));
                            spanInfo = new SpanMarker();
                            break done;
                        }

                        cause = cause.getCause();
                    }

                }
            }

            // No link had span info, so the live spans are captured. If no span is active, nothing
            // is stored.
            if (spanInfo == null) {
                DrmSession firstSession = TraceContext.current().activeSpan;
                if (firstSession != null) {
                    ArrayList listSession = new ArrayList();

                    // The walk goes from the innermost active span through its parents, so element
                    // 0 is the innermost span, and its trace id is kept.
                    for (DrmSession session = firstSession; session != null; session = session.parent) {
                        listSession.add(session);
                    }

                    UUID traceId = ((DrmSession) listSession.get(0)).traceId;
                    ((DrmSession) listSession.get(0)).getClass();

                    int n = listSession.size();
                    ObjectArrayBuilder testInfos = ListBuilders.withCapacity(n);
                    ObjectArrayBuilder spanNames = ListBuilders.withCapacity(n);

                    // The list is reversed so that names and extras run from the outermost span to
                    // the innermost one.
                    for (Object o : (List<?>) ComposeUtils.reversed(listSession)) {
                        DrmSession sessionInfos = (DrmSession) o;
                        spanNames.add(sessionInfos.name);
                        testInfos.add(sessionInfos.extras());
                    }

                    map = spanInfoByThrowable;
                    synchronized (spanInfoByThrowable) {
                        AudioFormat2 namesList = spanNames.build();
                        if (namesList == null) {
                            throw new NullPointerException("Null spansNames");
                        }

                        AudioFormat2 extrasList = testInfos.build();
                        if (extrasList == null) {
                            throw new NullPointerException("Null extras");
                        }

                        // The built lists are copied into immutable lists before being stored.
                        PairKey spanData = new PairKey(ImmutableList.copyOf(namesList), ImmutableList.copyOf(extrasList), traceId);
                        map.put(throwable, spanData);
                    }
                }
            }
        }
    }
}
