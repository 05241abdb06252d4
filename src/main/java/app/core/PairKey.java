/*
 * Value key made of two immutable lists and a UUID. Equality and hashing cover all three fields,
 * while the string form shows only the left list.
 */
package app.core;

import com.google.common.collect.ImmutableList;

import android.text.TextUtils;

import java.util.UUID;

/**
 * Key made of two values and a UUID.
 */
public final class PairKey {
    public final ImmutableList left;
    public final ImmutableList right;
    public final UUID uuid;

    public PairKey(ImmutableList left, ImmutableList right, UUID uuid) {
        this.left = left;
        this.right = right;
        this.uuid = uuid;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // All three fields must be equal, and each is compared with equals on this key's field, so
        // a null field throws.
        return other instanceof PairKey && this.left.equals(((PairKey) other).left) && this.right.equals(((PairKey) other).right) && this.uuid.equals(((PairKey) other).uuid);
    }

    @Override
    public int hashCode() {
        // Each field's hash is XOR-ed into the running value and multiplied by 1000003, so the
        // order left, right, uuid affects the result.
        int result = 1000003;
        result = (result ^ left.hashCode()) * 1000003;
        result = (result ^ right.hashCode()) * 1000003;
        result = (result ^ uuid.hashCode()) * 1000003;
        return result;
    }

    @Override
    public String toString() {
        // Joins the left list's elements with arrows; for example, elements a and b give "a -> b",
        // and neither right nor uuid appears.
        return TextUtils.join(" -> ", left);
    }
}
