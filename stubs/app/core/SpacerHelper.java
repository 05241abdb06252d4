package app.core;

// Stand-in for the mark SignInActivity shows in its badge (a composable taking a modifier and two floats):
// the code does not show what it draws, so it is a leaf node of the given modifier.
public final class SpacerHelper {
    private SpacerHelper() {
    }

    public static void a(Modifier2 modifier, float first, float second, Object composer, int changed, int defaults) {
        MathUtils.spacer(composer, Modifier2.orEmpty(modifier).then(new Modifier2.Layout("mark", first, second)));
    }
}
