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

    /**
     * The first matching state is shown: permission prompt, live capture, match, no exact match,
     * then error. With none of them only the title is drawn.
     */
    public static final void showRecognitionScreen(ClickAction onDismiss, de2 onSearch, at0 composer, int changed) {
        VerticalAlign rowAlignment = Alignments.G;
        onDismiss.getClass();
        onSearch.getClass();
        qf2 impl = (qf2) composer;
        impl.b0(-1770389327);
        int flags;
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
            if (o1 == marker) {
                o1 = mz8.f0(impl);
                impl.k0(o1);
            }
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) o1;
            FocusNavigator focusManager = (FocusNavigator) impl.j(du0.i);
            KeyboardControl keyboard = (KeyboardControl) impl.j(du0.q);
            Object o2 = impl.O();
            if (o2 == marker) {
                // Permission counts as granted when checkSelfPermission returns 0. It is read once
                // and kept.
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
                // Eight bars start at 0.12 so the meter has height before any audio arrives.
                // startListening resets them the same way.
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
            re2 re = (re2) o10;
            Object unit = k87.a;
            mz8.G(impl, re, unit);
            boolean z2 = impl.h(focusManager) | impl.f(keyboard) | impl.h(context);
            int i3 = flags2 & 0xe;
            boolean z3 = i3 == 4 | z2;
            Object o11 = impl.O();
            if (z3 || o11 == marker) {
                RecognitionDismiss fj = new RecognitionDismiss(onDismiss, focusManager, keyboard, context, job, false);
                impl.k0(fj);
                o11 = fj;
            }
            mz8.B(false, (ClickAction) o11, impl, 0, 1);
            ModifierCompanion mod = ModifierCompanion.a;
            gc4 gc = uc6.b(mod);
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
                // Pulse scale is 1 + 0.45 × level and alpha 0.25 + 0.65 × level. Level 0 gives 1.0
                // and 0.25, and level 1 gives 1.45 and 0.9.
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
                impl.a0(75567680);
                Iterator iterator = getCaptureState(capture).bands.iterator();
                while (iterator.hasNext()) {
                    float level = ((Number) iterator.next()).floatValue();
                    // Bar height is 8 + 26 × level dp and alpha 0.45 + 0.55 × level. The starting
                    // level of 0.12 gives 11.12dp at 0.516.
                    ek6 bar = pi.a(level * 26.0F + 8.0F, bw0.w0(0.0F, 1500.0F, null, 5), "eqBar", impl, 3120);
                    gc4 gc15 = Drawing.clip(uc6.e(uc6.l(mod, 3.0F), ((Number) bar.getValue()).floatValue()), RoundShape.CIRCLE);
                    BoxLayouts.box(xs8.d(fo0.c(level * 0.55F + 0.45F, Color2.accent), gc15), impl, 0);
                }
                impl.s();
                impl.r();
                impl.r();
                impl.r();
                mz8.Q(impl, uc6.e(mod, 16.0F));
                v40.a(getCaptureState(capture).phase, TextStyles.TITLE_LARGE, null, 0L, TextAligns.center(), 1, impl, 196608, 76);
                mz8.Q(impl, uc6.e(mod, 6.0F));
                StringBuilder builder = new StringBuilder(CanvasState.countLabel(getCaptureState(capture).seconds, "s"));
                Number bpm = getCaptureState(capture).estimatedBpm;
                // BPM is added only when known, and the f label only once the first field reaches
                // 2.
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
                // Blank details become null and are left out of the joined line, and the line is
                // skipped when nothing is left.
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
                    bpmLine = "~" + insights.estimatedBpm + " BPM \u00b7 " + insights.insightId;
                } else {
                    bpmLine = null;
                }
                String details = vn0.L0(xn.R0(new String[]{firstDetail, secondDetail, bpmLine}), " \u00b7 ", null, null, null, 62);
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
                String playLabel = ((Boolean) playing.getValue()).booleanValue() ? "Playing\u2026" : "Play";
                boolean z6 = impl.h(scope) | impl.h(app) | impl.f(controller) | impl.h(focusManager) | impl.f(keyboard) | impl.h(context);
                int i5 = flags2 & 0x70;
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
                if (insights == null) {
                    message = "Move closer to the audio source and try again.";
                } else {
                    String loudness = insights.loudness;
                    // "Very Quiet" gets its own hint and no search button. Any other loudness
                    // shows the detected tempo and label and offers a search for it.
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

    /**
     * Cancels any previous job first so only one capture writes to the shared states. Then it
     * clears the result, resets the meter, marks listening and stores the new job.
     */
    public static final void startListening(kotlinx.coroutines.CoroutineScope scope, SettableValue wi, SettableValue wi1, SettableValue wi2, SettableValue wi3, AppContainer app, Context context) {
        kotlinx.coroutines.Job value = (kotlinx.coroutines.Job) wi.getValue();
        if (value != null) {
            value.cancel(null);
        }
        wi1.setValue(null);
        ArrayList list = new ArrayList<>(8);
        for (int i = 0; i < 8; i++) {
            list.add(Float.valueOf(0.12F));
        }
        wi2.setValue(new RecognitionProgress(0, 0.0F, list, "AI capturing sonic signature\u2026", null, "Listening"));
        wi3.setValue(Boolean.TRUE);
        wi.setValue(wn0.M(scope, null, new lf(app, context, wi2, wi3, wi1, null, (byte) 9), 3));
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
            boolean granted = Boolean.TRUE.equals(value);
            this.hasPermission.setValue(granted);
            this.permissionNeeded.setValue(!granted);
            if (granted) {
                startListening(this.scope, this.job, this.result, this.capture, this.listening, this.app, this.context);
            }
            return kotlin.Unit.INSTANCE;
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
                case 12:
                    showRecognitionScreen((ClickAction) a[0], (de2) a[1], composer, flags);
                    break;
                default:
                    throw new IllegalStateException("no restart block of kind " + this.kind);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
