/*
 * Turns the phone's and the kept track lists into album groups, and composes the screens built on
 * them: the library, a kept album, import, export, the sync summary, a stop dialog and song
 * recognition. Most composables end by storing a Restart in the scope, so they can be composed
 * again with the same arguments. groupPhoneAlbums and groupKeptAlbums feed showLibraryScreen and
 * showKeptSection. The recognition screen shares its remembered SettableValues (job, result,
 * capture, listening, playing) with startListening, resetListening and the nested action classes,
 * and dismissRecognition is the common way out of it. The static block registers Tink serializers
 * and parsers for legacy KMS envelope AEAD parameters and keys. The rest are small helpers for
 * spans, text units, 4x4 matrices, SQLite statements, Media3 tracks and data specs, and
 * compare-and-set over atomic field updaters.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.ProtoParametersSerialization;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AeadParameters;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters.DekParsingStrategy;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKey;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The class is abstract only because of the four abstract methods near the end. The instance
 * methods here (the compare-and-set, lazy-set and lock helpers) read no field of this class; they
 * work only on the objects and updaters they are given.
 */
public abstract class ComposeHelpers {

    /**
     * Each Symbol is built once in the static block from its own name, so every field refers to
     * one shared instance for the life of the class.
     */
    public static final kotlinx.coroutines.internal.Symbol REMOVED_TASK;
    public static final kotlinx.coroutines.internal.Symbol CLOSED_EMPTY;
    public static final kotlinx.coroutines.internal.Symbol STATE_REG;
    /**
     * Built once from cs0 kind 14, with a fixed integer key and false as its second argument.
     */
    public static final ComposableLambdaImpl CONTENT_LAMBDA;

    /**
     * Despite its name, this holds the parameters serializer for LegacyKmsEnvelopeAeadParameters,
     * backed by serializeKmsEnvelopeParameters.
     */
    public static final com.google.crypto.tink.internal.ParametersSerializer KEY_TEMPLATE_FORMAT;
    public static final kotlinx.coroutines.internal.Symbol STATE_COMPLETED;
    public static final kotlinx.coroutines.internal.Symbol STATE_CANCELLED;
    public static final kotlinx.coroutines.internal.Symbol NO_RESULT;

    /**
     * Holds the parameters parser for the KMS envelope type URL, backed by
     * parseKmsEnvelopeParameters.
     */
    public static final com.google.crypto.tink.internal.ParametersParser KMS_ENVELOPE_KEY_TYPE;
    /**
     * Holds the key serializer for LegacyKmsEnvelopeAeadKey, backed by serializeKmsEnvelopeKey.
     */
    public static final com.google.crypto.tink.internal.KeySerializer KMS_ENVELOPE_KEY_FORMAT;
    /**
     * Holds the key parser for the KMS envelope type URL, backed by parseKmsEnvelopeKey.
     */
    public static final com.google.crypto.tink.internal.KeyParser KMS_ENVELOPE_PARAM_TYPE;
    /**
     * Lower-case hexadecimal digits indexed by nibble value, so HEX_DIGITS[10] is 'a' and
     * HEX_DIGITS[15] is 'f'.
     */
    public static final char[] HEX_DIGITS;

    static {
        // cs0 kind 14 is the body wrapped by CONTENT_LAMBDA.
        cs0 contentBody = new cs0((byte) 14);
        CONTENT_LAMBDA = new ComposableLambdaImpl(1104607618, false, contentBody);
        REMOVED_TASK = new kotlinx.coroutines.internal.Symbol("REMOVED_TASK");
        CLOSED_EMPTY = new kotlinx.coroutines.internal.Symbol("CLOSED_EMPTY");
        STATE_REG = new kotlinx.coroutines.internal.Symbol("STATE_REG");
        STATE_COMPLETED = new kotlinx.coroutines.internal.Symbol("STATE_COMPLETED");
        STATE_CANCELLED = new kotlinx.coroutines.internal.Symbol("STATE_CANCELLED");
        NO_RESULT = new kotlinx.coroutines.internal.Symbol("NO_RESULT");
        // Each of the four Tink objects pairs a function of this class with the class it writes or
        // the type URL it reads. The same type URL string is spelled out in the static block, in
        // both serialize methods and in the checks of both parse methods, so a change to it must
        // be made at every one of those places.
        Class<LegacyKmsEnvelopeAeadParameters> keyClass = LegacyKmsEnvelopeAeadParameters.class;
        com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction<LegacyKmsEnvelopeAeadParameters> keySerializer = ComposeHelpers::serializeKmsEnvelopeParameters;
        KEY_TEMPLATE_FORMAT = com.google.crypto.tink.internal.ParametersSerializer.create(keySerializer, keyClass);
        com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction keyParser = ComposeHelpers::parseKmsEnvelopeParameters;
        KMS_ENVELOPE_KEY_TYPE = com.google.crypto.tink.internal.ParametersParser.create(keyParser, "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
        Class<LegacyKmsEnvelopeAeadKey> parametersClass = LegacyKmsEnvelopeAeadKey.class;
        com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction<LegacyKmsEnvelopeAeadKey> parametersSerializer = ComposeHelpers::serializeKmsEnvelopeKey;
        KMS_ENVELOPE_KEY_FORMAT = com.google.crypto.tink.internal.KeySerializer.create(parametersSerializer, parametersClass);
        com.google.crypto.tink.internal.KeyParser.KeyParsingFunction parametersParser = ComposeHelpers::parseKmsEnvelopeKey;
        KMS_ENVELOPE_PARAM_TYPE = com.google.crypto.tink.internal.KeyParser.create(parametersParser, "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
        HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    }

    // Groups kept songs by album (or album title and first artist), one entry per group.
    public static final List groupKeptAlbums(List list) {
        // A null list throws NullPointerException here, before any grouping work starts.
        list.getClass();
        // Each item of the iterable is read below as a kotlin IndexedValue. Its getIndex() is the
        // track's position in the input list; it is kept so each group can report its highest
        // position later.
        Iterable indexed = vn0.p1(list);
        LinkedHashMap map = new LinkedHashMap<>();
        Iterator iterator = indexed.iterator();
        while (true) {
            Iterator xo = iterator;
            boolean hasNext = xo.hasNext();
            String s = null;
            if (!hasNext) {
                break;
            }
            Object o;
            Object o1 = o = xo.next();
            Track track = (Track) ((kotlin.collections.IndexedValue) o).getValue();
            // Grouping key, in order of preference: album.id when present; else the lower-cased
            // album title, "|" and the lower-cased first artist; else "song:" with track.trackId, so
            // the track stands alone.
            AlbumRef album = track.album;
            String key;
            // Example: a track whose album has no id, titled "Blue", with first artist "Joni" gets
            // a key built from "blue", "|" and "joni". A track with no album at all gets a key
            // built from "song:" and its trackId.
            if (album == null || (key = album.id) == null) {
                if (album != null) {
                    String albumTitle = album.name;
                    if (albumTitle != null) {
                        // Locale.ROOT makes the lower-casing independent of the device language,
                        // so the same title gives the same key on every phone.
                        Locale locale = Locale.ROOT;
                        String lowerAlbum = albumTitle.toLowerCase(locale);
                        lowerAlbum.getClass();
                        Artist firstArtist = (Artist) vn0.G0(track.artists);
                        if (firstArtist != null) {
                            String artistName = firstArtist.name;
                            if (artistName != null) {
                                // s stays null when the track has no first artist or that artist
                                // has no name; q52.h then receives null as its third part.
                                s = artistName.toLowerCase(locale);
                                s.getClass();
                            }
                        }
                        key = q52.h(lowerAlbum, "|", s);
                    } else {
                        key = q52.g("song:", track.trackId);
                    }
                } else {
                    key = q52.g("song:", track.trackId);
                }
            }
            // The LinkedHashMap keeps groups in first-seen order. A group's list is created only
            // when its first track arrives, so no group is ever empty.
            Object group = map.get(key);
            if (group == null) {
                group = new ArrayList<>();
                map.put(key, group);
            }
            ((List) group).add(o1);
        }
        // result is sized to the number of groups, one ActionGroup per group.
        ArrayList result = new ArrayList<>(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Iterable value = (List) entry.getValue();
            // values holds the group's tracks in input order, unwrapped from their IndexedValue.
            ArrayList values = new ArrayList<>(wn0.u(value, 10));
            for (kotlin.collections.IndexedValue dw : (Iterable<kotlin.collections.IndexedValue>) value) {
                values.add((Track) dw.getValue());
            }
            // first is the group's earliest track in input order. It supplies the album and the
            // fallback title.
            Track first = (Track) vn0.E0(values);
            TaggedFunction2 ht = new TaggedFunction2((byte) 27);
            TaggedFunction2 ht1 = new TaggedFunction2((byte) 28);
            // The two TaggedFunction2 selectors, kinds 27 and 28, are combined by fb8.q into the
            // comparator that vn0.Z0 uses to produce sorted.
            kotlin.jvm.functions.Function1[] des = new kotlin.jvm.functions.Function1[2];
            int i = 0;
            des[0] = ht;
            des[1] = ht1;
            // Tracks in a group are ordered by the first TaggedFunction2 key, with the second breaking
            // ties.
            List sorted = vn0.Z0(values, fb8.q(des));
            // artistNames gets each track's first artist name. Tracks with no artists, or with an
            // unnamed first artist, add nothing, and repeated names are kept.
            ArrayList artistNames = new ArrayList<>();
            int size = values.size();
            while (i < size) {
                Object o = values.get(i);
                i++;
                Artist artist = (Artist) vn0.G0(((Track) o).artists);
                String name;
                if (artist != null) {
                    name = artist.name;
                } else {
                    name = null;
                }
                if (name != null) {
                    artistNames.add(name);
                }
            }
            // This picks the entry with the largest value from the map t71.u builds over
            // artistNames. The strict < keeps the earliest entry when values tie. An empty
            // artistNames leaves o null, so artistKey becomes null.
            Iterator iterator1 = ((Iterable) t71.u(new IdentityGrouping(artistNames, (byte) 1)).entrySet()).iterator();
            Object o;
            if (!iterator1.hasNext()) {
                o = null;
            } else {
                o = iterator1.next();
                if (iterator1.hasNext()) {
                    int intValue = ((Number) ((Map.Entry) o).getValue()).intValue();
                    do {
                        Object o1;
                        Object o2 = o1 = iterator1.next();
                        int intValue1 = ((Number) ((Map.Entry) o1).getValue()).intValue();
                        if (intValue < intValue1) {
                            o = o2;
                            intValue = intValue1;
                        }
                    } while (iterator1.hasNext());
                }
            }
            Map.Entry entry1 = (Map.Entry) o;
            String artistKey = entry1 != null ? (String) entry1.getKey() : null;
            // The "kept:" prefix is what showKeptSection tests with xm6.L0 to decide that a key
            // belongs to the kept groups rather than the phone groups.
            String keptKey = q52.g("kept:", key);
            AlbumRef album = first.album;
            String albumName;
            // The label falls back to the first track's own title when the album, or its name, is
            // missing.
            if (album == null || (albumName = album.name) == null) {
                albumName = first.title;
            }
            Iterator iterator2 = value.iterator();
            if (iterator2.hasNext()) {
                // maxValue is the highest input position among the group's tracks. Example: a
                // group holding positions 3, 8 and 5 gets 8. Every group has at least one member,
                // so this branch is taken and the noSuchElement call after it is not reached.
                int maxValue = ((kotlin.collections.IndexedValue) iterator2.next()).getIndex();
                while (iterator2.hasNext()) {
                    int current = ((kotlin.collections.IndexedValue) iterator2.next()).getIndex();
                    if (maxValue < current) {
                        maxValue = current;
                    }
                }
                // The ActionGroup arguments are key, label, artist, the ordered tracks and the
                // highest input position, in that order.
                result.add(new ActionGroup(keptKey, albumName, artistKey, sorted, maxValue));
                continue;
            }
            IterationErrors.noSuchElement();
            return null;
        }
        // The final order comes from MultiKeyComparator (newest first), not from insertion.
        return vn0.Z0(result, new MultiKeyComparator((byte) 26));
    }

    // Groups the phone's songs (videos left out) by album and artist.
    public static final List groupPhoneAlbums(List list) {
        // Three passes follow: filter into list1, group list1 by key, then build one ActionGroup
        // per group.
        ArrayList list1 = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object o;
            Object o1 = o = iterator.next();
            // Each input item is a TrackEntry3 that carries the Track together with albumKey,
            // albumArtist and addedAt.
            Track song = ((TrackEntry3) o).track;
            // Keeps songs that have an album and are not videos (PlayerScreenKt.isVideoMedia). From
            // here on the album is never null, which the getClass check below relies on.
            if (song.album != null && song.kind != MediaKind.VIDEO && !PlayerScreenKt.isVideoMedia(song)) {
                list1.add(o1);
            }
        }
        // Groups stay in first-seen order. Each list holds TrackEntry3 items rather than bare
        // tracks, because addedAt and albumArtist are still needed.
        LinkedHashMap map = new LinkedHashMap<>();
        int size = list1.size();
        int i = 0;
        while (i < size) {
            Object o = list1.get(i);
            i++;
            TrackEntry3 q = (TrackEntry3) o;
            String c = q.albumKey;
            Track track = q.track;
            // A set albumKey is used as the key as is. Otherwise the key is the lower-cased album
            // title, "|", and the lower-cased albumArtist or, failing that, track.getArtistNames().
            if (c == null) {
                AlbumRef album = track.album;
                album.getClass();
                String albumTitle = album.name;
                Locale locale = Locale.ROOT;
                String s = albumTitle.toLowerCase(locale);
                s.getClass();
                String d2 = q.albumArtist;
                // albumArtist wins over the per-track artist names. Tracks that share an
                // albumArtist but list different performers therefore share one key; for example
                // album "Abbey Road" with albumArtist "The Beatles" gives "abbey road|the
                // beatles".
                if (d2 == null) {
                    d2 = track.getArtistNames();
                }
                String s1 = d2.toLowerCase(locale);
                s1.getClass();
                // The StringBuilder joins the two lower-cased parts with a single "|" and no
                // spaces.
                c = new StringBuilder(s).append("|").append(s1).toString();
            }
            Object group = map.get(c);
            if (group == null) {
                group = new ArrayList<>();
                map.put(c, group);
            }
            ((List) group).add(o);
        }
        ArrayList list2 = new ArrayList<>(map.size());
        l1: for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            // iterable is the group ordered by vn0.Z0 using three TaggedFunction2 selectors, kinds
            // 24, 25 and 26, combined through fb8.q. The unordered value list is still used for
            // the label, the album title and addedAt.
            Iterable iterable = vn0.Z0(value, fb8.q(new TaggedFunction2((byte) 24), new TaggedFunction2((byte) 25), new TaggedFunction2((byte) 26)));
            Iterator iterator1 = value.iterator();
            String s;
            // The label is the first non-null albumArtist in the group.
            do {
                if (!iterator1.hasNext()) {
                    s = null;
                    break;
                }
                // Tracks with a null albumArtist are passed over, so a group whose first tracks
                // lack one still takes the first that has it.
                s = ((TrackEntry3) iterator1.next()).albumArtist;
            } while (s == null);
            // With no albumArtist anywhere in the group, the label comes from vn0.X0 over vn0.y0
            // of every track's artist names. A null result, or one for which qm6.Z0 holds, falls
            // back to "Various artists".
            if (s == null) {
                ArrayList names = new ArrayList<>(wn0.u(value, 10));
                Iterator iterator2 = value.iterator();
                while (iterator2.hasNext()) {
                    names.add(((TrackEntry3) iterator2.next()).track.getArtistNames());
                }
                s = (String) vn0.X0(vn0.y0(names));
                if (s == null || qm6.Z0(s)) {
                    s = null;
                }
                if (s == null) {
                    s = "Various artists";
                }
            }
            // The "phone:" prefix keeps these keys apart from the "kept:" keys of groupKeptAlbums.
            // showKeptSection searches the phone groups for any key that does not carry the kept
            // prefix.
            String s1 = q52.g("phone:", key);
            // The title comes from the first TrackEntry3 in first-seen order, not from the sorted
            // order. The filter guarantees the album is non-null.
            AlbumRef album = ((TrackEntry3) vn0.E0(value)).track.album;
            album.getClass();
            String albumTitle = album.name;
            // tracks holds the bare Track objects in sorted order; this is the list stored in the
            // ActionGroup.
            ArrayList tracks = new ArrayList<>(wn0.u(iterable, 10));
            for (TrackEntry3 q : (Iterable<TrackEntry3>) iterable) {
                tracks.add(q.track);
            }
            Iterator iterator2 = value.iterator();
            if (iterator2.hasNext()) {
                // Finds the latest addedAt in the group. Each larger value restarts the outer loop
                // holding it, so values 5, 9, 7 give 9.
                long f = ((TrackEntry3) iterator2.next()).addedAt;
                l3: while (true) {
                    long l = f;
                    while (iterator2.hasNext()) {
                        f = ((TrackEntry3) iterator2.next()).addedAt;
                        if (l < f) {
                            continue l3;
                        }
                    }
                    // l is the group's latest addedAt. It takes the slot that groupKeptAlbums
                    // fills with the highest input position.
                    list2.add(new ActionGroup(s1, albumTitle, s, tracks, l));
                    continue l1;
                }
            }
            // This is reached only for an empty group, and the grouping pass does not create empty
            // groups.
            IterationErrors.noSuchElement();
            return null;
        }
        // The final order comes from MultiKeyComparator, as with kept groups.
        return vn0.Z0(list2, new MultiKeyComparator((byte) 27));
    }

