/*
 * Continuation that resumes its delegate at most once, coordinated through an int decision updated
 * with Unsafe compare-and-swap. The static initializer looks up the field offset once. tryResume
 * either records that the result arrived first or, in decision state 1, dispatches the result to
 * the intercepted delegate.
 */
package app.core;

import sun.misc.Unsafe;

public final class OnceContinuation extends ScopedCoroutine {
   public static final long decisionOffset;
   /**
    * Decision state: 0 means undecided and 2 is set here when the result arrives first; state 1
    * makes tryResume dispatch to the intercepted delegate.
    */
   private volatile int _decision$volatile;

   static {
      try {
         decisionOffset = UnsafeAccess.unsafe.objectFieldOffset(OnceContinuation.class.getDeclaredField("_decision$volatile"));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final void resume(Object state) {
      this.tryResume(state);
   }

   @Override
   public final void tryResume(Object state) {
      Unsafe unsafe;
      long offset;
      // Loops only when the CAS from 0 to 2 loses a race; reading any non-zero value ends the
      // loop.
      do {
         unsafe = UnsafeAccess.unsafe;
         offset = decisionOffset;
         int decision = unsafe.getIntVolatile(this, offset);
         if (decision != 0) {
            // Already suspended: resume through the intercepted continuation.
            if (decision == 1) {
               StateFactory.resumeWith(AnimationUtils.intercepted(this.delegate), DrawText.toResult(state));
               return;
            }

            // Any other non-zero state, such as 2 from an earlier resume, is reported as a second
            // resume.
            Logger3.fail("Already resumed");
            return;
         }
      } while (!unsafe.compareAndSwapInt(this, offset, 0, 2));
   }

   public OnceContinuation(Resumable continuation, kotlin.coroutines.CoroutineContext context) {
      super(continuation, context);
   }

   /**
    * Rethrows any throwable unchecked through generic erasure, so a failed field lookup propagates
    * from the static initializer as is.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
