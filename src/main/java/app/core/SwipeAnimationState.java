/*
 * Drives a swipeable panel whose position runs from 0 (closed) to 1 (open). During a drag, dragBy
 * moves a directly set offset. Otherwise the position comes from an anchor animation, which
 * animateTo, animateToStart, animateToEnd and settle drive through a coroutine launched in scope.
 * The running job is kept in animationJob, and a new animation, a drag start or a reset cancels it
 * first. Drag deltas and fling velocities are divided by getThreshold: a size from sizeProvider,
 * or else the scale fraction.
 */
package app.core;

import kotlinx.coroutines.Job;

public final class SwipeAnimationState implements rn1 {
   public static final AnimationCompanion Companion = new AnimationCompanion();
   public static final CoroutineContextHolder bouncySpring = Easings.spring(0.28F, 0.98F, 0.0008F);
   public static final CoroutineContextHolder stiffSpring = Easings.spring(0.22F, 1.0F, 0.0008F);
   public Job animationJob;
   public Action sizeProvider;
   public final LayoutProvider scope;
   public final float threshold;
   public final float maxDistance;
   public final CoroutineContextHolder offsetSpring;
   public final CoroutineContextHolder fractionSpring;
   public final Animatable2 anchorState;
   public final AnimatedFloat offsetAnimatable;
   public boolean reverseDirection;
   public final ParcelableState isDragging;
   public final AnimatedFloat fractionAnimatable;
   public final ParcelableState isDismissed;
   public final LazyState isAtRest;
   public float progress;

   public SwipeAnimationState(LayoutProvider scope, float threshold, float maxDistance, CoroutineContextHolder offsetSpring, CoroutineContextHolder fractionSpring) {
      // Each getClass call throws NullPointerException at once if that argument is null.
      scope.getClass();
      offsetSpring.getClass();
      fractionSpring.getClass();
      this.scope = scope;
      this.threshold = threshold;
      this.maxDistance = maxDistance;
      this.offsetSpring = offsetSpring;
      this.fractionSpring = fractionSpring;
      this.anchorState = ThresholdFactory.create(0.0f, 0.01f);
      this.offsetAnimatable = new AnimatedFloat(0.0f);
      // Starts as true; dragBy recomputes it from the anchor at the start of each drag.
      this.reverseDirection = true;
      Boolean initial = Boolean.FALSE;
      this.isDragging = StateFactory.mutableStateOf(initial);
      this.fractionAnimatable = new AnimatedFloat(1.0f);
      this.isDismissed = StateFactory.mutableStateOf(initial);
      this.isAtRest = DerivedStateFactory.derivedStateOf(new RestDerivedState(this, (byte)0));
   }

   public final void animateTo(float target, Float velocity) {
      float start = this.getPosition();
      boolean dragging = this.isDragging();
      float initialVelocity;
      // The caller's velocity wins; while dragging the start velocity is zero; otherwise it is
      // read from the anchor's current velocity vector.
      if (velocity != null) {
         initialVelocity = velocity;
      } else if (dragging) {
         initialVelocity = 0.0f;
      } else {
         Animatable2 anchor = this.anchorState;
         initialVelocity = ((Number)anchor.typeConverter.convertFromVector.invoke(anchor.internalState.velocityVector)).floatValue();
      }

      Job job = this.animationJob;
      if (job != null) {
         job.cancel(null);
      }

      // Any target other than closed clears the dismissed flag.
      if (target > 0.0F) {
         this.isDismissed.setValue(Boolean.FALSE);
      }

      AnimateValueJob block = new AnimateValueJob(dragging, velocity, this, start, target, initialVelocity, null);
      this.animationJob = CollectionUtils.launch(this.scope, null, block, 1);
   }


   public final void animateToStart() {
      this.animateTo(0.0F, null);
   }