    /**
     * Composes the kept section: a header through gf0.i titled "Kept" with onClick, an 8 spacer,
     * then a lazy list through fb8.f whose content is LibraryTileRow kind 9 over list and the
     * ChartController read from MainScreenKt.defaultShape.
     */
    public static final void showKeptPlaylists(List list, ClickAction onClick, at0 composer, int changed) {
        qf2 impl = (qf2) composer;
        impl.b0(-1815132861);
        // changed is widened with 256 or 128 for list, chosen by impl.f, and 2048 or 1024 for
        // onClick, chosen by impl.h. The masked compare on the next line then chooses between
        // composing and impl.U().
        int flags = (impl.f(list) ? 256 : 128) | changed | (impl.h(onClick) ? 2048 : 1024);
        if (impl.R(flags & 1, (flags & 0x493) != 1170)) {
            ChartController controller = (ChartController) impl.j(MainScreenKt.defaultShape);
            ListState tc = LazyLists.rememberState(0, impl, 3);
            int fewItems;
            // Two or fewer tiles get zero side padding, AlignFunction kind 6 spacing and no xh0.c
            // element. Three or more get 20 side padding, kind 7 spacing and the xh0.c element
            // under the list.
            if (list.size() <= 2) {
                fewItems = 1;
            } else {
                fewItems = 0;
            }
            gc4 gc = g21.W(uc6.c(ModifierCompanion.a, 1.0F), 0.0F, 14.0F, 0.0F, 0.0F, 13);
            Alignment2 n = Alignments.K;
            ColumnMeasurePolicy vo = ColumnHelper.columnLayout(hw3.c, n, impl, 48);
            // This node block repeats across the class. The composite key hash comes from impl.T.
            // impl.k(ComposeViewNode.p0) runs when impl.S is true, otherwise impl.n0(). The
            // measure policy, composition local map, key hash and modifier are then set through
            // Updater, and a matching impl.p(true) closes the node.
            int hashCode = Long.hashCode(impl.T);
            ComposeSlot v = impl.l();
            gc4 gc1 = xh0.z(impl, gc);
            AppTheme.k.getClass();
            impl.d0();
            if (impl.S) {
                impl.k(ComposeViewNode.p0);
            } else {
                impl.n0();
            }
            Updater.set(impl, NodeSetters.SetMeasurePolicy, vo);
            Updater.set(impl, NodeSetters.SetCompositionLocalMap, v);
            Integer integer = hashCode;
            Updater.set(impl, NodeSetters.SetCompositeKeyHash, integer);
            Updater.reconcile(impl);
            Updater.set(impl, NodeSetters.SetModifier, gc1);
            // flags & 0x1c00 passes only onClick's bit range on to gf0.i, alongside the fixed
            // 0x186 bits.
            gf0.i("Kept", null, "Kept On This Phone", onClick, impl, 0x186 | flags & 0x1c00, 2);
            ModifierCompanion modifier = ModifierCompanion.a;
            mz8.Q(impl, uc6.e(modifier, 8.0F));
            gc4 gc2 = g21.A(uc6.c(modifier, 1.0F), tc, impl);
            PaddingValues padding = fewItems != 0 ? new PaddingValues(0.0F, 8.0F, 0.0F, 4.0F) : new PaddingValues(20.0F, 8.0F, 20.0F, 4.0F);
            SpacedBy spacing = fewItems != 0 ? new SpacedBy(14.0F, new AlignFunction((byte) 6)) : new SpacedBy(14.0F, new AlignFunction((byte) 7));
            VerticalAlign alignment = Alignments.H;
            // (flags & 0x380) == 256 is the pattern set above when impl.f(list) was true. When it
            // holds, or impl.f(controller) is true, the LibraryTileRow is rebuilt and stored with
            // impl.k0.
            boolean z = (flags & 0x380) == 256 | impl.f(controller);
            Object o1 = impl.O();
            if (z || o1 == EmptyValues.a) {
                o1 = new LibraryTileRow(list, controller, (byte) 9);
                impl.k0(o1);
            }
            fb8.f(gc2, tc, padding, spacing, alignment, null, false, null, (de2) o1, impl, 196608, 456);
            if (fewItems == 0) {
                // Each branch opens and closes its own group with a distinct key, so the slots
                // after it line up whether or not xh0.c was emitted.
                impl.a0(220554187);
                xh0.c(tc, g21.W(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0, impl, 48);
                impl.p(false);
            } else {
                impl.a0(220625301);
                impl.p(false);
            }
            impl.p(true);
        } else {
            impl.U();
        }
        // The Restart stored in scope.d calls showKeptPlaylists again as kind 1 with the same list
        // and onClick. It is stored on both the composing path and the skipped path.
        fk5 scope = impl.t();
        if (scope != null) {
            scope.d = new Restart((byte) 1, changed, 0, list, onClick);
        }
    }

    public static final void showLibraryScreen(int changed, at0 composer) {
        Alignment2 n = Alignments.K;
        qf2 impl = (qf2) composer;
        impl.b0(-1626003593);
        // Unlike the masked tests elsewhere, any bit at all in changed sends this screen down the
        // composing path.
        if (impl.R(changed & 1, changed != 0)) {
            ChartController controller = (ChartController) impl.j(MainScreenKt.defaultShape);
            // Both groupings are remembered in their own slots and recomputed only when
            // impl.f(library) is true or the slot is still empty. A recomposition with the same
            // library therefore reuses the last lists.
            SectionGroup library = SectionGroup.collect(impl);
            boolean f = impl.f(library);
            Object o = impl.O();
            EmptyMarker marker = EmptyValues.a;
            if (f || o == marker) {
                o = groupPhoneAlbums(library.entries);
                impl.k0(o);
            }
            Iterable phoneGroups = (List) o;
            boolean f1 = impl.f(library);
            Object o1 = impl.O();
            if (f1 || o1 == marker) {
                o1 = groupKeptAlbums(library.kept);
                impl.k0(o1);
            }
            List keptGroups = (List) o1;
            gc4 gc = g21.W(uc6.c(ModifierCompanion.a, 1.0F), 0.0F, 16.0F, 0.0F, 0.0F, 13);
            ColumnMeasurePolicy vo = ColumnHelper.columnLayout(hw3.c, n, impl, 48);
            int hashCode = Long.hashCode(impl.T);
            ComposeSlot v = impl.l();
            gc4 gc1 = xh0.z(impl, gc);
            AppTheme.k.getClass();
            impl.d0();
            if (impl.S) {
                impl.k(ComposeViewNode.p0);
            } else {
                impl.n0();
            }
            Updater.set(impl, NodeSetters.SetMeasurePolicy, vo);
            Updater.set(impl, NodeSetters.SetCompositionLocalMap, v);
            Integer integer = hashCode;
            Updater.set(impl, NodeSetters.SetCompositeKeyHash, integer);
            Updater.reconcile(impl);
            Updater.set(impl, NodeSetters.SetModifier, gc1);
            boolean f2 = impl.f(controller);
            Object o2 = impl.O();
            if (f2 || o2 == marker) {
                // LibraryRowAction kind 13 over the controller is the header's click handler,
                // rebuilt when impl.f(controller) is true.
                o2 = new LibraryRowAction(controller, (byte) 13);
                impl.k0(o2);
            }
            gf0.i("On This Phone", null, "Plays Without A Connection", (ClickAction) o2, impl, 390, 2);
            ModifierCompanion mod = ModifierCompanion.a;
            mz8.Q(impl, uc6.e(mod, 8.0F));
            // The tile list is rebuilt when impl.f is true for library or for phoneGroups, so a
            // new grouping result also refreshes the tiles.
            boolean z = impl.f(library) | impl.f(phoneGroups);
            Object o3 = impl.O();
            if (z || o3 == marker) {
                List items = wn0.z();
                // The Songs tile says "Allow Your Music" only when the phone's music may not be read and
                // nothing is kept. Otherwise it shows the song count.
                items.add(new LibraryTile(SectionGroup.folder("folder:phone:songs", "Songs",
                        !library.granted && library.kept.isEmpty() ? "Allow Your Music" : pluralize(library.songs().size(), "song"), library.songs()), IconType.Waveform));
                // Video label: none gives "0 videos", one gives "1 video", and larger counts go
                // through CanvasState.countLabel with " videos".
                items.add(new LibraryTile(SectionGroup.folder("folder:phone:videos", "Videos",
                        library.videos().isEmpty() ? "0 videos" : library.videos().size() == 1 ? "1 video" : CanvasState.countLabel(library.videos().size(), " videos"),
                        library.videos()), IconType.Video));
                // Each phone album becomes a LibraryTile with no icon, placed after the fixed
                // Songs and Videos tiles. The list therefore has at least two entries, and
                // fewItems holds only when there are no phone albums; one album makes three
                // entries and the padded layout.
                for (ActionGroup vq : (Iterable<ActionGroup>) phoneGroups) {
                    items.add(new LibraryTile(vq, null));
                }
                o3 = wn0.p(items);
                impl.k0(o3);
            }
            List list1 = (List) o3;
            ListState tc = LazyLists.rememberState(0, impl, 3);
            int fewItems;
            if (list1.size() <= 2) {
                fewItems = 1;
            } else {
                fewItems = 0;
            }
            gc4 gc2 = g21.A(uc6.c(mod, 1.0F), tc, impl);
            PaddingValues padding = fewItems != 0 ? new PaddingValues(0.0F, 8.0F, 0.0F, 4.0F) : new PaddingValues(20.0F, 8.0F, 20.0F, 4.0F);
            SpacedBy spacing = fewItems != 0 ? new SpacedBy(14.0F, new AlignFunction((byte) 6)) : new SpacedBy(14.0F, new AlignFunction((byte) 7));
            // The row content is rebuilt when impl.h(list1) or impl.f(controller) is true.
            boolean z1 = impl.h(list1) | impl.f(controller);
            Object o4 = impl.O();
            if (z1 || o4 == marker) {
                o4 = new LibraryTileRow(list1, controller, (byte) 8);
                impl.k0(o4);
            }
            fb8.f(gc2, tc, padding, spacing, null, null, false, null, (de2) o4, impl, 0, 488);
            if (fewItems == 0) {
                impl.a0(76945815);
                xh0.c(tc, g21.W(mod, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0, impl, 48);
                impl.p(false);
            } else {
                impl.a0(77016929);
                impl.p(false);
            }
            impl.p(true);
            // The kept section is composed only when groupKeptAlbums returned at least one group.
            // Its click handler is LibraryRowAction kind 14, and 54 is the changed value passed
            // on.
            if (!keptGroups.isEmpty()) {
                impl.a0(778739334);
                boolean f3 = impl.f(controller);
                Object o5 = impl.O();
                if (f3 || o5 == marker) {
                    o5 = new LibraryRowAction(controller, (byte) 14);
                    impl.k0(o5);
                }
                showKeptPlaylists(keptGroups, (ClickAction) o5, impl, 54);
            } else {
                impl.a0(-1628808501);
            }
            impl.p(false);
        } else {
            impl.U();
        }
        fk5 scope = impl.t();
        if (scope != null) {
            // Restart kind 10 keeps only changed, because this screen takes no other arguments.
            scope.d = new Restart((byte) 10, changed, 0);
        }
    }

    public static final void showStopDialog(String title, String detail, Float progress, ClickAction onStop, at0 composer, int changed) {
        String detailText = detail;
        qf2 impl = (qf2) composer;
        impl.b0(1671199024);
        // title's bits are 4 or 2 from impl.f. The 0x30 and 0x180 tests below skip the comparison
        // for detail and progress when the caller already set those bit ranges in changed.
        int flags = (impl.f(title) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            flags |= impl.f(detail) ? 32 : 16;
        }
        int flags2 = ((changed & 0x180) == 0 ? flags | (impl.f(progress) ? 256 : 128) : flags) | (impl.h(onStop) ? 2048 : 1024);
        int one = 1;
        if (impl.R(flags2 & 1, (flags2 & 0x493) != 1170)) {
            v40.a(title, TextStyles.DISPLAY_MEDIUM, null, 0L, new TextAlignValue(3), 2, impl, flags2 & 0xe | 0x30000, 76);
            ModifierCompanion modifier = ModifierCompanion.a;
            mz8.Q(impl, uc6.e(modifier, 12.0F));
            // A null detail shows "Reading" in place of the detail text.
            bw0.o(detail == null ? "Reading" : detailText, null, 0L, impl, 0, 6);
            mz8.Q(impl, uc6.e(modifier, 22.0F));
            // With a progress value the bar is drawn by ProgressBarDraw at 70% width and 2 high.
            // With null, Drawing.spinner is shown at 16 instead.
            if (progress != null) {
                impl.a0(-570475351);
                gc4 gc = uc6.e(uc6.c(modifier, 0.7F), 2.0F);
                // The stored draw block is rebuilt only when progress's field reads 256 or nothing is
                // stored yet, so the bar always reads the newest value.
                int progressChanged = (flags2 & 0x380) != 256 ? 0 : one;
                Object o = impl.O();
                if (progressChanged != 0 || o == EmptyValues.a) {
                    o = new ProgressBarDraw(progress);
                    impl.k0(o);
                }
                fb8.b(gc, (de2) o, impl, 6);
                impl.p(false);
            } else {
                impl.a0(-570029044);
                Drawing.spinner(null, 0, 16.0F, 0L, null, impl, 384, 27);
                impl.p(false);
            }
            mz8.Q(impl, uc6.e(modifier, 22.0F));
            v40.a("You can close this: it carries on, and nothing it brings in is ever doubled.", TextStyles.TITLE_SMALL, null, Color2.SECONDARY_TEXT,
                    new TextAlignValue(3), 0, impl, 6, 100);
            mz8.Q(impl, uc6.e(modifier, 18.0F));
            // flags2 << 3 & 0xe000 moves onStop's bits from the 0x1c00 range into the 0xe000
            // range, which is the slot of bw0.h's fifth argument, where onStop is passed.
            bw0.h("Stop", null, null, null, onStop, false, true, impl, flags2 << 3 & 0xe000 | 0xc00006, 110);
        } else {
            impl.U();
        }
        fk5 scope = impl.t();
        if (scope != null) {
            // Restart kind 0 stores title, detail, progress and onStop in the order case 0 casts
            // them back.
            scope.d = new Restart((byte) 0, changed, 0, title, detail, progress, onStop);
        }
    }

    public static final gc4 withPointerHandler(gc4 modifier, w80 dispatcher) {
        // Chains a u80 built around dispatcher after modifier through gc4.c.
        return modifier.c(new u80(dispatcher));
    }

    public static androidx.media3.datasource.DataSpec buildDataSpec(wn5 wn, String url, mh5 mh, int flags) {
        Map map = Collections.EMPTY_MAP;
        // The request URI is url resolved by nz6.f against mh.c. Position and length come from
        // mh.a_3 and mh.b.
        Uri uri = nz6.f(url, mh.c);
        long position = mh.a_3;
        long length = mh.b;
        String key = wn.b();
        // The cache key is wn.b() when it is set. Otherwise it is the first entry of wn.b,
        // resolved against mh.c, as a string.
        String keyText = key == null ? nz6.f(((h40) wn.b.get(0)).a, mh.c).toString() : key;
        ky2.x(uri, "The uri must be set.");
        // The Media3 DataSpec arguments are the uri, a uriPositionOffset of 0, httpMethod 1 (GET),
        // no body, the header map cm5.D, then position, length, the key and the caller's flags.
        return new androidx.media3.datasource.DataSpec(uri, 0L, 1, null, cm5.D, position, length, keyText, flags);
    }

    public static final List collectLayoutNodes(wd6 wd1, Integer integer, int i, Integer integer1) {
        Object o = integer;
        // The empty result or1.a_3 is returned when wd1.w is set or wd1.o() is 0.
        if (!wd1.w && wd1.o() != 0) {
            w18 w = new ei5(wd1);
            int intValue;
            // intValue is the entry visited after i. It is integer1 when given; otherwise wd1.v,
            // and when that is negative, wd1.D over wd1.b for i.
            if (integer1 != null) {
                intValue = integer1;
            } else {
                intValue = wd1.v;
                if (intValue < 0) {
                    intValue = wd1.D(wd1.b, i);
                }
            }
            // Without a starting integer, one is computed as wd1.i minus wd1.M for i's entry, plus
            // hi1.b when wd1.s holds an entry for i (0 otherwise).
            if (integer == null) {
                int i1 = wd1.i - wd1.M(wd1.b, wd1.q(i));
                bz2 s = wd1.s;
                hi4 hi1;
                int b;
                if (s != null && (hi1 = (hi4) s.b(i)) != null) {
                    b = hi1.b;
                } else {
                    b = 0;
                }
                integer = i1 + b;
                o = integer;
            }
            // wd1.b holds five ints per entry, so wd1.q(i) * 5 is i's offset. When that offset
            // lies past the array, the walk starts one step further on, at intValue, with that
            // entry's successor read by wd1.D.
            int i1 = wd1.q(i) * 5;
            int[] b = wd1.b;
            int r;
            if (i1 < b.length) {
                r = wd1.r(i);
            } else {
                int i2 = intValue >= 0 ? wd1.D(b, intValue) : intValue;
                r = wd1.r(intValue);
                i = intValue;
                intValue = i2;
            }
            // Each step records one entry, then o becomes wd1.b(i) so the next record carries it.
            // The walk moves to intValue and reads the next successor with wd1.D. A negative
            // intValue is copied into i and ends the loop.
            while (i >= 0) {
                int q = wd1.q(i);
                // Bit 0x20000000 of an entry's second int says whether it holds an object. Without
                // that bit, EmptyValues.a is recorded.
                w.w(r, (wd1.b[q * 5 + 1] & 0x20000000) != 0 ? wd1.s(i) : EmptyValues.a, wd1.N(i), o);
                o = wd1.b(i);
                if (intValue >= 0) {
                    int i2 = wd1.D(wd1.b, intValue);
                    r = wd1.r(intValue);
                    i = intValue;
                    intValue = i2;
                    continue;
                }
                i = intValue;
            }
            // The records built through w.w are returned as the ArrayList held in w.a_3.
            return (ArrayList) w.a_3;
        }
        return or1.a_3;
    }

    public static void checkNotNullElements(int count, Object[] items) {
        // Only the first count items are scanned. Only the first null is reported, with its index,
        // through dx0.c, and the loop stops there. A count above items.length throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < count; index++) {
            if (items[index] == null) {
                dx0.c(q52.e(index, "at index "));
                break;
            }
        }
    }

    public static final boolean isAncestorOf(View view, View other) {
        // A view is not counted as its own ancestor. The parent chain is compared by identity, so
        // other inside view at any depth gives true, and a detached other with no parent gives
        // false.
        if (!other.equals(view)) {
            for (ViewParent parent = other.getParent(); parent != null; parent = parent.getParent()) {
                if (parent == view) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A switch row with an editable label (PlaybackLambda kind 1): the switch hands the flipped value to onToggle,
     * the text field hands its text to onLabel; content is drawn after the row.
     */
    public static final void labeledCheckbox(boolean checked, String label, de2 onToggle, de2 onLabel, Modifier2 modifier,
            ComposableFunction2 content, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startLayoutNode(modifier);
        ActionButtonsKt.ToggleSwitch(0, impl, () -> onToggle.invoke(!checked), ModifierCompanion.INSTANCE, null, checked);
        TextFieldNodes.b(label, new ComposeFunction<Object, Object>() {
            @Override
            public Object invoke(Object text) {
                return onLabel.invoke(text);
            }
        }, Padding.fillWidth(ModifierCompanion.INSTANCE, 1.0f), false, null, null, null, true, 0, 0, null, null, null, null,
                impl, 0, 0, 0);
        impl.end(true);
        content.invoke(impl, Integer.valueOf(0));
    }

    public static final String pluralize(int count, String word) {
        // Any count other than 1 gets a plain "s": 0 gives "0 songs", 1 gives "1 song", 3 gives "3
        // songs". Negative counts are pluralised as well.
        if (count == 1) {
            return "1 ".concat(word);
        }
        return count + " " + word + "s";
    }

    public static void ensureParentDirectory(File file) throws IOException {
        // The canonical path resolves relative names and symbolic links first, so a bare file name
        // still has its real parent directory. A root path has no parent and passes untouched.
        File parentFile = file.getCanonicalFile().getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
            // The result of mkdirs is not used, because it is false when the directory already
            // exists. isDirectory is checked instead, so an existing directory passes and a path
            // blocked by a plain file reaches bb7.i.
            if (!parentFile.isDirectory()) {
                bb7.i(file, "Unable to create parent directories of ");
                return;
            }
        }
    }

    public static final float multiplyRowByColumn(int row, int column, float[] a, float[] b) {
        // a and b are read as 4x4 row-major matrices, and the result is element (row, column) of a
        // times b. Example: row 1, column 2 gives a[4]*b[2] + a[5]*b[6] + a[6]*b[10] + a[7]*b[14].
        // row and column must lie in 0..3.
        int base = row * 4;
        float sum = a[base] * b[column];
        float sum1 = a[base + 1] * b[4 + column] + sum;
        float sum2 = a[base + 2] * b[8 + column] + sum1;
        return a[base + 3] * b[12 + column] + sum2;
    }

    public static final void executeStatement(androidx.sqlite.SQLiteConnection connection, String sql) {
        connection.getClass();
        // The statement is stepped once. A statement that yields rows has only its first step run,
        // and its results are not read.
        androidx.sqlite.SQLiteStatement nu = connection.prepare(sql);
        try {
            nu.step();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                a28.o(nu, e);
            }
        }
        a28.o(nu, null);
    }

    public static final Integer findIndexOfTarget(sd6 sd1, st0 st, int start, int end) {
        // b holds five ints per group, and b[start*5+3] added to start gives the index just past
        // the group. That index bounds the search among the group's children and is also the next
        // sibling to test.
        int[] b = sd1.b;
        while (true) {
            nf2 nf = null;
            if (start >= end) {
                return null;
            }
            int next = b[start * 5 + 3] + start;
            // A group matches when sd1.j holds, sd1.i is 206, g13.A against et0.e holds, and slot
            // 0 holds a uf2 whose a is an nf2 whose a is st by identity.
            if (sd1.j(start) && sd1.i(start) == 206 && g13.A(sd1.p(b, start), et0.e)) {
                Object o = sd1.h(start, 0);
                uf2 uf;
                if (o instanceof uf2) {
                    uf = (uf2) o;
                } else {
                    uf = null;
                }
                nm5 a2;
                if (uf != null) {
                    a2 = uf.a;
                } else {
                    a2 = null;
                }
                if (a2 instanceof nf2) {
                    nf = (nf2) a2;
                }
                if (nf != null && nf.a == st) {
                    return start;
                }
            }
            // When sd1.d(start) holds, the search goes depth-first through start+1 up to next
            // before moving on. The first match in that pre-order walk is returned, or null when
            // none lies in [start, end).
            if (sd1.d(start)) {
                start++;
                Number number = findIndexOfTarget(sd1, st, start, next);
                if (number != null) {
                    return number.intValue();
                }
            }
            start = next;
        }
    }

    public static final CarriedFormat extractAudioFormat(androidx.media3.common.Tracks u) {
        List list = u.getGroups();
        list.getClass();
        int size = list.size();
        int i = 0;
        Integer integer;
        Object o;
        l1: while (true) {
            integer = null;
            if (i >= size) {
                o = null;
                break;
            }
            o = list.get(i);
            i++;
            androidx.media3.common.Tracks.Group t = (androidx.media3.common.Tracks.Group) o;
            // Type 1 is Media3's C.TRACK_TYPE_AUDIO. The first audio group with any selected track
            // is chosen, and the result is null when there is none.
            if (t.getType() == 1) {
                androidx.media3.common.Tracks.Group e = t;
                int length = e.length;
                for (int i1 = 0; i1 < length; i1++) {
                    if (e.isTrackSelected(i1)) {
                        break l1;
                    }
                }
            }
        }
        androidx.media3.common.Tracks.Group t = (androidx.media3.common.Tracks.Group) o;
        if (t != null) {
            // mz8.v0(0, t.length) is iterated as the track indices. The first selected index gives
            // the format read below.
            Iterator iterator = mz8.v0(0, t.length).iterator();
            Object o1;
            int intValue;
            do {
                Iterator fz = iterator;
                if (!fz.hasNext()) {
                    o1 = null;
                    break;
                }
                o1 = fz.next();
                intValue = ((Number) o1).intValue();
            } while (!t.isTrackSelected(intValue));
            Number number = (Integer) o1;
            if (number != null) {
                int intValue1 = number.intValue();
                androidx.media3.common.Format tb = t.getTrackFormat(intValue1);
                if (tb == null) {
                    return null;
                }
                String mime = tb.sampleMimeType;
                // vn0.x0 tests mime against the four listed types, and that alone decides
                // lossless; the encoding or bitrate plays no part.
                boolean lossless = vn0.x0((Iterable) xn.g1(new String[]{"audio/flac", "audio/alac", "audio/raw", "audio/wav"}),
                        mime);
                int encoding = tb.pcmEncoding;
                Integer bitDepth;
                // pcmEncoding maps 2 to 16 bits, 4 and 22 to 32, 21 to 24, and anything else to
                // null. The depth is reported only when the stream is lossless.
                if (encoding != 2) {
                    if (encoding != 4) {
                        if (encoding == 21) {
                            bitDepth = 24;
                        } else if (encoding != 22) {
                            bitDepth = null;
                        } else {
                            bitDepth = 32;
                        }
                    } else {
                        bitDepth = 32;
                    }
                } else {
                    bitDepth = 16;
                }
                String codec;
                if (mime != null) {
                    // The codec is the part of mime that qm6.p1 selects with '/', upper-cased with
                    // Locale.ROOT; a null mime gives a null codec.
                    codec = qm6.p1('/', mime, mime).toUpperCase(Locale.ROOT);
                    codec.getClass();
                } else {
                    codec = null;
                }
                int sampleRate = tb.sampleRate;
                Integer sampleRateValue = sampleRate;
                // -1, Media3's Format.NO_VALUE, becomes null for both sample rate and channel
                // count.
                Integer sampleRateOrNull = sampleRate != -1 ? sampleRateValue : null;
                int channels = tb.channelCount;
                Integer channelsValue = channels;
                Integer channelsOrNull = channels != -1 ? channelsValue : null;
                Integer bitDepthOrNull = lossless ? bitDepth : null;
                int bitrate = tb.bitrate;
                Number bitrateValue = bitrate;
                // A bitrate of -1, or any value of 0 or less, becomes null. Otherwise kbps is bits
                // per second divided by 1000 with truncation, so 320999 gives 320.
                if (bitrate == -1 || bitrate <= 0) {
                    bitrateValue = null;
                }
                Integer kbps = bitrateValue != null ? Integer.valueOf(bitrateValue.intValue() / 1000) : integer;
                return new CarriedFormat(codec, sampleRateOrNull, channelsOrNull, bitDepthOrNull, kbps, lossless);
            }
            return null;
        }
        return null;
    }

    public static final gc4 toModifier(t83 t) {
        // A null t throws NullPointerException before the u83 is built.
        t.getClass();
        return new u83(t);
    }

    public static mk0 openMediaSource(rb0 rb, int i, wn5 wn) throws c05, h02, ob0, qq2, rx0, t77, wp, yh5, EOFException {
        List b = wn.b;
        mh5 e = wn.e;
        // Returns null when wn.e is null, before any extractor is made.
        if (e == null) {
            return null;
        }
        tb2 format = wn.a_3;
        String mime = format.o;
        vq2 r = hp6.r;
        ny1 ny;
        // WebM audio or video MIME types get dx3. Everything else, including a null MIME, gets
        // od2. Both are built from hp6.r.
        if (mime != null && (mime.startsWith("video/webm") || mime.startsWith("audio/webm"))) {
            ny = new dx3(r, 2);
        } else {
            ny = new od2(r, 32);
        }
        // ka0 wraps the extractor together with track type i and the format. Its result is
        // returned through ka1.a() once loading is done.
        ka0 ka1 = new ka0(ny, i, format);
        try {
            e.getClass();
            // Loading happens only when wn.d() is non-null. e.a(mh, first base URL) tries to
            // combine the two ranges. If it returns null, the range e is loaded first and then mh;
            // otherwise the combined range is loaded once.
            mh5 mh = wn.d();
            if (mh != null) {
                mh5 mh1 = e.a(mh, ((h40) b.get(0)).a);
                if (mh1 == null) {
                    androidx.media3.datasource.DataSpec q = buildDataSpec(wn, ((h40) b.get(0)).a, e, 0);
                    new yw2(rb, q, wn.a_3, 0, null, ka1).a();
                } else {
                    mh = mh1;
                }
                androidx.media3.datasource.DataSpec q = buildDataSpec(wn, ((h40) b.get(0)).a, mh, 0);
                new yw2(rb, q, wn.a_3, 0, null, ka1).a();
            }
        } catch (Throwable e1) {
            ka1.a_3.release();
            throw e1;
        }
        ny.release();
        return ka1.a();
    }

    public static Integer parseRepeatMode(String s) {
        if (s != null) {
            // This is the inverse of repeatModeName: the four names map to 0 through 3, and null
            // or any other string gives null. The switch is case-sensitive, so "repeat_all" gives
            // null.
            switch (s) {
                case "REPEAT_ALL_AND_SHUFFLE":
                    return 3;
                case "REPEAT_SINGLE":
                    return 2;
                case "REPEAT_ALL":
                    return 1;
                case "REPEAT_OFF":
                    return 0;
                default:
                    break;
            }
        }
        return null;
    }

    public static final ji6 mergeMetadata(ji6 base, ji6 override) {
        // A null on either side returns the other side unchanged, and both null gives null.
        // Otherwise base goes to ki6.a with override's style values from style.a(), g() and h()
        // and its remaining fields b through o.
        if (base == null) {
            return override;
        }
        if (override == null) {
            return base;
        }
        jv6 style = override.a_3;
        return ki6.a(base, style.a(), style.g(), style.h(), override.b, override.c, override.d, override.e, override.f, override.g, override.h, override.i, override.j,
                override.k, override.l, override.m, override.n, override.o);
    }

    public static final ListState rememberListState(at0 composer) {
        // holder's one element is the xl1 that the saver (m72 kind 14) and the init block (za3
        // kind 1) are both built around. g13.k0 receives the holder, the saver and that block, and
        // returns the ListState.
        Object[] holder = new Object[1];
        xl1 xl = new xl1();
        holder[0] = xl;
        hc3 defaultSaver = wc3.a_3;
        wx3 listSaver = tc3.y;
        a01 restore = new a01((byte) 13);
        wx3 wx = xs8.y(new m72(xl, (byte) 14), restore);
        qf2 impl = (qf2) composer;
        // za3 is rebuilt when impl.f(xl) is true or either impl.d(0) call is true.
        boolean changed = impl.f(xl) | impl.d(0) | impl.d(0);
        Object o = impl.O();
        EmptyMarker marker = EmptyValues.a;
        if (changed || o == marker) {
            o = new za3(xl, (byte) 1);
            impl.k0(o);
        }
        ListState tc = (ListState) g13.k0(holder, wx, (ClickAction) o, impl, 0);
        yx4 yx = (yx4) impl.j(xy4.a_3);
        // The effect oc kind 29 pairs the yx4 read from xy4.a_3 with the returned ListState. It is
        // rebuilt when impl.f is true for either, and is registered through mz8.P.
        boolean changed1 = impl.f(yx) | impl.f(tc);
        Object o1 = impl.O();
        if (changed1 || o1 == marker) {
            o1 = new oc(yx, tc, (byte) 29);
            impl.k0(o1);
        }
        mz8.P((ClickAction) o1, impl);
        return tc;
    }

    public static final float convertTextUnitToPx(long unit, float fontScale, PixelConverter density) {
        // ww6.b gives the packed unit's type, and ww6.c its value. Type 1L<<32 is handled as sp
        // through spToPx, type 2L<<32 as a multiple of fontScale, and any other type gives
        // Float.NaN.
        long type = ww6.b(unit);
        float result;
        if (yw6.a(type, 4294967296L)) {
            // At a font scale of 1.05 or below, spToPx converts directly. Above that, the
            // value is divided by the converted fontScale and then multiplied by fontScale.
            if (!(density.fontScale() > 1.05)) {
                return density.spToPx(unit);
            }
            long converted = density.packedSpFromPx(fontScale);
            result = ww6.c(unit) / ww6.c(converted);
        } else {
            // Example for type 2L<<32: a value of 1.5 with fontScale 14 gives 21. The density
            // plays no part on this path.
            if (!yw6.a(type, 8589934592L)) {
                return Float.NaN;
            }
            result = ww6.c(unit);
        }
        return result * fontScale;
    }

    /**
     * changed1 marks arguments the caller left at their defaults: 2 the modifier, 8 onClick, 0x10
     * overflow, 0x20 softWrap, 0x40 maxLines and 0x100 colorProducer. title and style have no
     * default bit. The defaults applied when composing are ModifierCompanion.a, no onClick,
     * overflow 1, softWrap true, Integer.MAX_VALUE lines and no color.
     */
    public static final void showCardButton(String title, gc4 gc, TextStyle3 style, de2 onClick, int overflow, boolean softWrap,
            int maxLines, int minLines, Object colorProducer, at0 composer, int changed, int changed1) {
        qf2 impl = (qf2) composer;
        impl.b0(-1040751001);
        int flags;
        if ((changed & 6) == 0) {
            flags = (impl.f(title) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        int modifierDefault = changed1 & 2;
        gc4 gc1;
        if (modifierDefault != 0) {
            flags |= 0x30;
            gc1 = gc;
        } else if ((changed & 0x30) == 0) {
            gc1 = gc;
            flags |= impl.f(gc) ? 32 : 16;
        } else {
            gc1 = gc;
        }
        if ((changed & 0x180) == 0) {
            flags |= impl.f(style) ? 256 : 128;
        }
        int onClickDefault = changed1 & 8;
        de2 de1;
        if (onClickDefault != 0) {
            flags |= 0xc00;
            de1 = onClick;
        } else if ((changed & 0xc00) == 0) {
            de1 = onClick;
            flags |= impl.h(onClick) ? 2048 : 1024;
        } else {
            de1 = onClick;
        }
        int overflowDefault = changed1 & 0x10;
        if (overflowDefault != 0) {
            flags |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            flags |= impl.d(overflow) ? 16384 : 8192;
        }
        int softWrapDefault = changed1 & 0x20;
        if (softWrapDefault != 0) {
            flags |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            flags |= impl.g(softWrap) ? 131072 : 65536;
        }
        int maxLinesDefault = changed1 & 0x40;
        if (maxLinesDefault != 0) {
            flags |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            flags |= impl.d(maxLines) ? 1048576 : 524288;
        }
        // minLines has no comparison of its own: its bits 0xc00000 are set outright, and
        // 0x30000000 likewise fills the slot after colorProducer.
        int flags2 = flags | 0xc00000;
        int colorDefault = changed1 & 0x100;
        if (colorDefault != 0) {
            flags2 = flags | 0x6c00000;
        } else if ((changed & 0x6000000) == 0) {
            flags2 |= impl.h(colorProducer) ? 67108864 : 33554432;
        }
        int flags3 = flags2 | 0x30000000;
        int maxLinesUsed;
        int overflowUsed;
        Object colorUsed;
        if (impl.R(flags3 & 1, (flags3 & 0x12492493) != 306783378)) {
            gc4 modifier = ModifierCompanion.a;
            if (modifierDefault != 0) {
                gc1 = modifier;
            }
            if (onClickDefault != 0) {
                de1 = null;
            }
            if (overflowDefault != 0) {
                overflow = 1;
            }
            if (softWrapDefault != 0) {
                softWrap = true;
            }
            int lines = maxLinesDefault != 0 ? Integer.MAX_VALUE : maxLines;
            if (colorDefault != 0) {
                colorUsed = null;
            } else {
                colorUsed = colorProducer;
            }
            nz4.W(1, lines);
            // When impl.j(y16.a) is non-null, y64.b() runs and the method returns at once, before
            // any node or restart block is stored.
            if (impl.j(y16.a) != null) {
                y64.b();
                return;
            }
            impl.a0(357055103);
            impl.p(false);
            NetworkClient ja = (NetworkClient) impl.j(du0.k);
            Executor executor = (Executor) impl.j(t40.a);
            if (executor != null) {
                int length = title.length();
                // Work through s40 is queued only when an Executor is provided, the title is 8 to
                // 999 characters long, and the cached flag is true. That flag is computed once
                // from 4 or more available processors and kept in t40.b.
                if (length >= 8 && length < 1000) {
                    Boolean prefetch = t40.b;
                    if (prefetch == null) {
                        prefetch = Runtime.getRuntime().availableProcessors() >= 4;
                        t40.b = prefetch;
                    }
                    if (prefetch) {
                        impl.a0(-1250263182);
                        Object d = impl.j(du0.n);
                        PixelConverter qe = (PixelConverter) impl.j(du0.h);
                        try {
                            executor.execute(new s40((byte) 0, style, d, title, qe, ja, softWrap));
                        } catch (RejectedExecutionException e) {}
                        impl.p(false);
                    } else {
                        impl.a0(-1248455541);
                        impl.p(false);
                    }
                } else {
                    impl.a0(-1248455541);
                    impl.p(false);
                }
            } else {
                impl.a0(-1248455541);
                impl.p(false);
            }
            gc4 gc2;
            // Without onClick, the modifier gains an nw6 that holds the plain title. With onClick,
            // the title is wrapped in a TextAnnotation and ft6 also carries the click callback,
            // chained after ModifierCompanion.a.
            if (de1 == null) {
                impl.a0(358076243);
                impl.p(false);
                overflowUsed = overflow;
                maxLinesUsed = lines;
                nw6 nw = new nw6(title, style, ja, overflowUsed, softWrap, maxLinesUsed, colorUsed);
                gc2 = gc1.c(nw);
            } else {
                maxLinesUsed = lines;
                impl.a0(357432497);
                TextAnnotation kk1 = new TextAnnotation(title);
                NetworkClient ja1 = (NetworkClient) impl.j(du0.k);
                overflowUsed = overflow;
                ft6 ft = new ft6(kk1, style, ja1, de1, overflowUsed, softWrap, maxLinesUsed, colorUsed);
                gc2 = gc1.c(modifier).c(ft);
                impl.p(false);
            }
            MeasurePolicy e = oe.e;
            int hashCode = Long.hashCode(impl.T);
            gc4 gc3 = xh0.z(impl, gc2);
            ComposeSlot v = impl.l();
            AppTheme.k.getClass();
            impl.d0();
            if (impl.S) {
                impl.k(ComposeViewNode.p0);
            } else {
                impl.n0();
            }
            Updater.set(impl, NodeSetters.SetMeasurePolicy, e);
            Updater.set(impl, NodeSetters.SetCompositionLocalMap, v);
            Updater.reconcile(impl);
            Updater.set(impl, NodeSetters.SetModifier, gc3);
            Integer integer = hashCode;
            Updater.set(impl, NodeSetters.SetCompositeKeyHash, integer);
            impl.p(true);
            // minLines is set to 1 once composing is done, so on this path the Restart stored
            // below carries 1 rather than the caller's value.
            minLines = 1;
        } else {
            impl.U();
            overflowUsed = overflow;
            colorUsed = colorProducer;
            maxLinesUsed = maxLines;
        }
        fk5 scope = impl.t();
        if (scope != null) {
            scope.d = new Restart((byte) 2, changed, changed1, title, gc1, style, de1, overflowUsed, softWrap, maxLinesUsed, minLines, colorUsed);
        }
    }

    public static final void applyColorSpan(Spannable spannable, long color, int start, int end) {
        // The value 16L adds no span. Other colors are converted by nz4.R. Flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not take the
        // color.
        if (color != 16L) {
            spannable.setSpan(new ForegroundColorSpan(nz4.R(color)), start, end, 33);
        }
    }

    public static final void showImportOptions(ClickAction onChooseFile, de2 onImport, at0 composer, int changed) {
        qf2 impl = (qf2) composer;
        impl.b0(493035185);
        // onChooseFile's bits are 4 or 2 and onImport's are 32 or 16, both from impl.h.
        int flags = changed | (impl.h(onChooseFile) ? 4 : 2) | (impl.h(onImport) ? 32 : 16);
        if (impl.R(flags & 1, (flags & 0x13) != 18)) {
            Context context = (Context) impl.j(AndroidLocals.LocalContext);
            Object o = impl.O();
            EmptyMarker marker = EmptyValues.a;
            // linkText starts empty and is remembered once with no key, so typed text survives
            // recompositions.
            if (o == marker) {
                o = hw3.F("");
                impl.k0(o);
            }
            SettableValue linkText = (SettableValue) o;
            boolean h = impl.h(context);
            Object o1 = impl.O();
            if (h || o1 == marker) {
                // CacheAndClipboardTask kind 1 is handed the context and linkText. It is rebuilt
                // when impl.h(context) is true, and launched through mz8.G with k87.a as its key.
                o1 = new CacheAndClipboardTask(context, linkText, null, (byte) 1);
                impl.k0(o1);
            }
            mz8.G(impl, (re2) o1, k87.a);
            v40.a("Bring Playlists In", TextStyles.DISPLAY_MEDIUM, null, 0L, new TextAlignValue(3), 0, impl, 6, 108);
            ModifierCompanion mod = ModifierCompanion.a;
            mz8.Q(impl, uc6.e(mod, 22.0F));
            // flags << 3 & 0x70 moves onChooseFile's bits into the second slot, where dh2.a
            // receives it.
            dh2.a("Choose A File", onChooseFile, null, false, impl, flags << 3 & 0x70 | 6, 12);
            mz8.Q(impl, uc6.e(mod, 12.0F));
            TextStyle3 h1 = TextStyles.TITLE_SMALL;
            long c = Color2.SECONDARY_TEXT;
            v40.a("AETHER's own, M3U, CSV (Exportify's too) or a list of songs; or Spotify's data download, which has every playlist whole and your liked songs.",
                    h1, null, c, new TextAlignValue(3), 0, impl, 6, 100);
            mz8.Q(impl, uc6.e(mod, 26.0F));
            showDivider(0, impl);
            mz8.Q(impl, uc6.e(mod, 24.0F));
            bw0.o("Or A Playlist, Album Or Profile Link", null, 0L, impl, 6, 6);
            mz8.Q(impl, uc6.e(mod, 14.0F));
            gc4 gc = uc6.c(mod, 1.0F);
            MeasurePolicy mx = BoxLayouts.measurePolicy(Alignments.e, false);
            int hashCode = Long.hashCode(impl.T);
            ComposeSlot v = impl.l();
            gc4 gc1 = xh0.z(impl, gc);
            AppTheme.k.getClass();
            impl.d0();
            boolean inserting = impl.S;
            ClickAction p0 = ComposeViewNode.p0;
            if (inserting) {
                impl.k(p0);
            } else {
                impl.n0();
            }
            Key2 hi1 = NodeSetters.SetMeasurePolicy;
            Updater.set(impl, hi1, mx);
            Key2 f = NodeSetters.SetCompositionLocalMap;
            Updater.set(impl, f, v);
            Integer integer = hashCode;
            Key2 hi2 = NodeSetters.SetCompositeKeyHash;
            Updater.set(impl, hi2, integer);
            Updater.reconcile(impl);
            Key2 e = NodeSetters.SetModifier;
            Updater.set(impl, e, gc1);
            // The placeholder sits in the same Box as the field and is drawn only while linkText
            // is empty.
            if (((String) linkText.getValue()).length() == 0) {
                impl.a0(362293907);
                v40.a("Spotify, Apple Music Or YouTube", TextStyles.TITLE_MEDIUM, null, Color2.tertiaryText, new TextAlignValue(3), 0, impl, 6, 100);
            } else {
                impl.a0(-1653702357);
            }
            impl.p(false);
            String value = (String) linkText.getValue();
            TextStyle3 g = TextStyles.TITLE_MEDIUM;
            long b = Color2.accent;
            TextStyle3 styled = rw6.a(g, b, 0L, null, null, null, null, 0L, null, 3, 0L, 0, 16744446);
            TextColor cursorBrush = new TextColor(b);
            ImeKeyboardOptions keyboardOptions = new ImeKeyboardOptions(2, 115);
            int i2 = flags & 0x70;
            // i2 == 32 is onImport's pattern from the impl.h check; when it holds, or nothing is
            // stored yet, ImportLinkAction is rebuilt around onImport and linkText.
            int importChanged = i2 == 32 ? 1 : 0;
            Object o2 = impl.O();
            if (importChanged != 0 || o2 == marker) {
                o2 = new ImportLinkAction(onImport, linkText);
                impl.k0(o2);
            }
            de2 de1 = (de2) o2;
            // ImeActions takes the ImportLinkAction as its second argument, so the field's
            // keyboard action and the Bring It In button share the same import.
            ImeActions t = new ImeActions(null, de1, null, 61);
            gc4 gc2 = uc6.c(mod, 1.0F);
            Object o3 = impl.O();
            if (o3 == marker) {
                // DismissEditLambda kind 5 over linkText is remembered once and passed as q40.b's
                // second argument.
                o3 = new DismissEditLambda(linkText, (byte) 5);
                impl.k0(o3);
            }
            q40.b(value, (de2) o3, gc2, false, styled, keyboardOptions, t, true, 0, 0, null, null, cursorBrush, null, impl, 102236592, 0, 48664);
            MathUtils.closeThenSpacer(impl, true, mod, 8.0F, impl);
            showDivider(0, impl);
            mz8.Q(impl, uc6.e(mod, 16.0F));
            mt5 mt = RowLayouts.rowPolicy(new SpacedBy(10.0F, new AlignFunction((byte) 7)), Alignments.G, impl, 6);
            int hashCode1 = Long.hashCode(impl.T);
            ComposeSlot v1 = impl.l();
            gc4 gc3 = xh0.z(impl, mod);
            impl.d0();
            if (impl.S) {
                impl.k(p0);
            } else {
                impl.n0();
            }
            Updater.set(impl, hi1, mt);
            Updater.set(impl, f, v1);
            // From here Updater.setKeyHash replaces the separate Integer set used in the first
            // node block.
            Updater.setKeyHash(hashCode1, impl, hi2, impl);
            Updater.set(impl, e, gc3);
            boolean h2 = impl.h(context);
            Object o4 = impl.O();
            if (h2 || o4 == marker) {
                o4 = new ClipboardReader(context, linkText, (byte) 2);
                impl.k0(o4);
            }
            bw0.h("Paste", null, null, null, (ClickAction) o4, false, true, impl, 12582918, 110);
            // Bring It In is enabled only when qm6.Z0 does not hold for the current text.
            boolean hasLink = !qm6.Z0((String) linkText.getValue());
            int importChanged1 = i2 == 32 ? 1 : 0;
            Object o5 = impl.O();
            // A second ImportLinkAction lives in its own slot, built under the same rule as the
            // one for the keyboard action.
            if (importChanged1 != 0 || o5 == marker) {
                o5 = new ImportLinkAction(onImport, linkText);
                impl.k0(o5);
            }
            bw0.h("Bring It In", null, null, null, (ClickAction) o5, hasLink, true, impl, 12582918, 78);
            impl.p(true);
            mz8.Q(impl, uc6.e(mod, 12.0F));
            v40.a("A public Spotify playlist, album, or account profile link, or an Apple Music / YouTube Music playlist.",
                    h1, null, c, new TextAlignValue(3), 0, impl, 6, 100);
        } else {
            impl.U();
        }
        fk5 scope = impl.t();
        if (scope != null) {
            scope.d = new Restart((byte) 3, changed, 0, onChooseFile, onImport);
        }
    }

    public static final void showImportSection(ClickAction onImport, at0 composer, int changed) {
        onImport.getClass();
        qf2 impl = (qf2) composer;
        impl.b0(-1326629752);
        if (impl.R(changed & 1, (changed & 3) != 2)) {
            AppContainer app = (AppContainer) impl.j(AppLocals.localAppContainer);
            ChartController controller = (ChartController) impl.j(MainScreenKt.defaultShape);
            PlaylistImporter importer = app.getArtistArt();
            // wi follows importer.playlistFlow. The import callback is rebuilt when it or the importer
            // changes.
            SettableValue wi = g21.p(importer.playlistFlow, impl);
            boolean h = impl.h(importer);
            Object o = impl.O();
            EmptyMarker marker = EmptyValues.a;
            if (h || o == marker) {
                o = new ImportDialogEffect(importer);
                impl.k0(o);
            }
            de2 de = (de2) o;
            kotlin.text.Regex importerKey = PlaylistImporter.FILE_NAME_UNSAFE;
            mz8.D(importer, de, impl);
            ActivityContract d = new ActivityContract((byte) 1);
            boolean h1 = impl.h(importer);
            Object o2 = impl.O();
            if (h1 || o2 == marker) {
                o2 = new ImportFileAction(importer);
                impl.k0(o2);
            }
            // a61.H registers ImportFileAction as the result callback of ActivityContract kind 1
            // and returns the launcher handed to ScreenLambda.
            ResultLauncher rt = a61.H(d, (de2) o2, impl);
            boolean z = impl.f(wi) | impl.h(importer);
            Object o3 = impl.O();
            if (z || o3 == marker) {
                o3 = new ActionTask(importer, onImport, wi);
                impl.k0(o3);
            }
            ClickAction onImport1 = (ClickAction) o3;
            // The same ActionTask goes to mz8.B and also becomes showDialog's onDismiss, so both
            // ways out of the dialog run it.
            mz8.B(false, onImport1, impl, 0, 1);
            // 390 is the changed value given to showDialog. mz8.q0 wraps ScreenLambda with a fixed
            // key.
            showDialog("Import", onImport1, mz8.q0(100928079, new ScreenLambda(rt, importer, onImport1, controller, wi), impl), impl, 390);
        } else {
            impl.U();
        }
        fk5 scope = impl.t();
        if (scope != null) {
            scope.d = new Restart((byte) 7, changed, 0, onImport);
        }
    }

    public static final void applySizeSpan(Spannable spannable, long size, PixelConverter density, int start, int end) {
        long type = ww6.b(size);
        // Type 1L<<32 becomes an AbsoluteSizeSpan in pixels (dip false), rounded by wn0.Z. Type
        // 2L<<32 becomes a RelativeSizeSpan of the raw value, so 1.5 draws at one and a half times
        // the size. Any other type adds nothing.
        if (yw6.a(type, 4294967296L)) {
            spannable.setSpan(new AbsoluteSizeSpan(wn0.Z(density.spToPx(size)), false), start, end, 33);
            return;
        }
        if (yw6.a(type, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(ww6.c(size)), start, end, 33);
        }
    }

    public static final void applyLocaleSpan(Spannable spannable, app.core.LocaleList locales, int start, int end) {
        // A null list adds no span. The app's locales are copied in order into an
        // android.os.LocaleList for the LocaleSpan.
        if (locales != null) {
            ArrayList list = new ArrayList<>(wn0.u(locales.locales, 10));
            for (Locale lo : locales.locales) {
                list.add(lo);
            }
            Locale[] localeArray = (Locale[]) list.toArray(new Locale[0]);
            Locale[] localeCopy = Arrays.copyOf(localeArray, localeArray.length);
            LocaleList localeList = new LocaleList(localeCopy);
            spannable.setSpan(new LocaleSpan(localeList), start, end, 33);
        }
    }

    public static final void showDivider(int changed, at0 composer) {
        qf2 impl = (qf2) composer;
        impl.b0(787534127);
        if (impl.R(changed & 1, changed != 0)) {
            // Draws a full-width box 0.5 high, filled with Color2.divider in a rectangle shape.
            BoxLayouts.box(xs8.c(uc6.e(uc6.c(ModifierCompanion.a, 1.0F), 0.5F), Color2.divider, Shapes.RECTANGLE), impl, 0);
        } else {
            impl.U();
        }
        fk5 scope = impl.t();
        if (scope != null) {
            scope.d = new Restart((byte) 5, changed, 0);
        }
    }

    public static CharSequence toCharSequence(Object o) {
        // A null o throws NullPointerException. A CharSequence comes back as the same object;
        // anything else becomes its toString().
        Objects.requireNonNull(o);
        if (o instanceof CharSequence) {
            return (CharSequence) o;
        }
        return o.toString();
    }

    /**
     * Defaults are alignment Alignments.e, scale ay0.b, alpha 1 and no filter. A null title adds no c26
     * semantics.
     */
    public static final void showAlbumArt(Object painter, String title, gc4 gc, Alignment2 alignment, ScaleMode contentScale, float alpha, ColorMatrixFilter colorFilter,
            at0 composer, int changed, int changed1) {
        qf2 impl = (qf2) composer;
        impl.b0(1142754848);
        int flags;
        if ((changed & 6) == 0) {
            // The painter is compared with impl.h when bit 8 of changed is set, and with impl.f
            // otherwise.
            flags = (((changed & 8) == 0 ? impl.f(painter) : impl.h(painter)) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= impl.f(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= impl.f(gc) ? 256 : 128;
        }
        int alignmentDefault = changed1 & 8;
        Alignment2 align;
        if (alignmentDefault != 0) {
            flags |= 0xc00;
            align = alignment;
        } else if ((changed & 0xc00) == 0) {
            align = alignment;
            flags |= impl.f(alignment) ? 2048 : 1024;
        } else {
            align = alignment;
        }
        int scaleDefault = changed1 & 0x10;
        ScaleMode scale;
        if (scaleDefault != 0) {
            flags |= 0x6000;
            scale = contentScale;
        } else if ((changed & 0x6000) == 0) {
            scale = contentScale;
            flags |= impl.f(contentScale) ? 16384 : 8192;
        } else {
            scale = contentScale;
        }
        int alphaDefault = changed1 & 0x20;
        if (alphaDefault != 0) {
            flags |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            flags |= impl.c(alpha) ? 131072 : 65536;
        }
        int filterDefault = changed1 & 0x40;
        ColorMatrixFilter filter;
        if (filterDefault != 0) {
            flags |= 0x180000;
            filter = colorFilter;
        } else if ((0x180000 & changed) == 0) {
            filter = colorFilter;
            flags |= impl.f(colorFilter) ? 1048576 : 524288;
        } else {
            filter = colorFilter;
        }
        if (impl.R(flags & 1, (flags & 0x92493) != 599186)) {
            if (alignmentDefault != 0) {
                align = Alignments.e;
            }
            if (scaleDefault != 0) {
                scale = ay0.b;
            }
            if (alphaDefault != 0) {
                alpha = 1.0F;
            }
            if (filterDefault != 0) {
                filter = null;
            }
            gc4 semantics = ModifierCompanion.a;
            EmptyMarker marker = EmptyValues.a;
            if (title != null) {
                impl.a0(1899222916);
                // The semantics block ContentActionBlock kind 4 is rebuilt when title's bits read
                // 32, so a changed title replaces it.
                int titleChanged = (flags & 0x70) == 32 ? 1 : 0;
                Object o = impl.O();
                if (titleChanged != 0 || o == marker) {
                    o = new ContentActionBlock(title, (byte) 4);
                    impl.k0(o);
                }
                semantics = c26.a(semantics, (kotlin.jvm.functions.Function1) o);
                impl.p(false);
            } else {
                impl.a0(1899381698);
                impl.p(false);
            }
            // The modifier chain is gc, then the semantics (plain ModifierCompanion.a without a
            // title), then a61.p, then t71.H with the painter, alignment, scale, alpha and filter.
            gc4 gc1 = t71.H(a61.p(gc.c(semantics)), painter, align, scale, alpha, filter, 2);
            Object o = impl.O();
            // oe.g is stored once and reused as the node's measure policy.
            if (o == marker) {
                o = oe.g;
                impl.k0(o);
            }
            MeasurePolicy mx = (MeasurePolicy) o;
            int hashCode = Long.hashCode(impl.T);
            gc4 gc2 = xh0.z(impl, gc1);
            ComposeSlot v = impl.l();
            AppTheme.k.getClass();
            impl.d0();
            if (impl.S) {
                impl.k(ComposeViewNode.p0);
            } else {
                impl.n0();
            }
            Updater.set(impl, NodeSetters.SetMeasurePolicy, mx);
            Updater.set(impl, NodeSetters.SetCompositionLocalMap, v);
            Updater.reconcile(impl);
            Updater.set(impl, NodeSetters.SetModifier, gc2);
            Integer integer = hashCode;
            Updater.set(impl, NodeSetters.SetCompositeKeyHash, integer);
            impl.p(true);
        } else {
            impl.U();
        }
        fk5 scope = impl.t();
        if (scope != null) {
            // Restart kind 6 stores the resolved align, scale, alpha and filter, together with
            // changed1 so the same defaults apply again.
            scope.d = new Restart((byte) 6, changed, changed1, painter, title, gc, align, scale, alpha, filter);
        }
    }

    public static final ArrayList collectTreeNodes(sd6 sd1, int i, Integer integer) {
        Object o = integer;
        // Walks from i upward through sd1.q. Each entry records sd1.i, the value from sd1.p when
        // sd1.k holds (EmptyValues.a otherwise), sd1.a_3.g, and o. o starts as integer and
        // afterwards is the sd1.a anchor of the entry recorded just before.
        w18 w = new ei5(sd1);
        int q = sd1.q(i);
        lf2 lf1 = sd1.a(i);
        while (i >= 0) {
            Object o1 = sd1.k(i) ? sd1.p(sd1.b, i) : EmptyValues.a;
            w.w(sd1.i(i), o1, sd1.a_3.g(i), o);
            if (q >= 0) {
                lf2 lf3 = sd1.a(q);
                int q1 = sd1.q(q);
                lf2 lf4 = lf1;
                lf1 = lf3;
                i = q;
                q = q1;
                o = lf4;
                continue;
            }
            // A negative q ends the walk after one last copy into i and o.
            i = q;
            o = lf1;
        }
        return (ArrayList) w.a_3;
    }

    public static final void showBitmap(BitmapHolder bitmap, gc4 gc, ScaleMode by, ColorMatrixFilter go, int quality, at0 composer, int changed) {
        Alignments.Bias e = Alignments.e;
        qf2 impl = (qf2) composer;
        // The painter is rebuilt only when impl.f(bitmap) is true or nothing is stored yet. A
        // change of quality alone does not rebuild it.
        boolean f = impl.f(bitmap);
        Object o = impl.O();
        if (f || o == EmptyValues.a) {
            Bitmap image = bitmap.bitmap;
            int width = image.getWidth();
            // size packs the width into the high 32 bits and the height into the low 32, so a 640
            // by 480 bitmap gives (640L << 32) | 480.
            long size = image.getHeight() & 0xFFFFFFFFL;
            size |= (long) width << 32;
            k60 k = new k60(bitmap, size);
            // quality is narrowed to a byte, so values above 127 wrap around.
            k.g = (byte) quality;
            impl.k0(k);
            o = k;
        }
        // The added 8 bit makes showAlbumArt test the painter with impl.h instead of impl.f. Title
        // is fixed at null, alignment at Alignments.e and alpha at 1.
        showAlbumArt((k60) o, null, gc, e, by, 1.0F, go, impl,
                changed & 0x70 | 8 | changed & 0x380 | changed & 0x1c00 | 0xe000 & changed | 0x70000 & changed | changed & 0x380000, 0);
    }

    public static final void validateColorStops(List colors, List colorStops) {
        // Without stops, at least two colors are required. With stops, the two lists must have
        // equal length, so one color with one stop passes. Both failures go through
        // Preconditions.failWith.
        if (colorStops == null) {
            if (colors.size() < 2) {
                Preconditions.failWith("colors must have length of at least 2 if colorStops is omitted.");
                return;
            }
        } else if (colors.size() != colorStops.size()) {
            Preconditions.failWith("colors and colorStops arguments must have equal length.");
            return;
        }
    }

    public static String repeatModeName(Integer mode) {
        // This is the inverse of parseRepeatMode. null, or any value outside 0 through 3, gives
        // null.
        if (mode != null) {
            int intValue = mode;
            if (intValue == 0) {
                return "REPEAT_OFF";
            }
            if (intValue == 1) {
                return "REPEAT_ALL";
            }
            if (intValue == 2) {
                return "REPEAT_SINGLE";
            }
            if (intValue == 3) {
                return "REPEAT_ALL_AND_SHUFFLE";
            }
        }
        return null;
    }

    public static final void showStatefulContent(Object value, int index, lb3 lb, ComposableLambdaImpl content, at0 composer, int changed) {
        qf2 impl = (qf2) composer;
        impl.b0(872548579);
        int flags;
        if ((changed & 6) == 0) {
            flags = (impl.h(value) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= impl.d(index) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= impl.h(lb) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= impl.h(content) ? 2048 : 1024;
        }
        if (impl.R(flags & 1, (flags & 0x493) != 1170)) {
            boolean z = impl.f(value) | impl.f(lb);
            Object o1 = impl.O();
            EmptyMarker marker = EmptyValues.a;
            // One jb3 is remembered per value and lb pair. index is written into it on every
            // composition, not only when it is created.
            if (z || o1 == marker) {
                o1 = new jb3(value, lb);
                impl.k0(o1);
            }
            jb3 jb = (jb3) o1;
            jb.c = index;
            sz4 state = jb.g;
            qp1 local = p35.a;
            // jb1 is the jb3 from composition local p35.a, or null. When it differs from the one
            // held in jb.g, the state is updated. While jb.d is above 0, the old jb.e gets b(),
            // the new one gets a(), and jb.e is replaced.
            jb3 jb1 = (jb3) impl.j(local);
            ze6 ze = wn0.D();
            de2 de;
            if (ze != null) {
                de = ze.e();
            } else {
                de = null;
            }
            // wn0.D, wn0.R and wn0.X bracket the update. wn0.X sits in finally, so the bracket
            // closes even when the update throws.
            ze6 ze1 = wn0.R(ze);
            try {
                if (jb1 != (jb3) state.getValue()) {
                    state.setValue(jb1);
                    if (jb.d > 0) {
                        jb3 e = jb.e;
                        if (e != null) {
                            e.b();
                        }
                        if (jb1 != null) {
                            jb1.a();
                        } else {
                            jb1 = null;
                        }
                        jb.e = jb1;
                    }
                }
            } finally {
                wn0.X(ze, ze1, de);
            }
            boolean f = impl.f(jb);
            Object o2 = impl.O();
            if (f || o2 == marker) {
                o2 = new m72(jb, (byte) 11);
                impl.k0(o2);
            }
            // m72 kind 11 over jb is registered with mz8.D keyed on jb. content then runs under
            // local.a(jb) through bw0.c, with flags >> 6 & 0x70 moving content's bits from 0x1c00
            // into the second slot.
            mz8.D(jb, (de2) o2, impl);
            bw0.c(local.a(jb), content, impl, flags >> 6 & 0x70 | 8);
        } else {
            impl.U();
        }
        fk5 scope = impl.t();
        if (scope != null) {
            scope.d = new Restart((byte) 8, changed, 0, value, index, lb, content);
        }
    }

    /**
     * Builds LegacyKmsEnvelopeAeadParameters from a KmsEnvelopeAeadKeyFormat proto and the output
     * prefix. The DEK template is parsed into Tink parameters, their class picks the DEK parsing
     * strategy, and the prefix picks the variant. Unsupported DEK classes and prefixes other than
     * TINK or RAW throw GeneralSecurityException. A missing kekUri, missing DEK parameters, or DEK
     * parameters with an ID requirement go through bb7.n instead.
     */
    public static LegacyKmsEnvelopeAeadParameters createKeyTemplate(KmsEnvelopeAeadKeyFormat by, ProtoKeySerialization.OutputPrefixType de) throws GeneralSecurityException {
        LegacyKmsEnvelopeAeadParameters.Variant rh = LegacyKmsEnvelopeAeadParameters.Variant.NO_PREFIX;
        DekParsingStrategy ah = DekParsingStrategy.ASSUME_AES_GCM_SIV;
        DekParsingStrategy ah1 = DekParsingStrategy.ASSUME_AES_EAX;
        DekParsingStrategy ah2 = DekParsingStrategy.ASSUME_AES_CTR_HMAC;
        DekParsingStrategy ah3 = DekParsingStrategy.ASSUME_CHACHA20POLY1305;
        DekParsingStrategy ah4 = DekParsingStrategy.ASSUME_XCHACHA20POLY1305;
        DekParsingStrategy f = DekParsingStrategy.ASSUME_AES_GCM;
        // The DEK template is read with no output prefix.
        com.google.crypto.tink.proto.KeyTemplate.Builder nw = com.google.crypto.tink.proto.KeyTemplate.newBuilder();
        nw.setTypeUrl(by.getDekTemplate().getTypeUrl());
        nw.setValue(by.getDekTemplate().getValue());
        nw.setOutputPrefixType(com.google.crypto.tink.proto.OutputPrefixType.RAW);
        com.google.crypto.tink.Parameters zd = com.google.crypto.tink.TinkProtoParametersFormat.parse(nw.build().toByteArray());
        DekParsingStrategy ah5;
        // Example: an AES-GCM DEK template gives ASSUME_AES_GCM, and an AES-GCM-SIV one gives
        // ASSUME_AES_GCM_SIV.
        if (zd instanceof AesGcmParameters) ah5 = f;
        else if (zd instanceof XChaCha20Poly1305Parameters) ah5 = ah4;
        else if (zd instanceof ChaCha20Poly1305Parameters) ah5 = ah3;
        else if (zd instanceof AesCtrHmacAeadParameters) ah5 = ah2;
        else if (zd instanceof AesEaxParameters) ah5 = ah1;
        else if (zd instanceof AesGcmSivParameters) ah5 = ah;
        else throw new GeneralSecurityException("Unsupported DEK parameters when parsing ".concat(zd.toString()));
        // Only TINK and RAW are accepted. RAW keeps the NO_PREFIX variant chosen at the top.
        if (de.equals(ProtoKeySerialization.OutputPrefixType.TINK)) rh = LegacyKmsEnvelopeAeadParameters.Variant.TINK;
        else if (de != ProtoKeySerialization.OutputPrefixType.RAW) throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(String.valueOf(de)));
        String kekUri = by.getKekUri();
        AeadParameters rg = (AeadParameters) zd;
        if (kekUri != null) {
            if (rg != null) {
                if (!rg.hasIdRequirement()) {
                    // The pairing test mirrors the mapping chosen above, so for every supported
                    // class it holds and the builder runs with variant, kekUri, strategy and DEK
                    // parameters.
                    if ((ah5 == f && rg instanceof AesGcmParameters) || (ah5 == ah4 && rg instanceof XChaCha20Poly1305Parameters) || (ah5 == ah3 && rg instanceof ChaCha20Poly1305Parameters) || (ah5 == ah2 && rg instanceof AesCtrHmacAeadParameters) || (ah5 == ah1 && rg instanceof AesEaxParameters) || (ah5 == ah && rg instanceof AesGcmSivParameters)) return LegacyKmsEnvelopeAeadParameters.builder().setVariant(rh).setKekUri(kekUri).setDekParsingStrategy(ah5).setDekParametersForNewKeys(rg).build();
                    throw new GeneralSecurityException("Cannot use parsing strategy " + ah5 + " when new keys are picked according to " + rg + ".");
                } else {
                    bb7.n("dekParametersForNewKeys must not have ID Requirements");
                    return null;
                }
            } else {
                bb7.n("dekParametersForNewKeys must be set");
                return null;
            }
        } else {
            bb7.n("kekUri must be set");
            return null;
        }
    }

    public static KmsEnvelopeAeadKeyFormat toKeyProto(LegacyKmsEnvelopeAeadParameters cl) throws GeneralSecurityException {
        // This is the reverse of createKeyTemplate. The DEK parameters are written in Tink's proto
        // parameters format, read back as a KeyTemplate proto, and stored with the kekUri. The
        // variant is not stored here; the serializers carry it as the output prefix through
        // kmsEnvelopePrefix.
        byte[] bs = com.google.crypto.tink.TinkProtoParametersFormat.serialize(cl.getDekParametersForNewKeys());
        try {
            com.google.protobuf.ExtensionRegistryLite registry = com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry();
            com.google.crypto.tink.proto.KeyTemplate qw = com.google.crypto.tink.proto.KeyTemplate.parseFrom(bs, registry);
            KmsEnvelopeAeadKeyFormat.Builder t = KmsEnvelopeAeadKeyFormat.newBuilder();
            String b = cl.getKekUri();
            t.setKekUri(b);
            t.setDekTemplate(qw);
            return t.build();
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // A template that cannot be read back surfaces as GeneralSecurityException, the type
            // the Tink serializer callers handle.
            throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e);
        }
    }

    public static final void showDialog(String title, ClickAction onDismiss, ComposableLambdaImpl content, at0 composer, int changed) {
        qf2 impl = (qf2) composer;
        impl.b0(-40621980);
        int flags;
        if ((changed & 6) == 0) {
            flags = (impl.f(title) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= impl.h(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= impl.h(content) ? 256 : 128;
        }
        if (impl.R(flags & 1, (flags & 0x93) != 146)) {
            // The pane's height is capped at 82% of the screen height in dp, so a height of 800
            // gives 656.
            float maxHeight = ((Configuration) impl.j(PlatformLocals.localConfig)).screenHeightDp * 0.82F;
            // The scrim fills the screen in the color fo0.c builds from 0.28 and fo0.b.
            gc4 scrim = xs8.c(uc6.c, fo0.c(0.28F, fo0.b), Shapes.RECTANGLE);
            int dismissChanged = (flags & 0x70) == 32 ? 1 : 0;
            Object o = impl.O();
            EmptyMarker marker = EmptyValues.a;
            if (dismissChanged != 0 || o == marker) {
                // The scrim's pointer input goes to a ScrimTapHandler around onDismiss. It is
                // rebuilt when onDismiss's bits read 32, so the current callback is the one used.
                o = new ScrimTapHandler(onDismiss);
                impl.k0(o);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) o;
            Object unit = k87.a;
            gc4 gc1 = u42.n0(pq6.a(scrim, unit, handler), u42.o);
            MeasurePolicy mx = BoxLayouts.measurePolicy(Alignments.e, false);
            int hashCode = Long.hashCode(impl.T);
            ComposeSlot v = impl.l();
            gc4 gc2 = xh0.z(impl, gc1);
            AppTheme.k.getClass();
            impl.d0();
            boolean inserting = impl.S;
            ClickAction p0 = ComposeViewNode.p0;
            if (inserting) {
                impl.k(p0);
            } else {
                impl.n0();
            }
            Key2 hi1 = NodeSetters.SetMeasurePolicy;
            Updater.set(impl, hi1, mx);
            Key2 f1 = NodeSetters.SetCompositionLocalMap;
            Updater.set(impl, f1, v);
            Integer integer = hashCode;
            Key2 hi2 = NodeSetters.SetCompositeKeyHash;
            Updater.set(impl, hi2, integer);
            Updater.reconcile(impl);
            Key2 e = NodeSetters.SetModifier;
            Updater.set(impl, e, gc2);
            ModifierCompanion mod = ModifierCompanion.a;
            gc4 gc3 = nk3.f(uc6.g(g21.U(uc6.c(mod, 1.0F), 24.0F, 0.0F, 2), 0.0F, maxHeight, 1), CornerShapes.roundedCorners(28.0F), GlassRole.Pane, null, 0L,
                    null, null, impl, 384, 60);
            // iv0.o is stored once and installed as the pane's own pointer handler, separate from
            // the scrim's.
            Object o1 = impl.O();
            if (o1 == marker) {
                o1 = iv0.o;
                impl.k0(o1);
            }
            // The pane modifier gets the mz8.s0 treatment with the state from mz8.r0, then 28 of
            // padding through g21.S.
            gc4 gc5 = g21.S(mz8.s0(pq6.a(gc3, unit, (PointerInputEventHandler) o1), mz8.r0(impl), true), 28.0F);
            Alignment2 n = Alignments.K;
            ColumnMeasurePolicy vo = ColumnHelper.columnLayout(hw3.c, n, impl, 48);
            int hashCode1 = Long.hashCode(impl.T);
            ComposeSlot v1 = impl.l();
            gc4 gc6 = xh0.z(impl, gc5);
            impl.d0();
            if (impl.S) {
                impl.k(p0);
            } else {
                impl.n0();
            }
            Updater.set(impl, hi1, vo);
            Updater.set(impl, f1, v1);
            Updater.setKeyHash(hashCode1, impl, hi2, impl);
            Updater.set(impl, e, gc6);
            v40.a(title, TextStyles.BODY_LARGE, null, Color2.SECONDARY_TEXT, null, 0, impl, flags & 0xe, 116);
            mz8.Q(impl, uc6.e(mod, 18.0F));
            // flags >> 3 & 0x70 moves content's bits from 0x380 into the second slot, and 6 fills
            // the first for the wo0.a receiver.
            Integer contentFlags = flags >> 3 & 0x70 | 6;
            content.invoke(wo0.a, impl, contentFlags);
            // The two p(true) calls close the column and then the scrim box, in reverse order of
            // opening.
            impl.p(true);
            impl.p(true);
        } else {
            impl.U();
        }
        fk5 scope = impl.t();
        if (scope != null) {
            scope.d = new Restart((byte) 11, changed, 0, title, onDismiss, content);
        }
    }

    public static final void dismissRecognition(ClickAction onDismiss, FocusNavigator focusManager, KeyboardControl keyboard, Context context, SettableValue job) {
        // Order matters: the keyboard is hidden, any stored capture job is cancelled, then
        // onDismiss runs. The job state itself is left holding the cancelled job.
        hideKeyboard(focusManager, keyboard, context);
        kotlinx.coroutines.Job value = (kotlinx.coroutines.Job) job.getValue();
        if (value != null) {
            value.cancel(null);
        }
        onDismiss.invoke();
    }

    public static final void hideKeyboard(FocusNavigator focusManager, KeyboardControl keyboard, Context context) {
        ((FocusSearch) focusManager).moveFocus(8, true, true);
        if (keyboard != null) {
            ((ServiceBinding) keyboard).releaseService();
        }
        try {
            Object systemService = context.getSystemService("input_method");
            boolean isImm = systemService instanceof InputMethodManager;
            View view = null;
            InputMethodManager manager;
            if (isImm) {
                manager = (InputMethodManager) systemService;
            } else {
                manager = null;
            }
            Activity activity;
            // A Context that is not an Activity yields no view, so nothing is hidden through the
            // InputMethodManager and only the two earlier steps take effect.
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }
            View currentFocus;
            if (activity != null && (currentFocus = activity.getCurrentFocus()) != null) {
                view = currentFocus;
            } else if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    view = window.getDecorView();
                }
            }
            if (view != null && manager != null) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Throwable t) {}
    }

    public static final SpotifyMarker getRecognitionState(SettableValue wi) {
        // The cast is unchecked. A stored value of another type throws ClassCastException where
        // the result is used.
        return (SpotifyMarker) wi.getValue();
    }

    public static final RecognitionProgress getCaptureState(SettableValue wi) {
        return (RecognitionProgress) wi.getValue();
    }

    public static final void startRecognitionForTrack(kotlinx.coroutines.CoroutineScope scope, SettableValue wi, AppContainer app, ChartController controller, de2 de, ClickAction be, FocusNavigator n, KeyboardControl zf,
            Context context, SettableValue wi1, Song track, boolean z) {
        String title = track.title;
        String artist = track.artist;
        // title, a space and artist are passed through qm6.y1. When qm6.Z0 holds for the result,
        // the method returns without changing any state.
        String s = qm6.y1(new StringBuilder(title).append(" ").append(artist).toString()).toString();
        if (qm6.Z0(s)) {
            return;
        }
        // wi is set to TRUE before the launch, so the Play label shows "Playing…" while
        // RecognitionPlayTask runs on scope.
        wi.setValue(Boolean.TRUE);
        wn0.M(scope, null, new RecognitionPlayTask(app, s, z, controller, de, be, n, zf, context, wi1, null), 3);
    }

    public boolean compareAndSetListener(q0 q, l0 expected, l0 update) {
        AtomicReferenceFieldUpdater updater = s0.M;
        do {
            // The loop retries compareAndSet while the field still reads expected, so false comes
            // back only once another value has been stored.
            if (updater.compareAndSet(q, expected, update)) {
                return true;
            }
        } while (updater.get(q) == expected);
        return false;
    }

    public boolean compareAndSetItem(a1 a2, Object expected, Object update) {
        AtomicReferenceFieldUpdater updater = s0.N;
        do {
            // Same retry rule as compareAndSetListener, over the updater s0.N.
            if (updater.compareAndSet(a2, expected, update)) {
                return true;
            }
        } while (updater.get(a2) == expected);
        return false;
    }

    public boolean compareAndSetNext(a1 a2, y0 expected, y0 update) {
        AtomicReferenceFieldUpdater updater = s0.L;
        do {
            // Same retry rule as compareAndSetListener, over the updater s0.L.
            if (updater.compareAndSet(a2, expected, update)) {
                return true;
            }
        } while (updater.get(a2) == expected);
        return false;
    }

    public l0 getAndClearListeners(q0 q) {
        l0 d = l0.d;
        // Swaps in the sentinel l0.d and returns the previous value in one atomic step, so no
        // value written before the swap is lost.
        return (l0) s0.M.getAndSet(q, d);
    }

    public y0 getAndClearHead(q0 q) {
        y0 c = y0.c;
        // Swaps in the sentinel y0.c and returns the previous head in one atomic step.
        return (y0) s0.L.getAndSet(q, c);
    }

    public void setNextLazily(y0 y, y0 y1) {
        // lazySet is an ordered write that other threads may see later than a volatile set would
        // be seen.
        s0.K.lazySet(y, y1);
    }

    public void setThreadLazily(y0 y, Thread thread) {
        s0.J.lazySet(y, thread);
    }

    public boolean tryLock(p36 p) {
        synchronized (p) {
            // p.c of 0 means free. The first caller sets -1 and gets true; any caller while it is
            // -1 gets false at once rather than waiting.
            if (p.c != 0) {
                return false;
            }
            p.c = -1;
        }
        return true;
    }

    public void unlock(p36 p) {
        synchronized (p) {
            // Writes 0 under the same monitor as tryLock, without checking which caller holds the
            // lock.
            p.c = 0;
        }
    }

    /** The KMS envelope parameters as a key template: the format proto, with the variant's output prefix. */
    static ProtoParametersSerialization serializeKmsEnvelopeParameters(LegacyKmsEnvelopeAeadParameters parameters) throws GeneralSecurityException {
        return ProtoParametersSerialization.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", kmsEnvelopePrefix(parameters),
                toKeyProto(parameters).toByteString());
    }

    /** A key template back to KMS envelope parameters (createKeyTemplate). */
    static com.google.crypto.tink.Parameters parseKmsEnvelopeParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
        // A wrong type URL throws IllegalArgumentException. A malformed proto becomes
        // GeneralSecurityException.
        if (!serialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to KMS envelope parseParameters: " + serialization.getTypeUrl());
        }
        try {
            KmsEnvelopeAeadKeyFormat format = KmsEnvelopeAeadKeyFormat.parseFrom(serialization.getValue(),
                    com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
            return createKeyTemplate(format, serialization.getOutputPrefixType());
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e);
        }
    }

    /** A KMS envelope key as its proto: version 0 and the format proto (the key material stays in the KMS). */
    static ProtoKeySerialization serializeKmsEnvelopeKey(LegacyKmsEnvelopeAeadKey key, SecretKeyAccess access) throws GeneralSecurityException {
        // Only params is set, so the version stays at the protobuf default of 0, which
        // parseKmsEnvelopeKey requires.
        KmsEnvelopeAeadKey proto = KmsEnvelopeAeadKey.newBuilder().setParams(toKeyProto(key.getParameters())).build();
        // REMOTE is given as the material type, along with the key's ID requirement or null.
        return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", proto.toByteString(),
                ProtoKeySerialization.KeyMaterialType.REMOTE, kmsEnvelopePrefix(key.getParameters()), key.getIdRequirementOrNull());
    }

    /** A KMS envelope key's proto back to the key; only version 0 is read. */
    static com.google.crypto.tink.Key parseKmsEnvelopeKey(ProtoKeySerialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
        if (!serialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to KMS envelope parseKey: " + serialization.getTypeUrl());
        }
        try {
            KmsEnvelopeAeadKey proto = KmsEnvelopeAeadKey.parseFrom(serialization.getValue(), com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
            // Any version other than 0 is refused, with the parsed proto in the message.
            if (proto.getVersion() != 0) {
                throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with version 0, got " + proto);
            }
            return LegacyKmsEnvelopeAeadKey.create(createKeyTemplate(proto.getParams(), serialization.getOutputPrefixType()),
                    serialization.getIdRequirementOrNull());
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e);
        }
    }

    private static ProtoKeySerialization.OutputPrefixType kmsEnvelopePrefix(LegacyKmsEnvelopeAeadParameters parameters) {
        // The TINK variant maps to the TINK prefix, and NO_PREFIX maps to RAW, the two prefixes
        // createKeyTemplate accepts.
        return parameters.getVariant() == LegacyKmsEnvelopeAeadParameters.Variant.TINK ? ProtoKeySerialization.OutputPrefixType.TINK
                : ProtoKeySerialization.OutputPrefixType.RAW;
    }

    public abstract String getLabel();

    public abstract hl0 create(ab4 source, wc0 options);

    public abstract View findView(int id);

    public abstract boolean isReady();

    public static final void showRecognitionScreen(ClickAction onDismiss, de2 onSearch, at0 composer, int changed) {
        VerticalAlign rowAlignment = Alignments.G;
        onDismiss.getClass();
        onSearch.getClass();
        qf2 impl = (qf2) composer;
        impl.b0(-1770389327);
        int flags;
        // onDismiss's bits are 4 or 2 and onSearch's are 32 or 16, both from impl.h, unless the
        // caller already set those ranges.
        if ((changed & 6) == 0) {
            flags = changed | (impl.h(onDismiss) ? 4 : 2);
        } else {
            flags = changed;
        }
        int flags2 = (changed & 0x30) == 0 ? flags | (impl.h(onSearch) ? 32 : 16) : flags;
        if (impl.R(flags2 & 1, (flags2 & 0x13) != 18)) {
            Context context = (Context) impl.j(AndroidLocals.LocalContext);
            AppContainer app = (AppContainer) impl.j(AppLocals.localAppContainer);
            ChartController controller = (ChartController) impl.j(MainScreenKt.defaultShape);
            Object o1 = impl.O();
            EmptyMarker marker = EmptyValues.a;
            // The coroutine scope from mz8.f0 is remembered once with no key. Jobs launched on it
            // belong to the same scope across recompositions.
            if (o1 == marker) {
                o1 = mz8.f0(impl);
                impl.k0(o1);
            }
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) o1;
            FocusNavigator focusManager = (FocusNavigator) impl.j(du0.i);
            KeyboardControl keyboard = (KeyboardControl) impl.j(du0.q);
            Object o2 = impl.O();
            if (o2 == marker) {
                // hasPermission starts from g21.m for RECORD_AUDIO compared with 0, and is later
                // set by RecognitionPermissionResult.
                o2 = hw3.F(g21.m(context, "android.permission.RECORD_AUDIO") == 0);
                impl.k0(o2);
            }
            SettableValue hasPermission = (SettableValue) o2;
            Object o3 = impl.O();
            if (o3 == marker) {
                o3 = hw3.F(null);
                impl.k0(o3);
            }
            SettableValue result = (SettableValue) o3;
            Object o4 = impl.O();
            if (o4 == marker) {
                // capture starts with eight bands at 0.12 and the warming text. resetListening
                // later replaces it with the listening text.
                ArrayList list = new ArrayList<>(8);
                for (int i3 = 0; i3 < 8; i3++) {
                    list.add(Float.valueOf(0.12F));
                }
                o4 = hw3.F(new RecognitionProgress(0, 0.0F, list, "AI warming microphone\u2026", null, "Analyzing audio"));
                impl.k0(o4);
            }
            SettableValue capture = (SettableValue) o4;
            Object o5 = impl.O();
            if (o5 == marker) {
                o5 = hw3.F(Boolean.FALSE);
                impl.k0(o5);
            }
            // listening, permissionNeeded and playing start false, and result and job start null.
            // All are remembered once and shared with the action classes below.
            SettableValue listening = (SettableValue) o5;
            Object o6 = impl.O();
            if (o6 == marker) {
                o6 = hw3.F(Boolean.FALSE);
                impl.k0(o6);
            }
            SettableValue permissionNeeded = (SettableValue) o6;
            Object o7 = impl.O();
            if (o7 == marker) {
                o7 = hw3.F(null);
                impl.k0(o7);
            }
            SettableValue job = (SettableValue) o7;
            Object o8 = impl.O();
            if (o8 == marker) {
                o8 = hw3.F(Boolean.FALSE);
                impl.k0(o8);
            }
            SettableValue playing = (SettableValue) o8;
            ActivityContract d = new ActivityContract((byte) 3);
            boolean z = impl.h(scope) | impl.h(app) | impl.h(context);
            Object o9 = impl.O();
            if (z || o9 == marker) {
                // The permission callback is rebuilt when impl.h is true for scope, app or
                // context.
                o9 = new RecognitionPermissionResult(app, scope, hasPermission, permissionNeeded, job, result, capture, listening, context);
                impl.k0(o9);
            }
            ResultLauncher permissionLauncher = a61.H(d, (de2) o9, impl);
            boolean z1 = impl.h(focusManager) | impl.f(keyboard) | impl.h(context) | impl.h(scope) | impl.h(app) | impl.h(permissionLauncher);
            Object o10 = impl.O();
            if (z1 || o10 == marker) {
                o10 = new RecognitionStartEffect(permissionLauncher, focusManager, keyboard, context, hasPermission, scope, job, result, capture,
                        listening, app, null);
                impl.k0(o10);
            }
            // RecognitionStartEffect is launched through mz8.G with k87.a as its key.
            re2 re = (re2) o10;
            Object unit = k87.a;
            mz8.G(impl, re, unit);
            boolean z2 = impl.h(focusManager) | impl.f(keyboard) | impl.h(context);
            int i3 = flags2 & 0xe;
            // i3 == 4 is onDismiss's bit pattern from the impl.h check. It joins the other inputs
            // in deciding when each RecognitionDismiss is rebuilt.
            boolean z3 = i3 == 4 | z2;
            Object o11 = impl.O();
            if (z3 || o11 == marker) {
                RecognitionDismiss fj = new RecognitionDismiss(onDismiss, focusManager, keyboard, context, job, false);
                impl.k0(fj);
                o11 = fj;
            }
            // The first RecognitionDismiss is passed to mz8.B, the same call showImportSection
            // makes with its close action.
            mz8.B(false, (ClickAction) o11, impl, 0, 1);
            ModifierCompanion mod = ModifierCompanion.a;
            gc4 gc = uc6.b(mod);
            // The backdrop uses fo0.c with 0.78 against showDialog's 0.28, and its pointer handler
            // wraps another RecognitionDismiss.
            gc4 gc1 = xs8.d(fo0.c(0.78F, fo0.b), gc);
            boolean z4 = impl.h(focusManager) | impl.f(keyboard) | impl.h(context) | i3 == 4;
            Object o12 = impl.O();
            if (z4 || o12 == marker) {
                ScrimTapHandler uo1 = new ScrimTapHandler(new RecognitionDismiss(onDismiss, focusManager, keyboard, context, job, false));
                impl.k0(uo1);
                o12 = uo1;
            }
            gc4 gc2 = pq6.a(gc1, unit, (PointerInputEventHandler) o12);
            Alignments.Bias e = Alignments.e;
            MeasurePolicy mx = BoxLayouts.measurePolicy(e, false);
            int hashCode = Long.hashCode(ComposeUtils.currentKeyHash(impl));
            ComposeSlot v = impl.y();
            gc4 gc3 = xh0.z(impl, gc2);
            AppTheme.k.getClass();
            impl.d0();
            boolean z5 = impl.C();
            ClickAction p0 = ComposeViewNode.p0;
            if (z5) {
                impl.k(p0);
            } else {
                impl.n0();
            }
            Key2 hi1 = NodeSetters.SetMeasurePolicy;
            Updater.set(impl, hi1, mx);
            Key2 f = NodeSetters.SetCompositionLocalMap;
            Updater.set(impl, f, v);
            Integer integer = hashCode;
            Key2 hi2 = NodeSetters.SetCompositeKeyHash;
            Updater.set(impl, hi2, integer);
            Updater.reconcile(impl);
            Key2 e1 = NodeSetters.SetModifier;
            Updater.set(impl, e1, gc3);
            gc4 gc5 = nk3.f(g21.U(uc6.d(mod), 24.0F, 0.0F, 2), CornerShapes.roundedCorners(32.0F), GlassRole.Pane, null, 0L, null, null, impl, 390, 60);
            Object o13 = impl.O();
            // iv0.h is stored once and installed as the card's own pointer handler, separate from
            // the backdrop's.
            if (o13 == marker) {
                o13 = iv0.h;
                impl.k0(o13);
            }
            gc4 gc6 = g21.S(pq6.a(gc5, unit, (PointerInputEventHandler) o13), 26.0F);
            Alignment2 n1 = Alignments.K;
            ColumnMeasurePolicy vo = ColumnHelper.columnLayout(hw3.c, n1, impl, 48);
            int hashCode1 = Long.hashCode(ComposeUtils.currentKeyHash(impl));
            ComposeSlot v1 = impl.y();
            gc4 gc7 = xh0.z(impl, gc6);
            impl.d0();
            if (impl.C()) {
                impl.k(p0);
            } else {
                impl.n0();
            }
            Updater.set(impl, hi1, vo);
            Updater.set(impl, f, v1);
            Updater.setKeyHash(hashCode1, impl, hi2, impl);
            Updater.set(impl, e1, gc7);
            TextStyle3 titleStyle = TextStyles.BODY_LARGE;
            long c3 = Color2.SECONDARY_TEXT;
            v40.a("AI Song Recognition", titleStyle, null, c3, null, 0, impl, 6, 116);
            mz8.Q(impl, uc6.e(mod, 20.0F));
            // The branch order decides what shows: the microphone request first, then the live
            // capture, then the result by its class (SongFound, InsightsNotFound, CaptureError).
            // With none of these, only the title is drawn.
            boolean booleanValue = (Boolean) permissionNeeded.getValue();
            IconType waveform = IconType.Waveform;
            GlassRole controlRole = GlassRole.Control;
            if (booleanValue) {
                impl.a0(1548616942);
                gc4 gc8 = nk3.f(uc6.j(mod, 80.0F), RoundShape.CIRCLE, controlRole, null, 0L, null, null, impl, 390, 60);
                MeasurePolicy mx1 = BoxLayouts.measurePolicy(e, false);
                int hashCode2 = Long.hashCode(ComposeUtils.currentKeyHash(impl));
                ComposeSlot v2 = impl.y();
                gc4 gc9 = xh0.z(impl, gc8);
                impl.d0();
                if (impl.C()) {
                    impl.k(p0);
                } else {
                    impl.n0();
                }
                Updater.set(impl, hi1, mx1);
                Updater.set(impl, f, v2);
                Updater.setKeyHash(hashCode2, impl, hi2, impl);
                Updater.set(impl, e1, gc9);
                Icons.icon(waveform, null, 32.0F, Color2.tertiaryText, 0.0F, impl, 390, 18);
                impl.r();
                mz8.Q(impl, uc6.e(mod, 18.0F));
                v40.a("Microphone Needed", TextStyles.TITLE_LARGE, null, 0L, TextAligns.center(), 0, impl, 6, 108);
                mz8.Q(impl, uc6.e(mod, 6.0F));
                v40.a("Allow microphone access so AI can analyze and identify ambient songs.", TextStyles.TITLE_SMALL, null, c3, TextAligns.center(),
                        0, impl, 6, 100);
                mz8.Q(impl, uc6.e(mod, 24.0F));
                gc4 gc10 = uc6.d(mod);
                mt5 mt = RowLayouts.rowPolicy(hw3.Z(10.0F), rowAlignment, impl, 6);
                int hashCode3 = Long.hashCode(ComposeUtils.currentKeyHash(impl));
                ComposeSlot v3 = impl.y();
                gc4 gc11 = xh0.z(impl, gc10);
                impl.d0();
                if (impl.C()) {
                    impl.k(p0);
                } else {
                    impl.n0();
                }
                Updater.set(impl, hi1, mt);
                Updater.set(impl, f, v3);
                Updater.setKeyHash(hashCode3, impl, hi2, impl);
                Updater.set(impl, e1, gc11);
                boolean h = impl.h(permissionLauncher);
                Object o14 = impl.O();
                if (h || o14 == marker) {
                    o14 = new MicrophoneRequest(permissionLauncher);
                    impl.k0(o14);
                }
                // Allow runs MicrophoneRequest over the permission launcher, and Cancel runs a
                // RecognitionDismiss.
                dh2.a("Allow", (ClickAction) o14, s72.a(), false, impl, 6, 8);
                boolean z6 = impl.h(focusManager) | impl.f(keyboard) | impl.h(context) | i3 == 4;
                Object o15 = impl.O();
                if (z6 || o15 == marker) {
                    RecognitionDismiss ij = new RecognitionDismiss(onDismiss, focusManager, keyboard, context, job, false);
                    impl.k0(ij);
                    o15 = ij;
                }
                dh2.a("Cancel", (ClickAction) o15, s72.a(), false, impl, 6, 8);
                impl.r();
                impl.s();
            } else if ((Boolean) listening.getValue()) {
                impl.a0(1549958839);
                // pi.a targets values derived from the capture amplitude over 400. Amplitude 0.5
                // gives a pulse of 1.225 and an alpha of 0.575; amplitude 0 gives 1 and 0.25.
                ek6 pulse = pi.a(getCaptureState(capture).amplitude * 0.45F + 1.0F, bw0.w0(0.0F, 400.0F, null, 5), "pulse", impl, 3120);
                ek6 alpha = pi.a(getCaptureState(capture).amplitude * 0.65F + 0.25F, bw0.w0(0.0F, 400.0F, null, 5), "alpha", impl, 3120);
                gc4 gc8 = uc6.j(mod, 132.0F);
                MeasurePolicy mx1 = BoxLayouts.measurePolicy(e, false);
                int hashCode2 = Long.hashCode(ComposeUtils.currentKeyHash(impl));
                ComposeSlot v2 = impl.y();
                gc4 gc9 = xh0.z(impl, gc8);
                impl.d0();
                if (impl.C()) {
                    impl.k(p0);
                } else {
                    impl.n0();
                }
                Updater.set(impl, hi1, mx1);
                Updater.set(impl, f, v2);
                Updater.setKeyHash(hashCode2, impl, hi2, impl);
                Updater.set(impl, e1, gc9);
                gc4 gc10 = uc6.j(mod, 126.0F);
                boolean z6 = impl.f(pulse) | impl.f(alpha);
                Object o14 = impl.O();
                if (z6 || o14 == marker) {
                    o14 = new PulseLayerBlock(pulse, alpha);
                    impl.k0(o14);
                }
                gc4 gc11 = f13.u(gc10, (de2) o14);
                long ringColor = fo0.c(0.45F, Color2.accent);
                RoundShape circle = RoundShape.CIRCLE;
                BoxLayouts.box(t71.k(gc11, 1.5F, ringColor, circle), impl, 0);
                gc4 gc12 = nk3.f(uc6.j(mod, 92.0F), circle, controlRole, null, 0L, null, null, impl, 390, 60);
                MeasurePolicy mx2 = BoxLayouts.measurePolicy(e, false);
                int hashCode3 = Long.hashCode(ComposeUtils.currentKeyHash(impl));
                ComposeSlot v3 = impl.y();
                gc4 gc13 = xh0.z(impl, gc12);
                impl.d0();
                if (impl.C()) {
                    impl.k(p0);
                } else {
                    impl.n0();
                }
                Updater.set(impl, hi1, mx2);
                Updater.set(impl, f, v3);
                Updater.setKeyHash(hashCode3, impl, hi2, impl);
                Updater.set(impl, e1, gc13);
                mt5 mt = RowLayouts.rowPolicy(hw3.Z(3.0F), Alignments.H, impl, 54);
                int hashCode4 = Long.hashCode(ComposeUtils.currentKeyHash(impl));
                ComposeSlot v4 = impl.y();
                gc4 gc14 = xh0.z(impl, mod);
                impl.d0();
                if (impl.C()) {
                    impl.k(p0);
                } else {
                    impl.n0();
                }
                Updater.set(impl, hi1, mt);
                Updater.set(impl, f, v4);
                Updater.setKeyHash(hashCode4, impl, hi2, impl);
                Updater.set(impl, e1, gc14);
                // There is one bar per band. The height target is level*26+8, so the starting 0.12
                // gives 11.12 and 1 gives 34. The color alpha passed to fo0.c is level*0.55+0.45.
                impl.a0(75567680);
                Iterator iterator = getCaptureState(capture).bands.iterator();
                while (iterator.hasNext()) {
                    float level = ((Number) iterator.next()).floatValue();
                    ek6 bar = pi.a(level * 26.0F + 8.0F, bw0.w0(0.0F, 1500.0F, null, 5), "eqBar", impl, 3120);
                    gc4 gc15 = Drawing.clip(uc6.e(uc6.l(mod, 3.0F), ((Number) bar.getValue()).floatValue()), RoundShape.CIRCLE);
                    BoxLayouts.box(xs8.d(fo0.c(level * 0.55F + 0.45F, Color2.accent), gc15), impl, 0);
                }
                // The s() and three r() calls close the band group, the row, the circle and the
                // ring box, in reverse order of opening.
                impl.s();
                impl.r();
                impl.r();
                impl.r();
                mz8.Q(impl, uc6.e(mod, 16.0F));
                v40.a(getCaptureState(capture).phase, TextStyles.TITLE_LARGE, null, 0L, TextAligns.center(), 1, impl, 196608, 76);
                mz8.Q(impl, uc6.e(mod, 6.0F));
                // The status line starts from the seconds through CanvasState.countLabel with "s".
                // It adds " · ~N BPM" when estimatedBpm is set, and " · " with vibeHint from two
                // seconds onward.
                StringBuilder builder = new StringBuilder(CanvasState.countLabel(getCaptureState(capture).seconds, "s"));
                Number bpm = getCaptureState(capture).estimatedBpm;
                if (bpm != null) {
                    builder.append(" \u00b7 ~" + bpm.intValue() + " BPM");
                }
                if (getCaptureState(capture).seconds >= 2) {
                    builder.append(" \u00b7 ".concat(getCaptureState(capture).vibeHint));
                }
                v40.a(builder.toString(), TextStyles.TITLE_SMALL, null, Color2.SECONDARY_TEXT, TextAligns.center(), 1, impl, 196608, 68);
                mz8.Q(impl, uc6.e(mod, 22.0F));
                boolean z7 = impl.h(focusManager) | impl.f(keyboard) | impl.h(context) | i3 == 4;
                Object o15 = impl.O();
                if (z7 || o15 == marker) {
                    RecognitionDismiss ij = new RecognitionDismiss(onDismiss, focusManager, keyboard, context, job, false);
                    impl.k0(ij);
                    o15 = ij;
                }
                dh2.a("Cancel", (ClickAction) o15, null, false, impl, 6, 12);
                impl.s();
            } else if (getRecognitionState(result) instanceof SongFound) {
                impl.a0(1553367103);
                SpotifyMarker dj = getRecognitionState(result);
                dj.getClass();
                Song match = ((SongFound) dj).song;
                gc4 gc8 = Drawing.clip(md4.b(uc6.j(mod, 120.0F), false, 4.0F, 4.5F, 0.015F, impl, 200070, 9), CornerShapes.roundedCorners(16.0F));
                gc4 gc9 = xs8.d(Color2.LAYER_BACKGROUND, gc8);
                MeasurePolicy mx1 = BoxLayouts.measurePolicy(e, false);
                int hashCode2 = Long.hashCode(ComposeUtils.currentKeyHash(impl));
                ComposeSlot v2 = impl.y();
                gc4 gc10 = xh0.z(impl, gc9);
                impl.d0();
                if (impl.C()) {
                    impl.k(p0);
                } else {
                    impl.n0();
                }
                Updater.set(impl, hi1, mx1);
                Updater.set(impl, f, v2);
                Updater.setKeyHash(hashCode2, impl, hi2, impl);
                Updater.set(impl, e1, gc10);
                // Cover art is loaded from coverUrl at 360 when present; otherwise the waveform
                // icon is drawn at 36.
                if (match.coverUrl != null) {
                    impl.a0(1772866308);
                    fb8.k(match.coverUrl, 360, uc6.b(mod), null, null, false, 0, null, null, impl, 432, 1016);
                    impl.s();
                } else {
                    impl.a0(1772978404);
                    Icons.icon(waveform, null, 36.0F, Color2.tertiaryText, 0.0F, impl, 390, 18);
                    impl.s();
                }
                impl.r();
                mz8.Q(impl, uc6.e(mod, 16.0F));
                String title = match.title;
                v40.a(title, TextStyles.TITLE_LARGE, md4.c(mod, "rec:".concat(title), 6.0F, 4.0F, 0.0F, impl, 3462, 56), 0L, TextAligns.center(), 2, impl,
                        196608, 72);
                mz8.Q(impl, uc6.e(mod, 4.0F));
                v40.a(match.artist, TextStyles.TITLE_MEDIUM, md4.a(mod, true, 0.0F, impl, 54, 254), c3, TextAligns.center(), 1, impl, 196608, 64);
                String firstDetail = match.album;
                // Values for which qm6.Z0 holds are set to null. The album, release and BPM parts
                // then go through xn.R0 and vn0.L0 with " · " as separator.
                if (qm6.Z0(firstDetail)) {
                    firstDetail = null;
                }
                String secondDetail = match.released;
                if (qm6.Z0(secondDetail)) {
                    secondDetail = null;
                }
                Insights insights = (Insights) match.capture;
                String bpmLine;
                if (insights != null) {
                    // The BPM line appears only when the match carries Insights, as "~", the BPM,
                    // " BPM · " and the insightId.
                    bpmLine = "~" + insights.estimatedBpm + " BPM \u00b7 " + insights.insightId;
                } else {
                    bpmLine = null;
                }
                String details = vn0.L0(xn.R0(new String[]{firstDetail, secondDetail, bpmLine}), " \u00b7 ", null, null, null, 62);
                // The details line and its spacer are drawn only when qm6.Z0 does not hold for the
                // joined text.
                if (!qm6.Z0(details)) {
                    MathUtils.groupSpacer(impl, 1554818337, mod, 4.0F, impl);
                    v40.a(details, TextStyles.TITLE_SMALL, null, Color2.tertiaryText, TextAligns.center(), 2, impl, 196608, 68);
                    impl.s();
                } else {
                    impl.a0(1554991317);
                    impl.s();
                }
                mz8.Q(impl, uc6.e(mod, 20.0F));
                gc4 gc11 = uc6.d(mod);
                mt5 mt = RowLayouts.rowPolicy(hw3.Z(10.0F), rowAlignment, impl, 6);
                int hashCode3 = Long.hashCode(ComposeUtils.currentKeyHash(impl));
                ComposeSlot v3 = impl.y();
                gc4 gc12 = xh0.z(impl, gc11);
                impl.d0();
                if (impl.C()) {
                    impl.k(p0);
                } else {
                    impl.n0();
                }
                Updater.set(impl, hi1, mt);
                Updater.set(impl, f, v3);
                Updater.setKeyHash(hashCode3, impl, hi2, impl);
                Updater.set(impl, e1, gc12);
                // The label switches to "Playing…" once startRecognitionForTrack sets playing to
                // TRUE.
                String playLabel = ((Boolean) playing.getValue()).booleanValue() ? "Playing\u2026" : "Play";
                boolean z6 = impl.h(scope) | impl.h(app) | impl.f(controller) | impl.h(focusManager) | impl.f(keyboard) | impl.h(context);
                int i5 = flags2 & 0x70;
                // i5 == 32 is onSearch's bit pattern. Play and AI Radio build the same
                // RecognitionTrackAction except for the final radio flag.
                boolean z7 = z6 | i3 == 4 | i5 == 32 | impl.h(match);
                Object o14 = impl.O();
                if (z7 || o14 == marker) {
                    o14 = new RecognitionTrackAction(match, scope, playing, app, controller, onSearch, onDismiss, focusManager, keyboard, context,
                            job, false);
                    impl.k0(o14);
                }
                dh2.a(playLabel, (ClickAction) o14, s72.a(), true, impl, 3072, 0);
                boolean z8 = impl.h(scope) | impl.h(app) | impl.f(controller) | impl.h(focusManager) | impl.f(keyboard) | impl.h(context)
                        | i3 == 4 | i5 == 32 | impl.h(match);
                Object o15 = impl.O();
                if (z8 || o15 == marker) {
                    RecognitionTrackAction gj = new RecognitionTrackAction(match, scope, playing, app, controller, onSearch, onDismiss, focusManager, keyboard, context,
                            job, true);
                    impl.k0(gj);
                    o15 = gj;
                }
                dh2.a("AI Radio", (ClickAction) o15, s72.a(), false, impl, 6, 8);
                impl.r();
                mz8.Q(impl, uc6.e(mod, 10.0F));
                gc4 gc13 = uc6.d(mod);
                mt5 mt1 = RowLayouts.rowPolicy(hw3.Z(10.0F), rowAlignment, impl, 6);
                int hashCode4 = Long.hashCode(ComposeUtils.currentKeyHash(impl));
                ComposeSlot v4 = impl.y();
                gc4 gc14 = xh0.z(impl, gc13);
                impl.d0();
                if (impl.C()) {
                    impl.k(p0);
                } else {
                    impl.n0();
                }
                Updater.set(impl, hi1, mt1);
                Updater.set(impl, f, v4);
                Updater.setKeyHash(hashCode4, impl, hi2, impl);
                Updater.set(impl, e1, gc14);
                boolean z9 = i5 == 32 | impl.h(match) | impl.h(focusManager) | impl.f(keyboard) | impl.h(context) | i3 == 4;
                Object o16 = impl.O();
                if (z9 || o16 == marker) {
                    RecognitionSearchAction co = new RecognitionSearchAction(onSearch, match, onDismiss, focusManager, keyboard, context, job);
                    impl.k0(co);
                    o16 = co;
                }
                dh2.a("Search", (ClickAction) o16, s72.a(), false, impl, 6, 8);
                boolean z10 = impl.h(focusManager) | impl.f(keyboard) | impl.h(context) | i3 == 4;
                Object o17 = impl.O();
                if (z10 || o17 == marker) {
                    RecognitionDismiss ij = new RecognitionDismiss(onDismiss, focusManager, keyboard, context, job, false);
                    impl.k0(ij);
                    o17 = ij;
                }
                dh2.a("Done", (ClickAction) o17, s72.a(), false, impl, 6, 8);
                impl.r();
                impl.s();
            } else if (getRecognitionState(result) instanceof InsightsNotFound) {
                impl.a0(1556465894);
                SpotifyMarker dj = getRecognitionState(result);
                dj.getClass();
                Insights insights = ((InsightsNotFound) dj).insights;
                gc4 gc8 = nk3.f(uc6.j(mod, 80.0F), RoundShape.CIRCLE, controlRole, null, 0L, null, null, impl, 390, 60);
                MeasurePolicy mx1 = BoxLayouts.measurePolicy(e, false);
                int hashCode2 = Long.hashCode(ComposeUtils.currentKeyHash(impl));
                ComposeSlot v2 = impl.y();
                gc4 gc9 = xh0.z(impl, gc8);
                impl.d0();
                if (impl.C()) {
                    impl.k(p0);
                } else {
                    impl.n0();
                }
                Updater.set(impl, hi1, mx1);
                Updater.set(impl, f, v2);
                Updater.setKeyHash(hashCode2, impl, hi2, impl);
                Updater.set(impl, e1, gc9);
                Icons.icon(waveform, null, 30.0F, Color2.tertiaryText, 0.0F, impl, 390, 18);
                impl.r();
                mz8.Q(impl, uc6.e(mod, 16.0F));
                v40.a("No Exact Match", TextStyles.TITLE_LARGE, null, 0L, TextAligns.center(), 0, impl, 6, 108);
                mz8.Q(impl, uc6.e(mod, 6.0F));
                String message;
                // Message choice: no insights asks the user to move closer; loudness "Very Quiet"
                // asks for more volume; otherwise the BPM, insightId and loudness are reported.
                if (insights == null) {
                    message = "Move closer to the audio source and try again.";
                } else {
                    String loudness = insights.loudness;
                    if (g13.A(loudness, "Very Quiet")) {
                        message = "Audio was very quiet \u2014 turn up volume or hold closer to the speaker.";
                    } else {
                        int bpm = insights.estimatedBpm;
                        String label = insights.insightId;
                        message = aw4.o(new StringBuilder("Detected ~").append(bpm).append(" BPM ").append(label).append(" ("),
                                loudness, "). Track may be a cover or remix.");
                    }
                }
                v40.a(message, TextStyles.TITLE_SMALL, null, c3, TextAligns.center(), 0, impl, 0, 100);
                mz8.Q(impl, uc6.e(mod, 20.0F));
                // The search button is offered only when there are insights and they are not "Very
                // Quiet". It searches the insightId.
                if (insights != null && !g13.A(insights.loudness, "Very Quiet")) {
                    impl.a0(1557758966);
                    String searchLabel = "Search ".concat(insights.insightId);
                    boolean z6 = (flags2 & 0x70) == 32 | impl.h(insights) | impl.h(focusManager) | impl.f(keyboard) | impl.h(context) | i3 == 4;
                    Object o14 = impl.O();
                    if (z6 || o14 == marker) {
                        RecognitionSearchAction co = new RecognitionSearchAction(onSearch, insights, onDismiss, focusManager, keyboard, context, job);
                        impl.k0(co);
                        o14 = co;
                    }
                    dh2.a(searchLabel, (ClickAction) o14, uc6.d(mod), true, impl, 3456, 0);
                    mz8.Q(impl, uc6.e(mod, 10.0F));
                    impl.s();
                } else {
                    impl.a0(1558219285);
                    impl.s();
                }
                gc4 gc10 = uc6.d(mod);
                mt5 mt = RowLayouts.rowPolicy(hw3.Z(10.0F), rowAlignment, impl, 6);
                int hashCode3 = Long.hashCode(ComposeUtils.currentKeyHash(impl));
                ComposeSlot v3 = impl.y();
                gc4 gc11 = xh0.z(impl, gc10);
                impl.d0();
                if (impl.C()) {
                    impl.k(p0);
                } else {
                    impl.n0();
                }
                Updater.set(impl, hi1, mt);
                Updater.set(impl, f, v3);
                Updater.setKeyHash(hashCode3, impl, hi2, impl);
                Updater.set(impl, e1, gc11);
                boolean z7 = impl.h(scope) | impl.h(app) | impl.h(context);
                Object o15 = impl.O();
                if (z7 || o15 == marker) {
                    // Try Again calls startListening, which through resetListening cancels any
                    // stored job before the new capture begins.
                    o15 = new RecognitionRetryAction(scope, job, result, capture, listening, app, context);
                    impl.k0(o15);
                }
                dh2.a("Try Again", (ClickAction) o15, s72.a(), false, impl, 6, 8);
                boolean z8 = impl.h(focusManager) | impl.f(keyboard) | impl.h(context) | i3 == 4;
                Object o16 = impl.O();
                if (z8 || o16 == marker) {
                    RecognitionDismiss ij = new RecognitionDismiss(onDismiss, focusManager, keyboard, context, job, false);
                    impl.k0(ij);
                    o16 = ij;
                }
                dh2.a("Close", (ClickAction) o16, s72.a(), false, impl, 6, 8);
                impl.r();
                impl.s();
            } else if (getRecognitionState(result) instanceof CaptureError) {
                impl.a0(1558682611);
                SpotifyMarker dj = getRecognitionState(result);
                dj.getClass();
                String errorText = ((CaptureError) dj).message;
                gc4 gc8 = nk3.f(uc6.j(mod, 80.0F), RoundShape.CIRCLE, controlRole, null, 0L, null, null, impl, 390, 60);
                MeasurePolicy mx1 = BoxLayouts.measurePolicy(e, false);
                int hashCode2 = Long.hashCode(ComposeUtils.currentKeyHash(impl));
                ComposeSlot v2 = impl.y();
                gc4 gc9 = xh0.z(impl, gc8);
                impl.d0();
                if (impl.C()) {
                    impl.k(p0);
                } else {
                    impl.n0();
                }
                Updater.set(impl, hi1, mx1);
                Updater.set(impl, f, v2);
                Updater.setKeyHash(hashCode2, impl, hi2, impl);
                Updater.set(impl, e1, gc9);
                Icons.icon(waveform, null, 30.0F, Color2.tertiaryText, 0.0F, impl, 390, 18);
                impl.r();
                mz8.Q(impl, uc6.e(mod, 18.0F));
                v40.a("Recognition Error", TextStyles.TITLE_LARGE, null, 0L, TextAligns.center(), 0, impl, 6, 108);
                mz8.Q(impl, uc6.e(mod, 6.0F));
                v40.a(errorText, TextStyles.TITLE_SMALL, null, c3, TextAligns.center(), 0, impl, 0, 100);
                mz8.Q(impl, uc6.e(mod, 20.0F));
                boolean z6 = impl.h(context) | impl.h(focusManager) | impl.f(keyboard) | i3 == 4;
                Object o14 = impl.O();
                if (z6 || o14 == marker) {
                    // Only this RecognitionDismiss passes true as its last argument, so it starts
                    // the overlay activity after dismissing.
                    RecognitionDismiss fj = new RecognitionDismiss(onDismiss, focusManager, keyboard, context, job, true);
                    impl.k0(fj);
                    o14 = fj;
                }
                dh2.a("System Sound (Over Apps)", (ClickAction) o14, uc6.d(mod), true, impl, 3462, 0);
                mz8.Q(impl, uc6.e(mod, 10.0F));
                gc4 gc10 = uc6.d(mod);
                mt5 mt = RowLayouts.rowPolicy(hw3.Z(10.0F), rowAlignment, impl, 6);
                int hashCode3 = Long.hashCode(ComposeUtils.currentKeyHash(impl));
                ComposeSlot v3 = impl.y();
                gc4 gc11 = xh0.z(impl, gc10);
                impl.d0();
                if (impl.C()) {
                    impl.k(p0);
                } else {
                    impl.n0();
                }
                Updater.set(impl, hi1, mt);
                Updater.set(impl, f, v3);
                Updater.setKeyHash(hashCode3, impl, hi2, impl);
                Updater.set(impl, e1, gc11);
                boolean z7 = impl.h(scope) | impl.h(app) | impl.h(context);
                Object o15 = impl.O();
                if (z7 || o15 == marker) {
                    o15 = new RecognitionRetryAction(scope, job, result, capture, listening, app, context);
                    impl.k0(o15);
                }
                dh2.a("Try Again", (ClickAction) o15, s72.a(), false, impl, 6, 8);
                boolean z8 = impl.h(focusManager) | impl.f(keyboard) | impl.h(context) | i3 == 4;
                Object o16 = impl.O();
                if (z8 || o16 == marker) {
                    RecognitionDismiss ij = new RecognitionDismiss(onDismiss, focusManager, keyboard, context, job, false);
                    impl.k0(ij);
                    o16 = ij;
                }
                dh2.a("Close", (ClickAction) o16, s72.a(), false, impl, 6, 8);
                impl.r();
                impl.s();
            } else {
                impl.a0(1560420533);
                impl.s();
            }
            // These close the card column and then the backdrop box.
            impl.r();
            impl.r();
        } else {
            impl.U();
        }
        fk5 endScope = impl.t();
        if (endScope != null) {
            endScope.d = new Restart((byte) 12, changed, 0, onDismiss, onSearch);
        }
    }

