/*
 * Value key for a typeface request made of five fields. equals compares all five fields. hashCode
 * combines them with factors of 31, and toString prints them with readable names for the style and
 * synthesis codes.
 */
package app.core;

public final class TypefaceRequestKey {
  public final FontFamily fontFamily;
  public final FontWeight fontWeight;
  public final int fontStyle;
  public final int fontSynthesis;
  public final Object resourceLoaderCacheKey;

  public TypefaceRequestKey(
      FontFamily fontFamily,
      FontWeight fontWeight,
      int fontStyle,
      int fontSynthesis,
      Object resourceLoaderCacheKey) {
    this.fontFamily = fontFamily;
    this.fontWeight = fontWeight;
    this.fontStyle = fontStyle;
    this.fontSynthesis = fontSynthesis;
    this.resourceLoaderCacheKey = resourceLoaderCacheKey;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TypefaceRequestKey)) return false;
    TypefaceRequestKey that = (TypefaceRequestKey) other;
    // Family, weight and cache key are compared null-safely; style and synthesis are compared as
    // ints.
    if (!Equality.equalsNullSafe(this.fontFamily, that.fontFamily)) return false;
    if (!Equality.equalsNullSafe(this.fontWeight, that.fontWeight)) return false;
    if (this.fontStyle != that.fontStyle) return false;
    if (this.fontSynthesis != that.fontSynthesis) return false;
    if (!Equality.equalsNullSafe(this.resourceLoaderCacheKey, that.resourceLoaderCacheKey))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    FontFamily family = this.fontFamily;
    int familyHash = family == null ? 0 : family.hashCode();
    // A null family counts as 0, and the weight contributes its value field; style and synthesis
    // are then folded in with factor 31.
    int seed = (familyHash * 0x1f + this.fontWeight.value) * 0x1f;
    int a = StringFormat.hashCombine(this.fontStyle, seed, 0x1f);
    int b = StringFormat.hashCombine(this.fontSynthesis, a, 0x1f);
    Object cacheKey = this.resourceLoaderCacheKey;
    // The cache key's hash is added last, or 0 when it is null.
    return b + (cacheKey == null ? 0 : cacheKey.hashCode());
  }

  @Override
  public final String toString() {
    int i0 = this.fontStyle;
    String string0;
    // Style 0 prints Normal and 1 prints Italic; any other code prints Invalid.
    if (i0 == 0) {
      string0 = "Normal";
    } else {
      if (i0 != 1) {
        string0 = "Invalid";
      } else {
        string0 = "Italic";
      }
    }
    int i1 = this.fontSynthesis;
    String string1;
    // Synthesis 0 prints None, 1 Weight, 2 Style and 0xffff All; any other code, such as 3, prints
    // Invalid.
    if (i1 == 0) {
      string1 = "None";
    } else {
      if (i1 == 1) {
        string1 = "Weight";
      } else {
        if (i1 == 2) {
          string1 = "Style";
        } else {
          if (i1 == 0xffff) {
            string1 = "All";
          } else {
            string1 = "Invalid";
          }
        }
      }
    }
    StringBuilder sb = new StringBuilder("TypefaceRequest(fontFamily=");
    sb.append(this.fontFamily);
    sb.append(", fontWeight=");
    sb.append(this.fontWeight);
    sb.append(", fontStyle=");
    Floats.appendAll(sb, string0, ", fontSynthesis=", string1, ", resourceLoaderCacheKey=");
    sb.append(this.resourceLoaderCacheKey);
    sb.append(")");
    return sb.toString();
  }
}
