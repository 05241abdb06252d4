/*
 * Immutable pair of the state an animation ended in and the reason it ended, with a toString that
 * prints the reason first.
 */
package app.core;

public final class AnimationResult {
   public final AnimationState endState;
   public final OutcomeValue endReason;

   public AnimationResult(AnimationState endState, OutcomeValue endReason) {
      this.endState = endState;
      this.endReason = endReason;
   }

   @Override
   public final String toString() {
      return "AnimationResult(endReason=" + this.endReason + ", endState=" + this.endState + ')';
   }
}
