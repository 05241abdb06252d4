package app.core;

// Stand-in for the app's buttons over Compose's Button/IconButton: a clickable node holding the label text
// (pill button) or the icon's content description (icon button). Pressing it through UiTree runs onClick.
// h is the pill button under the name SignInActivity calls.
public final class Button {
    private static final int PILL_KEY = 0x5b01;
    private static final int ICON_KEY = 0x5b02;

    private Button() {
    }

    /** PointerId equality over the packed ids (DragTrackingLambda matches its pointer with it). */
    public static boolean sameId(long first, long second) {
        return first == second;
    }

    /** pillButton(label, modifier, icon, colors, onClick, highlighted, enabled, composer, changed, defaults); a set defaults bit i leaves argument i at its default. */
    public static void pillButton(String label, Object modifier, Object icon, Object colors, Callback onClick,
                                  boolean highlighted, boolean enabled, Composer composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(PILL_KEY);
        // Defaults bits 5 and 6 leave highlighted and enabled at their defaults: plain and enabled.
        highlighted = (defaults & 32) == 0 && highlighted;
        enabled = (defaults & 64) != 0 || enabled;
        Modifier2 base = modifier instanceof Modifier2 ? (Modifier2) modifier : ModifierCompanion.a;
        Modifier2 full = base.then(new Modifier2.Layout("pill", icon, colors, highlighted))
                .then(new Modifier2.Clickable(onClick, enabled, null));
        c.startLayoutNode(full);
        Text.emit(c, new Modifier2.TextContent(label));
        c.end(true);
        c.endRestartGroup();
    }

    public static void h(String label, Object modifier, Object icon, Object colors, Callback onClick,
                         boolean highlighted, boolean enabled, Composer composer, int changed, int defaults) {
        pillButton(label, modifier, icon, colors, onClick, highlighted, enabled, composer, changed, defaults);
    }

    /** iconButton(icon, contentDescription, onClick, modifier, size, iconSize, filled, active, tint, background, composer, changed, defaults). */
    public static void iconButton(Object icon, String contentDescription, Callback onClick, Object modifier, float size,
                                  float iconSize, boolean filled, boolean active, Object tint, Object background,
                                  Composer composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(ICON_KEY);
        Modifier2 base = modifier instanceof Modifier2 ? (Modifier2) modifier : ModifierCompanion.a;
        Text.emit(c, base.then(new Modifier2.Layout("iconButton", icon, size, iconSize, filled, active, tint, background))
                .then(new Modifier2.Description(contentDescription))
                .then(new Modifier2.Clickable(onClick, true, null)));
        c.endRestartGroup();
    }

