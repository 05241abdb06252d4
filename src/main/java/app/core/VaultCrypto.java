/*
 * Two encryption schemes for vault text. The passphrase scheme derives an AES-256 key with
 * PBKDF2-HMAC-SHA256 from the passphrase and a salt made of a native prefix (or the fallback) plus
 * a random per-message salt, seals with AES-GCM using the passphrase bytes as additional data, and
 * writes salt, IV and ciphertext as Base64 fields of a JSON envelope that decrypt reverses. The
 * keystore scheme uses an AES-256 GCM key held in the Android keystore under a fixed alias and
 * created on first use, with the IV placed before the ciphertext; createProbe writes such a blob
 * and decryptBase64 opens one.
 */
package app.core;

import android.security.keystore.KeyGenParameterSpec;

import app.aether.player.security.NativeShield;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class VaultCrypto {
    /**
     * JSON parser that decrypt uses to read envelope text.
     */
    public static final JsonCodec json = VoiceFilter.createJson(new ConfigLambda((byte) 8));
    // Used when the native layer supplies no salt
    public static final byte[] fallbackSalt = new byte[32];
    /**
     * Shared generator for the salt and IV of each message in encrypt.
     */
    public static final SecureRandom random = new SecureRandom();

    /**
     * Key derivation shared by encrypt and decrypt: both must see the same per-message salt and
     * the same native prefix, or the GCM tag check in decrypt fails.
     */
    public static SecretKeySpec deriveKey(String passphrase, byte[] salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] baseSalt = NativeShield.INSTANCE.vaultSalt();
        if (baseSalt == null) {
            baseSalt = fallbackSalt;
        }
        // The full PBKDF2 salt is the prefix followed by the per-message salt; a 16-byte message
        // salt behind the 32-byte fallback makes 48 bytes.
        byte[] combinedSalt = ArraysKt.concat(baseSalt, salt);
        char[] charArray = passphrase.toCharArray();
        Objects.requireNonNull(charArray);
        // 100000 iterations and a 256-bit output give the 32-byte AES key; changing either makes
        // envelopes written earlier impossible to open.
        PBEKeySpec keySpec = new PBEKeySpec(charArray, combinedSalt, 100000, 256);
        try {
            return new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(keySpec).getEncoded(), "AES");
        } finally {
            // Runs even when derivation throws, clearing the spec's copy of the passphrase
            // characters.
            keySpec.clearPassword();
        }
    }

    /**
     * Returns the keystore key under the fixed alias, generating an AES-256 GCM/NoPadding key for
     * both encryption and decryption on the first call; later calls reuse it.
     */
    public static SecretKey getOrCreateMasterKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android keystore has to be loaded, here with null, before entries can be read.
        keyStore.load(null);
        Key key = keyStore.getKey("aether.vault.master.v1", null);
        // An entry under the alias that is not a secret key is handled like a missing one, which
        // leads to generating a new key.
        SecretKey secretKey = key instanceof SecretKey ? (SecretKey) key : null;
        if (secretKey != null) {
            return secretKey;
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        keyGenerator.init(new KeyGenParameterSpec.Builder("aether.vault.master.v1", 3).setBlockModes(new String[]{"GCM"}).setEncryptionPaddings(new String[]{"NoPadding"}).setKeySize(256).build());
        SecretKey generatedKey = keyGenerator.generateKey();
        generatedKey.getClass();
        return generatedKey;
    }

    /*
     * Opens an AETHER-ZK-GCM JSON envelope with the passphrase. Input that is not such an
     * envelope is returned unchanged; a failed decryption yields null.
     */
    public static String decrypt(String input, String passphrase) {
        passphrase.getClass();
        String trimmed = StringSearch.trim(input).toString();
        // Only text that begins with an opening brace after trimming is examined; anything else
        // drops to the end and is returned as given.
        if (StringUtils.startsWith(trimmed, "{", false)) {
            Object parsed;
            try {
                JsonElement element = json.parse(trimmed);
                parsed = element instanceof JsonObject ? (JsonObject) element : null;
            } catch (Throwable th) {
                parsed = new Failure(th);
            }
            // Parse errors and JSON that is not an object both become null here, so malformed JSON
            // is returned unchanged instead of throwing.
            JsonObject jsonObject = (JsonObject) (parsed instanceof Failure ? null : parsed);
            if (jsonObject != null) {
                Object algElement = jsonObject.get("alg");
                JsonPrimitive algPrimitive = algElement instanceof JsonPrimitive ? (JsonPrimitive) algElement : null;
                String alg;
                if (algPrimitive != null) {
                    JsonFieldDescriptor descriptor = JsonUtil.descriptor;
                    alg = !(algPrimitive instanceof JsonNull) ? algPrimitive.getContent() : null;
                } else {
                    alg = null;
                }
                // Only the exact alg value that encrypt writes triggers decryption; a JSON null
                // alg counts as missing, and other objects pass through as plain text.
                if (Equality.equalsNullSafe(alg, "AETHER-ZK-GCM")) {
                    Object decrypted;
                    try {
                        Object saltElement = jsonObject.get("salt");
                        // A missing or non-primitive salt, iv or ct field throws inside this try,
                        // and so does bad Base64, so decrypt returns null.
                        saltElement.getClass();
                        String saltText = ((JsonPrimitive) saltElement).getContent();
                        Base64.Decoder decoder = Base64.getDecoder();
                        byte[] salt = decoder.decode(saltText);
                        salt.getClass();
                        Object ivElement = jsonObject.get("iv");
                        ivElement.getClass();
                        String ivText = ((JsonPrimitive) ivElement).getContent();
                        Base64.Decoder decoder2 = Base64.getDecoder();
                        byte[] iv = decoder2.decode(ivText);
                        iv.getClass();
                        Object ctElement = jsonObject.get("ct");
                        ctElement.getClass();
                        String ctText = ((JsonPrimitive) ctElement).getContent();
                        Base64.Decoder decoder3 = Base64.getDecoder();
                        byte[] ciphertext = decoder3.decode(ctText);
                        ciphertext.getClass();
                        SecretKeySpec keySpec = deriveKey(passphrase, salt);
                        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                        // Mode 2 is Cipher.DECRYPT_MODE; the key is re-derived from the envelope's
                        // salt, and the 128-bit tag length matches encrypt.
                        cipher.init(2, keySpec, new GCMParameterSpec(128, iv));
                        byte[] bytes = passphrase.getBytes(Charsets.UTF_8);
                        bytes.getClass();
                        // The passphrase is fed as additional authenticated data exactly as in
                        // encrypt, so a wrong passphrase fails both through the key and through
                        // this data.
                        cipher.updateAAD(bytes);
                        // doFinal checks the GCM tag and throws on any mismatch, a wrong key or an
                        // altered ciphertext, which becomes null below.
                        byte[] plain = cipher.doFinal(ciphertext);
                        plain.getClass();
                        decrypted = new String(plain, Charsets.UTF_8);
                    } catch (Throwable th2) {
                        decrypted = new Failure(th2);
                    }
                    return (String) (decrypted instanceof Failure ? null : decrypted);
                }
            }
        }
        // Input that is not an envelope passes through unchanged, so values stored before
        // encryption can be fed in as they are.
        return input;
    }

    /**
     * Seals plaintext under a key derived from the passphrase and a fresh salt, and returns
     * envelope text that decrypt opens with the same passphrase.
     */
    public static String encrypt(String plaintext, String passphrase) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        plaintext.getClass();
        passphrase.getClass();
        // A new 16-byte salt on each call means the same text and passphrase give a different key
        // and different output every time.
        byte[] salt = new byte[16];
        SecureRandom secureRandom = random;
        secureRandom.nextBytes(salt);
        // A new 12-byte IV on each call; decrypt reads it back from the iv field.
        byte[] iv = new byte[12];
        secureRandom.nextBytes(iv);
        SecretKeySpec keySpec = deriveKey(passphrase, salt);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, keySpec, new GCMParameterSpec(128, iv));
        byte[] bytes = passphrase.getBytes(Charsets.UTF_8);
        bytes.getClass();
        cipher.updateAAD(bytes);
        byte[] bytes2 = plaintext.getBytes(Charsets.UTF_8);
        bytes2.getClass();
        // Java's GCM appends the 128-bit tag to the ciphertext, so ct holds both and decrypt hands
        // them to doFinal together.
        byte[] ciphertext = cipher.doFinal(bytes2);
        ActionBuilder2 actionBuilder2 = new ActionBuilder2();
        // v records the envelope format number; decrypt does not read it.
        Futures.putNumber(actionBuilder2, "v", 1);
        Futures.putString(actionBuilder2, "alg", "AETHER-ZK-GCM");
        String saltText = Base64.getEncoder().encodeToString(salt);
        saltText.getClass();
        Futures.putString(actionBuilder2, "salt", saltText);
        String ivText = Base64.getEncoder().encodeToString(iv);
        ivText.getClass();
        Futures.putString(actionBuilder2, "iv", ivText);
        ciphertext.getClass();
        String ctText = Base64.getEncoder().encodeToString(ciphertext);
        ctText.getClass();
        Futures.putString(actionBuilder2, "ct", ctText);
        return actionBuilder2.build().toString();
    }

    // Expects the 12-byte IV followed by the ciphertext, Base64 without wrapping
    public static String decryptBase64(String encoded) {
        // Blank input returns null without touching the keystore.
        if (!StringSearch.isBlank(encoded)) {
            try {
                byte[] data = android.util.Base64.decode(encoded, 2);
                // Decoded data of 12 bytes or fewer leaves no room for ciphertext after the IV and
                // returns null.
                if (data.length > 12) {
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // Bytes 0 to 11 are the IV; the master key is created here if absent, so a
                    // blob sealed with an earlier key fails the tag check and gives null.
                    cipher.init(2, getOrCreateMasterKey(), new GCMParameterSpec(128, data, 0, 12));
                    // Example: 40 decoded bytes give a 12-byte IV and 28 bytes of ciphertext plus
                    // tag, decrypted from offset 12.
                    byte[] plain = cipher.doFinal(data, 12, data.length - 12);
                    plain.getClass();
                    return new String(plain, Charsets.UTF_8);
                }
            } catch (Throwable th) {
                return null;
            }
        }
        return null;
    }

    // Encrypts a fixed probe with the keystore master key; the IV is prepended to the ciphertext
    public static String createProbe() {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the cipher generates one, which getIV then reads back.
            cipher.init(1, getOrCreateMasterKey());
            byte[] probe = "aether-vault-probe".getBytes(Charsets.UTF_8);
            probe.getClass();
            byte[] sealed = cipher.doFinal(probe);
            byte[] iv = cipher.getIV();
            iv.getClass();
            sealed.getClass();
            // IV followed by ciphertext and tag, encoded as Base64 without line breaks, which is
            // the layout decryptBase64 parses; any error gives null.
            return android.util.Base64.encodeToString(ArraysKt.concat(iv, sealed), 2);
        } catch (Throwable th) {
            return null;
        }
    }
}
