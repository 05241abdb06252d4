/*
 * A single lambda whose invoke behaviour is chosen by caseId, with target cast to the type each
 * case needs. Case 0 sets a value to false, and case 1 tests whether a visibility transition is at
 * PostExit. Case 2 removes a file's path from the shared active set under its lock, and case 3
 * runs a cleanup. Any other id resolves a preferences file and checks its extension.
 */
package app.core;

import java.io.File;

public final class StoreLambda extends LambdaBase implements ClickAction {
   public final byte caseId;
   public final Object target;

   public StoreLambda(Object target, byte caseId) {
      super(0);
      this.caseId = caseId;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.caseId) {
         case 0:
            ((SettableValue)this.target).setValue(Boolean.FALSE);
            return UnitValue.INSTANCE;
         case 1: {
            VisibilityTransition transition = (VisibilityTransition)this.target;
            Object current = transition.currentState();
            VisibilityState postExit = VisibilityState.PostExit;
            // True only when both the current and the target state are PostExit, compared by
            // identity.
            return current == postExit && transition.targetState.getValue() == postExit;
         }
         case 2: {
            Object lock = ActiveFiles.lock;
            File file = (File)this.target;
            // The removal is done while holding ActiveFiles.lock, so it cannot interleave with
            // other code that synchronizes on the same lock.
            synchronized (lock) {
               ActiveFiles.paths.remove(file.getAbsolutePath());
            }

            return UnitValue.INSTANCE;
         }
         case 3:
            ((Cleanup)this.target).run();
            return UnitValue.INSTANCE;
         default: {
            File file = (File)((FileSupplier)this.target).invoke();
            String name = file.getName();
            name.getClass();
            File absoluteFile;
            // Compares the text after the last '.' in the name; e.g. "data.preferences_pb" passes
            // and "data.txt" does not.
            if (StringSearch.afterLast('.', name, "").equals("preferences_pb")) {
               absoluteFile = file.getAbsoluteFile();
               absoluteFile.getClass();
            } else {
               // On a mismatch the message names the file and the required preferences_pb
               // extension.
               ByteOperation.throwIllegalState(file, " does not match required extension for Preferences file: preferences_pb", "File extension for file: ");
               absoluteFile = null;
            }

            return absoluteFile;
         }
      }
   }
}
