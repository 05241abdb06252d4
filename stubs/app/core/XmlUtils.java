package app.core;

import org.xmlpull.v1.XmlPullParser;

// Stand-in for androidx.core's TypedArrayUtils.hasAttribute: whether the XML element being parsed sets the
// android: attribute of that name.
public final class XmlUtils {
    private XmlUtils() {
    }

    public static boolean hasAttribute(XmlPullParser parser, String name) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }
}
