package a.o;

import java.util.Map;

// Stand-in for coil's NetworkHeaders under the raw name ImageNetworkRequest (coil's NetworkRequest) holds them by: the header
// names mapped to their values (a_3); two are equal when their maps are.
public final class rl4 {
    public final Map a_3;

    public rl4(Map headers) {
        this.a_3 = headers;
    }

    public boolean equals(Object other) {
        return other == this || (other instanceof rl4 && this.a_3.equals(((rl4) other).a_3));
    }

    public int hashCode() {
        return this.a_3.hashCode();
    }

    public String toString() {
        return "NetworkHeaders(data=" + this.a_3 + ")";
    }
}
