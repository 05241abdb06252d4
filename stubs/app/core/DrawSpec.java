package app.core;

import android.graphics.Shader;

// Stand-in for Compose's ShaderBrush(shader): a brush that paints with the given shader whatever the area's size.
public final class DrawSpec extends GradientSpec {
    public final Shader shader;

    public DrawSpec(Shader shader) {
        this.shader = shader;
    }

    @Override
    public Shader createShader(long size) {
        return shader;
    }
}
