/*
 * One class serves several interfaces. Its flag and build methods switch on the byte type fixed at
 * construction, so callers pick behaviour by picking an instance. getFlagValue maps each code to
 * one configuration flag, read through a static flag delegate with its key and default value, and
 * narrows long results to int for some codes. buildPrimitive builds a result object from a model,
 * with one path for code 8, one for code 12 and one for all other codes. apply serializes a
 * message into an exactly sized byte array, and getService returns an object for two requested
 * classes.
 */
package app.core;

import com.google.protobuf.ByteString;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;

public final class FlagProvider implements PrimitiveBuilder, UnsupportedFactory, ByteEncoder, FlagValueSource {
    /**
     * Shared instances, one per type code. Each code selects its branch in getFlagValue, so check
     * that branch for the returned type: code 3 yields a Long and code 6 an Integer.
     */
    public static final FlagProvider BOOLEAN_FLAG_ZERO = new FlagProvider((byte)0);
    public static final FlagProvider BOOLEAN_FLAG_ONE = new FlagProvider((byte)1);
    public static final FlagProvider BOOLEAN_FLAG_TWO = new FlagProvider((byte)2);
    public static final FlagProvider BOOLEAN_FLAG_THREE = new FlagProvider((byte)3);
    public static final FlagProvider BOOLEAN_FLAG_FOUR = new FlagProvider((byte)4);
    public static final FlagProvider INT_FLAG_SIX = new FlagProvider((byte)6);
    public static final FlagProvider INT_FLAG_SEVEN = new FlagProvider((byte)7);
    public static final FlagProvider INT_FLAG_NINE = new FlagProvider((byte)9);
    public static final FlagProvider INT_FLAG_TEN = new FlagProvider((byte)10);
    public static final FlagProvider INT_FLAG_ELEVEN = new FlagProvider((byte)11);
    public static final FlagProvider INT_FLAG_THIRTEEN = new FlagProvider((byte)13);
    public static final FlagProvider STRING_FLAG_FOURTEEN = new FlagProvider((byte)14);
    public static final FlagProvider STRING_FLAG_FIFTEEN = new FlagProvider((byte)15);
    public static final FlagProvider LONG_FLAG_SIXTEEN = new FlagProvider((byte)16);
    public static final FlagProvider LONG_FLAG_SEVENTEEN = new FlagProvider((byte)17);
    public static final FlagProvider STRING_FLAG_EIGHTEEN = new FlagProvider((byte)18);
    public static final FlagProvider LONG_FLAG_NINETEEN = new FlagProvider((byte)19);
    public static final FlagProvider LONG_FLAG_TWENTY = new FlagProvider((byte)20);
    public static final FlagProvider INT_FLAG_TWENTY_TWO = new FlagProvider((byte)22);
    public static final FlagProvider INT_FLAG_TWENTY_THREE = new FlagProvider((byte)23);
    public static final FlagProvider LONG_FLAG_TWENTY_FOUR = new FlagProvider((byte)24);
    public static final FlagProvider LONG_FLAG_TWENTY_FIVE = new FlagProvider((byte)25);
    public static final FlagProvider STRING_FLAG_TWENTY_SIX = new FlagProvider((byte)26);
    public static final FlagProvider STRING_FLAG_TWENTY_SEVEN = new FlagProvider((byte)27);
    public static final FlagProvider LONG_FLAG_TWENTY_EIGHT = new FlagProvider((byte)28);
    public static final FlagProvider INT_FLAG_TWENTY_NINE = new FlagProvider((byte)29);
    /**
     * Code read by the switches in buildPrimitive and getFlagValue. Codes without their own case
     * fall to the switch's default branch.
     */
    public final byte type;

    public FlagProvider(byte type) {
        this.type = type;
    }

