/*
 * Writes a network info object as two named fields into an object encoder context, networkType
 * first and then mobileSubtype.
 */
package app.core;

import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final FieldDescriptor NETWORK_TYPE = FieldDescriptor.of("networkType");
    public static final FieldDescriptor MOBILE_SUBTYPE = FieldDescriptor.of("mobileSubtype");

    @Override
    public final void encode(Object obj, Object dataEncoderContext) throws IOException {
        NetworkInfo networkInfo = (NetworkInfo) obj;
        ObjectEncoderContext dataWriter = (ObjectEncoderContext) dataEncoderContext;
        // The object is cast to NetworkInfoImpl to read its fields, so any other NetworkInfo
        // implementation throws ClassCastException.
        NetworkType networkType = ((NetworkInfoImpl) networkInfo).networkType;

        dataWriter.add(NETWORK_TYPE, networkType);
        MobileSubtype mobileSubtype = ((NetworkInfoImpl) networkInfo).mobileSubtype;

        dataWriter.add(MOBILE_SUBTYPE, mobileSubtype);
    }
}
