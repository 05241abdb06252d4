/*
 * Maps failure outcomes to a headline and explanation for display, and provides a composable
 * helper that keeps a per-key value in remembered slots. toErrorMessage tests singleton outcomes
 * by equality and error families by instanceof. rememberPlayableState gets a clock service from
 * the AppContainer the composer supplies for defaultCodec. It remembers a counter, a settable
 * value and an effect lambda, then returns the current value paired with a callback built on the
 * counter.
 */
package app.core;

import app.core.de2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ErrorMessages {

    /**
     * Key passed to composerImpl.consume to obtain the AppContainer; built once at class load.
     */
    public static final SingleFlowAdapter defaultCodec;

    static {
        CodecProvider provider = new CodecProvider((byte) 26);
        defaultCodec = new SingleFlowAdapter(provider, (byte) 1);
    }

    /**
     * Checks run top to bottom and the first match wins; an error matching none goes to
     * Logger3.logUnreachable, and if that returns, the result is null.
     */
    public static final UserMessage toErrorMessage(ImportStep error) {
        error.getClass();
        if (error.equals(NotFoundOutcome.INSTANCE)) {
            return new UserMessage("You're offline", "Connect to the internet, then try again. Your library still plays what's on this phone.");
        }
        if (error.equals(UnavailableOutcome.INSTANCE)) {
            return new UserMessage("The connection dropped", "Check your network and try again.");
        }
        if (error instanceof TransientError) {
            return new UserMessage("The music service is busy", "Give it a moment, then try again.");
        }
        if (error.equals(AuthRequiredError.INSTANCE)) {
            return new UserMessage("Sign in to see this", "This needs a YouTube Music account.");
        }
        if (error.equals(SignInExpiredError.INSTANCE)) {
            return new UserMessage("Your sign-in has ended", "In Settings, sign out of YouTube Music and sign in again.");
        }
        if (error instanceof ErrorMessage) {
            return new UserMessage("This isn't here any more", "It may have been removed by the music service.");
        }
        if (error instanceof PlaybackFailedError) {
            // A null reason falls back to the generic retry text.
            String message = ((PlaybackFailedError) error).reason;
            return new UserMessage("This can't play right now", message != null ? message : "Try again later.");
        }
        if (error.equals(UnavailableError.INSTANCE)) {
            return new UserMessage("Not available", "This source doesn't offer it.");
        }
        if (error instanceof NoResponseError) {
            return new UserMessage("The music service didn't answer", "Try again in a moment.");
        }
        Logger3.logUnreachable();
        return null;
    }

    /** Returns the state cached for [s], refreshed by a launched effect, paired with a callback on the remembered counter. */
    public static final AccountTarget rememberPlayableState(String s, boolean enabled, de2 block, Composer composer, int changedFlags, int flags) {
        block.getClass();
        // Bit 2 of flags marks enabled as not supplied, so it defaults to true.
        if ((flags & 2) != 0) {
            enabled = true;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        AppContainer container = (AppContainer) composerImpl.consume(defaultCodec);
        ServiceHub clock = container.clock;
        // Decides whether key s counts as changed: changedFlags 0 gives bitmask 6, so the composer
        // is asked; changedFlags 4 gives bitmask 2, but (4 & 6) == 4 forces a change; changedFlags
        // 2 gives bitmask 4 and neither holds, so s counts as unchanged.
        int bitmask = (changedFlags & 14) ^ 6;
        boolean changedKey = (bitmask > 4 && composerImpl.changed(s)) || (changedFlags & 6) == 4;
        // Each rememberedValue and updateRememberedValue pair works on the next remembered slot in
        // sequence, so the four remember blocks below must keep their order.
        Object memoState = composerImpl.rememberedValue();
        ContentMarker emptyMarker = EmptyValues.empty;
        // A new key resets the counter to 0.
        if (changedKey || memoState == emptyMarker) {
            memoState = new IntStateHolder(0);
            composerImpl.updateRememberedValue(memoState);
        }
        MutableIntState holder = (MutableIntState) memoState;
        boolean changedKey2 = (bitmask > 4 && composerImpl.changed(s)) || (changedFlags & 6) == 4;
        Object settableState = composerImpl.rememberedValue();
        if (changedKey2 || settableState == emptyMarker) {
            // The settable value starts from what the clock caches for s, wrapped as Present, or
            // Absent when nothing is cached.
            Object cached = clock.getCached(s);
            settableState = StateFactory.stateOf(cached != null ? new Present(cached) : Absent.instance);
            composerImpl.updateRememberedValue(settableState);
        }
        SettableValue settable = (SettableValue) settableState;

        IntStateHolder intHolder = (IntStateHolder) holder;
        Integer holderValue = (Integer) intHolder.getValue();
        Boolean enabledValue = enabled;

        boolean changedAll = composerImpl.changed(enabled);
        boolean changedSettable = composerImpl.changed(settable);
        boolean changedHolder = composerImpl.changed(intHolder);
        boolean changedLambda = composerImpl.changedInstance(block);
        boolean changedClock = composerImpl.changedInstance(clock);
        boolean changedKey3 = (bitmask > 4 && composerImpl.changed(s)) || (changedFlags & 6) == 4;
        Object effectState = composerImpl.rememberedValue();
        // The lambda captures enabled, the settable value, the counter, block, the clock and s, so
        // it is rebuilt when any of them changes.
        if ((changedAll | changedSettable | changedHolder | changedLambda | changedClock | changedKey3) || effectState == emptyMarker) {
            effectState = new EffectLambda(enabled, settable, intHolder, block, clock, s, null);
            composerImpl.updateRememberedValue(effectState);
        }
        EffectRunner.run(s, holderValue, enabledValue, (Function2) effectState, composerImpl);

        Object leaveToken = settable.getValue();
        boolean changedHolder2 = composerImpl.changed(intHolder);
        Object callbackState = composerImpl.rememberedValue();
        // The callback depends only on the counter holder, so it is rebuilt only when that holder
        // changes.
        if (changedHolder2 || callbackState == emptyMarker) {
            callbackState = new ComputeTask(intHolder, (byte) 7);
            composerImpl.updateRememberedValue(callbackState);
        }
        Function0 prepareCallback = (Function0) callbackState;
        return new AccountTarget(leaveToken, prepareCallback);
    }
}
