/*
 * One action with two uses chosen by kind. Kind 0 reads a selection handle's packed position and
 * records it as a semantics property, picking start or end and Left or Right from the two flags.
 * Any other kind drops items with repeated keys and registers the rest as list items.
 */
package app.core;

import app.core.ac3;
import app.core.br4;
import app.core.de2;
import app.core.g13;
import app.core.k87;
import app.core.m26;
import app.core.u16;
import app.core.v16;
import app.core.w16;
import app.core.xk2;
import app.core.zr0;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class SelectionHandleAction implements de2 {
   public final byte kind;
   public final Object data;
   public final boolean startHandle;
   public final boolean endHandle;

   public SelectionHandleAction(Object data, boolean startHandle, boolean endHandle, byte kind) {
      this.kind = kind;
      this.data = data;
      this.startHandle = startHandle;
      this.endHandle = endHandle;
   }

   @Override
   public Object invoke(Object receiver) {
      byte kind = this.kind;
      kotlin.Unit unit = k87.a;
      boolean endHandle = this.endHandle;
      boolean startHandle = this.startHandle;
      Object data = this.data;
      switch(kind) {
      case 0: {
         br4 selection = (br4)data;
         m26 semantics = (m26)receiver;
         long position = selection.a();
         // this masked bit pattern marks an unspecified position
         boolean specified;
         // The mask clears the top bit of each 32-bit half, so either sign in each half matches
         // the constant.
         if ((0x7fffffff7fffffffL & position) == 9205357640488583168L) {
            specified = false;
         } else {
            specified = true;
         }

         semantics.a(w16.a, new v16(startHandle ? xk2.SelectionStart : xk2.SelectionEnd, position, endHandle ? u16.Left : u16.Right, specified));
         return unit;
      }
      default: {
         List items = (List)data;
         ac3 listScope = (ac3)receiver;
         HashSet seen = new HashSet<>();
         ArrayList distinct = new ArrayList<>();
         for (Object item : items) {
            // HashSet.add returns false for a key already seen, so only the first item per key is
            // kept, in order. Items A, B, C with keys k1, k2, k1 yield A, B.
            if (seen.add(g13.p0((TitledItem)item))) {
               distinct.add(item);
            }
         }

         ItemFunctions keyFunction = new ItemFunctions((byte)7);
         ItemFunctions typeFunction = new ItemFunctions((byte)8);
         // The count, the key and type builders and the content all use distinct, so index i names
         // the same item in each.
         int size = distinct.size();
         ItemBuilder keys = new ItemBuilder(keyFunction, distinct, (byte)25);
         ItemBuilder types = new ItemBuilder(typeFunction, distinct, (byte)26);
         ListItemContent content = new ListItemContent(distinct, startHandle, endHandle);
         listScope.b(size, keys, types, new zr0(802480018, true, content));
         return unit;
      }
      }
   }
}
