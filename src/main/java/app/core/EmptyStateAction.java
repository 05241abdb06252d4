/*
 * Renders one of several fixed composable bodies, chosen by a byte given at construction, through
 * a single three-argument invoke. Every branch takes the composer from the second argument and an
 * integer flag word from the third, ignores the first, and either draws its content or tells the
 * composer to skip the group. Variants draw a titled empty-state message, a DelayUtils body or a
 * Flows body, and every path returns the shared VoidResult instance.
 */
package app.core;

public final class EmptyStateAction implements TriFunction {
    /**
     * Fixed branch selector; values 0 to 28 have their own case, and any other byte, negative ones
     * included, takes the default Flows branch.
     */
    public final byte variant;

    /**
     * Instances built with the same byte behave identically, since the byte is their only state.
     */
    public EmptyStateAction(byte b) {
        this.variant = b;
    }

    /**
     * Casts obj2 to UiComposer and then UiComposerImpl and obj3 to Integer; another argument type
     * throws ClassCastException, and a null obj3 throws NullPointerException when unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.variant;
        // Returned by each branch whether content was drawn or skipped, so the result cannot tell
        // the two apart.
        VoidResult unit = VoidResult.INSTANCE;
        // Text cases are 0, 1, 4, 6, 10, 13, 15, 18, 21 and 24; DelayUtils cases are 2, 5, 8, 11,
        // 14, 16, 19, 22, 25, 26 and 27; Flows cases are 3, 7, 9, 12, 17, 20, 23, 28 and default.
        switch (b) {
            // First of the ten text variants.
            case 0:
                UiComposer composer = (UiComposer) obj2;
                int intValue = (Integer) obj3;
                // The gate gets the low flag bit and whether bits 0 and 4 differ from the pattern
                // 16: flags 16 give (0, false), flags 17 give (1, true), flags 0 give (0, true).
                if (((UiComposerImpl) composer).shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    // Title, body, three null arguments, the composer, then 54 and 28; every text
                    // case passes this same shape and only the two strings differ.
                    ComposeSections.emptyState("No offline tracks yet", "Keep songs on this phone or download tracks to listen offline anywhere without a connection.", null, null, null, composer, 54, 28);
                } else {
                    ((UiComposerImpl) composer).skipGroup();
                }
                return unit;
            // Differs from variant 0 only in its two strings.
            case 1:
                UiComposer composer2 = (UiComposer) obj2;
                int intValue2 = (Integer) obj3;
                if (((UiComposerImpl) composer2).shouldCompose(intValue2 & 1, (intValue2 & 17) != 16)) {
                    ComposeSections.emptyState("No Listening History Yet", "Songs and videos you play appear here.", null, null, null, composer2, 54, 28);
                } else {
                    ((UiComposerImpl) composer2).skipGroup();
                }
                return unit;
            // Negated form of the same gate: skipGroup runs when the test is false, so the outcome
            // matches the text cases and only the branch order differs.
            case 2:
                UiComposer composer3 = (UiComposer) obj2;
                int intValue3 = (Integer) obj3;
                if (!((UiComposerImpl) composer3).shouldCompose(intValue3 & 1, (intValue3 & 17) != 16)) {
                    ((UiComposerImpl) composer3).skipGroup();
                } else {
                    // Passes null first and 0 last; every DelayUtils case issues exactly this
                    // call, each as its own copy.
                    DelayUtils.render(null, composer3, 0);
                }
                return unit;
            // First Flows case; changing it leaves the other Flows copies untouched.
            case 3:
                UiComposer composer4 = (UiComposer) obj2;
                int intValue4 = (Integer) obj3;
                if (!((UiComposerImpl) composer4).shouldCompose(intValue4 & 1, (intValue4 & 17) != 16)) {
                    ((UiComposerImpl) composer4).skipGroup();
                } else {
                    // Takes 0 first and the composer second, the reverse of DelayUtils.render;
                    // every Flows case, default included, issues this identical call.
                    Flows.render(0, composer4);
                }
                return unit;
            case 4:
                UiComposer composer5 = (UiComposer) obj2;
                int intValue5 = (Integer) obj3;
                if (((UiComposerImpl) composer5).shouldCompose(intValue5 & 1, (intValue5 & 17) != 16)) {
                    ComposeSections.emptyState("No Songs Yet", "Hold a song anywhere and choose Add to playlist.", null, null, null, composer5, 54, 28);
                } else {
                    ((UiComposerImpl) composer5).skipGroup();
                }
                return unit;
            // Repeats variant 2 exactly.
            case 5:
                UiComposer composer6 = (UiComposer) obj2;
                int intValue6 = (Integer) obj3;
                if (!((UiComposerImpl) composer6).shouldCompose(intValue6 & 1, (intValue6 & 17) != 16)) {
                    ((UiComposerImpl) composer6).skipGroup();
                } else {
                    DelayUtils.render(null, composer6, 0);
                }
                return unit;
            case 6:
                UiComposer composer7 = (UiComposer) obj2;
                int intValue7 = (Integer) obj3;
                if (((UiComposerImpl) composer7).shouldCompose(intValue7 & 1, (intValue7 & 17) != 16)) {
                    ComposeSections.emptyState("Nothing Played Yet", "Songs you listen to past their first half-minute appear here.", null, null, null, composer7, 54, 28);
                } else {
                    ((UiComposerImpl) composer7).skipGroup();
                }
                return unit;
            // Repeats variant 3 exactly.
            case 7:
                UiComposer composer8 = (UiComposer) obj2;
                int intValue8 = (Integer) obj3;
                if (!((UiComposerImpl) composer8).shouldCompose(intValue8 & 1, (intValue8 & 17) != 16)) {
                    ((UiComposerImpl) composer8).skipGroup();
                } else {
                    Flows.render(0, composer8);
                }
                return unit;
            // Variants 8 and 9 repeat the DelayUtils then Flows pair of variants 2 and 3.
            case 8:
                UiComposer composer9 = (UiComposer) obj2;
                int intValue9 = (Integer) obj3;
                if (!((UiComposerImpl) composer9).shouldCompose(intValue9 & 1, (intValue9 & 17) != 16)) {
                    ((UiComposerImpl) composer9).skipGroup();
                } else {
                    DelayUtils.render(null, composer9, 0);
                }
                return unit;
            case 9:
                UiComposer composer10 = (UiComposer) obj2;
                int intValue10 = (Integer) obj3;
                if (!((UiComposerImpl) composer10).shouldCompose(intValue10 & 1, (intValue10 & 17) != 16)) {
                    ((UiComposerImpl) composer10).skipGroup();
                } else {
                    Flows.render(0, composer10);
                }
                return unit;
            case 10:
                UiComposer composer11 = (UiComposer) obj2;
                int intValue11 = (Integer) obj3;
                if (((UiComposerImpl) composer11).shouldCompose(intValue11 & 1, (intValue11 & 17) != 16)) {
                    ComposeSections.emptyState("No liked songs yet", "Tap the heart on Now Playing to keep a song here.", null, null, null, composer11, 54, 28);
                } else {
                    ((UiComposerImpl) composer11).skipGroup();
                }
                return unit;
            // Variants 11 and 12 form the same DelayUtils then Flows pair after a text case.
            case 11:
                UiComposer composer12 = (UiComposer) obj2;
                int intValue12 = (Integer) obj3;
                if (!((UiComposerImpl) composer12).shouldCompose(intValue12 & 1, (intValue12 & 17) != 16)) {
                    ((UiComposerImpl) composer12).skipGroup();
                } else {
                    DelayUtils.render(null, composer12, 0);
                }
                return unit;
            case 12:
                UiComposer composer13 = (UiComposer) obj2;
                int intValue13 = (Integer) obj3;
                if (!((UiComposerImpl) composer13).shouldCompose(intValue13 & 1, (intValue13 & 17) != 16)) {
                    ((UiComposerImpl) composer13).skipGroup();
                } else {
                    Flows.render(0, composer13);
                }
                return unit;
            case 13:
                UiComposer composer14 = (UiComposer) obj2;
                int intValue14 = (Integer) obj3;
                if (((UiComposerImpl) composer14).shouldCompose(intValue14 & 1, (intValue14 & 17) != 16)) {
                    ComposeSections.emptyState("No Songs Found", "Downloaded music and songs stored on your device will appear here.", null, null, null, composer14, 54, 28);
                } else {
                    ((UiComposerImpl) composer14).skipGroup();
                }
                return unit;
            // A DelayUtils case between two text cases, with no Flows partner.
            case 14:
                UiComposer composer15 = (UiComposer) obj2;
                int intValue15 = (Integer) obj3;
                if (!((UiComposerImpl) composer15).shouldCompose(intValue15 & 1, (intValue15 & 17) != 16)) {
                    ((UiComposerImpl) composer15).skipGroup();
                } else {
                    DelayUtils.render(null, composer15, 0);
                }
                return unit;
            case 15:
                UiComposer composer16 = (UiComposer) obj2;
                int intValue16 = (Integer) obj3;
                if (((UiComposerImpl) composer16).shouldCompose(intValue16 & 1, (intValue16 & 17) != 16)) {
                    ComposeSections.emptyState("No Downloaded Music Or Videos Yet", "Music and videos you keep on this phone will appear here. Tap Keep on this phone from any song or video menu.", null, null, null, composer16, 54, 28);
                } else {
                    ((UiComposerImpl) composer16).skipGroup();
                }
                return unit;
            // Variants 16 and 17 follow the DelayUtils then Flows pair pattern again.
            case 16:
                UiComposer composer17 = (UiComposer) obj2;
                int intValue17 = (Integer) obj3;
                if (!((UiComposerImpl) composer17).shouldCompose(intValue17 & 1, (intValue17 & 17) != 16)) {
                    ((UiComposerImpl) composer17).skipGroup();
                } else {
                    DelayUtils.render(null, composer17, 0);
                }
                return unit;
            case 17:
                UiComposer composer18 = (UiComposer) obj2;
                int intValue18 = (Integer) obj3;
                if (!((UiComposerImpl) composer18).shouldCompose(intValue18 & 1, (intValue18 & 17) != 16)) {
                    ((UiComposerImpl) composer18).skipGroup();
                } else {
                    Flows.render(0, composer18);
                }
                return unit;
            case 18:
                UiComposer composer19 = (UiComposer) obj2;
                int intValue19 = (Integer) obj3;
                if (((UiComposerImpl) composer19).shouldCompose(intValue19 & 1, (intValue19 & 17) != 16)) {
                    ComposeSections.emptyState("No Suggestions Yet", "Listen to songs and videos in Aether or explore new music to see personalized suggestions here.", null, null, null, composer19, 54, 28);
                } else {
                    ((UiComposerImpl) composer19).skipGroup();
                }
                return unit;
            // Variants 19 and 20 follow the same pair pattern.
            case 19:
                UiComposer composer20 = (UiComposer) obj2;
                int intValue20 = (Integer) obj3;
                if (!((UiComposerImpl) composer20).shouldCompose(intValue20 & 1, (intValue20 & 17) != 16)) {
                    ((UiComposerImpl) composer20).skipGroup();
                } else {
                    DelayUtils.render(null, composer20, 0);
                }
                return unit;
            case 20:
                UiComposer composer21 = (UiComposer) obj2;
                int intValue21 = (Integer) obj3;
                if (!((UiComposerImpl) composer21).shouldCompose(intValue21 & 1, (intValue21 & 17) != 16)) {
                    ((UiComposerImpl) composer21).skipGroup();
                } else {
                    Flows.render(0, composer21);
                }
                return unit;
            case 21:
                UiComposer composer22 = (UiComposer) obj2;
                int intValue22 = (Integer) obj3;
                if (((UiComposerImpl) composer22).shouldCompose(intValue22 & 1, (intValue22 & 17) != 16)) {
                    ComposeSections.emptyState("No Videos Found", "Videos and music videos you keep on this phone will appear here.", null, null, null, composer22, 54, 28);
                } else {
                    ((UiComposerImpl) composer22).skipGroup();
                }
                return unit;
            // Variants 22 and 23 follow the same pair pattern.
            case 22:
                UiComposer composer23 = (UiComposer) obj2;
                int intValue23 = (Integer) obj3;
                if (!((UiComposerImpl) composer23).shouldCompose(intValue23 & 1, (intValue23 & 17) != 16)) {
                    ((UiComposerImpl) composer23).skipGroup();
                } else {
                    DelayUtils.render(null, composer23, 0);
                }
                return unit;
            case 23:
                UiComposer composer24 = (UiComposer) obj2;
                int intValue24 = (Integer) obj3;
                if (!((UiComposerImpl) composer24).shouldCompose(intValue24 & 1, (intValue24 & 17) != 16)) {
                    ((UiComposerImpl) composer24).skipGroup();
                } else {
                    Flows.render(0, composer24);
                }
                return unit;
            case 24:
                UiComposer composer25 = (UiComposer) obj2;
                int intValue25 = (Integer) obj3;
                if (((UiComposerImpl) composer25).shouldCompose(intValue25 & 1, (intValue25 & 17) != 16)) {
                    ComposeSections.emptyState("No Music On This Phone", "Folders that hold songs show here.", null, null, null, composer25, 54, 28);
                } else {
                    ((UiComposerImpl) composer25).skipGroup();
                }
                return unit;
            // Variants 25, 26 and 27 are three consecutive identical DelayUtils cases.
            case 25:
                UiComposer composer26 = (UiComposer) obj2;
                int intValue26 = (Integer) obj3;
                if (!((UiComposerImpl) composer26).shouldCompose(intValue26 & 1, (intValue26 & 17) != 16)) {
                    ((UiComposerImpl) composer26).skipGroup();
                } else {
                    DelayUtils.render(null, composer26, 0);
                }
                return unit;
            case 26:
                UiComposer composer27 = (UiComposer) obj2;
                int intValue27 = (Integer) obj3;
                if (!((UiComposerImpl) composer27).shouldCompose(intValue27 & 1, (intValue27 & 17) != 16)) {
                    ((UiComposerImpl) composer27).skipGroup();
                } else {
                    DelayUtils.render(null, composer27, 0);
                }
                return unit;
            case 27:
                UiComposer composer28 = (UiComposer) obj2;
                int intValue28 = (Integer) obj3;
                if (!((UiComposerImpl) composer28).shouldCompose(intValue28 & 1, (intValue28 & 17) != 16)) {
                    ((UiComposerImpl) composer28).skipGroup();
                } else {
                    DelayUtils.render(null, composer28, 0);
                }
                return unit;
            // Issues the same call as the default branch, so variant 28 behaves exactly like an
            // unknown byte.
            case 28:
                UiComposer composer29 = (UiComposer) obj2;
                int intValue29 = (Integer) obj3;
                if (!((UiComposerImpl) composer29).shouldCompose(intValue29 & 1, (intValue29 & 17) != 16)) {
                    ((UiComposerImpl) composer29).skipGroup();
                } else {
                    Flows.render(0, composer29);
                }
                return unit;
            // Reached for any byte outside 0 to 28; an unknown variant renders the Flows body
            // rather than failing.
            default:
                UiComposer composer30 = (UiComposer) obj2;
                int intValue30 = (Integer) obj3;
                if (!((UiComposerImpl) composer30).shouldCompose(intValue30 & 1, (intValue30 & 17) != 16)) {
                    ((UiComposerImpl) composer30).skipGroup();
                } else {
                    Flows.render(0, composer30);
                }
                return unit;
        }
    }
}
