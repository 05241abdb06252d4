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

import kotlin.jvm.functions.Function1;

public abstract class AppUtils implements PseudoRandomFunction {
    public AppUtils() {}

    public static void beginTraceSection(String sectionName) {
        if (sectionName.length() > 127) {
            sectionName = sectionName.substring(0, 127);
        }
        Trace.beginSection(sectionName);
    }

    public static InsetsHolder observeView(Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        View view = (View) impl.consume(AndroidLocals.VIEW);
        InsetsHolder holder = getOrCreateForView(view);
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
        return b > -65;
    }

    public static NamedInsets createEmptyRect(int i, String str) {
        return new NamedInsets(new InsetValues(0, 0, 0, 0), str);
    }

    public static PseudoRandomFunction createAesCmac(AesKeyHandle aesKeyHandle) {
        CmacKey key = aesKeyHandle.keyset;
        AesCmacFunction fallback = new AesCmacFunction(((SecretKeyBytes) key.keyBytes).toByteArray());
        try {
            Provider provider = SecurityProviders.conscrypt();
            if (provider == null) {
                throw new GeneralSecurityException("Conscrypt not available");
            }
            Mac.getInstance("AESCMAC", provider);
            CryptoHandle conscryptCmac = new CryptoHandle(((SecretKeyBytes) key.keyBytes).toByteArray(), provider);
            return new CryptoHandle(fallback, conscryptCmac, (byte) 7);
        } catch (GeneralSecurityException unused) {
            return fallback;
        }
    }

    public static ArrayList toMediaItems(List list) {
        if (list != null && !list.isEmpty()) {
            ArrayList<MediaItemBase> arrayList = new ArrayList<>();
            for (MediaEntry entry : (List<MediaEntry>) list) {
                MediaItemBase item = null;
                if (entry != null) {
                    if (!TextUtils.isEmpty(entry.id)) {
                        String title = entry.title;
                        String artist = entry.artist;
                        long duration = entry.duration;
                        String id = entry.id;
                        Checks.checkNotEmpty(id);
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
