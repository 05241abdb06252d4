/*
 * Collects static helpers used across the app. One group drives a Composer: it applies a value to
 * the node under a key when inserting or when the value differs from the remembered one, and
 * several names simply forward to the same few calls. Others set the light system-bar look per
 * Android API level, check timestamp ranges and read an Integer map from a Bundle. The byte
 * helpers cover XOR of arrays and buffers, concatenation, little-endian 32-bit reads and writes,
 * and a Poly1305 one-time authenticator built on them.
 */
package app.core;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

public abstract class SharedHelpers
{
    /**
     * Applies the value under setCompositeKeyHash only while the composer is inserting new nodes;
     * on recomposition it does nothing.
     */
    public static final void sendValue(final Composer composer, final Integer value) {
        final Key2 type_27 = NodeKeys.setCompositeKeyHash;
        if (((ComposerState)composer).inserting) {
            ((ComposerState)composer).apply(value, type_27);
        }
    }
    
    public static final void sendUnit(final Composer composer) {
        // Applies Unit through a UnitEvent of kind 9. markKeyHash, updateKeyHash,
        // updateCompositeKey and commit all end here.
        final UnitEvent unitEvent = new UnitEvent((byte)9);
        ((ComposerState)composer).apply(Unit.INSTANCE, (EffectFunction)unitEvent);
    }
    
    /**
     * set, setValue and setNodeValue all forward to sendIfChanged with no extra logic.
     */
    public static final void set(final Composer composer, final Key2 key, final Object value) {
        sendIfChanged(composer, key, value);
    }

    public static final void setValue(final Composer composer, final Key2 key, final Object value) {
        sendIfChanged(composer, key, value);
    }

    /** A node setter's value and the key-hash update under the names LyricsVerseLayout calls. */
    public static final void setNodeValue(final Composer composer, final Key2 key, final Object value) {
        set(composer, key, value);
    }

    public static final void updateCompositeKey(final Composer composer) {
        markKeyHash(composer);
    }

    public static final void commit(final Composer composer) {
        sendUnit(composer);
    }

    /** markKeyHash under the name HomeScreenKt calls. */
    public static final void updateKeyHash(final Composer composer) {
        markKeyHash(composer);
    }

    public static final void markKeyHash(final Composer composer) {
        sendUnit(composer);
    }

    /**
     * Stores and applies the value when inserting, or when it differs from the remembered one by
     * Equality.equalsNullSafe. The remembered value is updated before apply, so a later repeat of
     * the same value does nothing.
     */
    public static final void sendIfChanged(final Composer composer, final EffectFunction effectFunction, final Object o) {
        if (((ComposerState)composer).inserting || !Equality.equalsNullSafe(((ComposerState)composer).rememberedValue(), o)) {
            ((ComposerState)composer).updateRememberedValue(o);
            ((ComposerState)composer).apply(o, effectFunction);
        }
    }
    
    public static void setLightSystemBars(final Window window, final boolean light) {
        final int sdkInt = Build.VERSION.SDK_INT;
        // API 35 and up, and API 30 up to 34, each delegate to SystemBarsCompat; older versions
        // edit the decor view's visibility flags.
        if (sdkInt >= 35) {
            SystemBarsCompat.setLightBarsApi35(window, light);
            return;
        }
        if (sdkInt >= 30) {
            SystemBarsCompat.setLightBarsApi30(window, light);
            return;
        }
        final View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        if (light) {
            // 0xFFFFF8FF is the complement of 0x700, so light clears the same three bits the other
            // branch sets and leaves the rest alone.
            systemUiVisibility &= 0xFFFFF8FF;
        }
        else {
            systemUiVisibility |= 0x700;
        }
        decorView.setSystemUiVisibility(systemUiVisibility);
    }
    
    public static void checkTimestamp(final int nanos, final long seconds) {
        // Nanos must lie in 0 to 999999999. The return after a nanos failure means seconds are
        // checked only once nanos passes.
        if (nanos < 0 || nanos >= 1000000000) {
            ArgumentChecks.fail(StringFormat.format(nanos, "Timestamp nanoseconds out of range: "));
            return;
        }
        // Seconds must be at least -62135596800 and below 253402300800.
        if (-62135596800L > seconds || seconds >= 253402300800L) {
            ArgumentChecks.fail(StringFormat.format(seconds, "Timestamp seconds out of range: "));
        }
    }
    
    public static Map getIntegerMap(final String s, final Bundle bundle) {
        // A missing entry gives an empty map. Entries with a null key or value are dropped, the
        // rest are cast to Integer, and the copy is returned unmodifiable.
        final Map map = (Map)bundle.getSerializable(s);
        if (map == null) {
            return Collections.emptyMap();
        }
        final HashMap hashMap = new HashMap();
        for (final Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
            if (entry != null) {
                if (entry.getKey() == null) {
                    continue;
                }
                if (entry.getValue() == null) {
                    continue;
                }
                hashMap.put((Integer)entry.getKey(), (Integer)entry.getValue());
            }
        }
        return Collections.unmodifiableMap(hashMap);
    }
    
