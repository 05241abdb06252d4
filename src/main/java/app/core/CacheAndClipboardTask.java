/*
 * Runs one of two background jobs, chosen by taskKind, and reports through the shared
 * SettableValue output. Kind 0 adds up the bytes under the app's internal and external cache
 * directories and publishes the sum as a short MB or GB label. Any other kind reads the first
 * clipboard item as text and publishes it only when it looks like a Spotify or Apple Music link.
 * create copies context, output and kind into a fresh instance that holds the scope, and invoke
 * builds that instance and runs invokeSuspend on it straight away with Unit.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CacheAndClipboardTask extends SuspendLambda implements Function22, re2 {
    /**
     * 0 selects the cache-size job and every other value selects the clipboard job, in create,
     * invoke and invokeSuspend alike.
     */
    public final byte taskKind;
    public final Context context;
    /**
     * Set by create to the first argument of the call, then read back as a LayoutProvider in
     * invokeSuspend.
     */
    public Object scope;
    /**
     * Receives the result text; the clipboard job leaves it untouched when nothing usable is
     * found.
     */
    public final SettableValue output;

    public CacheAndClipboardTask(Context context, SettableValue settableValue, Continuation continuation, byte b) {
        super(2, continuation);
        this.taskKind = b;
        this.context = context;
        this.output = settableValue;
    }

    /**
     * Sums file lengths recursively. A missing path yields 0, and a directory whose listing
     * returns null counts as 0, so one unreadable folder doesn't abort the total.
     */
    public static final long directorySize(File file) {
        long length;
        if (!file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            length = file.length();
        } else {
            length = 0;
            File[] fileArrListFiles = file.listFiles();
            if (fileArrListFiles != null) {
                for (File file2 : fileArrListFiles) {
                    length += directorySize(file2);
                }
            }
        }
        return length;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any kind other than 0 becomes 1 in the copy, which selects the same job.
        switch (this.taskKind) {
            case 0:
                CacheAndClipboardTask cacheAndClipboardTask = new CacheAndClipboardTask(this.context, this.output, continuation, (byte) 0);
                cacheAndClipboardTask.scope = obj;
                return cacheAndClipboardTask;
            default:
                CacheAndClipboardTask cacheAndClipboardTask2 = new CacheAndClipboardTask(this.context, this.output, continuation, (byte) 1);
                cacheAndClipboardTask2.scope = obj;
                return cacheAndClipboardTask2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given scope and runs its body at once; the value of
        // invokeSuspend is discarded and Unit is returned.
        switch (this.taskKind) {
            case 0:
                CacheAndClipboardTask cacheAndClipboardTask = (CacheAndClipboardTask) create((LayoutProvider) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                cacheAndClipboardTask.invokeSuspend(unit);
                return unit;
            default:
                CacheAndClipboardTask cacheAndClipboardTask2 = (CacheAndClipboardTask) create((LayoutProvider) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                cacheAndClipboardTask2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.taskKind) {
            case 0:
                ResultKt.Q(obj);
                LayoutProvider layoutProvider = (LayoutProvider) this.scope;
                Object totalSize;
                try {
                    // A throw from either cache lookup or from the walk is caught below and turns
                    // into a total of 0.
                    File cacheDir = this.context.getCacheDir();
                    cacheDir.getClass();
                    long jDirectorySize = directorySize(cacheDir);
                    File externalCacheDir = this.context.getExternalCacheDir();
                    // getExternalCacheDir returns null when external storage is unavailable, and
                    // then only the internal cache counts.
                    long externalSize = externalCacheDir != null ? directorySize(externalCacheDir) : 0L;
                    totalSize = new Long(jDirectorySize + externalSize);
                } catch (Throwable th) {
                    totalSize = new FailureResult(th);
                }
                if (totalSize instanceof FailureResult) {
                    totalSize = new Long(0L);
                }
                // Bytes to MiB: 1,610,612,736 bytes gives 1536.0, which is at least 1024, so the
                // label is 1.5 GB; 524,288,000 bytes gives 500.0 and the label 500 MB.
                double dLongValue = ((Number) totalSize).longValue() / 1048576.0d;
                // Locale.US keeps the decimal separator a dot whatever the device locale.
                String sizeText = dLongValue >= 1024.0d
                        ? String.format(Locale.US, "%.1f GB", Arrays.copyOf(new Object[]{new Double(dLongValue / 1024.0d)}, 1))
                        : String.format(Locale.US, "%.0f MB", Arrays.copyOf(new Object[]{new Double(dLongValue)}, 1));
                SettableValue settableValue = this.output;
                settableValue.setValue(sizeText);
                return Unit.INSTANCE;
            default:
                ResultKt.Q(obj);
                LayoutProvider layoutProvider2 = (LayoutProvider) this.scope;
                Object clipText;
                try {
                    Context context = this.context;
                    // Each missing piece, from the service down to the text of the item, leaves
                    // clipText null.
                    ClipboardManager clipboardManager = context.getSystemService(ClipboardManager.class);
                    if (clipboardManager != null) {
                        ClipData primaryClip = clipboardManager.getPrimaryClip();
                        if (primaryClip != null) {
                            // Only the first item of the primary clip is looked at.
                            ClipData.Item itemAt = primaryClip.getItemAt(0);
                            if (itemAt != null) {
                                CharSequence charSequenceCoerceToText = itemAt.coerceToText(context);
                                if (charSequenceCoerceToText != null) {
                                    clipText = charSequenceCoerceToText.toString();
                                } else {
                                    clipText = null;
                                }
                            } else {
                                clipText = null;
                            }
                        } else {
                            clipText = null;
                        }
                    } else {
                        clipText = null;
                    }
                } catch (Throwable th2) {
                    clipText = new FailureResult(th2);
                }
                // A thrown exception is handled the same way as an empty clipboard.
                String str = (String) (clipText instanceof FailureResult ? null : clipText);
                if (str == null || StringOpsKt.isBlank(str)) {
                    return Unit.INSTANCE;
                }
                // Text counts as a link when SpotifyLinks accepts it or when it contains
                // music.apple.com; any other clipboard text is ignored.
                if (SpotifyLinks.isSpotifyUrl(str) || StringOpsKt.contains(str, "music.apple.com", false)) {
                    String strExtractUrl = SpotifyLinks.extractUrl(str);
                    // When no URL can be pulled out, the whole trimmed clipboard text is published
                    // instead.
                    if (strExtractUrl == null) {
                        CharSequence charSequenceY1 = StringOpsKt.trim(str);
                        charSequenceY1.getClass();
                        strExtractUrl = charSequenceY1.toString();
                    }
                    this.output.setValue(strExtractUrl);
                }
                return Unit.INSTANCE;
        }
    }
}
