/*
 * Groups static helpers that have little to do with each other: a tracing wrapper, a per-View
 * insets holder lookup used from composition, a UTF-8 byte test, construction of an AES-CMAC PRF
 * that prefers Conscrypt when it is present, and conversion of raw media entries into item
 * objects. observeView reaches the per-View holder through getOrCreateForView. getOrCreateForView
 * touches the shared InsetsHolder.viewMap only while holding that map's own lock. The class is
 * abstract and declares Prf without implementing it, so subclasses supply the PRF methods.
 */
package app.core;

import android.os.Trace;
import android.text.TextUtils;
import android.view.View;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.crypto.Mac;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.prf.AesCmacPrfKey;
import com.google.crypto.tink.prf.Prf;
import com.google.crypto.tink.prf.internal.PrfAesCmacConscrypt;
import com.google.crypto.tink.subtle.PrfAesCmac;
import com.google.crypto.tink.util.SecretBytes;

import kotlin.jvm.functions.Function1;

public abstract class AppUtils implements Prf {
    public AppUtils() {}

    public static void beginTraceSection(String sectionName) {
        // Trace.beginSection rejects names longer than 127 characters, so a longer name is cut
        // down; a 200-character name is traced as its characters 0 to 126.
        if (sectionName.length() > 127) {
            sectionName = sectionName.substring(0, 127);
        }
        Trace.beginSection(sectionName);
    }

    /**
     * Reads the View from the composition locals and finds that view's shared InsetsHolder. It
     * then registers a disposable effect keyed on the holder and returns the holder.
     */
    public static InsetsHolder observeView(Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        View view = (View) impl.consume(AndroidLocals.VIEW);
        InsetsHolder holder = getOrCreateForView(view);
        // Both changed() checks run before the test, so neither is skipped by short-circuiting.
        // The callback is rebuilt when the holder or the view differs from the last composition,
        // or when nothing was remembered yet; otherwise the remembered one is reused.
        boolean changed = impl.changed(holder);
        boolean changed2 = impl.changed(view);
        Object remembered = impl.rememberedValue();
        if (changed || changed2 || remembered == ComposerConstants.EMPTY) {
            remembered = new CallbackLambda(holder, view, (byte) 16);
            impl.updateRememberedValue(remembered);
        }
        Effects.disposableEffect(holder, (Function1) remembered, impl);
        return holder;
    }

    public static InsetsHolder getOrCreateForView(View view) {
        WeakHashMap map = InsetsHolder.viewMap;
        InsetsHolder holder;
        // The lock makes the lookup and the insert one step, so concurrent callers for the same
        // view get one holder instead of two.
        synchronized (map) {
            Object existing = map.get(view);
            if (existing == null) {
                existing = new InsetsHolder(view);
                map.put(view, existing);
            }
            holder = (InsetsHolder) existing;
        }
        return holder;
    }

    public static boolean isLeadByte(byte b) {
        // In UTF-8, bytes 0x80 to 0xBF (signed -128 to -65) are continuation bytes, and anything
        // above -65 is ASCII or the start of a sequence. So 'A' (65) and 0xC3 (-61) give true,
        // while 0xBF (-65) gives false.
        return b > -65;
    }

    public static NamedInsets createEmptyRect(int i, String str) {
        return new NamedInsets(new InsetValues(0, 0, 0, 0), str);
    }

    public static Prf createAesCmac(AesCmacPrfKey aesKeyHandle) throws GeneralSecurityException {
        SecretBytes key = aesKeyHandle.getKeyBytes();
        // The pure-Java PRF is built first so that it is available both to the combined handle and
        // to the failure path.
        Prf fallback = new PrfAesCmac(key.toByteArray(InsecureSecretKeyAccess.get()));
        try {
            Provider provider = SecurityProviders.conscrypt();
            if (provider == null) {
                throw new GeneralSecurityException("Conscrypt not available");
            }
            // Probes whether the provider offers AES-CMAC. A missing algorithm throws
            // NoSuchAlgorithmException, which is a GeneralSecurityException and lands in the catch
            // below.
            Mac.getInstance("AESCMAC", provider);
            Prf conscryptCmac = PrfAesCmacConscrypt.create(aesKeyHandle);
            return new CryptoHandle(fallback, conscryptCmac, (byte) 7);
        } catch (GeneralSecurityException unused) {
            return fallback;
        }
    }

    /**
     * Returns a new list in every case, and null or empty input gives an empty list.
     */
    public static ArrayList toMediaItems(List list) {
        if (list != null && !list.isEmpty()) {
            ArrayList<MediaItemBase> arrayList = new ArrayList<>();
            for (MediaListEntry entry : (List<MediaListEntry>) list) {
                MediaItemBase item = null;
                if (entry != null) {
                    // An entry with a non-empty id becomes an identified item. Otherwise an entry
                    // with details becomes a detailed item. Null entries and entries with neither
                    // are dropped, so [null, {id="a"}, {id="", details=null}] yields one item.
                    if (!TextUtils.isEmpty(entry.id)) {
                        String title = entry.title;
                        String artist = entry.artist;
                        long duration = entry.duration;
                        String id = entry.id;
                        AppUtils4.checkNotEmpty(id);
                        item = new IdentifiedMediaItem(duration, title, artist, id);
                    } else if (entry.details != null) {
                        item = new DetailedMediaItem(entry.title, entry.artist, entry.duration, entry.details);
                    }
                }
                if (item != null) {
                    arrayList.add(item);
                }
            }
            return arrayList;
        }
        return new ArrayList<>();
    }

    public AppUtils(int i) {}
}