    public static final void startListening(kotlinx.coroutines.CoroutineScope scope, SettableValue wi, SettableValue wi1, SettableValue wi2, SettableValue wi3, AppContainer app, Context context) {
        // The microphone form: no MediaProjection and no history state.
        startListening(scope, wi, wi1, wi2, wi3, app, context, null, null);
    }

    /**
     * The same run over the phone's playback (a MediaProjection the user consented to) instead of the microphone, when
     * given one; a found song also refreshes history, the identified history a page or the bubble shows.
     */
    public static final void startListening(kotlinx.coroutines.CoroutineScope scope, SettableValue wi, SettableValue wi1, SettableValue wi2, SettableValue wi3, AppContainer app, Context context, android.media.projection.MediaProjection projection, SettableValue history) {
        // resetListening runs before the launch, so the previous job is cancelled and the screen
        // shows listening before the new job starts. The new job is stored in wi, so the next
        // reset or a dismiss can cancel it.
        resetListening(wi, wi1, wi2, wi3);
        // lf kind 9 receives app, context, the capture state (wi2), the listening flag (wi3) and
        // the result (wi1), plus projection and history, which are null from the shorter overload.
        wi.setValue(wn0.M(scope, null, new lf(app, context, wi2, wi3, wi1, null, (byte) 9, projection, history), 3));
    }

