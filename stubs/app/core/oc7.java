package app.core;

import java.util.List;

// Stand-in under a raw name for the leaf balancer's address index: e(), whether it points at an address, and b(),
// that address.
public final class oc7 {
    public final List addresses;
    public int position;

    public oc7(List addresses) {
        this.addresses = addresses;
    }

    public boolean e() {
        return position < addresses.size();
    }

    public Object b() {
        return addresses.get(position);
    }
}
