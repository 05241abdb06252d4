/*
 * Reads the protobuf wire format from a byte array, converts Tink key parameters to and from
 * bytes, and generates EC key pairs. Each reader takes a start position and returns the position
 * after what it consumed. It leaves the decoded value in the shared ParseState (intValue,
 * longValue or message), so callers read that value right after the call. On failure a reader
 * reports through ProtoErrors and returns 0. Length-prefixed readers go through readCheckedLength.
 * Nested messages and groups raise state.depth before the checkNestingDepth call and lower it
 * afterwards.
 */
package app.core

import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import java.security.spec.ECParameterSpec
import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.crypto.tink.subtle.EngineFactory
import com.google.crypto.tink.util.SecretBigInteger

// The protobuf and Tink helpers of ProtoLyricsUtil.kt, moved here so that the rest of that file builds.

/**
 * Reads a varint32 at [position] into [state] and returns the position after it.
 */
fun readVarint32(bytes: ByteArray, position: Int, state: ParseState): Int {
    var pos = position
    pos++
    val b = bytes[pos - 1]
    // Byte is signed, so b >= 0 exactly when the continuation bit 0x80 is clear; such a byte is
    // the whole value, e.g. 0x2A gives 42 and returns position + 1.
    return if (b >= 0) {
        // A single byte holds the whole value.
        state.intValue = b.toInt()
        pos
    } else {
        // The slow path gets the first byte as a negative Int with pos already at the second byte,
        // and masks off the sign-extended bits itself.
        readVarint32Slow(b.toInt(), pos, state, bytes)
    }
}

/**
 * Parses [bytes] as serialized parameters and turns them into a key object through [registry].
 */
fun parseParameters(bytes: ByteArray, registry: FormatConfiguration): KeyParameters? {
    // Without a ParametersFormat in the registry, the failure is reported and null returned before
    // any bytes are parsed.
    val format = registry.get(ParametersFormat::class.java)
    if (format == null) {
        ProtoErrors.reportUnsupported("Provided configuration cannot be used to parse ProtoParametersFormat.")
        return null
    }
    val params = try {
        ProtoParams.parseFrom(bytes, EmptyMaps.EMPTY)
    } catch (e: IOException) {
        // The IOException is kept as the cause, so callers deal with GeneralSecurityException
        // alone.
        throw GeneralSecurityException("Failed to parse proto", e)
    }
    return format.toKey(
        ProtoSerialization.create(
            params.getKeyType(), ProtoEnums.curveFromProto(params.getCurve()), params.getVersion()
        )
    )
}

@Throws(GeneralSecurityException::class)
fun generateEcKeyPair(params: EcParams, keyId: Int?): EcKeyWrapper {
    // Only the three NIST curves map to a parameter spec; any other curve throws before a
    // generator is created.
    val algorithmParameterSpec: ECParameterSpec = when (params.curve) {
        CurveType.NIST_P256 -> CurveSpecs.specA
        CurveType.NIST_P384 -> CurveSpecs.specB
        CurveType.NIST_P521 -> CurveSpecs.specC
        else -> throw GeneralSecurityException("Unsupported curve type: " + params.curve.toString())
    }
    val factory = EngineFactory.KEY_PAIR_GENERATOR
    val keyPairGenerator = factory.getInstance("EC") as KeyPairGenerator
    keyPairGenerator.initialize(algorithmParameterSpec)
    val keyPair = keyPairGenerator.generateKeyPair()
    val eCPublicKey = keyPair.public as ECPublicKey
    val eCPrivateKey = keyPair.private as ECPrivateKey
    // The public half is kept as its point W with keyId, the private half as its scalar s wrapped
    // in SecretBigInteger, which needs the InsecureSecretKeyAccess token.
    return EcKeyWrapper.create(
        EcPublicKeyParams.of(params, eCPublicKey.w, keyId),
        SecretBigInteger.fromBigInteger(eCPrivateKey.s, InsecureSecretKeyAccess.get())
    )
}

/**
 * Continues a varint32 whose first byte was [firstByte]; [position] points at the second byte.
 */
