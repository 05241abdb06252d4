/*
 * Supplies one lazily built value per thread, with the constructor's type byte choosing what
 * initialValue creates on a thread's first read. The values include a frame dispatcher bound to
 * the calling thread's Looper, Random and SecureRandom generators, AES ciphers in CTR, GCM,
 * GCM-SIV and ECB modes, a false flag, a zero counter holder, a zero long, a UTC timestamp
 * formatter, and a ThreadState recorded in a shared map. Objects that are not thread-safe, such as
 * Cipher and SimpleDateFormat, are therefore created once per thread. In the cipher cases 4, 5, 6,
 * 10 and 13, a lookup failure goes to Util.handleError, and the value stays null if that call
 * returns.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.logging.Logger;

import javax.crypto.Cipher;

import com.google.crypto.tink.subtle.EngineFactory;

public final class PerThreadDefaults extends ThreadLocal {
    /**
     * Fixed for the life of this ThreadLocal; values 0 to 13 pick a case, and any other value
     * falls through to the default ThreadState branch.
     */
    public final byte type;

    public PerThreadDefaults(byte type) {
        this.type = type;
    }

    @Override
    public final Object initialValue() {
        byte type = this.type;
        Provider provider = null;
        Cipher cipher = null;
        Object result = null;
        switch (type) {
            case 0: {
                Object mainDispatcher = UiFrameDispatcher.main;
                Choreographer choreographer = Choreographer.getInstance();
                Looper looper = Looper.myLooper();
                // Handler.createAsync needs the calling thread's Looper; on a thread without one,
                // Checks.fail is called and null is returned if that call returns.
                if (looper != null) {
                    Handler handler = Handler.createAsync(looper);
                    UiFrameDispatcher dispatcher = new UiFrameDispatcher(choreographer, handler);
                    // The dispatcher and its own frame clock are merged into the single value this
                    // thread stores.
                    result = Drawing.combine(dispatcher, dispatcher.frameClock);
                } else {
                    Checks.fail("no Looper on this thread");
                }
                return result;
            }
            case 1:
                return new Random();
            case 2:
                return Boolean.FALSE;
            case 3:
                return new Random();
            case 4:
                try {
                    EngineFactory factory = EngineFactory.CIPHER;
                    List defaults = Collections.EMPTY_LIST;
                    result = (Cipher) factory.getInstance("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    Util.handleError(e);
                }
                return result;
            case 5:
                try {
                    EngineFactory factory = EngineFactory.CIPHER;
                    List defaults = Collections.EMPTY_LIST;
                    // JCA transformation names match case-insensitively, so this upper-case
                    // spelling asks for the same AES/CTR/NoPadding transformation as cases 4 and
                    // 6.
                    result = (Cipher) factory.getInstance("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    Util.handleError(e);
                }
                return result;
            case 6:
                try {
                    EngineFactory factory = EngineFactory.CIPHER;
                    List defaults = Collections.EMPTY_LIST;
                    result = (Cipher) factory.getInstance("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    Util.handleError(e);
                }
                return result;
            case 7: {
                IntHolder holder = new IntHolder();
                holder.value = 0;
                return holder;
            }
            case 8: {
                Logger logger = TimestampFormats.logger;
                Locale locale = Locale.ENGLISH;
                // Fixed English locale and a literal 'T' give timestamps like
                // year-month-day'T'hour:minute:second with no zone suffix, independent of device
                // settings.
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
                TimeZone timeZone = TimeZone.getTimeZone("UTC");
                GregorianCalendar calendar = new GregorianCalendar(timeZone);
                // Pure Gregorian calendar for all dates
                calendar.setGregorianChange(new Date(Long.MIN_VALUE));
                // The formatter takes the UTC, purely Gregorian calendar so that formatting and
                // parsing use no local zone and no Julian switchover.
                simpleDateFormat.setCalendar(calendar);
                return simpleDateFormat;
            }
            case 9:
                return 0L;
            case 10:
                try {
                    EngineFactory factory = EngineFactory.CIPHER;
                    List defaults = Collections.EMPTY_LIST;
                    result = (Cipher) factory.getInstance("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    Util.handleError(e);
                }
                return result;
            case 11: {
                Cipher gcmSivCipher;
                try {
                    EngineFactory factory = EngineFactory.CIPHER;
                    List defaults = Collections.EMPTY_LIST;
                    // The default engine is tried first, and CipherCheck.isUsable must accept the
                    // instance; a thrown exception is swallowed so the fallback below still runs.
                    gcmSivCipher = (Cipher) factory.getInstance("AES/GCM-SIV/NoPadding");
                    if (CipherCheck.isUsable(gcmSivCipher)) {
                        return gcmSivCipher;
                    }
                } catch (GeneralSecurityException e) {
                }
                // Fall back to the alternative provider when the default one has no usable GCM-SIV
                Provider fallback = SecurityProviders.conscrypt();
                if (fallback != null) {
                    try {
                        Cipher instance = Cipher.getInstance("AES/GCM-SIV/NoPadding", fallback);
                        if (CipherCheck.isUsable(instance)) {
                            cipher = instance;
                            result = cipher;
                        }
                    } catch (GeneralSecurityException e) {
                    }
                }
                // Null reaches the caller when neither provider yields a usable GCM-SIV cipher.
                gcmSivCipher = cipher;
                return gcmSivCipher;
            }
            case 12: {
                // Provider order: the preferred provider's SHA1PRNG, then SHA1PRNG from a
                // Conscrypt provider loaded by reflection, then the platform default SecureRandom,
                // so random is non-null past this block.
                Provider preferred = SecurityProviders.findProvider();
                Random random = null;
                if (preferred != null) {
                    try {
                        random = SecureRandom.getInstance("SHA1PRNG", preferred);
                    } catch (GeneralSecurityException e) {
                    }
                }
                if (random == null) {
                    try {
                        // Reflection lets this run when the Conscrypt class is absent; any
                        // Throwable leaves result null and skips the second SHA1PRNG attempt.
                        provider = (Provider) Class.forName("org.conscrypt.Conscrypt")
                                .getMethod("newProvider", (Class<?>[]) null).invoke(null, (Object[]) null);
                        result = provider;
                    } catch (Throwable e) {
                    }
                    if (result != null) {
                        try {
                            random = SecureRandom.getInstance("SHA1PRNG", provider);
                        } catch (GeneralSecurityException e) {
                        }
                    }
                    if (random == null) {
                        random = new SecureRandom();
                    }
                }
                // Forces the generator to seed itself
                random.nextLong();
                return random;
            }
            case 13:
                try {
                    EngineFactory factory = EngineFactory.CIPHER;
                    List defaults = Collections.EMPTY_LIST;
                    result = (Cipher) factory.getInstance("AES/ECB/NoPadding");
                } catch (GeneralSecurityException e) {
                    Util.handleError(e);
                }
                return result;
            default: {
                // Each thread's new ThreadState starts inactive with no value and is registered
                // under the thread in a map shared by all threads. Hence the lock, while the map's
                // weak keys let an entry drop once its Thread is collected.
                ThreadChecks.verify(Thread.currentThread());
                ThreadState state = new ThreadState();
                state.active = false;
                state.value = null;
                Thread thread = Thread.currentThread();
                WeakHashMap states = ThreadStates.byThread;
                synchronized (states) {
                    states.put(thread, state);
                    return state;
                }
            }
        }
    }
}
