package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Crashlytics' core (Firebase): keeps crash reports on the device; with no Crashlytics service here, sending hands each report to the log and drops it.
public final class CrashReporter {
    public static final ReportFilter DEFAULT_FILTER = ReportFilter.ALL;

    public final ReportManager reportManager = new ReportManager();
    public final SettingsProvider settingsProvider = new SettingsProvider();
    public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();
    public boolean prepared;

    /** Readies the reporter before stored reports are sent. */
    public void prepare() {
        prepared = true;
    }

    /** The reports waiting to be sent. */
    public static final class ReportManager {
        public final List<String> pending = new ArrayList<>();

        public void sendReports(ReportFilter filter, SettingsHolder settings) {
            for (String report : pending) {
                android.util.Log.i("FirebaseCrashlytics", "Report not sent (no Crashlytics service): " + report);
            }
            pending.clear();
        }
    }

    /** The settings the reports are sent under. */
    public static final class SettingsProvider {
        public Object settings = new SettingsHolder();
    }
}
