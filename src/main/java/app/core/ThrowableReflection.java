/*
 * Resolves Throwable's addSuppressed and getSuppressed once, during class initialization, from
 * Throwable's public methods. addSuppressed must also take exactly one parameter of type
 * Throwable. getSuppressed is matched by name alone, and the first such method wins.
 */
package app.core;

import java.lang.reflect.Method;

// Looks up Throwable's suppression methods reflectively; either field is null when the method is absent.
public abstract class ThrowableReflection {
   public static final Method ADD_SUPPRESSED;
   public static final Method GET_SUPPRESSED;

   static {
      Method[] methods = Throwable.class.getMethods();
      methods.getClass();

      Method addSuppressed;
      // Leaving the labeled block through break search means no match was found and stores null.
      // The plain break below leaves the loop with addSuppressed still holding the match.
      search: {
         int count = methods.length;
         int index = 0;

         while(true) {
            if (index >= count) {
               addSuppressed = null;
               break search;
            }

            addSuppressed = methods[index];
            if (LayoutHelper.equalsNullSafe(addSuppressed.getName(), "addSuppressed")) {
               Class[] parameterTypes = addSuppressed.getParameterTypes();
               parameterTypes.getClass();
               Class parameterType;
               if (parameterTypes.length == 1) {
                  parameterType = parameterTypes[0];
               } else {
                  parameterType = null;
               }

               if (LayoutHelper.equalsNullSafe(parameterType, Throwable.class)) {
                  break;
               }
            }

            ++index;
         }
      }

      ADD_SUPPRESSED = addSuppressed;
      Method getSuppressed;
      int position = 0;
      int total = methods.length;

      while(true) {
         // Reset on every pass, so running off the end of the array leaves null.
         getSuppressed = null;
         if (position >= total) {
            break;
         }

         Method candidate = methods[position];
         if (LayoutHelper.equalsNullSafe(candidate.getName(), "getSuppressed")) {
            getSuppressed = candidate;
            break;
         }

         ++position;
      }

      GET_SUPPRESSED = getSuppressed;
   }
}
