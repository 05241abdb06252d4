/*
 * Message in the protobuf-lite style holding a title, subtitle, label, an enabled flag and an
 * integer kind, with presence bits kept in bitField. Strings start empty and each has-method tests
 * one bit. s() dispatches on a method number to produce the field layout, a fresh message, a
 * builder, the shared default instance or the value of GeneratedMessageLite.m for this class.
 */
package app.core;


public final class StatusMessage extends GeneratedMessageLite {
   private static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();
   private int bitField;
   private boolean enabled;
   private int kind;
   private String label;
   private String subtitle;
   private String title;

   static {
      // Registers the default instance for this class when the class loads.
      GeneratedMessageLite.o(StatusMessage.class, DEFAULT_INSTANCE);
   }

   /**
    * A fresh message returns empty strings, not null, from its string getters.
    */
   public StatusMessage() {
      this.title = "";
      this.subtitle = "";
      this.label = "";
   }

   public static StatusMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Bits 1, 2, 4, 8 and 16 back hasIdentifier, hasDuration, hasSubtitle, hasLabel and
    * hasDescription respectively.
    */
   public boolean hasDescription() {
      boolean result;
      if ((this.bitField & 16) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public String getLabel() {
      return this.label;
   }

   /**
    * Turns the stored kind into a one-based code: 0 gives 1, 1 gives 2, 2 gives 3, 3 gives 4 and 4
    * gives 5; any other stored value falls to 0 and is returned as 1.
    */
   public int getKind() {
      int kind = this.kind;
      int result;
      if (kind != 0) {
         result = 2;
         if (kind != 1) {
            if (kind != 2) {
               result = 4;
               if (kind != 3) {
                  if (kind != 4) {
                     result = 0;
                  } else {
                     result = 5;
                  }
               }
            } else {
               result = 3;
            }
         }
      } else {
         result = 1;
      }

      if (result == 0) {
         return 1;
      }

      return result;
   }

   @Override
   public final Object s(int method) {
      // Method 3 gives the field layout, 4 a new message, 5 a builder, 6 the default instance and
      // 7 GeneratedMessageLite.m; every other number returns null.
      int index = method - 1;
      if (index != 2) {
         if (index != 3) {
            if (index != 4) {
               if (index != 5) {
                  if (index != 6) {
                     return null;
                  }
                  return GeneratedMessageLite.m(StatusMessage.class);
               }
               return DEFAULT_INSTANCE;
            }
            return new MessageBuilder(DEFAULT_INSTANCE);
         }
         return new StatusMessage();
      }
      return new FieldLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", KindVerifier.INSTANCE, "", "", "", ""});
   }

   public boolean hasIdentifier() {
      boolean result;
      if ((this.bitField & 1) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasDuration() {
      boolean result;
      if ((this.bitField & 2) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Has no matching presence bit, so an unset flag and an explicit false look the same.
    */
   public boolean isEnabled() {
      return this.enabled;
   }

   public boolean hasSubtitle() {
      boolean result;
      if ((this.bitField & 4) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public String getTitle() {
      return this.title;
   }

   public boolean hasLabel() {
      boolean result;
      if ((this.bitField & 8) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public String getSubtitle() {
      return this.subtitle;
   }
}