    public static final void xorBuffers(final ByteBuffer output, final ByteBuffer first, final ByteBuffer second, final int length) {
        // All three buffers need length bytes remaining. Each read and write advances the buffer
        // positions, so one call consumes length bytes from every buffer.
        if (length < 0 || first.remaining() < length || second.remaining() < length || output.remaining() < length) {
            ArgumentChecks.fail("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
            return;
        }
        for (int i = 0; i < length; ++i) {
            output.put((byte)(first.get() ^ second.get()));
        }
    }
    
    /**
     * Computes a 16-byte Poly1305 tag. The key must hold at least 32 bytes, with bytes 0 to 15
     * forming r and bytes 16 to 31 forming s. r is split into five 26-bit limbs read at bit
     * offsets 0, 26, 52, 78 and 104 and clamped in the loop, while the running sum h is kept in
     * five limbs. Empty data skips the loop, so h stays zero and the tag equals s.
     */
    public static byte[] poly1305Mac(final byte[] key, final byte[] data) {
        final long r0 = readUnsignedInt(0, key) & 0x3FFFFFFL;
        final long r1 = readUnsignedInt(3, key) >> 2;
        final long r2 = readUnsignedInt(6, key) >> 4;
        final long r3 = readUnsignedInt(9, key) >> 6;
        final long r4 = readUnsignedInt(12, key) >> 8;
        final byte[] block = new byte[17];
        long h2 = 0L;
        long h1 = 0L;
        long h3 = 0L;
        long h4 = 0L;
        long h0 = 0L;
        int offset = 0;
        while (true) {
            final int length = data.length;
            if (offset >= length) {
                break;
            }
            int min = Math.min(16, length - offset);
            System.arraycopy(data, offset, block, 0, min);
            // Each chunk gets a 1 byte just past its data. A short final chunk is zero-filled
            // after it, so block[16] is 1 only for full 16-byte chunks.
            block[min] = 1;
            if (min != 16) {
                min++;
                Arrays.fill(block, min, 17, (byte)0);
            }
            // Clamped key limbs
            final long clamp4 = r4 & 0xFFFFFL;
            final long clamp3 = r3 & 0x3F03FFFL;
            final long clamp2 = r2 & 0x3FFC0FFL;
            final long clamp1 = r1 & 0x3FFFF03L;
            // Multiplying by 5 folds any product that passes 2^130 back down, since 2^130 is
            // congruent to 5 modulo the prime 2^130 - 5.
            final long s4 = clamp4 * 5L;
            final long s3 = clamp3 * 5L;
            final long s2 = clamp2 * 5L;
            final long s1 = clamp1 * 5L;
            final long t0 = h0 + (readUnsignedInt(0, block) & 0x3FFFFFFL);
            final long t1 = h1 + (readUnsignedInt(3, block) >> 2 & 0x3FFFFFFL);
            final long t2 = h2 + (readUnsignedInt(6, block) >> 4 & 0x3FFFFFFL);
            final long t3 = h3 + (readUnsignedInt(9, block) >> 6);
            // block[16] shifted left by 24 lands at bit 128 of the number, because limb 4 starts
            // at bit 104.
            final long t4 = h4 + (readUnsignedInt(12, block) >> 8 | block[16] << 24);
            // d0 to d4 are the limbs of h times r, each adding the carry of the previous limb
            // above 26 bits.
            final long d0 = s1 * t4 + (t3 * s2 + (t2 * s3 + (t1 * s4 + t0 * r0)));
            final long d1 = s2 * t4 + (t3 * s3 + (t2 * s4 + (t0 * clamp1 + t1 * r0))) + (d0 >> 26);
            final long d2 = s3 * t4 + (t3 * s4 + (t1 * clamp1 + t0 * clamp2 + t2 * r0)) + (d1 >> 26);
            final long d3 = t4 * s4 + (t2 * clamp1 + (t1 * clamp2 + t0 * clamp3) + t3 * r0) + (d2 >> 26);
            final long d4 = t3 * clamp1 + (t2 * clamp2 + (t1 * clamp3 + t0 * clamp4)) + t4 * r0 + (d3 >> 26);
            // The overflow of d4 above 26 bits is multiplied by 5 and added to limb 0, which keeps
            // h within five limbs for the next chunk.
            final long carry = (d4 >> 26) * 5L + (d0 & 0x3FFFFFFL);
            h0 = carry & 0x3FFFFFFL;
            h1 = (d1 & 0x3FFFFFFL) + (carry >> 26);
            offset += 16;
            h3 = d3 & 0x3FFFFFFL;
            h4 = d4 & 0x3FFFFFFL;
            h2 = d2 & 0x3FFFFFFL;
        }
        // Final reduction modulo 2^130 - 5
        final long v2 = h2 + (h1 >> 26);
        final long m2 = v2 & 0x3FFFFFFL;
        final long v3 = h3 + (v2 >> 26);
        final long m3 = v3 & 0x3FFFFFFL;
        final long v4 = h4 + (v3 >> 26);
        final long m4 = v4 & 0x3FFFFFFL;
        final long v0 = (v4 >> 26) * 5L + h0;
        final long m0 = v0 & 0x3FFFFFFL;
        // g is h plus 5 minus 2^130, the -67108864 in g4 being 2^26 removed at limb 4. If g4 is
        // negative, h was already below the prime and mask is all ones, so h is kept; otherwise g
        // is chosen, all without a branch.
        final long g0 = m0 + 5L;
        final long m1 = (h1 & 0x3FFFFFFL) + (v0 >> 26);
        final long g1 = m1 + (g0 >> 26);
        final long g2 = m2 + (g1 >> 26);
        final long g3 = m3 + (g2 >> 26);
        final long g4 = m4 + (g3 >> 26) + -67108864L;
        final long mask = g4 >> 63;
        final long inverse = ~mask;
        final long o1 = m1 & mask | g1 & 0x3FFFFFFL & inverse;
        final long o2 = m2 & mask | g2 & 0x3FFFFFFL & inverse;
        final long o3 = m3 & mask | g3 & 0x3FFFFFFL & inverse;
        // The limbs are repacked into four 32-bit words, and the matching words of s from key
        // bytes 16 to 31 are added.
        final long w0 = readUnsignedInt(16, key) + ((g0 & 0x3FFFFFFL & inverse | m0 & mask | o1 << 26) & 0xFFFFFFFFL);
        final long w1 = readUnsignedInt(20, key) + ((o1 >> 6 | o2 << 20) & 0xFFFFFFFFL);
        final long w2 = readUnsignedInt(24, key) + ((o3 << 14 | o2 >> 12) & 0xFFFFFFFFL);
        final long w3 = readUnsignedInt(28, key) + ((o3 >> 18 | (m4 & mask | g4 & inverse) << 8) & 0xFFFFFFFFL);
        final byte[] mac = new byte[16];
        writeLittleEndian32(w0 & 0xFFFFFFFFL, 0, mac);
        // Carries pass from word to word through the shift by 32. The last carry is dropped,
        // giving the sum modulo 2^128.
        final long carried1 = w1 + (w0 >> 32);
        writeLittleEndian32(carried1 & 0xFFFFFFFFL, 4, mac);
        final long carried2 = w2 + (carried1 >> 32);
        writeLittleEndian32(carried2 & 0xFFFFFFFFL, 8, mac);
        writeLittleEndian32(w3 + (carried2 >> 32) & 0xFFFFFFFFL, 12, mac);
        return mac;
    }
    
    public static long readUnsignedInt(final int offset, final byte[] array) {
        // Reads little-endian, so bytes 01 02 03 04 read as 0x04030201; the offset needs four
        // bytes after it.
        return (array[offset] & 0xFF | (array[offset + 1] & 0xFF) << 8 | (array[offset + 2] & 0xFF) << 16 | (array[offset + 3] & 0xFF) << 24) & 0xFFFFFFFFL;
    }
    
    public static byte[] concat(final byte[]... arrays) {
        int total = 0;
        for (int i = 0; i < arrays.length; ++i) {
            final int length = arrays[i].length;
            // Compares against MAX_VALUE minus length so the check itself cannot overflow an int.
            // Passing no arrays gives an empty result.
            if (total > Integer.MAX_VALUE - length) {
                StateErrors.fail("exceeded size limit");
                return null;
            }
            total += length;
        }
        final byte[] result = new byte[total];
        int position = 0;
        for (int j = 0; j < arrays.length; ++j) {
            final byte[] part = arrays[j];
            final int length2 = part.length;
            System.arraycopy(part, 0, result, position, length2);
            position += length2;
        }
        return result;
    }
    
    public static void writeLittleEndian32(long value, final int offset, final byte[] array) {
        for (int i = 0; i < 4; ++i) {
            // Writes the low byte first; bits above the lowest 32 are ignored.
            array[offset + i] = (byte)(value & 0xFFL);
            value >>= 8;
        }
    }
    
    public static final byte[] xor(final byte[] x, final byte[] y) {
        final int length = x.length;
        // xor requires equal lengths and XORs from the start of both arrays.
        if (length == y.length) {
            return xorWithOffset(x, 0, y, length);
        }
        ArgumentChecks.fail("The lengths of x and y should match.");
        return null;
    }
    
    public static final byte[] xorWithOffset(final byte[] x, final int offset, final byte[] y, int length) {
        // Reads x from offset and y from index 0, and needs length bytes in both.
        if (x.length - length < offset || y.length - length < 0) {
            ArgumentChecks.fail("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
            return null;
        }
        final byte[] result = new byte[length];
        for (int i = 0; i < length; ++i) {
            result[i] = (byte)(x[i + offset] ^ y[i]);
        }
        return result;
    }

    /** Appends first, a, second and b: two template values with their separators. */
    public static void appendJoined(StringBuilder builder, String first, int a, String second, int b) {
        builder.append(first).append(a).append(second).append(b);
    }

    /** Appends separator and value, and returns the text. */
    public static String appendAndBuild(int value, String separator, StringBuilder builder) {
        return builder.append(separator).append(value).toString();
    }
}
