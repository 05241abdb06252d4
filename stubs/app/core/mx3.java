package app.core;

// Stand-in for Compose's MeasurePolicy under the raw name some files declare a Box's policy with; BoxPolicy extends it.
public interface mx3 {
}
