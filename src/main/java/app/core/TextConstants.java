package app.core;

import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.XAesGcmParameters;

/**
 * Builds ten static values once, when the class is first initialized, by running nine builder
 * steps in order, each in its own try. The first step to throw an Exception is logged through
 * ErrorLog.record and ends the sequence, so that value and every later one stay null while earlier
 * ones are kept. Readers of these fields must therefore allow for null. headingPaint and
 * titlePaint hold Tink AesCtrHmacAeadParameters; the other fields are app types.
 */
public abstract class TextConstants {
    public static final TextTemplate headingStyle;
    public static final TextTemplate titleStyle;
    public static final TextFormat headingFormat;
    public static final TextFormat titleFormat;
    public static final AesCtrHmacAeadParameters headingPaint;
    public static final AesCtrHmacAeadParameters titlePaint;
    public static final StyleSpec captionStyle;
    public static final StyleSpec bodyStyle;
    public static final StyleSpec smallStyle;
    public static final StyleSpec defaultStyle;

    static {
        // Tink's NO_PREFIX variant leaves outputs without a key-id prefix, while the TINK variants
        // used below add one.
        XAesGcmParameters.Variant defaultMarker = XAesGcmParameters.Variant.NO_PREFIX;
        Variant defaultVariant = Variant.DEFAULT;
        OutputPrefixType hashType = OutputPrefixType.SHA256;
        AesEaxParameters.Variant defaultBytes = AesEaxParameters.Variant.TINK;
        AesGcmParameters.Variant clearMarker = AesGcmParameters.Variant.TINK;
        // Values are built in order; after a failure the remaining ones stay null.
        TextTemplate heading = null;
        TextTemplate title = null;
        TextFormat headingFmt = null;
        TextFormat titleFmt = null;
        AesCtrHmacAeadParameters headingText = null;
        AesCtrHmacAeadParameters titleText = null;
        StyleSpec caption = null;
        StyleSpec body = null;
        StyleSpec small = null;
        StyleSpec fallback = null;
        // A break from any catch jumps straight to the copying below and skips all later steps.
        init:
        {
            try {
                TaskContinuation builder1 = new TaskContinuation((byte) 16);
                builder1.begin();
                // The two template steps differ only in setSize, 16 here and 32 in the next.
                builder1.setSize(16);
                builder1.finish();
                builder1.marker = clearMarker;
                heading = builder1.buildTemplate();
            } catch (Exception e) {
                // Only Exception is caught, so an Error thrown by a step still fails class
                // initialization.
                ErrorLog.record(e);
                break init;
            }
            try {
                TaskContinuation builder2 = new TaskContinuation((byte) 16);
                builder2.begin();
                builder2.setSize(32);
                builder2.finish();
                builder2.marker = clearMarker;
                title = builder2.buildTemplate();
            } catch (Exception e) {
                ErrorLog.record(e);
                break init;
            }
            try {
                TaskContinuation builder3 = new TaskContinuation((byte) 15);
                // The format steps start with setLength(16) where the template steps call begin();
                // they too differ only in setSize.
                builder3.setLength(16);
                builder3.setSize(16);
                builder3.finish();
                builder3.marker = defaultBytes;
                headingFmt = builder3.buildFormat();
            } catch (Exception e) {
                ErrorLog.record(e);
                break init;
            }
            try {
                TaskContinuation builder4 = new TaskContinuation((byte) 15);
                builder4.setLength(16);
                builder4.setSize(32);
                builder4.finish();
                builder4.marker = defaultBytes;
                titleFmt = builder4.buildFormat();
            } catch (Exception e) {
                ErrorLog.record(e);
                break init;
            }
            try {
                TextStyleBuilder builder5 = new TextStyleBuilder((byte) 12);
                // Compared with the next step, this one uses 16 rather than 32 for width and
                // depth; height, bits, hashType and variant are the same.
                builder5.setWidth(16);
                builder5.setHeight(32);
                builder5.setDepth(16);
                builder5.setBits(16);
                builder5.hashType = hashType;
                builder5.variant = defaultVariant;
                headingText = builder5.build();
            } catch (Exception e) {
                ErrorLog.record(e);
                break init;
            }
            try {
                TextStyleBuilder builder6 = new TextStyleBuilder((byte) 12);
                builder6.setWidth(32);
                builder6.setHeight(32);
                builder6.setDepth(32);
                builder6.setBits(16);
                builder6.hashType = hashType;
                builder6.variant = defaultVariant;
                titleText = builder6.build();
            } catch (Exception e) {
                ErrorLog.record(e);
                break init;
            }
            try {
                // Only this spec uses Tink's XAesGcm TINK variant; body and small use NO_PREFIX
                // and differ in their first argument, 12 against 8.
                caption = StyleSpec.create(12, XAesGcmParameters.Variant.TINK);
            } catch (Exception e) {
                ErrorLog.record(e);
                break init;
            }
            try {
                body = StyleSpec.create(12, defaultMarker);
            } catch (Exception e) {
                ErrorLog.record(e);
                break init;
            }
            try {
                small = StyleSpec.create(8, defaultMarker);
            } catch (Exception e) {
                ErrorLog.record(e);
                break init;
            }
            // Reached only when all nine steps succeed, so defaultStyle is either the same object
            // as smallStyle or null.
            fallback = small;
        }
        // Static finals must be assigned exactly once on every path, so the values go through
        // locals and are copied here whichever way the block ended. For example, if the third step
        // throws, headingStyle and titleStyle are set and the other eight fields are null.
        headingStyle = heading;
        titleStyle = title;
        headingFormat = headingFmt;
        titleFormat = titleFmt;
        headingPaint = headingText;
        titlePaint = titleText;
        captionStyle = caption;
        bodyStyle = body;
        smallStyle = small;
        defaultStyle = fallback;
    }
}
