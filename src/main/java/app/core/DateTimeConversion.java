/*
 * Formats a Date, Calendar or Long argument for a %t or %T conversion. It rebuilds a
 * java.util.Formatter pattern from the flags, uses 'T' or 't' according to the upper-case flag,
 * adds the spec's conversion character, and passes the result to String.format with
 * Formatting.locale.
 */
package app.core;

import java.util.Calendar;
import java.util.Date;

public final class DateTimeConversion extends FormatParameter {
    public final DateTimeFormatSpec formatSpec;

    public DateTimeConversion(FormatFlags flags, int width, DateTimeFormatSpec formatSpec) {
        super(flags, width);
        this.formatSpec = formatSpec;
        StringBuilder builder = new StringBuilder("%");
        flags.appendFlags(builder);
        builder.append(flags.isUpperCase() ? 'T' : 't').append(formatSpec.conversion);
    }

    @Override
    public final void appendFormatted(MessageFormatter formatter, Object arg) {
        char conversion = this.formatSpec.conversion;
        FormatFlags flags = (FormatFlags) this.options;
        StringBuilder out = (StringBuilder) formatter.buffer;
        // Any other argument type is handed to appendInvalid together with the conversion
        // character, and nothing is formatted.
        if (!(arg instanceof Date) && !(arg instanceof Calendar) && !(arg instanceof Long)) {
            int length = String.valueOf(conversion).length();
            MessageFormatter.appendInvalid(out, arg, new StringBuilder(length + 2).append("").append(conversion).toString());
            return;
        }
        StringBuilder builder = new StringBuilder("%");
        flags.appendFlags(builder);
        String pattern = builder.append(flags.isUpperCase() ? 'T' : 't').append(conversion).toString();
        out.append(String.format(Formatting.locale, pattern, arg));
    }
}