fun readVarint32Slow(firstByte: Int, position: Int, state: ParseState, bytes: ByteArray): Int {
    var pos = position
    // Each further byte adds seven bits at shifts 7, 14, 21 and 28. For example, 0x96 0x01 gives
    // 0x16 | (1 shl 7) = 150, and the returned position is two bytes past the start.
    var value = firstByte and 0x7f
    var b = bytes[pos++].toInt()
    if (b >= 0) {
        state.intValue = value or (b shl 7)
        return pos
    }
    value = value or ((b and 0x7f) shl 7)
    b = bytes[pos++].toInt()
    if (b >= 0) {
        state.intValue = value or (b shl 14)
        return pos
    }
    value = value or ((b and 0x7f) shl 14)
    b = bytes[pos++].toInt()
    if (b >= 0) {
        state.intValue = value or (b shl 21)
        return pos
    }
    value = value or ((b and 0x7f) shl 21)
    b = bytes[pos++].toInt()
    if (b >= 0) {
        state.intValue = value or (b shl 28)
        return pos
    }
    value = value or ((b and 0x7f) shl 28)
    // Skip the bytes beyond 32 bits.
    while (bytes[pos++] < 0) {
    }
    // Only the bits gathered above are kept; the bytes the loop skipped add nothing.
    state.intValue = value
    return pos
}

/** Serializes [key] through [registry] into parameter bytes. */
@Throws(GeneralSecurityException::class)
fun serializeParameters(key: KeyParameters, registry: FormatConfiguration): ByteArray? {
    val format = registry.get(ParametersFormat::class.java)
    if (format != null) {
        val fields = format.toProto(key)
        val builder = ProtoParams.newBuilder()
        builder.setText(fields.typeUrl)
        builder.setIcon(fields.value)
        builder.setSize(ProtoEnums.curveToProto(fields.outputPrefixType))
        return (builder.build() as ProtoParams).toByteArray()
    }
    ProtoErrors.reportUnsupported("Provided configuration cannot be used to serialize in ProtoParametersFormat.")
    return null
}

/**
 * Reads a varint length into state.intValue and returns where the payload starts. Comparing length
 * with limit - start, not start + length, keeps a huge length from overflowing Int. With limit 10
 * and start 3, a length of 8 fails since 8 > 7, while a length of 7 passes. A negative length
 * fails separately, and both failures report and return 0.
 */
