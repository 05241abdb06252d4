package app.core;

import java.io.EOFException;
import java.util.List;

/**
 * ComposeHelpers' members that wait for names no file holds, moved here unchanged so that the rest of it builds
 * (it extends ComposeHelpers, whose helpers it calls): the import dialog (it waits for ScreenLambda), and what
 * nothing calls: media3's DASH chunk index loading and a content lambda whose body no file shows.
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
                case 7:
                    showImportSection((ClickAction) a[0], composer, flags);
                    break;
                default:
                    throw new IllegalStateException("no restart block of kind " + this.kind);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
