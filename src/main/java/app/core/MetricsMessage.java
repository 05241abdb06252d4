/*
 * Holds a status int, four doubles and a bit field, and registers one shared default instance when
 * the class loads. dynamicMethod answers numbered requests through a switch on method minus 1: 1
 * returns byte 1, 3 a field layout, 4 a new empty instance, 5 a builder and 6 the default
 * instance. Any other number, including 2, throws.
 */
package app.core;

public final class MetricsMessage extends MessageBase {
   private static final MetricsMessage DEFAULT_INSTANCE;
   private int bitField0_;
   private int workerStatus_;
   private double valueOne_;
   private double valueTwo_;
   private double valueThree_;
   private double valueFour_;

   static {
      MetricsMessage defaultInstance = new MetricsMessage();
      DEFAULT_INSTANCE = defaultInstance;
      MessageBase.registerDefaultInstance(MetricsMessage.class, defaultInstance);
   }

   @Override
   public final Object dynamicMethod(int method, MessageBase other) {
      Object result;
      switch (method - 1) {
         case 0:
            result = (byte) 1;
            break;
         case 2:
            Object[] fieldNames = {"", "", "", "", "", ""};
            result = new FieldLayout(DEFAULT_INSTANCE, "", fieldNames);
            break;
         case 3:
            result = new MetricsMessage();
            break;
         case 4:
            result = new MessageBuilder(DEFAULT_INSTANCE);
            break;
         case 5:
            result = DEFAULT_INSTANCE;
            break;
         default:
            // Throwing null raises a NullPointerException for unsupported request numbers.
            throw null;
      }

      return result;
   }
}