fun readCheckedLength(position: Int, limit: Int, state: ParseState, bytes: ByteArray): Int {
    val start = readVarint32(bytes, position, state)
    val length = state.intValue
    if (length >= 0) {
        // Check the size so that nothing is read past the limit.
        if (length <= limit - start) {
            return start
        } else {
            // The length is too long for what's left in the array.
            ProtoErrors.report("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
            return 0
        }
    } else {
        ProtoErrors.report("CodedInputStream encountered an embedded string or message which claimed to have negative size.")
        return 0
    }
}

/**
 * Reads a varint64 at [position] into [state] and returns the position after it.
 */
fun readVarint64(bytes: ByteArray, position: Int, state: ParseState): Int {
    val first = bytes[position].toLong()
    if (first >= 0L) {
        state.longValue = first
        return position + 1
    }
    var pos = position + 2
    var b = bytes[position + 1]
    // The first two bytes are combined before the loop, so the loop runs only while continuation
    // bits stay set, adding seven bits at shifts 14, 21 and onward.
    var value = first and 0x7fL or ((b.toInt() and 0x7f).toLong() shl 7)
    var shift = 7
    while (b < 0) {
        b = bytes[pos]
        shift += 7
        value = value or ((b.toInt() and 0x7f).toLong() shl shift)
        pos++
    }
    state.longValue = value
    return pos
}

/**
 * Masking with 0xff stops sign extension; bytes 01 02 03 04 give 0x04030201. The caller advances
 * the position itself.
 */
fun readLittleEndian32(position: Int, bytes: ByteArray): Int {
    return ((bytes[position].toInt() and 0xff)
            or ((bytes[position + 1].toInt() and 0xff) shl 8)
            or ((bytes[position + 2].toInt() and 0xff) shl 16)
            or ((bytes[position + 3].toInt() and 0xff) shl 24))
}

fun readLittleEndian64(position: Int, bytes: ByteArray): Long {
    return ((bytes[position].toLong() and 0xffL)
            or ((bytes[position + 1].toLong() and 0xffL) shl 8)
            or ((bytes[position + 2].toLong() and 0xffL) shl 16)
            or ((bytes[position + 3].toLong() and 0xffL) shl 24)
            or ((bytes[position + 4].toLong() and 0xffL) shl 32)
            or ((bytes[position + 5].toLong() and 0xffL) shl 40)
            or ((bytes[position + 6].toLong() and 0xffL) shl 48)
            or ((bytes[position + 7].toLong() and 0xffL) shl 56))
}

/**
 * A zero length stores the shared ByteStrings.EMPTY; otherwise length bytes are copied from the
 * payload start and pos moves past them. The array size is the limit.
 */
fun readBytes(bytes: ByteArray, position: Int, state: ParseState): Int {
    var pos = position
    pos = readCheckedLength(pos, bytes.size, state, bytes)
    val length = state.intValue
    if (length == 0) {
        state.message = ByteStrings.EMPTY
    } else {
        state.message = ByteStrings.copyFrom(bytes, pos, length)
        pos += length
    }
    return pos
}

/**
 * The nested parse is given start + length as its end, so it stays inside the prefix, and that end
 * is returned whatever parseInto consumed.
 */
fun readMessageField(message: Any?, reader: MessageReader, bytes: ByteArray, position: Int, limit: Int, state: ParseState): Int {
    val start = readCheckedLength(position, limit, state, bytes)
    val length = state.intValue
    checkNestingDepth(++state.depth)
    val end = length + start
    reader.parseInto(message, bytes, start, end, state)
    state.depth--
    state.message = message
    return end
}

/**
 * The message has no length prefix, so the schema stops at endTag and its position is passed on. A
 * reader that is not a ParsingSchema makes the cast throw.
 */
fun readNestedMessage(
    message: Any?, reader: MessageReader, bytes: ByteArray, position: Int, limit: Int, endTag: Int,
    state: ParseState,
): Int {
    val schema = reader as ParsingSchema
    checkNestingDepth(++state.depth)
    val end = schema.parseMessage(message, bytes, position, limit, endTag, state)
    state.depth--
    state.message = message
    return end
}

/**
 * After the first value, the next varint is peeked as a tag; while it equals tag and input
 * remains, another value is added. On a different tag, pos stays before it, so the caller reads
 * that tag again.
 */
fun readPackedVarints(tag: Int, bytes: ByteArray, position: Int, limit: Int, list: ProtoList, state: ParseState): Int {
    val ints = list as IntProtoList
    var pos = readVarint32(bytes, position, state)
    ints.addInt(state.intValue)
    while (pos < limit) {
        val next = readVarint32(bytes, pos, state)
        if (tag != state.intValue) {
            break
        }
        pos = readVarint32(bytes, next, state)
        ints.addInt(state.intValue)
    }
    return pos
}

/**
 * Values are read four bytes at a time up to start + length. With a length of 6, pos goes to 4 and
 * then to 8, passing end, so the mismatch is reported.
 */
fun readPackedFixed32s(bytes: ByteArray, position: Int, list: ProtoList, state: ParseState): Int {
    val ints = list as IntProtoList
    var pos = readCheckedLength(position, bytes.size, state, bytes)
    val end = state.intValue + pos
    while (pos < end) {
        ints.addInt(readLittleEndian32(pos, bytes))
        pos += 4
    }
    if (pos == end) {
        return pos
    } else {
        ProtoErrors.report("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
        return 0
    }
}

/**
 * Each message gets a fresh instance, is parsed, then finished and added. As in readPackedVarints,
 * a differing peeked tag ends the loop with pos before it.
 */
fun readRepeatedMessages(
    reader: MessageReader,
    tag: Int,
    bytes: ByteArray,
    position: Int,
    limit: Int,
    list: ProtoList,
    state: ParseState,
): Int {
    var pos: Int = position
    var message = reader.newInstance()
    pos = readMessageField(message, reader, bytes, pos, limit, state)
    reader.finish(message)
    state.message = message
    list.add(message)
    while (pos < limit) {
        val next = readVarint32(bytes, pos, state)
        if (tag != state.intValue) {
            break
        }
        message = reader.newInstance()
        pos = readMessageField(message, reader, bytes, next, limit, state)
        reader.finish(message)
        state.message = message
        list.add(message)
    }
    return pos
}

/**
 * Reads the value of an unknown field with [tag] into [fields] and returns the position after it.
 */
fun readUnknownField(tag: Int, bytes: ByteArray, position: Int, limit: Int, fields: UnknownFieldStore, state: ParseState): Int {
    var pos = position
    // tag ushr 3 is the field number, which may not be 0; tag and 7 is the wire type that picks
    // how the value is read.
    if (tag ushr 3 != 0) {
        when (tag and 7) {
            0 -> {
                val end = readVarint64(bytes, pos, state)
                fields.put(tag, state.longValue)
                return end
            }

            1 -> {
                fields.put(tag, readLittleEndian64(pos, bytes))
                return pos + 8
            }

            2 -> {
                // A length-delimited payload is stored after its prefix, and an empty one shares
                // ByteStrings.EMPTY.
                val start = readCheckedLength(pos, bytes.size, state, bytes)
                val length = state.intValue
                if (length == 0) {
                    fields.put(tag, ByteStrings.EMPTY)
                } else {
                    fields.put(tag, ByteStrings.copyFrom(bytes, start, length))
                }
                return start + length
            }

            3 -> {
                // A group ends at the matching end-group tag.
                val endTag = tag and 7.inv() or 4
                val group = UnknownFieldStore(0, IntArray(8), arrayOfNulls(8), true)
                checkNestingDepth(++state.depth)
                var nestedTag = 0
                // Inner fields are read recursively into the group store until the end tag appears
                // or limit is reached. The group is stored only if the end tag was seen within
                // limit.
                while (pos < limit) {
                    pos = readVarint32(bytes, pos, state)
                    nestedTag = state.intValue
                    if (nestedTag == endTag) {
                        break
                    }
                    pos = readUnknownField(nestedTag, bytes, pos, limit, group, state)
                }

                state.depth--
                if (pos <= limit && nestedTag == endTag) {
                    fields.put(tag, group)
                    return pos
                }
                ProtoErrors.report("Failed to parse the message.")
                return 0
            }

            5 -> {
                fields.put(tag, readLittleEndian32(pos, bytes))
                return pos + 4
            }

            else -> {
                ProtoErrors.report("Protocol message contained an invalid tag (zero).")
                return 0
            }
        }
    } else {
        ProtoErrors.report("Protocol message contained an invalid tag (zero).")
        return 0
    }
}

/**
 * Skips the value of a field with [tag] and returns the position after it.
 */
fun skipField(tag: Int, bytes: ByteArray, position: Int, limit: Int, state: ParseState): Int {
    var pos = position
    // Walks fields the same way readUnknownField does but stores nothing: fixed widths just move
    // pos, and groups are walked to their end tag.
    if (tag ushr 3 != 0) {
        when (tag and 7) {
            0 -> return readVarint64(bytes, pos, state)
            1 -> return pos + 8
            // Kotlin evaluates the call before state.intValue, so the sum is the payload start
            // plus the length the call just read.
            2 -> return readCheckedLength(
                pos,
                bytes.size,
                state,
                bytes
            ) + state.intValue

            3 -> {
                val endTag = tag and 7.inv() or 4
                checkNestingDepth(++state.depth)
                var nestedTag = 0
                while (pos < limit) {
                    pos = readVarint32(bytes, pos, state)
                    nestedTag = state.intValue
                    if (nestedTag == endTag) {
                        break
                    }
                    pos = skipField(nestedTag, bytes, pos, limit, state)
                }

                state.depth--
                if (pos <= limit && nestedTag == endTag) {
                    return pos
                }
                ProtoErrors.report("Failed to parse the message.")
                return 0
            }

            5 -> return pos + 4
            else -> {
                ProtoErrors.report("Protocol message contained an invalid tag (zero).")
                return 0
            }
        }
    } else {
        ProtoErrors.report("Protocol message contained an invalid tag (zero).")
        return 0
    }
}

/**
 * Reports a message nested 100 levels deep or more.
 */
fun checkNestingDepth(depth: Int) {
    // Callers raise state.depth before calling, so this fires when nesting reaches level 100.
    if (depth >= 100) {
        ProtoErrors.report("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
    }
}
