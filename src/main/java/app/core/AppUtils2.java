package app.core;

import android.content.Context;
import android.graphics.text.LineBreakConfig;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.media3.datasource.DataSpec;

import app.aethermusic.R;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.ProtoParametersSerialization;
import com.google.crypto.tink.aead.AesCtrHmacAeadKey;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.proto.AesCtrHmacAeadKeyFormat;
import com.google.crypto.tink.proto.AesCtrKey;
import com.google.crypto.tink.proto.AesCtrKeyFormat;
import com.google.crypto.tink.proto.AesCtrParams;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.proto.HmacKeyFormat;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.util.SecretBytes;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ConflatedBufferedChannel;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.internal.CharMappings;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * All helpers here are static and need no instance. The instance methods at the end are
 * implemented by subclasses, and getSingleGroup builds on getGroups.
 */
public abstract class AppUtils2 {
    /**
     * Assigned lazily under getBackgroundExecutor's lock. Read it through that method, because a
     * direct read before the first call sees null.
     */
    public static ExecutorService backgroundExecutor;
    public static final Alignments.Bias negativeOneDp = new Alignments.Bias(-1.0F, -1.0F);
    public static final Alignments.Bias positiveOneDp = new Alignments.Bias(1.0F, -1.0F);
    public static final kotlinx.coroutines.internal.Symbol resumeToken = new kotlinx.coroutines.internal.Symbol("RESUME_TOKEN");
    public static final ComposableLambdaImpl accentScheme;
    public static final ComposableLambdaImpl surfaceScheme;
    public static final ComposableLambdaImpl onSurfaceScheme;
    public static final st8 defaultWaveState;
    public static final l26 testTagsAsResourceId;
    public static final l26 accessibilityClassName;
    public static final l26 credentialRequestKey;
    public static final int[] EMPTY_INT_ARRAY;
    public static final ParametersSerializer parametersSerializer;
    public static final ParametersParser parametersParser;
    public static final KeySerializer keySerializer;
    public static final KeyParser keyParser;

    static {
        cs0 accentBlock = new cs0((byte) 16);
        accentScheme = new ComposableLambdaImpl(-34819474, false, accentBlock);
        cs0 surfaceBlock = new cs0((byte) 17);
        surfaceScheme = new ComposableLambdaImpl(-1451703209, false, surfaceBlock);
        cs0 onSurfaceBlock = new cs0((byte) 18);
        onSurfaceScheme = new ComposableLambdaImpl(2119606898, false, onSurfaceBlock);
        defaultWaveState = new st8((byte) 25);
        testTagsAsResourceId = new l26("TestTagsAsResourceId", false, new nw5((byte) 25));
        nw5 classNameMerge = new nw5((byte) 17);
        accessibilityClassName = new l26("AccessibilityClassName", true, classNameMerge);
        credentialRequestKey = new l26("CredentialRequest", false, new nw5((byte) 26));
        // Shared zero-length array. It has no elements to change, so it can be handed out without
        // copying.
        EMPTY_INT_ARRAY = new int[0];
        Class<AesCtrHmacAeadParameters> parametersClass = AesCtrHmacAeadParameters.class;
        ParametersSerializer.ParametersSerializationFunction<AesCtrHmacAeadParameters> parametersSerializerFunction = AppUtils2::serializeParameters;
        parametersSerializer = ParametersSerializer.create(parametersSerializerFunction, parametersClass);
        ParametersParser.ParametersParsingFunction parametersParserFunction = AppUtils2::parseParameters;
        // This type URL also appears in serializeKey, parseKey, serializeParameters and
        // parseParameters. All copies must stay identical for keys and parameters to round-trip.
        parametersParser = ParametersParser.create(parametersParserFunction, "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");
        Class<AesCtrHmacAeadKey> keyClass = AesCtrHmacAeadKey.class;
        KeySerializer.KeySerializationFunction<AesCtrHmacAeadKey> keySerializerFunction = (key, access) -> serializeKey(key);
        keySerializer = KeySerializer.create(keySerializerFunction, keyClass);
        KeyParser.KeyParsingFunction keyParserFunction = (serialization, access) -> parseKey(serialization);
        keyParser = KeyParser.create(keyParserFunction, "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");
    }

    /**
     * True only on API 34, for a NoSuchMethodError whose message names a constructor of
     * android.media.ResourceBusyException. Anything else, including a null message, gives false.
     */
    public static boolean isResourceBusyLinkageError(Throwable e) {
        return Build.VERSION.SDK_INT == 34 && e instanceof NoSuchMethodError && e.getMessage() != null
                && e.getMessage().contains("Landroid/media/ResourceBusyException;.<init>(");
    }

    /**
     * Accepts ASCII letters, digits and underscore only. Letters beyond ASCII and negative values
     * are not word characters.
     */
    public static boolean isWordChar(int c) {
        return 65 <= c && c <= 90 || 97 <= c && c <= 122 || 48 <= c && c <= 57 || c == 95;
    }

    /**
     * Same as isWordChar but without the underscore.
     */
    public static boolean isAlphanumericChar(int c) {
        return 48 <= c && c <= 57 || 65 <= c && c <= 90 || 97 <= c && c <= 122;
    }

    // The safe-parcel writer (moved into ParcelWriter) under the names the safe parcelables call it by.
    public static int beginWriteHeader(Parcel parcel, int id) {
        return ParcelWriter.beginObjectHeader(parcel, id);
    }

    public static int beginHeader(Parcel parcel, int id) {
        return ParcelWriter.beginObjectHeader(parcel, id);
    }

