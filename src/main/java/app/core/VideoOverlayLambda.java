/*
 * Holds the composable bodies of two separate screens, chosen by kind: 0 draws a video player
 * overlay and 1 draws a sheet of limited height. The shared fields are untyped, and each branch
 * casts them back to the types its own constructor took. Kind 0 builds a full-size box holding a
 * row with a playback-speed chip and a quality chip, then a progress bar once the current track's
 * duration is positive. Kind 1 sizes a column from the requested height and the space available,
 * adds a handle row and a content column, and calls the supplied content inside it.
 */
package app.core;

import java.util.WeakHashMap;

final class VideoOverlayLambda implements te2 {
    /**
     * 0 selects the player overlay and is set by the constructor taking AppContainer; 1 selects
     * the sheet and is set by the other constructor.
     */
    public final byte kind;
    /**
     * For kind 0, the playback speed shown on the speed chip; for kind 1, the requested sheet
     * height.
     */
    public final float value;
    /**
     * Kind 0 casts these four to AppContainer, the speed and quality menu states and PlayerState3.
     * Kind 1 casts them to the density, the sheet state, a connection and the content.
     */
    public final Object context;
    public final Object state;
    public final Object secondState;
    public final Object payload;

    public VideoOverlayLambda(float value, qe1 context, rn1 state, k96 secondState, zr0 payload) {
        kind = 1;
        this.value = value;
        this.context = context;
        this.state = state;
        this.secondState = secondState;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Object unit = k87.a;
        zg2 nodeFactory = r93.p0;
        dc4 modifier = dc4.a;
        pt8 empty = zs0.a;
        Object payload = this.payload;
        Object secondState = this.secondState;
        Object state = this.state;
        Object context = this.context;
        float value = this.value;
        switch (kind) {
            case 0:
                {
                    PlayerController player = ((AppContainer) context).playerController;
                    wi4 speedMenuState = (wi4) state;
                    wi4 qualityMenuState = (wi4) secondState;
                    PlayerState3 quality = (PlayerState3) payload;
                    rj rowScope = (rj) scope;
                    at0 composer = (at0) composerArg;
                    int changed = (Integer) changedArg;
                    rowScope.getClass();
                    // shouldCompose is false only when changed masked with 0x11 is exactly 16. R
                    // combines it with bit 0 to choose between composing and skipping through U.
                    boolean shouldCompose = (changed & 0x11) != 16;
                    qf2 composerImpl = (qf2) composer;
                    if (composerImpl.R(changed & 1, shouldCompose)) {
                        q12 fillSize = uc6.c;
                        mx3 rootPolicy = b80.c(xl2.a_3, false);
                        int rootHash = Long.hashCode(composerImpl.T);
                        v15 rootLocals = composerImpl.l();
                        gc4 rootModifier = xh0.z(composerImpl, fillSize);
                        ts0.k.getClass();
                        // Every layout node here follows the same steps. The code reads a policy,
                        // the hash of composerImpl.T, the locals and a materialised modifier, then
                        // opens the node with d0. It creates the node from nodeFactory when S is
                        // set and calls n0 otherwise, then stores the policy, locals, hash and
                        // modifier. Opened nodes are closed later, innermost first.
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        hi setPolicy = ke8.D;
                        uy6.c(composerImpl, setPolicy, rootPolicy);
                        hi setLocals = ke8.f;
                        uy6.c(composerImpl, setLocals, rootLocals);
                        Integer rootHashValue = rootHash;
                        hi setHash = ke8.E;
                        uy6.c(composerImpl, setHash, rootHashValue);
                        uy6.b(composerImpl);
                        hi setModifier = ke8.e;
                        uy6.c(composerImpl, setModifier, rootModifier);
                        p50 controlsAlignment = xl2.c;
                        o80 boxScope = o80.a_3;
                        gc4 controlsModifier = g21.S(boxScope.a(modifier, controlsAlignment), 10.0F);
                        um rowSpacing = new um(6.0F, new xu1((byte) 7));
                        o50 verticalAlignment = xl2.H;
                        mt5 rowPolicy = lt5.a(rowSpacing, verticalAlignment, composerImpl, 54);
                        int rowHash = Long.hashCode(composerImpl.T);
                        v15 rowLocals = composerImpl.l();
                        gc4 rowModifier = xh0.z(composerImpl, controlsModifier);
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        uy6.c(composerImpl, setPolicy, rowPolicy);
                        uy6.c(composerImpl, setLocals, rowLocals);
                        wa5.p(rowHash, composerImpl, setHash, composerImpl);
                        uy6.c(composerImpl, setModifier, rowModifier);
                        // Playback speed chip
                        gc4 speedShape = a61.o(uc6.n(uc6.g(modifier, 44.0F, 0.0F, 2), 44.0F, 0.0F, 2), ds5.a(12.0F));
                        long backgroundBase = fo0.b;
                        long background = fo0.c(0.7F, backgroundBase);
                        l92 backgroundShape = a28.s;
                        gc4 speedBackground = xs8.c(speedShape, background, backgroundShape);
                        long borderBase = fo0.c;
                        gc4 speedBordered = t71.k(speedBackground, 0.8F, fo0.c(0.3F, borderBase), ds5.a(12.0F));
                        // The click callback lives in a composer slot. O returns the empty marker
                        // on the first pass, so an ActionCallback on the speed menu state is
                        // stored with k0. Later recompositions reuse that stored callback.
                        Object speedClick = composerImpl.O();
                        if (speedClick == empty) {
                            speedClick = new ActionCallback(speedMenuState, (byte) 4);
                            composerImpl.k0(speedClick);
                        }
                        gc4 speedModifier = g21.T(li0.p(speedBordered, false, null, null, (NoArgFunction) speedClick, 15), 10.0F, 6.0F);
                        p50 centerAlignment = xl2.e;
                        mx3 speedPolicy = b80.c(centerAlignment, false);
                        int speedHash = Long.hashCode(composerImpl.T);
                        v15 speedLocals = composerImpl.l();
                        gc4 speedMaterialized = xh0.z(composerImpl, speedModifier);
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        uy6.c(composerImpl, setPolicy, speedPolicy);
                        uy6.c(composerImpl, setLocals, speedLocals);
                        wa5.p(speedHash, composerImpl, setHash, composerImpl);
                        uy6.c(composerImpl, setModifier, speedMaterialized);
                        // Float-to-string keeps at least one decimal: a value of 1.0 gives 1.0x
                        // and 1.25 gives 1.25x.
                        String speedText = value + "x";
                        rw6 baseStyle = k67.i;
                        long fontSize = xw6.e(11);
                        lb2 fontWeight = lb2.E;
                        rw6 labelStyle = rw6.a(baseStyle, 0L, fontSize, fontWeight, null, null, null, 0L, null, 0, 0L, 0, 16777209);
                        long textColor = bx2.b;
                        v40.a(speedText, labelStyle, null, textColor, null, 0, composerImpl, 0, 116);
                        // Closes the speed chip's box, so the quality chip becomes the row's next
                        // child.
                        composerImpl.p(true);
                        // Quality chip
                        gc4 qualityBordered = t71.k(xs8.c(a61.o(uc6.n(uc6.g(modifier, 44.0F, 0.0F, 2), 44.0F, 0.0F, 2), ds5.a(12.0F)),
                                fo0.c(0.7F, backgroundBase), backgroundShape), 0.8F, fo0.c(0.3F, borderBase), ds5.a(12.0F));
                        Object qualityClick = composerImpl.O();
                        if (qualityClick == empty) {
                            // Remembered the same way as the speed callback, but wrapping the
                            // quality menu state with variant 5.
                            qualityClick = new ActionCallback(qualityMenuState, (byte) 5);
                            composerImpl.k0(qualityClick);
                        }
                        gc4 qualityModifier = g21.T(li0.p(qualityBordered, false, null, null, (NoArgFunction) qualityClick, 15), 10.0F, 6.0F);
                        mx3 qualityPolicy = b80.c(centerAlignment, false);
                        int qualityHash = Long.hashCode(composerImpl.T);
                        v15 qualityLocals = composerImpl.l();
                        gc4 qualityMaterialized = xh0.z(composerImpl, qualityModifier);
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        uy6.c(composerImpl, setPolicy, qualityPolicy);
                        uy6.c(composerImpl, setLocals, qualityLocals);
                        wa5.p(qualityHash, composerImpl, setHash, composerImpl);
                        uy6.c(composerImpl, setModifier, qualityMaterialized);
                        // An inner row spaced by 4 holds the quality label and the oi2.Down glyph
                        // side by side.
                        mt5 labelRowPolicy = lt5.a(new um(4.0F, new xu1((byte) 7)), verticalAlignment, composerImpl, 54);
                        int labelRowHash = Long.hashCode(composerImpl.T);
                        v15 labelRowLocals = composerImpl.l();
                        gc4 labelRowModifier = xh0.z(composerImpl, modifier);
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        uy6.c(composerImpl, setPolicy, labelRowPolicy);
                        uy6.c(composerImpl, setLocals, labelRowLocals);
                        wa5.p(labelRowHash, composerImpl, setHash, composerImpl);
                        uy6.c(composerImpl, setModifier, labelRowModifier);
                        // The selected height wins when set, otherwise the current one is shown
                        int selectedHeight = quality.selectedHeight.h();
                        Integer selected = selectedHeight;
                        // Zero or a negative value counts as unset. Selected 0 with current 1440
                        // shows 2K; selected 720 with current 1080 shows 720p.
                        if (selectedHeight <= 0) {
                            selected = null;
                        }
                        int height;
                        if (selected != null) {
                            height = selected;
                        } else {
                            height = quality.currentHeight.h();
                        }
                        // Six heights have fixed labels. Any other height, such as 240, is passed
                        // to wa5.j together with the suffix p.
                        v40.a(height != 360
                                ? height != 480
                                ? height != 720
                                ? height != 1080
                                ? height != 1440 ? height != 2160 ? wa5.j(height, "p") : "4K" : "2K" : "1080p"
                                : "720p" : "480p" : "360p",
                                rw6.a(baseStyle, 0L, xw6.e(11), fontWeight, null, null, null, 0L, null, 0, 0L, 0, 16777209), null, textColor,
                                null, 0, composerImpl, 0, 116);
                        es2.a(oi2.Down, null, 10.0F, textColor, 0.0F, composerImpl, 390, 18);
                        // The progress bar is aligned through boxScope after this call, so it sits
                        // in the root box and not in the row.
                        q52.t(composerImpl, true, true, true);
                        ek6 position = g21.p(player.position, composerImpl);
                        long duration = ((CurrentTrackHolder) g21.p(player.currentTrack, composerImpl).getValue()).duration;
                        // Progress bar only once the duration is known
                        if (duration > 0L) {
                            // Each branch opens a group with its own key and closes it with
                            // p(false), so the composer sees a matched group whether or not the
                            // bar is drawn.
                            composerImpl.a0(-155917672);
                            // The position is cast to float before dividing, so the division
                            // happens in floating point: 30000 of 120000 gives 0.25. mz8.Z
                            // receives the bounds 0 and 1.
                            float progress = mz8.Z((float) ((Number) position.getValue()).longValue() / duration, 0.0F, 1.0F);
                            gc4 progressModifier = uc6.e(uc6.c(boxScope.a(modifier, xl2.E), 1.0F), 3.0F);
                            // The FloatLambda is rebuilt whenever c reports that progress changed,
                            // so the bar does not keep an old fraction; otherwise the stored one
                            // is reused.
                            boolean progressChanged = composerImpl.c(progress);
                            Object progressLambda = composerImpl.O();
                            if (progressChanged || progressLambda == empty) {
                                progressLambda = new FloatLambda(progress, (byte) 6);
                                composerImpl.k0(progressLambda);
                            }
                            fb8.b(progressModifier, (de2) progressLambda, composerImpl, 0);
                            composerImpl.p(false);
                        } else {
                            composerImpl.a0(-155373746);
                            composerImpl.p(false);
                        }
                        // Closes the root box.
                        composerImpl.p(true);
                    } else {
                        // When R declines, U skips the whole overlay and none of the nodes above
                        // are emitted.
                        composerImpl.U();
                    }
                    return unit;
                }
            default:
                {
                    qe1 density = (qe1) context;
                    rn1 sheetState = (rn1) state;
                    zk4 connection = (zk4) secondState;
                    zr0 content = (zr0) payload;
                    p80 constraintsScope = (p80) scope;
                    at0 composer = (at0) composerArg;
                    int changed = (Integer) changedArg;
                    constraintsScope.getClass();
                    // When neither bit of 6 is set in changed, those bits are filled from
                    // f(constraintsScope): 4 when it returns true, 2 otherwise.
                    if ((changed & 6) == 0) {
                        changed |= ((qf2) composer).f(constraintsScope) ? 4 : 2;
                    }
                    // shouldCompose is false only when changed masked with 0x13 is exactly 18; R
                    // receives it together with bit 0.
                    boolean shouldCompose = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    qf2 composerImpl = (qf2) composer;
                    if (composerImpl.R(forceFlag, shouldCompose)) {
                        // Height is capped by the available space minus a margin, but never below 240
                        vl1 requestedHeight = new vl1(value);
                        // 24 is taken off the scope's b() before the 240 floor applies, so a b()
                        // of 500 gives 476.
                        float availableHeight = constraintsScope.b() - 24.0F;
                        float sheetHeight = ((vl1) fb8.H(requestedHeight, mz8.X(new vl1(availableHeight), new vl1(240.0F)))).a;
                        // sheetHeightPx, from density.v0, keys both remembered lambdas below. When
                        // it or sheetState changes, each lambda is rebuilt so it never holds an
                        // old height.
                        float sheetHeightPx = density.v0(sheetHeight);
                        boolean effectInputsChanged = composerImpl.f(sheetState) | composerImpl.c(sheetHeightPx);
                        Object effect = composerImpl.O();
                        if (effectInputsChanged || effect == empty) {
                            // The effect receives sheetState and the converted height and is
                            // passed to mz8.P.
                            effect = new StateEffectLambda(sheetState, sheetHeightPx, (byte) 1);
                            composerImpl.k0(effect);
                        }
                        mz8.P((NoArgFunction) effect, composerImpl);
                        // The sized modifier fills the width and uses sheetHeight, not
                        // sheetHeightPx, as its height.
                        gc4 sizedModifier = uc6.e(uc6.c(modifier, 1.0F), sheetHeight);
                        boolean offsetInputsChanged = composerImpl.f(sheetState) | composerImpl.c(sheetHeightPx);
                        Object offset = composerImpl.O();
                        if (offsetInputsChanged || offset == empty) {
                            offset = new StateOffsetLambda(sheetState, sheetHeightPx, (byte) 2);
                            composerImpl.k0(offset);
                        }
                        gc4 sheetModifier = bw0.y(ft8.B(nk3.f(f13.u(sizedModifier, (de2) offset), wz0.e, qh2.Pane, null, 0L, null, null, composerImpl, 384,
                                60), connection, null), sheetState);
                        sm arrangement = hw3.c;
                        n50 horizontalAlignment = xl2.J;
                        vo0 columnPolicy = to0.a(arrangement, horizontalAlignment, composerImpl, 0);
                        int columnHash = Long.hashCode(composerImpl.T);
                        v15 columnLocals = composerImpl.l();
                        gc4 columnModifier = xh0.z(composerImpl, sheetModifier);
                        ts0.k.getClass();
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        hi setPolicy = ke8.D;
                        uy6.c(composerImpl, setPolicy, columnPolicy);
                        hi setLocals = ke8.f;
                        uy6.c(composerImpl, setLocals, columnLocals);
                        Integer columnHashValue = columnHash;
                        hi setHash = ke8.E;
                        uy6.c(composerImpl, setHash, columnHashValue);
                        uy6.b(composerImpl);
                        hi setModifier = ke8.e;
                        uy6.c(composerImpl, setModifier, columnModifier);
                        // The handle row fills the width and holds only bw0.j drawn for
                        // sheetState.
                        gc4 handleArea = g21.W(uc6.c(modifier, 1.0F), 0.0F, 4.0F, 0.0F, 0.0F, 13);
                        mx3 handlePolicy = b80.c(xl2.e, false);
                        int handleHash = Long.hashCode(composerImpl.T);
                        v15 handleLocals = composerImpl.l();
                        gc4 handleModifier = xh0.z(composerImpl, handleArea);
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        uy6.c(composerImpl, setPolicy, handlePolicy);
                        uy6.c(composerImpl, setLocals, handleLocals);
                        wa5.p(handleHash, composerImpl, setHash, composerImpl);
                        uy6.c(composerImpl, setModifier, handleModifier);
                        bw0.j(sheetState, null, null, 0.0F, composerImpl, 0, 14);
                        composerImpl.p(true);
                        // The content column is 32 shorter than the sheet, so a 476 sheet leaves
                        // 444 for it, with the handle row above.
                        gc4 contentSize = uc6.e(uc6.c(modifier, 1.0F), sheetHeight - 32.0F);
                        WeakHashMap insetsHolders = jk7.w;
                        gc4 contentArea = u42.n0(t71.T(contentSize, pz6.c(composerImpl).n), u42.o);
                        vo0 contentPolicy = to0.a(arrangement, horizontalAlignment, composerImpl, 0);
                        int contentHash = Long.hashCode(composerImpl.T);
                        v15 contentLocals = composerImpl.l();
                        gc4 contentModifier = xh0.z(composerImpl, contentArea);
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        uy6.c(composerImpl, setPolicy, contentPolicy);
                        uy6.c(composerImpl, setLocals, contentLocals);
                        wa5.p(contentHash, composerImpl, setHash, composerImpl);
                        uy6.c(composerImpl, setModifier, contentModifier);
                        Integer contentChanged = 6;
                        // content gets wo0.a as its scope and a fixed changed value of 6, not the
                        // caller's bits.
                        content.invoke(wo0.a, composerImpl, contentChanged);
                        // These two calls close the content column and then the outer sheet
                        // column.
                        composerImpl.p(true);
                        composerImpl.p(true);
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds a kind 0 overlay. Its argument order differs from the kind 1 constructor: value comes
     * third here.
     */
    public VideoOverlayLambda(AppContainer context, wi4 state, float value, wi4 secondState, PlayerState3 payload) {
        kind = 0;
        this.context = context;
        this.state = state;
        this.value = value;
        this.secondState = secondState;
        this.payload = payload;
    }
}
