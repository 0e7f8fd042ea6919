/*
 * Message type with a single shared default instance, which is registered with MessageType while
 * the class loads.
 */
package unnamed;

public final class ProtoMessage extends MessageType {
   private int bitField0_;
   private boolean initialized;
   private static final ProtoMessage DEFAULT_INSTANCE;

   static {
      ProtoMessage instance = new ProtoMessage();
      DEFAULT_INSTANCE = instance;
      MessageType.registerDefaultInstance(ProtoMessage.class, instance);
   }

   public static ProtoMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // The switch offsets by one, so method codes 3 to 7 yield schema info, a new message, a
      // builder, the default instance and a parser; any other code yields null.
      switch(method - 1) {
      case 2:
         Object[] objects = new Object[]{"", ""};
         ProtoMessage instance = DEFAULT_INSTANCE;
         return new SchemaInfo(instance, "", objects);
      case 3:
         return new ProtoMessage();
      case 4:
         return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         return MessageType.newParser(ProtoMessage.class);
      default:
         return null;
      }
   }
}
