package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ControlLambda implements de2 {

    public final byte kind;
    public final OfflineStorageManager owner;

    public ControlLambda(OfflineStorageManager owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        OfflineStorageManager owner = this.owner;

        // kind picks the action: 0 fades the message label's layer with the message's alpha, 1
        // slides it up as it fades in, any other value treats the argument as text to show.
        switch (kind) {
            case 0 -> {
                ((Animatable3) obj).setAlpha(owner.messageAlpha.getValue());
                return unit;
            }
            case 1 -> {
                Animatable3 anim = (Animatable3) obj;

                // Example: alpha 0.75 gives (1 - 0.75) * 12 = 3 dp, so at density 2 the label sits
                // 6 px low; alpha 1 gives 0.
                float dampingFactor = (1f - owner.messageAlpha.getValue()) * 12.0f;
                float maxVelocity = anim.getDensity() * dampingFactor;

                anim.setTranslationY(maxVelocity);

                return unit;
            }
            default -> {
                String text = (String) obj;
                owner.showMessage(text);
                return unit;
            }
        }
    }
}
