package app.core;

import android.graphics.Shader;

// Stand-in for androidx.compose.ui.graphics.ShaderBrush: a brush that makes its Shader for the size (packed float
// width and height) of the area it paints.
public abstract class GradientSpec implements GradientBrush, BrushBuilder {
    public abstract Shader createShader(long size);

    /** As a shimmer's spec (TaggedFunction3 kind 26): its length, start and centre's height, as fractions of the width. */
    public float lengthFactor;
    public float startFactor;
    public float verticalFactor;
}
