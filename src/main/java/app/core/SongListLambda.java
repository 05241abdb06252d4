/*
 * Keeps four untyped values and a one-byte selector, and on each three-argument invoke casts those
 * values to the types the selected branch expects, then emits song-list UI through the qf2 passed
 * as the second argument. The typed constructors fix the selector to 5, 1, 3 or 2 and put each
 * argument in a set slot, while the five-argument constructor takes any selector, the only way to
 * reach branches 0, 4, 6, 7 and default. Every numbered branch returns k87.a, while the default
 * branch returns a gc4 modifier. Across branches, lambdas and holders handed to the composer are
 * created only when a change check reports true or the slot read back holds the zs0Empty marker.
 */
package app.core;

import android.os.Build;
import android.view.View;

import app.core.a57;
import app.core.a61;
import app.core.ab5;
import app.core.aw4;
import app.core.b80;
import app.core.NoArgFunction;
import app.core.bw0;
import app.core.bx2;
import app.core.c26;
import app.core.ca;
import app.core.cg6;
import app.core.ct6;
import app.core.dc4;
import app.core.de2;
import app.core.dg0;
import app.core.dg4;
import app.core.du0;
import app.core.eb3;
import app.core.es2;
import app.core.fo0;
import app.core.g21;
import app.core.gc3;
import app.core.gc4;
import app.core.gd3;
import app.core.gf0;
import app.core.gy4;
import app.core.hv6;
import app.core.hw3;
import app.core.hw6;
import app.core.je0;
import app.core.jy0;
import app.core.k67;
import app.core.k87;
import app.core.ke8;
import app.core.ki;
import app.core.kk;
import app.core.kl2;
import app.core.ky0;
import app.core.li0;
import app.core.lt5;
import app.core.lv5;
import app.core.lx2;
import app.core.m6;
import app.core.mg;
import app.core.mt5;
import app.core.mx3;
import app.core.mz8;
import app.core.nk3;
import app.core.nx0;
import app.core.nz4;
import app.core.ob3;
import app.core.og5;
import app.core.pb3;
import app.core.q52;
import app.core.qf2;
import app.core.qh2;
import app.core.qm6;
import app.core.qx2;
import app.core.r93;
import app.core.rd3;
import app.core.re2;
import app.core.ro6;
import app.core.sd;
import app.core.t71;
import app.core.te2;
import app.core.to0;
import app.core.uc6;
import app.core.uy6;
import app.core.v15;
import app.core.v40;
import app.core.v41;
import app.core.vn0;
import app.core.vo0;
import app.core.vy7;
import app.core.wa5;
import app.core.wd;
import app.core.wi1;
import app.core.wi4;
import app.core.wn0;
import app.core.wz0;
import app.core.xh0;
import app.core.xl2;
import app.core.xs8;
import app.core.za5;

import app.aethermusic.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Holds several composable lambda bodies; kind selects which one invoke runs.
public final class SongListLambda implements te2 {
    /**
     * Picks the branch run by invoke; any value outside 0 to 7 falls into the default branch,
     * which casts the slots to cg6, rd3, hv6 and og5.
     */
    public final byte kind;

    /**
     * The slots carry no fixed type and each branch casts them differently, so a non-null value of
     * the wrong type for the chosen kind fails with ClassCastException inside invoke, not at
     * construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 5: header in first, list in second, and note the crossing: selectionType is stored in
     * fourth and optionsEnabled in third, the same order branch 5 reads them back in.
     */
    public SongListLambda(HeaderInfo selectPlaylistFlow, List lastPlaylist, wi4 selectionType, wi4 optionsEnabled) {
        this.kind = (byte) 5;
        this.first = selectPlaylistFlow;
        this.second = lastPlaylist;
        this.fourth = selectionType;
        this.third = optionsEnabled;
    }

    /**
     * Kind 1: branch 1 invokes first to obtain its label and passes third and fourth along with
     * it.
     */
    public SongListLambda(re2 onClick, ky0 buttonColors, te2 buttonHeight, NoArgFunction shape) {
        this.kind = (byte) 1;
        this.first = onClick;
        this.second = buttonColors;
        this.third = buttonHeight;
        this.fourth = shape;
    }

    /**
     * Kind 3: listState goes to second, listId to third and currentSong to fourth, matching the
     * casts in branch 3.
     */
    public SongListLambda(dg4 songs, wi4 currentSong, nx0 listState, String listId) {
        this.kind = (byte) 3;
        this.first = songs;
        this.fourth = currentSong;
        this.second = listState;
        this.third = listId;
    }

