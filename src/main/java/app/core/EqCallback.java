package app.core;

import android.content.Context;
import android.net.Uri;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The equaliser page's two callbacks (DispatchLambda2's kinds 3 and 4, moved here; that file stays out): kind 3
 * imports the EQ file the picker returns, kind 4 saves the edited bands as a preset under the name typed.
 */
public final class EqCallback implements Function1 {
    public final byte kind;
    public final Object first, second, third, fourth;

    public EqCallback(Object a, Object b, Object c, Object d, byte kind) {
        this.kind = kind; this.first = a; this.second = b; this.third = c; this.fourth = d;
    }

    @Override
    public final Object invoke(Object arg) {
        Object a = first, b = second, c = third, d = fourth;
        Object arg0 = arg;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 3: {
                CoroutineScope lifecycleScope = (CoroutineScope) a;
                ChartController playerController = (ChartController) b;
                Context context = (Context) c;
                Downloader launched = (Downloader) d;
                Uri uri = (Uri) arg0;
                // A null URI launches nothing.
                if (uri != null) {
                    CollectionUtils.launch(lifecycleScope, null, new CoroutineBlock(playerController, context, uri, launched, null, (byte) 10), 3);
                }
                return unit;
            }
            default: {
                Downloader presetsController = (Downloader) a;
                ChartController uiController = (ChartController) b;
                SettableValue uiState = (SettableValue) c;
                SettableValue draftState = (SettableValue) d;
                String rawName = (String) arg0;
                uiState.setValue(Boolean.FALSE);
                List bands = (List) draftState.getValue();
                // A random id makes every import a new preset, even when the name repeats.
                String storageId = "imported:" + UUID.randomUUID();
                String trimmed = StringHelpers.trim(rawName).toString();
                // A name that is empty after trimming is stored as "Custom Tuning".
                int active = trimmed.length() == 0 ? 1 : 0;
                String sub = CanvasState.countLabel(bands.size(), "-Band Studio Preset");
                Event saved = new Event(storageId, active != 0 ? "Custom Tuning" : trimmed, PlaylistSource.Imported, bands, sub, 16);
                MutableStateFlowImpl allPresets = presetsController.presets;
                Object oR = ListUtils.plus((Collection) allPresets.getValue(), java.util.Collections.singletonList(saved));
                allPresets.updateState(null, oR);
                presetsController.save();
                // Selection runs after the preset is added and saved, so the id already exists.
                presetsController.select(storageId);
                // The message shows the name as typed, untrimmed, and uses the same fallback when
                // it is blank.
                uiController.getLogger().showMessage("Saved preset “" + (StringHelpers.isBlank(rawName) ? "Custom Tuning" : rawName) + "”");
                return unit;
            }
        }
    }
}
