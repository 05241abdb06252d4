/*
 * Value object holding four image-request options: memory cache policy, size resolver, scale and
 * precision. Equality compares policy, scale and precision by reference and the resolver
 * null-safely. hashCode and toString also fold in constant entries for fields this class does not
 * hold: nulls in toString and the shared NULL_RESULT factory three times in both.
 */
package app.core;

public final class RenderOptions {

   public final CachePolicy memoryCachePolicy;
   public final SizeResolver sizeResolver;
   public final Scale scale;
   public final Precision precision;


   public RenderOptions(CachePolicy memoryCachePolicy, SizeResolver sizeResolver, Scale scale, Precision precision) {
      this.memoryCachePolicy = memoryCachePolicy;
      this.sizeResolver = sizeResolver;
      this.scale = scale;
      this.precision = precision;
   }

   public final boolean equals(Object other) {
      // The same reference, or any RenderOptions whose four fields match, yields true; every other
      // object, including null, yields false.
      if(this != other) {
         if(other instanceof RenderOptions) {
            RenderOptions options = (RenderOptions)other;
            if(this.memoryCachePolicy != options.memoryCachePolicy || !LayoutHelper.equalsNullSafe(this.sizeResolver, options.sizeResolver) || this.scale != options.scale || this.precision != options.precision) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      CachePolicy policy = this.memoryCachePolicy;
      // 29791 is 31 cubed, which equals hashing three leading fields that each contribute 0 before
      // the policy.
      int result = (policy == null ? 0 : policy.hashCode()) * 29791;
      // The factory is the same constant for every instance, so its three additions shift every
      // hash alike and never separate instances that are equal.
      OpFunction factory = OpFunction.NULL_RESULT;
      result = (factory.hashCode() + result) * 31;
      result = (factory.hashCode() + result) * 31;
      result = (factory.hashCode() + result) * 31;
      SizeResolver resolver = this.sizeResolver;
      result = (result + (resolver == null ? 0 : resolver.hashCode())) * 31;
      Scale scaleValue = this.scale;
      result = (result + (scaleValue == null ? 0 : scaleValue.hashCode())) * 31;
      Precision precisionValue = this.precision;
      return result + (precisionValue == null ? 0 : precisionValue.hashCode());
   }

   public final String toString() {
      OpFunction factory = OpFunction.NULL_RESULT;
      // Labels follow the same field order as the hash; fields this class does not hold print as
      // the literal null.
      StringBuilder builder = new StringBuilder("Defined(fileSystem=");
      builder.append((Object)null);
      builder.append(", interceptorCoroutineContext=");
      builder.append((Object)null);
      builder.append(", fetcherCoroutineContext=");
      builder.append((Object)null);
      builder.append(", decoderCoroutineContext=");
      builder.append((Object)null);
      builder.append(", memoryCachePolicy=");
      builder.append(this.memoryCachePolicy);
      builder.append(", diskCachePolicy=");
      builder.append((Object)null);
      builder.append(", networkCachePolicy=");
      builder.append((Object)null);
      builder.append(", placeholderFactory=");
      builder.append(factory);
      builder.append(", errorFactory=");
      builder.append(factory);
      builder.append(", fallbackFactory=");
      builder.append(factory);
      builder.append(", sizeResolver=");
      builder.append(this.sizeResolver);
      builder.append(", scale=");
      builder.append(this.scale);
      builder.append(", precision=");
      builder.append(this.precision);
      builder.append(')');
      return builder.toString();
   }
}
