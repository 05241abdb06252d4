/*
 * Compose UI pieces for settings: a permission gate, a permission card, a muted looping artwork
 * preview and a toggle row, plus a shadowed label style. Three of the composables follow the
 * Compose restart-group pattern. They build a dirty bitmask from the parameters that changed and
 * skip the body when nothing relevant changed. They cache objects through rememberedValue and
 * updateRememberedValue, using the EMPTY marker to detect the first pass. At the end they register
 * a restart lambda so the scope can rerun with the same arguments.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class SettingsUi {

    public static final TextStyle3 labelStyle;

    static {
        TextStyle3 baseStyle = TextStyles.LABEL_LARGE;
        long fontSize = FontWeight2.sp(68);
        long lineHeight = FontWeight2.sp(76);
        // Copies the large label style at 68sp with a 76sp line height and a black shadow at 24%
        // alpha.
        labelStyle = TextStyle3.copy(baseStyle, 0L, fontSize, null, null, null, null, 0L, new ShadowSpec(2, ColorValue.withAlpha(0.24F, ColorValue.BLACK)), 0, lineHeight, 0, 16637949);
    }

    public static final void PermissionGate(int changed, Composer composer, ClickAction onClick, Modifier2 modifier) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(904772500);
        // Each parameter takes one of two bits: 4 when the onClick instance changed and 2
        // otherwise, and 32 or 16 likewise for modifier, OR'd onto the caller's bits.
        int dirty = (composerImpl.changedInstance(onClick) ? 4 : 2) | changed | (composerImpl.changed(modifier) ? 32 : 16);

        // 19 is 1|2|16; the result equals 18 only when both parameters read unchanged (2|16) and
        // bit 1 is clear, and only then is the body skipped.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Palette2 palette = (Palette2) composerImpl.consume(SheetLocals.LocalSheetState);
            boolean reducedMotion = (Boolean) composerImpl.consume(MotionLocals.reduceMotion);
            AppContainer container = (AppContainer) composerImpl.consume(ErrorMessages.defaultCodec);
            Context context = (Context) composerImpl.consume(AndroidLocals.LocalContext);
            Object remembered = composerImpl.rememberedValue();
            ContentMarker empty = ComposerConstants.EMPTY;
            if (remembered == empty) {
                float start;
                // With reduced motion the fade starts fully visible at 1, otherwise at 0, and the
                // launched effect built below drives it.
                if (reducedMotion) {
                    start = 1.0F;
                } else {
                    start = 0.0F;
                }

                remembered = ThresholdFactory.create(start, 0.01F);
                composerImpl.updateRememberedValue(remembered);
            }

            Animatable2 alpha = (Animatable2) remembered;
            boolean fadeChanged = composerImpl.changed(reducedMotion) | composerImpl.changedInstance(alpha);
            remembered = composerImpl.rememberedValue();
            // The effect lambda is rebuilt whenever reducedMotion or the alpha instance changes,
            // so it always captures current values.
            if (fadeChanged || remembered == empty) {
                remembered = new PermissionFade(reducedMotion, alpha, null);
                composerImpl.updateRememberedValue(remembered);
            }

            MathUtils.LaunchedEffect(composerImpl, (Function2) remembered, Unit.INSTANCE);
            SettableValue permissionState = BaseState.collectAsState(container.prefs.permissionState, composerImpl);
            SettableValue scanState = BaseState.collectAsState(container.mediaStore.scanState, composerImpl);
            remembered = composerImpl.rememberedValue();
            if (remembered == empty) {
                ItemList permissionList = CollectionUtils.newList();
                // The list is built once per composition entry. API 33 and later need separate
                // audio, video and notification permissions, while older releases need a single
                // storage read permission.
                if (Build.VERSION.SDK_INT >= 33) {
                    permissionList.add("android.permission.READ_MEDIA_AUDIO");
                    permissionList.add("android.permission.READ_MEDIA_VIDEO");
                    permissionList.add("android.permission.POST_NOTIFICATIONS");
                } else {
                    permissionList.add("android.permission.READ_EXTERNAL_STORAGE");
                }

                remembered = CollectionUtils.unmodifiable(permissionList);
                composerImpl.updateRememberedValue(remembered);
            }

            List permissions = (List) remembered;
            remembered = composerImpl.rememberedValue();
            if (remembered == empty) {
                // The initial granted state checks only the first entry (audio on API 33 and
                // later, storage below); 0 is PackageManager.PERMISSION_GRANTED.
                remembered = StateFactory.mutableStateOf(UiHelpers.checkSelfPermission(context, (String) ArrayUtils.first(permissions)) == 0);
                composerImpl.updateRememberedValue(remembered);
            }

            SettableValue granted = (SettableValue) remembered;
            ResultContract contract = new ResultContract((byte) 2);
            boolean launcherChanged = composerImpl.changedInstance(permissions) | composerImpl.changedInstance(container) | composerImpl.changedInstance(context);
            remembered = composerImpl.rememberedValue();
            // The result callback is rebuilt whenever the permission list, container or context
            // instance changes, and it also captures the granted state.
            if (launcherChanged || remembered == empty) {
                remembered = new DispatchLambda2(permissions, container, context, granted, (byte) 15);
                composerImpl.updateRememberedValue(remembered);
            }

            ResultLauncher launcher = ComposeExtras.rememberLambda(contract, (Function1) remembered, composerImpl);
            // All gathered state, the launcher, the permission list and onClick go to the card
            // content lambda drawn inside the surface.
            ButtonDefaults.Surface(modifier.then(Padding.DEFAULT), 0L, null, null, DeferredFactory.DEFAULT_SHAPE, MathUtils.rememberComposableLambda(95401143, new PermissionGateContent(alpha, palette, permissionState, context, container, scanState, launcher, permissions, onClick, granted), composerImpl), composerImpl, 221184, 14);
        } else {
            composerImpl.skipToGroupEnd();
        }

        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda reruns PermissionGate with the same onClick, modifier and changed
            // bits when this scope is invalidated.
            scope.updateScope = new ScreenArgs(onClick, modifier, changed, (byte) 22);
        }

    }

    /**
     * A permission card (UiBlock's videos page): the title, the body under it and a button with the action's label
     * and icon (defaults bit 4 leaves the icon out) that runs onAction.
     */
    public static final void permissionCard(String title, String body, Object icon, String action, Callback onAction, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The node started here carries the padded, shaped surface background, and end(true)
        // closes it after the two texts and the button.
        composerImpl.startLayoutNode(DeferredFactory.background(Padding.DEFAULT, Color2.surface, DeferredFactory.DEFAULT_SHAPE));
        Text.draw(title, TextStyles.TITLE_LARGE, null, 0L, null, 0, composerImpl, 0, 0);
        Text.draw(body, TextStyles.TITLE_SMALL, null, Color2.muted, null, 0, composerImpl, 0, 0);
        Button.pillButton(action, null, (defaults & 4) != 0 ? null : icon, null, onAction, true, true, composerImpl, 0, 0);
        composerImpl.end(true);
    }

    public static final void ArtworkPreview(Modifier2 modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(798569512);
        // The body is skipped only when modifier reads unchanged (bits 3 equal 2) and bit 1 does
        // not force a rerun.
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Context context = (Context) composerImpl.consume(AndroidLocals.LocalContext);
            Boolean reducedMotionValue = (Boolean) composerImpl.consume(MotionLocals.reduceMotion);
            boolean reducedMotion = reducedMotionValue;
            LifecycleBase lifecycle = ((LifecycleHost) composerImpl.consume(LocalScope.LOCAL_LIFECYCLE)).getLifecycle();
            Object remembered = composerImpl.rememberedValue();
            ContentMarker empty = ComposerConstants.EMPTY;
            if (remembered == empty) {
                // This fade always starts at 0, and the effect launched below, keyed on the ready
                // value, drives it.
                remembered = ThresholdFactory.create(0.0F, 0.01F);
                composerImpl.updateRememberedValue(remembered);
            }

            Animatable2 alpha = (Animatable2) remembered;
            remembered = composerImpl.rememberedValue();
            if (remembered == empty) {
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(remembered);
            }

            SettableValue ready = (SettableValue) remembered;
            remembered = composerImpl.rememberedValue();
            if (remembered == empty) {
                // muted, looping preview clip from the app's raw resources
                ExoPlayerImpl exoPlayer = new PlayerBuilder(context).build();
                remembered = exoPlayer;
                // The URI is formed from the package name and a numeric raw resource id.
                String uri = "android.resource://" + context.getPackageName() + "/2131689474";
                MediaQueueBuilder itemBuilder = new MediaQueueBuilder();
                itemBuilder.setUri(uri);
                exoPlayer.setMediaItem(itemBuilder.build());
                // Repeat mode 1 is ExoPlayer's repeat-one mode, so the single clip loops; volume 0
                // keeps it silent, and prepare begins loading.
                exoPlayer.setRepeatMode(1);
                exoPlayer.setVolume(0.0F);
                exoPlayer.prepare();
                // The player is created only on the first pass and reused across recompositions.
                composerImpl.updateRememberedValue(remembered);
            }

            PaintLayer player = (PaintLayer) remembered;
            boolean playerChanged = composerImpl.changedInstance(player);
            remembered = composerImpl.rememberedValue();
            if (playerChanged || remembered == empty) {
                remembered = new DispatchLambda3(player, ready, (byte) 15);
                composerImpl.updateRememberedValue(remembered);
            }

            // The effect is keyed on the player, so it is disposed and rerun only when the player
            // instance changes.
            Effects.disposableEffect(player, (Function1) remembered, composerImpl);
            boolean bindingChanged = composerImpl.changedInstance(player) | composerImpl.changed(reducedMotion) | composerImpl.changedInstance(lifecycle);
            remembered = composerImpl.rememberedValue();
            // The binding is rebuilt when the player, reduced-motion setting or lifecycle changes.
            // The effect is keyed on lifecycle and the reduced-motion value, so a change to either
            // disposes the old binding and installs the new one.
            if (bindingChanged || remembered == empty) {
                remembered = new PlayerLifecycleBinding(player, reducedMotion, lifecycle, (byte) 1);
                composerImpl.updateRememberedValue(remembered);
            }

            GridComposable.disposableEffectWithKeys(lifecycle, reducedMotionValue, (Function1) remembered, composerImpl);
            // Reading ready here ties this scope to it, so a change recomposes and relaunches the
            // fade with the new key.
            Boolean isReady = (Boolean) ready.getValue();
            isReady.booleanValue();
            boolean alphaChanged = composerImpl.changedInstance(alpha);
            remembered = composerImpl.rememberedValue();
            if (alphaChanged || remembered == empty) {
                remembered = new PreviewFade(alpha, ready, null, (byte) 2);
                composerImpl.updateRememberedValue(remembered);
            }

            MathUtils.LaunchedEffect(composerImpl, (Function2) remembered, isReady);
            // Centered box over the tinted modifier; its content lambda receives the player and
            // alpha.
            CloseUtil.Box(ComposeExtras.wrap(DeferredFactory.withTint(modifier, Color2.primaryColor, AnimationUtils.LINEAR)), Alignments.CENTER, MathUtils.rememberComposableLambda(-621032194, new UiBlock(player, alpha, (byte) 0), composerImpl), composerImpl, 3120, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }

        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda reruns ArtworkPreview with the same modifier and changed bits.
            scope.updateScope = new ModifierRestart(modifier, changed, (byte) 2);
        }

    }

    public static final void ToggleRow(String title, String description, String status, boolean enabled, ClickAction onValue, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-724296248);
        int dirty;
        // If the caller already set description's bits (mask 48), they are kept; otherwise 32 or
        // 16 mark it changed or unchanged. title is never compared, so its bits come only from
        // changed.
        if ((changed & 48) != 0) {
            dirty = changed;
        } else {
            dirty = changed | (composerImpl.changed(description) ? 32 : 16);
        }

        dirty |= composerImpl.changed(status) ? 256 : 128;
        dirty |= composerImpl.changed(enabled) ? 2048 : 1024;
        dirty |= composerImpl.changedInstance(onValue) ? 16384 : 8192;

        // 9363 is 1|2|16|128|1024|8192 and 9362 is that without bit 1, so the body is skipped only
        // when every parameter reads unchanged and no rerun is forced.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            ButtonColors colors = ButtonDefaults.defaultColors(composerImpl);
            HapticFeedbackHelper haptics = (HapticFeedbackHelper) composerImpl.consume(Text.LocalHaptics);
            boolean reducedMotion = (Boolean) composerImpl.consume(MotionLocals.reduceMotion);
            float target;
            if (enabled) {
                target = 1.0F;
            } else {
                target = 0.0F;
            }

            EasingCurve easing = Easings.STANDARD;
            // progress animates between 0 and 1 whenever enabled flips, giving the switch visuals
            // a smooth transition.
            FloatState progress = FloatAnimations.animateFloat(target, Easings.durationSpec(), "on", composerImpl, 3072);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier2 rowModifier = Padding.height(Padding.weight(companion, 1.0F), 62.0F);
            // (dirty & 896) == 256 means status changed and (dirty & 7168) == 2048 means enabled
            // changed; either one rebuilds the semantics.
            boolean statusChanged = ((dirty & 896) == 256) | ((dirty & 7168) == 2048);
            Object remembered = composerImpl.rememberedValue();
            ContentMarker empty = ComposerConstants.EMPTY;
            if (statusChanged || remembered == empty) {
                remembered = new StatusSemantics(enabled, status);
                composerImpl.updateRememberedValue(remembered);
            }

            ValueCallback semantics = (ValueCallback) remembered;
            AtomicInteger idCounter = SemanticsIdCounter.COUNTER;
            // The enabled and status semantics go on the full-width 62dp row before the click
            // handling is added, so they apply to the clickable node.
            Modifier2 semanticsModifier = rowModifier.then(new SemanticsElement(semantics, true));
            RippleIndication indication = Indications.DEFAULT;
            Modifier2 clickableModifier = ButtonDefaults.Clickable(semanticsModifier, indication, ClickFeedback.Key, colors, 0L, null, null, composerImpl, 384, 56);
            boolean progressChanged = composerImpl.changed(progress);
            remembered = composerImpl.rememberedValue();
            if (progressChanged || remembered == empty) {
                remembered = new AnimatedAlpha(progress, (byte) 5);
                composerImpl.updateRememberedValue(remembered);
            }

            Modifier2 focusableModifier = Button.focusable(clickableModifier, indication, (ClickAction) remembered);
            // (dirty & 57344) == 16384 means onValue changed; the click lambda is rebuilt then, or
            // when the haptics instance changes.
            boolean toggleChanged = composerImpl.changedInstance(haptics) | (dirty & 57344) == 16384;
            remembered = composerImpl.rememberedValue();
            if (toggleChanged || remembered == empty) {
                remembered = new HapticToggle(haptics, onValue, (byte) 18);
                composerImpl.updateRememberedValue(remembered);
            }

            Modifier2 paddedModifier = BaseState.padded(ButtonDefaults.ToggleSurface(focusableModifier, colors, reducedMotion, false, (ClickAction) remembered), 24.0F, 0.0F, 22.0F, 0.0F, 10);
            Alignment3 verticalAlignment = Alignments.CENTER_START;
            Layout2 rowPolicy = RememberHelper.rememberCached(StateFactory.START, verticalAlignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKey);
            ComposeSlot locals = composerImpl.currentLocalMap();
            Modifier2 rowMaterialized = BitmapDecoder.materialize(composerImpl, paddedModifier);
            AppTheme.INSTANCE.getClass();
            // startReusableNode must come before createNode or useNode. A node is created while
            // inserting and reused on later passes. The sendIfChanged calls then push policy,
            // locals, key hash and modifier only when they differ.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory factory = ComposeViewNode.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }

            Key2 setPolicy = ImageUtils.TYPE_26;
            SharedHelpers.sendIfChanged(composerImpl, setPolicy, rowPolicy);
            Key2 setLocals = ImageUtils.TYPE_25;
            SharedHelpers.sendIfChanged(composerImpl, setLocals, locals);
            Integer keyHashValue = keyHash;
            Key2 setKeyHash = ImageUtils.TYPE_24;
            SharedHelpers.sendIfChanged(composerImpl, setKeyHash, keyHashValue);
            SharedHelpers.sendUnit(composerImpl);
            Key2 setModifier = ImageUtils.SET_MODIFIER;
            SharedHelpers.sendIfChanged(composerImpl, setModifier, rowMaterialized);
            ScrollHolder weight = new ScrollHolder(1.0F, true);
            ColumnPolicy columnPolicy = ColumnHelper.columnPolicy(StateFactory.TOP, Alignments.START, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKey);
            ComposeSlot columnLocals = composerImpl.currentLocalMap();
            Modifier2 columnMaterialized = BitmapDecoder.materialize(composerImpl, weight);
            // The inner column repeats the same node setup with its own policy, locals, key hash
            // and materialized modifier.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }

            SharedHelpers.sendIfChanged(composerImpl, setPolicy, columnPolicy);
            SharedHelpers.sendIfChanged(composerImpl, setLocals, columnLocals);
            Floats.applyKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, setModifier, columnMaterialized);
            Text.draw(title, TextStyles.TITLE_LARGE, null, 0L, null, 1, composerImpl, 196614, 92);
            TextStyle3 descriptionStyle = TextStyles.TITLE_SMALL;
            long mutedColor = Color2.muted;
            // (dirty >> 3) & 14 moves description's bits into the first-parameter slot, so 32
            // becomes 4 (changed) and 16 becomes 2.
            Text.draw(description, descriptionStyle, null, mutedColor, null, 1, composerImpl, ((dirty >> 3) & 14) | 196608, 84);
            // This closes the column; the spacer, optional check icon and status text follow it
            // inside the row, which the endGroup(true) below closes.
            composerImpl.endGroup(true);
            MathUtils.spacer(composerImpl, Padding.padding(companion, 12.0F));
            if (enabled) {
                // Each branch opens a replaceable group with its own key, so flipping enabled
                // swaps the icon group instead of shifting later slots.
                composerImpl.startReplaceableGroup(436143966);
                IconMath.icon(IconType.Check, null, 13.0F, 0L, 0.0F, composerImpl, 390, 26);
                MathUtils.spacer(composerImpl, Padding.padding(companion, 6.0F));
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(436236222);
                composerImpl.endGroup(false);
            }

            long statusColor = mutedColor;
            // Status text uses the accent color when enabled and stays muted otherwise.
            if (enabled) {
                statusColor = Color2.accent;
            }

            // (dirty >> 6) & 14 moves status's bits into the first-parameter slot, so 256 becomes
            // 4.
            Text.draw(status, TextStyles.BODY_LARGE, null, statusColor, null, 1, composerImpl, ((dirty >> 6) & 14) | 196608, 84);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }

        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda reruns ToggleRow with all five arguments and the original changed
            // bits.
            scope.updateScope = new ToggleRowRestart(title, description, status, enabled, onValue, changed);
        }

    }
}
