/*
 * Message type whose static block creates and registers its default instance when the class loads.
 * dispatch answers the base class's method codes with a flag byte, the field layout, a new
 * message, a builder or that default instance.
 */
package app.core;

public final class MessageSchema extends MessageBase {
   private static final MessageSchema DEFAULT_INSTANCE;
   private int presenceBits;
   private int dataValue;
   private int sourceId;
   private int kind;
   private boolean hasFlags;
   private boolean isHighlight;
   private ProtoList itemIds;
   private ProtoList cachedFields;
   private DescriptorContract fieldType;

   static {
      MessageSchema instance = new MessageSchema();
      DEFAULT_INSTANCE = instance;
      MessageBase.registerDefault(MessageSchema.class, instance);
   }

   public MessageSchema() {
      // New messages start with the shared empty list constants rather than allocating lists of
      // their own.
      ProtoList empty = ObjectArrayList.EMPTY;
      this.itemIds = empty;
      this.cachedFields = empty;
      this.fieldType = IntArrayProtoList.EMPTY;
   }

   @Override
   public final Object dispatch(int method, MessageBase argument) {
      // Codes are shifted by one: 1 returns the flag byte 1, 3 the FieldLayout, 4 a new message, 5
      // a builder and 6 the default instance.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            throw null;
         case 2:
            return new FieldLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", TypeVerifier.DEFAULT, "", KindVerifier.DEFAULT, "", StringDescriptor.class, "", StringDescriptor.class, "", ImageUtils.TYPE_26_ALT, "", TypeVerifier.DEFAULT, "", ""});
         case 3:
            return new MessageSchema();
         case 4:
            return new MessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }
}
