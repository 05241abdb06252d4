/*
 * Composable body of the recognition overlay. Each executed pass remembers a coroutine scope and
 * mutable states for audio permission, overlay request, closing, settings, busy, result, error and
 * the listening display. It builds two activity-result launchers whose callbacks, along with a
 * launch effect, capture those states, and installs a back handler. Finally it provides the app
 * container and glass mode to the inner content lambda, which receives the same states. Remembered
 * values come back in call order, so these remember steps must keep their order between passes.
 */
package app.core;

import android.content.Context;
import android.provider.Settings;

import kotlinx.coroutines.CoroutineScope;

import app.aether.recognition.RecognizeOverlayActivity;

import java.util.ArrayList;

public final class RecognizeOverlayContent implements EffectFunction {
    public final boolean overlayEnabled;
    public final RecognizeOverlayActivity activity;
    public final AppContainer viewModel;
    public final boolean simpleMode;

    public RecognizeOverlayContent(boolean overlayEnabled, RecognizeOverlayActivity activity, AppContainer viewModel, boolean simpleMode) {
        this.overlayEnabled = overlayEnabled;
        this.activity = activity;
        this.viewModel = viewModel;
        this.simpleMode = simpleMode;
    }

    @Override
    public final Object invoke(Object host, Object changedFlags) {
        // With the low two bits of changed equal to 2, parametersChanged is false and
        // shouldExecute may skip this pass. Bit 0 is forwarded as flags.
        int changed = (Integer) changedFlags;
        RecognizeOverlayCompanion companion = RecognizeOverlayActivity.Companion;
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composer = (ComposerImpl) host;
        boolean execute = composer.shouldExecute(flags, parametersChanged);
        UnitValue unit = UnitValue.INSTANCE;
        if (execute) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            // Each remembered value is created on the first pass and reused afterwards.
            Object scopeValue = composer.rememberedValue();
            EmptyMarker empty = EmptyValues.EMPTY;
            if (scopeValue == empty) {
                scopeValue = MathUtils.rememberScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            Object audioValue = composer.rememberedValue();
            if (audioValue == empty) {
                // Starts true only when checkPermission reports 0, Android's PERMISSION_GRANTED,
                // for RECORD_AUDIO.
                audioValue = StateFactory.mutableStateOf(
                        BaseState.checkPermission(context, "android.permission.RECORD_AUDIO") == 0);
                composer.updateRememberedValue(audioValue);
            }
            MutableValue audioPermissionState = (MutableValue) audioValue;
            Object overlayRequestedValue = composer.rememberedValue();
            if (overlayRequestedValue == empty) {
                overlayRequestedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(overlayRequestedValue);
            }
            MutableValue overlayRequestedState = (MutableValue) overlayRequestedValue;
            Object closingValue = composer.rememberedValue();
            if (closingValue == empty) {
                closingValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(closingValue);
            }
            MutableValue closingState = (MutableValue) closingValue;
            Object settingsValue = composer.rememberedValue();
            if (settingsValue == empty) {
                settingsValue = StateFactory.mutableStateOf(ContextValues.fromContext(context));
                composer.updateRememberedValue(settingsValue);
            }
            MutableValue settingsState = (MutableValue) settingsValue;
            Object busyValue = composer.rememberedValue();
            if (busyValue == empty) {
                busyValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(busyValue);
            }
            MutableValue busyState = (MutableValue) busyValue;
            Object resultValue = composer.rememberedValue();
            if (resultValue == empty) {
                resultValue = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(resultValue);
            }
            MutableValue resultState = (MutableValue) resultValue;
            Object errorValue = composer.rememberedValue();
            if (errorValue == empty) {
                errorValue = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(errorValue);
            }
            MutableValue errorState = (MutableValue) errorValue;
            Object uiValue = composer.rememberedValue();
            if (uiValue == empty) {
                // Eight level bars all start at 0.14, with the prompt and "Listening" texts and no
                // recognised item yet.
                ArrayList<Float> levels = new ArrayList<>(8);
                for (int bar = 0; bar < 8; bar++) {
                    levels.add(Float.valueOf(0.14F));
                }
                uiValue = StateFactory.mutableStateOf(
                        new RecognitionProgress(0, 0.0F, levels, "Play, sing or hum a song\u2026", null, "Listening"));
                composer.updateRememberedValue(uiValue);
            }
            MutableValue uiState = (MutableValue) uiValue;

            ActivityContract primaryContract = new ActivityContract((byte) 4);
            // The non-short-circuit | makes every changed check run on each pass, keeping the
            // composer's slot reads in the same sequence. The callback is rebuilt only when one of
            // these inputs changes; otherwise the stored instance is reused.
            boolean primaryInvalid = composer.changedInstance(context) | composer.changed(overlayEnabled)
                    | composer.changedInstance(activity) | composer.changedInstance(scope)
                    | composer.changedInstance(viewModel);
            Object primaryCallback = composer.rememberedValue();
            if (primaryInvalid || primaryCallback == empty) {
                primaryCallback = new PrimaryResultCallback(context, overlayEnabled, activity, errorState,
                        audioPermissionState, busyState, resultState, scope, closingState, uiState, viewModel,
                        settingsState);
                composer.updateRememberedValue(primaryCallback);
            }
            ResultLauncher primaryLauncher = a61.H(primaryContract,
                    (de2) primaryCallback, composer);

            ActivityContract secondaryContract = new ActivityContract((byte) 3);
            // The second callback is rebuilt only when scope, viewModel or context changes.
            boolean secondaryInvalid = composer.changedInstance(scope) | composer.changedInstance(viewModel)
                    | composer.changedInstance(context);
            Object secondaryCallback = composer.rememberedValue();
            if (secondaryInvalid || secondaryCallback == empty) {
                secondaryCallback = new RecognizeToggleHandler(audioPermissionState, overlayRequestedState, scope,
                        busyState, errorState, closingState, resultState, uiState, viewModel, context, settingsState);
                composer.updateRememberedValue(secondaryCallback);
            }
            ResultLauncher secondaryLauncher = a61.H(secondaryContract,
                    (de2) secondaryCallback, composer);

            // The effect is rebuilt when simpleMode or any captured object changes, including
            // either launcher. It is then passed to launchedEffect with the unit constant as key.
            boolean effectInvalid = composer.changed(simpleMode) | composer.changedInstance(context)
                    | composer.changedInstance(activity) | composer.changedInstance(primaryLauncher)
                    | composer.changedInstance(scope) | composer.changedInstance(viewModel)
                    | composer.changedInstance(secondaryLauncher);
            Object effect = composer.rememberedValue();
            if (effectInvalid || effect == empty) {
                effect = new OverlayLaunchEffect(simpleMode, secondaryLauncher, context, activity, primaryLauncher,
                        errorState, audioPermissionState, scope, closingState, resultState, uiState, busyState,
                        viewModel, settingsState, null);
                composer.updateRememberedValue(effect);
            }
            MathUtils.launchedEffect(composer, (EffectFunction) effect, unit);

            // The back action is recreated only when the activity instance changes, and is
            // registered with the first argument set to false.
            boolean backInvalid = composer.changedInstance(activity);
            Object backAction = composer.rememberedValue();
            if (backInvalid || backAction == empty) {
                backAction = new SwitchTask(closingState, activity, errorState, (byte) 25);
                composer.updateRememberedValue(backAction);
            }
            MathUtils.backHandler(false, (ClickAction) backAction, composer, 0, 1);

            // Read fresh on every executed pass rather than remembered, so a change in overlay
            // permission is seen on the next recomposition.
            boolean canDrawOverlays = Settings.canDrawOverlays(context);
            // Glass mode resolves to Simple when the media store's simpleGlass value is true and
            // to Liquid otherwise. The content body gets the same state objects the callbacks
            // hold, so both sides see each update.
            ViewHelpers.provide(new ProvidedEntry[]{AppLocals.localAppContainer.provides(viewModel),
                    GlassEffects.localGlassMode.provides(((Boolean) viewModel.mediaStore.simpleGlass.getValue())
                            .booleanValue() ? UiCapability.Simple : UiCapability.Liquid)},
                    MathUtils.composableLambda(-833107289,
                            new OverlayContentBody(canDrawOverlays, activity, context, scope, viewModel,
                                    secondaryLauncher, primaryLauncher, busyState, overlayRequestedState,
                                    closingState, settingsState, uiState, resultState, errorState),
                            composer),
                    composer, 48);
            return unit;
        }
        // On a skipped pass the group is skipped as a whole, and the previously composed content
        // stays in place.
        composer.skipToGroupEnd();
        return unit;
    }
}
