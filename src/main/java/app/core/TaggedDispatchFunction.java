/*
 * Dispatcher whose variant byte selects among ten calls, each built from the stored target,
 * argument and int. Nine variants take the first argument as a Composer and render with flags
 * derived from intParam. Variant 4 instead takes a float and a boolean and hands an updated
 * BiquadBand to a Function3. The first constructor fixes variant 5 and the second fixes variant 4;
 * the third takes the variant byte directly.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TaggedDispatchFunction implements Function22 {
    public final byte variant;
    public final Object argument;
    public final Object target;
    public final int intParam;

    public TaggedDispatchFunction(ArtworkSource artworkSource, Modifier modifier, int i) {
        this.variant = 5;
        this.argument = artworkSource;
        this.target = modifier;
        this.intParam = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Most variants OR 1 into intParam before updateChangedFlags; variant 1 ORs it in after.
        int i = this.intParam;
        Object argument = this.argument;
        Object target = this.target;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                EffectHelper.render((Modifier) target, (Function1) argument, composer, VoiceFilter.updateChangedFlags(i | 1));
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((ComposableLambdaImpl) target).invokeComposableWithArg(argument, composer2, VoiceFilter.updateChangedFlags(i) | 1);
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                Button.renderButtons((ButtonSpec[]) target, (ComposableLambdaImpl) argument, composer3, VoiceFilter.updateChangedFlags(i | 1));
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                Button.renderButton((ButtonSpec) target, (ComposableLambdaImpl) argument, composer4, VoiceFilter.updateChangedFlags(i | 1));
                return unit;
            case 4:
                Boolean bool = (Boolean) obj2;
                float floatValue = (Float) obj;
                bool.booleanValue();
                ((Function3) target).invoke(Integer.valueOf(i), BiquadBand.copyWith((BiquadBand) argument, null, floatValue, 0.0f, 11), bool);
                return unit;
            case 5:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                ArtworkHelper.renderArtwork((ArtworkSource) argument, (Modifier) target, composer5, VoiceFilter.updateChangedFlags(i | 1));
                return unit;
            case 6:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                ReelCounterUi.labelText((String) target, (ClickAction) argument, composer6, VoiceFilter.updateChangedFlags(i | 1));
                return unit;
            case 7:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                ReelCounterUi.clickableBox((ClickAction) target, (ClickAction) argument, composer7, VoiceFilter.updateChangedFlags(i | 1));
                return unit;
            case 8:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                ResultKt.wrapModifier((Modifier) target, (Function2) argument, composer8, VoiceFilter.updateChangedFlags(i | 1));
                return unit;
            // Any variant above 8 lands here.
            default:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((PanelContent) target).render(argument, composer9, VoiceFilter.updateChangedFlags(i | 1));
                return unit;
        }
    }

    public TaggedDispatchFunction(Function3 function3, int i, BiquadBand eqFilter) {
        this.variant = 4;
        this.target = function3;
        this.intParam = i;
        this.argument = eqFilter;
    }

    /**
     * Unlike the ArtworkSource constructor, the first parameter here becomes target and the second
     * becomes argument.
     */
    public TaggedDispatchFunction(Object obj, Object obj2, int i, byte b) {
        this.variant = b;
        this.target = obj;
        this.argument = obj2;
        this.intParam = i;
    }
}
