/*
 * Collects unrelated static helpers plus an abstract base type. Parcel writers emit an int header
 * holding a 16-bit id and a size. writeHeader packs the size for fixed-size fields, while
 * beginObjectHeader leaves a placeholder that finishObjectHeader patches, so each begin call needs
 * a finish call given its returned position. The static initializer registers Tink serializer and
 * parser objects that route AES-CTR-HMAC AEAD keys and parameters through four converters sharing
 * the enum-mapping helpers. RecognitionOverlay is the top composable of a song-recognition screen
 * and calls IdentifiedHistoryPanel, ListeningVisualizer and showDurationLabel. The one mutable
 * static is the executor that getBackgroundExecutor builds lazily under the class lock.
 */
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
 * Beyond its static helpers the class is abstract: subclasses supply the eight abstract members,
 * and getSingleGroup, the only instance method with a body, reads its data through getGroups.
 */
public abstract class AppUtils2 {
    /**
     * Null until the first getBackgroundExecutor call; after that it holds the same single-thread
     * executor, since nothing in this class clears or shuts it down. Reading the field directly
     * skips the synchronized creation and may still see null.
     */
    public static ExecutorService backgroundExecutor;
    /**
     * Both Bias values share -1 as their second component and differ only in the first, -1 here
     * and 1 in positiveOneDp.
     */
    public static final Alignments.Bias negativeOneDp = new Alignments.Bias(-1.0F, -1.0F);
    public static final Alignments.Bias positiveOneDp = new Alignments.Bias(1.0F, -1.0F);
    /**
     * A marker instance labelled RESUME_TOKEN; as a static constant it is created once when the
     * class initializes, so every reader shares the same object.
     */
    public static final kotlinx.coroutines.internal.Symbol resumeToken = new kotlinx.coroutines.internal.Symbol("RESUME_TOKEN");
    /**
     * Three composable lambdas built in the static initializer, each from a cs0 block that differs
     * from the others only in its byte tag (16, 17 and 18).
     */
    public static final ComposableLambdaImpl accentScheme;
    public static final ComposableLambdaImpl surfaceScheme;
    public static final ComposableLambdaImpl onSurfaceScheme;
    public static final st8 defaultWaveState;
    /**
     * Three l26 constants, each built from a name string, a boolean and an nw5 block; only
     * AccessibilityClassName passes true, and the nw5 byte tags are 25, 17 and 26 in declaration
     * order.
     */
    public static final l26 testTagsAsResourceId;
    public static final l26 accessibilityClassName;
    public static final l26 credentialRequestKey;
    /**
     * One shared zero-length array; having no elements, it gives a caller nothing to change, so
     * handing out this instance costs no allocation.
     */
    public static final int[] EMPTY_INT_ARRAY;
    /**
     * The four Tink registration objects, all bound to the AesCtrHmacAeadKey classes or type URL
     * and created once in the static initializer below.
     */
    public static final ParametersSerializer parametersSerializer;
    public static final ParametersParser parametersParser;
    public static final KeySerializer keySerializer;
    public static final KeyParser keyParser;

    static {
        // Each ComposableLambdaImpl is built from a fixed int key, false and its own cs0 block.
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
        EMPTY_INT_ARRAY = new int[0];
        // Serializers are keyed by the Java class and parsers by the type URL string, so the URL
        // given here has to match the one serializeKey and serializeParameters write.
        Class<AesCtrHmacAeadParameters> parametersClass = AesCtrHmacAeadParameters.class;
        ParametersSerializer.ParametersSerializationFunction<AesCtrHmacAeadParameters> parametersSerializerFunction = AppUtils2::serializeParameters;
        parametersSerializer = ParametersSerializer.create(parametersSerializerFunction, parametersClass);
        ParametersParser.ParametersParsingFunction parametersParserFunction = AppUtils2::parseParameters;
        parametersParser = ParametersParser.create(parametersParserFunction, "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");
        Class<AesCtrHmacAeadKey> keyClass = AesCtrHmacAeadKey.class;
        // The access token handed in by Tink is dropped, because serializeKey fetches
        // InsecureSecretKeyAccess on its own; the key parsing lambda below drops it the same way.
        KeySerializer.KeySerializationFunction<AesCtrHmacAeadKey> keySerializerFunction = (key, access) -> serializeKey(key);
        keySerializer = KeySerializer.create(keySerializerFunction, keyClass);
        KeyParser.KeyParsingFunction keyParserFunction = (serialization, access) -> parseKey(serialization);
        keyParser = KeyParser.create(keyParserFunction, "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");
    }

    public static boolean isResourceBusyLinkageError(Throwable e) {
        // True only on API level 34, for a NoSuchMethodError whose message names the
        // ResourceBusyException constructor. The null check comes before contains, so an error
        // without a message returns false instead of throwing; any other throwable type or API
        // level also gives false.
        return Build.VERSION.SDK_INT == 34 && e instanceof NoSuchMethodError && e.getMessage() != null
                && e.getMessage().contains("Landroid/media/ResourceBusyException;.<init>(");
    }

    public static boolean isWordChar(int c) {
        // Tests the ASCII ranges A-Z (65-90), a-z (97-122), 0-9 (48-57) and underscore (95).
        // Example: '_' gives true and '-' (45) gives false; any code point beyond ASCII, or a
        // negative value such as the -1 that wordBoundaryFlags may pass for a text edge, gives
        // false.
        return 65 <= c && c <= 90 || 97 <= c && c <= 122 || 48 <= c && c <= 57 || c == 95;
    }

    public static boolean isAlphanumericChar(int c) {
        // Same ranges as isWordChar without the underscore, so 95 gives false here.
        return 48 <= c && c <= 57 || 65 <= c && c <= 90 || 97 <= c && c <= 122;
    }