    /**
     * Kind 2: songs in first, the loader in second, the load state in third; branch 2 reads the
     * value in fourth as a Boolean that chooses the stopped layout over the loading one.
     */
    public SongListLambda(wi4 currentSong, List songs, SongLoader currentSongIndex, LoadState wait) {
        this.kind = (byte) 2;
        this.fourth = currentSong;
        this.first = songs;
        this.second = currentSongIndex;
        this.third = wait;
    }

    /**
     * General form that stores the values unchanged with any kind; callers must order the slots
     * exactly as the chosen branch casts them.
     */
    public SongListLambda(final Object first, final Object second, final Object third, final Object fourth, final byte b) {
        this.kind = b;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Branches 0, 1 and default read obj, branches 1 to 7 read obj3 as an Integer bit mask, and
     * obj2 is cast to qf2 in every branch.
     */
    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        switch (this.kind) {
            default: {
                // Starts as dc4.a and is returned unchanged unless all four checks below pass.
                gc4 result = dc4.a;
                final cg6 cg6 = (cg6) this.first;
                final rd3 rd3 = (rd3) this.second;
                final hv6 hv6 = (hv6) this.third;
                final og5 og5 = (og5) this.fourth;
                final gc4 modifier = (gc4) obj;
                final qf2 composer = (qf2) obj2;
                // Pairs with the last p(false) before the return, while each inner path opens and
                // closes its own a0 constant, so the calls stay paired whichever path runs.
                composer.a0(-84507373);
                final boolean enabled = (Boolean) composer.j(du0.y);
                final boolean enabledChanged = composer.g(enabled);
                Object holderValue = composer.O();
                // A new v41 is made only when g reports the enabled flag changed or the slot is
                // empty; otherwise the stored holder is reused, so the dg0 and m6 lambdas below
                // keep seeing the same holder object across calls.
                if (enabledChanged || holderValue == zs0Empty()) {
                    holderValue = new v41(enabled);
                    composer.k0(holderValue);
                }
                final v41 holder = (v41) holderValue;
                // 1 when cg6.a_3 differs from 16, else 0; for example an a_3 of 16 forces the else
                // path whatever the other checks return.
                final int notDefault = cg6.a_3 == 16L ? 0 : 1;
                // All four must hold and are evaluated left to right with short-circuiting, so
                // rd3.b and hw6.c are not called when the first check fails.
                if (((gd3) composer.j(du0.u)).b() && rd3.b() && (hw6.c(hv6.b) && notDefault != 0)) {
                    composer.a0(-707487962);
                    final kk text = hv6.a_3;
                    final long range = hv6.b;
                    // The range is wrapped in an hw6 so mz8.H receives it as an object next to the
                    // text.
                    final hw6 rangeKey = new hw6(range);
                    final boolean holderChanged = composer.h(holder);
                    Object effect = composer.O();
                    // The dg0 is rebuilt only when the holder changes; text and range reach mz8.H
                    // directly through its other arguments on every call.
                    if (holderChanged || effect == zs0Empty()) {
                        effect = new dg0(holder, null, (byte) 18);
                        composer.k0(effect);
                    }
                    mz8.H(text, rangeKey, (re2) effect, composer);
                    // Uses | rather than || so all five checks run on every call even after one
                    // returns true; h is used for holder, og5 and rd3, f for hv6 and cg6.
                    final boolean changed = composer.h(holder) | composer.h(og5) | composer.f(hv6) | composer.h(rd3) | composer.f(cg6);
                    Object drawValue = composer.O();
                    if (changed || drawValue == zs0Empty()) {
                        drawValue = new m6(holder, og5, hv6, rd3, cg6, (byte) 12);
                        composer.k0(drawValue);
                    }
                    // The incoming modifier combined by xs8.l with the m6 lambda replaces dc4.a as
                    // the result.
                    result = xs8.l(modifier, (de2) drawValue);
                    composer.p(false);
                }
                else {
                    // The else path uses its own a0 constant and closes it at once, keeping the a0
                    // and p(false) calls paired like the path above.
                    composer.a0(-705473241);
                    composer.p(false);
                }
                composer.p(false);
                return result;
            }
            case 7: {
                // Branch 7 emits one row per string in the first list: a clickable text box, a
                // spacer and a clickable close box; the third slot feeds the text box click and
                // the fourth the close box click, each together with kl2.
                final List list = (List) this.first;
                final kl2 kl2 = (kl2) this.second;
                final de2 de2 = (de2) this.third;
                final de2 de3 = (de2) this.fourth;
                final qf2 composer = (qf2) obj2;
                final int intValue = (Integer) obj3;
                // The body runs only when R returns true for the low bit and for whether the 0x11
                // bits differ from 16; for example a mask of 16 passes false as that second
                // argument, while 0 or 17 pass true. Otherwise U is called instead.
                if (composer.R(intValue & 1, (intValue & 0x11) != 16)) {
                    // An empty list emits nothing yet still returns k87.a; each string is both the
                    // visible text and the value its lambdas are built from.
                    for (String s3 : (Iterable<String>) list) {
                        final gc4 base = uc6.a();
                        final je0 shape = wz0.a;
                        // uc6.a() is clipped by a61.o to wz0.a, passed through nk3.f with qh2.Key,
                        // then through g21.W; the same shape is reused later for the close area.
                        final gc4 rowModifier = g21.W(nk3.f(a61.o(base, shape), shape, qh2.Key, null, 0L, null, null, composer, 384, 60), 16.0F,
                                0.0F, 4.0F, 0.0F, 10);
                        final mt5 rowPolicy = lt5.a(hw3.a_3, xl2.H, composer, 48);
                        // Each box follows the same order: hash from T, locals from l, modifier
                        // from xh0.z, then d0, then k(r93.p0) when S is set or n0 otherwise, then
                        // uy6.c writes under ke8.D, ke8.f, ke8.E and ke8.e. This row stays open
                        // until the last p(true) of the loop body, so both boxes end up inside it.
                        final int rowHash = Long.hashCode(composer.T);
                        final v15 rowLocals = composer.l();
                        final gc4 rowMaterialized = xh0.z(composer, rowModifier);
                        composer.d0();
                        if (composer.S) {
                            composer.k(r93.p0);
                        }
                        else {
                            composer.n0();
                        }
                        uy6.c(composer, ke8.D, rowPolicy);
                        uy6.c(composer, ke8.f, rowLocals);
                        uy6.c(composer, ke8.E, Integer.valueOf(rowHash));
                        uy6.b(composer);
                        uy6.c(composer, ke8.e, rowMaterialized);
                        final gc4 textArea = uc6.a();
                        // TagSemanticsLambda is rebuilt whenever f reports a different string;
                        // kind 6 is used for the text and kind 7 for the close area.
                        final boolean tagChanged = composer.f(s3);
                        Object textSemantics = composer.O();
                        if (tagChanged || textSemantics == zs0Empty()) {
                            textSemantics = new TagSemanticsLambda(s3, (byte) 6);
                            composer.k0(textSemantics);
                        }
                        final gc4 textWithSemantics = c26.a(textArea, (de2) textSemantics);
                        // Rebuilt when kl2, the third-slot callback or the string changes, so a
                        // row whose tag changes gets a click lambda carrying the new tag.
                        final boolean selectChanged = composer.h(kl2) | composer.f(de2) | composer.f(s3);
                        Object selectClick = composer.O();
                        if (selectChanged || selectClick == zs0Empty()) {
                            selectClick = new TagClickLambda(kl2, de2, s3, (byte) 0);
                            composer.k0(selectClick);
                        }
                        // The click lambda is attached through li0.p, and that result is passed to
                        // g21.U with 8.0F.
                        final gc4 textBoxModifier = g21.U(li0.p(textWithSemantics, false, null, null, (NoArgFunction) selectClick, 15), 0.0F, 8.0F, 1);
                        final mx3 textBoxPolicy = b80.c(xl2.d, false);
                        final int textBoxHash = Long.hashCode(composer.T);
                        final v15 textBoxLocals = composer.l();
                        final gc4 textBoxMaterialized = xh0.z(composer, textBoxModifier);
                        composer.d0();
                        if (composer.S) {
                            composer.k(r93.p0);
                        }
                        else {
                            composer.n0();
                        }
                        uy6.c(composer, ke8.D, textBoxPolicy);
                        uy6.c(composer, ke8.f, textBoxLocals);
                        // Here wa5.p takes the hash and ke8.E in place of the uy6.c and uy6.b pair
                        // used for the row.
                        wa5.p(textBoxHash, composer, ke8.E, composer);
                        uy6.c(composer, ke8.e, textBoxMaterialized);
                        // Tag text uses the k67.i style and the color fo0.c builds from 0.88 and
                        // bx2.b.
                        v40.a(s3, k67.i, null, fo0.c(0.88F, bx2.b), null, 1, composer, 196608, 84);
                        // Closes the text box opened by the d0 above; the spacer from mz8.Q then
                        // sits between the two boxes inside the row.
                        composer.p(true);
                        mz8.Q(composer, uc6.l(dc4.a, 4.0F));
                        // The close area is sized 44 through uc6.j and clipped to the same shape
                        // as the row.
                        final gc4 closeArea = a61.o(uc6.j(dc4.a, 44.0F), shape);
                        final boolean closeTagChanged = composer.f(s3);
                        Object closeSemantics = composer.O();
                        if (closeTagChanged || closeSemantics == zs0Empty()) {
                            closeSemantics = new TagSemanticsLambda(s3, (byte) 7);
                            composer.k0(closeSemantics);
                        }
                        final gc4 closeWithSemantics = c26.a(closeArea, (de2) closeSemantics);
                        // Checks the fourth-slot callback instead of the third and builds
                        // TagClickLambda kind 1 instead of 0, so this click calls the other
                        // callback.
                        final boolean removeChanged = composer.h(kl2) | composer.f(de3) | composer.f(s3);
                        Object removeClick = composer.O();
                        if (removeChanged || removeClick == zs0Empty()) {
                            removeClick = new TagClickLambda(kl2, de3, s3, (byte) 1);
                            composer.k0(removeClick);
                        }
                        final gc4 closeModifier = li0.p(closeWithSemantics, false, null, null, (NoArgFunction) removeClick, 15);
                        final mx3 closePolicy = b80.c(xl2.e, false);
                        final int closeHash = Long.hashCode(composer.T);
                        final v15 closeLocals = composer.l();
                        final gc4 closeMaterialized = xh0.z(composer, closeModifier);
                        composer.d0();
                        if (composer.S) {
                            composer.k(r93.p0);
                        }
                        else {
                            composer.n0();
                        }
                        uy6.c(composer, ke8.D, closePolicy);
                        uy6.c(composer, ke8.f, closeLocals);
                        wa5.p(closeHash, composer, ke8.E, composer);
                        uy6.c(composer, ke8.e, closeMaterialized);
                        final long iconColor = bx2.c;
                        // Close icon at size 11, tinted with bx2.c.
                        es2.a(AppIcon.Close, null, 11.0F, iconColor, 0.0F, composer, 390, 18);
                        // The first p(true) closes the close box and the second closes the row
                        // opened at the start of this loop pass.
                        composer.p(true);
                        composer.p(true);
                    }
                }
                else {
                    composer.U();
                }
                return k87.a;
            }
            case 6: {
                // Branch 6 builds a section header that prefers each HeaderInfo field and falls
                // back per field: title to second, subtitle to third, artwork to the first track
                // of the fourth list.
                final HeaderInfo da = (HeaderInfo) this.first;
                final String s4 = (String) this.second;
                final String s5 = (String) this.third;
                final List list2 = (List) this.fourth;
                final qf2 composer2 = (qf2) obj2;
                final int intValue3 = (Integer) obj3;
                if (composer2.R(1 & intValue3, (intValue3 & 0x11) != 16)) {
                    String title;
                    // Falls back when either the header or its title is null; an empty but
                    // non-null title is kept as is.
                    if (da == null || (title = da.title) == null) {
                        title = s4;
                    }
                    String subtitle;
                    if (da == null || (subtitle = da.subtitle) == null) {
                        subtitle = s5;
                    }
                    ArtworkSource f;
                    // Without header artwork, the Track from vn0.G0 on the list supplies it, and
                    // Artwork.NONE is used when that Track is null.
                    if (da == null || (f = da.artwork) == null) {
                        final Track firstSong = (Track) vn0.G0(list2);
                        if (firstSong != null) {
                            f = firstSong.artwork;
                        }
                        else {
                            f = Artwork.NONE;
                        }
                    }
                    List e;
                    // Previews come from the header whenever one exists, even if its previews
                    // value is null; only without a header are they built from the tracks.
                    if (da != null) {
                        e = da.previews;
                    }
                    else {
                        // Tracks from vn0.b1 with 3 become PreviewItem entries holding title and
                        // artwork, in list order.
                        final Iterable list3 = vn0.b1(list2, 3);
                        final ArrayList list4 = new ArrayList<>(wn0.u(list3, 10));
                        for (Track song : (Iterable<Track>) list3) {
                            list4.add(new PreviewItem(song.title, song.artwork));
                        }
                        e = list4;
                    }
                    // ListContentLambda kind 9 receives the same list that supplied the fallback
                    // artwork and previews.
                    SectionHeaderKt.SectionHeader(title, subtitle, f, e, mz8.q0(1947500797, new ListContentLambda(list2, (byte) 9), composer2), composer2, 24576);
                }
                else {
                    composer2.U();
                }
                return k87.a;
            }
            case 5: {
                // Branch 5 follows the same fallback pattern with fixed defaults: title Kept,
                // subtitle from vy7.z on the list size, and a body that also gets the selection
                // and options holders.
                final HeaderInfo da3 = (HeaderInfo) this.first;
                final List list6 = (List) this.second;
                final wi4 selection = (wi4) this.fourth;
                final wi4 options = (wi4) this.third;
                final qf2 composer3 = (qf2) obj2;
                final int intValue4 = (Integer) obj3;
                if (composer3.R(1 & intValue4, (intValue4 & 0x11) != 16)) {
                    String title;
                    if (da3 == null || (title = da3.title) == null) {
                        title = "Kept";
                    }
                    String subtitle;
                    if (da3 == null || (subtitle = da3.subtitle) == null) {
                        // Computed only when the header gives no subtitle; for example a list of
                        // 12 songs passes 12 to vy7.z.
                        subtitle = vy7.z(list6.size());
                    }
                    ArtworkSource f2;
                    if (da3 == null || (f2 = da3.artwork) == null) {
                        final Track firstSong = (Track) vn0.G0(list6);
                        if (firstSong != null) {
                            f2 = firstSong.artwork;
                        }
                        else {
                            f2 = Artwork.NONE;
                        }
                    }
                    List e2;
                    if (da3 != null) {
                        e2 = da3.previews;
                    }
                    else {
                        final Iterable list7 = vn0.b1(list6, 3);
                        final ArrayList list8 = new ArrayList<>(wn0.u(list7, 10));
                        for (Track song : (Iterable<Track>) list7) {
                            list8.add(new PreviewItem(song.title, song.artwork));
                        }
                        e2 = list8;
                    }
                    // StatefulContentLambda receives the fourth slot before the third, in line
                    // with the constructor that stores selectionType in fourth.
                    SectionHeaderKt.SectionHeader(title, subtitle, f2, e2, mz8.q0(1400543559, new StatefulContentLambda(list6, selection, options, (byte) 9), composer3), composer3, 24576);
                }
                else {
                    composer3.U();
                }
                return k87.a;
            }
            case 4: {
                // Branch 4 uses For You as the default title and second as the default subtitle;
                // artwork and previews fall back to the third list, while the body shows the
                // fourth list.
                final HeaderInfo da5 = (HeaderInfo) this.first;
                final String s6 = (String) this.second;
                final List list9 = (List) this.third;
                final List list10 = (List) this.fourth;
                final qf2 composer4 = (qf2) obj2;
                final int intValue5 = (Integer) obj3;
                if (composer4.R(1 & intValue5, (intValue5 & 0x11) != 16)) {
                    String title;
                    if (da5 == null || (title = da5.title) == null) {
                        title = "For You";
                    }
                    String subtitle;
                    if (da5 == null || (subtitle = da5.subtitle) == null) {
                        subtitle = s6;
                    }
                    ArtworkSource d;
                    if (da5 == null || (d = da5.artwork) == null) {
                        final Track firstSong = (Track) vn0.G0(list9);
                        if (firstSong != null) {
                            d = firstSong.artwork;
                        }
                        else {
                            d = Artwork.NONE;
                        }
                    }
                    List e3;
                    if (da5 != null) {
                        e3 = da5.previews;
                    }
                    else {
                        final Iterable list11 = vn0.b1(list9, 3);
                        final ArrayList list12 = new ArrayList<>(wn0.u(list11, 10));
                        for (Track song : (Iterable<Track>) list11) {
                            list12.add(new PreviewItem(song.title, song.artwork));
                        }
                        e3 = list12;
                    }
                    // Body is ListContentLambda kind 6 over the fourth list, not the list used for
                    // the header art.
                    SectionHeaderKt.SectionHeader(title, subtitle, d, e3, mz8.q0(538656027, new ListContentLambda(list10, (byte) 6), composer4), composer4, 24576);
                }
                else {
                    composer4.U();
                }
                return k87.a;
            }
            case 3: {
                // Branch 3 reads the SelectedEntry held by the fourth slot: an entry with a null
                // key shows only t71.a, an entry with a key starts the EffectLambda and then
                // gf0.f, and no entry at all emits gf0.f alone.
                final dg4 object = (dg4) this.first;
                final wi4 wi4 = (wi4) this.fourth;
                final nx0 nx0 = (nx0) this.second;
                final String s7 = (String) this.third;
                final qf2 composerImpl2 = (qf2) obj2;
                final int key10 = (Integer) obj3;
                if (composerImpl2.R(key10 & 1, (key10 & 0x11) != 16)) {
                    final SelectedEntry current = (SelectedEntry) wi4.getValue();
                    String key11;
                    if (current != null) {
                        key11 = current.key;
                    }
                    else {
                        key11 = null;
                    }
                    // This path is taken alone, so gf0.f below is not emitted for an entry without
                    // a key.
                    if (current != null && key11 == null) {
                        composerImpl2.a0(2115016144);
                        t71.a(null, composerImpl2, 0);
                        composerImpl2.p(false);
                    }
                    else {
                        composerImpl2.a0(2114402003);
                        if (current != null && key11 != null) {
                            composerImpl2.a0(-1178717776);
                            // Two separate gy4 values are made from the same key: one is checked
                            // by f, this one is passed to mz8.G.
                            final gy4 diff = new gy4(key11);
                            // Any change among the dg4, key, entry, holder, nx0 or list id
                            // rebuilds the EffectLambda; | keeps all six checks running each call.
                            final boolean changed = composerImpl2.h(object) | composerImpl2.f(new gy4(key11)) | composerImpl2.h(current)
                                    | composerImpl2.f(wi4) | composerImpl2.h(nx0) | composerImpl2.f(s7);
                            Object o8 = composerImpl2.O();
                            if (changed || o8 == zs0Empty()) {
                                final EffectLambda effect = new EffectLambda(object, key11, current, nx0, s7, wi4, null);
                                composerImpl2.k0(effect);
                                o8 = effect;
                            }
                            // mz8.G receives the composer, the stored EffectLambda and the key
                            // wrapper.
                            mz8.G(composerImpl2, (re2) o8, diff);
                            composerImpl2.p(false);
                        }
                        else {
                            // Reached when there is no entry; its own a0 constant keeps this path
                            // paired like the effect path.
                            composerImpl2.a0(2114908202);
                            composerImpl2.p(false);
                        }
                        // Emitted for both the no-entry and keyed-entry paths; g21.W gets 16 and
                        // 64 among its values on top of dc4.a.
                        gf0.f(g21.W(dc4.a, 0.0F, 16.0F, 0.0F, 64.0F, 5), composerImpl2, 6, 0);
                        composerImpl2.p(false);
                    }
                }
                else {
                    composerImpl2.U();
                }
                return k87.a;
            }
            case 2: {
                // Branch 2 switches on the Boolean in the fourth slot: true shows a stopped
                // message and a Load Remaining Songs button, false shows a progress row.
                final wi4 stopped = (wi4) this.fourth;
                final List list14 = (List) this.first;
                final SongLoader loader = (SongLoader) this.second;
                final LoadState loadState = (LoadState) this.third;
                final qf2 composerImpl3 = (qf2) obj2;
                final int key14 = (Integer) obj3;
                if (composerImpl3.R(key14 & 1, (key14 & 0x11) != 16)) {
                    if ((Boolean) stopped.getValue()) {
                        composerImpl3.a0(182212418);
                        // Column modifier from uc6.c with 1.0 and g21.T with 24 and 20.
                        final gc4 columnModifier = g21.T(uc6.c(dc4.a, 1.0F), 24.0F, 20.0F);
                        final vo0 columnPolicy = to0.a(hw3.c, xl2.K, composerImpl3, 48);
                        final int hashCode = Long.hashCode(composerImpl3.T);
                        final v15 locals = composerImpl3.l();
                        final gc4 materialized = xh0.z(composerImpl3, columnModifier);
                        composerImpl3.d0();
                        if (composerImpl3.S) {
                            composerImpl3.k(r93.p0);
                        }
                        else {
                            composerImpl3.n0();
                        }
                        uy6.c(composerImpl3, ke8.D, columnPolicy);
                        uy6.c(composerImpl3, ke8.f, locals);
                        wa5.p(hashCode, composerImpl3, ke8.E, composerImpl3);
                        uy6.c(composerImpl3, ke8.e, materialized);
                        // aw4.j receives the current list size with the Stopped at and songs
                        // pieces, so the message counts loaded songs, not the expected total.
                        v40.a(aw4.j(list14.size(), "Stopped at ", " songs"), k67.h, null, bx2.c, new ct6(3), 0, composerImpl3, 0,
                                100);
                        mz8.Q(composerImpl3, uc6.e(dc4.a, 10.0F));
                        // The ActionLambda is rebuilt only when f reports a different loader, so
                        // the button calls the loader currently in the second slot.
                        final boolean loaderChanged = composerImpl3.f(loader);
                        Object onLoadMore = composerImpl3.O();
                        if (loaderChanged || onLoadMore == zs0Empty()) {
                            onLoadMore = new ActionLambda(loader, (byte) 0);
                            composerImpl3.k0(onLoadMore);
                        }
                        bw0.h("Load Remaining Songs", null, null, null, (NoArgFunction) onLoadMore, false, true, composerImpl3, 12582918, 110);
                        // p(true) closes the column opened by d0 and p(false) closes the a0 for
                        // this path.
                        composerImpl3.p(true);
                        composerImpl3.p(false);
                    }
                    else {
                        composerImpl3.a0(182862612);
                        final gc4 rowModifier = g21.U(uc6.c(dc4.a, 1.0F), 0.0F, 22.0F, 1);
                        final mt5 rowPolicy = lt5.a(hw3.d, xl2.H, composerImpl3, 54);
                        final int hashCode = Long.hashCode(composerImpl3.T);
                        final v15 locals = composerImpl3.l();
                        final gc4 materialized = xh0.z(composerImpl3, rowModifier);
                        composerImpl3.d0();
                        if (composerImpl3.S) {
                            composerImpl3.k(r93.p0);
                        }
                        else {
                            composerImpl3.n0();
                        }
                        uy6.c(composerImpl3, ke8.D, rowPolicy);
                        uy6.c(composerImpl3, ke8.f, locals);
                        wa5.p(hashCode, composerImpl3, ke8.E, composerImpl3);
                        uy6.c(composerImpl3, ke8.e, materialized);
                        a61.c(null, 0, 16.0F, 0L, null, composerImpl3, 384, 27);
                        mz8.Q(composerImpl3, uc6.l(dc4.a, 10.0F));
                        // total may be null and is shown only when it exceeds the loaded count.
                        final Integer total = loadState.progress.total;
                        String s11;
                        // For example 40 loaded songs with a null total, or a total of 40, give
                        // Loading songs (40) and an ellipsis; with a total of 120 the piece q52.e
                        // builds from 120 and of is inserted after the 40.
                        if (total != null && total.intValue() > list14.size()) {
                            s11 = q52.e(total.intValue(), " of ");
                        }
                        else {
                            s11 = "";
                        }
                        v40.a("Loading songs (" + list14.size() + s11 + ")\u2026", k67.h, null, bx2.c, null, 0, composerImpl3, 0, 116);
                        composerImpl3.p(true);
                        composerImpl3.p(false);
                    }
                }
                else {
                    composerImpl3.U();
                }
                return k87.a;
            }
            case 1: {
                // Branch 1 gets a label from the first slot and passes it with obj, cast to jy0,
                // and the third and fourth slots to wn0.a_3.b.
                final re2 re2 = (re2) this.first;
                final te2 te2 = (te2) this.third;
                final NoArgFunction NoArgFunction = (NoArgFunction) this.fourth;
                final jy0 jy0 = (jy0) obj;
                int intValue6 = (Integer) obj3;
                // When both bits of mask 6 are clear, one is set from f on jy0: 4 if f returns
                // true, 2 otherwise.
                if ((intValue6 & 6) == 0) {
                    intValue6 |= ((qf2) obj2).f(jy0) ? 4 : 2;
                }
                // False only when the 0x13 bits equal 18; for example a mask of 16 with f false
                // becomes 18 and gives false, while f true makes it 20 and gives true.
                final boolean shouldRun = (intValue6 & 0x13) != 18;
                final qf2 composer5 = (qf2) obj2;
                if (composer5.R(intValue6 & 1, shouldRun)) {
                    // The first slot is invoked with the composer and 0 and must return a String,
                    // or the cast fails.
                    final String label = (String) re2.invoke(composer5, 0);
                    if (qm6.Z0(label)) {
                        lx2.c("Label must not be blank");
                    }
                    // Boolean.TRUE always goes second; the last argument moves mask bits 1 to 3
                    // into bits 10 to 12, so 4 becomes 2048 and 6 becomes 3072.
                    wn0.a_3.b(label, Boolean.TRUE, jy0, te2, NoArgFunction, composer5, intValue6 << 9 & 0x1c00);
                }
                else {
                    composer5.U();
                }
                return k87.a;
            }
            case 0: {
                // Branch 0 sets up layout state, optional prefetching and a measure policy before
                // calling nz4.h; a null prefetchState skips the scheduler and effect and leaves
                // the modifier as given.
                final ob3 prefetchState = (ob3) this.first;
                gc4 modifier = (gc4) this.second;
                final gc3 measurePolicy = (gc3) this.third;
                final wi4 providerState = (wi4) this.fourth;
                final lv5 stateHolder = (lv5) obj;
                final qf2 composerImpl4 = (qf2) obj2;
                Object o14 = composerImpl4.O();
                // Created only while the slot is empty, so later stateHolder or providerState
                // values do not replace the eb3 built first.
                if (o14 == zs0Empty()) {
                    o14 = new eb3(stateHolder, new ca(providerState, (byte) 18));
                    composerImpl4.k0(o14);
                }
                final eb3 eb3 = (eb3) o14;
                Object layoutStateValue = composerImpl4.O();
                // Built once around that first eb3, so the ro6 and the eb3 stay paired from then
                // on.
                if (layoutStateValue == zs0Empty()) {
                    layoutStateValue = new ro6(new qx2(eb3));
                    composerImpl4.k0(layoutStateValue);
                }
                final ro6 ro2 = (ro6) layoutStateValue;
                if (prefetchState != null) {
                    // Two a0 calls open here; the p(false) after the scheduler choice closes the
                    // inner one and the p(false) just before the else closes the outer.
                    composerImpl4.a0(1743490539);
                    composerImpl4.a0(887527095);
                    final String s12 = Build.FINGERPRINT;
                    za5 ab;
                    // A fingerprint equal to robolectric takes an ab5 created once, without
                    // reading any View.
                    if (s12 != null && s12.equals("robolectric")) {
                        composerImpl4.a0(1345548711);
                        Object o15 = composerImpl4.O();
                        if (o15 == zs0Empty()) {
                            o15 = new ab5();
                            composerImpl4.k0(o15);
                        }
                        ab = (ab5) o15;
                        composerImpl4.p(false);
                    }
                    else {
                        composerImpl4.a0(1345729441);
                        final View view = (View) composerImpl4.j(sd.f);
                        // Rebuilt when f reports a different View or the slot is empty.
                        final boolean f5 = composerImpl4.f(view);
                        Object o16 = composerImpl4.O();
                        if (f5 || o16 == zs0Empty()) {
                            za5 existing = null;
                            // A za5 already stored as the view tag under
                            // compose_prefetch_scheduler is reused, so later calls on the same
                            // View get that instance; otherwise a new mg is created and stored
                            // there.
                            final Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                            if (tag instanceof za5) {
                                existing = (za5) tag;
                            }
                            if (existing == null) {
                                o16 = new mg(view);
                                view.setTag(R.id.compose_prefetch_scheduler, o16);
                            }
                            else {
                                o16 = existing;
                            }
                            composerImpl4.k0(o16);
                        }
                        ab = (za5) o16;
                        composerImpl4.p(false);
                    }
                    composerImpl4.p(false);
                    // Lists the four values the ki effect is built from; its copy feeds the key
                    // check below.
                    final Object[] array2 = { prefetchState, eb3, ro2, ab };
                    // The ki is rebuilt when any of the four changes, with f for prefetchState and
                    // h for the other three.
                    final boolean changed = composerImpl4.f(prefetchState) | composerImpl4.h(eb3) | composerImpl4.h(ro2) | composerImpl4.h(ab);
                    Object o17 = composerImpl4.O();
                    if (changed || o17 == zs0Empty()) {
                        final ki ki = new ki(prefetchState, eb3, ro2, ab, (byte) 8);
                        composerImpl4.k0(ki);
                        o17 = ki;
                    }
                    final de2 effect = (de2) o17;
                    final Object[] keys = Arrays.copyOf(array2, 4);
                    // d receives the key count, 4, then each key goes through f; the value read
                    // back is only compared with the empty marker.
                    boolean keysChanged = composerImpl4.d(keys.length);
                    for (Object key : keys) {
                        keysChanged |= composerImpl4.f(key);
                    }
                    final Object disposable = composerImpl4.O();
                    if (keysChanged || disposable == zs0Empty()) {
                        // A new wi1 around the current ki is stored when a key changed or the slot
                        // is empty.
                        composerImpl4.k0(new wi1(effect));
                    }
                    composerImpl4.p(false);
                }
                else {
                    // Without prefetch state this a0 and p(false) pair takes the place of the
                    // block above.
                    composerImpl4.a0(1744076749);
                    composerImpl4.p(false);
                }
                final int flag = pb3.a_3;
                if (prefetchState != null) {
                    // The a57 element is added only with prefetch state; a null from c leaves the
                    // modifier unchanged.
                    final gc4 withPrefetch = modifier.c(new a57(prefetchState));
                    if (withPrefetch != null) {
                        modifier = withPrefetch;
                    }
                }
                // wd combines eb3 and the measure policy and is rebuilt when f reports either one
                // changed.
                final boolean policyChanged = composerImpl4.f(eb3) | composerImpl4.f(measurePolicy);
                Object o18 = composerImpl4.O();
                if (policyChanged || o18 == zs0Empty()) {
                    o18 = new wd(eb3, measurePolicy, (byte) 12);
                    composerImpl4.k0(o18);
                }
                // The ro6, the possibly extended modifier and the wd policy go to nz4.h together
                // with 8.
                nz4.h(ro2, modifier, (re2) o18, composerImpl4, 8);
                return k87.a;
            }
        }
    }

    // Marker the composer returns for a slot that holds no remembered value yet.
    private static Object zs0Empty() {
        return a.o.zs0.a;
    }
}
