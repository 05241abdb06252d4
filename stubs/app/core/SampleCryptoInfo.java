package app.core;

// Stand-in for media3's CryptoInfo under the name AsyncCodecAdapter gives it: how a sample is encrypted (its
// subsamples' clear and encrypted byte counts, key, iv, mode and pattern).
public final class SampleCryptoInfo {
    public int numSubSamples;
    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public byte[] key;
    public byte[] iv;
    public int mode;
    public int encryptBlocks;
    public int skipBlocks;
}
