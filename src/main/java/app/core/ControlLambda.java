package app.core;

public final class ControlLambda implements Function1 {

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

        // kind picks the action: 0 retargets to the current progress, 1 sets a velocity, any other
        // value treats the argument as text.
        switch (kind) {
            case 0 -> {
                ((Animatable3) obj).setTarget(owner.progress.value.getValue());
                return unit;
            }
            case 1 -> {
                Animatable3 anim = (Animatable3) obj;

                // Example: progress 0.75 gives (1 - 0.75) * 12 = 3, so a current value of 2 yields
                // velocity 6; progress 1 gives 0.
                float dampingFactor = (1f - owner.progress.value.getValue()) * 12.0f;
                float maxVelocity = anim.getCurrent() * dampingFactor;

                anim.setVelocity(maxVelocity);

                return unit;
            }
            default -> {
                String text = (String) obj;
                owner.updateText(text);
                return unit;
            }
        }
    }
}
