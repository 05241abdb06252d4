/*
 * Applies an array-remove transform. An array input is copied into a builder, and any other input
 * starts from an empty array. Every element equal to any of the transform's values is deleted, and
 * the result is wrapped in a new array-typed value. For example, [a, b, a] with values [a] yields
 * [b].
 */
package app.core;

import java.util.Iterator;
import java.util.List;

public final class ArrayRemoveTransform extends FieldTransform {
   @Override
   public final ProtoValue apply(ProtoValue value) {
      ArrayValueBuilder builder;
      if (ValueUtil.isArray(value)) {
         builder = (ArrayValueBuilder)value.getArrayValue().toBuilder();
      } else {
         builder = ArrayValue.newBuilder();
      }

      Iterator<ProtoValue> iterator = ((List<ProtoValue>)this.values).iterator();

      while(iterator.hasNext()) {
         ProtoValue element = iterator.next();
         int index = 0;

         // Removes every occurrence of the element; the index only advances when nothing was removed.
         while(index < ((ArrayValue)builder.message).getValuesCount()) {
            if (((ArrayValue)builder.message).getValues(index).equals(element)) {
               // Makes the builder hold its own copy of the message before removeValues mutates
               // it.
               builder.copyOnWrite();
               ((ArrayValue)builder.message).removeValues(index);
            } else {
               ++index;
            }
         }
      }

      ValueBuilder valueBuilder = ProtoValue.newBuilder();
      valueBuilder.setArrayValue(builder);
      return (ProtoValue)valueBuilder.build();
   }

   public ArrayRemoveTransform(ElementList elements) {
      super(elements);
   }
}
