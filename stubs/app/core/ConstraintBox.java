package app.core;

import android.content.res.Configuration;

// Stand-in for androidx.compose.foundation.layout's BoxWithConstraints: a Box whose content is composed with
// the room it may take. This runtime measures nothing, so the room is the screen's size in dp.
public final class ConstraintBox {
    private ConstraintBox() {
    }

    /** The content's receiver: the largest width and height (dp) the box may take. */
    public static final class Scope extends BoxConstraintsScope {
        public final float maxWidth;
        public final float maxHeight;

        public Scope(float maxWidth, float maxHeight) {
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }

        /** The room in dp, with the box's constraints in px at density (px per dp). */
        public Scope(float maxWidth, float maxHeight, float density) {
            this(maxWidth, maxHeight);
            this.constraints = Constraints.of(0, Math.round(maxWidth * density), 0, Math.round(maxHeight * density));
        }

        @Override
        public float getMaxWidthDp() {
            return maxWidth;
        }

        @Override
        public float getMaxHeightDp() {
            return maxHeight;
        }
    }

    /** BoxWithConstraints(modifier, contentAlignment) { content }. */
    public static void layout(Modifier2 modifier, Object contentAlignment, ComposableLambdaImpl content, Object composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        Configuration config = (Configuration) c.consume(PlatformLocals.localConfig);
        c.startLayoutNode(Modifier2.orEmpty(modifier));
        content.invoke(new Scope(config.screenWidthDp, config.screenHeightDp, config.densityDpi / 160.0F), c, 0);
        c.end(true);
    }
}
