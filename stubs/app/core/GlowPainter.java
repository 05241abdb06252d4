package app.core;

// Stand-in for the glow a lit path gets (DispatchLambda2 kind 5): the path again in the glow colour at the given
// alpha (this runtime's draw scopes draw nothing).
public final class GlowPainter {
    private GlowPainter() {
    }

    public static void drawGlow(DrawScope scope, IconPath path, float alpha) {
        scope.drawPath(path, ColorValue.withAlpha(Math.min(1.0F, alpha), ColorValue.white), null);
    }
}
