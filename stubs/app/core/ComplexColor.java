package app.core;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

// Stand-in for androidx.core's ComplexColorCompat (ResourceHeap names it JsonBuffer, a text buffer's name here): a
// plain colour, or a colour state list read from a colour resource (its default colour the plain one); kind is the
// kind tag (2 for both forms ResourceHeap makes).
public final class ComplexColor {
    public final ColorStateList colorStateList;
    public final int color;
    public final byte kind;

    public ComplexColor(ColorStateList colorStateList, int color, byte kind) {
        this.colorStateList = colorStateList;
        this.color = color;
        this.kind = kind;
    }

    /** The colour state list of the resource (a <selector> file, read by ColorStateListParser); throws when it is none. */
    public static ComplexColor inflate(Resources resources, int id, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        ColorStateList list = ColorStateListParser.parse(resources, resources.getXml(id), theme);
        return new ComplexColor(list, list.getDefaultColor(), (byte) 2);
    }
}
