/*
 * Immutable, parcelable launch settings: a relaunch flag, a language tag, a receiver-compatibility
 * flag and optional credentials. The no-argument constructor fills defaults from the device
 * locale, equals and hashCode cover all four fields, and writeToParcel writes them as numbered
 * fields 2 to 5 between an opening header and its closing call.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

public final class LaunchOptions extends ParcelableBase {
    public static final Parcelable.Creator<LaunchOptions> CREATOR = new ParcelCreator((byte) 26);
    public final String language;
    public final LaunchCredentials credentials;
    public final boolean androidReceiverCompatible;
    public final boolean relaunchIfRunning;

    public LaunchOptions(boolean relaunchIfRunning, String language, boolean androidReceiverCompatible, LaunchCredentials credentials) {
        this.relaunchIfRunning = relaunchIfRunning;
        this.language = language;
        this.androidReceiverCompatible = androidReceiverCompatible;
        this.credentials = credentials;
    }

    public LaunchOptions() {
        // Defaults: no relaunch, a tag from the default locale, not receiver-compatible, no
        // credentials.
        this(false, defaultLanguageTag(), false, null);
    }

    /**
     * Joins the default locale's parts with '-', skipping empty ones: language en, country US and
     * no variant give en-US.
     */
    private static String defaultLanguageTag() {
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        String variant = Locale.getDefault().getVariant();

		Pattern pattern = CompareUtils.PATTERN;
		StringBuilder sb = new StringBuilder(20);
		sb.append(language);
		if (!TextUtils.isEmpty(country)) {
			sb.append('-');
			sb.append(country);
		}
		if (!TextUtils.isEmpty(variant)) {
			sb.append('-');
			sb.append(variant);
		}
		return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LaunchOptions)) {
            return false;
        }
        LaunchOptions other = (LaunchOptions) obj;
        // All four fields take part, with nullable ones compared through CompareUtils.equal.
        return this.relaunchIfRunning == other.relaunchIfRunning && CompareUtils.equal(this.language, other.language) && this.androidReceiverCompatible == other.androidReceiverCompatible && CompareUtils.equal(this.credentials, other.credentials);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.relaunchIfRunning), this.language, Boolean.valueOf(this.androidReceiverCompatible), this.credentials});
    }

    @Override
    public final String toString() {
		// Credentials are left out of the text.
		StringBuilder sb = new StringBuilder("LaunchOptions(relaunchIfRunning=");
		sb.append(relaunchIfRunning);
		sb.append(", language=");
		sb.append(language);
		sb.append(", androidReceiverCompatible: ");
		sb.append(androidReceiverCompatible);
		sb.append(")");
		return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
		// The value returned here marks where the header began and is handed to finishWriteHeader
		// at the end.
		int beginWriteHeader = AppUtils2.beginWriteHeader(parcel, 20293);
		// Each boolean goes out as a header for its field number with size 4, followed by an int
		// of 1 or 0.
		AppUtils2.writeHeaderWithValue(parcel, 2, 4);
		parcel.writeInt(this.relaunchIfRunning ? 1 : 0);
		AppUtils2.writeOptionalString(parcel, 3, this.language);
		AppUtils2.writeHeaderWithValue(parcel, 4, 4);
		parcel.writeInt(this.androidReceiverCompatible ? 1 : 0);
		AppUtils2.writeOptionalParcelable(parcel, 5, this.credentials, i);
		AppUtils2.finishWriteHeader(parcel, beginWriteHeader);
    }
}