    public static int beginObjectHeader(Parcel parcel, int id) {
        return ParcelWriter.beginObjectHeader(parcel, id);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void finishWriteHeader(Parcel parcel, int start) {
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void finishHeader(Parcel parcel, int start) {
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeHeaderWithValue(Parcel parcel, int id, int size) {
        ParcelWriter.writeHeader(parcel, id, size);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        ParcelWriter.writeHeader(parcel, id, size);
    }

    public static void writeOptionalString(Parcel parcel, int id, String value) {
        ParcelWriter.writeOptionalString(parcel, id, value);
    }

    public static void writeOptionalParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        ParcelWriter.writeOptionalParcelable(parcel, id, parcelable, flags);
    }

    public static void writeOptionalByteArray(Parcel parcel, int id, byte[] bytes) {
        ParcelWriter.writeOptionalByteArray(parcel, id, bytes);
    }

    public static void writeOptionalIntegerList(Parcel parcel, int id, List values) {
        ParcelWriter.writeOptionalIntegerList(parcel, id, values);
    }

    public static void writeOptionalStringList(Parcel parcel, int id, List values) {
        ParcelWriter.writeOptionalStringList(parcel, id, values);
    }

    public static final Modifier2 applyPointerModifier(Modifier2 modifier, te2 handler) {
        return modifier.c(new e93(handler));
    }

    // On Android the provider classes are instantiated directly instead of going through ServiceLoader.
    public static List loadSortedServices(Class serviceClass, Iterator iterator, aq6 providers, ar2 comparatorSource) {
        // Gathers provider instances, checks each against the type chosen by comparatorSource.a_3,
        // and returns them as an unmodifiable list sorted in descending lv1 order. A ListIterator
        // argument is used unchanged, with no provider lookup at all.
        resolve: {
            if (!(iterator instanceof ListIterator)) {
                ClassLoader classLoader = serviceClass.getClassLoader();
                try {
                    // Loads the class without initializing it, purely as a probe. If
                    // android.app.Application is not visible to the service's class loader, the
                    // catch path keeps the given iterator, or falls back to ServiceLoader when
                    // that iterator is empty.
                    Class.forName("android.app.Application", false, classLoader);
                } catch (Exception e) {
                    if (!iterator.hasNext()) {
                        // ServiceLoader is consulted only when the caller supplied no elements. A
                        // non-empty iterator is used as given.
                        iterator = ServiceLoader.load(serviceClass).iterator();
                    }
                    break resolve;
                }
                // On Android the classes from providers replace the given iterator entirely, even
                // when it already had elements.
                Iterable providerClasses = (Iterable) providers.get();
                ArrayList instances = new ArrayList<>();
                for (Class providerClass : (Iterable<Class>) providerClasses) {
                    Object instance = null;
                    try {
                        // Passing null as the varargs array asks for the public no-argument
                        // constructor and calls it with no arguments. A class without one fails
                        // here with NoSuchMethodException, which becomes a
                        // ServiceConfigurationError.
                        instance = providerClass.asSubclass(serviceClass).getConstructor(null).newInstance(null);
                    } catch (ClassCastException e) {
                        // Providers that are not of the requested type are skipped.
                    } catch (Throwable e) {
                        // Any other failure, including a constructor that throws, aborts the whole
                        // load instead of skipping that provider.
                        throw new ServiceConfigurationError(String.format("Provider %s could not be instantiated %s",
                                providerClass.getName(), e), e);
                    }
                    // instance is null here only after asSubclass rejected the class, because
                    // newInstance does not return null.
                    if (instance == null) {
                        continue;
                    }
                    instances.add(instance);
                }
                iterator = instances.iterator();
            }
        }
        ArrayList services = new ArrayList<>();
        while (iterator.hasNext()) {
            Object service = iterator.next();
            // The cast followed by getClass turns a service of the wrong type into a
            // ClassCastException, and a null service into a NullPointerException, before it is
            // added. Mode 3 expects sm3 and every other mode expects gk4.
            switch (comparatorSource.a_3) {
                case 3:
                    {
                        ((sm3) service).getClass();
                        break;
                    }
                default:
                    {
                        ((gk4) service).getClass();
                        break;
                    }
            }
            services.add(service);
        }
        // Sorted in descending order of lv1 built from the same comparatorSource. Collections.sort
        // is stable, so services the comparator treats as equal keep their iteration order.
        Collections.sort(services, Collections.reverseOrder(new lv1(comparatorSource, (byte) 9)));
        // The returned list cannot be modified, so callers that need changes must copy it.
        return Collections.unmodifiableList(services);
    }

    public static void setOptionalInteger(MediaFormat format, String key, int value) {
        // -1 means no value, so the key is left unset rather than written as -1.
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    /**
     * On the first call for a node, the rq4 observer is created and stored in node.D, and later
     * calls reuse it. That first call requires node to be a qq4, or the cast throws.
     */
    public static final void observeReads(fc4 node, be2 block) {
        rq4 observer = node.D;
        if (observer == null) {
            observer = new rq4((qq4) node);
            node.D = observer;
        }
        gx4 snapshotObserver = ((cd) u42.e0(node)).getSnapshotObserver();
        ht3 onChanged = rq4.b;
        snapshotObserver.a.c(observer, onChanged, block);
    }

    /** observeReads under the name the node files call it by, for a block of the tree's function type. */
    public static final void observeSnapshotReads(fc4 node, ClickAction block) {
        observeReads(node, (be2) block::invoke);
    }

    /** observeReads for a block of the tree's function type (DrawModifierNode's). */
    public static final void observeReads(fc4 node, ClickAction block) {
        observeReads(node, (be2) block::invoke);
    }

    /** throwMissingFieldException under the name the serializable DTOs call it by. */
    public static final void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /** Compose's composableLambda(key, block, composer), under the name TextComponents calls it by. */
    public static ComposableLambdaImpl composableLambda(int key, Object block, Object composer) {
        return MathUtils.composableLambda(key, block, composer);
    }

    public static final Modifier2 applyPointerInputModifier(Modifier2 modifier, de2 handler) {
        return modifier.c(new qs4(handler));
    }

    // Searches the focus ancestors and, when none shares the beyond-bounds layout, extends the lazy layout step by step.
    public static final Object visitBeyondBoundsFocus(d92 focusNode, int direction, de2 block) {
        // Looks upward for the nearest d92 whose node bits include 0x400. When there is none, or
        // its w1() differs from this node's, this node grows its own w1() layout one item at a
        // time in the given direction. It calls block after each step until block returns
        // non-null, s1 returns false for the current interval, or the try limit is hit. Returns
        // null when an ancestor has the same w1(), when w1() is null, or for an unsupported
        // direction.
        if (!focusNode.a_3.K) {
            // ix2.b receives the error for an unattached node. The walk below reads a_3.e as if
            // the node were attached.
            ix2.b("visitAncestors called on an unattached node");
        }
        fc4 node = focusNode.a_3.e;
        r93 layoutNode = u42.d0(focusNode);
        int tries;
        int linesPerStep;
        Object result;
        fc4 found;
        search: while (true) {
            // These three are reset on every pass of the outer loop. Only the values left after
            // the last pass are used further down.
            tries = 0;
            linesPerStep = 1;
            result = null;
            if (layoutNode == null) {
                found = null;
                break;
            }
            // A layout node whose c0.g has no 0x400 in d is skipped without walking its chain.
            if ((((fc4) layoutNode.c0.g).d & 0x400) != 0) {
                for (; node != null; node = node.e) {
                    if ((node.c & 0x400) != 0) {
                        found = node;
                        zi4 stack = null;
                        while (found != null) {
                            if (found instanceof d92) {
                                break search;
                            }
                            // An xd1 carrying 0x400 is opened rather than matched. A single
                            // matching child takes its place directly, while two or more go on the
                            // stack so that each one is visited.
                            if ((found.c & 0x400) != 0 && found instanceof xd1) {
                                fc4 child = ((xd1) found).M;
                                int count = 0;
                                for (; child != null; child = child.f) {
                                    if ((child.c & 0x400) != 0) {
                                        if (++count == 1) {
                                            found = child;
                                        } else {
                                            // The stack starts with room for 16 and is created
                                            // only when a second matching child appears. The first
                                            // child, held in found, is pushed at that point too,
                                            // so no sibling is dropped.
                                            if (stack == null) {
                                                stack = new zi4(new fc4[16]);
                                            }
                                            if (found != null) {
                                                stack.b(found);
                                                found = null;
                                            }
                                            stack.b(child);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            found = u42.X(stack);
                        }
                    }
                }
            }
            // Nothing matched in this layout node, so the search climbs to v() and continues from
            // the f node of that node's chain. When there is no parent, the next pass ends with
            // found null.
            layoutNode = layoutNode.v();
            if (layoutNode != null) {
                jm4 nodes = layoutNode.c0;
                if (nodes != null) {
                    node = (mr6) nodes.f;
                    continue;
                }
            }
            node = null;
        }
        d92 ancestor = (d92) found;
        // When the nearest such ancestor has the same w1(), this call returns null without
        // touching the layout.
        if (ancestor == null || !g13.A(ancestor.w1(), focusNode.w1())) {
            ta3 beyondBounds = focusNode.w1();
            if (beyondBounds != null) {
                // Maps the incoming direction: 1 becomes 2, 2 becomes 1, and 3 through 6 pass
                // through unchanged. Any other value goes to xu1.i and the call returns null.
                int layoutDirection = 5;
                if (direction != 5) {
                    layoutDirection = 6;
                    if (direction != 6) {
                        layoutDirection = 3;
                        if (direction != 3) {
                            layoutDirection = 4;
                            if (direction != 4) {
                                if (direction == 1) {
                                    layoutDirection = 2;
                                } else {
                                    if (direction != 2) {
                                        xu1.i("Unsupported direction for beyond bounds layout");
                                        return null;
                                    }
                                    layoutDirection = 1;
                                }
                            }
                        }
                    }
                }
                // Growing needs at least one item, at least one entry in l and K set on the w1()
                // node. Otherwise block runs once with ta3.O, and its result is returned directly.
                if (beyondBounds.L.a.h().o > 0 && !beyondBounds.L.a.h().l.isEmpty() && beyondBounds.K) {
                    boolean forward = beyondBounds.t1(layoutDirection);
                    yb3 layoutState = beyondBounds.L;
                    int startIndex;
                    if (forward) {
                        // Forward growth starts at the index of the last entry in l, capped at
                        // item count minus one. Backward growth starts at h() of the MutableIntState, floored
                        // at 0. Example: 50 items with the last visible at index 12 start the
                        // interval at 12..12.
                        startIndex = Math.min(layoutState.a.h().o - 1,
                                ((ic3) vn0.M0(layoutState.a.h().l)).a_3);
                    } else {
                        startIndex = Math.max(0, ((MutableIntState) layoutState.a.e.b).h());
                    }
                    al5 currentInterval = new al5();
                    tr5 intervals = beyondBounds.M;
                    intervals.getClass();
                    // The starting interval is added to M.b before the loop, so every later k()
                    // call already sees an interval.
                    pa3 interval = new pa3(startIndex, startIndex);
                    ((zi4) intervals.b).b(interval);
                    currentInterval.a = interval;
                    tc3 listState = beyondBounds.L.a;
                    if (listState.h().l.isEmpty()) {
                        linesPerStep = 0;
                    } else {
                        // linesPerStep is viewportSize divided by averageLineSize, with a minimum
                        // of 1. Example: 1000 and 120 give 8. An average of 0, or a quotient of 0,
                        // leaves the default of 1.
                        int viewportSize = li0.C(listState.h());
                        int averageLineSize = xh0.R(listState.h());
                        if (averageLineSize != 0) {
                            int lines = viewportSize / averageLineSize;
                            if (lines >= 1) {
                                linesPerStep = lines;
                            }
                        }
                    }
                    // At most twice the lines per step are tried, and never more than the item
                    // count. Example: 8 lines per step allow 16 tries, cut to 10 for a list of 10
                    // items.
                    int maxTries = linesPerStep * 2;
                    int itemCount = beyondBounds.L.a.h().o;
                    if (maxTries > itemCount) {
                        maxTries = itemCount;
                    }
                    // block is first called after the first extension, never on the starting
                    // interval. If the condition fails at once, block is not called and null is
                    // returned after the cleanup below.
                    for (; result == null && beyondBounds.s1((pa3) currentInterval.a, layoutDirection) && tries < maxTries;
                            result = block.invoke(new sa3(beyondBounds, currentInterval, layoutDirection))) {
                        pa3 previous = (pa3) currentInterval.a;
                        int start = previous.a_3;
                        int end = previous.b;
                        // Each try grows the interval by one item, at the end when t1 reports
                        // forward and at the start otherwise. For example, 12..12 becomes 12..13
                        // forward or 11..12 backward.
                        if (beyondBounds.t1(layoutDirection)) {
                            end++;
                        } else {
                            start--;
                        }
                        // The grown interval is added before the old one is removed, so M.b holds
                        // one of them at every point in between.
                        tr5 addTo = beyondBounds.M;
                        addTo.getClass();
                        pa3 next = new pa3(start, end);
                        ((zi4) addTo.b).b(next);
                        tr5 removeFrom = beyondBounds.M;
                        pa3 old = (pa3) currentInterval.a;
                        ((zi4) removeFrom.b).l(old);
                        currentInterval.a = next;
                        tries++;
                        u42.d0(beyondBounds).k();
                    }
                    // The last interval is removed after the loop whatever block returned, and k()
                    // is called once more, so no interval from this call stays in M.b.
                    tr5 finalIntervals = beyondBounds.M;
                    pa3 last = (pa3) currentInterval.a;
                    ((zi4) finalIntervals.b).l(last);
                    u42.d0(beyondBounds).k();
                    return result;
                }
                return block.invoke(ta3.O);
            }
        }
        return null;
    }

    public static final void setTextAlphaClamped(TextPaint paint, float alpha) {
        // NaN leaves the paint's alpha untouched. Other values are clamped to 0..1 and scaled to
        // 0..255 with rounding, so 0.5 gives 128 and 1.5 gives 255.
        if (!Float.isNaN(alpha)) {
            if (alpha < 0.0F) {
                alpha = 0.0F;
            }
            paint.setAlpha(Math.round((alpha > 1.0F ? 1.0F : alpha) * 255.0F));
        }
    }

    public static void setCodecSpecificData(MediaFormat format, List initializationData) {
        // Entry n is stored under the key from q52.e(n, "csd-"), so the order of
        // initializationData decides which key each array lands under.
        for (int index = 0; index < initializationData.size(); index++) {
            format.setByteBuffer(q52.e(index, "csd-"), ByteBuffer.wrap((byte[]) initializationData.get(index)));
        }
    }

    /**
     * Bits set in goldenMask but not in seen name the missing fields, each by its index into the
     * descriptor. Example: seen 0b0101 and goldenMask 0b1111 leave 0b1010, so fields 1 and 3 are
     * reported. The method always throws MissingFieldException, even when no bit is missing, and then the list is
     * empty. The message is singular only for exactly one field.
     */
    public static final void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        descriptor.getClass();
        ArrayList missingFields = new ArrayList<>();
        int missingBits = ~seen & goldenMask;
        // One int covers exactly 32 field indices, one per bit.
        for (int index = 0; index < 32; index++) {
            if ((missingBits & 1) != 0) {
                missingFields.add(descriptor.getElementName(index));
            }
            missingBits >>>= 1;
        }
        String serialName = descriptor.getSerialName();
        serialName.getClass();
        String message = missingFields.size() == 1
                ? "Field '" + missingFields.get(0) + "' is required for type with serial name '" + serialName
                + "', but it was missing"
                : "Fields " + missingFields + " are required for type with serial name '" + serialName
                + "', but they were missing";
        throw new MissingFieldException(missingFields, message, null);
    }

    /**
     * Token classes not listed here, such as 0 and 3, read as "valid token".
     */
    public static final String describeJsonToken(byte token) {
        if (token == 1) {
            return "quotation mark '\"'";
        }
        if (token == 2) {
            return "string escape sequence '\\'";
        }
        if (token == 4) {
            return "comma ','";
        }
        if (token == 5) {
            return "colon ':'";
        }
        if (token == 6) {
            return "start of the object '{'";
        }
        if (token == 7) {
            return "end of the object '}'";
        }
        if (token == 8) {
            return "start of the array '['";
        }
        if (token == 9) {
            return "end of the array ']'";
        }
        if (token == 10) {
            return "end of the input";
        }
        if (token == 127) {
            return "invalid token";
        }
        return "valid token";
    }

    /**
     * Accepts both cases: 'a' (97) minus 87 and 'A' (65) minus 55 both give 10. Anything outside
     * 0-9, a-f and A-F gives -1.
     */
    public static int hexDigitValue(int c) {
        if (48 <= c && c <= 57) {
            return c - 48;
        }
        if (97 <= c && c <= 102) {
            return c - 87;
        }
        if (65 <= c && c <= 70) {
            return c - 55;
        }
        return -1;
    }

    // The safe-parcel writer (writeHeader, beginObjectHeader, finishObjectHeader and the writeOptional* methods) stands in ParcelWriter.

    /**
     * Resolves a channel from a capacity and an overflow policy. Bit 1 of defaultsMask replaces
     * capacity with 0, and bit 2 replaces onBufferOverflow with SUSPEND. Capacities -2, -1, 0 and
     * Integer.MAX_VALUE are special cases; any other value becomes a buffer of that size.
     */
    public static Channel createChannel(int capacity, int defaultsMask, BufferOverflow onBufferOverflow) {
        if ((defaultsMask & 1) != 0) {
            capacity = 0;
        }
        int overflowDefault = defaultsMask & 2;
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        if (overflowDefault != 0) {
            onBufferOverflow = suspend;
        }
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity != 0) {
                    if (capacity != Integer.MAX_VALUE) {
                        // A plain capacity uses a BufferedChannel when suspending and a ConflatedBufferedChannel with the same capacity
                        // for any other policy.
                        if (onBufferOverflow == suspend) {
                            return new BufferedChannel(capacity, null);
                        }
                        return new ConflatedBufferedChannel(capacity, onBufferOverflow, null);
                    }
                    // Integer.MAX_VALUE ignores onBufferOverflow and always yields a BufferedChannel with that
                    // capacity.
                    return new BufferedChannel(Integer.MAX_VALUE, null);
                }
                // Capacity 0 stays a BufferedChannel(0) with SUSPEND. With any other policy it becomes a ConflatedBufferedChannel with
                // one slot, so 0 with DROP_OLDEST behaves like 1 with DROP_OLDEST.
                if (onBufferOverflow == suspend) {
                    return new BufferedChannel(0, null);
                }
                return new ConflatedBufferedChannel(1, onBufferOverflow, null);
            }
            // -1 accepts only SUSPEND and then yields a ConflatedBufferedChannel(1, DROP_OLDEST). Any other policy is
            // rejected through Preconditions.failWith, as the CONFLATED message states.
            if (onBufferOverflow == suspend) {
                BufferOverflow dropOldest = BufferOverflow.DROP_OLDEST;
                return new ConflatedBufferedChannel(1, dropOldest, null);
            }
            Preconditions.failWith("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            return null;
        }
        // -2 with SUSPEND takes its size from the default capacity. With another policy it falls back to a ConflatedBufferedChannel with
        // one slot.
        if (onBufferOverflow == suspend) {
            int defaultBuffer = Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();
            return new BufferedChannel(defaultBuffer, null);
        }
        return new ConflatedBufferedChannel(1, onBufferOverflow, null);
    }

    /**
     * Bit 4 of defaultsMask replaces name with null, and bit 8 replaces options with null. Other
     * bits are ignored.
     */
    public static l02 createWithDefaults(n05 source, e12 entry, String name, ki5 options, int defaultsMask) {
        String resolvedName = (defaultsMask & 4) != 0 ? null : name;
        ki5 resolvedOptions = (defaultsMask & 8) != 0 ? null : options;
        return new l02(source, entry, resolvedName, resolvedOptions);
    }

    public static final void LazyList(Modifier2 modifier, tc3 state, nx4 contentPadding, boolean isVertical,
            p52 flingBehavior, boolean userScrollEnabled, ve overscrollEffect, Alignment2 horizontalAlignment,
            vm verticalArrangement, o50 verticalAlignment, tm horizontalArrangement, de2 content, at0 composer,
            int changed, int changed1, int defaults) {
        // Layout of changed: modifier in bits 1 to 3, then state, contentPadding, a slot fed the
        // constant false, isVertical, flingBehavior, userScrollEnabled, overscrollEffect, a slot
        // with no parameter, and horizontalAlignment in bits 28 to 30. changed1 holds
        // verticalArrangement, verticalAlignment, horizontalArrangement and content in that order
        // from bit 1.
        qf2 composerImpl = (qf2) composer;
        composerImpl.b0(924924659);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(state) ? 32 : 16;
        }
        int bit128 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(contentPadding) ? 256 : 128;
        }
        int bit1024 = 1024;
        if ((changed & 0xc00) == 0) {
            // This slot has no parameter of its own; it is filled from the constant false.
            dirty |= composerImpl.g(false) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.g(isVertical) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.f(flingBehavior) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.g(userScrollEnabled) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.f(overscrollEffect) ? 8388608 : 4194304;
        }
        // The slot in bits 25 to 27 has no matching parameter. It is marked unchanged here and
        // cleared again by the 0xf1ffffff mask below.
        if ((changed & 0x6000000) == 0) {
            dirty |= 0x2000000;
        }
        // A set defaults bit marks the argument as defaulted: 0x200 for horizontalAlignment, 0x400
        // for verticalArrangement, 0x800 for verticalAlignment and 0x1000 for
        // horizontalArrangement. Its slot is set to 6, and unless the branch that keeps arguments
        // is taken, the value becomes null.
        int horizontalAlignmentDefault = defaults & 0x200;
        Alignment2 resolvedHorizontalAlignment;
        if (horizontalAlignmentDefault != 0) {
            dirty |= 0x30000000;
            resolvedHorizontalAlignment = horizontalAlignment;
        } else {
            resolvedHorizontalAlignment = horizontalAlignment;
            if ((changed & 0x30000000) == 0) {
                dirty |= composerImpl.f(horizontalAlignment) ? 536870912 : 268435456;
            }
        }
        int verticalArrangementDefault = defaults & 0x400;
        int dirty1;
        if (verticalArrangementDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.f(verticalArrangement) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int verticalAlignmentDefault = defaults & 0x800;
        if (verticalAlignmentDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composerImpl.f(verticalAlignment) ? 32 : 16;
        }
        int horizontalArrangementDefault = defaults & 0x1000;
        if (horizontalArrangementDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composerImpl.f(horizontalArrangement) ? 256 : bit128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composerImpl.h(content) ? 2048 : bit1024;
        }
        boolean changedFlag = true;
        vm resolvedVerticalArrangement;
        o50 resolvedVerticalAlignment;
        tm resolvedHorizontalArrangement;
        // The body runs unless bit 0 is clear and every slot shows its low bit set. 0x12492493
        // keeps bit 0 plus the low bit of slots 0 to 9 in dirty, and 0x493 does the same for slots
        // 0 to 3 of dirty1. A slot reading 4 has that bit clear, so one changed argument is enough
        // to run the body.
        if (composerImpl.R(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            composerImpl.W();
            ar2 noCapture = null;
            int maskedDirty;
            // With bit 0 of changed set and A() false, the passed arguments are kept as given,
            // defaulted ones included, instead of being reset to null.
            if ((changed & 1) != 0 && !composerImpl.A()) {
                composerImpl.U();
                maskedDirty = dirty & 0xf1ffffff;
                resolvedVerticalArrangement = verticalArrangement;
                resolvedVerticalAlignment = verticalAlignment;
                resolvedHorizontalArrangement = horizontalArrangement;
            } else {
                maskedDirty = dirty & 0xf1ffffff;
                if (horizontalAlignmentDefault != 0) {
                    resolvedHorizontalAlignment = null;
                }
                if (verticalArrangementDefault != 0) {
                    resolvedVerticalArrangement = null;
                } else {
                    resolvedVerticalArrangement = verticalArrangement;
                }
                resolvedVerticalAlignment = verticalAlignmentDefault != 0 ? null : verticalAlignment;
                if (horizontalArrangementDefault != 0) {
                    resolvedHorizontalArrangement = null;
                } else {
                    resolvedHorizontalArrangement = horizontalArrangement;
                }
            }
            composerImpl.q();
            // These shifts move slots to the positions the tests below read. >> 3 brings state
            // from bits 4 to 6 down to bits 1 to 3, and dirty1 >> 6 & 0x70 brings content from
            // bits 10 to 12 of dirty1 to bits 4 to 6.
            int dirtyShifted3 = maskedDirty >> 3;
            int stateBits = dirtyShifted3 & 0xe;
            int providerBits = stateBits | dirty1 >> 6 & 0x70;
            wi4 latestContent = hw3.S(content, composerImpl);
            // Slot test used throughout: 4 triggers a rebuild without calling f, 2 or 6 skip the
            // call, and 0 falls back to f(state). (x ^ 6) > 4 is true for 0 and for 8 and above,
            // and false for 2, 4 and 6.
            int providerChanged = (providerBits & 0xe ^ 6) > 4 && composerImpl.f(state) || (providerBits & 6) == 4 ? 1 : 0;
            Object itemProviderValue = composerImpl.O();
            EmptyMarker empty = zs0.a;
            // The provider is rebuilt only when the state slot calls for it or O() returned zs0.a;
            // content does not take part in this test.
            if (providerChanged != 0 || itemProviderValue == empty) {
                ma3 nearestRange = new ma3();
                nearestRange.a_3 = new IntStateHolder(Integer.MAX_VALUE);
                nearestRange.b = new IntStateHolder(Integer.MAX_VALUE);
                i29 structuralPolicy = i29.M;
                ca contentState = new ca(latestContent, (byte) 19);
                qv5 unusedPolicy = nf6.a;
                bf1 derivedContent = new bf1(contentState, structuralPolicy);
                qo providerFactory = new qo(derivedContent, state, nearestRange, (byte) 9);
                bf1 derivedProvider = new bf1(providerFactory, structuralPolicy);
                itemProviderValue = new dc3(derivedProvider, ObservedState.class, "value", "getValue()Ljava/lang/Object;", 0,
                        (byte) 0);
                composerImpl.k0(itemProviderValue);
            }
            s53 itemProvider = (s53) itemProviderValue;
            int dirtyShifted9 = maskedDirty >> 9;
            int orientationBits = dirtyShifted9 & 0x70;
            int semanticsBits = stateBits | orientationBits;
            // The semantic state is rebuilt when state or isVertical calls for it. Bits 4 to 6
            // here hold isVertical, shifted down from bits 13 to 15.
            int stateChanged = (semanticsBits & 0xe ^ 6) > 4 && composerImpl.f(state) || (semanticsBits & 6) == 4 ? 1 : 0;
            int semanticsChanged = ((semanticsBits & 0x70 ^ 0x30) > 32 && composerImpl.g(isVertical)
                    || (semanticsBits & 0x30) == 32 ? 1 : 0) | stateChanged;
            Object semanticStateValue = composerImpl.O();
            if (semanticsChanged != 0 || semanticStateValue == empty) {
                semanticStateValue = new sb3(state, isVertical);
                composerImpl.k0(semanticStateValue);
            }
            sb3 semanticState = (sb3) semanticStateValue;
            Object scopeValue = composerImpl.O();
            // The coroutine scope is created only when O() returned zs0.a, and is reused after
            // that.
            if (scopeValue == empty) {
                scopeValue = mz8.f0(composerImpl);
                composerImpl.k0(scopeValue);
            }
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeValue;
            oj2 graphicsContext = (oj2) composerImpl.j(du0.g);
            ar2 scrollCapture = !((Boolean) composerImpl.j(du0.x)).booleanValue() ? ql6.a : noCapture;
            int stateDirty = maskedDirty & 0x70;
            int dirty1Shifted = dirty1 << 18;
            // Rearranges the slots into the layout the checks below read. Bits 4 to 15 of dirty
            // stay in place. horizontalAlignment moves from bits 28 to 30 to bits 19 to 21. From
            // dirty1, verticalAlignment moves from 4 to 6 to 22 to 24, horizontalArrangement from
            // 7 to 9 to 25 to 27, and verticalArrangement from 1 to 3 to 28 to 30.
            int policyBits = maskedDirty & 0xfff0 | dirtyShifted9 & 0x380000 | dirty1Shifted & 0x1c00000
                    | dirty1Shifted & 0xe000000 | dirty1 << 27 & 0x70000000;
            boolean stateDiffers = (policyBits & 0x70 ^ 0x30) > 32 && composerImpl.f(state) || (policyBits & 0x30) == 32;
            // The single | operators do not short-circuit, so every f, g and d call in this
            // expression runs on each pass, even after one term is already true.
            boolean policyChanged = ((policyBits & 0x380 ^ 0x180) > 256 && composerImpl.f(contentPadding)
                    || (policyBits & 0x180) == 256) | stateDiffers
                    | ((policyBits & 0x1c00 ^ 0xc00) > 2048 && composerImpl.g(false) || (policyBits & 0xc00) == 2048)
                    | ((0xe000 & policyBits ^ 0x6000) > 16384 && composerImpl.g(isVertical)
                    || (policyBits & 0x6000) == 16384) | composerImpl.d(0)
                    | ((policyBits & 0x380000 ^ 0x180000) > 1048576 && composerImpl.f(resolvedHorizontalAlignment)
                    || (policyBits & 0x180000) == 1048576)
                    | ((policyBits & 0x1c00000 ^ 0xc00000) > 8388608 && composerImpl.f(resolvedVerticalAlignment)
                    || (policyBits & 0xc00000) == 8388608)
                    | ((policyBits & 0xe000000 ^ 0x6000000) > 67108864 && composerImpl.f(resolvedHorizontalArrangement)
                    || (policyBits & 0x6000000) == 67108864)
                    | ((policyBits & 0x70000000 ^ 0x30000000) > 536870912 && composerImpl.f(resolvedVerticalArrangement)
                    || (policyBits & 0x30000000) == 536870912)
                    | composerImpl.f(graphicsContext) | composerImpl.f(scrollCapture);
            Object measurePolicyValue = composerImpl.O();
            // The measure policy is rebuilt when any of its inputs calls for it, or when O()
            // returned zs0.a.
            if (policyChanged || measurePolicyValue == empty) {
                vm arrangementCopy;
                s53 providerCopy;
                measurePolicyValue = new gc3(state, isVertical, contentPadding, providerCopy = itemProvider,
                        arrangementCopy = resolvedVerticalArrangement, resolvedHorizontalArrangement, coroutineScope,
                        graphicsContext, scrollCapture, resolvedHorizontalAlignment, resolvedVerticalAlignment);
                itemProvider = providerCopy;
                resolvedVerticalArrangement = arrangementCopy;
                composerImpl.k0(measurePolicyValue);
            }
            gc3 measurePolicy = (gc3) measurePolicyValue;
            Orientation orientation;
            if (isVertical) {
                orientation = Orientation.Vertical;
            } else {
                orientation = Orientation.Horizontal;
            }
            Modifier2 beyondBoundsModifier;
            // With user scrolling off, no yb3 is created and ModifierCompanion.a takes its place. Each branch is
            // bracketed by its own a0 key.
            if (userScrollEnabled) {
                composerImpl.a0(-2077147368);
                boolean beyondBoundsChanged = ((dirtyShifted3 & 0xe ^ 6) > 4 && composerImpl.f(state)
                        || (dirtyShifted3 & 6) == 4) | composerImpl.d(0);
                Object beyondBoundsState = composerImpl.O();
                if (beyondBoundsChanged || beyondBoundsState == empty) {
                    beyondBoundsState = new yb3(state);
                    composerImpl.k0(beyondBoundsState);
                }
                beyondBoundsModifier = xh0.w((yb3) beyondBoundsState, state.p, orientation);
                composerImpl.p(false);
            } else {
                composerImpl.a0(-2076718545);
                composerImpl.p(false);
                beyondBoundsModifier = ModifierCompanion.a;
            }
            // This is 1 only when the state slot reads 32, the changed value. A slot left at 0
            // does not rebuild the accessor.
            int stateSame = stateDirty == 32 ? 1 : 0;
            Object stateAccessorValue = composerImpl.O();
            if (stateSame != 0 || stateAccessorValue == empty) {
                stateAccessorValue = new so2(state, (byte) 4);
                composerImpl.k0(stateAccessorValue);
            }
            be2 stateAccessor = (be2) stateAccessorValue;
            d90 bringIntoViewSpec = (d90) composerImpl.j(f90.a);
            DrawState layoutDirection = (DrawState) composerImpl.j(du0.n);
            boolean accessorChanged = composerImpl.f(stateAccessor);
            // The scroll configuration is rebuilt when any of these calls for it: the
            // constant-false slot, the accessor, the layout direction's ordinal,
            // bringIntoViewSpec, or isVertical.
            boolean scrollableChanged = ((dirtyShifted9 & 0xe ^ 6) > 4 && composerImpl.g(false)
                    || (dirtyShifted9 & 6) == 4) | accessorChanged | composerImpl.d(layoutDirection.ordinal())
                    | composerImpl.f(bringIntoViewSpec)
                    | (((orientationBits ^ 0x30) <= 32 || !composerImpl.g(isVertical)) && (dirtyShifted9 & 0x30) != 32
                    ? false : changedFlag);
            Object scrollConfigValue = composerImpl.O();
            if (scrollableChanged || scrollConfigValue == empty) {
                scrollConfigValue = new pl6(stateAccessor, layoutDirection, isVertical, bringIntoViewSpec);
                composerImpl.k0(scrollConfigValue);
            }
            pl6 scrollConfig = (pl6) scrollConfigValue;
            b99.h(itemProvider,
                    b99.b0(bw0.Y(a61.B(modifier.c(state.m).c(state.n), itemProvider, semanticState, orientation,
                            userScrollEnabled).c(beyondBoundsModifier), state.o), state, orientation, overscrollEffect,
                            userScrollEnabled, flingBehavior, state.g, scrollConfig),
                    state.q, measurePolicy, composerImpl, 0);
        } else {
            composerImpl.U();
            resolvedVerticalArrangement = verticalArrangement;
            resolvedVerticalAlignment = verticalAlignment;
            resolvedHorizontalArrangement = horizontalArrangement;
        }
        fk5 scope = composerImpl.t();
        if (scope != null) {
            // The ec3 stored in scope.d gets the caller's changed, changed1 and defaults, not the
            // computed dirty values, together with the resolved arguments.
            scope.d = new ec3(modifier, state, contentPadding, isVertical, flingBehavior, userScrollEnabled,
                    overscrollEffect, resolvedHorizontalAlignment, resolvedVerticalArrangement,
                    resolvedVerticalAlignment, resolvedHorizontalArrangement, content, changed, changed1, defaults);
        }
    }

    /**
     * Returns composition when it is non-null. A null throws IllegalStateException("Inconsistent
     * composition").
     */
    public static final lf2 requireComposition(lf2 composition) {
        if (composition == null) {
            composition = null;
        }
        if (composition != null) {
            return composition;
        }
        throw new IllegalStateException("Inconsistent composition");
    }

    /**
     * Builds the q59 proto from the key. The AES-CTR part takes the iv size from the parameters
     * plus the raw AES bytes, and the HMAC part takes toHmacParams plus the raw HMAC bytes. The
     * output prefix comes from the parameters' variant, and key.e is passed along with it.
     */
    public static ProtoKeySerialization serializeKey(AesCtrHmacAeadKey key) throws GeneralSecurityException {
        com.google.crypto.tink.proto.AesCtrHmacAeadKey.Builder keyBuilder = com.google.crypto.tink.proto.AesCtrHmacAeadKey.newBuilder();
        AesCtrKey.Builder aesCtrKeyBuilder = AesCtrKey.newBuilder();
        AesCtrParams.Builder aesCtrParamsBuilder = AesCtrParams.newBuilder();
        int ivSize = key.getParameters().getIvSizeBytes();
        aesCtrParamsBuilder.setIvSize(ivSize);
        AesCtrParams aesCtrParams = aesCtrParamsBuilder.build();
        aesCtrKeyBuilder.setParams(aesCtrParams);
        byte[] aesKeyBytes = key.getAesKeyBytes().toByteArray(InsecureSecretKeyAccess.get());
        ByteString aesKeyValue = ByteString.copyFrom(aesKeyBytes, 0, aesKeyBytes.length);
        aesCtrKeyBuilder.setKeyValue(aesKeyValue);
        AesCtrKey aesCtrKey = aesCtrKeyBuilder.build();
        keyBuilder.setAesCtrKey(aesCtrKey);
        HmacKey.Builder hmacKeyBuilder = HmacKey.newBuilder();
        AesCtrHmacAeadParameters parameters = key.getParameters();
        HmacParams hmacParams = toHmacParams(parameters);
        hmacKeyBuilder.setParams(hmacParams);
        byte[] hmacKeyBytes = key.getHmacKeyBytes().toByteArray(InsecureSecretKeyAccess.get());
        ByteString hmacKeyValue = ByteString.copyFrom(hmacKeyBytes, 0, hmacKeyBytes.length);
        hmacKeyBuilder.setKeyValue(hmacKeyValue);
        HmacKey hmacKey = hmacKeyBuilder.build();
        keyBuilder.setHmacKey(hmacKey);
        // The type URL must stay identical to the one parseKey accepts and to the one bound in the
        // static block.
        return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", keyBuilder.build().toByteString(),
                ProtoKeySerialization.KeyMaterialType.SYMMETRIC, toOutputPrefixType(parameters.getVariant()), key.getIdRequirementOrNull());
    }

    /**
     * Returns the decoder as an JsonDecoder. Any other decoder type is reported through ThrowHelpers.throwIllegalState with its
     * class appended to the message.
     */
    public static final JsonDecoder asJsonDecoder(Decoder decoder) {
        decoder.getClass();
        JsonDecoder jsonDecoder;
        if (decoder instanceof JsonDecoder) {
            jsonDecoder = (JsonDecoder) decoder;
        } else {
            jsonDecoder = null;
        }
        if (jsonDecoder != null) {
            return jsonDecoder;
        }
        ThrowHelpers.throwIllegalState(Reflection.getOrCreateKotlinClass(decoder.getClass()),
                "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ");
        return null;
    }

    public static final void requireJsonEncoder(JsonEncoder encoder) {
        encoder.getClass();
        if ((encoder instanceof JsonEncoder ? encoder : null) != null) {
            return;
        }
        ThrowHelpers.throwIllegalState(Reflection.getOrCreateKotlinClass(encoder.getClass()),
                "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ");
    }

    /**
     * Characters below '~' index CharMappings.CHAR_TO_TOKEN directly, so that table needs at least 126 entries. '~'
     * itself and everything above it map to 0.
     */
    public static final byte charToTokenClass(char c) {
        if (c < '~') {
            return CharMappings.CHAR_TO_TOKEN[c];
        }
        return 0;
    }

    /**
     * Same structure as serializeKey, but for a key format: it carries sizes and hash settings
     * only, with no key bytes.
     */
    public static ProtoParametersSerialization serializeParameters(AesCtrHmacAeadParameters parameters) throws GeneralSecurityException {
        ProtoKeySerialization.OutputPrefixType outputPrefixType = toOutputPrefixType(parameters.getVariant());
        AesCtrHmacAeadKeyFormat.Builder keyFormatBuilder = AesCtrHmacAeadKeyFormat.newBuilder();
        AesCtrKeyFormat.Builder aesCtrFormatBuilder = AesCtrKeyFormat.newBuilder();
        AesCtrParams.Builder aesCtrParamsBuilder = AesCtrParams.newBuilder();
        int ivSize = parameters.getIvSizeBytes();
        aesCtrParamsBuilder.setIvSize(ivSize);
        AesCtrParams aesCtrParams = aesCtrParamsBuilder.build();
        aesCtrFormatBuilder.setParams(aesCtrParams);
        int aesKeySize = parameters.getAesKeySizeBytes();
        aesCtrFormatBuilder.setKeySize(aesKeySize);
        AesCtrKeyFormat aesCtrFormat = aesCtrFormatBuilder.build();
        keyFormatBuilder.setAesCtrKeyFormat(aesCtrFormat);
        HmacKeyFormat.Builder hmacFormatBuilder = HmacKeyFormat.newBuilder();
        HmacParams hmacParams = toHmacParams(parameters);
        hmacFormatBuilder.setParams(hmacParams);
        int hmacKeySize = parameters.getHmacKeySizeBytes();
        hmacFormatBuilder.setKeySize(hmacKeySize);
        HmacKeyFormat hmacFormat = hmacFormatBuilder.build();
        keyFormatBuilder.setHmacKeyFormat(hmacFormat);
        return ProtoParametersSerialization.create("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", outputPrefixType,
                keyFormatBuilder.build().toByteString());
    }

    /**
     * end is checked against 0..text.length, and the layout always starts at offset 0. Negative
     * maxLines, width or ellipsizedWidth values are each reported through Preconditions.failWith with their own
     * message.
     */
    public static StaticLayout buildStaticLayout(CharSequence text, TextPaint paint, int width, int end,
            TextDirectionHeuristic textDirection, Layout.Alignment alignment, int maxLines,
            TextUtils.TruncateAt ellipsize, int ellipsizedWidth, int justificationMode, boolean includePadding,
            int breakStrategy, int lineBreakStyle, int lineBreakWordStyle, int hyphenationFrequency) {
        if (end < 0) {
            Preconditions.failWith("invalid start value");
        }
        int length = text.length();
        if (end < 0 || end > length) {
            Preconditions.failWith("invalid end value");
        }
        if (maxLines < 0) {
            Preconditions.failWith("invalid maxLines value");
        }
        if (width < 0) {
            Preconditions.failWith("invalid width value");
        }
        if (ellipsizedWidth < 0) {
            Preconditions.failWith("invalid ellipsizedWidth value");
        }
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, end, paint, width);
        builder.setTextDirection(textDirection);
        builder.setAlignment(alignment);
        builder.setMaxLines(maxLines);
        builder.setEllipsize(ellipsize);
        builder.setEllipsizedWidth(ellipsizedWidth);
        // Line spacing is held at no extra space with multiplier 1, and indents are cleared,
        // whatever the caller passes.
        builder.setLineSpacing(0.0F, 1.0F);
        builder.setIncludePad(includePadding);
        builder.setBreakStrategy(breakStrategy);
        builder.setHyphenationFrequency(hyphenationFrequency);
        builder.setIndents(null, null);
        builder.setJustificationMode(justificationMode);
        // setUseLineSpacingFromFallbacks exists from API 28 and setJustificationMode from API 26.
        // Both are called here without a version check.
        builder.setUseLineSpacingFromFallbacks(true);
        int sdkInt = Build.VERSION.SDK_INT;
        // The line-break style settings are applied from API 33, and yq.k from API 35.
        if (sdkInt >= 33) {
            builder.setLineBreakConfig(new LineBreakConfig.Builder().setLineBreakStyle(lineBreakStyle)
                    .setLineBreakWordStyle(lineBreakWordStyle).build());
        }
        if (sdkInt >= 35) {
            yq.k(builder);
        }
        return builder.build();
    }

    public static AesCtrHmacAeadKey parseKey(ProtoKeySerialization serialization) throws GeneralSecurityException {
        // A different type URL goes to Preconditions.failWith, and a protobuf parse failure goes to bb7.n.
        if (serialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
            try {
                ByteString serializedValue = serialization.getValue();
                com.google.crypto.tink.proto.AesCtrHmacAeadKey protoKey = com.google.crypto.tink.proto.AesCtrHmacAeadKey.parseFrom(serializedValue, ExtensionRegistryLite.getEmptyRegistry());
                // Version 0 is required separately for the outer key and for both inner keys. Any
                // other version throws GeneralSecurityException.
                if (protoKey.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                if (protoKey.getAesCtrKey().getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted");
                }
                if (protoKey.getHmacKey().getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted");
                }
                AesCtrHmacAeadParameters.Builder parametersBuilder = AesCtrHmacAeadParameters.builder();
                parametersBuilder.setAesKeySizeBytes(protoKey.getAesCtrKey().getKeyValue().size());
                parametersBuilder.setHmacKeySizeBytes(protoKey.getHmacKey().getKeyValue().size());
                parametersBuilder.setIvSizeBytes(protoKey.getAesCtrKey().getParams().getIvSize());
                parametersBuilder.setTagSizeBytes(protoKey.getHmacKey().getParams().getTagSize());
                parametersBuilder.setHashType(toHashType(protoKey.getHmacKey().getParams().getHash()));
                // The variant is taken from the serialization's prefix type through toVariant, so an unknown
                // prefix type throws here.
                parametersBuilder.setVariant(toVariant(serialization.getOutputPrefixType()));
                AesCtrHmacAeadParameters parameters = parametersBuilder.build();
                AesCtrHmacAeadKey.Builder keyBuilder = AesCtrHmacAeadKey.builder();
                keyBuilder.setParameters(parameters);
                byte[] aesKeyBytes = protoKey.getAesCtrKey().getKeyValue().toByteArray();
                keyBuilder.setAesKeyBytes(SecretBytes.copyFrom(aesKeyBytes, InsecureSecretKeyAccess.get()));
                byte[] hmacKeyBytes = protoKey.getHmacKey().getKeyValue().toByteArray();
                keyBuilder.setHmacKeyBytes(SecretBytes.copyFrom(hmacKeyBytes, InsecureSecretKeyAccess.get()));
                // The serialization's id requirement is carried into the key unchanged, null included.
                keyBuilder.setIdRequirement(serialization.getIdRequirementOrNull());
                return keyBuilder.build();
            } catch (InvalidProtocolBufferException e) {
                bb7.n("Parsing AesCtrHmacAeadKey failed");
                return null;
            }
        }
        Preconditions.failWith("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
        return null;
    }

    /**
     * Resolves against the application's files directory even when an Activity context is passed,
     * giving filesDir/datastore/fileName. A fileName containing separators reaches into
     * subdirectories.
     */
    public static final File datastoreFile(Context context, String fileName) {
        return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
    }

    // Flags describing a boundary between two code points: start/end of input, line feeds and word-character changes.
    public static int wordBoundaryFlags(int before, int after) {
        // A negative before or after marks the edge of the input. Bits 0 and 1 are set by an input
        // edge or a line feed on the before and after side. Bits 2 and 3 are set only by an input
        // edge. Exactly one of 0x10 (a word/non-word change) or 0x20 is then added. Example: start
        // of input before 'a' gives 0x15, between 'a' and 'b' gives 0x20, and start of input
        // before a space gives 0x25.
        int flags;
        if (before < 0) {
            flags = 5;
        } else {
            flags = 0;
        }
        if (before == 10) {
            flags |= 1;
        }
        if (after < 0) {
            flags |= 0xa;
        }
        if (after == 10) {
            flags |= 2;
        }
        if (isWordChar(before) != isWordChar(after)) {
            return flags | 0x10;
        }
        return flags | 0x20;
    }

    public static AesCtrHmacAeadParameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
        String typeUrl = serialization.getTypeUrl();
        if (typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
            AesCtrHmacAeadKeyFormat keyFormat;
            try {
                ByteString serializedValue = serialization.getValue();
                keyFormat = AesCtrHmacAeadKeyFormat.parseFrom(serializedValue, ExtensionRegistryLite.getEmptyRegistry());
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Parsing AesCtrHmacAeadParameters failed: ", e);
            }
            // Only the version of the HMAC key format is checked here, and it must be 0.
            if (keyFormat.getHmacKeyFormat().getVersion() == 0) {
                AesCtrHmacAeadParameters.Builder parametersBuilder = AesCtrHmacAeadParameters.builder();
                parametersBuilder.setAesKeySizeBytes(keyFormat.getAesCtrKeyFormat().getKeySize());
                parametersBuilder.setHmacKeySizeBytes(keyFormat.getHmacKeyFormat().getKeySize());
                parametersBuilder.setIvSizeBytes(keyFormat.getAesCtrKeyFormat().getParams().getIvSize());
                parametersBuilder.setTagSizeBytes(keyFormat.getHmacKeyFormat().getParams().getTagSize());
                parametersBuilder.setHashType(toHashType(keyFormat.getHmacKeyFormat().getParams().getHash()));
                parametersBuilder.setVariant(toVariant(serialization.getOutputPrefixType()));
                return parametersBuilder.build();
            }
            bb7.n("Only version 0 keys are accepted");
            return null;
        }
        Preconditions.failWith("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseParameters: "
                .concat(String.valueOf(typeUrl)));
        return null;
    }

    public static void appendEscapedCodePoint(int codePoint, StringBuilder builder) {
        // Up to 255, control characters (below 32 and 127 to 160) and 173 are escaped. Above 255,
        // a code point is escaped unless UnicodeTables.contains accepts it for one of the five category sets.
        if (codePoint <= 255 ? (codePoint < 32 || codePoint >= 127) && (codePoint < 161 || codePoint == 173)
                : !UnicodeTables.contains(UnicodeTables.I, codePoint) && !UnicodeTables.contains(UnicodeTables.J, codePoint) && !UnicodeTables.contains(UnicodeTables.K, codePoint)
                && !UnicodeTables.contains(UnicodeTables.E, codePoint) && !UnicodeTables.contains(UnicodeTables.F, codePoint)) {
            // Form feed, carriage return, backspace, tab and newline get their short escapes.
            if (codePoint != 12) {
                if (codePoint != 13) {
                    if (codePoint != 34) {
                        if (codePoint != 92) {
                            switch (codePoint) {
                                case 8:
                                    {
                                        builder.append("\\b");
                                        return;
                                    }
                                case 9:
                                    {
                                        builder.append("\\t");
                                        return;
                                    }
                                case 10:
                                    {
                                        builder.append("\\n");
                                        return;
                                    }
                                default:
                                    {
                                        // Hex comes from Integer.toHexString in lowercase. Below
                                        // 256 it is padded to two digits, so 7 becomes \x07. Above
                                        // that, braces hold any number of digits, so 0x1F600, if
                                        // escaped, becomes \x{1f600}.
                                        String hex = Integer.toHexString(codePoint);
                                        if (codePoint < 256) {
                                            builder.append("\\x");
                                            if (hex.length() == 1) {
                                                builder.append('0');
                                            }
                                            builder.append(hex);
                                            return;
                                        }
                                        builder.append("\\x{");
                                        builder.append(hex);
                                        builder.append('}');
                                        return;
                                    }
                            }
                        }
                        builder.append("\\\\");
                        return;
                    }
                    builder.append("\\\"");
                    return;
                }
                builder.append("\\r");
                return;
            }
            builder.append("\\f");
            return;
        }
        // Characters that are not escaped still get a backslash when they appear in this list of
        // regex metacharacters, so '.' is written as \..
        if ("\\.+*?()|[]{}^$".indexOf((char) codePoint) >= 0) {
            builder.append('\\');
        }
        builder.appendCodePoint(codePoint);
    }

    public static ProtoKeySerialization.OutputPrefixType toOutputPrefixType(AesCtrHmacAeadParameters.Variant variant) throws GeneralSecurityException {
        // AesCtrHmacAeadParameters.Variant.TINK, d and e map to ProtoKeySerialization.OutputPrefixType.TINK, f and e. toVariant maps both ProtoKeySerialization.OutputPrefixType.CRUNCHY and ProtoKeySerialization.OutputPrefixType.LEGACY back to AesCtrHmacAeadParameters.Variant.CRUNCHY,
        // so a key read as ProtoKeySerialization.OutputPrefixType.LEGACY is written out again as ProtoKeySerialization.OutputPrefixType.CRUNCHY.
        if (variant != AesCtrHmacAeadParameters.Variant.TINK) {
            if (variant != AesCtrHmacAeadParameters.Variant.CRUNCHY) {
                if (variant != AesCtrHmacAeadParameters.Variant.NO_PREFIX) {
                    throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
                }
                return ProtoKeySerialization.OutputPrefixType.RAW;
            }
            return ProtoKeySerialization.OutputPrefixType.CRUNCHY;
        }
        return ProtoKeySerialization.OutputPrefixType.TINK;
    }

    // Posts the body and follows up to five 307/308 redirects.
    public static a14 executePost(l61 dataSourceFactory, String url, byte[] body, Map requestProperties) throws b14 {
        // Reads the whole response body into memory. Any Exception after setup is wrapped in b14,
        // which carries the first dataSpec, the data source's last uri, its response headers and
        // the bytes it loaded.
        try {
            StatsSource dataSource = new StatsSource(dataSourceFactory);
            Map emptyMap = Collections.EMPTY_MAP;
            Uri uri = Uri.parse(url);
            ky2.x(uri, "The uri must be set.");
            // Redirects are built from this spec with only the uri replaced, so the body and
            // requestProperties are sent again to each new location.
            DataSpec dataSpec = new DataSpec(uri, 0L, 2, body, requestProperties, 0L, -1L, null, 1);
            int redirectCount = 0;
            DataSpec currentSpec = dataSpec;
            try {
                while (true) {
                    DataSourceStream inputStream = new DataSourceStream(dataSource, currentSpec);
                    redirect: {
                        a14 response;
                        done: {
                            Throwable failure;
                            failed: {
                                try {
                                    sq2 httpError;
                                    httpFailure: {
                                        readFailure: {
                                            byte[] data;
                                            long elapsedRealtime;
                                            try {
                                                data = va0.b(inputStream);
                                                elapsedRealtime = SystemClock.elapsedRealtime();
                                            } catch (sq2 e) {
                                                httpError = e;
                                                break readFailure;
                                            }
                                            xm3 loadInfo;
                                            try {
                                                if (false) {
                                                    throw (sq2) null;
                                                }
                                                // The load info records the first dataSpec even
                                                // after redirects.
                                                loadInfo = new xm3(-1L, dataSpec, elapsedRealtime);
                                            } catch (sq2 e) {
                                                httpError = e;
                                                break httpFailure;
                                            } catch (Throwable e) {
                                                failure = e;
                                                break failed;
                                            }
                                            try {
                                                if (false) {
                                                    throw (sq2) null;
                                                }
                                                loadInfo.f = dataSource.lastOpenedUri;
                                                loadInfo.g = dataSource.lastResponseHeaders;
                                                loadInfo.d = data.length;
                                                ym3 loadEvent = new ym3(loadInfo);
                                                z04 result = new z04(data, (byte) 0);
                                                result.c = loadEvent;
                                                response = new a14(result);
                                                break done;
                                            } catch (sq2 e) {
                                                httpError = e;
                                            }
                                        }
                                    }
                                    int responseCode = httpError.c;
                                    String location = null;
                                    // Only 307 and 308 are followed, at most five times. A sixth
                                    // such response, any other HTTP error, or a redirect without a
                                    // Location header rethrows the error, which is then wrapped
                                    // below.
                                    if ((responseCode == 307 || responseCode == 308) && redirectCount < 5) {
                                        Map headers = httpError.d;
                                        if (headers != null) {
                                            List locations = (List) headers.get("Location");
                                            if (locations != null && !locations.isEmpty()) {
                                                // Only the first Location value is used.
                                                location = (String) locations.get(0);
                                            }
                                        }
                                    }
                                    if (location == null) {
                                        throw httpError;
                                    }
                                    redirectCount++;
                                    DataSpec.Builder specBuilder = currentSpec.buildUpon();
                                    specBuilder.setUri(Uri.parse(location));
                                    currentSpec = specBuilder.build();
                                    break redirect;
                                } catch (Throwable e) {
                                    failure = e;
                                }
                            }
                            // fb7.h closes the stream on every exit: failure, success and
                            // redirect.
                            fb7.h(inputStream);
                            throw failure;
                        }
                        fb7.h(inputStream);
                        return response;
                    }
                    fb7.h(inputStream);
                }
            } catch (Exception e) {
                // These values are read from the data source at the time of failure, so after a
                // redirect they describe the last request made.
                Uri lastUri = dataSource.lastOpenedUri;
                Map responseHeaders = dataSource.upstream.getResponseHeaders();
                long bytesLoaded = dataSource.bytesRead;
                throw new b14(dataSpec, lastUri, responseHeaders, bytesLoaded, e);
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Ordinals 1 to 5 map to zg8.c, f, e, D and d. toHmacParams writes zg8.c, d, e, f and D as
     * SHA1, SHA224, SHA256, SHA384 and SHA512. Round trips stay consistent only while SHA1 has
     * ordinal 1, SHA384 has 2, SHA256 has 3, SHA512 has 4 and SHA224 has 5.
     */
    public static AesCtrHmacAeadParameters.HashType toHashType(HashType hashType) {
        try {
            int ordinal = hashType.ordinal();
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal == 5) {
                                return AesCtrHmacAeadParameters.HashType.SHA224;
                            }
                            // UNRECOGNIZED goes to y88.b. Any other unmatched constant throws
                            // GeneralSecurityException with hashType.getNumber() in the message.
                            if (hashType != HashType.UNRECOGNIZED) {
                                String message = q52.e(hashType.getNumber(), "Unable to parse HashType: ");
                                throw new GeneralSecurityException(message);
                            }
                            throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
                        }
                        return AesCtrHmacAeadParameters.HashType.SHA512;
                    }
                    return AesCtrHmacAeadParameters.HashType.SHA256;
                }
                return AesCtrHmacAeadParameters.HashType.SHA384;
            }
            return AesCtrHmacAeadParameters.HashType.SHA1;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Distance to the nearest view carrying the tag, or Integer.MAX_VALUE when ancestors carry different tags.
    public static final int depthOfTag(View view, int tagId) {
        // Returns the depth of the farthest ancestor whose tag equals the first tag met on the way
        // up, not the nearest one. Views without the tag do not stop the walk, but the first
        // ancestor carrying a different tag does. Example: self untagged, parent tagged A at depth
        // 1, grandparent tagged A at 2, next ancestor tagged B at 3 gives 2. With no tag anywhere
        // the result is Integer.MAX_VALUE.
        int depth = 0;
        int result = Integer.MAX_VALUE;
        Object firstTag = null;
        while (view != null) {
            Object tag = view.getTag(tagId);
            if (tag != null) {
                if (firstTag == null) {
                    firstTag = tag;
                } else if (!tag.equals(firstTag)) {
                    // A differing tag ends the walk, and the depth of the last view whose tag
                    // matched firstTag is returned.
                    return result;
                }
                result = depth;
            }
            depth++;
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return result;
    }

    public static AesCtrHmacAeadParameters.Variant toVariant(ProtoKeySerialization.OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        if (outputPrefixType == ProtoKeySerialization.OutputPrefixType.TINK) {
            return AesCtrHmacAeadParameters.Variant.TINK;
        }
        if (outputPrefixType == ProtoKeySerialization.OutputPrefixType.CRUNCHY || outputPrefixType == ProtoKeySerialization.OutputPrefixType.LEGACY) {
            return AesCtrHmacAeadParameters.Variant.CRUNCHY;
        }
        if (outputPrefixType != ProtoKeySerialization.OutputPrefixType.RAW) {
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: "
                    .concat(String.valueOf(outputPrefixType)));
        }
        return AesCtrHmacAeadParameters.Variant.NO_PREFIX;
    }

    public static final View findContextOwnerView(View view) {
        // A detached view is returned as is, without reading tags or walking parents.
        if (!view.isAttachedToWindow()) {
            return view;
        }
        // The smaller of the two depths wins. With neither tag present both are Integer.MAX_VALUE,
        // so the depth test below cannot match, and only a composition context or the end of the
        // chain stops the loop.
        int ownerDepth = Math.min(depthOfTag(view, R.id.view_tree_lifecycle_owner),
                depthOfTag(view, R.id.view_tree_saved_state_registry_owner));
        View previous = view;
        int depth = 0;
        View lastChecked = previous;
        View next;
        for (; view != null; view = next) {
            if (depth == ownerDepth) {
                // At the owner depth the view itself is returned when its parent is a ViewGroup.
                // Otherwise, as at a root whose parent is not a view group, the view one level
                // below it is returned.
                if (!(view.getParent() instanceof ViewGroup)) {
                    return previous;
                }
                return view;
            }
            // A view holding a composition context ends the search, even before the owner depth is
            // reached.
            if (getCompositionContext(view) != null) {
                return view;
            }
            depth++;
            ViewParent parent = view.getParent();
            next = parent instanceof View ? (View) parent : null;
            // lastChecked trails previous by one step. When the walk runs off the top, the result
            // is therefore the child of the topmost view: for a chain v0, v1, v2 with no tags and
            // no context, v1 comes back, and a lone view returns itself.
            lastChecked = previous;
            previous = view;
        }
        return lastChecked;
    }

    public static HmacParams toHmacParams(AesCtrHmacAeadParameters parameters) throws GeneralSecurityException {
        HmacParams.Builder paramsBuilder = HmacParams.newBuilder();
        int tagSize = parameters.getTagSizeBytes();
        paramsBuilder.setTagSize(tagSize);
        AesCtrHmacAeadParameters.HashType hashType = parameters.getHashType();
        HashType protoHashType;
        // A AesCtrHmacAeadParameters.HashType outside these five values throws GeneralSecurityException, so no proto is built
        // for it.
        if (hashType.equals(AesCtrHmacAeadParameters.HashType.SHA1)) {
            protoHashType = HashType.SHA1;
        } else if (hashType != AesCtrHmacAeadParameters.HashType.SHA224) {
            if (hashType != AesCtrHmacAeadParameters.HashType.SHA256) {
                if (hashType != AesCtrHmacAeadParameters.HashType.SHA384) {
                    if (hashType != AesCtrHmacAeadParameters.HashType.SHA512) {
                        throw new GeneralSecurityException("Unable to serialize HashType "
                                .concat(String.valueOf(hashType)));
                    }
                    protoHashType = HashType.SHA512;
                } else {
                    protoHashType = HashType.SHA384;
                }
            } else {
                protoHashType = HashType.SHA256;
            }
        } else {
            protoHashType = HashType.SHA224;
        }
        paramsBuilder.setHash(protoHashType);
        return paramsBuilder.build();
    }

    /**
     * Synchronized so that concurrent first calls create one executor. Its single thread stays in
     * the static field, and nothing here shuts it down.
     */
    public static synchronized Executor getBackgroundExecutor() {
        ExecutorService executor = AppUtils2.backgroundExecutor;
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "ExoPlayer:BackgroundExecutor"));
            AppUtils2.backgroundExecutor = executor;
        }
        return executor;
    }

