/*
 * Merges successive InputBuffer frames into one buffer. appendFrom copies each source's bytes
 * after those already held and counts frames, refusing a frame once maxFrames or the byte cap is
 * reached; reset clears the count so a new batch can start.
 */
package app.core;

public final class BufferAccumulator extends InputBuffer {
   public int frameCount;
   public long lastTimestamp;
   public byte maxFrames;

   public BufferAccumulator(int initialCapacity) {
      super(initialCapacity);
   }

   public final boolean appendFrom(InputBuffer source) {
      CounterUtils.checkArgument(!source.hasFlag(1073741824));
      CounterUtils.checkArgument(!source.hasFlag(268435456));
      CounterUtils.checkArgument(!source.hasFlag(4));
      // Limits apply only once a frame is held, so the first frame is always taken; even with
      // maxFrames 0, one frame still fits.
      if (this.hasFrames()) {
         if (this.frameCount >= this.maxFrames) {
            return false;
         }
         if (source.data != null && this.data != null && this.data.position() + source.data.remaining() > 3072000) {
            return false;
         }
      }

      // Only the first frame sets the batch's timeUs and the flag value 1.
      if (this.frameCount++ == 0) {
         this.timeUs = source.timeUs;
         if (source.hasFlag(1)) {
            this.flags = 1;
         }
      }

      if (source.data != null) {
         this.ensureCapacity(source.data.remaining());
         this.data.put(source.data);
      }

      this.lastTimestamp = source.timeUs;
      return true;
   }

   @Override
   public final void reset() {
      super.reset();
      this.frameCount = 0;
   }

   public final boolean hasFrames() {
      return this.frameCount > 0;
   }
}
