/*
 * Identifies a resource by type and id, with getters, value equality and a readable text form.
 */
package app.core;

public final class ResourceKey {
    public final String resourceId;
    public final String resourceType;

    public ResourceKey(String resourceType, String resourceId) {
        this.resourceType = resourceType;
        this.resourceId = resourceId;
    }

    public final String getId() {
        return this.resourceId;
    }

    public final String getType() {
        return this.resourceType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceKey)) {
            return false;
        }
        ResourceKey resourceKey = (ResourceKey) obj;
        // The type is compared with equals and must be non-null; the id is compared null-safely,
        // while hashCode dereferences both fields, so hashing needs a non-null id as well.
        return this.resourceType.equals(resourceKey.resourceType) && LayoutHelper.equalsNullSafe(this.resourceId, resourceKey.resourceId);
    }

    public final int hashCode() {
        // Example: type hash 3 and id hash 4 give 4 + 93 = 97.
        return this.resourceId.hashCode() + (this.resourceType.hashCode() * 31);
    }

    public final String toString() {
        return MessageFormat2.format("Resource(type=", this.resourceType, ", id=", this.resourceId, ")");
    }
}
