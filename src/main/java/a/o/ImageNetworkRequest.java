/*
 * Holds a network request for an image as four final fields: url, method, headers and extras.
 * equals checks url first, then method, headers and extras, and stops at the first mismatch, while
 * toString prints them with a fixed null body.
 */
package a.o;

public final class ImageNetworkRequest {
   public final ty1 d;
   public final rl4 c;
   public final String b;
   public final String a_3;

   public ImageNetworkRequest(String url, String method, rl4 headers, ty1 extras) {
      this.a_3 = url;
      this.b = method;
      this.c = headers;
      this.d = extras;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ImageNetworkRequest) {
            ImageNetworkRequest request = (ImageNetworkRequest)other;
            // The url and headers fields are called directly, so a null in this request's own
            // field throws NullPointerException, while method and extras go through g13.A.
            if (!this.a_3.equals(request.a_3) || !g13.A(this.b, request.b) || !this.c.equals(request.c) || !g13.A(this.d, request.d)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      int urlHash = this.a_3.hashCode();
      int hash = aw4.e(urlHash * 31, 31, this.b);
      // 961 = 31 * 31; the body, always null here, adds 0
      return this.d.a_3.hashCode() + (this.c.a_3.hashCode() + hash) * 961;
   }

   public String toString() {
      StringBuilder builder = wa5.n("NetworkRequest(url=", this.a_3, ", method=", this.b, ", headers=");
      builder.append(this.c);
      builder.append(", body=null, extras=");
      builder.append(this.d);
      builder.append(")");
      return builder.toString();
   }
}
