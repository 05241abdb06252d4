/*
 * Keeps the signed-in session token and a cached account profile. The token is sealed with an
 * AES-GCM key from the Android Keystore and stored as Base64 in a private SharedPreferences file.
 * The constructor unseals the token, discards the stored payload if that fails, and builds the
 * cached account only when a token came back. Avatar bytes are checked as an image, saved to a
 * file and shown through a rebuilt account, while clearAccount resets prefs, file and both flows.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import app.aether.AetherApp;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class AccountStore {
    public static final String KEY_CACHED_HANDLE = "cached_handle";
    public static final String KEY_CACHED_NAME = "cached_name";
    public static final String KEY_CACHED_PHOTO_URL = "cached_photo_url";
    public static final String KEY_SAVED_AVATAR_URL = "saved_avatar_url";
    public static final String KEY_SEALED = "sealed";

    private static final Placeholder2 Companion = new Placeholder2();

    public final SharedPreferences prefs;
    public final File avatarFile;
    /**
     * Held around every check, write and delete of avatarFile and around reading the saved avatar
     * URL, so readers see the file before or after a save, never mid-swap.
     */
    public final Object lock;
    /**
     * Holds the unsealed token, or null when nothing was stored or unsealing failed; sessionState
     * is its read-only view.
     */
    public final MutableStateFlow2 session;
    /**
     * Set at start only when a token exists, replaced after each successful avatar save, and
     * cleared by clearAccount.
     */
    public final MutableStateFlow2 cachedAccount;
    public final ReadOnlyStateFlow sessionState;
    public final ReadOnlyStateFlow accountState;
    public final ReadOnlyStateCell analyticsEnabled;
    public final ReadOnlyStateCell audioOnly;
    /** The permission gate's state (SettingsUi.PermissionGate collects it; no file sets it, so it stays false). */
    public final ReadOnlyStateCell permissionState = CollectionUtils.readOnly(LayoutHelper.nullableOf(false));
    public final ReadOnlyStateCell audioOnlyDisabled;

    public AccountStore(AetherApp app) {
        super();
        this.prefs = app.getSharedPreferences("account", Context.MODE_PRIVATE);
        this.avatarFile = new File(app.getFilesDir(), "account_avatar.jpg");
        this.lock = new Object();
        // Ends as the token String, null when nothing is stored, or a FailureResult when any
        // unsealing step throws.
        Object decryptResult = null;
        try {
            String data = this.prefs.getString(KEY_SEALED, null);
            if (data == null) {
                decryptResult = null;
            } else {
                // The first 12 bytes are the GCM IV, the rest is the ciphertext.
                byte[] stored = Base64.decode(data, Base64.NO_WRAP);
                // The tag is 128 bits and the IV is read from the same array, so doFinal starts at
                // offset 12; a payload under 12 bytes throws and takes the failure path.
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(
                        Cipher.DECRYPT_MODE,
                        getOrCreateKey(),
                        new GCMParameterSpec(128, stored, 0, 12)
                );
                byte[] plain = cipher.doFinal(stored, 12, stored.length - 12);
                String token = new String(plain, TextCharsets.DEFAULT);
                decryptResult = token;
            }
        } catch (Throwable t) {
            decryptResult = new FailureResult(t);
        }
        // A failed unseal, for example when getOrCreateKey had to make a new key that cannot open
        // the old payload, removes the sealed value so the failure does not repeat on every start.
        Throwable throwable = Outcome2.exceptionOrNull(decryptResult);
        if (throwable != null) {
            Log.w("Account", "Failed to unseal stored session; clearing stale payload", throwable);
            this.prefs.edit().remove(KEY_SEALED).apply();
        }
        String finalToken = decryptResult instanceof FailureResult ? null : (String) decryptResult;
        this.session = LayoutHelper.nullableOf(finalToken);
        SharedPreferences prefs = this.prefs;
        AccountInfo init = null;
        // A cached profile is built only alongside a live token, and a missing or blank cached
        // name means no cached account even if a handle or photo URL is stored.
        if (this.session.getValue() != null) {
            String name = prefs.getString(KEY_CACHED_NAME, null);
            if (name != null) {
                if (StringOpsKt.isBlank(name)) {
                    name = null;
                }
                if (name != null) {
                    init = buildCachedAccount(name, prefs.getString(KEY_CACHED_HANDLE, null), prefs.getString(KEY_CACHED_PHOTO_URL, null));
                }
            }
        }
        this.cachedAccount = LayoutHelper.nullableOf(init);
        this.sessionState = StateViews.asReadOnly(this.session);
        this.accountState = StateViews.asReadOnly(this.cachedAccount);
        // These three preferences are read once here and not changed anywhere in this class.
        this.analyticsEnabled = CollectionUtils.readOnly(LayoutHelper.nullableOf(prefs.getBoolean("analytics_enabled", false)));
        this.audioOnly = CollectionUtils.readOnly(LayoutHelper.nullableOf(prefs.getBoolean("audio_only", false)));
        this.audioOnlyDisabled = CollectionUtils.readOnly(LayoutHelper.nullableOf(prefs.getBoolean("audio_only_disabled", false)));
    }

    /**
     * Returns the key under alias "aether.session", creating on first use a 256-bit AES key
     * limited to GCM with no padding; load(null) must run before the Keystore can be queried.
     */
    public static SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        SecretKey existing = null;
        Key stored = keyStore.getKey("aether.session", null);
        if (stored instanceof SecretKey) {
            existing = (SecretKey) stored;
        }
        if (existing != null) {
            return existing;
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
                "aether.session",
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
        )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build();
        generator.init(spec);
        SecretKey key = generator.generateKey();
        return key;
    }

    /**
     * Picks the avatar in order: the local file when it exists and is non-empty, then a non-blank
     * photoUrl, then ArtworkSource.EMPTY; either image is requested at 240 by 240.
     */
    public final AccountInfo buildCachedAccount(String name, String handle, String photoUrl) {
        String cachedUri;
        synchronized (this.lock) {
            File file = this.avatarFile;
            File maybe = file.isFile() && file.length() > 0L ? file : null;
            cachedUri = maybe == null ? null : Uri.fromFile(maybe).toString();
        }
        ArtworkSource artwork;
        if (cachedUri != null) {
            artwork = ArtworkSources.sized(240, 240, cachedUri);
        } else if (photoUrl != null && !StringOpsKt.isBlank(photoUrl)) {
            artwork = ArtworkSources.sized(240, 240, photoUrl);
        } else {
            artwork = ArtworkSource.EMPTY;
        }
        return new AccountInfo(name, handle, artwork);
    }

    /**
     * True only for a non-blank URL starting with "http" when no non-empty avatar file exists or
     * the URL differs from the last saved one; with a file saved for URL A, photoUrl B gives true
     * and A gives false.
     */
    public final boolean needsAvatarDownload(String photoUrl) {
        if (photoUrl != null && !StringOpsKt.isBlank(photoUrl) && StringCheckKt.startsWith(photoUrl, "http", true)) {
            synchronized (this.lock) {
                if (!this.avatarFile.isFile() || this.avatarFile.length() <= 0L) {
                    return true;
                }
                String saved = this.prefs.getString(KEY_SAVED_AVATAR_URL, null);
                return !LayoutHelper.equalsNullSafe(saved, photoUrl);
            }
        }
        return false;
    }

    /**
     * Empty bytes, bytes whose header gives no positive width and height, and any exception while
     * writing all return without touching prefs or the cached account.
     */
    public final void saveAvatar(String photoUrl, byte[] bytes) {
        if (bytes.length == 0) {
            return;
        }
        Object boundsResult;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Decoding bounds reads only the image header, so the bytes are checked without
            // allocating a bitmap.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
            boundsResult = (opts.outWidth > 0 && opts.outHeight > 0);
        } catch (Throwable t) {
            boundsResult = new FailureResult(t);
        }
        if (boundsResult instanceof FailureResult) {
            boundsResult = Boolean.FALSE;
        }
        if (!((Boolean) boundsResult)) {
            return;
        }
        synchronized (this.lock) {
            Object writeResult;
            try {
                File parent = this.avatarFile.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                // A temporary file plus rename keeps a partial write from replacing the current
                // avatar; if the rename fails the bytes go straight to the avatar file.
                File tmp = new File(this.avatarFile.getParentFile(), "account_avatar.jpg.tmp");
                FileIo.writeBytes(tmp, bytes);
                if (this.avatarFile.exists()) {
                    this.avatarFile.delete();
                }
                if (!tmp.renameTo(this.avatarFile)) {
                    FileIo.writeBytes(this.avatarFile, bytes);
                    tmp.delete();
                }
                // Stored both as the URL needsAvatarDownload compares against and as the photo URL
                // the constructor uses at the next start.
                this.prefs.edit()
                        .putString(KEY_SAVED_AVATAR_URL, photoUrl)
                        .putString(KEY_CACHED_PHOTO_URL, photoUrl)
                        .apply();
                writeResult = Boolean.TRUE;
            } catch (Throwable t) {
                writeResult = new FailureResult(t);
            }
            if (writeResult instanceof FailureResult) {
                writeResult = Boolean.FALSE;
            }
            if (!((Boolean) writeResult)) {
                return;
            }
        }
        // Runs outside the lock; the account is rebuilt only when a cached name exists, and
        // buildCachedAccount now prefers the new file.
        String name = this.prefs.getString(KEY_CACHED_NAME, null);
        if (name != null) {
            String handle = this.prefs.getString(KEY_CACHED_HANDLE, null);
            this.cachedAccount.updateState(null, this.buildCachedAccount(name, handle, photoUrl));
        }
    }

    /**
     * Deletes the avatar file ignoring errors, removes the sealed token and all four cached
     * profile keys, and nulls both flows; the analytics and audio preferences stay.
     */
    public final void clearAccount() {
        synchronized (this.lock) {
            try {
                File file = this.avatarFile;
                if (file.exists()) {
                    file.delete();
                }
            } catch (Throwable ignored) {
            }
        }
        this.prefs.edit()
                .remove(KEY_SEALED)
                .remove(KEY_CACHED_NAME)
                .remove(KEY_CACHED_HANDLE)
                .remove(KEY_CACHED_PHOTO_URL)
                .remove(KEY_SAVED_AVATAR_URL)
                .apply();
        this.session.setValue(null);
        this.cachedAccount.setValue(null);
    }
}