    @Override
    public Object buildPrimitive(BaseModel model) throws GeneralSecurityException {
        // Code 8 hands the model to ProtoPrimitives and code 12 reads it as CipherParams. Every
        // other code treats it as an AuthRequest, so passing a different model type fails with
        // ClassCastException.
        switch (this.type) {
            case 8:
                return ProtoPrimitives.build((ProtoModel) model);
            case 12: {
                CipherParams params = (CipherParams) model;
                KeyFormat format = params.keyFormat;
                CallbackAdapter2 adapter = params.adapter;
                // The first load acts as a probe. If it throws GeneralSecurityException, the
                // method returns a PrimitiveResult built from the two names and byte 2, and the
                // exception does not propagate.
                try {
                    CipherSupport.load();
                } catch (GeneralSecurityException e) {
                    return new PrimitiveResult(((KeyFormat) adapter.target).getName(), format.getName(), (byte) 2);
                }
                // Reached only when the probe succeeded. This second load supplies the cipher
                // whose provider goes into the wrapper, and a failure here does propagate.
                Cipher cipher = CipherSupport.load();
                return new PrimitiveWrapper(((KeyFormat) adapter.target).getName(), format.getName(), cipher.getProvider());
            }
            default: {
                KeysetKey session = ((AuthRequest) model).session;
                if ((KeyStatus) session.status != KeyStatus.PRIMARY) {
                    KeyStatus secondary = KeyStatus.SECONDARY;
                }

                // The descriptor comes from the registry entry named by the session's key name,
                // derived with its key id. The key bytes come from encoding the session's spec and
                // version, and both go into the result.
                KeyDescriptor descriptor = (KeyDescriptor) KeysetRegistry.INSTANCE.getEntry(KeyDescriptor.class, (String) session.keyName).deriveKey((ByteString) session.keyId);
                byte[] keyBytes = KeyEncoder.encodeKey((PrefixType) session.keySpec, (Integer) session.keyVersion).toBytes();
                return new PrimitiveResult(descriptor, keyBytes);
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        // The cast happens before the try, so a non-AbstractMessageList argument throws
        // ClassCastException instead of reaching the IOException handler.
        AbstractMessageList message = (AbstractMessageList) obj;
        try {
            // The array is sized once from getSerializedSize, and the schema's writer must fill it
            // exactly.
            int size = message.getSerializedSize();
            byte[] bArr = new byte[size];
            CodedOutput output = new CodedOutput(size, bArr);
            MessageBase messageBase = (MessageBase) message;
            Schema schema = SchemaRegistry.INSTANCE.schemaFor(messageBase.getClass());
            OutputWriter outputWriter = output.writer;
            // Reuses the output's existing writer when there is one; otherwise it wraps the output
            // in a new writer.
            if (outputWriter == null) {
                outputWriter = new OutputWriter(output);
            }
            schema.writeTo(messageBase, outputWriter);
            // Guards against a size mismatch. With size 10 and only 8 bytes written, position is
            // 8, so the call throws IllegalStateException instead of returning an array that ends
            // in unwritten zeros.
            if (size - output.position != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
            return bArr;
        } catch (IOException e) {
            String name = message.getClass().getName();
            int length = name.length();
            // The capacity adds 72 to the class name length. That is the length of the two fixed
            // text pieces, 12 for the prefix plus 60 for the suffix, so the builder needs no
            // growth.
            ErrorReporter.report(Formatter.appendAll(new StringBuilder(length + 72), "Serializing ", name,
                    " to a byte array threw an IOException (should never happen)."), e);
            return null;
        }
    }

    @Override
    public Object createUnsupported(UnsupportedRequest request, Class cls) {
        throw null;
    }

    @Override
    public Object getFlagValue() {
        // Each case first touches a holder or the flag-name list. It then reads one flag from a
        // static delegate with its key, default and a numeric argument, and calls get() on the
        // returned flag.
        switch (this.type) {
            case 0: {
                FlagFactoryHolder.INSTANCE.get();
                // Unboxes the flag value and reboxes it with new Boolean, so callers receive a
                // fresh object rather than a cached Boolean.
                boolean booleanValue = (Boolean) FlagFactory.delegate.getBoolean("45771837", false, 10).get();
                return new Boolean(booleanValue);
            }
            case 1: {
                FlagFactoryHolder.INSTANCE.get();
                boolean booleanValue = (Boolean) FlagFactory.delegate.getBoolean("45770414", true, 13).get();
                return new Boolean(booleanValue);
            }
            case 2: {
                FlagFactoryHolder.INSTANCE.get();
                boolean booleanValue = (Boolean) FlagFactory.delegate.getBoolean("45770417", true, 14).get();
                return new Boolean(booleanValue);
            }
            case 3: {
                // Reading FLAG_NAMES into an unused local still forces ReferrerFlags to initialize
                // before the delegate is used. The other cases repeat this pattern.
                List flagNames = ReferrerFlags.FLAG_NAMES;
                CurrentTimestampProvider.INSTANCE.get();
                return (Long) TraversalStateProvider.delegate.getLong(3600000L, 1, "measurement.app_uninstalled_additional_ad_id_cache_time")
                        .get();
            }
            case 4: {
                List flagNames = ReferrerFlags.FLAG_NAMES;
                FlagHolder.INSTANCE.get();
                return (Boolean) BooleanFlags.delegate.getBoolean("measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once",
                        true, 2).get();
            }
            case 6: {
                List flagNames = ReferrerFlags.FLAG_NAMES;
                CurrentTimestampProvider.INSTANCE.get();
                // Int-valued codes read a long flag and narrow it with a plain cast. A value
                // beyond int range therefore wraps instead of clamping, while the default 10000
                // stays 10000.
                return (int) ((Long) TraversalStateProvider.delegate.getLong(10000L, 73, "measurement.upload.max_conversions_per_day").get())
                        .longValue();
            }
            case 7: {
                List flagNames = ReferrerFlags.FLAG_NAMES;
                CurrentTimestampProvider.INSTANCE.get();
                return (String) TraversalStateProvider.delegate.getString(83, "measurement.upload.url", "https://app-measurement.com/a").get();
            }
            case 9: {
                List flagNames = ReferrerFlags.FLAG_NAMES;
                CurrentTimestampProvider.INSTANCE.get();
                return (Long) TraversalStateProvider.delegate.getLong(7200000L, 57, "measurement.sgtm.upload.retry_max_wait").get();
            }
            case 10: {
                List flagNames = ReferrerFlags.FLAG_NAMES;
                CurrentTimestampProvider.INSTANCE.get();
                // The default of -1 survives the narrowing unchanged as -1.
                return (int) ((Long) TraversalStateProvider.delegate.getLong(-1L, 41, "measurement.sgtm.batch.retry_max_count").get()).longValue();
            }
            case 11: {
                List flagNames = ReferrerFlags.FLAG_NAMES;
                CurrentTimestampProvider.INSTANCE.get();
                return (int) ((Long) TraversalStateProvider.delegate.getLong(50L, 50, "45784435").get()).longValue();
            }
            case 13: {
                List flagNames = ReferrerFlags.FLAG_NAMES;
                CurrentTimestampProvider.INSTANCE.get();
                return (String) TraversalStateProvider.delegate.getString(44, "45811201",
                        "de.aboutyou.mobile.app,de.zalando.prive,it.gruppobper.ams.android.bper,com.measurement.testapp,com.ingka.ikea.app,net.skyscanner.android.main,pl.com.rossmann.centauros")
                        .get();
            }
            case 14: {
                List flagNames = ReferrerFlags.FLAG_NAMES;
                // Code 14 differs from the others. It reads a lazily held SharedState value into
                // an unused local, then reads the static SharedState delegate.
                SharedState scopedFlags = (SharedState) SharedStateHolder2.INSTANCE.lazyValue.value;
                return (Boolean) SharedState.delegate.getBoolean("45849586", true, 5).get();
            }
            case 15: {
                List flagNames = ReferrerFlags.FLAG_NAMES;
                CurrentTimestampProvider.INSTANCE.get();
                return (String) TraversalStateProvider.delegate.getString(8, "measurement.config.url_scheme", "https").get();
            }
            case 16: {
                List flagNames = ReferrerFlags.FLAG_NAMES;
                CurrentTimestampProvider.INSTANCE.get();
                return (Long) TraversalStateProvider.delegate.getLong(10000L, 32, "measurement.upload.realtime_upload_interval").get();
            }
            case 17: {
                List flagNames = ReferrerFlags.FLAG_NAMES;
                CurrentTimestampProvider.INSTANCE.get();
                return (Long) TraversalStateProvider.delegate.getLong(86400000L, 58, "measurement.upload.stale_data_deletion_interval").get();
            }
            case 18: {
                List flagNames = ReferrerFlags.FLAG_NAMES;
                CurrentTimestampProvider.INSTANCE.get();
                return (String) TraversalStateProvider.delegate.getString(7, "measurement.config.url_authority", "app-measurement.com").get();
            }
            case 19: {
                List flagNames = ReferrerFlags.FLAG_NAMES;
                CurrentTimestampProvider.INSTANCE.get();
                return (Long) TraversalStateProvider.delegate.getLong(518400000L, 78, "measurement.upload.max_queue_time").get();
            }
            case 20: {
                List flagNames = ReferrerFlags.FLAG_NAMES;
                CurrentTimestampProvider.INSTANCE.get();
                return (Long) TraversalStateProvider.delegate.getLong(5000L, 35, "measurement.service_client.idle_disconnect_millis").get();
            }
            case 22: {
                List flagNames = ReferrerFlags.FLAG_NAMES;
                SingletonStateHolder.INSTANCE.get();
                // Code 22 reads from TestFlags after touching SingletonStateHolder instead of the
                // common delegate; its default is -2.
                return (int) ((Long) TestFlags.delegate.getLong(-2L, 3, "measurement.test.int_flag").get()).longValue();
            }
            case 23: {
                List flagNames = ReferrerFlags.FLAG_NAMES;
                CurrentTimestampProvider.INSTANCE.get();
                return (int) ((Long) TraversalStateProvider.delegate.getLong(27L, 23, "measurement.upload.max_item_scoped_custom_parameters")
                        .get()).longValue();
            }
            case 24: {
                List flagNames = ReferrerFlags.FLAG_NAMES;
                CurrentTimestampProvider.INSTANCE.get();
                return (Long) TraversalStateProvider.delegate.getLong(7200000L, 67, "measurement.redaction.app_instance_id.ttl").get();
            }
            case 26: {
                List flagNames = ReferrerFlags.FLAG_NAMES;
                CurrentTimestampProvider.INSTANCE.get();
                return (String) TraversalStateProvider.delegate.getString(63, "measurement.rb.attribution.uri_path",
                        "privacy-sandbox/register-app-conversion").get();
            }
            case 27: {
                List flagNames = ReferrerFlags.FLAG_NAMES;
                CurrentTimestampProvider.INSTANCE.get();
                return (String) TraversalStateProvider.delegate.getString(85, "measurement.rb.attribution.user_properties", "_npa,npa|_fot,fot")
                        .get();
            }
            case 28: {
                List flagNames = ReferrerFlags.FLAG_NAMES;
                CurrentTimestampProvider.INSTANCE.get();
                return (Long) TraversalStateProvider.delegate.getLong(864000000L, 62, "measurement.rb.attribution.max_queue_time").get();
            }
            // Code 29 and every code not matched above end here. They read a long flag with
            // default 1000, narrowed to int.
            default: {
                List flagNames = ReferrerFlags.FLAG_NAMES;
                CurrentTimestampProvider.INSTANCE.get();
                return (int) ((Long) TraversalStateProvider.delegate.getLong(1000L, 24, "measurement.rb.max_trigger_registrations_per_day").get())
                        .longValue();
            }
        }
    }

    @Override
    public Object getService(Class cls) {
        // A request for SingletonService gets the shared DeferredFactory instance.
        if (cls.equals(SingletonService.class)) {
            return cls.cast(DeferredFactory.INSTANCE);
        }
        // Any other class yields null, and so does ImageUtils while the experiment flag is set.
        // Only ImageUtils with the flag clear gets an instance, and each such call creates a new
        // one.
        if (!cls.equals(ImageUtils.class) || ((AtomicBoolean) ExperimentFlags.INSTANCE.enabled).get()) {
            return null;
        }
        return cls.cast(new ImageUtils((byte)0));
    }
}
