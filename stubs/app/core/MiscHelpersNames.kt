// Stand-in names for what MiscHelpers reads of Compose, the backdrop effects, coil and Tink: the button variant, the
// shape provider and brush types, the composer's empty slot, the backdrop blur (not drawn), a writable map builder,
// coil's error and fallback images, and Tink's HPKE key pair pieces (handed on to the served Tink).
package app.core

import android.os.StrictMode
import android.util.Log
import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.crypto.tink.hybrid.HpkeParameters
import com.google.crypto.tink.hybrid.HpkePrivateKey
import com.google.crypto.tink.hybrid.HpkePublicKey
import com.google.crypto.tink.subtle.EllipticCurves
import com.google.crypto.tink.subtle.Random
import com.google.crypto.tink.subtle.X25519
import com.google.crypto.tink.util.Bytes
import com.google.crypto.tink.util.SecretBytes
import java.math.BigInteger
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.EllipticCurve
import java.security.spec.KeySpec
import java.util.concurrent.Callable

/** How a button or scrim is drawn: plainly, or as glass over a backdrop. */
enum class ButtonVariant { Simple, Glass }

/** Kotlin's Function0 under the name the scrim's shape provider is typed by. */
interface NullaryFunction : kotlin.jvm.functions.Function0<Any?>

/** Compose's Brush under the name the scrim's gradients are typed by. */
interface BrushBuilder

object RememberDefaults {
    /** Compose's Composer.Empty: the slot a remembered value has before it is set. */
    @JvmField
    val EMPTY: EmptyMarker = EmptyValues.a
}

object BackdropEffects {
    /** A backdrop blur layer (its draw behaviour, shape, radius, mask position, alpha): recorded, as no glass is drawn here. */
    @JvmStatic
    fun apply(
        base: Modifier2?, behavior: DrawBehavior?, shape: NullaryFunction?, radius: UnaryFunction?, a: Any?, b: Any?, c: Any?,
        d: Any?, position: BinaryFunction?, e: Any?, f: Any?, alpha: Float, defaults: Int,
    ): Modifier2 = Modifier2.orEmpty(base).then(Modifier2.Layout("backdrop", behavior, shape, radius, position, alpha))
}

/** A map that is written in place while mutable; copy gives a writable one. */
class MutableMapBuilder(@JvmField val mutable: Boolean) : java.util.HashMap<Any?, Any?>() {
    fun copy(): MutableMapBuilder = MutableMapBuilder(true).also { it.putAll(this) }

    fun checkWritable() = check(mutable) { "This map is read-only" }
}

/** coil's Image under the name an error or fallback image is typed by. */
interface FallbackSource : coil3.Image

/** An image request's defaults' fallback (fallbackOne) and error (fallbackTwo) image factories. */
class FallbackSources(@JvmField val fallbackOne: UnaryFunction, @JvmField val fallbackTwo: UnaryFunction)

/** coil's ErrorResult as MiscHelpers makes it: the image to show instead, the request and what failed. */
class FallbackResult(source: FallbackSource?, config: SyncConfig, throwable: Throwable) : coil3.request.ErrorResult(source, config, throwable)

/** coil's NullRequestDataException: the request has no data; its fallback image shows first. */
class ServerFailure : RuntimeException("The request's data is null.")

object BlockingCalls {
    /** Runs task on this thread with disk reads allowed (a StrictMode policy would flag them). */
    @JvmStatic
    fun run(task: Callable<*>): Any? {
        val policy = StrictMode.allowThreadDiskReads()
        try {
            return task.call()
        } finally {
            StrictMode.setThreadPolicy(policy)
        }
    }
}

object CryptoLog {
    @JvmStatic
    fun warn(message: String) {
        Log.w("Tink", message)
    }
}

object RandomBytes {
    @JvmStatic
    fun next(size: Int): ByteArray = Random.randBytes(size)
}

object X25519Keys {
    @JvmStatic
    fun publicKeyFromPrivate(privateKey: ByteArray): ByteArray = X25519.publicFromPrivate(privateKey)
}

