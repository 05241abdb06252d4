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
 * ComposeHelpers' members that wait for names no file holds, moved here unchanged so that the rest of it builds
 * (it extends ComposeHelpers, whose helpers it calls): the library rows (the phone library's state and entries,
 * TaggedFunction2's sort keys, DispatchLambda2's group list), the export, import and sync dialogs (SectionItems,
 * ScreenLambda, DispatchLambda4, NoticeContentLambda), the recognition screen (its listening step), and library
 * internals that nothing calls (slot-table walks, the pinnable item, the span merge, media3's DASH chunk index,
 * coil's decoder factory).
 */
public abstract class ComposeHelpers2 extends ComposeHelpers {
    public static final ComposableLambdaImpl CONTENT_LAMBDA;

    static {
        cs0 contentBody = new cs0((byte) 14);
        CONTENT_LAMBDA = new ComposableLambdaImpl(1104607618, false, contentBody);
    }

    /**
     * Loads the segments at the front of wn into a ka0 and returns what it gathered. Returns null
     * when wn.e is null. When wn.d() is null nothing is loaded, but ka1.a() is still returned.
     */
    public static mk0 openMediaSource(rb0 rb, int i, wn5 wn) throws c05, h02, ob0, qq2, rx0, t77, wp, yh5, EOFException {
        List b = wn.b;
        mh5 e = wn.e;
        if (e == null) {
            return null;
        }
        tb2 format = wn.a_3;
        String mime = format.o;
        vq2 r = hp6.r;
        ny1 ny;
        // video/webm and audio/webm go to dx3. Every other MIME type, null included, goes to od2.
        if (mime != null && (mime.startsWith("video/webm") || mime.startsWith("audio/webm"))) {
            ny = new dx3(r, 2);
        } else {
            ny = new od2(r, 32);
        }
        ka0 ka1 = new ka0(ny, i, format);
        try {
            e.getClass();
            mh5 mh = wn.d();
            // If e.a can join e with mh, one request covers both. If it returns null, e is read
            // first, then mh on its own.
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

    public static final void showExportSection(long color, String title, ClickAction onExport, at0 composer, int changed) {
        title.getClass();
        onExport.getClass();
        qf2 impl = (qf2) composer;
        impl.b0(-2007574812);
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
            // Capacity is hw3.A of the entry count, but never below 16.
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
                map.put(o1, a61.H(c2, (de2) o3, impl));
            }
            impl.p(false);
            mz8.B(false, onExport, impl, 48, 1);
            showDialog("Export", onExport, mz8.q0(1081881131, new SectionItems(title, map, importer, (byte) 13), impl), impl, 438);
        } else {
            impl.U();
        }
        fk5 endScope = impl.t();
        if (endScope != null) {
            endScope.d = new Restart((byte) 4, changed, 0, color, title, onExport);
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
            ResultLauncher rt = a61.H(d, (de2) o2, impl);
            boolean z = impl.f(wi) | impl.h(importer);
            Object o3 = impl.O();
            if (z || o3 == marker) {
                o3 = new ActionTask(importer, onImport, wi);
                impl.k0(o3);
            }
            ClickAction onImport1 = (ClickAction) o3;
            mz8.B(false, onImport1, impl, 0, 1);
            showDialog("Import", onImport1, mz8.q0(100928079, new ScreenLambda(rt, importer, onImport1, controller, wi), impl), impl, 390);
        } else {
            impl.U();
        }
        fk5 scope = impl.t();
        if (scope != null) {
            scope.d = new Restart((byte) 7, changed, 0, onImport);
        }
    }

    /**
     * Shows one group's tracks by key. Keys starting with "kept:" are looked up among kept groups
     * and all others among phone groups; a key with no match gives a null group.
     */
    public static final void showKeptSection(int changed, at0 composer, String key) {
        qf2 impl = (qf2) composer;
        impl.b0(-901490951);
        int flags = (impl.f(key) ? 4 : 2) | changed;
        boolean z = true;
        if (impl.R(flags & 1, (flags & 3) != 2)) {
            ChartController controller = (ChartController) impl.j(MainScreenKt.defaultShape);
            p25 library = bw0.n0(impl);
            boolean f = impl.f(library);
            int i2 = flags & 0xe;
            boolean z1 = f | i2 == 4;
            Object o = impl.O();
            EmptyMarker marker = EmptyValues.a;
            // The lookup reruns only when library or key changes, and each run rebuilds every
            // group.
            if (z1 || o == marker) {
                boolean isKept = xm6.L0(key, "kept:", false);
                Object o1 = null;
                l1: {
                    Iterator iterator;
                    Object o2;
                    if (isKept) {
                        iterator = groupKeptAlbums(library.h).iterator();
                        while (iterator.hasNext()) {
                            o2 = iterator.next();
                            if (((ActionGroup) o2).key.equals(key)) {
                                o1 = o2;
                                break l1;
                            }
                        }
                        break l1;
                    }
                    iterator = groupPhoneAlbums(library.e).iterator();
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
            boolean z2 = impl.h(vq) | impl.f(controller) | impl.h(library) | (i2 != 4 ? false : z);
            Object o1 = impl.O();
            if (z2 || o1 == marker) {
                ki ki1 = new ki(vq, library, key, controller, (byte) 14);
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

    public static final void showSyncSummary(ImportSummary summary, de2 onOpenPlaylist, ClickAction onDone, at0 composer, int changed) {
        Key2 e = NodeSetters.SetModifier;
        Key2 hi1 = NodeSetters.SetCompositeKeyHash;
        Key2 f = NodeSetters.SetCompositionLocalMap;
        Key2 hi2 = NodeSetters.SetMeasurePolicy;
        Alignment2 n = Alignments.J;
        Arrangement c = hw3.c;
        qf2 impl = (qf2) composer;
        impl.b0(2073834202);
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
                    // Counts the items flagged new. Overflow past Integer.MAX_VALUE goes to
                    // wn0.h0.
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
                headline = newCount == 1 && added.size() == 1 ? "A new playlist"
                        : newCount > 0 ? pluralize(newCount, "new playlist") : pluralize(summary.addedCount(), "song").concat(" added");
            }
            v40.a(headline, TextStyles.DISPLAY_MEDIUM, null, 0L, new TextAlignValue(3), 0, impl, 0, 108);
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
                // No playlist gives "None of its songs could be found". A new playlist gives its
                // song count. 0 added gives "Had every one already". Otherwise "N songs added",
                // plus ", K there already" when K > 0.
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
                String s3 = size > 0 ? CanvasState.countLabel(size, " not found") : null;
                // The not-found count is hidden for items with no playlist, because their line
                // already says none were found.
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
            // The "Liked songs" row shows when there are likes or entries in notFound.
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
                    // The partial note shows when any item has g set. A Spotify link gets the
                    // longer text.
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
            ArrayList missing = new ArrayList<>();
            Iterator iterator1 = added.iterator();
            while (iterator1.hasNext()) {
                kotlin.collections.CollectionsKt.addAll(missing, ((ImportOutcome) iterator1.next()).unmatched);
            }
            // Missing names from every item and from notFound, passed through vn0.y0 and capped at
            // 60. 75 names give 60 rows and "and 15 more".
            ArrayList allMissing = vn0.V0(missing, notFound);
            if (!allMissing.isEmpty()) {
                MathUtils.groupSpacer(impl, -1507388301, mod, 24.0F, impl);
                bw0.o("Not Found", null, 0L, impl, 6, 6);
                mz8.Q(impl, uc6.e(mod, 6.0F));
                v40.a("Nothing close was put in their place.", TextStyles.TITLE_SMALL, null, Color2.tertiaryText, new TextAlignValue(3), 0, impl, 6, 100);
                mz8.Q(impl, uc6.e(mod, 12.0F));
                impl.a0(89930997);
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
            dh2.a("Done", onDone, null, false, impl, flags >> 3 & 0x70 | 6, 12);
        } else {
            impl.U();
        }
        fk5 scope = impl.t();
        if (scope != null) {
            scope.d = new NoticeContentLambda(summary, onOpenPlaylist, onDone, changed, (byte) 20);
        }
    }

    /**
     * The restart blocks of the composables above (ComposeHelpers' Restart holds the others): each composes its
     * composable again with the arguments it captured, its changed flags forced to recompose (bit 0).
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
            int flags = VoiceFilter.updateChangedFlags(this.changed | 1);
            switch (this.kind) {
                case 4:
                    showExportSection((Long) a[0], (String) a[1], (ClickAction) a[2], composer, flags);
                    break;
                case 7:
                    showImportSection((ClickAction) a[0], composer, flags);
                    break;
                case 9:
                    showKeptSection(flags, composer, (String) a[0]);
                    break;
                default:
                    throw new IllegalStateException("no restart block of kind " + this.kind);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