    /**
     * rememberSwipeState(offsetSpring, fractionSpring): a SwipeAnimationState remembered for the
     * composition, animating in a remembered scope. Mask bits 1 and 2 mark the springs as defaulted
     * (bouncySpring, stiffSpring). The caller gives no threshold or fling limit: a settle opens past
     * halfway (0.5) and a fling of more than two panel lengths a second decides on its own (2).
     */
    public static SwipeAnimationState rememberSwipeState(Object offsetSpring, Object fractionSpring, Object composer, int mask) {
        ComposerImpl c = (ComposerImpl) composer;
        Object scope = c.rememberedValue();
        if (scope == EmptyValues.EMPTY) {
            scope = MathUtils.rememberScope(c);
            c.updateRememberedValue(scope);
        }
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            CoroutineContextHolder offset = (mask & 1) != 0 || offsetSpring == null ? SwipeAnimationState.bouncySpring : (CoroutineContextHolder) offsetSpring;
            CoroutineContextHolder fraction = (mask & 2) != 0 || fractionSpring == null ? SwipeAnimationState.stiffSpring : (CoroutineContextHolder) fractionSpring;
            remembered = new SwipeAnimationState((LayoutProvider) scope, 0.5F, 2.0F, offset, fraction);
            c.updateRememberedValue(remembered);
        }
        return (SwipeAnimationState) remembered;
    }

    /** CompositionLocalProvider(values) { content } as TaggedDispatchFunction's kind 2 restarts it: every entry bound. */
    public static void renderButtons(ButtonSpec[] values, ComposableLambdaImpl content, Composer composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        for (ButtonSpec value : values) {
            c.startProvider(((ProvidedEntry) value).key, ((ProvidedEntry) value).value);
        }
        content.invokeComposable(0, c);
        for (int i = 0; i < values.length; i++) {
            c.endProviders();
        }
    }

    /** CompositionLocalProvider(value) { content } as TaggedDispatchFunction's kind 3 restarts it. */
    public static void renderButton(ButtonSpec value, ComposableLambdaImpl content, Composer composer, int changed) {
        renderButtons(new ButtonSpec[]{value}, content, composer, changed);
    }

    /** CompositionLocalProvider(entry) { content }: content composes with entry's local bound to its value. */
    public static void provideLocal(ProvidedEntry entry, Object content, Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startProvider(entry.key, entry.value);
        ((EffectFunction) content).invoke(c, 0);
        c.endProviders();
    }

    /**
     * segmentedChoice(options, selected, onSelect, modifier, colors, composer, changed, defaults): a row of
     * segments, one per option with its label; the selected one is on. Turning a segment on calls onSelect
     * with its index (a selected segment stays as it is). choice is the same control under another name.
     */
    public static void segmentedChoice(java.util.List options, int selected, kotlin.jvm.functions.Function1 onSelect, Object modifier,
                                       Object colors, Object composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(0x5b03);
        Modifier2 base = modifier instanceof Modifier2 ? (Modifier2) modifier : ModifierCompanion.a;
        c.startLayoutNode(base.then(new Modifier2.Layout("segmented", colors)));
        for (int i = 0; i < options.size(); i++) {
            final int index = i;
            ComposeFunction<Object, Object> choose = new ComposeFunction<Object, Object>() {
                @Override
                public Object invoke(Object on) {
                    if (Boolean.TRUE.equals(on)) {
                        onSelect.invoke(index);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            };
            Text.emit(c, new Modifier2.Toggle(i == selected, choose, true).then(new Modifier2.TextContent(String.valueOf(options.get(i)))));
        }
        c.end(true);
        c.endRestartGroup();
    }

    public static void options(java.util.List options, int selected, kotlin.jvm.functions.Function1 onSelect, Object modifier,
                               Object colors, Object composer, int changed, int defaults) {
        segmentedChoice(options, selected, onSelect, modifier, colors, composer, changed, defaults);
    }

    public static void choice(java.util.List options, int selected, kotlin.jvm.functions.Function1 onSelect, Object modifier,
                              Object colors, Object composer, int changed, int defaults) {
        segmentedChoice(options, selected, onSelect, modifier, colors, composer, changed, defaults);
    }

    /** spring(dampingRatio, stiffness, visibilityThreshold) under the name the player files call. */
    public static CoroutineContextHolder spring(float dampingRatio, float stiffness, Float threshold, int mask) {
        return Easings.spring(dampingRatio, stiffness, threshold, mask);
    }

    /** tween(durationMillis, delayMillis, easing); mask bits 1, 2, 4 default them (300, 0, linear). */
    @SuppressWarnings("unchecked")
    public static TweenSpec tween(int durationMillis, int delayMillis, Object easing, int mask) {
        return new TweenSpec((mask & 1) != 0 ? 300 : durationMillis, (mask & 2) != 0 ? 0 : delayMillis,
                (mask & 4) != 0 || easing == null ? Easings.linear : (kotlin.jvm.functions.Function1<Float, Float>) easing);
    }

    /** tween(...) as the now-playing screen declares it (Animation02). */
    public static Animation02 tweenSpec(int durationMillis, int delayMillis, Object easing, int mask) {
        TweenSpec spec = tween(durationMillis, delayMillis, easing, mask);
        return new Animation02(spec.durationMillis, spec.delayMillis, spec.easing);
    }

    /** infiniteRepeatable(animation, repeatMode, initialStartOffset); mask bit 2 defaults the mode (Restart). */
    public static InfiniteTransition.Repeatable repeatable(int mask, long startOffsetMillis, AnimRepeatMode repeatMode, TweenSpec animation) {
        return new InfiniteTransition.Repeatable(animation, (mask & 2) != 0 || repeatMode == null ? AnimRepeatMode.Restart : repeatMode,
                startOffsetMillis);
    }

    /** infiniteRepeatable (repeatable's) under the name the now-playing screen calls. */
    public static InfiniteTransition.Repeatable infiniteRepeatable(int mask, long startOffsetMillis, AnimRepeatMode repeatMode,
                                                                   TweenSpec animation) {
        return repeatable(mask, startOffsetMillis, repeatMode, animation);
    }

    /** A small label chip: a text leaf in the tree. */
    public static void chip(String label, Modifier2 modifier, long color, Composer composer, int changed, int defaults) {
        Text.emit((ComposerImpl) composer, Modifier2.orEmpty(modifier).then(new Modifier2.Layout("chip", color))
                .then(new Modifier2.TextContent(label)));
    }

    /** A text button with an icon: a clickable node holding the label. */
    public static void textButton(String label, Modifier2 modifier, Object icon, Object colors, Callback onClick, boolean highlighted,
                                  boolean enabled, Composer composer, int changed, int defaults) {
        pillButton(label, modifier, icon, colors, onClick, highlighted, enabled, composer, changed, defaults);
    }

    /** The semantics of a row acting as a control of the given role, with the state the callback reports; kept in the chain. */
    public static Modifier2 clickableRole(Modifier2 base, Object role, Callback onClick) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("role", role, onClick));
    }

    /** The player's panel state under the name the player files call: rememberSwipeState. */
    public static SwipeAnimationState rememberPanelState(Object offsetSpring, Object fractionSpring, Object composer, int mask) {
        return rememberSwipeState(offsetSpring, fractionSpring, composer, mask);
    }

    /** The glass chip behind a label: its shape and draw block are kept in the chain, not drawn. */
    public static Modifier2 decorate(Modifier2 base, Object shape, Callback drawer) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("chip", shape));
    }

    /** The pill button under the name some settings rows call. */
    public static void button(String label, Object modifier, Object icon, Object colors, Callback onClick,
                              boolean highlighted, boolean enabled, Composer composer, int changed, int defaults) {
        pillButton(label, modifier, icon, colors, onClick, highlighted, enabled, composer, changed, defaults);
    }

    private static final java.util.Map<String, String> KOTLIN_NAMES = new java.util.HashMap<>();

    static {
        String[][] pairs = {{"boolean", "Boolean"}, {"char", "Char"}, {"byte", "Byte"}, {"short", "Short"}, {"int", "Int"},
                {"float", "Float"}, {"long", "Long"}, {"double", "Double"}, {"java.lang.Boolean", "Boolean"},
                {"java.lang.Character", "Char"}, {"java.lang.Byte", "Byte"}, {"java.lang.Short", "Short"},
                {"java.lang.Integer", "Int"}, {"java.lang.Float", "Float"}, {"java.lang.Long", "Long"},
                {"java.lang.Double", "Double"}, {"java.lang.Object", "Any"}, {"java.lang.String", "String"},
                {"java.lang.CharSequence", "CharSequence"}, {"java.lang.Throwable", "Throwable"},
                {"java.lang.Cloneable", "Cloneable"}, {"java.lang.Number", "Number"}, {"java.lang.Comparable", "Comparable"},
                {"java.lang.Enum", "Enum"}, {"java.lang.annotation.Annotation", "Annotation"}};
        for (String[] pair : pairs) KOTLIN_NAMES.put(pair[0], pair[1]);
    }

    /** The Kotlin name of a Java class name (kotlin.Int for int), or null when Kotlin has none of its own. */
    public static String kotlinQualifiedName(String javaName) {
        String simple = KOTLIN_NAMES.get(javaName);
        return simple == null ? null : "kotlin." + simple;
    }

    /** The Kotlin simple name of a Java class name (Int for int), or null when Kotlin has none of its own. */
    public static String kotlinSimpleName(String javaName) {
        return KOTLIN_NAMES.get(javaName);
    }

    /** A chip (a small pill) as the equaliser page calls it: selected chips are highlighted. */
    public static void Chip(String label, Object modifier, Object icon, Object colors, Callback onClick, boolean selected,
                            boolean enabled, Composer composer, int changed, int defaults) {
        pillButton(label, modifier, icon, colors, onClick, selected, enabled, composer, changed, defaults);
    }

    /** A segmented row of options as the equaliser page calls it. */
    public static void SegmentedRow(java.util.List options, int selected, kotlin.jvm.functions.Function1 onSelect, Object modifier,
                                    Object colors, Object composer, int changed, int defaults) {
        segmentedChoice(options, selected, onSelect, modifier, colors, composer, changed, defaults);
    }

    /** A card's heading (bit 4 of defaults: the style's colour). */
    public static void Heading(String text, Object modifier, long color, Object composer, int changed, int defaults) {
        Text.text(text, TextStyles.TITLE_LARGE, modifier, (defaults & 4) != 0 ? ColorValue.unspecified : color, null, 1, (Composer) composer, 0, 0);
    }

    /** The placeholder button a list shows while its content loads: a 120 by 44 button-shaped block. */
    public static void showButton(int changed, Composer composer) {
        Modifier2 size = Padding.size(ModifierCompanion.INSTANCE, 120.0f, 44.0f);
        Surfaces.drawSurface(ButtonDefaults.buttonStyle(size, Backgrounds.DEFAULT, null, null, 0L, null, null, composer, 6, 62), composer, 0);
    }

    /**
     * A focus search's step among the children of anchor from focused in a direction (Compose's searchChildren),
     * onFound taking the node found: the stand-in runtime keeps no focus tree (FocusSearch), so none is found.
     */
    public static boolean moveFocus(FocusTarget focused, FocusTarget anchor, byte direction, SuspendLambda3 onFound) {
        return false;
    }

    /** A press indication whose strength follows alpha (a settings row's on progress): kept in the chain, not drawn. */
    public static Modifier2 focusable(Modifier2 modifier, Object indication, ClickAction alpha) {
        return Modifier2.orEmpty(modifier).then(new Modifier2.Layout("indication", indication, alpha));
    }

    /** A one-line label in color, under the name the playlist page calls. */
    public static void text(String label, Modifier2 modifier, long color, Composer composer, int changed, int defaults) {
        Text.text(label, TextStyles.LABEL_LARGE, modifier, color, null, 1, composer, changed, 0);
    }

    /** Modifier.swipeable on a panel's swipe state: kept in the chain; the runtime here delivers no drags. */
    public static Modifier2 swipeable(Modifier2 base, SwipeAnimationState state) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("swipeable", state));
    }

    /** pillButton under the name NoticeContentLambda kind 9's Select/Done button calls (label, modifier, icon, colors, onClick, highlighted, enabled). */
    public static void iconButton(String label, Object modifier, Object icon, Object colors, Callback onClick, boolean highlighted, boolean enabled,
                                  Composer composer, int changed, int defaults) {
        pillButton(label, modifier, icon, colors, onClick, highlighted, enabled, composer, changed, defaults);
    }

    /** Material's Surface(onClick) as NoticeContentLambda kind 18 calls it: a pressable surface holding content (its state and elevation ride along). */
    public static void surface(Object state, float elevation, Callback onClick, ComposableLambdaImpl content, Composer composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startLayoutNode(ModifierCompanion.a.then(new Modifier2.Clickable(onClick, true, null)));
        content.invoke(c, Integer.valueOf(0));
        c.end(true);
    }

    /**
     * EntityMapper's kinds 2 to 4: like its other kinds, YtmMusicRepository's "it.toModel()" answer mappings, here for
     * an answer it names ActionBuilder; the app model is what ApiModels' toModel makes of it.
     */
    public static Object buildAction(ActionBuilder answer) {
        return ApiModelsKt.toModel(answer);
    }
}