/** Conscrypt's raw X-Wing key spec (Conscrypt is not on this machine's devices, so no key is read through it). */
class XWingRawKeySpec(@JvmField val encoded: ByteArray) : KeySpec

object HpkeConstants {
    @JvmField
    val EMPTY = ByteArray(0)

    /** A KEM's private key length in bytes (RFC 9180's Nsk). */
    @JvmStatic
    fun keyLength(kem: HpkeKemAlgorithm): Int = when (kem) {
        HpkeKemAlgorithm.P256_HKDF_SHA256 -> 32
        HpkeKemAlgorithm.P384_HKDF_SHA384 -> 48
        HpkeKemAlgorithm.P521_HKDF_SHA512 -> 66
        else -> 32
    }
}

/** Tink's NIST curve types under the name the HPKE key pair is made with. */
enum class NistCurve(@JvmField val type: EllipticCurves.CurveType) {
    NIST_P256(EllipticCurves.CurveType.NIST_P256),
    NIST_P384(EllipticCurves.CurveType.NIST_P384),
    NIST_P521(EllipticCurves.CurveType.NIST_P521),
}

object EcUtils {
    @JvmStatic
    fun paramsFor(curve: NistCurve): ECParameterSpec = EllipticCurves.getCurveSpec(curve.type)
}

object EcValidator {
    @JvmStatic
    fun checkPointOnCurve(point: ECPoint, curve: EllipticCurve) = com.google.crypto.tink.internal.EllipticCurvesUtil.checkPointOnCurve(point, curve)

    /** The curve's field modulus. */
    @JvmStatic
    fun getFieldSize(curve: EllipticCurve): BigInteger = com.google.crypto.tink.internal.EllipticCurvesUtil.getModulus(curve)
}

/** A key's bytes (Tink's Bytes). */
class KeyEncoding(@JvmField val bytes: Bytes) {
    companion object {
        @JvmStatic
        fun fromBytes(bytes: ByteArray) = KeyEncoding(Bytes.copyFrom(bytes))
    }
}

/** Tink's HpkeParameters with its KEM as the build names it. */
class HpkeParams(@JvmField val parameters: HpkeParameters) {
    @JvmField
    val kem: HpkeKemAlgorithm = when (parameters.kemId) {
        HpkeParameters.KemId.DHKEM_P256_HKDF_SHA256 -> HpkeKemAlgorithm.P256_HKDF_SHA256
        HpkeParameters.KemId.DHKEM_P384_HKDF_SHA384 -> HpkeKemAlgorithm.P384_HKDF_SHA384
        HpkeParameters.KemId.DHKEM_P521_HKDF_SHA512 -> HpkeKemAlgorithm.P521_HKDF_SHA512
        HpkeParameters.KemId.DHKEM_X25519_HKDF_SHA256 -> HpkeKemAlgorithm.X25519_HKDF_SHA256
        else -> HpkeKemAlgorithm.XWING
    }
}

object HpkeFactory {
    /** Tink's HpkePublicKey of the parameters, the encoded public key and the key's id requirement. */
    @JvmStatic
    fun createKeyParams(params: HpkeParams, publicKey: KeyEncoding, idRequirement: Int?): HpkePublicKey =
        HpkePublicKey.create(params.parameters, publicKey.bytes, idRequirement)
}

/** Tink's HpkePrivateKey: the public key and the private key's bytes (held by a CallbackAdapter2 as a KeyEncoding). */
class KeyPairResult(@JvmField val key: HpkePrivateKey) {
    companion object {
        @JvmStatic
        fun of(publicKey: HpkePublicKey, privateKey: CallbackAdapter2): KeyPairResult {
            val bytes = (privateKey.target as KeyEncoding).bytes.toByteArray()
            return KeyPairResult(HpkePrivateKey.create(publicKey, SecretBytes.copyFrom(bytes, InsecureSecretKeyAccess.get())))
        }
    }
}
