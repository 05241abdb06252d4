/*
 * Protocol-buffer lite message holding two strings, name and value, each empty by default. The
 * static block creates and registers the shared default instance.
 */
package app.core;

public final class TextPairMessage extends GeneratedMessageLite {
   private static final TextPairMessage DEFAULT_INSTANCE;
   private int bitField0;
   private String name;
   private String value;

   static {
      TextPairMessage instance = new TextPairMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(TextPairMessage.class, instance);
   }

   public TextPairMessage() {
      this.name = "";
      this.value = "";
   }

   @Override
   public final Object s(int method) {
      // The code minus one selects the result: 2 gives a FieldLayout over the default instance, 3
      // a fresh message, 4 a SuspendCallbackHolder around the default, 5 the default itself, and 6
      // GeneratedMessageLite.m for this class; other codes give null.
      switch (method - 1) {
         case 2:
            Object[] fieldInfo = new Object[]{"", "", ""};
            return new FieldLayout(DEFAULT_INSTANCE, "", fieldInfo);
         case 3:
            return new TextPairMessage();
         case 4:
            return new SuspendCallbackHolder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            return GeneratedMessageLite.m(TextPairMessage.class);
         default:
            return null;
      }
   }

   public final String getName() {
      return this.name;
   }

   public final String getValue() {
      return this.value;
   }

   public final void setName(String name) {
      // Records presence in bitField0: bit 1 for name, bit 2 for value.
      this.bitField0 |= 1;
      this.name = name;
   }

   public final void setValue(String value) {
      this.bitField0 |= 2;
      this.value = value;
   }
}
