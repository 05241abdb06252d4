package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The Listen Together sheet's actions, moved from left-out files whose places there keep a note: SwitchTask's
 * kinds 12 (create a room and broadcast), 13 (join the room a typed code names) and 14 (copy the room code to
 * the clipboard), with its arguments in its field order, and SettingsAction's kind 2 ("Try Another Code":
 * the room lookup ends and the typed code is cleared).
 */
public final class RoomAction implements ClickAction {

    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public final byte opcode;

    public RoomAction(Object arg1, Object arg2, Object arg3, byte opcode) {
        this.opcode = opcode;
        firstArg = arg1;
        secondArg = arg2;
        thirdArg = arg3;
    }

    @Override
    public final Object invoke() {
        // Any throwable, checked or not, is rethrown unchanged rather than wrapped.
        try {
            Object scope = firstArg;
            Object context = secondArg;
            Object holder = thirdArg;
            UnitValue result = UnitValue.INSTANCE;

            switch (opcode) {
                case 2: {
                    ((AppContainer) scope).connections.release(null);
                    ((SettableValue) context).setValue("");
                    return result;
                }

                case 12: {
                    AppContainer app2 = (AppContainer) scope;
                    Track track = (Track) context;
                    ChartController controller2 = (ChartController) holder;

                    ConnectionHolder observer = app2.connections;
                    observer.prepare();

                    CoroutineScope coroutineScope = observer.scope;
                    // A null track falls back to the player's current track. The broadcast job
                    // below still receives the original argument, which may be null.
                    observer.currentTrack = track == null
                            ? ((CurrentTrackHolder) ((PlayerController) observer.player).state.getValue()).getCurrent()
                            : track;

                    // nextInt(900000) yields 0..899999, so adding 100000 always gives a six-digit
                    // code from 100000 to 999999. This matches the six-digit check in case 13.
                    String displayCode = String.valueOf(((SecureRandom) observer.random).nextInt(900000) + 100000);

                    String roomToken = UUID.randomUUID().toString();
                    // The UUID string minus its dashes is 32 hex characters, and only the first 16
                    // are kept as the room code.
                    observer.roomCode = roomToken.replace("-", "").substring(0, 16);

                    // getInstance can throw a checked exception. The catch at the end rethrows it
                    // unchanged through sneakyThrow.
                    KeyPairGenerator keyGenerator = KeyPairGenerator.getInstance("EC");
                    keyGenerator.initialize(new ECGenParameterSpec("secp256r1"), new SecureRandom());
                    KeyPair pair = keyGenerator.generateKeyPair();

                    // getEncoded gives the standard encoded form of the EC public key, and the
                    // standard Base64 encoder turns it into text for the key bundle.
                    String publicKeyStr = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
                    observer.keyBundle = new KeyBundle(Objects.requireNonNull(pair.getPrivate()), Objects.requireNonNull(publicKeyStr));

                    ((MutableStateFlow) observer.stateFlow)
                            .setValue(new HostInfo(displayCode, true, true, "Room " + displayCode + " active! Broadcasting live playback.",
                            32));

                    // The socket is started before any job is launched.
                    HostSocket socket = new HostSocket(displayCode, true, new ActionLambda((byte) 23), new ComputeTask(observer, (byte) 20), new HostCallback(observer, (byte) 0));
                    observer.socket = socket;
                    socket.start();

                    // Each job is cancelled before its replacement is launched, so creating the
                    // room again leaves at most one broadcast, state and update job running.
                    Job cachedBroadcastJob = (Job) observer.broadcastJob;
                    if (cachedBroadcastJob != null) {
                        cachedBroadcastJob.cancel(null);
                    }
                    kotlin.coroutines.CoroutineContext immediate = MainContext.INSTANCE.immediate;
                    kotlin.coroutines.CoroutineContext immediate2 = MainContext.INSTANCE.immediate;
                    observer.broadcastJob = CollectionUtils.launch(coroutineScope, immediate, new SyncSuspendLambda2(observer, track, null, (byte) 29), 2);

                    Job stateJob = (Job) observer.stateJob;
                    if (stateJob != null) {
                        stateJob.cancel(null);
                    }
                    observer.stateJob = CollectionUtils.launch(coroutineScope, immediate2, new RoomStateWatch(observer, null, (byte) 13), 2);

                    Job updateJob = (Job) observer.updateJob;
                    if (updateJob != null) {
                        updateJob.cancel(null);
                    }
                    observer.updateJob = CollectionUtils.launch(coroutineScope, immediate2, new RoomSyncLambda(observer, null, (byte) 1), 2);

                    controller2.getLogger().showMessage("Party room created! Broadcasting live.");

                    return result;
                }

                case 13: {
                    AppContainer app = (AppContainer) scope;
                    ChartController controller = (ChartController) context;
                    String code3 = ((String) ((SettableValue) holder).getValue()).trim();
                    // The trimmed input must be exactly six characters before any digit filtering.
                    // Only a result of six digits connects. For example, "12a456" filters to
                    // "12456" and starts no search, but the log line below is still written with
                    // the raw input.
                    if (code3.length() == 6) {
                        ConnectionHolder discovery2 = app.connections;
                        CoroutineScope coroutineScope2 = discovery2.scope;

                        StringBuilder filteredCode = new StringBuilder();
                        int length = code3.length();
                        for (int i = 0; i < length; i++) {
                            char charItem = code3.charAt(i);
                            if (Character.isDigit(charItem)) {
                                ((Appendable) filteredCode).append(charItem);
                            }
                        }

                        String normalized = filteredCode.length() > 6 ? filteredCode.substring(0, 6) : filteredCode.toString();
                        if (normalized.length() == 6) {
                            discovery2.prepare();

                            ((MutableStateFlow) discovery2.stateFlow)
                                    .setValue(new HostInfo(normalized, false, false,
                                    "Searching for host in room " + normalized + "\u2026", 32));

                            HostSocket client = new HostSocket(normalized, false, new HostCallback(discovery2, (byte) 1), new SwitchFactory((byte) 0),
                                    new HostCallback(discovery2, (byte) 2));
                            discovery2.socket = client;
                            client.start();

                            // Only the update and search jobs are replaced here. The broadcast and
                            // state jobs from case 12 are left as they are.
                            Job cachedBroadcastJob2 = (Job) discovery2.updateJob;
                            if (cachedBroadcastJob2 != null) {
                                cachedBroadcastJob2.cancel(null);
                            }
                            discovery2.updateJob = CollectionUtils.launch(coroutineScope2, MainContext.INSTANCE.immediate, new RoomSyncLambda(discovery2, null, (byte) 0), 2);

                            Job cachedBroadcastJob3 = (Job) discovery2.searchJob;
                            if (cachedBroadcastJob3 != null) {
                                cachedBroadcastJob3.cancel(null);
                            }
                            discovery2.searchJob = CollectionUtils.launch(coroutineScope2, MainContext.INSTANCE.immediate, new RoomSearchTask(discovery2, normalized, null), 2);
                        }

                        controller.getLogger().showMessage("Connecting to room " + code3 + "\u2026");
                    }

                    return result;
                }

                default: {
                    ClipboardWriter clipboard = (ClipboardWriter) scope;
                    String text = (String) context;
                    CharSequence sequence = text;
                    ChartController controller = (ChartController) holder;
                    StyledText styled = new StyledText(text);
                    ClipboardManager manager = ((AndroidClipboard) clipboard).getManager();
                    List ranges = Collections.emptyList();
                    ArrayList spanStyles = styled.spanStyles;
                    // A spannable with annotations is built only when the text carries span
                    // styles. Otherwise the clip holds the plain string.
                    if (!(spanStyles == null ? ranges : spanStyles).isEmpty()) {
                        SpannableString string = new SpannableString(sequence);
                        ParcelEncoder encoder = new ParcelEncoder((byte) 11, false);
                        encoder.parcel = Parcel.obtain();
                        if (spanStyles != null) {
                            ranges = spanStyles;
                        }
                        int size = ranges.size();
                        for (int index = 0; index < size; index++) {
                            StyledText.Range range = (StyledText.Range) ranges.get(index);
                            StyledText.Span style = range.item;
                            int start = range.start;
                            int end = range.end;
                            ((Parcel) encoder.parcel).recycle();
                            encoder.parcel = Parcel.obtain();
                            SpanStyle foreground = style.foreground;
                            long background = style.background;
                            long letterSpacing = style.letterSpacing;
                            long fontSize = style.fontSize;
                            long color = foreground.colorValue();
                            long unspecifiedColor = ColorValue.unspecified;
                            if (!ULongValue.areEqual(color, unspecifiedColor)) {
                                // Every attribute is written only when it is specified, each
                                // preceded by its own tag byte from 1 to 12. A reader must
                                // therefore consume the tags in order and must not expect a fixed
                                // layout.
                                encoder.writeByte((byte) 1);
                                ((Parcel) encoder.parcel).writeLong(style.foreground.colorValue());
                            }
                            long unspecifiedUnit = TextUnits.UNSPECIFIED;
                            if (!TextUnits.equal(fontSize, unspecifiedUnit)) {
                                encoder.writeByte((byte) 2);
                                encoder.writeTextUnit(fontSize);
                            }
                            FontWeight fontWeight = style.fontWeight;
                            if (fontWeight != null) {
                                encoder.writeByte((byte) 3);
                                int weight = fontWeight.weight;
                                ((Parcel) encoder.parcel).writeInt(weight);
                            }
                            FontSlant fontStyle = style.fontStyle;
                            if (fontStyle != null) {
                                int styleValue = fontStyle.value;
                                encoder.writeByte((byte) 4);
                                // Only a style value of 1 encodes as 1. Zero and every other value
                                // encode as 0.
                                encoder.writeByte(styleValue == 0 || styleValue != 1 ? (byte) 0 : (byte) 1);
                            }
                            Integer synthesis = style.fontSynthesis;
                            if (synthesis != null) {
                                int synthesisValue = synthesis;
                                encoder.writeByte((byte) 5);
                                int code;
                                // The synthesis value maps 65535 to 1, 1 to 2 and 2 to 3. Zero and
                                // any other value encode as 0.
                                if (synthesisValue != 0) {
                                    if (synthesisValue == 65535) {
                                        code = 1;
                                    } else if (synthesisValue == 1) {
                                        code = 2;
                                    } else if (synthesisValue == 2) {
                                        code = 3;
                                    } else {
                                        code = 0;
                                    }
                                } else {
                                    code = 0;
                                }
                                encoder.writeByte((byte) code);
                            }
                            String featureSettings = style.fontFeatureSettings;
                            if (featureSettings != null) {
                                encoder.writeByte((byte) 6);
                                ((Parcel) encoder.parcel).writeString(featureSettings);
                            }
                            if (!TextUnits.equal(letterSpacing, unspecifiedUnit)) {
                                encoder.writeByte((byte) 7);
                                encoder.writeTextUnit(letterSpacing);
                            }
                            Float baselineShift = style.baselineShift;
                            if (baselineShift != null) {
                                float multiplier = baselineShift;
                                encoder.writeByte((byte) 8);
                                encoder.writeFloat(multiplier);
                            }
                            float[] transform = style.textGeometricTransform;
                            if (transform != null) {
                                encoder.writeByte((byte) 9);
                                encoder.writeFloat(transform[0]);
                                encoder.writeFloat(transform[1]);
                            }
                            if (!ULongValue.areEqual(background, unspecifiedColor)) {
                                encoder.writeByte((byte) 10);
                                ((Parcel) encoder.parcel).writeLong(background);
                            }
                            Integer decoration = style.textDecoration;
                            if (decoration != null) {
                                encoder.writeByte((byte) 11);
                                int mask = decoration;
                                ((Parcel) encoder.parcel).writeInt(mask);
                            }
                            ShadowSpec shadow = style.shadow;
                            if (shadow != null) {
                                encoder.writeByte((byte) 12);
                                ((Parcel) encoder.parcel).writeLong(shadow.color);
                                long offset = shadow.offset;
                                // offset packs x in the high and y in the low 32 bits
                                encoder.writeFloat(Float.intBitsToFloat((int) (offset >> 32)));
                                encoder.writeFloat(Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                                encoder.writeFloat(shadow.blurRadius);
                            }
                            // Flags 33 make the span exclusive at both ends. Base64 flag 0 is the
                            // platform's default encoding.
                            string.setSpan(new Annotation("androidx.compose.text.SpanStyle",
                                    android.util.Base64.encodeToString(((Parcel) encoder.parcel).marshall(), 0)), start, end, 33);
                        }
                        sequence = string;
                    }
                    manager.setPrimaryClip(ClipData.newPlainText("plain text", sequence));
                    controller.getLogger().showMessage("Room code copied to clipboard!");

                    return result;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from invoke() without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
