package app.core;

public abstract class ReflectivePropertyBase extends PropertyRef implements MutableProperty {
   @Override
   public CallableRef computeReflected() {
      // Only checks the factory for null, then returns this instance as its own reflected form.
      ReflectionSupport.factory.getClass();
      return this;
   }

   @Override
   public Object getDelegate() {
      // The delegate comes from whatever getReflected returns, not from this instance.
      return ((ReflectivePropertyBase)this.getReflected()).getDelegate();
   }

   @Override
   public PropertyGetter getGetter() {
      ((ReflectivePropertyBase)this.getReflected()).getGetter();
      return null;
   }

   public PropertySetter getSetter() {
      ((ReflectivePropertyBase)this.getReflected()).getSetter();
      return null;
   }

   @Override
   public Object invoke() {
      return this.get();
   }

   public ReflectivePropertyBase(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }
}
