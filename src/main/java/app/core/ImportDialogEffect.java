package app.core;

import kotlinx.coroutines.Job;

/**
 * The import dialog's effect on its importer (ComposeHelpers.showImportSection): when the dialog leaves, a finished
 * or failed import with no job still running goes back to idle, as the dialog's close does (ActionTask kind 8), so
 * the next dialog opens on a fresh panel; an import in progress keeps its state.
 */
public final class ImportDialogEffect implements de2 {
    public final PlaylistImporter importer;

    public ImportDialogEffect(PlaylistImporter importer) {
        this.importer = importer;
    }

    @Override
    public Object invoke(Object scope) {
        return (Effects.Disposer) () -> {
            Object state = this.importer.playlistFlow.getValue();
            if (state instanceof ImportComplete || state instanceof ImportError) {
                Job job = this.importer.job;
                if (job == null || !job.isActive()) {
                    this.importer.playlistFlow.setValue(ImportIdle.INSTANCE);
                }
            }
        };
    }
}
