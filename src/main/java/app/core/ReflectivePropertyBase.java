/*
 * Base for mutable property references that return themselves as their reflected callable.
 * getDelegate, getGetter and getSetter forward to the reflected callable, and invoke reads the
 * property value through get.
 */
package app.core;

import kotlin.jvm.internal.MutablePropertyReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty0;

public abstract class ReflectivePropertyBase extends MutablePropertyReference implements KMutableProperty0 {
   @Override
   public KCallable computeReflected() {
      // getClass() on the factory serves as a null check; the reference itself is then returned as
      // the reflected callable.
      ReflectionSupport.factory.getClass();
      return this;
   }

   @Override
   public Object getDelegate() {
      return ((ReflectivePropertyBase)this.getReflected()).getDelegate();
   }

   @Override
   public KProperty0.Getter getGetter() {
      ((ReflectivePropertyBase)this.getReflected()).getGetter();
      return null;
   }

   public KMutableProperty0.Setter getSetter() {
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
