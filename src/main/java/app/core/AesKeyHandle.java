/*
 * Pairs AES-SIV parameters with a keyset; create builds a handle only when the parameters'
 * keySizeBytes equals the byte length of the ByteBlock wrapped by the keyset, and otherwise calls
 * SecurityErrors.raise.
 */
package app.core;

public final class AesKeyHandle extends BaseModel
{
    public final AesSivParameters parameters;
    public final CallbackAdapter2 keyset;

    public AesKeyHandle(AesSivParameters parameters, CallbackAdapter2 keyset)
    {
        this.parameters = parameters;
        this.keyset = keyset;
    }

    public static AesKeyHandle create(AesSivParameters parameters, CallbackAdapter2 keyset)
    {
        AesKeyHandle handle = null;
        if(parameters.keySizeBytes == ((ByteBlock)keyset.target).data.length)
        {
            handle = new AesKeyHandle(parameters, keyset);
        }
        else
        {
            SecurityErrors.raise("Key size mismatch");
        }
        // Still null on the mismatch path if raise returns normally.
        return handle;
    }

    @Override
    public final AesSivParameters getParameters()
    {
        return this.parameters;
    }
}
