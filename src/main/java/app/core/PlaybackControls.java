/*
 * Draws an artwork card with a queue-count badge, a title over a vertical gradient, a list of
 * pending downloads and a details sheet, all against a composer. Each draw method starts a group
 * with a fixed key, folds per-argument change bits into its flag word, and skips its body when c.R
 * returns false. Lambdas and derived lists are cached in composer slots with c.O and c.k0, and are
 * rebuilt only when the bits for their inputs report a change. Each method ends by storing a
 * lambda on the scope from c.t(), so it can run again with the same arguments.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class PlaybackControls {

    /**
     * These are multiplied by cornerRadius in drawProgressIndicator: with cornerRadius 2, cardSize
     * is 112, trackH is -12, baseY is 20 and clipR is 96. sizeLarge also sets the tap strip width.
     */
    public static final float sizeLarge = 56.0f, offsetNegative = -6.0f,
                              sizeSmall = 10.0f, sizeMedium = 48.0f;

    public static final SpringConfig easeEmphasized = new SpringConfig(0.62f, 0.84f),
                                     easeAccelerate  = new SpringConfig(0.30f, 1f),
                                     easeStandard    = new SpringConfig(0.46f, 0.82f),
                                     easeDecelerate  = new SpringConfig(0.42f, 0.86f),
                                     easeLinearAccelerate = new SpringConfig(0.2f, 1f),
                                     easeSharp       = new SpringConfig(0.55f, 0.62f),
                                     easeEnter       = new SpringConfig(0.40f, 1f);

    /** The width, in dp, of the pile's tap strip (AnimatedItemsContent): the card's hit area, sizeLarge plus 8. */
    public static final float h = sizeLarge + 8.0f;

    /** drawProgressIndicator under the raw name the keep layer (AnimatedItemsContent) calls. */
    public static final void a(KeepItem item, float width, float height, float density, int count, Composer composer, int changed) {
        // Arguments go by position, so width reaches drawProgressIndicator as density, height as
        // labelHeight, and density as cornerRadius.
        drawProgressIndicator(item, width, height, density, count, (at0) composer, changed);
    }

    /** drawLabel under the raw name the keep layer (AnimatedItemsContent) calls. */
    public static final void b(p80 scope, String title, OfflineStorageManager manager, Composer composer, int changed) {
        drawLabel(scope, title, manager, (at0) composer, changed);
    }


    public static final void drawProgressIndicator(
            final KeepItem progress, final float density, final float labelHeight,
            final float cornerRadius, final int queueSize,
            final at0 composer, final int changed) {

        final qf2 c = (qf2) composer;
        c.b0(700818070);
        // Each argument owns a bit pair: progress 2/4, density 16/32, labelHeight 128/256,
        // cornerRadius 1024/2048, queueSize 8192/16384. The higher bit is set when the composer
        // check returns true, and later tests such as progressFlag == 4 use it to rebuild cached
        // lambdas. The pairs are ORed onto changed without first checking what the caller passed.
        final int i = changed
                | (c.f(progress) ? 4 : 2)
                | (c.c(density) ? 32 : 16)
                | (c.c(labelHeight) ? 256 : 128)
                | (c.c(cornerRadius) ? 2048 : 1024)
                | (c.d(queueSize) ? 16384 : 8192);

        // 9363 is bit 0 plus the lower bit of every pair, so the masked value equals 9362 only
        // when all five arguments took their lower bit and bit 0 is clear. In that case c.R may
        // return false, and the body is skipped with c.U.
        if (!c.R(i & 1, (i & 9363) != 9362)) {
            c.U();
            fk5 s = c.t();
            if (s != null) {
                // The restart lambda gets the caller's changed, not the merged flags, so the next
                // run recomputes its own bits.
                s.d = new IndicatorLambda(progress, density, labelHeight, cornerRadius, queueSize, changed);
            }
            return;
        }

        final float cardSize  = sizeLarge      * cornerRadius;
        final float trackH    = offsetNegative * cornerRadius;
        final float baseY     = sizeSmall      * cornerRadius;
        final float clipR     = sizeMedium     * cornerRadius;

        final qk5 posSt = (qk5) progress.state.getValue();
        final qe1 converter = (qe1) c.j(du0.h);
        // Each offset is a difference of the state's fields, c minus a_3 and d minus b, passed
        // through the converter read from the composer with du0.h.
        final float initOffsetX = converter.g0(posSt.c - posSt.a_3);
        final float initOffsetY = converter.g0(posSt.d - posSt.b);

        gc4 mod = uc6.k(dc4.a, initOffsetX, initOffsetY);

        final int densityFlag = i & 0x70;
        final int progressFlag = i & 0xe;
        final int labelFlag = i & 0x380;
        // Uses | rather than ||, so every composer check here runs on each pass, even when an
        // earlier one is already true.
        final boolean boundsChanged = progressFlag == 4 | densityFlag == 32 | c.c(cardSize) | c.f(posSt)
                | labelFlag == 256 | c.c(trackH) | c.c(baseY) | c.c(clipR);
        Object transformBlock = c.O();
        final pt8 empty = zs0.a;
        // The block is rebuilt when any input moved or the slot holds zs0.a, the value that means
        // nothing is cached yet; otherwise the earlier instance is reused.
        if (boundsChanged || transformBlock == empty) {
            final ThumbTransformBlock trackCoord = new ThumbTransformBlock(
                    progress, density, cardSize, posSt, labelHeight, trackH, baseY, clipR);
            c.k0(trackCoord);
            transformBlock = trackCoord;
        }
        mod = f13.u(mod, (de2) transformBlock);

        final mx3 measurePolicy = b80.c(xl2.a_3, false);
        final int hash = Long.hashCode(c.T);
        final v15 composeSlot = c.l();
        mod = xh0.z(c, mod);

        // accessed only for its class initialisation
        ts0.k.getClass();
        // Opens a node. When c.S is true a new one is created through r93.p0; otherwise the
        // existing one is kept with n0. The uy6 calls then set measure policy, slot, hash and
        // modifier, and the c.p(true) after the badge branch closes the node.
        c.d0();
        if (c.S) {
            c.k(r93.p0);
        } else {
            c.n0();
        }
        uy6.c(c, ke8.D, measurePolicy);
        uy6.c(c, ke8.f, composeSlot);
        Integer hashObj = hash;
        uy6.c(c, ke8.E, hashObj);
        uy6.b(c);
        uy6.c(c, ke8.e, mod);

        // Expanded cards ask for 1080 and collapsed ones for 200; the same number goes to
        // urlForSize and to fb8.k.
        final int strIdx = progress.expanded ? 1080 : 200;
        EffectText: {
            fb8.k(progress.song.artwork.urlForSize(strIdx), strIdx,
                    uc6.c, null, null, false, 0, null, null, c, 0x180, 0x3F8);
        }

        // Each branch opens its own keyed group through c.a0 and closes it with c.p(false), so the
        // group structure matches whichever branch runs.
        if (queueSize > 0) {
            c.a0(-1027933591);
            // Counts above 99 are capped: 7 shows as 7, and 150 shows as 99+.
            final String label = queueSize > 99 ? "99+" : String.valueOf(queueSize);

            Object badgeNode = c.O();
            // Only a change in progress rebuilds the badge lambda; a new queueSize just updates
            // the label.
            if (progressFlag == 4 || badgeNode == empty) {
                final BadgeLambda badgeCoord = new BadgeLambda(progress, (byte) 0);
                c.k0(badgeCoord);
                badgeNode = badgeCoord;
            }

            gc4 queueBadge = xs8.c(
                    f13.u(uc6.c, (de2) badgeNode),
                    fo0.c(0.5F, bx2.a_3),
                    a28.s);

            final mx3 centerAlignment = b80.c(xl2.e, false);
            final int badgeHash = Long.hashCode(c.T);
            final v15 queueComposeSlot = c.l();
            queueBadge = xh0.z(c, queueBadge);
            c.d0();
            if (c.S) {
                c.k(r93.p0);
            } else {
                c.n0();
            }
            uy6.c(c, ke8.D, centerAlignment);
            uy6.c(c, ke8.f, queueComposeSlot);
            wa5.p(badgeHash, c, ke8.E, c);
            uy6.c(c, ke8.e, queueBadge);
            v40.a(label, k67.f, null, 0L, null,
                    1, c, 196608, 92);

            // Closes the badge node from c.d0, then the group opened by c.a0.
            c.p(true);
            c.p(false);
        } else {
            c.a0(-1027555918);
            c.p(false);
        }

        c.p(true);

        // The hit strip is sizeLarge plus 8, which is 64, the same width as h.
        gc4 toggleHit = uc6.j(dc4.a, sizeLarge + 8f);
        // cornerRadius enters here only through trackH, baseY and clipR, which are all derived
        // from it.
        final boolean thumbTransition = densityFlag == 32
                | progressFlag == 4
                | labelFlag == 256
                | c.c(trackH) | c.c(baseY) | c.c(clipR);
        Object thumbCallback = c.O();

        if (thumbTransition || thumbCallback == empty) {
            final ThumbLambda callback = new ThumbLambda(
                    progress, density, labelHeight, trackH, baseY, clipR);
            c.k0(callback);
            thumbCallback = callback;
        }
        toggleHit = f13.u(toggleHit, (de2) thumbCallback);

        Object cursorFactory = c.O();
        // Uses the same class as the badge lambda but with byte 1, cached in its own slot and
        // rebuilt only when progress changes.
        if (progressFlag == 4 || cursorFactory == empty) {
            final BadgeLambda cursorFactory2 = new BadgeLambda(progress, (byte) 1);
            c.k0(cursorFactory2);
            cursorFactory = cursorFactory2;
        }
        fb8.b(toggleHit, (de2) cursorFactory, c, 0);

        fk5 s = c.t();
        if (s != null) {
            s.d = new IndicatorLambda(progress, density, labelHeight, cornerRadius, queueSize, changed);
        }
    }

    /**
     * Lays a title over a box filled with a vertical gradient, with both tied to manager through
     * cached ControlLambda callbacks.
     */
    public static final void drawLabel(
            final p80 padding, final String title,
            final OfflineStorageManager manager, final at0 composer, int changed) {

        final qf2 c = (qf2) composer;
        c.b0(1150911570);

        int i = changed;
        // A pair is checked only when the caller left both of its bits clear, so bits the caller
        // already set win. Title uses 16/32 and manager uses 128/256.
        if ((changed & 6) == 0)  i |= (c.f(padding)  ? 4 : 2);
        if ((changed & 48) == 0) i |= (c.f(title)    ? 32 : 16);
        if ((changed & 384) == 0) i |= (c.f(manager) ? 256 : 128);

        // 147 is bit 0 plus the three lower bits; a masked value of 146 means every argument took
        // its lower bit.
        if (!c.R(i & 1, (i & 147) != 146)) {
            c.U();
            fk5 s = c.t();
            if (s != null) { s.d = new LabelLambda((byte) 5, changed, padding, title, manager); }
            return;
        }

        final p50 alignment = xl2.E;
        final dc4 companion = dc4.a;

        final gc4 labelBox = uc6.e(
                uc6.c(padding.a(companion, alignment), 1.0f), 190.0f);

        // Both ControlLambda slots key on this value alone, so a new title never rebuilds them.
        final int managerFlag = i & 896;
        Object boxCallback = c.O();
        final pt8 empty = zs0.a;
        if (managerFlag == 256 || boxCallback == empty) {
            boxCallback = new ControlLambda(manager, (byte) 0);
            c.k0(boxCallback);
        }
        final gc4 gradOverlay = f13.u(labelBox, (de2) boxCallback);

        // vertical scrim: transparent at the top, darkening towards the bottom
        final Float startStop = 0.0f;
        final fo0 startColor = new fo0(fo0.f);

        final Float midStop = 0.5f;
        final long endColorValue = fo0.b;
        // The middle stop is the end colour passed through fo0.c with 0.72; it sits between the
        // start colour at 0 and the plain end colour at 1.
        final fo0 midColor = new fo0(fo0.c(0.72f, endColorValue));

        final Float endStop = 1.0f;
        final fo0 endColor = new fo0(endColorValue);

        final ez4[] stops = new ez4[]{
                new ez4(startStop, startColor),
                new ez4(midStop, midColor),
                new ez4(endStop, endColor)
        };
        final gc4 overlayBrush = xs8.b(gradOverlay,
                lt8.D(stops, 0f, 14), null, 6);

        final mx3 measurePolicy = b80.c(xl2.a_3, false);
        final int hash = Long.hashCode(c.T);
        final v15 composeSlot = c.l();
        final gc4 boxModifier = xh0.z(c, overlayBrush);

        // accessed only for its class initialisation
        ts0.k.getClass();
        c.d0();
        if (c.S) {
            c.k(r93.p0);
        } else {
            c.n0();
        }
        uy6.c(c, ke8.D, measurePolicy);
        uy6.c(c, ke8.f, composeSlot);
        Integer hashObj = hash;
        uy6.c(c, ke8.E, hashObj);
        uy6.b(c);
        uy6.c(c, ke8.e, boxModifier);

        gc4 dismissGesture = o80.a_3.a(companion, alignment);

        // read only for its class initialisation
        final WeakHashMap insetsCache = jk7.w;
        // Aligns the title with o80.a_3, applies the inset read from pz6.c(c).n, and adds 26 of
        // padding through g21.W.
        dismissGesture = g21.W(t71.T(dismissGesture, pz6.c(c).n), 0f, 0f, 0f, 26f, 7);

        Object relayState = c.O();

        if (managerFlag == 256 || relayState == empty) {
            final ControlLambda hideLabel = new ControlLambda(manager, (byte) 1);
            c.k0(hideLabel);
            relayState = hideLabel;
        }

        // ((i >> 3) & 14) moves title's pair from 16/32 down to 2/4, so a changed title arrives as
        // 4. 384 is ORed in as a fixed value.
        bw0.o(title, f13.u(dismissGesture, (de2) relayState), fo0.c, c,
        ((i >> 3) & 14) | 384, 0);
        // Closes the box opened by c.d0, so the title is placed inside it.
        c.p(true);

        fk5 s = c.t();
        if (s != null) { s.d = new LabelLambda((byte) 5, changed, padding, title, manager); }
    }

    public static final void drawQueueStatus(final NoArgFunction onViewQueue, final at0 composer, final int changed) {
        // Throws a NullPointerException on a null callback before any group is opened.
        onViewQueue.getClass();
        final qf2 c = (qf2) composer;
        c.b0(1751706077);

        int i = changed | (c.h(onViewQueue) ? 4 : 2);

        if (!c.R(i & 1, (i & 3) != 2)) {
            c.U();
            fk5 s = c.t();
            if (s != null) { s.d = new QueueLambda(onViewQueue, changed, (byte) 0); }
            return;
        }

        // Downloads are read from the AppContainer provided under AppTheme.TYPE_LOCAL and observed
        // through g21.p, which yields the state holding the map.
        final AppContainer appContainer = (AppContainer) c.j(AppTheme.TYPE_LOCAL);
        final ek6 queueMap = g21.p(appContainer.downloadManager.downloads, c);
        final boolean mapChanged = c.f((Map) queueMap.getValue());
        Object pendingCache = c.O();
        final pt8 empty = zs0.a;

        // The filtered list is recomputed only when the map check reports a change or the slot is
        // empty. For example, three downloads in Queued, Keeping and any other state leave two
        // entries, which are then sorted by MultiKeyComparator 16.
        if (mapChanged || pendingCache == empty) {
            final Iterable rawDownloads = ((Map) queueMap.getValue()).values();
            final ArrayList dest = new ArrayList();

            for (Object dlEntry : rawDownloads) {
                final DownloadState st = ((DownloadInfo) dlEntry).state;

                if (st != DownloadState.Queued && st != DownloadState.Keeping) {
                    continue;
                }

                dest.add(dlEntry);
            }

            pendingCache = vn0.Z0(dest, new MultiKeyComparator((byte) 16));
            c.k0(pendingCache);
        }

        final List pending = (List) pendingCache;
        final Boolean isEmpty = pending.isEmpty();
        // The effect is rebuilt when onViewQueue changed ((i & 14) == 4) or pending is a different
        // list; mz8.G is keyed on whether pending is empty.
        final boolean effectChanged = (i & 14) == 4 | c.h(pending);
        Object effect = c.O();

        if (effectChanged || effect == empty) {
            effect = new Callback3(pending, onViewQueue, null, (byte) 2);
            c.k0(effect);
        }
        mz8.G(c, (re2) effect, isEmpty);

        final q12 paddingModifier = uc6.c;

        final sm columnArrangement = hw3.c;
        final vo0 nestedColumnMeasure = to0.a(columnArrangement, xl2.J, c, 0);
        final int hash = Long.hashCode(c.T);
        final v15 nestedColumnComposeSlot = c.l();
        final gc4 labelRow = xh0.z(c, paddingModifier);

        // accessed only for its class initialisation
        ts0.k.getClass();
        c.d0();
        if (c.S) {
            c.k(r93.p0);
        } else {
            c.n0();
        }
        uy6.c(c, ke8.D, nestedColumnMeasure);
        uy6.c(c, ke8.f, nestedColumnComposeSlot);
        Integer hashObj = hash;
        uy6.c(c, ke8.E, hashObj);
        uy6.b(c);
        uy6.c(c, ke8.e, labelRow);

        final gc4 labelCol = g21.W(uc6.c(dc4.a, 1.0f), 0f, 8f, 0f, 12f, 5);
        final vo0 alignHorizontal = to0.a(columnArrangement, xl2.K, c, 48);
        final int rowHash = Long.hashCode(c.T);
        final v15 queueComposeSlot2 = c.l();
        final gc4 mod = xh0.z(c, labelCol);
        c.d0();
        if (c.S) {
            c.k(r93.p0);
        } else {
            c.n0();
        }
        uy6.c(c, ke8.D, alignHorizontal);
        uy6.c(c, ke8.f, queueComposeSlot2);
        wa5.p(rowHash, c, ke8.E, c);
        uy6.c(c, ke8.e, mod);

        v40.a("Coming down", k67.b, null, 0L, null, 0, c, 6, 124);
        mz8.Q(c, uc6.e(dc4.a, 4.0f));

        // Shows the number of pending downloads, formatted by vy7.z.
        bw0.o(vy7.z(pending.size()), null, 0L, c, 0, 6);

        // Closes the heading column; the outer column stays open for the list.
        c.p(true);

        gc4 listModifier = uc6.c(dc4.a, 1.0f).c(new ga3(1.0f, true));

        listModifier = g21.U(listModifier, 20.0f, 0.0f, 2);

        // The list content lambda is rebuilt when either pending or the container changes.
        final boolean contentChanged = c.h(pending) | c.h(appContainer);

        Object listContent = c.O();

        if (contentChanged || listContent == empty) {

            final DispatchLambda itemsContent = new DispatchLambda(pending, appContainer, (byte) 26);

            c.k0(itemsContent);
            listContent = itemsContent;
        }
        fb8.e(listModifier, null, null, null, null, null, false, null, (de2) listContent, c, 0, 510);
        // Closes the outer column opened before the heading.
        c.p(true);

        fk5 s = c.t();
        if (s != null) { s.d = new QueueLambda(onViewQueue, changed, (byte) 0); }
    }

    public static final void drawDetailsSheet(final OfflineStorageManager manager, final at0 composer, final int changed) {
        final qf2 c = (qf2) composer;
        c.b0(65157150);
        // Reads a density through the du0.h converter's b method and a boolean from nk3.c. Both
        // are handed with manager to ProgressLambda, which mz8.q0 wraps under a fixed key.
        if (c.R(changed & 1, (changed & 3) != 2)) {

            final float density = ((qe1) c.j(du0.h)).b();
            final boolean booleanValue = (Boolean) c.j(nk3.c);

            final q12 paddingModifier = uc6.c;

            u42.a(paddingModifier, null,
                    mz8.q0(-1744800268, new ProgressLambda(manager, density, booleanValue), c),
                    c, 3078, 6);
        } else {

            c.U();
        }

        final fk5 s = c.t();
        if (s != null) {
            // The lambda is registered on both the run and skip paths, so a skipped pass can also
            // be rerun.
            s.d = new PlaybackLambda(manager, changed, (byte) 13);
        }
    }
}
