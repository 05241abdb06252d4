/*
 * Packs many small one-argument functions into one class, with the opcode fixed at construction
 * choosing which one runs. The cases range from wrapping a list in a ListProjection, through
 * constant results and casts, to parsing track metadata from JSON, picking a form factor and
 * changing a string's first character. Any opcode without its own case, negative ones included,
 * falls to the ProbeMarker test at the end.
 */
package app.core;

import android.content.Context;
import android.net.LinkAddress;

import java.util.List;

import kotlin.Unit;
import kotlinx.serialization.json.JsonElement;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction1 implements Function1, ComposeFunction {
    /**
     * Fixed for the object's life, so one instance always runs the same case.
     */
    public final byte opcode;

    public SwitchFunction1(byte opcode) {
        this.opcode = opcode;
    }

    public final Object invoke(Object arg) {
        byte opcode = this.opcode;
        ComposeViewNode viewNode = null;
        Long nullLong = null;
        Unit unit = Unit.INSTANCE;
        switch (opcode) {
            case 0:
                // The ListProjection byte is not the opcode; for example, opcode 1 gives 5 and
                // opcode 6 gives 1, so each case must keep its own value.
                return new ListProjection((List) arg, (byte) 0);
            case 1:
                return new ListProjection((List) arg, (byte) 5);
            case 2:
                return new ListProjection((List) arg, (byte) 8);
            case 3:
                return new ListProjection((List) arg, (byte) 6);
            case 4:
                return new ListProjection((List) arg, (byte) 9);
            case 5:
                return new ListProjection((List) arg, (byte) 4);
            case 6:
                return new ListProjection((List) arg, (byte) 1);
            case 7:
                return new ListProjection((List) arg, (byte) 3);
            case 8:
                return new ListProjection((List) arg, (byte) 7);
            case 9:
                return new ListProjection((List) arg, (byte) 2);
            // Cases 10 to 13 ignore the argument.
            case 10:
                return unit;
            case 11:
                return Boolean.FALSE;
            case 12:
                return Boolean.TRUE;
            case 13:
                return null;
            case 14:
                ComposeUtils.check((Session) arg);
                return unit;
            case 15:
                ((Session) arg).dispose();
                return unit;
            case 16:
                TextLayoutResult paint = (TextLayoutResult) arg;
                return unit;
            case 17:
                TextLayoutResult paintArg = (TextLayoutResult) arg;
                return unit;
            case 18:
                JsonElement metadata = (JsonElement) arg;
                String trackName = JsonHelper.asString(JsonHelper.get(metadata, "track_name"));
                // A missing track or artist name becomes "", but a missing album name stays null.
                if (trackName == null) {
                    trackName = "";
                }
                String artistName = JsonHelper.asString(JsonHelper.get(metadata, "artist_name"));
                if (artistName == null) {
                    artistName = "";
                }
                String albumName = JsonHelper.asString(JsonHelper.get(metadata, "album_name"));
                Number durationMs = JsonHelper.asNumber(JsonHelper.get(metadata, "duration"));
                // The duration is scaled by 1000 and truncated toward zero, so 3.5 becomes 3500
                // and 2.0004 becomes 2000; a missing value gives null.
                Long durationLong = durationMs != null ? Long.valueOf((long) (durationMs.doubleValue() * 1000.0)) : nullLong;
                return new TrackInfo(durationLong, trackName, artistName, albumName);
            case 19:
                ((ForwardingDrawScope) arg).drawContentNodes();
                return unit;
            case 20:
                Placeable placeable = (Placeable) arg;
                return unit;
            case 21:
                Placeable placeableArg = (Placeable) arg;
                return unit;
            case 22:
                ComposeSlot slot = (ComposeSlot) arg;
                Context context = (Context) BaseState.resolve(slot, ContextKeys.CONTEXT);
                // Devices without Android's leanback (TV) feature count as a phone, and those with
                // it as a TV.
                if (!context.getPackageManager().hasSystemFeature("android.software.leanback")) {
                    FormFactor.INSTANCE.getClass();
                    return Handheld.PHONE;
                }
                return Television.TV;
            case 23:
                return ((Artist) arg).name;
            case 24:
                String s = (String) arg;
                // Guards charAt(0) against the empty string, which is returned unchanged.
                // Otherwise only a lowercase first character goes through CharUtils.toUpper, and
                // the rest of the string is kept.
                if (s.length() > 0) {
                    char first = s.charAt(0);
                    return new StringBuilder().append(Character.isLowerCase(first) ? CharUtils.toUpper(first) : String.valueOf(first)).append(s.substring(1)).toString();
                }
                return s;
            case 25:
                return ((LinkAddress) arg).getAddress();
            case 26:
                RenderFlags flags = (RenderFlags) arg;
                flags.needsLayout = true;
                flags.needsDraw = true;
                return unit;
            case 27:
                ((Long) arg).longValue();
                return unit;
            case 28:
                Object composable = arg;
                // Anything that isn't a ComposeViewNode, null included, is ignored; a deactivated
                // one is only logged, not rejected.
                if (composable instanceof ComposeViewNode) {
                    viewNode = (ComposeViewNode) composable;
                }
                if (viewNode != null && viewNode.deactivated) {
                    Logger.warn("Apply is called on deactivated node " + composable);
                }
                return unit;
            default:
                // True unless the argument is a ProbeMarker; a null argument also gives true.
                return !(((ProbeTarget) arg) instanceof ProbeMarker);
        }
    }
}
