package app.core;

// Stand-in for Compose's SemanticsPropertyKey under its raw name: the key's name, whether it matters to
// accessibility, and the policy that merges a child's value into its parent's.
public final class l26 {
    public final String name;
    public final boolean isImportantForAccessibility;
    public final nw5 mergePolicy;

    public l26(String name, boolean isImportantForAccessibility, nw5 mergePolicy) {
        this.name = name;
        this.isImportantForAccessibility = isImportantForAccessibility;
        this.mergePolicy = mergePolicy;
    }
}
