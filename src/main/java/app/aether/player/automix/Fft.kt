/*
 * Computes a forward discrete Fourier transform in place on separate real and imaginary arrays. It
 * first reorders the elements by bit reversal, then runs butterfly passes of doubling length, each
 * rotating its twiddle factor by e^(-2πi/length).
 */
package app.aether.player.automix

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/** In-place radix-2 FFT shared by the spectrograms; the length must be a power of two. */
object Fft {
    fun transform(re: DoubleArray, im: DoubleArray) {
        val n = re.size
        var j = 0
        // j holds the bit-reversed i, advanced by a reversed-carry increment. Swapping only when i
        // < j swaps each pair once; for example, n = 8 swaps 1 with 4 and 3 with 6.
        for (i in 1 until n) {
            var bit = n shr 1
            while (j and bit != 0) {
                j = j xor bit
                bit = bit shr 1
            }
            j = j xor bit
            if (i < j) {
                var t = re[i]; re[i] = re[j]; re[j] = t
                t = im[i]; im[i] = im[j]; im[j] = t
            }
        }
        var length = 2
        while (length <= n) {
            val angle = -2.0 * PI / length
            val wr = cos(angle)
            val wi = sin(angle)
            var start = 0
            while (start < n) {
                var cr = 1.0
                var ci = 0.0
                for (k in 0 until length / 2) {
                    val a = start + k
                    val b = a + length / 2
                    // (tr, ti) is the second element times the twiddle (cr + i·ci), and the pair
                    // becomes a + t and a − t.
                    val tr = re[b] * cr - im[b] * ci
                    val ti = re[b] * ci + im[b] * cr
                    re[b] = re[a] - tr
                    im[b] = im[a] - ti
                    re[a] += tr
                    im[a] += ti
                    val next = cr * wr - ci * wi
                    ci = cr * wi + ci * wr
                    cr = next
                }
                start += length
            }
            length = length shl 1
        }
    }
}
