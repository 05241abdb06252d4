/*
 * Covers several kinds of named value, told apart by the kind byte. Kinds 0 to 3 are shared
 * constants whose toString gives their name; kind 4 holds no value; kind 5 holds a string that
 * must not be empty. toJson builds a refresh-token grant object from the stored value, whatever
 * the kind.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class VariantName implements JsonRequest
{
    public static final VariantName CRUNCHY_2;
    public static final VariantName CRUNCHY_3;
    public static final VariantName LEGACY_3;
    public static final VariantName NO_PREFIX_1;
    public static final VariantName NO_PREFIX_2;
    public static final VariantName NO_PREFIX_3;
    public static final VariantName SHA1;
    public static final VariantName SHA224;
    public static final VariantName SHA256;
    public static final VariantName SHA384;
    public static final VariantName SHA512;
    public static final VariantName TINK_1;
    public static final VariantName TINK_2;
    public static final VariantName TINK_3;
    /**
     * 0 to 3 name the constant groups, 4 comes from the no-argument constructor, 5 from the
     * single-string one.
     */
    public final byte kind;
    public String value;
    
    static {
        // The same name appears in several groups, for example TINK in kinds 1, 2 and 3. These are
        // separate objects with equal text.
        SHA1 = new VariantName("SHA1", (byte)0);
        SHA224 = new VariantName("SHA224", (byte)0);
        SHA256 = new VariantName("SHA256", (byte)0);
        SHA384 = new VariantName("SHA384", (byte)0);
        SHA512 = new VariantName("SHA512", (byte)0);
        TINK_1 = new VariantName("TINK", (byte)1);
        NO_PREFIX_1 = new VariantName("NO_PREFIX", (byte)1);
        TINK_2 = new VariantName("TINK", (byte)2);
        CRUNCHY_2 = new VariantName("CRUNCHY", (byte)2);
        NO_PREFIX_2 = new VariantName("NO_PREFIX", (byte)2);
        TINK_3 = new VariantName("TINK", (byte)3);
        CRUNCHY_3 = new VariantName("CRUNCHY", (byte)3);
        LEGACY_3 = new VariantName("LEGACY", (byte)3);
        NO_PREFIX_3 = new VariantName("NO_PREFIX", (byte)3);
    }
    
    /**
     * The value stays null here, so toJson has no refresh token to write.
     */
    public VariantName() {
        this.kind = 4;
    }
    
    public VariantName(final String s) {
        this.kind = 5;
        // Checked before it is stored, so a kind 5 object never holds an empty value.
        AppUtils4.requireNonEmpty(s);
        this.value = s;
    }
    
    public VariantName(final String value, final byte kind) {
        this.kind = kind;
        this.value = value;
    }
    
    @Override
    public String toString() {
        // Kinds 4 and 5 take the default branch and print Object's identity form, not their value.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 3: {
                return this.value;
            }
            case 2: {
                return this.value;
            }
            case 1: {
                return this.value;
            }
            case 0: {
                return this.value;
            }
        }
    }
    
    @Override
    public String toJson() throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("grantType", "refresh_token");
        // With a null value, as in kind 4, JSONObject.put removes the key, so refreshToken is left
        // out of the output.
        jsonObject.put("refreshToken", this.value);
        return jsonObject.toString();
    }
}