   public final void dragBy(float delta) {
      // The first delta of a gesture stops any animation and seeds progress and offset from the
      // anchor, so the drag starts where the panel currently is.
      if (!this.isDragging()) {
         Job job = this.animationJob;
         if (job != null) {
            job.cancel(null);
         }

         Animatable2 anchor = this.anchorState;
         this.reverseDirection = ((Number)anchor.getValue()).floatValue() > 0.5F;
         float current = ((Number)anchor.getValue()).floatValue();
         this.progress = current;
         this.offsetAnimatable.setFloatValue(current);
         this.isDismissed.setValue(Boolean.FALSE);
         this.isDragging.setValue(Boolean.TRUE);
      }

      float next = this.progress;
      float size = this.getThreshold();
      // Positive deltas lower progress. For example, progress 0.2 with size 200 and delta -50
      // becomes 0.2 + 0.25 = 0.45.
      next -= delta / size;
      // Progress is floored at 0 here and capped at 1 below; the offset takes the capped value.
      if (next < 0.0F) {
         next = 0.0F;
      }

      this.progress = next;
      float clamped = next;
      if (next > 1.0F) {
         clamped = 1.0F;
      }

      this.offsetAnimatable.setFloatValue(clamped);
      float result = this.progress;
      if (result > 1.0F) {
         result = 1.0F;
      }

      this.progress = result;
   }

   public final void animateToEnd() {
      this.animateTo(1.0F, null);
   }

   public final boolean isDragging() {
      return (Boolean)this.isDragging.getValue();
   }

   public final float getOffset() {
      // Unlike getPosition, when no drag is active this reports the anchor's target rather than
      // its current animated value.
      return this.isDragging() ? this.offsetAnimatable.getFloatValue() : ((Number)this.anchorState.targetValueState.getValue()).floatValue();
   }

   public final float getPosition() {
      float position;
      if (this.isDragging()) {
         position = this.offsetAnimatable.getFloatValue();
      } else {
         position = ((Number)this.anchorState.getValue()).floatValue();
      }

      return position;
   }

   public final float getThreshold() {
      Action provider = this.sizeProvider;
      if (provider != null) {
         float size = ((Number)provider.invoke()).floatValue();
         Float result = size;
         // Sizes of 1 or less are ignored in favour of the scale fraction; a provider returning
         // 0.5 yields the fraction instead.
         if (!(size > 1.0F)) {
            result = null;
         }

         if (result != null) {
            return result;
         }
      }

      return this.fractionAnimatable.getFloatValue();
   }

   // Open unless it rests fully at the closed anchor (0).
   public final boolean isOpen() {
      return this.getPosition() > 0.0F;
   }

   public final boolean isAtRest() {
      return (Boolean)this.isAtRest.getValue();
   }

   public final void reset() {
      Job job = this.animationJob;
      if (job != null) {
         job.cancel(null);
      }

      // Flags and offset are cleared at once, and an IdleWatcher job replaces any running
      // animation.
      this.isDismissed.setValue(Boolean.FALSE);
      this.isDragging.setValue(Boolean.FALSE);
      this.progress = 0.0F;
      this.offsetAnimatable.setFloatValue(0.0F);
      IdleWatcher block = new IdleWatcher(this, null);
      this.animationJob = CollectionUtils.launch(this.scope, null, block, 1);
   }

   public final void settle(float velocity) {
      // The velocity is negated and divided by the threshold size; for example, velocity -1000
      // with size 500 gives a fraction of 2.
      float fraction = -velocity / this.getThreshold();
      float limit = this.maxDistance;
      float target = 0.0F;
      // Flings beyond maxDistance decide the target directly: below -maxDistance the target stays
      // 0 (closed), and above maxDistance it becomes 1.
      if (!(fraction < -limit)) {
         if (!(fraction > limit)) {
            float position = this.getPosition();
            float clamped = position > 1.0F ? 1.0F : position;
            SpringConfig.Companion.getClass();
            boolean reverse = this.reverseDirection;
            float threshold = this.threshold;
            // Projects the fling onto the current position and compares it with the threshold for the current direction.
            if (fraction / 1000.0F * 0.99F / 0.00999999F + clamped > (reverse ? 1.0F - threshold : threshold)) {
               // Worked example with reverseDirection false: fraction 0.5 adds about 0.0495, so
               // from position 0.3 the panel opens only if the threshold is below about 0.35.
               target = 1.0F;
            }
         } else {
            target = 1.0F;
         }
      }

      // The fraction, not the raw velocity, becomes the animation's initial velocity.
      this.animateTo(target, fraction);
   }

   /** The panel's scale fraction (1 at rest); DispatchThunk kind 9 checks it against 1. */
   public final float scale() {
      return this.fractionAnimatable.getFloatValue();
   }
}
