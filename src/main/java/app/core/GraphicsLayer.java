/*
 * Keeps drawing properties for a RenderNode and pushes them onto it through the update methods,
 * each of which recomputes one aspect from the fields. Callers set fields first, then call the
 * matching update. updateClipping remembers what it last applied, so repeated calls only touch the
 * node when a flag changes.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RenderNode;

public final class GraphicsLayer {
   public final DrawScopeImpl drawScope;
   public final ChunkBuffer canvas;
   public final RenderNode renderNode;
   /**
    * Width sits in the high 32 bits and height in the low 32 bits, each stored as float bits;
    * pivot uses the same packing.
    */
   public long size;
   public float alpha;
   public int compositingStrategy;
   public long pivot;
   public float scaleX;
   public float scaleY;
   public long ambientShadowColor;
   public long spotShadowColor;
   public ImageFilter colorFilter;
   public Paint paint;
   public Matrix matrix;
   public float translationX;
   public float translationY;
   public float elevation;
   public float rotationX;
   public float rotationY;
   public float rotationZ;
   public float cameraDistance;
   public int offsetX;
   public int offsetY;
   public int left;
   public int top;
   public int extraRight;
   public int extraBottom;
   public boolean clipEnabled;
   public boolean clipping;
   public boolean clipApplied;
   public boolean outlineApplied;
   public RenderEffectSpec renderEffect;
   public int layerType;

   public GraphicsLayer() {
      this.drawScope = new DrawScopeImpl();
      this.canvas = new ChunkBuffer();
      this.renderNode = new RenderNode("graphicsLayer");
      this.size = 0L;
      this.renderNode.setClipToBounds(false);
      // Runs before paint is assigned, so the default type is applied with a null paint.
      this.applyLayerType(this.renderNode, 0);
      this.alpha = 1.0F;
      this.compositingStrategy = 3;
      // Starts as the same value updatePivot treats as unspecified, so a new layer pivots about
      // its centre.
      this.pivot = 9205357640488583168L;
      this.scaleX = this.scaleY = 1.0F;
      this.spotShadowColor = this.ambientShadowColor = ColorValue.UNSPECIFIED;
      this.cameraDistance = 8.0F;
      this.layerType = 0;
   }

   public final void updateClipping() {
      // clipEnabled with clipping false clips to bounds, and with clipping true clips to the
      // outline; without clipEnabled neither applies.
      boolean clip = this.clipEnabled && !this.clipping;
      boolean clipOutline = this.clipEnabled && this.clipping;
      if (clip != this.clipApplied) {
         this.clipApplied = clip;
         this.renderNode.setClipToBounds(clip);
      }

      if (clipOutline != this.outlineApplied) {
         this.outlineApplied = clipOutline;
         this.renderNode.setClipToOutline(clipOutline);
      }

   }

   public final void applyLayerType(RenderNode $this$layerType, int type) {
      if (type == 1) {
         $this$layerType.setUseCompositingLayer(true, this.paint);
         $this$layerType.setHasOverlappingRendering(true);
      } else {
         Paint paint = this.paint;
         if (type == 2) {
            $this$layerType.setUseCompositingLayer(false, paint);
            $this$layerType.setHasOverlappingRendering(false);
         } else {
            $this$layerType.setUseCompositingLayer(false, paint);
            $this$layerType.setHasOverlappingRendering(true);
         }
      }

   }

   public final void updateLayerType() {
      int type = this.layerType;
      RenderNode node = this.renderNode;
      // Type 1, which turns on a compositing layer, is forced whenever a color filter or render
      // effect is set or compositingStrategy differs from 3; otherwise the stored layerType is
      // used as is.
      if (type == 1 || this.compositingStrategy != 3 || this.colorFilter != null || this.renderEffect != null) {
         this.applyLayerType(node, 1);
      } else {
         this.applyLayerType(node, type);
      }

   }

   public final void updatePivot() {
      // an unspecified pivot means the centre of the layer
      if ((this.pivot & 0x7fffffff7fffffffL) == 9205357640488583168L) {
         // Example: size 100 by 50 with offsets 4 and 2 gives a pivot of 54, 27.
         this.renderNode.setPivotX(Float.intBitsToFloat((int)(this.size >> 32)) / 2.0F + (float)this.offsetX);
         this.renderNode.setPivotY(Float.intBitsToFloat((int)(this.size & 0xffffffffL)) / 2.0F + (float)this.offsetY);
      } else {
         this.renderNode.setPivotX(Float.intBitsToFloat((int)(this.pivot >> 32)) + (float)this.offsetX);
         this.renderNode.setPivotY(Float.intBitsToFloat((int)(this.pivot & 0xffffffffL)) + (float)this.offsetY);
      }

   }

   public final void updatePosition() {
      // The node is widened by the offsets at the top-left and by the extras at the bottom-right.
      // For example, left 10, offsetX 4, width 100.7 and extraRight 4 give 6 and 114, with the
      // width truncated to an int.
      int left = this.left - this.offsetX;
      int top = this.top - this.offsetY;
      int right = this.left + (int)Float.intBitsToFloat((int)(this.size >> 32)) + this.extraRight;
      int bottom = this.top + (int)Float.intBitsToFloat((int)(this.size & 0xffffffffL)) + this.extraBottom;
      this.renderNode.setPosition(left, top, right, bottom);
   }
}