    /** What every listening run starts with: the last run cancelled, no result, the bars low, listening. */
    public static final void resetListening(SettableValue wi, SettableValue wi1, SettableValue wi2, SettableValue wi3) {
        // Cancelling the previous job comes first, so two captures do not write into the same
        // states at once.
        kotlinx.coroutines.Job value = (kotlinx.coroutines.Job) wi.getValue();
        if (value != null) {
            value.cancel(null);
        }
        // Clearing the result to null takes the screen out of any result branch.
        wi1.setValue(null);
        ArrayList list = new ArrayList<>(8);
        // Eight bands at 0.12 match the values the screen starts with.
        for (int i = 0; i < 8; i++) {
            list.add(Float.valueOf(0.12F));
        }
        wi2.setValue(new RecognitionProgress(0, 0.0F, list, "AI capturing sonic signature\u2026", null, "Listening"));
        wi3.setValue(Boolean.TRUE);
    }

    /** The recognition screen's Try Again: a new capture (startListening). */
    static final class RecognitionRetryAction implements ClickAction {
        public final kotlinx.coroutines.CoroutineScope scope;
        public final SettableValue job;
        public final SettableValue result;
        public final SettableValue capture;
        public final SettableValue listening;
        public final AppContainer app;
        public final Context context;

        public RecognitionRetryAction(kotlinx.coroutines.CoroutineScope scope, SettableValue job, SettableValue result,
                                      SettableValue capture, SettableValue listening, AppContainer app, Context context) {
            this.scope = scope;
            this.job = job;
            this.result = result;
            this.capture = capture;
            this.listening = listening;
            this.app = app;
            this.context = context;
        }

