/*
 * Handle onto a ListenerOwner's node: f returns that node, equality is identity, and hashCode
 * follows the node's hash.
 */
package app.core;

import app.core.fc4;
import app.core.lc4;

public final class ListenerHandle extends lc4 {
   public final ListenerOwner source;

   public ListenerHandle(ListenerOwner source) {
      this.source = source;
   }

   @Override
   public final boolean equals(Object other) {
      // Two handles on the same owner still compare unequal.
      return other == this;
   }

   @Override
   public final fc4 f() {
      return this.source.node;
   }

   @Override
   public final void g(fc4 node) {
      ListenerNode listenerNode = (ListenerNode)node;
   }

   @Override
   public final int hashCode() {
      return this.source.node.hashCode();
   }
}
