/*
 * Builds a composable item card: an outer column holding a card box that draws up to three
 * distinct artworks, an icon backdrop and the title text. drawItemCard packs one change flag per
 * parameter into the dirty and dirty1 bitfields and resolves defaults. It then builds each helper
 * object (semantics, pointer handler, layer and draw blocks) in a fixed sequence, keeping a stored
 * instance until one of its inputs reports a change. drawItemTitle lays out the title column. It
 * is called once, or twice when a progress provider is passed, and gets the caller's title and
 * subtitle flags forwarded unchanged. rememberPainter wraps each loaded bitmap in a painter. Both
 * composable functions end by handing their arguments to a lambda stored on the object that t()
 * returns, when there is one.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Has no instance members: every field and function is static, so it is used only through the
 * class name.
 */
public abstract class ItemCard {
    /**
     * Colour constants converted from ARGB values held in longs.
     */
    public static final long surfaceColor = ColorValue.fromArgb(4282006077L);
    public static final long darkSurfaceColor = ColorValue.fromArgb(4280953388L);
    public static final long lightSurfaceColor = ColorValue.fromArgb(4283979868L);
    public static final long containerColor = ColorValue.fromArgb(4282071870L);
    // Desaturating color matrix with a brightness offset.
    public static final float[] colorMatrix = {0.23811199F, 0.801024F, 0.080864F, 0.0F, -15.4F, 0.23811199F, 0.801024F,
            0.080864F, 0.0F, -15.4F, 0.23811199F, 0.801024F, 0.080864F, 0.0F, -15.4F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
    /**
     * Built during static initialisation after colorMatrix is assigned, because static
     * initialisers run in textual order; declaring it above colorMatrix would pass null.
     */
    public static final ColorMatrixFilter colorFilter = new ColorMatrixFilter(ItemCard.colorMatrix);

    /**
     * Each parameter owns a 3-bit slot, parameter i at bits 3i+1 to 3i+3 (title bits 1-3, subtitle
     * 4-6, up to progress at 28-30); expandedSize and enabled use bits 1-3 and 4-6 of changed1.
     * Bit n of defaults marks parameter n as taking its default: 0x20 modifier, 0x100 animations,
     * 0x200 progress, 0x400 expandedSize, 0x800 enabled.
     */
    public static final void drawItemCard(String title, String subtitle, ArtworkSource artwork, List artworks,
            NoArgFunction onClick, gc4 modifier, float size, boolean expanded, ItemAnimations animations, NoArgFunction progress,
            float expandedSize, boolean enabled, at0 composer, int changed, int changed1, int defaults) {
        qf2 composerImpl = (qf2) composer;
        composerImpl.b0(1234404089);
        int dirty;
        // A slot the caller left at zero is filled here with 4 when the comparison call returns
        // true and 2 otherwise, shifted into the slot; for example subtitle's slot becomes 32 or
        // 16.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.f(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(artwork) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // Bit 0x1000 of changed chooses which of the two comparison calls checks artworks;
            // either way the result lands as 2048 or 1024 in bits 10-12.
            dirty |= ((changed & 0x1000) == 0 ? composerImpl.f(artworks) : composerImpl.h(artworks)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(onClick) ? 16384 : 8192;
        }
        // A defaulted parameter gets value 6 in its slot, 0x30000 for modifier and 805306368
        // (0x30000000) for progress; 6 includes the 2 bit, so the skip test below sees that slot
        // as settled.
        int modifierDefault = defaults & 0x20;
        if (modifierDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.f(modifier) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.c(size) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.g(expanded) ? 8388608 : 4194304;
        }
        int animationsDefault = defaults & 0x100;
        if (animationsDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.f(animations) ? 67108864 : 33554432;
        }
        int progressDefault = defaults & 0x200;
        if (progressDefault != 0) {
            dirty |= 805306368;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.h(progress) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            // The && short-circuits, so a defaulted expandedSize never reaches the comparison call
            // and gets 2; its whole slot is cleared again once defaults are applied.
            dirty1 = changed1 | ((defaults & 0x400) == 0 && composerImpl.c(expandedSize) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int enabledDefault = defaults & 0x800;
        if (enabledDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composerImpl.g(enabled) ? 32 : 16;
        }
        gc4 resultModifier;
        ItemAnimations resultAnimations;
        NoArgFunction resultProgress;
        float resultExpandedSize;
        boolean resultEnabled;
        // The second argument is false only when bit 0 of dirty is clear and all ten slots carry
        // the 2 bit (0x12492492 under mask 0x12492493), and both dirty1 slots do too (18 under
        // 0x13). For example, a title slot of 4 clears bit 1, the test is true, and the body runs.
        if (composerImpl.R(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            composerImpl.startDefaults();
            Object empty = zs0.a;
            gc4 modifierValue;
            ItemAnimations animationsValue;
            NoArgFunction progressValue;
            float expandedSizeValue;
            boolean enabledValue;
            // With bit 0 of changed set and defaults still valid, the passed values are used as
            // they are; only expandedSize's slot is cleared when it is a default.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.U();
                modifierValue = modifier;
                animationsValue = animations;
                progressValue = progress;
                expandedSizeValue = expandedSize;
                enabledValue = enabled;
                if ((defaults & 0x400) != 0) {
                    dirty1 &= ~0xe;
                }
            } else {
                // Defaults are: modifier becomes ModifierCompanion.INSTANCE, animations a fresh ItemAnimations kept in
                // this slot, progress null, expandedSize equal to size, enabled true.
                modifierValue = modifierDefault != 0 ? ModifierCompanion.INSTANCE : modifier;
                // The default ItemAnimations is created only when its slot is empty, so later
                // passes keep the same instance and the three animation fields read below.
                if (animationsDefault != 0) {
                    Object rememberedAnimations = composerImpl.O();
                    if (rememberedAnimations == empty) {
                        rememberedAnimations = new ItemAnimations();
                        composerImpl.updateRememberedValue(rememberedAnimations);
                    }
                    animationsValue = (ItemAnimations) rememberedAnimations;
                } else {
                    animationsValue = animations;
                }
                progressValue = progressDefault != 0 ? null : progress;
                // Defaulting expandedSize to size makes sizeRatio exactly 1 when a progress
                // provider is given without an expandedSize.
                if ((defaults & 0x400) != 0) {
                    dirty1 &= ~0xe;
                    expandedSizeValue = size;
                } else {
                    expandedSizeValue = expandedSize;
                }
                enabledValue = enabledDefault != 0 ? true : enabled;
            }
            composerImpl.endDefaults();
            // innerSize is 86% of size. For example, size 200 gives innerSize 172, artworkSize
            // 120.4 (70% of that) and a title top offset of 29.24 (17%).
            float innerSize = size * 0.86F;
            Object rememberedScope = composerImpl.O();
            if (rememberedScope == empty) {
                rememberedScope = mz8.f0(composerImpl);
                composerImpl.updateRememberedValue(rememberedScope);
            }
            LayoutProvider coroutineScope = (LayoutProvider) rememberedScope;
            HapticFeedbackHelper haptics = (HapticFeedbackHelper) composerImpl.j(v40.a_3);
            Animatable2 artworkAnimation = animationsValue.artworkAnimation;
            Animatable2 scaleAnimation = animationsValue.scaleAnimation;
            Animatable2 tiltAnimation = animationsValue.tiltAnimation;
            float expandedAlpha;
            // Without a progress provider, a provider returning the constant 1 or 0 taken from
            // expanded is used as the progress; it is rebuilt only when that constant differs.
            if (expanded) {
                expandedAlpha = 1.0F;
            } else {
                expandedAlpha = 0.0F;
            }
            NoArgFunction progressProvider;
            if (progressValue == null) {
                composerImpl.a0(622861278);
                boolean alphaChanged = composerImpl.c(expandedAlpha);
                Object rememberedAlpha = composerImpl.O();
                if (alphaChanged || rememberedAlpha == empty) {
                    float alphaValue = expandedAlpha;
                    rememberedAlpha = (NoArgFunction) () -> Float.valueOf(alphaValue);
                    composerImpl.updateRememberedValue(rememberedAlpha);
                }
                progressProvider = (NoArgFunction) rememberedAlpha;
                composerImpl.p(false);
            } else {
                composerImpl.a0(851375982);
                composerImpl.p(false);
                progressProvider = progressValue;
            }
            float sizeRatio;
            // The ratio is computed only with a provider and a size above zero. For example,
            // expandedSize 300 over size 200 gives 1.5, while size 0 falls back to 1 instead of an
            // infinite or NaN ratio.
            if (progressValue != null && Float.compare(size, 0.0F) > 0) {
                sizeRatio = expandedSizeValue / size;
            } else {
                sizeRatio = 1.0F;
            }
            NoArgFunction scaledProgress;
            if (progressValue != null) {
                composerImpl.a0(623103078);
                // (dirty & 0x70000000) == 536870912 is true when progress's slot holds 4, so a new
                // ScaledAction is built when either the ratio or the provider reports a change.
                boolean scaledChanged = composerImpl.c(sizeRatio) | (dirty & 0x70000000) == 536870912;
                Object rememberedScaled = composerImpl.O();
                if (scaledChanged || rememberedScaled == empty) {
                    rememberedScaled = new ScaledAction(sizeRatio, progressValue);
                    composerImpl.updateRememberedValue(rememberedScaled);
                }
                scaledProgress = (NoArgFunction) rememberedScaled;
            } else {
                // Without a provider, a SharedProviders object tagged 27 is created once and never
                // rebuilt.
                composerImpl.a0(623144835);
                Object rememberedScaled = composerImpl.O();
                if (rememberedScaled == empty) {
                    rememberedScaled = new SharedProviders((byte) 27);
                    composerImpl.updateRememberedValue(rememberedScaled);
                }
                scaledProgress = (NoArgFunction) rememberedScaled;
            }
            composerImpl.p(false);
            PixelConverter density = (PixelConverter) composerImpl.j(du0.h);
            int sizePx = density.dpToRoundedPx(size);
            float artworkSize = innerSize * 0.7F;
            int artworkSizePx = density.dpToRoundedPx(artworkSize);
            // The distinct list is rebuilt when artworks' slot reads 4, when bit 0x1000 is set and
            // the comparison call returns true, or when artwork compares true.
            boolean artworksChanged = ((dirty & 0x1c00) == 2048 || (dirty & 0x1000) != 0 && composerImpl.f(artworks))
                    | composerImpl.f(artwork);
            Object rememberedArtworks = composerImpl.O();
            if (artworksChanged || rememberedArtworks == empty) {
                // Keep only entries with distinct artwork urls.
                HashSet seenUrls = new HashSet<>();
                ArrayList distinctArtworks = new ArrayList<>();
                Iterator iterator = artworks.iterator();
                while (iterator.hasNext()) {
                    Object entry = iterator.next();
                    ArtworkSource entryArtwork = ((ArtworkEntry) entry).artwork;
                    // Entries are deduplicated by their 360-pixel url in iteration order, so the
                    // first entry for each url stays. Entries whose url is null share one null key
                    // in the set, so only the first of them is kept.
                    if (seenUrls.add(entryArtwork.urlForSize(360))) {
                        distinctArtworks.add(entry);
                    }
                }
                // When no entry is kept, a single entry with an empty label wrapping artwork is
                // used, unless artwork has no items, in which case or1.a_3 is stored.
                rememberedArtworks = distinctArtworks.isEmpty()
                        ? artwork.items.isEmpty() ? or1.a_3 : Collections.singletonList(new ArtworkEntry("", artwork))
                        : distinctArtworks;
                composerImpl.updateRememberedValue(rememberedArtworks);
            }
            List shownArtworks = (List) rememberedArtworks;
            // The 40-pixel url loads the icon that also keys the backdrop; the next three loaders
            // take the 360-pixel urls of list positions 0, 1 and 2, with null for a missing
            // position.
            ImageLoadState iconLoader = EffectHelpers.rememberImageState(artwork.urlForSize(40), 40, true, null, null,
                    composerImpl, 3504, 16);
            ArtworkEntry firstEntry = (ArtworkEntry) ListUtils.getOrNull(0, shownArtworks);
            ArtworkSource firstArtwork;
            String firstUrl;
            if (firstEntry != null && (firstArtwork = firstEntry.artwork) != null) {
                firstUrl = firstArtwork.urlForSize(360);
            } else {
                firstUrl = null;
            }
            ImageLoadState firstLoader = EffectHelpers.rememberImageState(firstUrl, 360, false, null, null, composerImpl, 48, 28);
            ArtworkEntry secondEntry = (ArtworkEntry) ListUtils.getOrNull(1, shownArtworks);
            ArtworkSource secondArtwork;
            String secondUrl;
            if (secondEntry != null && (secondArtwork = secondEntry.artwork) != null) {
                secondUrl = secondArtwork.urlForSize(360);
            } else {
                secondUrl = null;
            }
            ImageLoadState secondLoader = EffectHelpers.rememberImageState(secondUrl, 360, false, null, null, composerImpl, 48, 28);
            ArtworkEntry thirdEntry = (ArtworkEntry) ListUtils.getOrNull(2, shownArtworks);
            String thirdUrl = null;
            if (thirdEntry != null) {
                ArtworkSource thirdArtwork = thirdEntry.artwork;
                if (thirdArtwork != null) {
                    thirdUrl = thirdArtwork.urlForSize(360);
                }
            }
            // Holds painters in list order; each is null whenever its loader's image is null, as
            // rememberPainter stores null for a null bitmap.
            BitmapPainter[] painters = new BitmapPainter[3];
            ImageLoadState thirdLoader = EffectHelpers.rememberImageState(thirdUrl, 360, false, null, null, composerImpl, 48, 28);
            BitmapPainter iconPainter = rememberPainter(iconLoader.image(), composerImpl);
            painters[0] = rememberPainter(firstLoader.image(), composerImpl);
            painters[1] = rememberPainter(secondLoader.image(), composerImpl);
            painters[2] = rememberPainter(thirdLoader.image(), composerImpl);
            List painterList = Arrays.asList(painters);
            ClickAction iconState = EffectHelpers.errorActionOf(iconLoader, composerImpl);
            List loadStates = Arrays.asList(new ClickAction[]{EffectHelpers.errorActionOf(firstLoader, composerImpl),
                    EffectHelpers.errorActionOf(secondLoader, composerImpl),
                    EffectHelpers.errorActionOf(thirdLoader, composerImpl)});
            // A null icon url is replaced with the empty string, so the backdrop key,
            // ArtworkBackdrop.create and the effect keys always get a non-null string.
            String backdropUrl = artwork.urlForSize(40);
            if (backdropUrl == null) {
                backdropUrl = "";
            }
            boolean backdropChanged = composerImpl.f(backdropUrl) | composerImpl.d(sizePx) | composerImpl.d(artworkSizePx);
            Object rememberedBackdrop = composerImpl.O();
            if (backdropChanged || rememberedBackdrop == empty) {
                // The backdrop is wrapped in mutable state and recreated only when the url or
                // either pixel size reports a change. That state object is passed to
                // BackdropEffect, and launchedEffect is keyed on effectKeys.
                rememberedBackdrop = StateFactory.mutableStateOf(ArtworkBackdrop.create(sizePx, artworkSizePx, backdropUrl));
                composerImpl.updateRememberedValue(rememberedBackdrop);
            }
            ParcelableState backdrop = (ParcelableState) rememberedBackdrop;
            Object[] effectKeys = {iconLoader.image(), backdropUrl, sizePx, artworkSizePx};
            boolean effectChanged = composerImpl.f(iconLoader) | composerImpl.f(backdrop) | composerImpl.d(sizePx)
                    | composerImpl.d(artworkSizePx) | composerImpl.f(backdropUrl) | composerImpl.f(density);
            Object rememberedEffect = composerImpl.O();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new BackdropEffect(iconLoader, sizePx, artworkSizePx, backdrop, backdropUrl, density, null);
                composerImpl.updateRememberedValue(rememberedEffect);
            }
            composerImpl.launchedEffect(rememberedEffect, effectKeys);
            // The outer column is given width size and centres its children horizontally. Its node
            // is created when S is set, then measure policy, locals, key hash and modifier are
            // applied in that order, the same order the two nested boxes use.
            gc4 columnModifier = Padding.width((Modifier2) modifierValue, size);
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnMeasurePolicy(Arrangements.Top, Alignments.CENTER_HORIZONTALLY, composerImpl, 48);
            int columnHash = Long.hashCode(composerImpl.T);
            ComposeSlot columnLocals = composerImpl.l();
            gc4 columnMaterialized = xh0.z(composerImpl, columnModifier);
            composerImpl.d0();
            NodeFactory nodeFactory = ComposeViewNode.CONSTRUCTOR;
            if (composerImpl.S) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.n0();
            }
            NodeUpdater.set(composerImpl, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
            NodeUpdater.set(composerImpl, NodeSetters.SET_LOCALS, columnLocals);
            KeyHashUpdater.setKeyHash(columnHash, composerImpl, NodeSetters.SET_KEY_HASH, composerImpl);
            NodeUpdater.set(composerImpl, NodeSetters.SET_MODIFIER, columnMaterialized);
            // The card box takes size and innerSize as its dimensions, so its content area shrinks
            // with innerSize.
            gc4 cardModifier = Padding.size(ModifierCompanion.INSTANCE, size, innerSize);
            int clickBits = dirty & 0xe000;
            // Semantics are rebuilt when the enabled, title, subtitle or onClick slot holds 4. For
            // example, (dirty1 & 0x70) == 32 is enabled's slot at 4, and (dirty & 0xe) == 4 is
            // title's.
            int semanticsChanged = ((dirty1 & 0x70) == 32 ? 1 : 0)
                    | (((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0))
                    | (clickBits == 16384 ? 1 : 0);
            Object rememberedSemantics = composerImpl.O();
            if (semanticsChanged != 0 || rememberedSemantics == empty) {
                rememberedSemantics = new CardSemantics(title, subtitle, enabledValue, onClick);
                composerImpl.updateRememberedValue(rememberedSemantics);
            }
            gc4 semanticsModifier = c26.a(cardModifier, (de2) rememberedSemantics);
            gc4 pointerModifier;
            // A disabled card gets no pointer handler at all. Only the plain ModifierCompanion.INSTANCE modifier is
            // added, so presses do nothing.
            if (enabledValue) {
                composerImpl.a0(1676164670);
                // The handler is rebuilt when the coroutine scope, any of the three animations or
                // haptics compares true, or when onClick's slot holds 4.
                boolean handlerChanged = composerImpl.h(coroutineScope) | composerImpl.h(tiltAnimation)
                        | composerImpl.h(scaleAnimation) | composerImpl.h(artworkAnimation) | composerImpl.h(haptics)
                        | clickBits == 16384;
                Object rememberedHandler = composerImpl.O();
                if (handlerChanged || rememberedHandler == empty) {
                    rememberedHandler = new CardPointerHandler(coroutineScope, haptics, onClick, tiltAnimation,
                            scaleAnimation, artworkAnimation);
                    composerImpl.updateRememberedValue(rememberedHandler);
                }
                pointerModifier = pq6.a(ModifierCompanion.INSTANCE, onClick, (PointerInputEventHandler) rememberedHandler);
                composerImpl.p(false);
            } else {
                composerImpl.a0(1676253995);
                composerImpl.p(false);
                pointerModifier = ModifierCompanion.INSTANCE;
            }
            // Semantics come first and the pointer modifier after; CardLayerBlocks then wraps
            // both, and its block reads scaleAnimation, progressProvider and tiltAnimation.
            gc4 boxModifier = semanticsModifier.c(pointerModifier);
            boolean layerChanged = composerImpl.h(scaleAnimation) | composerImpl.f(progressProvider)
                    | composerImpl.h(tiltAnimation);
            Object rememberedLayer = composerImpl.O();
            if (layerChanged || rememberedLayer == empty) {
                rememberedLayer = new CardLayerBlocks(scaleAnimation, progressProvider, tiltAnimation, (byte) 12);
                composerImpl.updateRememberedValue(rememberedLayer);
            }
            gc4 layeredBox = f13.u(boxModifier, (de2) rememberedLayer);
            MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.TOP_START, false);
            int boxHash = Long.hashCode(composerImpl.T);
            ComposeSlot boxLocals = composerImpl.l();
            gc4 boxMaterialized = xh0.z(composerImpl, layeredBox);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.n0();
            }
            NodeUpdater.set(composerImpl, NodeSetters.SET_MEASURE_POLICY, boxPolicy);
            NodeUpdater.set(composerImpl, NodeSetters.SET_LOCALS, boxLocals);
            KeyHashUpdater.setKeyHash(boxHash, composerImpl, NodeSetters.SET_KEY_HASH, composerImpl);
            NodeUpdater.set(composerImpl, NodeSetters.SET_MODIFIER, boxMaterialized);
            // The background block tagged 25 is created once with no inputs and drawn behind a
            // full-size spacer, below every later child of the box.
            Modifier2 backgroundFill = Padding.fillMaxSize;
            Object rememberedBackground = composerImpl.O();
            if (rememberedBackground == empty) {
                rememberedBackground = new SharedDrawBlocks((byte) 25);
                composerImpl.updateRememberedValue(rememberedBackground);
            }
            MathUtils.spacer(composerImpl, DrawModifiers.drawBehind(backgroundFill, (de2) rememberedBackground));
            // Three Path objects and a six-float array are allocated once, kept across passes and
            // handed to ArtworkDrawBlock with the painters and load states.
            Object rememberedPaths = composerImpl.O();
            if (rememberedPaths == empty) {
                Path[] newPaths = new Path[3];
                rememberedPaths = newPaths;
                for (int index = 0; index < 3; index++) {
                    newPaths[index] = new Path();
                }
                composerImpl.updateRememberedValue(rememberedPaths);
            }
            Path[] paths = (Path[]) rememberedPaths;
            Object rememberedDrawValues = composerImpl.O();
            if (rememberedDrawValues == empty) {
                rememberedDrawValues = new float[6];
                composerImpl.updateRememberedValue(rememberedDrawValues);
            }
            float[] drawValues = (float[]) rememberedDrawValues;
            Modifier2 artworkFill = Padding.fillMaxSize;
            // The draw block is rebuilt when any of its eight inputs compares true, including the
            // painter list and load-state list rebuilt above.
            boolean drawChanged = composerImpl.f(progressProvider) | composerImpl.f(scaledProgress)
                    | composerImpl.h(artworkAnimation) | composerImpl.h(shownArtworks) | composerImpl.h(paths)
                    | composerImpl.h(drawValues) | composerImpl.h(painterList) | composerImpl.f(loadStates);
            Object rememberedDraw = composerImpl.O();
            if (drawChanged || rememberedDraw == empty) {
                rememberedDraw = new ArtworkDrawBlock(progressProvider, scaledProgress, artworkAnimation, shownArtworks,
                        paths, drawValues, painterList, loadStates);
                composerImpl.updateRememberedValue(rememberedDraw);
            }
            MathUtils.spacer(composerImpl, DrawModifiers.drawWithContent(artworkFill, (de2) rememberedDraw));
            BoxAlignment artworkAlignment = Alignments.BOTTOM_CENTER;
            BoxAlign boxScope = BoxAlign.INSTANCE;
            // The artwork box is aligned to the bottom centre, spans the full width and is
            // artworkSize tall; for example, size 200 gives a height of 120.4.
            gc4 artworkModifier = Padding.height(Padding.fillMaxWidth(boxScope.align(ModifierCompanion.INSTANCE, artworkAlignment), 1.0F), artworkSize);
            boolean artworkLayerChanged = composerImpl.f(progressProvider);
            Object rememberedArtworkLayer = composerImpl.O();
            if (artworkLayerChanged || rememberedArtworkLayer == empty) {
                rememberedArtworkLayer = new ProviderLayerBlocks(progressProvider, (byte) 2);
                composerImpl.updateRememberedValue(rememberedArtworkLayer);
            }
            gc4 artworkLayer = f13.u(artworkModifier, (de2) rememberedArtworkLayer);
            MeasurePolicy artworkPolicy = BoxLayouts.measurePolicy(Alignments.TOP_START, false);
            int artworkHash = Long.hashCode(composerImpl.T);
            ComposeSlot artworkLocals = composerImpl.l();
            gc4 artworkMaterialized = xh0.z(composerImpl, artworkLayer);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.n0();
            }
            NodeUpdater.set(composerImpl, NodeSetters.SET_MEASURE_POLICY, artworkPolicy);
            NodeUpdater.set(composerImpl, NodeSetters.SET_LOCALS, artworkLocals);
            KeyHashUpdater.setKeyHash(artworkHash, composerImpl, NodeSetters.SET_KEY_HASH, composerImpl);
            NodeUpdater.set(composerImpl, NodeSetters.SET_MODIFIER, artworkMaterialized);
            // The icon spacer matches the artwork box's size and draws behind it with a block
            // built from the backdrop state, the icon load state and the icon painter.
            gc4 iconModifier = boxScope.matchParentSize(ModifierCompanion.INSTANCE);
            boolean iconChanged = composerImpl.f(backdrop) | composerImpl.f(iconState) | composerImpl.h(iconPainter);
            Object rememberedIcon = composerImpl.O();
            if (iconChanged || rememberedIcon == empty) {
                rememberedIcon = new CardLayerBlocks(iconState, iconPainter, backdrop, (byte) 11);
                composerImpl.updateRememberedValue(rememberedIcon);
            }
            MathUtils.spacer(composerImpl, DrawModifiers.drawBehind((Modifier2) iconModifier, (de2) rememberedIcon));
            // Without a provider the title is drawn once at TOP_END, with 12, innerSize times 0.17
            // and 12 passed to g21.W.
            if (progressValue == null) {
                composerImpl.a0(51058659);
                drawItemTitle(title, subtitle,
                        g21.W(boxScope.align(ModifierCompanion.INSTANCE, Alignments.TOP_END), 12.0F, innerSize * 0.17F, 12.0F, 0.0F, 8),
                        composerImpl, dirty & 0x7e);
                composerImpl.p(false);
            } else {
                // With a provider, two copies of the title are drawn at the same top offset. Each
                // gets its own DerivedProviders built from the provider (tags 3 and 5), and both
                // share scaledProgress through TitleLayerBlock.
                composerImpl.a0(51270234);
                gc4 topAligned = boxScope.align(ModifierCompanion.INSTANCE, Alignments.TOP_END);
                float titleTop = innerSize * 0.17F;
                // The collapsed copy gets widthIn bounds of 0 and expandedSize minus 24; for
                // example, expandedSize 300 gives 276.
                gc4 collapsedTitle = Padding.widthIn(g21.W(topAligned, 0.0F, titleTop, 12.0F, 0.0F, 9), 0.0F,
                        expandedSizeValue - 24.0F, 1);
                boolean progressChanged = (dirty & 0x70000000) == 536870912;
                Object rememberedCollapsed = composerImpl.O();
                if (progressChanged || rememberedCollapsed == empty) {
                    rememberedCollapsed = new DerivedProviders(progressValue, (byte) 3);
                    composerImpl.updateRememberedValue(rememberedCollapsed);
                }
                NoArgFunction collapsedAlpha = (NoArgFunction) rememberedCollapsed;
                gc4 collapsedLayer = f13.u(collapsedTitle, new TitleLayerBlock(scaledProgress, collapsedAlpha, (byte) 0));
                // dirty & 0x7e passes the title and subtitle slots through unchanged, since
                // drawItemTitle uses the same bit layout for its first two parameters.
                int titleChanged = dirty & 0x7e;
                drawItemTitle(title, subtitle, collapsedLayer, composerImpl, titleChanged);
                gc4 expandedTitle = g21.W(boxScope.align(ModifierCompanion.INSTANCE, Alignments.TOP_END), 12.0F, titleTop, 12.0F, 0.0F, 8);
                Object rememberedExpanded = composerImpl.O();
                if (progressChanged || rememberedExpanded == empty) {
                    rememberedExpanded = new DerivedProviders(progressValue, (byte) 5);
                    composerImpl.updateRememberedValue(rememberedExpanded);
                }
                NoArgFunction expandedTitleAlpha = (NoArgFunction) rememberedExpanded;
                drawItemTitle(title, subtitle,
                        f13.u(expandedTitle, new TitleLayerBlock(scaledProgress, expandedTitleAlpha, (byte) 0)),
                        composerImpl, titleChanged);
                composerImpl.p(false);
            }
            // Three end calls close the artwork box, the card box and the outer column, innermost
            // first; dropping one would leave a node open.
            composerImpl.end(true);
            composerImpl.end(true);
            composerImpl.end(true);
            resultModifier = modifierValue;
            resultAnimations = animationsValue;
            resultProgress = progressValue;
            resultExpandedSize = expandedSizeValue;
            resultEnabled = enabledValue;
        } else {
            // In the skipped branch the caller's own arguments, not resolved defaults, are handed
            // to the lambda.
            composerImpl.U();
            resultModifier = modifier;
            resultAnimations = animations;
            resultProgress = progress;
            resultExpandedSize = expandedSize;
            resultEnabled = enabled;
        }
        // When t() returns an object, its d field gets an AudioContentLambda holding the resolved
        // values and the original changed, changed1 and defaults words.
        fk5 restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.d = new AudioContentLambda(title, subtitle, artwork, artworks, onClick, resultModifier, size,
                    expanded, resultAnimations, resultProgress, resultExpandedSize, resultEnabled, changed, changed1,
                    defaults);
        }
    }

    /**
     * Slots are title bits 1-3, subtitle 4-6 and modifier 7-9. The body is skipped only when bit 0
     * is clear and all three slots carry 2, that is 146 under mask 0x93.
     */
    public static final void drawItemTitle(String title, String subtitle, gc4 modifier, at0 composer, int changed) {
        qf2 composerImpl = (qf2) composer;
        composerImpl.b0(-1000863629);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        }
        if (composerImpl.R(dirty & 1, (dirty & 0x93) != 146)) {
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnMeasurePolicy(Arrangements.Top, Alignments.END, composerImpl, 48);
            int columnHash = Long.hashCode(composerImpl.T);
            ComposeSlot columnLocals = composerImpl.l();
            gc4 columnMaterialized = xh0.z(composerImpl, modifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                composerImpl.n0();
            }
            NodeUpdater.set(composerImpl, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
            NodeUpdater.set(composerImpl, NodeSetters.SET_LOCALS, columnLocals);
            Integer hashValue = columnHash;
            NodeUpdater.set(composerImpl, NodeSetters.SET_KEY_HASH, hashValue);
            NodeUpdater.applyKeyHash(composerImpl);
            NodeUpdater.set(composerImpl, NodeSetters.SET_MODIFIER, columnMaterialized);
            // dirty & 0xe forwards title's slot as the first slot of Text.a.
            Text.a(title, TextStyles.TITLE_MEDIUM, null, 0L, new TextAlignValue(6), 2, composerImpl, dirty & 0xe | 0x30000, 76);
            // A null subtitle opens a different group key and emits no text node, so the column
            // holds only the title.
            if (subtitle != null) {
                composerImpl.a0(1325276375);
                // dirty >> 3 & 0xe moves subtitle's slot from bits 4-6 down to bits 1-3, the
                // position title's flags use in the call above; the colour is white at 0.72 alpha.
                Text.a(subtitle, TextStyles.BODY_MEDIUM, null, ColorValue.withAlpha(0.72F, ColorValue.white), null, 1, composerImpl, dirty >> 3 & 0xe | 0x30c00, 84);
            } else {
                composerImpl.a0(-1866030375);
            }
            composerImpl.p(false);
            composerImpl.p(true);
        } else {
            composerImpl.U();
        }
        fk5 restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.d = new TitleLambda(title, subtitle, modifier, changed, (byte) 0);
        }
    }

    // Remembers a painter for the bitmap, or null while there is none.
    public static final BitmapPainter rememberPainter(BitmapHolder bitmap, at0 composer) {
        // A new BitmapPainter is built when the comparison call returns true or the slot is still
        // empty; a null bitmap stores and returns null, so callers must accept a null painter.
        boolean bitmapChanged = ((qf2) composer).f(bitmap);
        qf2 composerImpl = (qf2) composer;
        Object remembered = composerImpl.O();
        if (bitmapChanged || remembered == zs0.a) {
            if (bitmap != null) {
                remembered = new BitmapPainter(bitmap);
            } else {
                remembered = null;
            }
            composerImpl.updateRememberedValue(remembered);
        }
        return (BitmapPainter) remembered;
    }
}