        @Override
        public Object invoke() {
            // Retries use the microphone form only: no MediaProjection and no history.
            startListening(this.scope, this.job, this.result, this.capture, this.listening, this.app, this.context);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The recognition screen's opening effect: the keyboard goes, then listening starts at once when the
     * microphone is allowed, else the permission is asked for (RecognitionPermissionResult takes the answer).
     */
    static final class RecognitionStartEffect implements re2 {
        public final ResultLauncher permissionLauncher;
        public final FocusNavigator focusManager;
        public final KeyboardControl keyboard;
        public final Context context;
        public final SettableValue hasPermission;
        public final kotlinx.coroutines.CoroutineScope scope;
        public final SettableValue job;
        public final SettableValue result;
        public final SettableValue capture;
        public final SettableValue listening;
        public final AppContainer app;

        public RecognitionStartEffect(ResultLauncher permissionLauncher, FocusNavigator focusManager, KeyboardControl keyboard,
                                      Context context, SettableValue hasPermission, kotlinx.coroutines.CoroutineScope scope,
                                      SettableValue job, SettableValue result, SettableValue capture, SettableValue listening,
                                      AppContainer app, kotlin.coroutines.Continuation completion) {
            this.permissionLauncher = permissionLauncher;
            this.focusManager = focusManager;
            this.keyboard = keyboard;
            this.context = context;
            this.hasPermission = hasPermission;
            this.scope = scope;
            this.job = job;
            this.result = result;
            this.capture = capture;
            this.listening = listening;
            this.app = app;
        }

        @Override
        public Object invoke(Object coroutineScope, Object continuation) {
            hideKeyboard(this.focusManager, this.keyboard, this.context);
            // hasPermission is read when the effect runs, not when it was built, so a grant
            // recorded in between is seen.
            if ((Boolean) this.hasPermission.getValue()) {
                startListening(this.scope, this.job, this.result, this.capture, this.listening, this.app, this.context);
            } else {
                this.permissionLauncher.launch("android.permission.RECORD_AUDIO");
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The answer to the recognition screen's microphone request: allowed, listening starts; refused, the screen
     * shows "Microphone Needed" with Allow and Cancel.
     */
    static final class RecognitionPermissionResult implements de2 {
        public final AppContainer app;
        public final kotlinx.coroutines.CoroutineScope scope;
        public final SettableValue hasPermission;
        public final SettableValue permissionNeeded;
        public final SettableValue job;
        public final SettableValue result;
        public final SettableValue capture;
        public final SettableValue listening;
        public final Context context;

        public RecognitionPermissionResult(AppContainer app, kotlinx.coroutines.CoroutineScope scope, SettableValue hasPermission,
                                           SettableValue permissionNeeded, SettableValue job, SettableValue result,
                                           SettableValue capture, SettableValue listening, Context context) {
            this.app = app;
            this.scope = scope;
            this.hasPermission = hasPermission;
            this.permissionNeeded = permissionNeeded;
            this.job = job;
            this.result = result;
            this.capture = capture;
            this.listening = listening;
            this.context = context;
        }

        @Override
        public Object invoke(Object value) {
            // Anything other than Boolean.TRUE, null included, counts as refused.
            boolean granted = Boolean.TRUE.equals(value);
            this.hasPermission.setValue(granted);
            this.permissionNeeded.setValue(!granted);
            if (granted) {
                startListening(this.scope, this.job, this.result, this.capture, this.listening, this.app, this.context);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final void showKeptSection(int changed, at0 composer, String key) {
        qf2 impl = (qf2) composer;
        impl.b0(-901490951);
        // key's bits are 4 or 2 from impl.f. The argument order (changed, composer, key) is the
        // one Restart kind 9 uses.
        int flags = (impl.f(key) ? 4 : 2) | changed;
        boolean z = true;
        if (impl.R(flags & 1, (flags & 3) != 2)) {
            ChartController controller = (ChartController) impl.j(MainScreenKt.defaultShape);
            SectionGroup library = SectionGroup.collect(impl);
            boolean f = impl.f(library);
            int i2 = flags & 0xe;
            // i2 == 4 is key's bit pattern. The group lookup is redone when it holds or when
            // impl.f(library) is true.
            boolean z1 = f | i2 == 4;
            Object o = impl.O();
            EmptyMarker marker = EmptyValues.a;
            if (z1 || o == marker) {
                // When xm6.L0 holds for key with "kept:", only the kept groups are searched; any
                // other key searches the phone groups. An unmatched key leaves the stored group
                // null.
                boolean isKept = xm6.L0(key, "kept:", false);
                Object o1 = null;
                l1: {
                    Iterator iterator;
                    Object o2;
                    if (isKept) {
                        // The whole library is regrouped for each lookup, so the cost grows with
                        // the library rather than with the one group.
                        iterator = groupKeptAlbums(library.kept).iterator();
                        while (iterator.hasNext()) {
                            o2 = iterator.next();
                            if (((ActionGroup) o2).key.equals(key)) {
                                o1 = o2;
                                break l1;
                            }
                        }
                        break l1;
                    }
                    iterator = groupPhoneAlbums(library.entries).iterator();
                    while (iterator.hasNext()) {
                        o2 = iterator.next();
                        if (((ActionGroup) o2).key.equals(key)) {
                            o1 = o2;
                            break l1;
                        }
                    }
                }
                o = (ActionGroup) o1;
                impl.k0(o);
            }
            ActionGroup vq = (ActionGroup) o;
            Modifier2 fillMax = uc6.c;
            ListState tc = rememberListState(impl);
            PaddingValues ox = g21.d(0.0F);
            // (i2 != 4 ? false : z), with z true, is the same test as i2 == 4.
            boolean z2 = impl.h(vq) | impl.f(controller) | impl.h(library) | (i2 != 4 ? false : z);
            Object o1 = impl.O();
            if (z2 || o1 == marker) {
                // DispatchLambda2 kind 14 gets the group, the library, the key and
                // controller.playerController, and fb8.e uses it as the list content.
                DispatchLambda2 ki1 = new DispatchLambda2(vq, library, key, controller.playerController, (byte) 14);
                impl.k0(ki1);
                o1 = ki1;
            }
            fb8.e(fillMax, tc, ox, null, null, null, false, null, (de2) o1, impl, 390, 504);
        } else {
            impl.U();
        }
        fk5 scope = impl.t();
        if (scope != null) {
            scope.d = new Restart((byte) 9, changed, 0, key);
        }
    }

    public static final void showExportSection(long color, String title, ClickAction onExport, at0 composer, int changed) {
        title.getClass();
        onExport.getClass();
        qf2 impl = (qf2) composer;
        impl.b0(-2007574812);
        // color's bits are 4 or 2 from impl.e, and title's are 32 or 16 from impl.f.
        int flags = changed | (impl.e(color) ? 4 : 2);
        boolean titleChanged = impl.f(title);
        int minCapacity = 16;
        int flags1 = flags | (titleChanged ? 32 : 16);
        if (impl.R(flags1 & 1, (flags1 & 0x93) != 146)) {
            AppContainer app = (AppContainer) impl.j(AppLocals.localAppContainer);
            ChartController controller = (ChartController) impl.j(MainScreenKt.defaultShape);
            Object o = impl.O();
            EmptyMarker marker = EmptyValues.a;
            if (o == marker) {
                o = mz8.f0(impl);
                impl.k0(o);
            }
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) o;
            PlaylistImporter importer = app.getArtistArt();
            impl.a0(-839069084);
            List entries;
            int capacity;
            // The map holds one launcher per ExportFormat entry in entry order. Its initial
            // capacity is hw3.A of the entry count, raised to 16 when smaller.
            Map map = new LinkedHashMap<>((capacity = hw3.A(wn0.u(entries = ExportFormat.getEntries(), 10))) >= 16 ? capacity : minCapacity);
            Iterator d = entries.iterator();
            while (d.hasNext()) {
                Object o1 = d.next();
                ExportFormat entry = (ExportFormat) o1;
                CreateDocumentContract c2 = new CreateDocumentContract(entry.mimeType);
                // One launcher per export format. It is rebuilt when color, title, scope, importer,
                // controller or the entry's ordinal changes.
                boolean z = (flags1 & 0xe) == 4 | (impl.h(scope) | impl.h(importer)) | impl.d(entry.ordinal()) | impl.f(controller) | (flags1 & 0x70) == 32;
                Object o2 = impl.O();
                Object o3;
                if (!z && o2 != marker) {
                    o3 = o2;
                } else {
                    o3 = new ExportToUriAction(scope, onExport, importer, color, entry, controller, title);
                    impl.k0(o3);
                }
                // Each ExportFormat maps to the launcher a61.H returns for a
                // CreateDocumentContract with that format's mimeType. SectionItems receives the
                // whole map.
                map.put(o1, a61.H(c2, (de2) o3, impl));
            }
            // This closes the group opened before the loop, so the launchers' slots stay inside
            // one group.
            impl.p(false);
            mz8.B(false, onExport, impl, 48, 1);
            // 438 is the changed value handed to showDialog, whose onDismiss is onExport, the same
            // callback given to mz8.B.
            showDialog("Export", onExport, mz8.q0(1081881131, new SectionItems(title, map, importer, (byte) 13), impl), impl, 438);
        } else {
            impl.U();
        }
        fk5 endScope = impl.t();
        if (endScope != null) {
            endScope.d = new Restart((byte) 4, changed, 0, color, title, onExport);
        }
    }

    public static final void showSyncSummary(ImportSummary summary, de2 onOpenPlaylist, ClickAction onDone, at0 composer, int changed) {
        Key2 e = NodeSetters.SetModifier;
        Key2 hi1 = NodeSetters.SetCompositeKeyHash;
        Key2 f = NodeSetters.SetCompositionLocalMap;
        Key2 hi2 = NodeSetters.SetMeasurePolicy;
        Alignment2 n = Alignments.J;
        Arrangement c = hw3.c;
        qf2 impl = (qf2) composer;
        impl.b0(2073834202);
        // summary's bits are 4 or 2 from impl.f; onOpenPlaylist's are 32 or 16 and onDone's 256 or
        // 128, both from impl.h.
        int flags = changed | (impl.f(summary) ? 4 : 2) | (impl.h(onOpenPlaylist) ? 32 : 16) | (impl.h(onDone) ? 256 : 128);
        if (impl.R(flags & 1, (flags & 0x93) != 146)) {
            List added = summary.playlists;
            List notFound = summary.notFound;
            int likedCount = summary.likedCount;
            boolean empty = added.isEmpty();
            String s = null;
            int newCount;
            if (empty) {
                newCount = 0;
            } else {
                Iterator iterator = added.iterator();
                newCount = 0;
                while (iterator.hasNext()) {
                    // newCount counts outcomes with created set. The < 0 test catches int overflow
                    // and throws through wn0.h0.
                    if (((ImportOutcome) iterator.next()).created && ++newCount < 0) {
                        wn0.h0();
                        throw null;
                    }
                }
            }
            String headline;
            // Likes with no playlists give "N songs liked". Nothing added and no likes gives
            // "Nothing new". A single item that is new gives "A new playlist", several new ones "N
            // new playlists", and anything else "N songs added" from summary.addedCount().
            if (added.isEmpty() && likedCount > 0) {
                headline = pluralize(likedCount, "song").concat(" liked");
            } else if (summary.addedCount() == 0 && likedCount == 0) {
                headline = "Nothing new";
            } else {
                // Examples: one outcome that is new gives "A new playlist"; two new out of three
                // gives "2 new playlists"; none new with 14 added gives "14 songs added".
                headline = newCount == 1 && added.size() == 1 ? "A new playlist"
                        : newCount > 0 ? pluralize(newCount, "new playlist") : pluralize(summary.addedCount(), "song").concat(" added");
            }
            v40.a(headline, TextStyles.DISPLAY_MEDIUM, null, 0L, new TextAlignValue(3), 0, impl, 0, 108);
            // summary.error, when set, appears under the headline after a 10 spacer.
            String note = summary.error;
            ModifierCompanion mod = ModifierCompanion.a;
            if (note == null) {
                impl.a0(-1509255122);
                impl.p(false);
            } else {
                MathUtils.groupSpacer(impl, -1509255121, mod, 10.0F, impl);
                v40.a(note, TextStyles.TITLE_SMALL, null, Color2.SECONDARY_TEXT, new TextAlignValue(3), 0, impl, 0, 100);
                impl.p(false);
            }
            mz8.Q(impl, uc6.e(mod, 20.0F));
            impl.a0(89867340);
            Iterator iterator = added.iterator();
            ClickAction p0;
            while (true) {
                boolean hasNext = iterator.hasNext();
                p0 = ComposeViewNode.p0;
                if (!hasNext) {
                    break;
                }
                ImportOutcome item = (ImportOutcome) iterator.next();
                gc4 gc = uc6.c(mod, 1.0F);
                Long playlistId = item.playlistId;
                gc4 clickable;
                // Only outcomes with a playlistId are clickable and show the forward icon. The
                // click hands the outcome to onOpenPlaylist through DispatchLambda4 kind 15.
                if (playlistId != null) {
                    impl.a0(89870589);
                    boolean z = (flags & 0x70) == 32 | impl.h(item);
                    Object o = impl.O();
                    if (z || o == EmptyValues.a) {
                        o = new DispatchLambda4(onOpenPlaylist, item, (byte) 15);
                        impl.k0(o);
                    }
                    clickable = gf0.l(6, impl, (ClickAction) o, mod);
                    impl.p(false);
                } else {
                    impl.a0(89871874);
                    impl.p(false);
                    clickable = mod;
                }
                gc4 gc2 = g21.U(gc.c(clickable), 0.0F, 12.0F, 1);
                VerticalAlign verticalAlignment = Alignments.H;
                mt5 mt = RowLayouts.rowPolicy(hw3.a_3, verticalAlignment, impl, 48);
                int hashCode = Long.hashCode(impl.T);
                ComposeSlot v = impl.l();
                gc4 gc3 = xh0.z(impl, gc2);
                AppTheme.k.getClass();
                impl.d0();
                if (impl.S) {
                    impl.k(p0);
                } else {
                    impl.n0();
                }
                Updater.set(impl, hi2, mt);
                Updater.set(impl, f, v);
                Updater.setKeyHash(hashCode, impl, hi1, impl);
                Updater.set(impl, e, gc3);
                ScrollHolder weight = new ScrollHolder(1.0F, true);
                ColumnMeasurePolicy vo = ColumnHelper.columnLayout(c, n, impl, 0);
                int hashCode1 = Long.hashCode(impl.T);
                ComposeSlot v1 = impl.l();
                gc4 gc5 = xh0.z(impl, weight);
                impl.d0();
                if (impl.S) {
                    impl.k(p0);
                } else {
                    impl.n0();
                }
                Updater.set(impl, hi2, vo);
                Updater.set(impl, f, v1);
                Updater.setKeyHash(hashCode1, impl, hi1, impl);
                Updater.set(impl, e, gc5);
                v40.a(item.name, TextStyles.TITLE_LARGE, null, 0L, null, 1, impl, 196608, 92);
                mz8.Q(impl, uc6.e(mod, 3.0F));
                String s2;
                // Row detail: no playlist gives the none-found text; a new playlist gives, for
                // example, "3 songs, a new playlist"; zero added gives "Had every one already";
                // otherwise "N songs added", with the already-there count when it is above 0.
                if (playlistId == null) {
                    s2 = "None of its songs could be found";
                } else {
                    boolean isNew = item.created;
                    int songCount = item.added;
                    if (isNew) {
                        s2 = pluralize(songCount, "song").concat(", a new playlist");
                    } else if (songCount == 0) {
                        s2 = "Had every one already";
                    } else {
                        String s3 = pluralize(songCount, "song");
                        int already = item.alreadyThere;
                        s2 = q52.h(s3, " added", already > 0 ? Formatter.format(already, ", ", " there already") : "");
                    }
                }
                int size = item.unmatched.size();
                // The not-found count shows only for rows with a playlist, since rows without one
                // already say none were found.
                String s3 = size > 0 ? CanvasState.countLabel(size, " not found") : null;
                if (playlistId == null) {
                    s3 = null;
                }
                v40.a(vn0.L0(xn.R0(new String[]{s2, s3}), "  \u00b7  ", null, null, null, 62), TextStyles.TITLE_SMALL, null, Color2.SECONDARY_TEXT, null,
                        2, impl, 196608, 84);
                impl.p(true);
                if (playlistId != null) {
                    impl.a0(-1122723470);
                    long d2 = Color2.tertiaryText;
                    Icons.icon(IconType.Forward, null, 12.0F, d2, 0.0F, impl, 390, 18);
                } else {
                    impl.a0(-444641150);
                }
                impl.p(false);
                impl.p(true);
                showDivider(0, impl);
            }
            impl.p(false);
            // The Liked songs row appears when likedCount is positive or notFound has entries.
            // With no likes it reads "None new".
            if (likedCount <= 0 && notFound.isEmpty()) {
                impl.a0(-1508018872);
                impl.p(false);
            } else {
                impl.a0(-1508401350);
                gc4 gc = g21.U(uc6.c(mod, 1.0F), 0.0F, 12.0F, 1);
                ColumnMeasurePolicy vo = ColumnHelper.columnLayout(c, n, impl, 0);
                int hashCode = Long.hashCode(impl.T);
                ComposeSlot v = impl.l();
                gc4 gc1 = xh0.z(impl, gc);
                AppTheme.k.getClass();
                impl.d0();
                if (impl.S) {
                    impl.k(p0);
                } else {
                    impl.n0();
                }
                Updater.set(impl, hi2, vo);
                Updater.set(impl, f, v);
                Updater.setKeyHash(hashCode, impl, hi1, impl);
                Updater.set(impl, e, gc1);
                v40.a("Liked songs", TextStyles.TITLE_LARGE, null, 0L, null, 1, impl, 196614, 92);
                mz8.Q(impl, uc6.e(mod, 3.0F));
                String s2 = likedCount > 0 ? pluralize(likedCount, "song").concat(" liked") : "None new";
                int size = notFound.size();
                v40.a(vn0.L0(xn.R0(new String[]{s2, size > 0 ? CanvasState.countLabel(size, " not found") : s}), "  \u00b7  ", null,
                        null, null, 62), TextStyles.TITLE_SMALL, null, Color2.SECONDARY_TEXT, null, 0, impl, 0, 116);
                impl.p(true);
                showDivider(0, impl);
                impl.p(false);
            }
            partialNote: {
                noPartial: {
                    // The partial note appears when any outcome has truncated set. The Spotify
                    // link source gets the longer text.
                    if (!added.isEmpty()) {
                        Iterator iterator1 = added.iterator();
                        do {
                            if (!iterator1.hasNext()) {
                                break noPartial;
                            }
                        } while (!((ImportOutcome) iterator1.next()).truncated);
                        MathUtils.groupSpacer(impl, -1507957926, mod, 16.0F, impl);
                        v40.a(summary.source == ImportSource.SPOTIFY_LINK
                                ? "Spotify's page gives a link's first hundred songs. For the rest, bring in Spotify's data download (spotify.com, Account, Privacy settings): what's here already won't be doubled."
                                : "The page gave only part of the playlist.", TextStyles.TITLE_SMALL, null, Color2.SECONDARY_TEXT, new TextAlignValue(3), 0, impl, 0,
                                100);
                        impl.p(false);
                        break partialNote;
                    }
                }
                impl.a0(-1507513944);
                impl.p(false);
            }
            // missing collects every outcome's unmatched names, and vn0.V0 adds notFound. vn0.y0
            // of that list feeds both the names shown and the count.
            ArrayList missing = new ArrayList<>();
            Iterator iterator1 = added.iterator();
            while (iterator1.hasNext()) {
                kotlin.collections.CollectionsKt.addAll(missing, ((ImportOutcome) iterator1.next()).unmatched);
            }
            ArrayList allMissing = vn0.V0(missing, notFound);
            if (!allMissing.isEmpty()) {
                MathUtils.groupSpacer(impl, -1507388301, mod, 24.0F, impl);
                bw0.o("Not Found", null, 0L, impl, 6, 6);
                mz8.Q(impl, uc6.e(mod, 6.0F));
                v40.a("Nothing close was put in their place.", TextStyles.TITLE_SMALL, null, Color2.tertiaryText, new TextAlignValue(3), 0, impl, 6, 100);
                mz8.Q(impl, uc6.e(mod, 12.0F));
                impl.a0(89930997);
                // vn0.b1 with 60 limits the names listed. Past 60, the size minus 60 goes to
                // Formatter.format with "and " and " more", so 75 names give 15.
                for (String name : (List<String>) vn0.b1(vn0.y0(allMissing), 60)) {
                    TextStyle3 h = TextStyles.TITLE_SMALL;
                    long c2 = Color2.SECONDARY_TEXT;
                    v40.a(name, h, g21.U(uc6.c(mod, 1.0F), 0.0F, 2.0F, 1), c2, null, 1, impl, 196992, 80);
                }
                impl.p(false);
                if (vn0.y0(allMissing).size() > 60) {
                    MathUtils.groupSpacer(impl, -1506932973, mod, 6.0F, impl);
                    v40.a(Formatter.format(vn0.y0(allMissing).size() - 60, "and ", " more"), TextStyles.TITLE_SMALL, null, Color2.tertiaryText, null, 0, impl, 0, 116);
                    impl.p(false);
                } else {
                    impl.a0(-1506789784);
                    impl.p(false);
                }
                impl.p(false);
            } else {
                impl.a0(-1506783832);
                impl.p(false);
            }
            mz8.Q(impl, uc6.e(mod, 24.0F));
            // flags >> 3 & 0x70 moves onDone's bits from 0x380 into the second slot for dh2.a.
            dh2.a("Done", onDone, null, false, impl, flags >> 3 & 0x70 | 6, 12);
        } else {
            impl.U();
        }
        fk5 scope = impl.t();
        if (scope != null) {
            // This restart block is NoticeContentLambda kind 20, holding summary, both callbacks
            // and changed, in place of a Restart.
            scope.d = new NoticeContentLambda(summary, onOpenPlaylist, onDone, changed, (byte) 20);
        }
    }

    /** showSyncSummary as the import dialog (ScreenLambda) hands it its summary press, a ValueAction. */
    public static final void showSyncSummary(ImportSummary summary, ValueAction onOpenPlaylist, ClickAction onDone, at0 composer, int changed) {
        // onOpenPlaylist::invoke adapts the ValueAction to de2, and a new adapter object is
        // created on each call.
        showSyncSummary(summary, (de2) onOpenPlaylist::invoke, onDone, composer, changed);
    }

    /**
     * The restart blocks of the composables above: each composes its composable again with the arguments it
     * captured, its changed flags forced to recompose (bit 0) and its defaults as they were.
     */
    static final class Restart implements EffectFunction {
        final byte kind;
        final int changed;
        final int defaults;
        final Object[] args;

        Restart(byte kind, int changed, int defaults, Object... args) {
            this.kind = kind;
            this.changed = changed;
            this.defaults = defaults;
            this.args = args;
        }

        @Override
        public Object invoke(Object composerArg, Object changedArg) {
            at0 composer = (at0) composerArg;
            Object[] a = this.args;
            // changed | 1 forces bit 0, and VoiceFilter.updateChangedFlags adjusts the result. The
            // stored arguments are then cast back in the order each call site stored them.
            int flags = VoiceFilter.updateChangedFlags(this.changed | 1);
            switch (this.kind) {
                case 0:
                    showStopDialog((String) a[0], (String) a[1], (Float) a[2], (ClickAction) a[3], composer, flags);
                    break;
                case 1:
                    showKeptPlaylists((List) a[0], (ClickAction) a[1], composer, flags);
                    break;
                case 2:
                    // Kinds 2 and 6 also pass defaults, so arguments left at their defaults are
                    // defaulted again on restart.
                    showCardButton((String) a[0], (gc4) a[1], (TextStyle3) a[2], (de2) a[3], (Integer) a[4], (Boolean) a[5], (Integer) a[6],
                            (Integer) a[7], a[8], composer, flags, this.defaults);
                    break;
                case 3:
                    showImportOptions((ClickAction) a[0], (de2) a[1], composer, flags);
                    break;
                case 4:
                    // color was boxed into a Long when it was stored and is unboxed here.
                    showExportSection((Long) a[0], (String) a[1], (ClickAction) a[2], composer, flags);
                    break;
                case 5:
                    showDivider(flags, composer);
                    break;
                case 7:
                    showImportSection((ClickAction) a[0], composer, flags);
                    break;
                case 6:
                    showAlbumArt(a[0], (String) a[1], (gc4) a[2], (Alignment2) a[3], (ScaleMode) a[4], (Float) a[5], (ColorMatrixFilter) a[6],
                            composer, flags, this.defaults);
                    break;
                case 8:
                    showStatefulContent(a[0], (Integer) a[1], (lb3) a[2], (ComposableLambdaImpl) a[3], composer, flags);
                    break;
                case 9:
                    showKeptSection(flags, composer, (String) a[0]);
                    break;
                case 10:
                    showLibraryScreen(flags, composer);
                    break;
                case 12:
                    showRecognitionScreen((ClickAction) a[0], (de2) a[1], composer, flags);
                    break;
                // Kind 11 (showDialog) is handled by default, and so would any kind not listed.
                default:
                    showDialog((String) a[0], (ClickAction) a[1], (ComposableLambdaImpl) a[2], composer, flags);
                    break;
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The recognition screen's Close, Cancel, Done, back and scrim tap (dismissRecognition: the
     * keyboard goes, the capture job stops, the screen closes); toOverlay is "System Sound (Over Apps)", which then
     * opens the recognition overlay, whose bubble captures the system's sound.
     */
    static final class RecognitionDismiss implements ClickAction {
        public final ClickAction onDismiss;
        public final FocusNavigator focusManager;
        public final KeyboardControl keyboard;
        public final Context context;
        public final SettableValue job;
        public final boolean toOverlay;

        public RecognitionDismiss(ClickAction onDismiss, FocusNavigator focusManager, KeyboardControl keyboard, Context context,
                                  SettableValue job, boolean toOverlay) {
            this.onDismiss = onDismiss;
            this.focusManager = focusManager;
            this.keyboard = keyboard;
            this.context = context;
            this.job = job;
            this.toOverlay = toOverlay;
        }

        @Override
        public Object invoke() {
            // dismissRecognition runs first, so the keyboard and job are dealt with before the
            // overlay activity starts.
            dismissRecognition(this.onDismiss, this.focusManager, this.keyboard, this.context, this.job);
            if (this.toOverlay) {
                this.context.startActivity(OverlayLaunch.intent(this.context, true));
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /** The recognised song's Play (radio false) and AI Radio (radio true): startRecognitionForTrack. */
    static final class RecognitionTrackAction implements ClickAction {
        public final Song match;
        public final kotlinx.coroutines.CoroutineScope scope;
        public final SettableValue playing;
        public final AppContainer app;
        public final ChartController controller;
        public final de2 onSearch;
        public final ClickAction onDismiss;
        public final FocusNavigator focusManager;
        public final KeyboardControl keyboard;
        public final Context context;
        public final SettableValue job;
        public final boolean radio;

        public RecognitionTrackAction(Song match, kotlinx.coroutines.CoroutineScope scope, SettableValue playing, AppContainer app,
                                      ChartController controller, de2 onSearch, ClickAction onDismiss, FocusNavigator focusManager,
                                      KeyboardControl keyboard, Context context, SettableValue job, boolean radio) {
            this.match = match;
            this.scope = scope;
            this.playing = playing;
            this.app = app;
            this.controller = controller;
            this.onSearch = onSearch;
            this.onDismiss = onDismiss;
            this.focusManager = focusManager;
            this.keyboard = keyboard;
            this.context = context;
            this.job = job;
            this.radio = radio;
        }

        @Override
        public Object invoke() {
            startRecognitionForTrack(this.scope, this.playing, this.app, this.controller, this.onSearch, this.onDismiss,
                    this.focusManager, this.keyboard, this.context, this.job, this.match, this.radio);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The recognition screen's Search: the screen closes and onSearch gets the query, the song's title and artist
     * for a match, the sound's label for a capture with no exact match.
     */
    static final class RecognitionSearchAction implements ClickAction {
        public final de2 onSearch;
        public final Object subject;
        public final ClickAction onDismiss;
        public final FocusNavigator focusManager;
        public final KeyboardControl keyboard;
        public final Context context;
        public final SettableValue job;

        public RecognitionSearchAction(de2 onSearch, Object subject, ClickAction onDismiss, FocusNavigator focusManager,
                                       KeyboardControl keyboard, Context context, SettableValue job) {
            this.onSearch = onSearch;
            this.subject = subject;
            this.onDismiss = onDismiss;
            this.focusManager = focusManager;
            this.keyboard = keyboard;
            this.context = context;
            this.job = job;
        }

        @Override
        public Object invoke() {
            String query;
            // Any subject that is not a Song is cast to Insights. The screen closes before
            // onSearch gets the trimmed query.
            if (this.subject instanceof Song) {
                Song song = (Song) this.subject;
                query = song.title + " " + song.artist;
            } else {
                query = ((Insights) this.subject).insightId;
            }
            dismissRecognition(this.onDismiss, this.focusManager, this.keyboard, this.context, this.job);
            this.onSearch.invoke(query.trim());
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The recognised song's Play and AI Radio at work (startRecognitionForTrack launches it): the query
     * plays as a launch's play request does, then the screen closes; with no song found, the query goes to search.
     */
    static final class RecognitionPlayTask implements re2 {
        public final AppContainer app;
        public final String query;
        public final boolean radio;
        public final ChartController controller;
        public final de2 onSearch;
        public final ClickAction close;

        public RecognitionPlayTask(AppContainer app, String query, boolean radio, ChartController controller, de2 onSearch,
                                   ClickAction onDismiss, FocusNavigator focusManager, KeyboardControl keyboard, Context context,
                                   SettableValue job, kotlin.coroutines.Continuation completion) {
            this.app = app;
            this.query = query;
            this.radio = radio;
            this.controller = controller;
            this.onSearch = onSearch;
            // Of the focus, keyboard, context and job arguments, only a RecognitionDismiss without
            // overlay is kept, as close.
            this.close = new RecognitionDismiss(onDismiss, focusManager, keyboard, context, job, false);
        }

        @Override
        public Object invoke(Object coroutineScope, Object continuation) {
            // playRecognized receives the coroutine's continuation, so this task suspends wherever
            // that function does.
            return RecognitionKt.playRecognized(this.query, this.radio, this.controller, this.onSearch, this.close,
                    (kotlin.coroutines.Continuation) continuation);
        }
    }

    /** LambdaDispatcher kind 11's tap: the focus is cleared, then the tap's action runs. */
    public static void t(ClickAction action, n82 focusManager, Marker15 keyboard, android.content.Context context, SettableValue state) {
        // Focus is cleared with true before the action runs.
        focusManager.clearFocus(true);
        action.invoke();
    }
}