    // The safe-parcel writer under the names the safe parcelables call it by.
    public static int beginWriteHeader(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    public static int beginHeader(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    /**
     * start must be the position returned by beginWriteHeader or beginHeader, because
     * finishObjectHeader writes the size four bytes before it.
     */
    public static void finishWriteHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void finishHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void writeHeaderWithValue(Parcel parcel, int id, int size) {
        // size lands in the upper 16 bits and id in the lower 16, so size has to stay below
        // 0xffff; an upper half of 0xffff is how beginObjectHeader marks a size that follows as
        // its own int.
        writeHeader(parcel, id, size);
    }

    public static final Modifier2 applyPointerModifier(Modifier2 modifier, te2 handler) {
        // Returns modifier.c applied to a new e93 around handler; a fresh e93 is built on every
        // call.
        return modifier.c(new e93(handler));
    }

    // On Android the provider classes are instantiated directly instead of going through ServiceLoader.
    public static List loadSortedServices(Class serviceClass, Iterator iterator, aq6 providers, ar2 comparatorSource) {
        // A ListIterator is used exactly as given. Any other iterator goes through the probe
        // below, which picks ServiceLoader when android.app.Application cannot be loaded and
        // direct construction of the classes from providers when it can.
        resolve: {
            if (!(iterator instanceof ListIterator)) {
                ClassLoader classLoader = serviceClass.getClassLoader();
                try {
                    // initialize is false, so the probe loads android.app.Application without
                    // running its static initializer; any exception at all counts as the class
                    // being absent.
                    Class.forName("android.app.Application", false, classLoader);
                } catch (Exception e) {
                    // A non-empty iterator is kept as given here; only an empty one is replaced by
                    // ServiceLoader.load for serviceClass.
                    if (!iterator.hasNext()) {
                        iterator = ServiceLoader.load(serviceClass).iterator();
                    }
                    break resolve;
                }
                // providers.get() must yield an Iterable of Class objects; any other element type
                // fails with ClassCastException when the loop reads it.
                Iterable providerClasses = (Iterable) providers.get();
                ArrayList instances = new ArrayList<>();
                for (Class providerClass : (Iterable<Class>) providerClasses) {
                    Object instance = null;
                    try {
                        // Needs a public no-argument constructor. asSubclass throws
                        // ClassCastException for a class that does not extend serviceClass, and
                        // the next catch turns that into a skipped entry.
                        instance = providerClass.asSubclass(serviceClass).getConstructor(null).newInstance(null);
                    } catch (ClassCastException e) {
                        // Providers that are not of the requested type are skipped.
                    } catch (Throwable e) {
                        // Any other failure, such as a missing constructor or one that throws,
                        // aborts the whole load with ServiceConfigurationError carrying the
                        // provider class name and the cause.
                        throw new ServiceConfigurationError(String.format("Provider %s could not be instantiated %s",
                                providerClass.getName(), e), e);
                    }
                    // instance is still null only when the ClassCastException branch ran, so
                    // rejected providers leave no gap in the list.
                    if (instance == null) {
                        continue;
                    }
                    instances.add(instance);
                }
                // From here on the constructed providers are consumed like any other iterator.
                iterator = instances.iterator();
            }
        }
        ArrayList services = new ArrayList<>();
        while (iterator.hasNext()) {
            Object service = iterator.next();
            // Each element is cast to sm3 when comparatorSource.a_3 is 3 and to gk4 otherwise; the
            // cast fails with ClassCastException on a wrong type and getClass with
            // NullPointerException on null, so every service must be a non-null instance of that
            // type.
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
        // Sorted in descending order of the lv1 comparator built from comparatorSource;
        // Collections.sort is stable, so services that compare equal keep the iterator's order.
        // The returned list rejects modification.
        Collections.sort(services, Collections.reverseOrder(new lv1(comparatorSource, (byte) 9)));
        return Collections.unmodifiableList(services);
    }

    public static void setOptionalInteger(MediaFormat format, String key, int value) {
        // -1 means the value is unknown, so the key is left out of the format; every other value,
        // 0 and negatives included, is written. Example: 48000 is set, -1 sets nothing.
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    public static final void observeReads(fc4 node, NoArgFunction block) {
        // Creates an rq4 for node on first use and keeps it in node.D, so every later call for the
        // same node passes that same rq4, with rq4.b and block, to the snapshot observer reached
        // through u42.e0(node).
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
        // block::invoke adapts the ClickAction to NoArgFunction; read tracking is then exactly
        // that of observeReads.
        observeReads(node, (NoArgFunction) block::invoke);
    }

    /** observeReads for a block of the tree's function type (DrawModifierNode's). */
    public static final void observeReads(fc4 node, ClickAction block) {
        observeReads(node, (NoArgFunction) block::invoke);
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
        // K must be set on focusNode.a_3; otherwise the message goes to ix2.b before the walk
        // starts.
        if (!focusNode.a_3.K) {
            ix2.b("visitAncestors called on an unattached node");
        }
        // The walk starts at focusNode.a_3.e and follows e links through the current node chain,
        // then moves to each ancestor layout node in turn.
        fc4 node = focusNode.a_3.e;
        r93 layoutNode = u42.d0(focusNode);
        int tries;
        int linesPerStep;
        Object result;
        fc4 found;
        // tries, linesPerStep and result are reset on every pass but read only after the search
        // ends, so they start at 0, 1 and null. The search ends with found holding the first d92
        // met, or null once no layout node remains.
        search: while (true) {
            tries = 0;
            linesPerStep = 1;
            result = null;
            if (layoutNode == null) {
                found = null;
                break;
            }
            // A layout node whose head aggregate mask lacks bit 0x400 holds no candidate, so its
            // chain is skipped without visiting each node.
            if ((((fc4) layoutNode.c0.g).d & 0x400) != 0) {
                for (; node != null; node = node.e) {
                    if ((node.c & 0x400) != 0) {
                        found = node;
                        zi4 stack = null;
                        while (found != null) {
                            if (found instanceof d92) {
                                break search;
                            }
                            // A delegating xd1 is searched through its M child list for nodes with
                            // bit 0x400. Exactly one match replaces found and the inner loop
                            // continues with it; two or more are all pushed onto a 16-slot zi4
                            // stack, including the first one held in found, and the next candidate
                            // then comes from u42.X(stack).
                            if ((found.c & 0x400) != 0 && found instanceof xd1) {
                                fc4 child = ((xd1) found).M;
                                int count = 0;
                                for (; child != null; child = child.f) {
                                    if ((child.c & 0x400) != 0) {
                                        if (++count == 1) {
                                            found = child;
                                        } else {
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
            // v() gives the next layout node up; its chain is entered at nodes.f, and a missing
            // layout node or node list leaves node null for the next pass.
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
        // Nothing is grown when an ancestor d92 exists and g13.A accepts its w1() against
        // focusNode's w1(); the method then returns null. Otherwise focusNode's own w1() drives
        // the growth.
        if (ancestor == null || !g13.A(ancestor.w1(), focusNode.w1())) {
            ta3 beyondBounds = focusNode.w1();
            if (beyondBounds != null) {
                // direction maps to layoutDirection: 3, 4, 5 and 6 pass through unchanged, 1
                // becomes 2 and 2 becomes 1. Any other value goes to xu1.i and returns null before
                // block runs. Example: direction 1 makes t1 and s1 receive 2.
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
                // Growth needs a positive item count o, a non-empty l list and K set; if any of
                // these fails, block runs once with ta3.O and its result is returned directly.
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
                    // al5 holds the current interval in field a; the same al5 is handed to every
                    // sa3, so block always sees the interval as it currently stands.
                    al5 currentInterval = new al5();
                    tr5 intervals = beyondBounds.M;
                    intervals.getClass();
                    // The starting single-item interval is added to beyondBounds.M before any
                    // growth, so it is already present during the first step.
                    pa3 interval = new pa3(startIndex, startIndex);
                    ((zi4) intervals.b).b(interval);
                    currentInterval.a = interval;
                    tc3 listState = beyondBounds.L.a;
                    if (listState.h().l.isEmpty()) {
                        linesPerStep = 0;
                    } else {
                        // linesPerStep becomes the viewport size divided by the average line size
                        // when that quotient is at least 1, and stays 1 otherwise. Example:
                        // viewport 800 and average 200 give 4, so up to 8 tries, capped to 5 when
                        // there are only 5 items.
                        int viewportSize = li0.C(listState.h());
                        int averageLineSize = xh0.R(listState.h());
                        if (averageLineSize != 0) {
                            int lines = viewportSize / averageLineSize;
                            if (lines >= 1) {
                                linesPerStep = lines;
                            }
                        }
                    }
                    int maxTries = linesPerStep * 2;
                    int itemCount = beyondBounds.L.a.h().o;
                    if (maxTries > itemCount) {
                        maxTries = itemCount;
                    }
                    // The update clause runs block after each body, so the interval always grows
                    // by one item before block first runs. The loop stops when block returns
                    // non-null, s1 rejects the interval for layoutDirection, or tries reaches
                    // maxTries.
                    for (; result == null && beyondBounds.s1((pa3) currentInterval.a, layoutDirection) && tries < maxTries;
                            result = block.invoke(new sa3(beyondBounds, currentInterval, layoutDirection))) {
                        pa3 previous = (pa3) currentInterval.a;
                        int start = previous.a_3;
                        int end = previous.b;
                        // Forward growth moves end up by one and backward growth moves start down
                        // by one; the interval only ever widens.
                        if (beyondBounds.t1(layoutDirection)) {
                            end++;
                        } else {
                            start--;
                        }
                        // The new interval is added before the old one is removed, so
                        // beyondBounds.M never lacks an interval for this request between the two
                        // steps; k() then runs on beyondBounds' layout node.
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
                    // Whatever ended the loop, the last interval is removed and k() called once
                    // more, so beyondBounds.M no longer holds this request's interval when the
                    // method returns. result is null when tries ran out or s1 refused.
                    tr5 finalIntervals = beyondBounds.M;
                    pa3 last = (pa3) currentInterval.a;
                    ((zi4) finalIntervals.b).l(last);
                    u42.d0(beyondBounds).k();
                    return result;
                }
                return block.invoke(ta3.O);
            }
        }
        // Reached when an ancestor handles the request or focusNode.w1() is null.
        return null;
    }

    public static final void setTextAlphaClamped(TextPaint paint, float alpha) {
        // A NaN alpha leaves paint as it was. Otherwise alpha is clamped to 0..1 and scaled to
        // 0..255 with Math.round. Example: 0.5 gives 127.5, rounded to 128; -0.2 gives 0 and 1.7
        // gives 255.
        if (!Float.isNaN(alpha)) {
            if (alpha < 0.0F) {
                alpha = 0.0F;
            }
            paint.setAlpha(Math.round((alpha > 1.0F ? 1.0F : alpha) * 255.0F));
        }
    }

    public static void setCodecSpecificData(MediaFormat format, List initializationData) {
        // Each entry becomes a csd- key that q52.e builds from its index, in list order, and must
        // be a byte[]. ByteBuffer.wrap shares the array instead of copying it, so later changes to
        // an array show through in the format. An empty list sets nothing.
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
        // A null descriptor fails here with NullPointerException before any bit is examined.
        descriptor.getClass();
        ArrayList missingFields = new ArrayList<>();
        int missingBits = ~seen & goldenMask;
        // All 32 bit positions are tested, one per shift; each set bit needs an index the
        // descriptor knows, since getElementName is called with it.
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

    public static final String describeJsonToken(byte token) {
        // Maps token byte codes to readable names for error messages. Codes without a case, such
        // as 0 or 3, fall through to "valid token".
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

    public static int hexDigitValue(int c) {
        // Returns 0-15 for an ASCII hex digit in either case and -1 for anything else. The offsets
        // follow from ASCII: 'a' is 97, so 97 - 87 gives 10, and 'A' is 65, so 65 - 55 gives 10.
        // Example: 'c' (99) gives 12 and 'g' gives -1.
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

    public static void writeOptionalBoolean(Parcel parcel, int id, Boolean value) {
        // A null value writes nothing, so the field is absent rather than false. Otherwise a
        // header with size 4 precedes the int 1 for true or 0 for false.
        if (value == null) {
            return;
        }
        writeHeader(parcel, id, 4);
        parcel.writeInt(value.booleanValue() ? 1 : 0);
    }

    public static void writeOptionalBundle(Parcel parcel, int id, Bundle bundle) {
        // Null skips the field entirely. The bundle lies between beginObjectHeader and
        // finishObjectHeader because its length is known only after it is written.
        if (bundle == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishObjectHeader(parcel, start);
    }

    public static void writeOptionalByteArray(Parcel parcel, int id, byte[] bytes) {
        // writeByteArray puts its own length ahead of the bytes, so the patched field size covers
        // that length int as well; null writes no field.
        if (bytes == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeByteArray(bytes);
        finishObjectHeader(parcel, start);
    }

    public static void writeOptionalByteArrays(Parcel parcel, int id, byte[][] arrays) {
        // The outer count comes first, then each array through writeByteArray; a zero-length outer
        // array writes only the count 0 inside the field.
        if (arrays == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        int length = arrays.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            parcel.writeByteArray(arrays[index]);
        }
        finishObjectHeader(parcel, start);
    }

    public static void writeOptionalBinder(Parcel parcel, int id, IBinder binder) {
        // Null writes no field; otherwise the binder is written as a strong reference inside a
        // size-patched field.
        if (binder == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishObjectHeader(parcel, start);
    }

    public static void writeOptionalIntArray(Parcel parcel, int id, int[] values) {
        // writeIntArray records the array length ahead of the values, all inside the patched field
        // size; null writes no field.
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeIntArray(values);
        finishObjectHeader(parcel, start);
    }

    public static void writeOptionalIntegerList(Parcel parcel, int id, List values) {
        // The size goes first, then each element as an int; a null element throws
        // NullPointerException on unboxing after the header and the earlier elements are already
        // in the parcel.
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        int size = values.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            parcel.writeInt((Integer) values.get(index));
        }
        finishObjectHeader(parcel, start);
    }

    public static void writeOptionalInteger(Parcel parcel, int id, Integer value) {
        // Null writes no field; otherwise a size-4 header is followed by the int.
        if (value == null) {
            return;
        }
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static Channel createChannel(int capacity, int defaultsMask, BufferOverflow onBufferOverflow) {
        // Bit 1 of defaultsMask replaces capacity with 0 and bit 2 replaces the policy with
        // SUSPEND. Example: mask 3 ignores both arguments and returns BufferedChannel(0).
        if ((defaultsMask & 1) != 0) {
            capacity = 0;
        }
        int overflowDefault = defaultsMask & 2;
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        if (overflowDefault != 0) {
            onBufferOverflow = suspend;
        }
        // Only -2, -1, 0 and Integer.MAX_VALUE get special handling; every other capacity, other
        // negatives included, reaches the plain branch unchanged.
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

    public static void writeOptionalLongArray(Parcel parcel, int id, long[] values) {
        // Null writes no field; otherwise writeLongArray's length-prefixed longs go inside the
        // patched field size.
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeLongArray(values);
        finishObjectHeader(parcel, start);
    }

    public static final void showDurationLabel(long color, Modifier2 modifier, at0 composer, int changed) {
        // Draws a stored RecognitionOverlayBlocks built from color through fb8.b at modifier.
        // color is compared with e, while modifier is never compared here, so it counts as changed
        // only when the caller's bits say so.
        qf2 composerImpl = (qf2) composer;
        composerImpl.b0(-1731177283);
        int dirty = (composerImpl.e(color) ? 4 : 2) | changed;
        int unchanged = 0;
        // The body runs unless (dirty & 0x13) equals 18, which needs color's unchanged bit (2) and
        // the modifier slot's unchanged bit (16) with bit 0 clear; bit 0 is also handed to R.
        if (composerImpl.R(dirty & 1, (dirty & 0x13) != 18)) {
            int colorChanged = (dirty & 0xe) == 4 ? 1 : unchanged;
            Object drawBlock = composerImpl.O();
            // The draw block is rebuilt only when color's slot reads 4 (changed) or nothing is
            // stored yet; otherwise the stored block is reused.
            if (colorChanged != 0 || drawBlock == zs0.a) {
                drawBlock = new RecognitionOverlayBlocks(color, (byte) 5);
                composerImpl.k0(drawBlock);
            }
            fb8.b(modifier, (de2) drawBlock, composerImpl, 6);
        } else {
            composerImpl.U();
        }
        fk5 scope = composerImpl.t();
        if (scope != null) {
            // On recomposition the restart object calls back with the same color, modifier and
            // changed.
            scope.d = new RecognitionOverlayRestart(color, modifier, changed);
        }
    }

    public static void writeOptionalLong(Parcel parcel, int id, Long value) {
        // Null writes no field; otherwise a size-8 header precedes the long.
        if (value == null) {
            return;
        }
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static l02 createWithDefaults(n05 source, e12 entry, String name, ki5 options, int defaultsMask) {
        // Bit 4 of defaultsMask drops name and bit 8 drops options, each to null. Example: mask 12
        // creates the l02 with both null, while mask 0 passes both through.
        String resolvedName = (defaultsMask & 4) != 0 ? null : name;
        ki5 resolvedOptions = (defaultsMask & 8) != 0 ? null : options;
        return new l02(source, entry, resolvedName, resolvedOptions);
    }

    public static void writeOptionalParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        // Null writes no field. writeToParcel writes straight into parcel, so its bytes sit inside
        // the patched size, and flags is passed through unchanged.
        if (parcelable == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    public static final void LazyList(Modifier2 modifier, tc3 state, nx4 contentPadding, boolean isVertical,
            p52 flingBehavior, boolean userScrollEnabled, ve overscrollEffect, Alignment2 horizontalAlignment,
            vm verticalArrangement, o50 verticalAlignment, tm horizontalArrangement, de2 content, at0 composer,
            int changed, int changed1, int defaults) {
        // Each parameter owns a 3-bit slot in dirty or dirty1, starting at bit 1: 4 in a slot
        // means changed, 2 unchanged, and a defaulted parameter gets 6. A slot the caller left at
        // 0 is filled by comparing the argument through the composer.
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
            // The fourth slot compares the fixed value false rather than a parameter, so it reads
            // changed only when the composer reports a difference for that constant.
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
        if ((changed & 0x6000000) == 0) {
            // The slot at bits 25-27 is set to 2 without any comparison whenever the caller left
            // it empty.
            dirty |= 0x2000000;
        }
        // defaults bits 0x200, 0x400, 0x800 and 0x1000 mark horizontalAlignment,
        // verticalArrangement, verticalAlignment and horizontalArrangement as not passed; such a
        // slot gets both of its upper bits set and later resolves to null.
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
        // 306783378 is 0x12492492, the unchanged bit of all ten slots in dirty, and 1170 is 0x492
        // for the four slots in dirty1. The body runs unless both masked values equal those
        // patterns.
        if (composerImpl.R(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            composerImpl.W();
            ar2 noCapture = null;
            int maskedDirty;
            // When bit 0 of changed is set and A() is false, U() is called and the passed values
            // are kept; otherwise every defaulted parameter becomes null. Both paths clear bits
            // 25-27 of dirty.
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
            // Shifting by 3 moves the state slot into bits 1-3, so stateBits can use the one-slot
            // tests below; providerBits adds content's slot from dirty1 bits 10-12 into bits 4-6.
            int dirtyShifted3 = maskedDirty >> 3;
            int stateBits = dirtyShifted3 & 0xe;
            int providerBits = stateBits | dirty1 >> 6 & 0x70;
            wi4 latestContent = hw3.S(content, composerImpl);
            // For a slot value v, (v ^ 6) > 4 means the caller left it undecided, so the composer
            // compares the argument; (v & 6) == 4 means it was marked changed. Example: v 4 gives
            // 2 and 4, changed; v 2 gives 4 and 2, unchanged; v 0 gives 6, so the comparison
            // decides.
            int providerChanged = (providerBits & 0xe ^ 6) > 4 && composerImpl.f(state) || (providerBits & 6) == 4 ? 1 : 0;
            Object itemProviderValue = composerImpl.O();
            EmptyMarker empty = zs0.a;
            // The item provider is rebuilt only when state changed or nothing is stored; the two
            // IntStateHolder fields of nearestRange start at Integer.MAX_VALUE.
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
            // orientationBits moves isVertical's slot from bits 13-15 down to bits 4-6, so the
            // semantic state is rebuilt when state or isVertical changed.
            int orientationBits = dirtyShifted9 & 0x70;
            int semanticsBits = stateBits | orientationBits;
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
            // Stored on first composition and never rebuilt in this method, so the same scope
            // serves every later recomposition.
            if (scopeValue == empty) {
                scopeValue = mz8.f0(composerImpl);
                composerImpl.k0(scopeValue);
            }
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeValue;
            // graphicsContext comes from the du0.g composition local and is compared on every pass
            // by the measure policy check below.
            oj2 graphicsContext = (oj2) composerImpl.j(du0.g);
            // scrollCapture is ql6.a only when the du0.x local is false, and null otherwise; the
            // measure policy compares it on every pass.
            ar2 scrollCapture = !((Boolean) composerImpl.j(du0.x)).booleanValue() ? ql6.a : noCapture;
            int stateDirty = maskedDirty & 0x70;
            int dirty1Shifted = dirty1 << 18;
            // policyBits repacks dirty and dirty1 so each measure-policy input has its own slot;
            // for example dirty1's verticalArrangement slot moves from bits 1-3 up to bits 28-30
            // through the shift by 27.
            int policyBits = maskedDirty & 0xfff0 | dirtyShifted9 & 0x380000 | dirty1Shifted & 0x1c00000
                    | dirty1Shifted & 0xe000000 | dirty1 << 27 & 0x70000000;
            boolean stateDiffers = (policyBits & 0x70 ^ 0x30) > 32 && composerImpl.f(state) || (policyBits & 0x30) == 32;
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
            // The measure policy is rebuilt when any slot-tracked input changed, when
            // graphicsContext or scrollCapture differ, or when nothing is stored yet.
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
                // yb3 is rebuilt only when state changed; its modifier is built from it together
                // with state.p and the orientation.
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
            // 32 is the changed value of the state slot (4 shifted up by 3), so the accessor is
            // rebuilt when the caller marked state changed or nothing is stored yet.
            int stateSame = stateDirty == 32 ? 1 : 0;
            Object stateAccessorValue = composerImpl.O();
            if (stateSame != 0 || stateAccessorValue == empty) {
                stateAccessorValue = new so2(state, (byte) 4);
                composerImpl.k0(stateAccessorValue);
            }
            NoArgFunction stateAccessor = (NoArgFunction) stateAccessorValue;
            // bringIntoViewSpec and layoutDirection both come from composition locals, and
            // layoutDirection is compared by its ordinal.
            d90 bringIntoViewSpec = (d90) composerImpl.j(f90.a);
            DrawState layoutDirection = (DrawState) composerImpl.j(du0.n);
            boolean accessorChanged = composerImpl.f(stateAccessor);
            // The pl6 scroll config is rebuilt when the constant-false slot, the accessor,
            // layoutDirection's ordinal, bringIntoViewSpec or isVertical changed, or nothing is
            // stored.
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
            // The modifier chain is built inside out: state.m and state.n first, then a61.B with
            // the item provider and semantic state, the beyond-bounds modifier, bw0.Y with
            // state.o, and b99.b0 with overscroll, fling and the scroll config; b99.h then lays
            // out the items with measurePolicy and state.q.
            b99.h(itemProvider,
                    b99.b0(bw0.Y(a61.B(modifier.c(state.m).c(state.n), itemProvider, semanticState, orientation,
                            userScrollEnabled).c(beyondBoundsModifier), state.o), state, orientation, overscrollEffect,
                            userScrollEnabled, flingBehavior, state.g, scrollConfig),
                    state.q, measurePolicy, composerImpl, 0);
        } else {
            // Skipped pass: U() is called and the caller's values stand in for the resolved ones.
            composerImpl.U();
            resolvedVerticalArrangement = verticalArrangement;
            resolvedVerticalAlignment = verticalAlignment;
            resolvedHorizontalArrangement = horizontalArrangement;
        }
        fk5 scope = composerImpl.t();
        // The restart object receives the resolved values along with the original changed,
        // changed1 and defaults, so a restart after defaults were applied sees null where a
        // default was taken.
        if (scope != null) {
            scope.d = new ec3(modifier, state, contentPadding, isVertical, flingBehavior, userScrollEnabled,
                    overscrollEffect, resolvedHorizontalAlignment, resolvedVerticalArrangement,
                    resolvedVerticalAlignment, resolvedHorizontalArrangement, content, changed, changed1, defaults);
        }
    }

    public static void writeOptionalString(Parcel parcel, int id, String value) {
        // Null writes no field; otherwise writeString goes inside the patched field size.
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    public static final void IdentifiedHistoryPanel(List history, de2 onItemClick, NoArgFunction onClear, NoArgFunction onListenAgain,
            at0 composer, int changed) {
        qf2 composerImpl = (qf2) composer;
        composerImpl.b0(-239931592);
        int dirty;
        if ((changed & 6) == 0) {
            // history is compared with f unless bit 8 of changed is set, in which case h decides.
            dirty = (((changed & 8) == 0 ? composerImpl.f(history) : composerImpl.h(history)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onItemClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(onClear) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(onListenAgain) ? 2048 : 1024;
        }
        // 1170 is 0x492, the unchanged bit of all four slots; any other value, or a set bit 0,
        // runs the body.
        if (composerImpl.R(dirty & 1, (dirty & 0x493) != 1170)) {
            ModifierCompanion modifierRoot = ModifierCompanion.a;
            // The panel fills the width with 30 rounded corners and the Pane glass role, and gets
            // its 22 padding only after the input handler is attached.
            Modifier2 panelModifier = nk3.f(uc6.c(modifierRoot, 1.0F), CornerShapes.roundedCorners(30.0F), GlassRole.Pane, null, 0L, null, null,
                    composerImpl, 390, 60);
            Object handlerValue = composerImpl.O();
            EmptyMarker empty = zs0.a;
            // InputHandlers.SWALLOW depends on no argument, so it is stored once and reused.
            if (handlerValue == empty) {
                handlerValue = InputHandlers.SWALLOW;
                composerImpl.k0(handlerValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
            Modifier2 paddedPanel = g21.S(pq6.a(panelModifier, k87.a, handler), 22.0F);
            // Every layout node here follows the same sequence: d0, then k with the node factory
            // while S reports inserting or n0 otherwise, then its measure policy, local map,
            // composite key hash and modifier; a later p(true) or r() ends the node.
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnLayout(hw3.c, Alignments.J, composerImpl, 0);
            int columnKey = Long.hashCode(composerImpl.T);
            ComposeSlot columnLocals = composerImpl.l();
            Modifier2 columnMaterialized = xh0.z(composerImpl, paddedPanel);
            AppTheme.k.getClass();
            composerImpl.d0();
            boolean inserting = composerImpl.S;
            NodeFactory nodeFactory = ComposeViewNode.factory;
            if (inserting) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            Key2 setMeasurePolicy = NodeKeys.setMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
            Key2 setLocalMap = NodeKeys.setLocalMap;
            Updater.set(composerImpl, setLocalMap, columnLocals);
            Integer columnKeyBoxed = columnKey;
            Key2 setCompositeKey = NodeKeys.setCompositeKeyHash;
            Updater.set(composerImpl, setCompositeKey, columnKeyBoxed);
            Updater.reconcile(composerImpl);
            Key2 setModifier = NodeKeys.setModifier;
            Updater.set(composerImpl, setModifier, columnMaterialized);
            Modifier2 headerModifier = uc6.c(modifierRoot, 1.0F);
            RowPolicy headerPolicy = RowLayouts.rowPolicy(Arrangement.SPACE_BETWEEN, Alignments.H, composerImpl, 54);
            int headerKey = Long.hashCode(composerImpl.T);
            ComposeSlot headerLocals = composerImpl.l();
            Modifier2 headerMaterialized = xh0.z(composerImpl, headerModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            Updater.set(composerImpl, setMeasurePolicy, headerPolicy);
            Updater.set(composerImpl, setLocalMap, headerLocals);
            Updater.setKeyHash(headerKey, composerImpl, setCompositeKey, composerImpl);
            Updater.set(composerImpl, setModifier, headerMaterialized);
            v40.a("Identified History", TextStyles.TITLE_MEDIUM, null, 0L, null, 0, composerImpl, 6, 124);
            // The Clear link appears only for a non-empty list; each branch opens its own a0 group
            // with a distinct key.
            if (!history.isEmpty()) {
                composerImpl.a0(-1099224735);
                TextStyle3 clearStyle = TextStyles.BODY_LARGE;
                long clearColor = bx2.c;
                Modifier2 clearClip = Drawing.clip(modifierRoot, RoundShape.CIRCLE);
                // (dirty & 0x380) == 256 means onClear's slot reads changed; the stored action is
                // onClear itself, replaced only then or on first composition.
                int clearChanged = (dirty & 0x380) == 256 ? 1 : 0;
                Object clearAction = composerImpl.O();
                if (clearChanged != 0 || clearAction == empty) {
                    clearAction = onClear;
                    composerImpl.k0(clearAction);
                }
                v40.a("Clear", clearStyle, Padding.symmetric(Modifiers.clickable(clearClip, false, null, null, (NoArgFunction) clearAction, 15), 10.0F, 6.0F),
                        clearColor, null, 0, composerImpl, 6, 112);
                composerImpl.p(false);
            } else {
                composerImpl.a0(-1098900444);
                composerImpl.p(false);
            }
            MathUtils.closeThenSpacer(composerImpl, true, modifierRoot, 14.0F, composerImpl);
            // An empty list shows a centered hint; otherwise the list takes the full width and
            // passes 0 and 320 to uc6.g, with 10 between items and 4 padding.
            if (history.isEmpty()) {
                composerImpl.a0(645619377);
                TextStyle3 hintStyle = TextStyles.BODY_LARGE;
                long hintColor = bx2.c;
                v40.a("Songs you identify over TikTok, YouTube, or nearby audio will appear here.", hintStyle,
                        g21.U(uc6.c(modifierRoot, 1.0F), 0.0F, 26.0F, 1), hintColor, new TextAlignValue(3), 0, composerImpl, 390,
                        96);
                composerImpl.p(false);
            } else {
                composerImpl.a0(646036606);
                Modifier2 listModifier = uc6.g(uc6.c(modifierRoot, 1.0F), 0.0F, 320.0F, 1);
                Arrangement itemSpacing = hw3.Z(10.0F);
                PaddingValues listPadding = g21.d(4.0F);
                // The list content is rebuilt when onItemClick's slot reads changed (32),
                // history's slot reads changed (4), or bit 8 is set and h reports that history
                // differs.
                int listChanged = ((dirty & 0x70) == 32 ? 1 : 0)
                        | ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composerImpl.h(history)) ? 0 : 1);
                Object listContent = composerImpl.O();
                if (listChanged != 0 || listContent == empty) {
                    listContent = new RecognitionOverlayBlocks(history, onItemClick, (byte) 26);
                    composerImpl.k0(listContent);
                }
                fb8.e(listModifier, null, listPadding, itemSpacing, null, null, false, null, (de2) listContent,
                        composerImpl, 24966, 490);
                composerImpl.p(false);
            }
            mz8.Q(composerImpl, uc6.e(modifierRoot, 16.0F));
            // dirty >> 6 & 0x70 moves onListenAgain's slot from bits 10-12 into bits 4-6, the slot
            // of dh2.a's second argument; 0xd86 fills the others.
            dh2.a("Listen Again", onListenAgain, uc6.c(modifierRoot, 1.0F), true, composerImpl,
                    dirty >> 6 & 0x70 | 0xd86, 0);
            composerImpl.p(true);
        } else {
            composerImpl.U();
        }
        fk5 scope = composerImpl.t();
        if (scope != null) {
            // A restart recomposes with the same four arguments and changed.
            scope.d = new RecognitionOverlayRestart(history, onItemClick, onClear, onListenAgain, changed);
        }
    }

    public static void writeOptionalStringList(Parcel parcel, int id, List values) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStringList(values);
        finishObjectHeader(parcel, start);
    }

    public static final void ListeningVisualizer(RecognitionProgress state, at0 composer, int changed) {
        Object backgroundShape = Shapes.RECTANGLE;
        Float weightHigh = 0.78F;
        Float weightMid = 0.54F;
        Float weightLow = 0.32F;
        qf2 composerImpl = (qf2) composer;
        composerImpl.b0(-791369664);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of changed makes state compared with h instead of f; RecognitionOverlay sets
            // it in the one call shown.
            dirty = changed | (((changed & 8) == 0 ? composerImpl.f(state) : composerImpl.h(state)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Skipped only when bit 1 is set and bit 0 clear, as for the unchanged value 2 or the
        // static value 6.
        if (composerImpl.R(dirty & 1, (dirty & 3) != 2)) {
            InfiniteTransition transition = Transitions.rememberInfinite("overlayWave", composerImpl);
            Object linearEasing = Easings.linear;
            TweenSpec breathTween = Button.tween(1500, 0, linearEasing, 2);
            AnimRepeatMode restart = AnimRepeatMode.Restart;
            // breathPhase runs from 0 to 2π over 1500 with linear easing and restarts, so the sine
            // in the bar heights repeats each cycle; ripple runs from 0 to 1 over 1800 the same
            // way.
            InfiniteTransition.Value breathPhase = Transitions.animateFloat(transition, 0.0F, 6.2831855F, Button.repeatable(4, 0L, restart, breathTween), "breath",
                    composerImpl, 28728);
            InfiniteTransition.Value ripple = Transitions.animateFloat(transition, 0.0F, 1.0F, Button.repeatable(4, 0L, restart, Button.tween(1800, 0, linearEasing, 2)),
                    "ripple", composerImpl, 29112);
            float level = state.amplitude;
            int elapsedSeconds = state.seconds;
            // The halo target is 1 + 0.55 × amplitude, reached through a spring with stiffness
            // 400. Example: amplitude 0.4 targets 1.22 and amplitude 1 targets 1.55.
            ObservedState haloScale = AnimationHelpers.animateFloat(0.55F * level + 1.0F, Button.spring(0.0F, 400.0F, null, 5), "haloScale", composerImpl, 3120);
            // Seven weights rise to 1.0 at index 3 and fall symmetrically, so the middle bar is
            // the tallest for equal levels.
            Float[] barWeights = new Float[7];
            Float weightPeak = 1.0F;
            barWeights[0] = weightLow;
            barWeights[1] = weightMid;
            barWeights[2] = weightHigh;
            barWeights[3] = weightPeak;
            barWeights[4] = weightHigh;
            barWeights[5] = weightMid;
            barWeights[6] = weightLow;
            Iterable barWeightList = Arrays.asList(barWeights);
            Alignment2 centerHorizontally = Alignments.K;
            ModifierCompanion modifierRoot = ModifierCompanion.a;
            Modifier2 fillWidth = uc6.c(modifierRoot, 1.0F);
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnLayout(hw3.c, centerHorizontally, composerImpl, 48);
            int columnKey = Long.hashCode(composerImpl.T);
            ComposeSlot columnLocals = composerImpl.l();
            Modifier2 columnMaterialized = xh0.z(composerImpl, fillWidth);
            AppTheme.k.getClass();
            composerImpl.d0();
            boolean inserting = composerImpl.S;
            NodeFactory nodeFactory = ComposeViewNode.factory;
            if (inserting) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            Key2 setMeasurePolicy = NodeKeys.setMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
            Key2 setLocalMap = NodeKeys.setLocalMap;
            Updater.set(composerImpl, setLocalMap, columnLocals);
            Integer columnKeyBoxed = columnKey;
            Key2 setCompositeKey = NodeKeys.setCompositeKeyHash;
            Updater.set(composerImpl, setCompositeKey, columnKeyBoxed);
            Updater.reconcile(composerImpl);
            Key2 setModifier = NodeKeys.setModifier;
            Updater.set(composerImpl, setModifier, columnMaterialized);
            // A 180 box holds the 144 ripple circle, the 144 halo circle and the bar row, emitted
            // in that order.
            Modifier2 haloAreaSize = uc6.j(modifierRoot, 180.0F);
            MeasurePolicy haloPolicy = BoxLayouts.measurePolicy(Alignments.e, false);
            int haloKey = Long.hashCode(composerImpl.T);
            ComposeSlot haloLocals = composerImpl.l();
            Modifier2 haloMaterialized = xh0.z(composerImpl, haloAreaSize);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            Updater.set(composerImpl, setMeasurePolicy, haloPolicy);
            Updater.set(composerImpl, setLocalMap, haloLocals);
            Updater.setKeyHash(haloKey, composerImpl, setCompositeKey, composerImpl);
            Updater.set(composerImpl, setModifier, haloMaterialized);
            Modifier2 rippleSize = uc6.j(modifierRoot, 144.0F);
            // The ripple transform is rebuilt when the ripple value object or state changed, or
            // nothing is stored.
            boolean rippleChanged = composerImpl.f(ripple)
                    | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composerImpl.h(state));
            Object rippleTransform = composerImpl.O();
            EmptyMarker empty = zs0.a;
            if (rippleChanged || rippleTransform == empty) {
                rippleTransform = new RecognitionOverlayBlocks(state, ripple, (byte) 25);
                composerImpl.k0(rippleTransform);
            }
            Modifier2 rippleModifier = f13.u(rippleSize, (de2) rippleTransform);
            Object circle = RoundShape.CIRCLE;
            Modifier2 rippleClip = Drawing.clip(rippleModifier, circle);
            long baseColor = ColorValue.white;
            // The ripple circle gets a 1.2 white border through t71.k.
            BoxLayouts.box(t71.k(rippleClip, 1.2F, baseColor, circle), composerImpl, 0);
            Modifier2 haloSize = uc6.j(modifierRoot, 144.0F);
            boolean haloChanged = composerImpl.f(haloScale);
            Object haloTransform = composerImpl.O();
            if (haloChanged || haloTransform == empty) {
                haloTransform = new RecognitionOverlayBlocks(haloScale, (byte) 7);
                composerImpl.k0(haloTransform);
            }
            // The halo fill passes 0.06 + 0.1 × amplitude and the border 0.24 + 0.3 × amplitude to
            // fo0.c with white. Example: amplitude 0.5 gives 0.11 and 0.39.
            BoxLayouts.box(t71.k(xs8.c(Drawing.clip(f13.u(haloSize, (de2) haloTransform), circle),
                    fo0.c(level * 0.1F + 0.06F, baseColor), backgroundShape), 1.0F,
                    fo0.c(0.3F * level + 0.24F, baseColor), circle), composerImpl, 0);
            RowPolicy barsPolicy = RowLayouts.rowPolicy(hw3.Z(6.0F), Alignments.H, composerImpl, 54);
            int barsKey = Long.hashCode(composerImpl.T);
            ComposeSlot barsLocals = composerImpl.l();
            Modifier2 barsMaterialized = xh0.z(composerImpl, modifierRoot);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            Updater.set(composerImpl, setMeasurePolicy, barsPolicy);
            Updater.set(composerImpl, setLocalMap, barsLocals);
            Updater.setKeyHash(barsKey, composerImpl, setCompositeKey, composerImpl);
            Updater.set(composerImpl, setModifier, barsMaterialized);
            // All bars share one a0 group, and each bar's animation is labelled from its own
            // index.
            composerImpl.a0(1093647335);
            int index = 0;
            for (Object weightValue : barWeightList) {
                int nextIndex = index + 1;
                // index counts up from 0 and can turn negative only after int overflow, which
                // throwIndexOverflow reports.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                float weight = ((Number) weightValue).floatValue();
                // coerceIn keeps every target between 18 and 94, so the middle-bar example below
                // settles at 94. The spring has stiffness 1500.
                List levels = state.bands;
                // The value passed to mz8.Z is ((level × 0.85 + 0.45) + (sin(index × 0.7 + phase)
                // + 1) × 0.11) × weight × 68 + 22. level comes from state.bands at the same index, or
                // is 0.14 when the list is shorter. Example: level 0.5 on the middle bar at phase
                // 0 gives about 95.4, and a missing level on the first bar gives about 36.8. mz8.Z
                // also receives 18 and 94.
                ObservedState barHeight = AnimationHelpers.animateFloat(kotlin.ranges.RangesKt.coerceIn((((Number) (index >= 0 && index < levels.size() ? levels.get(index)
                        : Float.valueOf(0.14F))).floatValue() * 0.85F + 0.45F
                        + ((float) Math.sin(index * 0.7F + ((Number) breathPhase.state.getValue()).floatValue()) + 1.0F)
                        * 0.5F * 0.22F) * (weight * 68.0F) + 22.0F, 18.0F, 94.0F), Button.spring(0.0F, 1500.0F, null, 5),
                        q52.e(index, "bar"), composerImpl, 48);
                // Each bar is 6 wide and as tall as its animated value, clipped to a circle shape
                // and filled white.
                BoxLayouts.box(xs8.c(Drawing.clip(uc6.e(uc6.l(modifierRoot, 6.0F), ((Number) barHeight.getValue()).floatValue()),
                        RoundShape.CIRCLE), ColorValue.white, backgroundShape), composerImpl, 0);
                index = nextIndex;
            }
            // p(false) ends the bar group, then two p(true) calls end the bar row and the 180 box,
            // so the bars sit inside that box over the two circles.
            composerImpl.p(false);
            composerImpl.p(true);
            composerImpl.p(true);
            mz8.Q(composerImpl, uc6.e(modifierRoot, 22.0F));
            // For the first two seconds a prompt replaces state.phase.
            String title = elapsedSeconds < 2 ? "Play, sing or hum a song\u2026" : state.phase;
            TextStyle3 titleStyle = TextStyles.TITLE_LARGE;
            long textColor = ColorValue.white;
            v40.a(title, titleStyle, null, textColor, new TextAlignValue(3), 1, composerImpl, 199680, 68);
            mz8.Q(composerImpl, uc6.e(modifierRoot, 8.0F));
            // The details start from the elapsed seconds. " · ~N BPM" is appended when state.estimatedBpm is
            // set, and " · " plus state.vibeHint from two seconds on. intValue drops any fraction of a
            // floating tempo, so 119.9 shows as 119.
            StringBuilder builder = new StringBuilder(CanvasState.countLabel(elapsedSeconds, "s"));
            Number bpm = state.estimatedBpm;
            if (bpm != null) {
                builder.append(" \u00b7 ~" + bpm.intValue() + " BPM");
            }
            if (elapsedSeconds >= 2) {
                // concat throws NullPointerException for a null argument, so state.vibeHint must be
                // non-null once two seconds have passed.
                builder.append(" \u00b7 ".concat(state.vibeHint));
            }
            String details = builder.toString();
            // At exactly 0 seconds the fixed sentence replaces the details. Example: at 5 seconds
            // with estimatedBpm 120 the details are the count label, then " · ~120 BPM", then " ·
            // " and vibeHint.
            String subtitle = elapsedSeconds == 0 ? "Listening without pausing your screen" : details;
            v40.a(subtitle, TextStyles.BODY_LARGE, null, fo0.c(0.74F, textColor), new TextAlignValue(3), 1, composerImpl, 199680, 68);
            // Ends the outer column.
            composerImpl.p(true);
        } else {
            composerImpl.U();
        }
        fk5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new RecognitionOverlayRestart(state, changed, (byte) 2);
        }
    }

    public static void writeOptionalParcelableArray(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
        // Null writes no field. Each element is preceded by an int: 0 for null, or its byte
        // length, which overwrites the 1 first written at sizePosition once writeToParcel has
        // finished. Example: an element that writes 12 bytes gets the prefix 12.
        if (parcelables == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = parcelables[index];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataStart = parcel.dataPosition();
                parcelable.writeToParcel(parcel, flags);
                int dataEnd = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(dataEnd - dataStart);
                parcel.setDataPosition(dataEnd);
            }
        }
        finishObjectHeader(parcel, start);
    }

    public static final void RecognitionOverlay(boolean isListening, boolean needsMicrophone, boolean showHistory,
            List history, RecognitionProgress listeningState, SpotifyMarker result, boolean isSystemSound, boolean needsOverlayPermission,
            NoArgFunction onClose, NoArgFunction onToggleHistory, NoArgFunction onRetry, NoArgFunction onAllowMicrophone, NoArgFunction onUseSystemSound,
            NoArgFunction onAllowOverlay, NoArgFunction onPinBubble, NoArgFunction onClearHistory, te2 onQueryAction, at0 composer, int changed,
            int changed1) {
        o50 topAlignment = Alignments.G;
        Arrangement topArrangement = hw3.c;
        o50 buttonRowAlignment = topAlignment;
        Alignment2 centerHorizontally = Alignments.K;
        // Every reference argument except result, onUseSystemSound and onPinBubble fails fast on
        // null here; those three may be null and are tested before use.
        history.getClass();
        listeningState.getClass();
        onClose.getClass();
        onToggleHistory.getClass();
        onRetry.getClass();
        onAllowMicrophone.getClass();
        onAllowOverlay.getClass();
        onClearHistory.getClass();
        onQueryAction.getClass();
        Alignment2 columnAlignment = centerHorizontally;
        qf2 composerImpl = (qf2) composer;
        Arrangement columnArrangement = topArrangement;
        composerImpl.b0(-1458283547);
        // isListening, showHistory, history, listeningState, result, onClose, onToggleHistory,
        // onRetry, onPinBubble, onClearHistory and onQueryAction are compared on every call,
        // whatever the caller's bits; the other slots are compared only when changed leaves them
        // at 0.
        boolean listeningChanged = composerImpl.g(isListening);
        int bit4 = 4;
        int dirtyListening = changed | (listeningChanged ? 4 : 2);
        int bit32 = 32;
        int dirtyMicrophone = (changed & 0x30) == 0
                ? dirtyListening | (composerImpl.g(needsMicrophone) ? 32 : 16) : dirtyListening;
        boolean historyChanged = composerImpl.g(showHistory);
        int bit128 = 128;
        int dirtyHistoryFlag = dirtyMicrophone | (historyChanged ? 256 : 128);
        boolean listChanged = composerImpl.f(history);
        int bit1024 = 1024;
        int dirtyList = dirtyHistoryFlag | (listChanged ? 2048 : 1024);
        // listeningState is compared with h, while history and result use f.
        boolean stateChanged = composerImpl.h(listeningState);
        int bit8192 = 8192;
        int dirtyState = dirtyList | (stateChanged ? 16384 : 8192);
        boolean resultChanged = composerImpl.f(result);
        int bit65536 = 65536;
        int dirtyResult = dirtyState | (resultChanged ? 131072 : 65536);
        int bit524288 = 524288;
        if ((changed & 0x180000) == 0) {
            dirtyResult |= composerImpl.g(isSystemSound) ? 1048576 : 524288;
        }
        // onClose's slot sits at bits 25-27 and onToggleHistory's at bits 28-30, the last two of
        // the ten slots in dirty.
        int dirty = ((changed & 0xc00000) == 0
                ? dirtyResult | (composerImpl.g(needsOverlayPermission) ? 8388608 : 4194304) : dirtyResult)
                | (composerImpl.h(onClose) ? 67108864 : 33554432)
                | (composerImpl.h(onToggleHistory) ? 536870912 : 268435456);
        int dirtyRetry = changed1 | (!composerImpl.h(onRetry) ? 2 : bit4);
        if ((changed1 & 0x30) == 0) {
            dirtyRetry |= !composerImpl.h(onAllowMicrophone) ? 16 : bit32;
        }
        if ((changed1 & 0x180) == 0) {
            dirtyRetry |= composerImpl.h(onUseSystemSound) ? 256 : bit128;
        }
        // dirty1 holds the seven callbacks in order, from onRetry at bits 1-3 to onQueryAction at
        // bits 19-21.
        int dirty1 = ((changed1 & 0xc00) == 0 ? dirtyRetry | (composerImpl.h(onAllowOverlay) ? 2048 : bit1024)
                : dirtyRetry) | (composerImpl.h(onPinBubble) ? 16384 : bit8192)
                | (composerImpl.h(onClearHistory) ? 131072 : bit65536)
                | (composerImpl.h(onQueryAction) ? 1048576 : bit524288);
        qf2 activeComposer;
        // 599186 is 0x92492, the unchanged bit of the seven callback slots in dirty1; 306783378
        // covers the ten slots in dirty.
        if (composerImpl.R(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x92493 & dirty1) != 599186)) {
            Object scrimValue = composerImpl.O();
            EmptyMarker empty = zs0.a;
            // The scrim brush is built only when nothing is stored: a radial gradient over fo0.b
            // at 0.4, 0.7 and 0.86 with an infinite final argument.
            if (scrimValue == empty) {
                ColorValue[] gradientColors = new ColorValue[3];
                long scrimBase = fo0.b;
                gradientColors[0] = new ColorValue(fo0.c(0.4F, scrimBase));
                gradientColors[1] = new ColorValue(fo0.c(0.7F, scrimBase));
                gradientColors[2] = new ColorValue(fo0.c(0.86F, scrimBase));
                List colorStops = Arrays.asList(gradientColors);
                scrimValue = new RadialGradientBrush(colorStops, null, 9205357640488583168L, Float.POSITIVE_INFINITY);
                composerImpl.k0(scrimValue);
            }
            GradientSpec scrimBrush = (GradientSpec) scrimValue;
            ModifierCompanion modifierRoot = ModifierCompanion.a;
            Modifier2 scrimModifier = Backgrounds.brushBackground(uc6.b(modifierRoot), scrimBrush, null, 6);
            Boolean historyKey = showHistory;
            int toggleBits = dirty & 0x70000000;
            int dirtyCopy = dirty;
            int closeBits = dirtyCopy & 0xe000000;
            // The scrim tap handler is rebuilt when showHistory's, onToggleHistory's or onClose's
            // slot reads changed (256, 536870912 and 67108864), or nothing is stored.
            int tapChanged = ((dirty & 0x380) == 256 ? 1 : 0) | (toggleBits == 536870912 ? 1 : 0)
                    | (closeBits == 67108864 ? 1 : 0);
            Object tapHandler = composerImpl.O();
            if (tapChanged != 0 || tapHandler == empty) {
                // A tap on the scrim runs onToggleHistory while history is shown and onClose
                // otherwise; pq6.a receives showHistory as its key.
                tapHandler = new ScrimTapHandler(() -> showHistory ? onToggleHistory.invoke() : onClose.invoke());
                composerImpl.k0(tapHandler);
            }
            Modifier2 tappable = pq6.a(scrimModifier, historyKey, (PointerInputEventHandler) tapHandler);
            Alignments.Bias topStart = Alignments.a_3;
            MeasurePolicy rootPolicy = BoxLayouts.measurePolicy(topStart, false);
            int rootKey = Long.hashCode(ComposeUtils.currentKeyHash(composerImpl));
            ComposeSlot rootLocals = composerImpl.y();
            Modifier2 rootModifier = xh0.z(composerImpl, tappable);
            AppTheme.k.getClass();
            composerImpl.d0();
            boolean rootInserting = composerImpl.C();
            Alignments.Bias boxAlignment = topStart;
            NodeFactory nodeFactory = ComposeViewNode.factory;
            if (rootInserting) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            int dirty1Copy = dirty1;
            Key2 setMeasurePolicy = NodeKeys.setMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, rootPolicy);
            Key2 setLocalMap = NodeKeys.setLocalMap;
            Updater.set(composerImpl, setLocalMap, rootLocals);
            Integer rootKeyBoxed = rootKey;
            Key2 setCompositeKey = NodeKeys.setCompositeKeyHash;
            Updater.set(composerImpl, setCompositeKey, rootKeyBoxed);
            Updater.reconcile(composerImpl);
            Key2 setModifier = NodeKeys.setModifier;
            Updater.set(composerImpl, setModifier, rootModifier);
            // The top bar clears the status bar insets, is padded 16 across and 10 down, and
            // spreads its three children with SPACE_BETWEEN.
            Modifier2 topBarModifier = Padding.symmetric(InsetsPadding.windowInsetsPadding(uc6.d(modifierRoot), InsetsPadding.statusBars), 16.0F, 10.0F);
            Arrangement spaceBetween = Arrangement.SPACE_BETWEEN;
            o50 centerVertically = Alignments.H;
            RowPolicy topBarPolicy = RowLayouts.rowPolicy(spaceBetween, centerVertically, composerImpl, 54);
            int topBarKey = Long.hashCode(ComposeUtils.currentKeyHash(composerImpl));
            o50 footerRowAlignment = centerVertically;
            ComposeSlot topBarLocals = composerImpl.y();
            Modifier2 topBarMaterialized = xh0.z(composerImpl, topBarModifier);
            composerImpl.d0();
            if (composerImpl.C()) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            Updater.set(composerImpl, setMeasurePolicy, topBarPolicy);
            Updater.set(composerImpl, setLocalMap, topBarLocals);
            Updater.setKeyHash(topBarKey, composerImpl, setCompositeKey, composerImpl);
            Updater.set(composerImpl, setModifier, topBarMaterialized);
            Modifier2 closeSize = uc6.j(modifierRoot, 48.0F);
            Object circle = RoundShape.CIRCLE;
            Modifier2 closeClip = Drawing.clip(closeSize, circle);
            Object closeRipple = Indications.ripple();
            // onClose is stored as the click action; it is replaced only when its slot reads
            // changed or nothing is stored.
            int closeChanged = closeBits == 67108864 ? 1 : 0;
            Object closeAction = composerImpl.O();
            if (closeChanged != 0 || closeAction == empty) {
                closeAction = onClose;
                composerImpl.k0(closeAction);
            }
            // The close button is a 48 circle with a ripple, and its centered box holds the 24
            // white close icon.
            Modifier2 closeButtonModifier = Modifiers.clickable(closeClip, false, null, closeRipple, (NoArgFunction) closeAction, 11);
            Alignments.Bias center = Alignments.e;
            MeasurePolicy closeBoxPolicy = BoxLayouts.measurePolicy(center, false);
            int closeKey = Long.hashCode(ComposeUtils.currentKeyHash(composerImpl));
            int closeBitsCopy = closeBits;
            ComposeSlot closeLocals = composerImpl.y();
            Modifier2 closeMaterialized = xh0.z(composerImpl, closeButtonModifier);
            composerImpl.d0();
            if (composerImpl.C()) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            Updater.set(composerImpl, setMeasurePolicy, closeBoxPolicy);
            Updater.set(composerImpl, setLocalMap, closeLocals);
            Updater.setKeyHash(closeKey, composerImpl, setCompositeKey, composerImpl);
            Updater.set(composerImpl, setModifier, closeMaterialized);
            long baseColor = ColorValue.white;
            IconType closeIcon = IconType.Close;
            qf2 iconComposer = composerImpl;
            Icons.icon(closeIcon, null, 24.0F, baseColor, 0.0F, iconComposer, 3462, 18);
            long contentColor = baseColor;
            qf2 bodyComposer = iconComposer;
            bodyComposer.r();
            Modifier2 chipClip = Drawing.clip(modifierRoot, circle);
            EmptyMarker emptyCopy = empty;
            // The title chip fills with white at 0.1 and borders at 0.18 on a circle clip, padded
            // 14 by 6.
            Modifier2 chipBackground = xs8.d(fo0.c(0.1F, contentColor), chipClip);
            int toggleBitsCopy = toggleBits;
            Modifier2 chipModifier = Padding.symmetric(t71.k(chipBackground, 0.75F, fo0.c(0.18F, contentColor), circle), 14.0F, 6.0F);
            MeasurePolicy chipPolicy = BoxLayouts.measurePolicy(center, false);
            int chipKey = Long.hashCode(ComposeUtils.currentKeyHash(bodyComposer));
            ComposeSlot chipLocals = bodyComposer.y();
            Modifier2 chipMaterialized = xh0.z(bodyComposer, chipModifier);
            bodyComposer.d0();
            if (bodyComposer.C()) {
                bodyComposer.k(nodeFactory);
            } else {
                bodyComposer.n0();
            }
            Updater.set(bodyComposer, setMeasurePolicy, chipPolicy);
            Updater.set(bodyComposer, setLocalMap, chipLocals);
            Updater.setKeyHash(chipKey, bodyComposer, setCompositeKey, bodyComposer);
            Updater.set(bodyComposer, setModifier, chipMaterialized);
            // The chip text switches between two fixed titles on isSystemSound.
            String title = isSystemSound ? "Aether \u00b7 System Sound" : "Aether Song Search";
            TextStyle3 smallStyle = TextStyles.BODY_LARGE;
            v40.a(title, smallStyle, null, fo0.c(0.92F, contentColor), null, 0, bodyComposer, 3072, 116);
            TextStyle3 smallStyleCopy = smallStyle;
            bodyComposer.r();
            // The history toggle repeats the close button's 48 circle and ripple.
            Modifier2 historyButtonClip = Drawing.clip(uc6.j(modifierRoot, 48.0F), circle);
            Object historyRipple = Indications.ripple();
            int toggleChanged = toggleBitsCopy == 536870912 ? 1 : 0;
            Object toggleAction = bodyComposer.O();
            EmptyMarker emptyValue;
            // cacheToggle only joins two paths: the stored action is replaced by onToggleHistory
            // when its slot reads changed or nothing is stored, and kept otherwise.
            cacheToggle: {
                if (toggleChanged == 0) {
                    emptyValue = emptyCopy;
                    if (toggleAction != emptyValue) {
                        break cacheToggle;
                    }
                } else {
                    emptyValue = emptyCopy;
                }
                toggleAction = onToggleHistory;
                bodyComposer.k0(toggleAction);
            }
            Modifier2 historyButtonModifier = Modifiers.clickable(historyButtonClip, false, null, historyRipple, (NoArgFunction) toggleAction, 11);
            MeasurePolicy historyBoxPolicy = BoxLayouts.measurePolicy(center, false);
            int historyButtonKey = Long.hashCode(ComposeUtils.currentKeyHash(bodyComposer));
            TextStyle3 bodyStyle = smallStyleCopy;
            ComposeSlot historyLocals = bodyComposer.y();
            Modifier2 historyMaterialized = xh0.z(bodyComposer, historyButtonModifier);
            bodyComposer.d0();
            if (bodyComposer.C()) {
                bodyComposer.k(nodeFactory);
            } else {
                bodyComposer.n0();
            }
            Updater.set(bodyComposer, setMeasurePolicy, historyBoxPolicy);
            Updater.set(bodyComposer, setLocalMap, historyLocals);
            Updater.setKeyHash(historyButtonKey, bodyComposer, setCompositeKey, bodyComposer);
            Updater.set(bodyComposer, setModifier, historyMaterialized);
            // The icon is full white while history is shown and white at 0.88 otherwise; 48 marks
            // the modifier slot static, so only the color is compared.
            showDurationLabel(showHistory ? contentColor : fo0.c(0.88F, contentColor), uc6.j(modifierRoot, 24.0F),
                    bodyComposer, 48);
            // The two r() calls end the history button box and then the top bar row.
            bodyComposer.r();
            bodyComposer.r();
            // The content box fills the screen, is padded 24 horizontally and centers whichever
            // panel follows.
            Modifier2 contentModifier = g21.U(uc6.b(modifierRoot), 24.0F, 0.0F, 2);
            MeasurePolicy contentPolicy = BoxLayouts.measurePolicy(center, false);
            int contentKey = Long.hashCode(ComposeUtils.currentKeyHash(bodyComposer));
            ComposeSlot contentLocals = bodyComposer.y();
            Modifier2 contentMaterialized = xh0.z(bodyComposer, contentModifier);
            bodyComposer.d0();
            if (bodyComposer.C()) {
                bodyComposer.k(nodeFactory);
            } else {
                bodyComposer.n0();
            }
            Updater.set(bodyComposer, setMeasurePolicy, contentPolicy);
            Updater.set(bodyComposer, setLocalMap, contentLocals);
            Updater.setKeyHash(contentKey, bodyComposer, setCompositeKey, bodyComposer);
            Updater.set(bodyComposer, setModifier, contentMaterialized);
            EmptyMarker resolvedEmpty;
            ModifierCompanion resolvedRoot;
            Key2 resolvedSetModifier;
            Object resolvedCircle;
            long footerColor;
            int resolvedCloseBits;
            int one;
            // Content precedence runs in this order: the history panel, the microphone request,
            // the listening visualizer, then a result card for SongFound, InsightsNotFound or CaptureError. Any other result,
            // null included, shows nothing.
            content: {
                if (!showHistory) {
                    IconType waveformIcon = IconType.Waveform;
                    GlassRole paneKind = GlassRole.Pane;
                    kotlin.Unit pointerKey = kotlin.Unit.INSTANCE;
                    Key2 setModifierHolder;
                    // The microphone panel replaces all other content while needsMicrophone is
                    // true and history is hidden, whatever isListening or result hold.
                    if (needsMicrophone) {
                        bodyComposer.a0(354928843);
                        Modifier2 panelSize = uc6.d(modifierRoot);
                        Object panelShape = CornerShapes.roundedCorners(30.0F);
                        qf2 panelComposer = bodyComposer;
                        // Like every result card below, the panel fills the content width with 30
                        // rounded corners and the Pane role, and gets InputHandlers.SWALLOW keyed
                        // by Unit before its padding.
                        Modifier2 panelModifier = nk3.f(panelSize, panelShape, paneKind, null, 0L, null, null, panelComposer,
                                390, 60);
                        qf2 micComposer = panelComposer;
                        Object consumeHandler = micComposer.O();
                        if (consumeHandler == emptyValue) {
                            consumeHandler = InputHandlers.SWALLOW;
                            micComposer.k0(consumeHandler);
                        }
                        Modifier2 paddedPanel = g21.S(pq6.a(panelModifier, pointerKey,
                                (PointerInputEventHandler) consumeHandler), 26.0F);
                        IconType micIcon = waveformIcon;
                        ColumnMeasurePolicy panelPolicy = ColumnHelper.columnLayout(columnArrangement, columnAlignment, micComposer, 48);
                        int panelKey = Long.hashCode(ComposeUtils.currentKeyHash(micComposer));
                        ComposeSlot panelLocals = micComposer.y();
                        Modifier2 panelMaterialized = xh0.z(micComposer, paddedPanel);
                        micComposer.d0();
                        if (micComposer.C()) {
                            micComposer.k(nodeFactory);
                        } else {
                            micComposer.n0();
                        }
                        Updater.set(micComposer, setMeasurePolicy, panelPolicy);
                        Updater.set(micComposer, setLocalMap, panelLocals);
                        Updater.setKeyHash(panelKey, micComposer, setCompositeKey, micComposer);
                        Updater.set(micComposer, setModifier, panelMaterialized);
                        long secondaryColor = bx2.c;
                        Icons.icon(micIcon, null, 34.0F, secondaryColor, 0.0F, micComposer, 390, 18);
                        mz8.Q(micComposer, uc6.e(modifierRoot, 14.0F));
                        TextStyle3 headlineStyle = TextStyles.TITLE_MEDIUM;
                        TextAlignValue centered = TextAligns.center();
                        qf2 textComposer = micComposer;
                        v40.a("Microphone Needed", headlineStyle, null, 0L, centered, 0, textComposer, 6, 108);
                        mz8.Q(micComposer, uc6.e(modifierRoot, 6.0F));
                        v40.a("Allow microphone permission so Aether can listen to the song playing on your screen.",
                                bodyStyle, null, secondaryColor, TextAligns.center(), 0, textComposer, 6, 100);
                        mz8.Q(micComposer, uc6.e(modifierRoot, 22.0F));
                        Modifier2 buttonRowSize = uc6.d(modifierRoot);
                        // Allow and Cancel share one row spaced by 10, each weighted through
                        // s72.a().
                        RowPolicy buttonRowPolicy = RowLayouts.rowPolicy(hw3.Z(10.0F), buttonRowAlignment, micComposer, 6);
                        int buttonRowKey = Long.hashCode(ComposeUtils.currentKeyHash(micComposer));
                        ComposeSlot buttonRowLocals = micComposer.y();
                        Modifier2 buttonRowMaterialized = xh0.z(micComposer, buttonRowSize);
                        micComposer.d0();
                        if (micComposer.C()) {
                            micComposer.k(nodeFactory);
                        } else {
                            micComposer.n0();
                        }
                        Updater.set(micComposer, setMeasurePolicy, buttonRowPolicy);
                        Updater.set(micComposer, setLocalMap, buttonRowLocals);
                        Updater.setKeyHash(buttonRowKey, micComposer, setCompositeKey, micComposer);
                        Updater.set(micComposer, setModifier, buttonRowMaterialized);
                        Modifier2 allowWeight = s72.a();
                        qf2 allowComposer = micComposer;
                        // dirty1Copy & 0x70 passes onAllowMicrophone's slot straight through,
                        // since dh2.a's second argument also uses bits 4-6; 0xc06 fills the
                        // others.
                        dh2.a("Allow", onAllowMicrophone, allowWeight, true, allowComposer, dirty1Copy & 0x70 | 0xc06, 0);
                        Modifier2 cancelWeight = s72.a();
                        setModifierHolder = setModifier;
                        footerColor = contentColor;
                        activeComposer = allowComposer;
                        // dirtyCopy >> 21 & 0x70 moves onClose's slot from bits 25-27 to bits 4-6;
                        // Cancel is passed false, Allow true.
                        dh2.a("Cancel", onClose, cancelWeight, false, activeComposer, dirtyCopy >> 21 & 0x70 | 6, 8);
                        qf2 closingComposer = activeComposer;
                        closingComposer.r();
                        closingComposer.r();
                        closingComposer.s();
                        resolvedEmpty = emptyValue;
                        resolvedRoot = modifierRoot;
                        resolvedCircle = circle;
                        one = 1;
                        resolvedSetModifier = setModifierHolder;
                        resolvedCloseBits = closeBitsCopy;
                        break content;
                    }
                    IconType resultIcon = waveformIcon;
                    o50 resultRowAlignment = buttonRowAlignment;
                    footerColor = contentColor;
                    Key2 setModifierLocal = setModifier;
                    Object circleShape = circle;
                    Alignment2 resultColumnAlignment = columnAlignment;
                    qf2 stateComposer = bodyComposer;
                    Arrangement resultArrangement = columnArrangement;
                    // While isListening holds, the visualizer is shown and result is ignored;
                    // result decides only once listening has stopped.
                    if (!isListening) {
                        resolvedCircle = circleShape;
                        // A SongFound shows artwork, title, artist, optional details and four
                        // actions in two rows.
                        if (result instanceof SongFound) {
                            stateComposer.a0(356595992);
                            Song match = ((SongFound) result).song;
                            String artist = match.artist;
                            String songTitle = match.title;
                            StringBuilder queryBuilder = new StringBuilder(songTitle);
                            o50 matchRowAlignment = resultRowAlignment;
                            // The query is the title, a space and the artist passed through
                            // qm6.y1; the same query feeds the Play, AI Radio and Search actions.
                            String query = qm6.y1(queryBuilder.append(" ").append(artist).toString()).toString();
                            Modifier2 cardSize = uc6.d(modifierRoot);
                            Object cardShape = CornerShapes.roundedCorners(30.0F);
                            qf2 cardComposer = stateComposer;
                            Modifier2 cardModifier = nk3.f(cardSize, cardShape, paneKind, null, 0L, null, null, cardComposer,
                                    390, 60);
                            String artistName = artist;
                            qf2 handlerComposer = cardComposer;
                            Object consumeHandler = handlerComposer.O();
                            EmptyMarker emptyLocal;
                            qf2 matchComposer;
                            if (consumeHandler == emptyValue) {
                                consumeHandler = InputHandlers.SWALLOW;
                                emptyLocal = emptyValue;
                                matchComposer = handlerComposer;
                                matchComposer.k0(consumeHandler);
                            } else {
                                emptyLocal = emptyValue;
                                matchComposer = handlerComposer;
                            }
                            Modifier2 paddedCard = g21.S(pq6.a(cardModifier, pointerKey,
                                    (PointerInputEventHandler) consumeHandler), 24.0F);
                            ColumnMeasurePolicy cardPolicy = ColumnHelper.columnLayout(resultArrangement, resultColumnAlignment, matchComposer, 48);
                            int cardKey = Long.hashCode(ComposeUtils.currentKeyHash(matchComposer));
                            ComposeSlot cardLocals = matchComposer.y();
                            Modifier2 cardMaterialized = xh0.z(matchComposer, paddedCard);
                            matchComposer.d0();
                            if (matchComposer.C()) {
                                matchComposer.k(nodeFactory);
                            } else {
                                matchComposer.n0();
                            }
                            Updater.set(matchComposer, setMeasurePolicy, cardPolicy);
                            Updater.set(matchComposer, setLocalMap, cardLocals);
                            Updater.setKeyHash(cardKey, matchComposer, setCompositeKey, matchComposer);
                            Updater.set(matchComposer, setModifierLocal, cardMaterialized);
                            // The artwork box is 116 square with 18 rounded corners over
                            // Color2.surface, and md4.b receives 4, 4.5 and 0.015.
                            Modifier2 artworkModifier = Drawing.clip(md4.b(uc6.j(modifierRoot, 116.0F), false, 4.0F, 4.5F, 0.015F,
                                    matchComposer, 200070, 9), CornerShapes.roundedCorners(18.0F));
                            Modifier2 artworkBackground = xs8.d(Color2.surface, artworkModifier);
                            MeasurePolicy artworkPolicy = BoxLayouts.measurePolicy(center, false);
                            int artworkKey = Long.hashCode(ComposeUtils.currentKeyHash(matchComposer));
                            ComposeSlot artworkLocals = matchComposer.y();
                            Modifier2 artworkMaterialized = xh0.z(matchComposer, artworkBackground);
                            matchComposer.d0();
                            if (matchComposer.C()) {
                                matchComposer.k(nodeFactory);
                            } else {
                                matchComposer.n0();
                            }
                            Updater.set(matchComposer, setMeasurePolicy, artworkPolicy);
                            Updater.set(matchComposer, setLocalMap, artworkLocals);
                            Updater.setKeyHash(artworkKey, matchComposer, setCompositeKey, matchComposer);
                            Updater.set(matchComposer, setModifierLocal, artworkMaterialized);
                            qf2 artworkComposer;
                            // Artwork comes from match.coverUrl when it is present. Otherwise the
                            // waveform icon fills the box.
                            if (match.coverUrl != null) {
                                matchComposer.a0(-1340803325);
                                String artworkUrl = match.coverUrl;
                                Modifier2 artworkFill = uc6.b(modifierRoot);
                                qf2 imageComposer = matchComposer;
                                fb8.k(artworkUrl, 360, artworkFill, null, null, false, 0, null, null, imageComposer, 432,
                                        1016);
                                artworkComposer = imageComposer;
                                artworkComposer.s();
                            } else {
                                artworkComposer = matchComposer;
                                artworkComposer.a0(-1340683293);
                                Icons.icon(resultIcon, null, 36.0F, Color2.accent, 0.0F, artworkComposer, 390, 18);
                                artworkComposer.s();
                            }
                            artworkComposer.r();
                            mz8.Q(artworkComposer, uc6.e(modifierRoot, 16.0F));
                            TextStyle3 titleStyle = TextStyles.TITLE_MEDIUM;
                            // The marquee key embeds the title, so each song title gets its own
                            // key.
                            String marqueeKey = "rec_ov:".concat(songTitle);
                            ModifierCompanion rootLocal = modifierRoot;
                            qf2 titleComposer = artworkComposer;
                            Modifier2 titleModifier = md4.c(rootLocal, marqueeKey, 6.0F, 4.0F, 0.0F, titleComposer, 3462, 56);
                            resolvedRoot = rootLocal;
                            qf2 detailComposer = titleComposer;
                            v40.a(songTitle, titleStyle, titleModifier, 0L, TextAligns.center(), 2, detailComposer, 196608, 72);
                            activeComposer = detailComposer;
                            mz8.Q(activeComposer, uc6.e(resolvedRoot, 4.0F));
                            v40.a(artistName, TextStyles.TITLE_SMALL, null, bx2.c, TextAligns.center(), 1, detailComposer, 196608, 68);
                            String album = match.album;
                            // album and released become null when qm6.Z0 accepts them, and the
                            // tempo part exists only when match.capture is present. The combined
                            // text is shown under the artist only when qm6.Z0 rejects it.
                            String albumOrNull = qm6.Z0(album) ? null : album;
                            String extra = match.released;
                            String extraOrNull = qm6.Z0(extra) ? null : extra;
                            Insights tempo = (Insights) match.capture;
                            String details = vn0.L0(xn.R0(new String[]{albumOrNull, extraOrNull,
                                    tempo != null ? "~" + tempo.estimatedBpm + " BPM \u00b7 " + tempo.insightId : null}), " \u00b7 ",
                                    null, null, null, 62);
                            if (!qm6.Z0(details)) {
                                MathUtils.groupSpacer(activeComposer, -2089675523, resolvedRoot, 4.0F, activeComposer);
                                v40.a(details, bodyStyle, null, Color2.accent, TextAligns.center(), 2, activeComposer, 196608, 68);
                                activeComposer.s();
                            } else {
                                activeComposer.a0(-2089491972);
                                activeComposer.s();
                            }
                            mz8.Q(activeComposer, uc6.e(resolvedRoot, 20.0F));
                            Modifier2 actionRowSize = uc6.d(resolvedRoot);
                            Arrangement actionSpacing = hw3.Z(10.0F);
                            o50 actionRowAlignment = matchRowAlignment;
                            RowPolicy actionRowPolicy = RowLayouts.rowPolicy(actionSpacing, actionRowAlignment, activeComposer, 6);
                            int actionRowKey = Long.hashCode(ComposeUtils.currentKeyHash(activeComposer));
                            ComposeSlot actionRowLocals = activeComposer.y();
                            Modifier2 actionRowMaterialized = xh0.z(activeComposer, actionRowSize);
                            activeComposer.d0();
                            if (activeComposer.C()) {
                                activeComposer.k(nodeFactory);
                            } else {
                                activeComposer.n0();
                            }
                            Updater.set(activeComposer, setMeasurePolicy, actionRowPolicy);
                            Updater.set(activeComposer, setLocalMap, actionRowLocals);
                            Updater.setKeyHash(actionRowKey, activeComposer, setCompositeKey, activeComposer);
                            Updater.set(activeComposer, setModifierLocal, actionRowMaterialized);
                            int queryActionBits = dirty1Copy & 0x380000;
                            // 1048576 is the changed value of onQueryAction's slot (4 at bits
                            // 19-21); each action is rebuilt when that slot reads changed or the
                            // query differs.
                            boolean playChanged = queryActionBits == 1048576 | activeComposer.f(query);
                            Object playAction = activeComposer.O();
                            EmptyMarker emptyForActions = emptyLocal;
                            if (playChanged || playAction == emptyForActions) {
                                // The byte tags 0, 1 and 2 give Play, AI Radio and Search distinct
                                // RecognitionOverlayActions over the same onQueryAction and query.
                                playAction = new RecognitionOverlayActions(onQueryAction, query, (byte) 0);
                                activeComposer.k0(playAction);
                            }
                            dh2.a("Play in Aether", (NoArgFunction) playAction, s72.a(), true, activeComposer, 3078, 0);
                            boolean radioChanged = queryActionBits == 1048576 | activeComposer.f(query);
                            Object radioAction = activeComposer.O();
                            if (radioChanged || radioAction == emptyForActions) {
                                radioAction = new RecognitionOverlayActions(onQueryAction, query, (byte) 1);
                                activeComposer.k0(radioAction);
                            }
                            dh2.a("AI Radio", (NoArgFunction) radioAction, s72.a(), false, activeComposer, 6, 8);
                            activeComposer.r();
                            mz8.Q(activeComposer, uc6.e(resolvedRoot, 10.0F));
                            Modifier2 secondRowSize = uc6.d(resolvedRoot);
                            RowPolicy secondRowPolicy = RowLayouts.rowPolicy(hw3.Z(10.0F), actionRowAlignment, activeComposer, 6);
                            int secondRowKey = Long.hashCode(ComposeUtils.currentKeyHash(activeComposer));
                            ComposeSlot secondRowLocals = activeComposer.y();
                            Modifier2 secondRowMaterialized = xh0.z(activeComposer, secondRowSize);
                            activeComposer.d0();
                            if (activeComposer.C()) {
                                activeComposer.k(nodeFactory);
                            } else {
                                activeComposer.n0();
                            }
                            Updater.set(activeComposer, setMeasurePolicy, secondRowPolicy);
                            Updater.set(activeComposer, setLocalMap, secondRowLocals);
                            Updater.setKeyHash(secondRowKey, activeComposer, setCompositeKey, activeComposer);
                            Updater.set(activeComposer, setModifierLocal, secondRowMaterialized);
                            boolean searchChanged = queryActionBits == 1048576 | activeComposer.f(query);
                            Object searchAction = activeComposer.O();
                            if (searchChanged || searchAction == emptyForActions) {
                                searchAction = new RecognitionOverlayActions(onQueryAction, query, (byte) 2);
                                activeComposer.k0(searchAction);
                            }
                            NoArgFunction onSearch = (NoArgFunction) searchAction;
                            Modifier2 searchWeight = s72.a();
                            qf2 buttonComposer = activeComposer;
                            dh2.a("Search", onSearch, searchWeight, false, buttonComposer, 6, 8);
                            // dirty1Copy << 3 & 0x70 moves onRetry's slot from bits 1-3 up to bits
                            // 4-6.
                            dh2.a("Retry", onRetry, s72.a(), false, buttonComposer, dirty1Copy << 3 & 0x70 | 6, 8);
                            activeComposer.r();
                            activeComposer.r();
                            activeComposer.s();
                            resolvedEmpty = emptyForActions;
                            resolvedSetModifier = setModifierLocal;
                            one = 1;
                        } else {
                            activeComposer = stateComposer;
                            EmptyMarker emptyLocal = emptyValue;
                            resolvedRoot = modifierRoot;
                            o50 otherRowAlignment = resultRowAlignment;
                            if (!(result instanceof InsightsNotFound)) {
                                o50 pausedRowAlignment = otherRowAlignment;
                                resolvedEmpty = emptyLocal;
                                Key2 pausedSetModifier = setModifierLocal;
                                one = 1;
                                // A CaptureError shows its message with Try Again and Close; a
                                // result of none of the three types opens an empty group and shows
                                // nothing.
                                if (result instanceof CaptureError) {
                                    activeComposer.a0(362976722);
                                    String pauseMessage = ((CaptureError) result).message;
                                    Modifier2 pausedSize = uc6.d(resolvedRoot);
                                    Object pausedShape = CornerShapes.roundedCorners(30.0F);
                                    qf2 pausedComposer = activeComposer;
                                    Modifier2 pausedModifier = nk3.f(pausedSize, pausedShape, paneKind, null, 0L, null, null,
                                            pausedComposer, 390, 60);
                                    qf2 pausedPanelComposer = pausedComposer;
                                    Object consumeHandler = pausedPanelComposer.O();
                                    if (consumeHandler == resolvedEmpty) {
                                        consumeHandler = InputHandlers.SWALLOW;
                                        pausedPanelComposer.k0(consumeHandler);
                                    }
                                    Modifier2 paddedPaused = g21.S(pq6.a(pausedModifier, pointerKey,
                                            (PointerInputEventHandler) consumeHandler), 24.0F);
                                    ColumnMeasurePolicy pausedPolicy = ColumnHelper.columnLayout(resultArrangement, resultColumnAlignment,
                                            pausedPanelComposer, 48);
                                    int pausedKey = Long.hashCode(ComposeUtils.currentKeyHash(pausedPanelComposer));
                                    ComposeSlot pausedLocals = pausedPanelComposer.y();
                                    Modifier2 pausedMaterialized = xh0.z(pausedPanelComposer, paddedPaused);
                                    pausedPanelComposer.d0();
                                    if (pausedPanelComposer.C()) {
                                        pausedPanelComposer.k(nodeFactory);
                                    } else {
                                        pausedPanelComposer.n0();
                                    }
                                    Updater.set(pausedPanelComposer, setMeasurePolicy, pausedPolicy);
                                    Updater.set(pausedPanelComposer, setLocalMap, pausedLocals);
                                    Updater.setKeyHash(pausedKey, pausedPanelComposer, setCompositeKey, pausedPanelComposer);
                                    Updater.set(pausedPanelComposer, pausedSetModifier, pausedMaterialized);
                                    long accentColor = Color2.accent;
                                    qf2 pausedIconComposer = pausedPanelComposer;
                                    Icons.icon(resultIcon, null, 32.0F, accentColor, 0.0F, pausedIconComposer, 390, 18);
                                    activeComposer = pausedIconComposer;
                                    mz8.Q(activeComposer, uc6.e(resolvedRoot, 14.0F));
                                    TextStyle3 headlineStyle = TextStyles.TITLE_MEDIUM;
                                    TextAlignValue centered = TextAligns.center();
                                    qf2 pausedTextComposer = activeComposer;
                                    v40.a("Recognition Paused", headlineStyle, null, 0L, centered, 0, pausedTextComposer,
                                            6, 108);
                                    mz8.Q(activeComposer, uc6.e(resolvedRoot, 6.0F));
                                    v40.a(pauseMessage, bodyStyle, null, bx2.c, TextAligns.center(), 0, pausedTextComposer, 0, 100);
                                    mz8.Q(activeComposer, uc6.e(resolvedRoot, 20.0F));
                                    o50 pausedButtonAlignment;
                                    // The system-sound button appears only when the overlay is not
                                    // already on system sound and onUseSystemSound is non-null.
                                    // Try Again is primary exactly in the other case, so one of
                                    // the two is always the primary button.
                                    if (!isSystemSound && onUseSystemSound != null) {
                                        activeComposer.a0(-424823048);
                                        Modifier2 systemButtonSize = uc6.d(resolvedRoot);
                                        resolvedSetModifier = pausedSetModifier;
                                        pausedButtonAlignment = pausedRowAlignment;
                                        resolvedCloseBits = closeBitsCopy;
                                        // dirty1Copy >> 3 & 0x70 moves onUseSystemSound's slot
                                        // from bits 7-9 to bits 4-6.
                                        dh2.a("Listen to System Sound", onUseSystemSound, systemButtonSize, true,
                                                activeComposer, dirty1Copy >> 3 & 0x70 | 0xd86, 0);
                                        mz8.Q(activeComposer, uc6.e(resolvedRoot, 10.0F));
                                        activeComposer.s();
                                    } else {
                                        pausedButtonAlignment = pausedRowAlignment;
                                        resolvedSetModifier = pausedSetModifier;
                                        resolvedCloseBits = closeBitsCopy;
                                        activeComposer.a0(-424448258);
                                        activeComposer.s();
                                    }
                                    Modifier2 pausedRowSize = uc6.d(resolvedRoot);
                                    RowPolicy pausedRowPolicy = RowLayouts.rowPolicy(hw3.Z(10.0F), pausedButtonAlignment, activeComposer, 6);
                                    int pausedRowKey = Long.hashCode(ComposeUtils.currentKeyHash(activeComposer));
                                    ComposeSlot pausedRowLocals = activeComposer.y();
                                    Modifier2 pausedRowMaterialized = xh0.z(activeComposer, pausedRowSize);
                                    activeComposer.d0();
                                    if (activeComposer.C()) {
                                        activeComposer.k(nodeFactory);
                                    } else {
                                        activeComposer.n0();
                                    }
                                    Updater.set(activeComposer, setMeasurePolicy, pausedRowPolicy);
                                    Updater.set(activeComposer, setLocalMap, pausedRowLocals);
                                    Updater.setKeyHash(pausedRowKey, activeComposer, setCompositeKey, activeComposer);
                                    Updater.set(activeComposer, resolvedSetModifier, pausedRowMaterialized);
                                    dh2.a("Try Again", onRetry, s72.a(), isSystemSound || onUseSystemSound == null,
                                            activeComposer, dirty1Copy << 3 & 0x70 | 6, 0);
                                    dh2.a("Close", onClose, s72.a(), false, activeComposer, dirtyCopy >> 21 & 0x70 | 6,
                                            8);
                                    activeComposer.r();
                                    activeComposer.r();
                                    activeComposer.s();
                                    break content;
                                }
                                resolvedSetModifier = pausedSetModifier;
                                resolvedCloseBits = closeBitsCopy;
                                activeComposer.a0(364711761);
                                activeComposer.s();
                                break content;
                            }
                            activeComposer.a0(360177732);
                            // insights may be null here, which selects the volume hint below.
                            Insights heardTempo = ((InsightsNotFound) result).insights;
                            Modifier2 noMatchSize = uc6.d(resolvedRoot);
                            Object noMatchShape = CornerShapes.roundedCorners(30.0F);
                            qf2 noMatchComposer = activeComposer;
                            Modifier2 noMatchModifier = nk3.f(noMatchSize, noMatchShape, paneKind, null, 0L, null, null,
                                    noMatchComposer, 390, 60);
                            qf2 noMatchPanelComposer = noMatchComposer;
                            Object consumeHandler = noMatchPanelComposer.O();
                            o50 noMatchRowAlignment;
                            qf2 noMatchContentComposer;
                            if (consumeHandler == emptyLocal) {
                                consumeHandler = InputHandlers.SWALLOW;
                                noMatchRowAlignment = otherRowAlignment;
                                noMatchContentComposer = noMatchPanelComposer;
                                noMatchContentComposer.k0(consumeHandler);
                            } else {
                                noMatchRowAlignment = otherRowAlignment;
                                noMatchContentComposer = noMatchPanelComposer;
                            }
                            Modifier2 paddedNoMatch = g21.S(pq6.a(noMatchModifier, pointerKey,
                                    (PointerInputEventHandler) consumeHandler), 24.0F);
                            ColumnMeasurePolicy noMatchPolicy = ColumnHelper.columnLayout(resultArrangement, resultColumnAlignment, noMatchContentComposer,
                                    48);
                            int noMatchKey = Long.hashCode(ComposeUtils.currentKeyHash(noMatchContentComposer));
                            ComposeSlot noMatchLocals = noMatchContentComposer.y();
                            Modifier2 noMatchMaterialized = xh0.z(noMatchContentComposer, paddedNoMatch);
                            noMatchContentComposer.d0();
                            if (noMatchContentComposer.C()) {
                                noMatchContentComposer.k(nodeFactory);
                            } else {
                                noMatchContentComposer.n0();
                            }
                            Updater.set(noMatchContentComposer, setMeasurePolicy, noMatchPolicy);
                            Updater.set(noMatchContentComposer, setLocalMap, noMatchLocals);
                            Updater.setKeyHash(noMatchKey, noMatchContentComposer, setCompositeKey, noMatchContentComposer);
                            Updater.set(noMatchContentComposer, setModifierLocal, noMatchMaterialized);
                            long secondaryColor = bx2.c;
                            qf2 noMatchIconComposer = noMatchContentComposer;
                            Icons.icon(resultIcon, null, 32.0F, secondaryColor, 0.0F, noMatchIconComposer, 390, 18);
                            long hintColor = secondaryColor;
                            activeComposer = noMatchIconComposer;
                            mz8.Q(activeComposer, uc6.e(resolvedRoot, 14.0F));
                            v40.a("No Exact Match", TextStyles.TITLE_MEDIUM, null, 0L, TextAligns.center(), 0, activeComposer, 6, 108);
                            mz8.Q(activeComposer, uc6.e(resolvedRoot, 6.0F));
                            String hint;
                            EmptyMarker emptyForActions;
                            // No insights gives the volume hint, loudness that g13.A matches
                            // against "Very Quiet" gives the quiet hint, and anything else quotes
                            // estimatedBpm, insightId and loudness.
                            if (heardTempo == null) {
                                hint = "Turn up media volume or try another section of the track.";
                                emptyForActions = emptyLocal;
                            } else {
                                String loudness = heardTempo.loudness;
                                if (!g13.A(loudness, "Very Quiet")) {
                                    int bpm = heardTempo.estimatedBpm;
                                    String descriptor = heardTempo.insightId;
                                    emptyForActions = emptyLocal;
                                    hint = aw4.o(new StringBuilder("Heard ~").append(bpm).append(" BPM ")
                                            .append(descriptor).append(" ("), loudness,
                                            "). Might be a sped-up edit or remix.");
                                } else {
                                    hint = "Audio was quiet \u2014 increase phone volume or hold closer so Aether hears it.";
                                    emptyForActions = emptyLocal;
                                }
                            }
                            v40.a(hint, bodyStyle, null, hintColor, TextAligns.center(), 0, activeComposer, 0, 100);
                            mz8.Q(activeComposer, uc6.e(resolvedRoot, 20.0F));
                            Key2 noMatchSetModifier;
                            o50 noMatchButtonAlignment;
                            // Under the hint there is either the system-sound button, when not on
                            // system sound and onUseSystemSound is non-null, or a Search button
                            // for insightId when insights exist and are not "Very Quiet"; never
                            // both.
                            if (!isSystemSound && onUseSystemSound != null) {
                                activeComposer.a0(-1257210830);
                                Modifier2 systemButtonSize = uc6.d(resolvedRoot);
                                resolvedEmpty = emptyForActions;
                                one = 1;
                                dh2.a("Use System Sound (No Pause)", onUseSystemSound, systemButtonSize, true,
                                        activeComposer, dirty1Copy >> 3 & 0x70 | 0xd86, 0);
                                mz8.Q(activeComposer, uc6.e(resolvedRoot, 10.0F));
                                activeComposer.s();
                                noMatchSetModifier = setModifierLocal;
                                noMatchButtonAlignment = noMatchRowAlignment;
                            } else {
                                noMatchSetModifier = setModifierLocal;
                                noMatchButtonAlignment = noMatchRowAlignment;
                                resolvedEmpty = emptyForActions;
                                one = 1;
                                if (heardTempo != null && !g13.A(heardTempo.loudness, "Very Quiet")) {
                                    activeComposer.a0(-1256748186);
                                    String searchLabel = q52.h("Search ", heardTempo.insightId, " in Aether");
                                    // The search action is rebuilt when onQueryAction's slot reads
                                    // changed or h reports different insights.
                                    boolean searchChanged = (dirty1Copy & 0x380000) == 1048576
                                            | activeComposer.h(heardTempo);
                                    Object searchAction = activeComposer.O();
                                    if (searchChanged || searchAction == resolvedEmpty) {
                                        searchAction = (NoArgFunction) new DispatchThunk(onQueryAction, heardTempo, (byte) 20)::invoke;
                                        activeComposer.k0(searchAction);
                                    }
                                    dh2.a(searchLabel, (NoArgFunction) searchAction, uc6.d(resolvedRoot), true, activeComposer,
                                            3456, 0);
                                    mz8.Q(activeComposer, uc6.e(resolvedRoot, 10.0F));
                                    activeComposer.s();
                                } else {
                                    activeComposer.a0(-1256326307);
                                    activeComposer.s();
                                }
                            }
                            Modifier2 noMatchRowSize = uc6.d(resolvedRoot);
                            RowPolicy noMatchRowPolicy = RowLayouts.rowPolicy(hw3.Z(10.0F), noMatchButtonAlignment, activeComposer, 6);
                            int noMatchRowKey = Long.hashCode(ComposeUtils.currentKeyHash(activeComposer));
                            ComposeSlot noMatchRowLocals = activeComposer.y();
                            Modifier2 noMatchRowMaterialized = xh0.z(activeComposer, noMatchRowSize);
                            activeComposer.d0();
                            if (activeComposer.C()) {
                                activeComposer.k(nodeFactory);
                            } else {
                                activeComposer.n0();
                            }
                            Updater.set(activeComposer, setMeasurePolicy, noMatchRowPolicy);
                            Updater.set(activeComposer, setLocalMap, noMatchRowLocals);
                            Updater.setKeyHash(noMatchRowKey, activeComposer, setCompositeKey, activeComposer);
                            Updater.set(activeComposer, noMatchSetModifier, noMatchRowMaterialized);
                            // Here Try Again and Done are both passed false, unlike the paused
                            // card where one button gets true.
                            dh2.a("Try Again", onRetry, s72.a(), false, activeComposer, dirty1Copy << 3 & 0x70 | 6, 8);
                            setModifierHolder = noMatchSetModifier;
                            dh2.a("Done", onClose, s72.a(), false, activeComposer, dirtyCopy >> 21 & 0x70 | 6, 8);
                            activeComposer.r();
                            activeComposer.r();
                            activeComposer.s();
                            resolvedSetModifier = setModifierHolder;
                        }
                        resolvedCloseBits = closeBitsCopy;
                        break content;
                    }
                    // Shown whenever isListening is true while history and the microphone request
                    // are not.
                    stateComposer.a0(356351743);
                    // dirtyCopy >> 12 & 0xe moves listeningState's slot from bits 13-15 to bits
                    // 1-3, and 8 makes ListeningVisualizer compare state with h.
                    ListeningVisualizer(listeningState, stateComposer, dirtyCopy >> 12 & 0xe | 8);
                    stateComposer.s();
                    resolvedEmpty = emptyValue;
                    resolvedRoot = modifierRoot;
                    activeComposer = stateComposer;
                    resolvedSetModifier = setModifierLocal;
                    resolvedCircle = circleShape;
                } else {
                    bodyComposer.a0(354438857);
                    // RecognitionOverlayActions with tag 5 wraps onQueryAction for item clicks and
                    // is rebuilt only when onQueryAction's slot reads changed or nothing is
                    // stored.
                    int queryChanged = (dirty1Copy & 0x380000) == 1048576 ? 1 : 0;
                    Object historyItemAction = bodyComposer.O();
                    if (queryChanged != 0 || historyItemAction == emptyValue) {
                        historyItemAction = new RecognitionOverlayActions(onQueryAction, (byte) 5);
                        bodyComposer.k0(historyItemAction);
                    }
                    // The flags move history's slot into bits 1-3, onClearHistory's into bits 7-9
                    // (onClear) and onRetry's into bits 10-12 (onListenAgain), so onRetry serves
                    // as the panel's Listen Again action.
                    IdentifiedHistoryPanel(history, (de2) historyItemAction, onClearHistory, onRetry, bodyComposer,
                            dirtyCopy >> 9 & 0xe | dirty1Copy >> 9 & 0x380 | dirty1Copy << 9 & 0x1c00);
                    bodyComposer.s();
                    resolvedEmpty = emptyValue;
                    resolvedRoot = modifierRoot;
                    activeComposer = bodyComposer;
                    resolvedSetModifier = setModifier;
                    resolvedCircle = circle;
                    footerColor = contentColor;
                }
                resolvedCloseBits = closeBitsCopy;
                one = 1;
            }
            activeComposer.r();
            // The footer row sits bottom center above the navigation bar insets and is left out
            // while history is shown.
            if (!showHistory) {
                activeComposer.a0(1170307088);
                Alignments.Bias bottomCenter = Alignments.BOTTOM_CENTER;
                Modifier2 footerModifier = g21.W(InsetsPadding.windowInsetsPadding(BoxAlign.INSTANCE.align(resolvedRoot, bottomCenter), InsetsPadding.navigationBars), 20.0F, 0.0F, 20.0F, 26.0F, 2);
                RowPolicy footerPolicy = RowLayouts.rowPolicy(hw3.Z(10.0F), footerRowAlignment, activeComposer, 54);
                int footerKey = Long.hashCode(ComposeUtils.currentKeyHash(activeComposer));
                ComposeSlot footerLocals = activeComposer.y();
                Modifier2 footerMaterialized = xh0.z(activeComposer, footerModifier);
                activeComposer.d0();
                if (activeComposer.C()) {
                    activeComposer.k(nodeFactory);
                } else {
                    activeComposer.n0();
                }
                Updater.set(activeComposer, setMeasurePolicy, footerPolicy);
                Updater.set(activeComposer, setLocalMap, footerLocals);
                Updater.setKeyHash(footerKey, activeComposer, setCompositeKey, activeComposer);
                Updater.set(activeComposer, resolvedSetModifier, footerMaterialized);
                // When needsOverlayPermission holds, the overlay chip is the only footer item;
                // otherwise the system-sound or pin chip comes first, then the tap hint while
                // listening.
                if (needsOverlayPermission) {
                    activeComposer.a0(-1254554027);
                    Object overlayShape = resolvedCircle;
                    Modifier2 overlayClip = Drawing.clip(resolvedRoot, overlayShape);
                    long overlayColor = footerColor;
                    Modifier2 overlayChip = t71.k(xs8.d(fo0.c(0.14F, overlayColor), overlayClip), 0.75F,
                            fo0.c(0.28F, overlayColor), overlayShape);
                    Object overlayRipple = Indications.ripple();
                    // (dirty1Copy & 0x1c00) == 2048 means onAllowOverlay's slot reads changed.
                    int overlayChanged = (dirty1Copy & 0x1c00) != 2048 ? 0 : one;
                    Object overlayAction = activeComposer.O();
                    if (overlayChanged != 0 || overlayAction == resolvedEmpty) {
                        overlayAction = onAllowOverlay;
                        activeComposer.k0(overlayAction);
                    }
                    Modifier2 overlayButton = Padding.symmetric(Modifiers.clickable(overlayChip, false, null, overlayRipple, (NoArgFunction) overlayAction, 11),
                            16.0F, 10.0F);
                    MeasurePolicy overlayPolicy = BoxLayouts.measurePolicy(boxAlignment, false);
                    int overlayKey = Long.hashCode(ComposeUtils.currentKeyHash(activeComposer));
                    ComposeSlot overlayLocals = activeComposer.y();
                    Modifier2 overlayMaterialized = xh0.z(activeComposer, overlayButton);
                    activeComposer.d0();
                    if (activeComposer.C()) {
                        activeComposer.k(nodeFactory);
                    } else {
                        activeComposer.n0();
                    }
                    Updater.set(activeComposer, setMeasurePolicy, overlayPolicy);
                    Updater.set(activeComposer, setLocalMap, overlayLocals);
                    Updater.setKeyHash(overlayKey, activeComposer, setCompositeKey, activeComposer);
                    Updater.set(activeComposer, resolvedSetModifier, overlayMaterialized);
                    v40.a("Allow Pop-Up Overlay", bodyStyle, null, overlayColor, null, 0, activeComposer, 3078, 116);
                    activeComposer.r();
                    activeComposer.s();
                } else {
                    Object chipShape = resolvedCircle;
                    Alignments.Bias chipAlignment = boxAlignment;
                    TextStyle3 chipStyle = bodyStyle;
                    long chipColor = footerColor;
                    activeComposer.a0(-1253928478);
                    ModifierCompanion footerRoot;
                    Key2 footerSetCompositeKey;
                    Key2 footerSetModifier;
                    // The system-sound chip takes priority; the pin chip appears only when that
                    // chip is absent and onPinBubble is non-null.
                    if (!isSystemSound && onUseSystemSound != null) {
                        activeComposer.a0(-1253895866);
                        Modifier2 systemClip = Drawing.clip(resolvedRoot, chipShape);
                        Key2 modifierSetter = resolvedSetModifier;
                        footerRoot = resolvedRoot;
                        Modifier2 systemBackground = xs8.d(fo0.c(0.16F, chipColor), systemClip);
                        footerSetCompositeKey = setCompositeKey;
                        Modifier2 systemChip = t71.k(systemBackground, 0.75F, fo0.c(0.3F, chipColor), chipShape);
                        Object systemRipple = Indications.ripple();
                        int systemChanged = (dirty1Copy & 0x380) == 256 ? 1 : 0;
                        Object systemAction = activeComposer.O();
                        if (systemChanged != 0 || systemAction == resolvedEmpty) {
                            systemAction = onUseSystemSound;
                            activeComposer.k0(systemAction);
                        }
                        Modifier2 systemButton = Padding.symmetric(Modifiers.clickable(systemChip, false, null, systemRipple, (NoArgFunction) systemAction, 11),
                                16.0F, 10.0F);
                        MeasurePolicy systemPolicy = BoxLayouts.measurePolicy(chipAlignment, false);
                        int systemKey = Long.hashCode(ComposeUtils.currentKeyHash(activeComposer));
                        ComposeSlot systemLocals = activeComposer.y();
                        Modifier2 systemMaterialized = xh0.z(activeComposer, systemButton);
                        activeComposer.d0();
                        if (activeComposer.C()) {
                            activeComposer.k(nodeFactory);
                        } else {
                            activeComposer.n0();
                        }
                        Updater.set(activeComposer, setMeasurePolicy, systemPolicy);
                        Updater.set(activeComposer, setLocalMap, systemLocals);
                        Updater.setKeyHash(systemKey, activeComposer, footerSetCompositeKey, activeComposer);
                        footerSetModifier = modifierSetter;
                        Updater.set(activeComposer, footerSetModifier, systemMaterialized);
                        v40.a("System Sound \u00b7 No Pause", chipStyle, null, chipColor, null, 0, activeComposer, 3078,
                                116);
                        activeComposer.r();
                        activeComposer.s();
                    } else {
                        footerSetModifier = resolvedSetModifier;
                        footerRoot = resolvedRoot;
                        footerSetCompositeKey = setCompositeKey;
                        int dirtyForPin = dirty1Copy;
                        if (onPinBubble != null) {
                            activeComposer.a0(-1253243471);
                            Modifier2 pinClip = Drawing.clip(footerRoot, chipShape);
                            Modifier2 pinChip = t71.k(xs8.d(fo0.c(0.12F, chipColor), pinClip), 0.75F,
                                    fo0.c(0.22F, chipColor), chipShape);
                            Object pinRipple = Indications.ripple();
                            // (dirtyForPin & 0xe000) == 16384 means onPinBubble's slot reads
                            // changed.
                            int pinChanged = (dirtyForPin & 0xe000) == 16384 ? 1 : 0;
                            Object pinAction = activeComposer.O();
                            if (pinChanged != 0 || pinAction == resolvedEmpty) {
                                pinAction = onPinBubble;
                                activeComposer.k0(pinAction);
                            }
                            Modifier2 pinButton = Padding.symmetric(Modifiers.clickable(pinChip, false, null, pinRipple, (NoArgFunction) pinAction, 11), 16.0F,
                                    10.0F);
                            MeasurePolicy pinPolicy = BoxLayouts.measurePolicy(chipAlignment, false);
                            int pinKey = Long.hashCode(ComposeUtils.currentKeyHash(activeComposer));
                            ComposeSlot pinLocals = activeComposer.y();
                            Modifier2 pinMaterialized = xh0.z(activeComposer, pinButton);
                            activeComposer.d0();
                            if (activeComposer.C()) {
                                activeComposer.k(nodeFactory);
                            } else {
                                activeComposer.n0();
                            }
                            Updater.set(activeComposer, setMeasurePolicy, pinPolicy);
                            Updater.set(activeComposer, setLocalMap, pinLocals);
                            Updater.setKeyHash(pinKey, activeComposer, footerSetCompositeKey, activeComposer);
                            Updater.set(activeComposer, footerSetModifier, pinMaterialized);
                            v40.a("Pin Floating Bubble", chipStyle, null, chipColor, null, 0, activeComposer, 3078, 116);
                            activeComposer.r();
                            activeComposer.s();
                        } else {
                            activeComposer.a0(-1252652456);
                            activeComposer.s();
                        }
                    }
                    // The "Tap anywhere to close" chip appears only while listening, after
                    // whichever chip came before it.
                    if (isListening) {
                        activeComposer.a0(-1252597090);
                        Modifier2 dismissClip = Drawing.clip(footerRoot, chipShape);
                        Modifier2 dismissChip = t71.k(xs8.d(fo0.c(0.08F, chipColor), dismissClip), 0.75F,
                                fo0.c(0.14F, chipColor), chipShape);
                        Object dismissRipple = Indications.ripple();
                        // 67108864 is onClose's changed value at bits 25-27.
                        int dismissChanged = resolvedCloseBits != 67108864 ? 0 : one;
                        Object dismissAction = activeComposer.O();
                        if (dismissChanged != 0 || dismissAction == resolvedEmpty) {
                            dismissAction = onClose;
                            activeComposer.k0(dismissAction);
                        }
                        Modifier2 dismissButton = Padding.symmetric(Modifiers.clickable(dismissChip, false, null, dismissRipple, (NoArgFunction) dismissAction, 11),
                                16.0F, 10.0F);
                        MeasurePolicy dismissPolicy = BoxLayouts.measurePolicy(chipAlignment, false);
                        int dismissKey = Long.hashCode(ComposeUtils.currentKeyHash(activeComposer));
                        ComposeSlot dismissLocals = activeComposer.y();
                        Modifier2 dismissMaterialized = xh0.z(activeComposer, dismissButton);
                        activeComposer.d0();
                        if (activeComposer.C()) {
                            activeComposer.k(nodeFactory);
                        } else {
                            activeComposer.n0();
                        }
                        Updater.set(activeComposer, setMeasurePolicy, dismissPolicy);
                        Updater.set(activeComposer, setLocalMap, dismissLocals);
                        Updater.setKeyHash(dismissKey, activeComposer, footerSetCompositeKey, activeComposer);
                        Updater.set(activeComposer, footerSetModifier, dismissMaterialized);
                        v40.a("Tap anywhere to close", chipStyle, null, fo0.c(0.78F, chipColor), null, 0,
                                activeComposer, 3078, 116);
                        activeComposer.r();
                        activeComposer.s();
                    } else {
                        activeComposer.a0(-1251987816);
                        activeComposer.s();
                    }
                    activeComposer.s();
                }
                activeComposer.r();
                activeComposer.s();
            } else {
                activeComposer.a0(1173235255);
                activeComposer.s();
            }
            activeComposer.r();
        } else {
            // Skipped pass: U() is called and no child is touched.
            activeComposer = composerImpl;
            activeComposer.U();
        }
        fk5 scope = activeComposer.t();
        if (scope != null) {
            // The ScreenContent passed to scope.e gets the caller's changed and changed1, not the computed
            // dirty values.
            scope.e(new ScreenContent(isListening, needsMicrophone, showHistory, history, listeningState, result, isSystemSound,
                    needsOverlayPermission, onClose, onToggleHistory, onRetry, onAllowMicrophone, onUseSystemSound,
                    onAllowOverlay, onPinBubble, onClearHistory, onQueryAction, changed, changed1));
        }
    }

    public static void writeOptionalParcelableList(Parcel parcel, int id, List parcelables) {
        // Matches writeOptionalParcelableArray except that elements come from a List and flags is
        // always 0; a non-Parcelable element fails on the cast.
        if (parcelables == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        int size = parcelables.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable parcelable = (Parcelable) parcelables.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataStart = parcel.dataPosition();
                parcelable.writeToParcel(parcel, 0);
                int dataEnd = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(dataEnd - dataStart);
                parcel.setDataPosition(dataEnd);
            }
        }
        finishObjectHeader(parcel, start);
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

    public static ProtoKeySerialization serializeKey(AesCtrHmacAeadKey key) throws GeneralSecurityException {
        // Builds the nested proto: the AES-CTR part gets the IV size and the AES key bytes, the
        // HMAC part gets toHmacParams and the HMAC key bytes. No version is set, so each proto
        // keeps its default 0, the only value parseKey accepts.
        com.google.crypto.tink.proto.AesCtrHmacAeadKey.Builder keyBuilder = com.google.crypto.tink.proto.AesCtrHmacAeadKey.newBuilder();
        AesCtrKey.Builder aesCtrKeyBuilder = AesCtrKey.newBuilder();
        AesCtrParams.Builder aesCtrParamsBuilder = AesCtrParams.newBuilder();
        int ivSize = key.getParameters().getIvSizeBytes();
        aesCtrParamsBuilder.setIvSize(ivSize);
        AesCtrParams aesCtrParams = aesCtrParamsBuilder.build();
        aesCtrKeyBuilder.setParams(aesCtrParams);
        // The secret bytes leave SecretBytes through InsecureSecretKeyAccess, and
        // ByteString.copyFrom copies them into the proto.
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
        // The variant becomes the output prefix type through toOutputPrefixType, which throws for
        // an unmapped variant; the id requirement is passed on as it is.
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

    // Writes a field header with the size packed into the upper 16 bits.
    public static void writeHeader(Parcel parcel, int id, int size) {
        // Example: id 3 and size 8 give 0x00080003.
        parcel.writeInt(id | size << 16);
    }

    public static final void requireJsonEncoder(JsonEncoder encoder) {
        encoder.getClass();
        if ((encoder instanceof JsonEncoder ? encoder : null) != null) {
            return;
        }
        ThrowHelpers.throwIllegalState(Reflection.getOrCreateKotlinClass(encoder.getClass()),
                "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ");
    }

    // Writes a header with a placeholder size that finishObjectHeader fills in later.
    public static int beginObjectHeader(Parcel parcel, int id) {
        // The upper half 0xffff is the marker, and the size follows as the next int, still 0 here.
        // Example: id 2 writes 0xffff0002; the returned position lies just past the placeholder.
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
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

    public static ProtoParametersSerialization serializeParameters(AesCtrHmacAeadParameters parameters) throws GeneralSecurityException {
        // Mirrors serializeKey without key bytes: the AES-CTR format carries the IV size and AES
        // key size, the HMAC format carries toHmacParams and the HMAC key size, and no version is
        // set.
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
        // end may equal text.length for a layout of the whole text; end 0 gives an empty range.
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
        // Line spacing is fixed at 0 extra with multiplier 1 and indents are cleared, so callers
        // cannot change either through this method.
        builder.setLineSpacing(0.0F, 1.0F);
        builder.setIncludePad(includePadding);
        builder.setBreakStrategy(breakStrategy);
        builder.setHyphenationFrequency(hyphenationFrequency);
        builder.setIndents(null, null);
        builder.setJustificationMode(justificationMode);
        builder.setUseLineSpacingFromFallbacks(true);
        int sdkInt = Build.VERSION.SDK_INT;
        // LineBreakConfig exists only from API 33, so on older devices lineBreakStyle and
        // lineBreakWordStyle have no effect; from API 35 yq.k also receives the builder.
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
                // The outer key and both inner keys must each have version 0; serializeKey leaves
                // all three at 0.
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
                // Key sizes come from the lengths of the stored key bytes rather than a size
                // field, so they always match the bytes handed to the key builder below.
                parametersBuilder.setAesKeySizeBytes(protoKey.getAesCtrKey().getKeyValue().size());
                parametersBuilder.setHmacKeySizeBytes(protoKey.getHmacKey().getKeyValue().size());
                parametersBuilder.setIvSizeBytes(protoKey.getAesCtrKey().getParams().getIvSize());
                parametersBuilder.setTagSizeBytes(protoKey.getHmacKey().getParams().getTagSize());
                // toHashType maps by ordinal and throws for a hash it cannot map.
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

    public static final File datastoreFile(Context context, String fileName) {
        // Uses the application context, so any Context of the same app gives the same path.
        // Example: "settings" resolves to the files directory plus datastore/settings; a fileName
        // containing '/' adds subdirectories under datastore.
        return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
    }

    // Patches the size placeholder written by beginObjectHeader.
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder int written by beginObjectHeader. Example: start 24 and end
        // 60 write 36 at position 20, and the position returns to 60 so later writes append.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    // Flags describing a boundary between two code points: start/end of input, line feeds and word-character changes.
    public static int wordBoundaryFlags(int before, int after) {
        int flags;
        // Bit 1 marks a line start (before negative or a line feed), bit 2 a line end (after
        // negative or a line feed), bit 4 the text start and bit 8 the text end; exactly one of
        // 0x10 (word status differs) and 0x20 (same) is always added.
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
        // Example: before 'a' and after ' ' give 0x10; before -1 and after 'x' give 5 | 0x10, that
        // is 0x15; before ' ' and after ' ' give 0x20.
        if (isWordChar(before) != isWordChar(after)) {
            return flags | 0x10;
        }
        return flags | 0x20;
    }

    public static AesCtrHmacAeadParameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
        String typeUrl = serialization.getTypeUrl();
        // The type URL is checked first, then the format is parsed; a parse failure is rethrown as
        // GeneralSecurityException with the cause attached.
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
                // Unlike parseKey, sizes come from the format's key-size fields, since a format
                // carries no key bytes.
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
            // Inside the escape branch, form feed, carriage return, quote, backslash, backspace,
            // tab and line feed get short forms; anything else becomes \x with two hex digits
            // below 256 or \x{...} above. Example: 1 gives \x01, 150 gives \x96, and 0x2028, when
            // escaped, gives \x{2028}; 200 is never escaped, being at least 161.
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
                                        // toHexString gives lowercase digits without padding, so
                                        // the single 0 is added for values below 16.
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
        // Unescaped regex metacharacters get a leading backslash, so '.' becomes \. and '('
        // becomes \(; any other code point is appended as it is.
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
        try {
            // The StatsSource wraps the factory and records the last opened URI, response headers
            // and bytes read, which the error path reports.
            StatsSource dataSource = new StatsSource(dataSourceFactory);
            Map emptyMap = Collections.EMPTY_MAP;
            Uri uri = Uri.parse(url);
            ky2.x(uri, "The uri must be set.");
            // A POST request (method 2 in Media3's DataSpec) with body and requestProperties,
            // starting at position 0 with the unset length -1.
            DataSpec dataSpec = new DataSpec(uri, 0L, 2, body, requestProperties, 0L, -1L, null, 1);
            int redirectCount = 0;
            DataSpec currentSpec = dataSpec;
            try {
                while (true) {
                    // Each attempt opens a new stream over currentSpec, and fb7.h closes it on
                    // success, on redirect and on failure alike.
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
                                                // The whole response body is read into memory; a
                                                // caught sq2 supplies the response code and headers
                                                // that decide on a redirect.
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
                                                // The load info is built from the original dataSpec
                                                // and the time after the body was read, then filled
                                                // with the final URI, headers and body length from
                                                // dataSource.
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
                                                ScheduledTask result = new ScheduledTask(data, (byte) 0);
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
                                    // Only 307 and 308 redirect, and only while fewer than five
                                    // redirects have been followed; the first Location value wins.
                                    // Example: a sixth 307 in a row is thrown as the sq2 instead
                                    // of followed. Any other code, or a missing Location, rethrows
                                    // the error.
                                    if ((responseCode == 307 || responseCode == 308) && redirectCount < 5) {
                                        Map headers = httpError.d;
                                        if (headers != null) {
                                            List locations = (List) headers.get("Location");
                                            if (locations != null && !locations.isEmpty()) {
                                                location = (String) locations.get(0);
                                            }
                                        }
                                    }
                                    if (location == null) {
                                        throw httpError;
                                    }
                                    redirectCount++;
                                    // buildUpon keeps the method, body and headers, so the same
                                    // body is posted again to the new URI.
                                    DataSpec.Builder specBuilder = currentSpec.buildUpon();
                                    specBuilder.setUri(Uri.parse(location));
                                    currentSpec = specBuilder.build();
                                    break redirect;
                                } catch (Throwable e) {
                                    failure = e;
                                }
                            }
                            fb7.h(inputStream);
                            throw failure;
                        }
                        fb7.h(inputStream);
                        return response;
                    }
                    fb7.h(inputStream);
                }
            } catch (Exception e) {
                Uri lastUri = dataSource.lastOpenedUri;
                Map responseHeaders = dataSource.upstream.getResponseHeaders();
                long bytesLoaded = dataSource.bytesRead;
                throw new b14(dataSpec, lastUri, responseHeaders, bytesLoaded, e);
            }
        } catch (Throwable undeclared) {
            // Anything thrown so far, b14 included, leaves unchanged through rethrowUnchecked.
            throw rethrowUnchecked(undeclared);
        }
    }

    public static AesCtrHmacAeadParameters.HashType toHashType(HashType hashType) {
        try {
            // Maps by ordinal: 1 to SHA1, 2 to SHA384, 3 to SHA256, 4 to SHA512 and 5 to SHA224.
            // The result therefore depends on the declaration order of the proto HashType
            // constants, and ordinal 0 reaches the error path.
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
        // Keeps walking while each tag found equals the first one and records the depth of the
        // last match, returning at the first different tag. Example: equal tags at depths 0 and 2
        // give 2; tag A at 0 and B at 1 give 0; no tag anywhere gives Integer.MAX_VALUE.
        int depth = 0;
        int result = Integer.MAX_VALUE;
        Object firstTag = null;
        while (view != null) {
            Object tag = view.getTag(tagId);
            if (tag != null) {
                if (firstTag == null) {
                    firstTag = tag;
                } else if (!tag.equals(firstTag)) {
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
        // TINK maps to TINK, CRUNCHY and LEGACY both to CRUNCHY, and RAW to NO_PREFIX; any other
        // prefix type throws GeneralSecurityException naming it.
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
        // A detached view is returned as it is, without any walk.
        if (!view.isAttachedToWindow()) {
            return view;
        }
        // ownerDepth is the smaller of the two owner tag depths, and Integer.MAX_VALUE when
        // neither tag is set.
        int ownerDepth = Math.min(depthOfTag(view, R.id.view_tree_lifecycle_owner),
                depthOfTag(view, R.id.view_tree_saved_state_registry_owner));
        View previous = view;
        int depth = 0;
        View lastChecked = previous;
        View next;
        // Walks up until ownerDepth or a view with a composition context. At ownerDepth the view
        // is returned if its parent is a ViewGroup, else the view just below it. Example: for a
        // chain A, B, C where C's parent is not a View and nothing is tagged, the walk runs out
        // and B, the child of the topmost view, is returned.
        for (; view != null; view = next) {
            if (depth == ownerDepth) {
                if (!(view.getParent() instanceof ViewGroup)) {
                    return previous;
                }
                return view;
            }
            if (getCompositionContext(view) != null) {
                return view;
            }
            depth++;
            ViewParent parent = view.getParent();
            next = parent instanceof View ? (View) parent : null;
            lastChecked = previous;
            previous = view;
        }
        return lastChecked;
    }

    public static HmacParams toHmacParams(AesCtrHmacAeadParameters parameters) throws GeneralSecurityException {
        HmacParams.Builder paramsBuilder = HmacParams.newBuilder();
        // The tag size is copied unchanged, and the hash type is compared with each of the five
        // constants in turn.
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

    public static synchronized Executor getBackgroundExecutor() {
        // synchronized on the class, so concurrent first calls still create one executor; it runs
        // tasks one at a time on a single named thread.
        ExecutorService executor = AppUtils2.backgroundExecutor;
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "ExoPlayer:BackgroundExecutor"));
            AppUtils2.backgroundExecutor = executor;
        }
        return executor;
    }

    public static final CompositionContext getCompositionContext(View view) {
        // The tag must be a WeakReference to a CompositionContext; any other tag, no tag or a
        // cleared reference gives null, and a referent of another type fails with
        // ClassCastException.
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

    public static boolean isNotProvisionedLinkageError(Throwable e) {
        // Same test as isResourceBusyLinkageError, for the NotProvisionedException constructor on
        // API level 34.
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
        // checkState throws IllegalStateException with groups in the message when single is false,
        // so get(0) runs only on a list of exactly one element.
        com.google.common.base.Preconditions.checkState(single, "%s does not have exactly one group", groups);
        return (AddressGroup) groups.get(0);
    }

    public abstract void requestConnection();

    public abstract void shutdown();

    public abstract void start(SubchannelStateListener listener);

    public abstract void updateGroups(List groups);

    /**
     * getSingleGroup accepts null from this method and treats it as not having exactly one group.
     */
    public abstract List getGroups();

    public abstract AttributeSet getAttributes();

    public abstract li0 asChannel();

    public abstract Object getInternal();

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so thrown leaves unchanged whatever its type; the
        // RuntimeException return type lets callers write throw rethrowUnchecked(e) and have Java
        // treat that path as ending.
        throw (T) thrown;
    }
}
