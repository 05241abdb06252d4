package app.core;

import app.aether.recognition.RecognizeOverlayService;

import kotlin.Unit;

/**
 * The overlay bubble's presses (OverlayLambda), by kind: 0 clears the identified history, 1 (the round button)
 * opens the panel, 2 closes the bubble (the service ends), 3 shows or hides the history, 4 listens again,
 * 5 (the pin) folds the panel back into the round button.
 */
public final class OverlayActionLambda implements NoArgFunction, kotlin.jvm.functions.Function0<Object> {
    public final RecognizeOverlayService service;
    public final byte kind;

    public OverlayActionLambda(RecognizeOverlayService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new ClipboardReader(service, service.results, (byte) 0).invoke();
            case 1:
                service.minimized.setValue(Boolean.FALSE);
                break;
            case 2:
                service.stopSelf();
                break;
            case 3:
                service.loading.setValue(!(Boolean) service.loading.getValue());
                break;
            case 4:
                service.listen();
                break;
            default:
                service.minimized.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
