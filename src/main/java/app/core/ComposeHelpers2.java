package app.core;

/**
 * ComposeHelpers' member that waits for a left-out file, moved here unchanged so that the rest of it builds
 * (it extends ComposeHelpers, whose helpers it calls): the import dialog (it waits for ScreenLambda).
 */
public abstract class ComposeHelpers2 extends ComposeHelpers {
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