    /**
     * Only a WeakReference tag counts. A tag of another type, or a cleared reference, gives null.
     */
    public static final CompositionContext getCompositionContext(View view) {
        Object tag = view.getTag(R.id.androidx_compose_ui_view_compose_view_context);
        Reference reference;
        if (tag instanceof WeakReference) {
            reference = (WeakReference) tag;
        } else {
            reference = null;
        }
        if (reference != null) {
            return (CompositionContext) reference.get();
        }
        return null;
    }

    /**
     * True only on API 34, for a NoSuchMethodError whose message names a constructor of
     * android.media.NotProvisionedException. A null message gives false.
     */
    public static boolean isNotProvisionedLinkageError(Throwable e) {
        return Build.VERSION.SDK_INT == 34 && e instanceof NoSuchMethodError && e.getMessage() != null
                && e.getMessage().contains("Landroid/media/NotProvisionedException;.<init>(");
    }

    /**
     * Requires exactly one group. The check result and message go to Guava's Preconditions.checkState, and a null list counts
     * as not having one group.
     */
    public AddressGroup getSingleGroup() {
        List groups = getGroups();
        boolean single;
        if (groups != null) {
            int size = groups.size();
            single = true;
            if (size != 1) {
                single = false;
            }
        } else {
            single = false;
        }
        com.google.common.base.Preconditions.checkState(single, "%s does not have exactly one group", groups);
        return (AddressGroup) groups.get(0);
    }

    public abstract void requestConnection();

    public abstract void shutdown();

    public abstract void start(SubchannelStateListener listener);

    public abstract void updateGroups(List groups);

    public abstract List getGroups();

    public abstract AttributeSet getAttributes();

    public abstract li0 asChannel();

    public abstract Object getInternal();

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the exact object passed in is
        // thrown. Callers write throw rethrowUnchecked(e) only so the call site reads as a throw,
        // because this method never returns normally.
        throw (T) thrown;
    }
}
