package a.o;

import java.util.Map;

// Stand-in for coil's Extras under the raw name ImageNetworkRequest (coil's NetworkRequest) holds them by: the request's extra
// values by key (a_3); two are equal when their maps are.
public final class ty1 {
    public final Map a_3;

    public ty1(Map data) {
        this.a_3 = data;
    }

    public boolean equals(Object other) {
        return other == this || (other instanceof ty1 && this.a_3.equals(((ty1) other).a_3));
    }

    public int hashCode() {
        return this.a_3.hashCode();
    }

    public String toString() {
        return "Extras(data=" + this.a_3 + ")";
    }
}
