package app.core;

// Stand-in for Compose's RoundedCornerShape under the raw name some files declare a shape by: RoundedShape is one.
public interface je0 {
}
