/*
 * Runs the sign-in flow that gets a YouTube Music session cookie, either from a Google sign-in
 * page in a WebView or from a pasted Cookie header, and then encrypts and stores it. On a fresh
 * start, onCreate clears the shared cookie jar first, and only after that may the composed UI
 * create the WebView. The UI has two steps held in step: 0 is an intro page and any other value is
 * the embedded sign-in page. Both input paths end in sealSession, which sets checking, writes the
 * encrypted cookie, publishes the session and sets connected. Once set, checking blocks back
 * navigation, further sealing and the wipe in onDestroy. All screen state lives in observable
 * holders that the render methods read and the small static actions write.
 */
package app.aether.ui.account;

import app.core.AccountStore;
import app.core.SignInCallback;
import app.core.Alignment2;
import app.core.Alignment3;
import app.core.Alignments;
import app.core.AnimationUtils;
import app.core.AppContainer;
import app.core.AppContent;
import app.core.AppTheme;
import app.core.ArraysKt;
import app.core.Arrangement;
import app.core.BaseActivity;
import app.core.BitmapDecoder;
import app.core.RectShape;
import app.core.BorderColors;
import app.core.BorderUtils;
import app.core.BoxLayouts;
import app.core.Button;
import app.core.GlassEffects;
import app.core.Callback;
import app.core.ClickAction;
import app.core.EdgePaint;
import app.core.EdgeToEdgeHelper;
import app.core.NodeFactory;
import app.core.Color2;
import app.core.ColorValue;
import app.core.ColumnHelper;
import app.core.ColumnMeasurePolicy;
import app.core.CompiledPattern;
import app.core.ComposableBlock;
import app.core.ComposeFunction;
import app.core.ComposeHost;
import app.core.ComposeSections;
import app.core.ComposeSlot;
import app.core.ComposeViewNode;
import app.core.Composer;
import app.core.ComposerImpl;
import app.core.GlassRole;
import app.core.CornerShape;
import app.core.DeferredFactory;
import app.core.DrawScope;
import app.core.EffectFunction;
import app.core.EffectRunner;
import app.core.EmptyMarker;
import app.core.EmptyValues;
import app.core.Equality;
import app.core.FlowChannel;
import app.core.FlowFactory;
import app.core.FlowPair;
import app.core.FlowSource;
import app.core.FlowState;
import app.core.FontWeight2;
import app.core.Formatter;
import app.core.InsetsPadding;
import app.core.FunctionRef;
import app.core.IconViews;
import app.core.IconType;
import app.core.ImportTask;
import app.core.TaggedFunction3;
import app.core.Key2;
import app.core.LabelArgs;
import app.core.LabeledValueArgs;
import app.core.Layout2;
import app.core.MeasurePolicy;
import app.core.MathUtils;
import app.core.Modifier2;
import app.core.Modifiers;
import app.core.ModifierCompanion;
import app.core.IntStateHolder;
import app.core.MutableIntState;
import app.core.MutableLiveData;
import app.core.MutableState;
import app.core.MutableStateFlow2;
import app.core.Padding;
import app.core.FillModifier;
import app.core.PcmChannelDecoder;
import app.core.ProviderFactory;
import app.core.StateFactory;
import app.core.AndroidViews;
import app.core.ReferenceAdapter;
import app.core.ReferenceCheck;
import app.core.RememberHelper;
import app.core.RoundShape;
import app.core.ScopeHolder;
import app.core.ScrollHolder;
import app.core.SessionValidator;
import app.core.SessionValidators;
import app.core.ShaderFactory;
import app.core.ShaderUniforms;
import app.core.NodeKeys;
import app.core.NodeUpdates;
import app.core.SheetContext;
import app.core.ShimmerBrush;
import app.core.SignInAction;
import app.core.SignInIntents;
import app.core.SpacerHelper;
import app.core.ScopeUtils;
import app.core.StateHolder;
import app.core.StepContent;
import app.core.SuspendStepLambda;
import app.core.Text;
import app.core.TextColor;
import app.core.TextComponents;
import app.core.TextFieldNodes;
import app.core.TextStyle3;
import app.core.TextStyles;
import app.core.TextAligns;
import app.core.Transform;
import java.nio.charset.StandardCharsets;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.text.StringsKt;
import app.core.WebChromeClientImpl;
import app.core.WebViewClientImpl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;

import app.aether.AetherApp;

import java.util.List;

import javax.crypto.Cipher;

/**
 * Each piece of screen state sits in a holder made by StateFactory or IntStateHolder, so the
 * render methods and the action methods read and write the same holders through the getters and
 * setters below.
 */
public final class SignInActivity extends BaseActivity {
    public static final int $stable = 8;
    /**
     * Script that adds one style element with the id aether-theme, giving a dark page background,
     * light text, dark rounded form fields and dimmed footers. The early return when that element
     * already exists means running the script twice on one document adds nothing more.
     */
    private static final String AETHER_THEME_JS = "\n            (function(){\n              if (document.getElementById('aether-theme')) return;\n              var st = document.createElement('style');\n              st.id = 'aether-theme';\n              st.textContent = 'html,body{background:#0a0a0c !important;color:#f3f4f6 !important;color-scheme:dark !important;}' +\n                '[role=\"presentation\"],[jsname],.RAYh1e,.xkfVF,.fFW7wc,.cDsCs,.Svhj4d{background-color:#0e0e12 !important;color:#f3f4f6 !important;border-color:rgba(255,255,255,0.12) !important;box-shadow:none !important;}' +\n                'footer,.BHzsHc[aria-hidden=\"true\"]{opacity:0.45 !important;}' +\n                'input,textarea,select{background:#16161c !important;color:#ffffff !important;border-radius:12px !important;border-color:rgba(255,255,255,0.20) !important;}' +\n                'button,[role=\"button\"],a{color:#f3f4f6 !important;}' +\n                'svg{opacity:0.92 !important;}';\n              (document.head || document.documentElement).appendChild(st);\n            })();\n        ";
    /**
     * The host look() checks for is the host of this origin, and the cookie read there comes from
     * the same address, written out as a literal.
     */
    private static final String ORIGIN = "https://music.youtube.com";
    /**
     * Google sign-in entry point whose continue parameter is the URL-encoded YouTube Music root,
     * so a finished sign-in lands on the host that look() watches. page() loads this same address.
     */
    private static final String START = "https://accounts.google.com/ServiceLogin?service=youtube&passive=true&continue=https%3A%2F%2Fmusic.youtube.com%2F";
    public static final SignInIntents Companion = new SignInIntents();
    /**
     * Base domains of the Google and YouTube services, held as bare suffixes with no leading dot.
     */
    public static final List<String> HOSTS = CollectionsKt.listOf(new String[]{"google.com", "youtube.com", "gstatic.com",
            "googleusercontent.com", "ggpht.com", "ytimg.com", "googleapis.com"});
    /**
     * Matches Google's regional domains, with any number of lowercase subdomain labels in front.
     * For example, accounts.google.co.uk and mail.google.de match, but google.com does not,
     * because "com" is neither a two-letter code nor "com." followed by two letters.
     */
    public static final CompiledPattern REGIONAL_GOOGLE = new CompiledPattern("^([a-z0-9-]+\\.)*google\\.(co\\.[a-z]{2}|com\\.[a-z]{2}|[a-z]{2})$");
    /**
     * Set by page() when the view is built. Back navigation and wipe both read it and handle null,
     * which is its value until the sign-in step has created the view.
     */
    private WebView webView;
    /**
     * 0 shows the intro page and any other value shows the web sign-in page. This class writes
     * only 0 and 1.
     */
    private final MutableState step$delegate = new IntStateHolder(0);
    /**
     * True from the start of sealSession, and nothing in this class sets it back to false. Once
     * true, look and sealSession return early, back presses are ignored and onDestroy skips the
     * wipe.
     */
    private final MutableLiveData checking$delegate;
    /**
     * Set at the end of sealSession. It switches the checking overlay from the sealing label to
     * the confirmation, and it is the key of the launched effect in renderSignInScreenBody.
     */
    private final MutableLiveData connected$delegate;
    /**
     * Starts true, so the sign-in step opens with its loading overlay and progress bar showing.
     * startSignIn sets it true again.
     */
    private final MutableLiveData isPageLoading$delegate;
    /**
     * Page progress in percent, starting at 10. The progress bar divides it by 100 and clamps the
     * result, so out-of-range values cannot overflow the track.
     */
    private final MutableState loadProgress$delegate;
    /**
     * Optional message shown above the web frame. Null hides it, and startSignIn clears it each
     * time the web step opens.
     */
    private final MutableLiveData stopped$delegate;
    /**
     * Whether the cookie paste sheet is open on the intro page. The back handler closes it before
     * doing anything else.
     */
    private final MutableLiveData showTokenSheet$delegate;
    /**
     * Raw text of the paste field, starting empty. It is trimmed only at verification time.
     */
    private final MutableLiveData tokenInput$delegate;
    /**
     * Message shown under the paste field after a failed verification. Null hides it, and every
     * edit resets it to null.
     */
    private final MutableLiveData tokenError$delegate;

    /**
     * One boxed Boolean.FALSE serves the three flags that start false. isPageLoading starts true
     * and the two optional strings start null.
     */
    public SignInActivity() {
        Boolean b = Boolean.FALSE;
        checking$delegate = StateFactory.mutableStateOf(b);
        connected$delegate = StateFactory.mutableStateOf(b);
        isPageLoading$delegate = StateFactory.mutableStateOf(Boolean.TRUE);
        loadProgress$delegate = new IntStateHolder(10);
        stopped$delegate = StateFactory.mutableStateOf(null);
        showTokenSheet$delegate = StateFactory.mutableStateOf(b);
        tokenInput$delegate = StateFactory.mutableStateOf("");
        tokenError$delegate = StateFactory.mutableStateOf(null);
    }

    /**
     * Static entry point used by the composable wrappers; it forwards its arguments unchanged to
     * renderSignInScreenBody.
     */
    public static Unit renderSignInScreen(SignInActivity activity, FlowState cookiesCleared, Composer composer, int changed) {
        return renderSignInScreenBody(activity, cookiesCleared, composer, changed);
    }

    /**
     * Static entry point for the step content; it forwards to renderSignInStepsBody with the step
     * value the transition hands it.
     */
    public static Unit renderSignInSteps(SignInActivity activity, MutableLiveData cookiesCleared, StepContent scope, int step, Composer composer, int changed) {
        return renderSignInStepsBody(activity, cookiesCleared, scope, step, composer, changed);
    }

    /**
     * Draws one feature card: a full-width rounded row with a faint fill and border, a 38-unit
     * icon tile, a 14-unit gap, and a column that fills the rest with the title above the
     * subtitle. Nodes open and close in strict nesting: the row, then the icon box closed by the
     * first p(true), then the text column, whose p(true) is followed by the row's own close.
     */
    private final void PortalCard(IconType icon, String title, String subtitle, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.b0(-1100765937);
        int dirty;
        // Each argument owns a group of bits in changed. When a group is 0, the composer is asked
        // whether the value differs from the last run: the icon gives 4 for changed or 2 for same,
        // compared by ordinal, the title gives 32 or 16, and the subtitle 256 or 128.
        if ((changed & 6) == 0) {
            dirty = (impl.d(icon.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.f(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.f(subtitle) ? 256 : 128;
        }
        // Skip test: if all three arguments are unchanged, dirty is 2|16|128 = 146, and 146 & 0x93
        // is still 146, so active is false and only bit 0, the forced flag, can make R run the
        // body. When R refuses, the else branch calls U() and the card is skipped as it stands.
        if (impl.R(dirty & 1, (dirty & 0x93) != 146)) {
            ModifierCompanion modifier = ModifierCompanion.a;
            Modifier2 fullWidth = Padding.fillMaxWidth(modifier, 1.0F);
            CornerShape cardShape = BorderColors.c;
            Modifier2 clipped = Modifiers.clip(fullWidth, cardShape);
            long baseColor = ColorValue.c;
            long fillColor = ColorValue.c(0.045F, baseColor);
            RectShape rectShape = RectShape.INSTANCE;
            // Modifier order matters here. Clipping comes first so the fill and the 0.8-wide
            // border follow cardShape, and the symmetric padding of 16 and 14 is applied last so
            // it sits inside the border.
            Modifier2 cardModifier = Padding.symmetric(Modifiers.border(Modifiers.background(clipped, fillColor, rectShape), 0.8F, ColorValue.c(0.12F, baseColor), cardShape), 16.0F, 14.0F);
            Alignment3 rowAlignment = Alignments.H;
            Layout2 cardRow = RememberHelper.rememberCached(Arrangement.START, rowAlignment, impl, 48);
            int cardHash = Long.hashCode(impl.T);
            ComposeSlot cardLocals = impl.l();
            Modifier2 cardMaterialized = BitmapDecoder.z(impl, cardModifier);
            AppTheme.k.getClass();
            impl.d0();
            // When the composer is inserting, a fresh node is created from the factory; otherwise
            // n0 reuses the node from the last run. Each sendIfChanged then pushes the measure
            // policy, locals, hash and modifier, in the same order for every node in this file.
            boolean inserting = impl.S;
            NodeFactory nodeFactory = ComposeViewNode.factory;
            if (inserting) {
                impl.k(nodeFactory);
            } else {
                impl.n0();
            }
            Key2 setMeasurePolicy = NodeKeys.setMeasurePolicy;
            NodeUpdates.sendIfChanged(impl, setMeasurePolicy, cardRow);
            Key2 setLocals = NodeKeys.setLocalMap;
            NodeUpdates.sendIfChanged(impl, setLocals, cardLocals);
            Integer integer = cardHash;
            Key2 setHash = NodeKeys.setCompositeKeyHash;
            NodeUpdates.sendIfChanged(impl, setHash, integer);
            // Only the outer row sends this extra update; the nested nodes below go straight from
            // the hash to the modifier.
            NodeUpdates.sendUnit(impl);
            Key2 setModifier = NodeKeys.setModifier;
            NodeUpdates.sendIfChanged(impl, setModifier, cardMaterialized);
            Modifier2 iconModifier = Modifiers.background(Modifiers.clip(Padding.size(modifier, 38.0F), BorderColors.b), ColorValue.c(0.07F, baseColor), rectShape);
            MeasurePolicy iconBox = BoxLayouts.boxMeasurePolicy(Alignments.e, false);
            int iconHash = Long.hashCode(impl.T);
            ComposeSlot iconLocals = impl.l();
            Modifier2 iconMaterialized = BitmapDecoder.z(impl, iconModifier);
            impl.d0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.n0();
            }
            NodeUpdates.sendIfChanged(impl, setMeasurePolicy, iconBox);
            NodeUpdates.sendIfChanged(impl, setLocals, iconLocals);
            NodeUpdates.sendIfChanged(impl, setHash, iconHash);
            NodeUpdates.sendIfChanged(impl, setModifier, iconMaterialized);
            // dirty & 0xe hands the icon's own changed bits (4 or 2) to the icon call, with 0x180
            // ORed in as fixed bits.
            IconViews.icon(icon, null, 18.0F, Color2.PRIMARY_TEXT, 0.0F, impl, dirty & 0xe | 0x180, 18);
            // Closes the icon box before the spacer, so the 14-unit gap becomes a sibling of the
            // tile inside the row.
            impl.p(true);
            MathUtils.spacer(impl, Padding.width(modifier, 14.0F));
            // A weight of 1 makes the text column take whatever row width is left after the tile
            // and the gap.
            ScrollHolder textWeight = new ScrollHolder(1.0F, true);
            ColumnMeasurePolicy textColumn = ColumnHelper.columnMeasurePolicy(Arrangement.TOP, Alignments.J, impl, 0);
            int textHash = Long.hashCode(impl.T);
            ComposeSlot textLocals = impl.l();
            Modifier2 textMaterialized = BitmapDecoder.z(impl, textWeight);
            impl.d0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.n0();
            }
            NodeUpdates.sendIfChanged(impl, setMeasurePolicy, textColumn);
            NodeUpdates.sendIfChanged(impl, setLocals, textLocals);
            NodeUpdates.sendIfChanged(impl, setHash, textHash);
            NodeUpdates.sendIfChanged(impl, setModifier, textMaterialized);
            // Shifting dirty right by 3 moves the title's bits into the first-argument position.
            // For example, a changed title sets 32, and 32 >> 3 = 4, which & 0xe keeps as 4. The
            // subtitle below does the same with >> 6 for its 256/128 bits.
            Text.a(title, TextStyles.TITLE_LARGE, null, 0L, null, 0, impl, dirty >> 3 & 0xe, 124);
            MathUtils.spacer(impl, Padding.height(modifier, 2.0F));
            Text.a(subtitle, TextStyles.TITLE_SMALL, null, Color2.SECONDARY_TEXT, null, 0, impl, dirty >> 6 & 0xe, 116);
            // Two closes are needed: the first ends the text column and the second ends the card
            // row opened at the top.
            impl.p(true);
            impl.p(true);
        } else {
            impl.U();
        }
        // When the composer returns a scope, the card stores its receiver, its three arguments and
        // the original changed mask there, so it can be run again with the same inputs.
        ScopeHolder scope = impl.t();
        if (scope != null) {
            scope.d = new LabeledValueArgs(this, icon, title, subtitle, changed, (byte) 6);
        }
    }

    /**
     * Re-entry for a stored card. It ignores force and calls PortalCard with changed | 1 passed
     * through LabelArgs.c0, so bit 0, which PortalCard passes to R as the forced flag, is set.
     */
    private static final Unit renderPortalCardLambda(SignInActivity activity, IconType icon, String title, String subtitle, int changed, Composer composer, int force) {
        activity.PortalCard(icon, title, subtitle, composer, LabelArgs.c0(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the stored Boolean. The flag holders are all created with a non-null Boolean, and
     * the setters take a primitive, so this unboxing does not see null.
     */
    private final boolean getChecking() {
        return (Boolean) checking$delegate.getValue();
    }

    public final boolean getConnected() {
        return (Boolean) connected$delegate.getValue();
    }

    private final int getLoadProgress() {
        return ((MutableIntState) loadProgress$delegate).h();
    }

    private final boolean getShowTokenSheet() {
        return (Boolean) showTokenSheet$delegate.getValue();
    }

    /**
     * Read by the back handler and, through stepKey, by the step transition; see the step field
     * for the values used.
     */
    private final int getStep() {
        return ((MutableIntState) step$delegate).h();
    }

    /**
     * Null means no message, and the web step then draws nothing above the frame.
     */
    private final String getStopped() {
        return (String) stopped$delegate.getValue();
    }

    private final String getTokenError() {
        return (String) tokenError$delegate.getValue();
    }

    private final String getTokenInput() {
        return (String) tokenInput$delegate.getValue();
    }

    /**
     * Runs the style script in the page currently loaded, with no result callback. Because the
     * script checks for its own element id, calling this on every page load adds at most one style
     * element per document.
     */
    public final void injectAetherTheme(WebView view) {
        view.evaluateJavascript("\n            (function(){\n              if (document.getElementById('aether-theme')) return;\n              var st = document.createElement('style');\n              st.id = 'aether-theme';\n              st.textContent = 'html,body{background:#0a0a0c !important;color:#f3f4f6 !important;color-scheme:dark !important;}' +\n                '[role=\"presentation\"],[jsname],.RAYh1e,.xkfVF,.fFW7wc,.cDsCs,.Svhj4d{background-color:#0e0e12 !important;color:#f3f4f6 !important;border-color:rgba(255,255,255,0.12) !important;box-shadow:none !important;}' +\n                'footer,.BHzsHc[aria-hidden=\"true\"]{opacity:0.45 !important;}' +\n                'input,textarea,select{background:#16161c !important;color:#ffffff !important;border-radius:12px !important;border-color:rgba(255,255,255,0.20) !important;}' +\n                'button,[role=\"button\"],a{color:#f3f4f6 !important;}' +\n                'svg{opacity:0.92 !important;}';\n              (document.head || document.documentElement).appendChild(st);\n            })();\n        ",
                null);
    }

    private final boolean isPageLoading() {
        return (Boolean) isPageLoading$delegate.getValue();
    }

    public static Unit finishActivity(SignInActivity activity) {
        return finishActivityLambda(activity);
    }

    /**
     * Forwards to the back-press action onCreate$lambda$3$0$0.
     */
    public static Unit handleBack(SignInActivity activity) {
        return onCreate$lambda$3$0$0(activity);
    }

    // Seals the session as soon as music.youtube.com holds a cookie that passes validation.
    public final void look(String url) {
        // Once sealing has started, later page loads are ignored, so redirects after a success
        // cannot seal a second cookie.
        if (!getChecking()) {
            String host = Uri.parse(url).getHost();
            if (host != null && host.equals("music.youtube.com")) {
                // getCookie returns every cookie for that address as one header-style string, or
                // null when there are none, and nothing is sealed in the null case.
                String cookie = CookieManager.getInstance().getCookie("https://music.youtube.com");
                if (cookie != null) {
                    SessionValidators.Companion.getClass();
                    // A non-null result from the validator is what accepts the cookie. The whole
                    // cookie string, not the validator's result, is passed to sealSession.
                    if (SessionValidator.a(cookie) != null) {
                        sealSession(cookie);
                        return;
                    }
                }
            }
        }
    }

    public static Unit toggleTokenSheet(SignInActivity activity) {
        return toggleTokenSheetLambda(activity);
    }

    /**
     * Builds the enter and exit pair for a step change: a fade in for the incoming content and a
     * fade out for the outgoing one, both with default specs.
     */
    public static FlowPair createSheetState(SheetContext transition) {
        return onCreate$lambda$3$2$0$0(transition);
    }

    public static Unit startSignIn(SignInActivity activity) {
        return startSignInLambda(activity);
    }

    /**
     * Reads the flag that gates WebView creation in the web step.
     */
    private static final boolean onCreate$lambda$0(MutableLiveData cookiesCleared) {
        return (Boolean) cookiesCleared.getValue();
    }

    private static final void onCreate$lambda$1(MutableLiveData cookiesCleared, boolean value) {
        cookiesCleared.setValue(value);
    }

    /**
     * Marks the cookie jar as cleared, which lets the web step create the WebView.
     */
    private static final Unit onCreate$lambda$2(MutableLiveData cookiesCleared) {
        onCreate$lambda$1(cookiesCleared, true);
        return Unit.INSTANCE;
    }

    /**
     * Root of the composed screen. It registers the back handler, fills the window with the
     * background and a drawn gradient, keeps content inside the status and navigation bar insets,
     * switches between steps keyed on step, overlays the sealing state while checking, and runs an
     * effect keyed on connected.
     */
    private static final Unit renderSignInScreenBody(SignInActivity activity, MutableLiveData cookiesCleared, Composer composer, int changed) {
        // Bits 0 and 1 of changed carry the caller's hint. For example, a value of 2 means nothing
        // changed, so active is false, and with forced = 0 the body is skipped through U().
        boolean active = (changed & 3) != 2;
        int forced = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.R(forced, active)) {
            // h(activity) reports whether the activity differs from the last composition, and O()
            // returns the remembered slot, which holds EmptyValues.a on the first run. A new
            // action is built and stored with k0 only in those two cases, so the same callback
            // object survives recomposition. Every remembered callback in this file follows this
            // pattern.
            boolean backChanged = impl.h(activity);
            Object onBack = impl.O();
            EmptyMarker emptyValue = EmptyValues.a;
            if (backChanged || onBack == emptyValue) {
                onBack = new SignInAction(activity, (byte) 6);
                impl.k0(onBack);
            }
            EffectRunner.backHandler(false, (Callback) onBack, impl, 0, 1);
            FillModifier fillMax = Padding.fillMaxSize;
            long background = Color2.BACKGROUND;
            RectShape rectShape = RectShape.INSTANCE;
            Modifier2 backdrop = Modifiers.background(fillMax, background, rectShape);
            // This draw callback has no key because it captures nothing, so it is created once and
            // reused from the slot.
            Object drawBackground = impl.O();
            if (drawBackground == emptyValue) {
                drawBackground = new SignInCallback((byte) 20);
                impl.k0(drawBackground);
            }
            // The background and gradient are applied before the two insets paddings, so they
            // paint under the status and navigation bars while the content is padded inside them.
            Modifier2 screenModifier = InsetsPadding.windowInsetsPadding(InsetsPadding.windowInsetsPadding(DeferredFactory.drawBehind(backdrop, (ComposeFunction) drawBackground), InsetsPadding.statusBars), InsetsPadding.navigationBars);
            MeasurePolicy screenBox = BoxLayouts.boxMeasurePolicy(Alignments.a_3, false);
            int screenHash = Long.hashCode(impl.T);
            ComposeSlot screenLocals = impl.l();
            Modifier2 screenMaterialized = BitmapDecoder.z(impl, screenModifier);
            AppTheme.k.getClass();
            impl.d0();
            boolean inserting = impl.S;
            NodeFactory nodeFactory = ComposeViewNode.factory;
            if (inserting) {
                impl.k(nodeFactory);
            } else {
                impl.n0();
            }
            Key2 setMeasurePolicy = NodeKeys.setMeasurePolicy;
            NodeUpdates.sendIfChanged(impl, setMeasurePolicy, screenBox);
            Key2 setLocals = NodeKeys.setLocalMap;
            NodeUpdates.sendIfChanged(impl, setLocals, screenLocals);
            Integer integer = screenHash;
            Key2 setHash = NodeKeys.setCompositeKeyHash;
            NodeUpdates.sendIfChanged(impl, setHash, integer);
            NodeUpdates.sendUnit(impl);
            Key2 setModifier = NodeKeys.setModifier;
            NodeUpdates.sendIfChanged(impl, setModifier, screenMaterialized);
            // The step is boxed because the transition compares keys as objects; a change from 0
            // to 1 switches the content.
            Integer stepKey = activity.getStep();
            Object transitionSpec = impl.O();
            if (transitionSpec == emptyValue) {
                transitionSpec = new SignInCallback((byte) 21);
                impl.k0(transitionSpec);
            }
            // Switches the step content under the label signInStep, using the remembered
            // transition spec and a composable lambda built from activity and cookiesCleared.
            Equality.g(stepKey, null, (ComposeFunction) transitionSpec, null, "signInStep", null,
                    MathUtils.composableLambda(-518946361, new PcmChannelDecoder(activity, cookiesCleared, (byte) 1), impl), impl, 1597824);
            // Each branch opens a group with its own fixed key, so the checking and idle cases
            // keep separate slot state. The idle branch opens and closes an empty group, so both
            // branches leave the same group depth.
            if (activity.getChecking()) {
                impl.a0(-1337888213);
                // This column is emitted after the step content inside the same box, so it is
                // drawn over the step content with the full background color and hides it while
                // sealing runs.
                Modifier2 overlayModifier = Modifiers.background(fillMax, background, rectShape);
                ColumnMeasurePolicy overlayColumn = ColumnHelper.columnMeasurePolicy(Arrangement.CENTER, Alignments.K, impl, 54);
                int overlayHash = Long.hashCode(impl.T);
                ComposeSlot overlayLocals = impl.l();
                Modifier2 overlayMaterialized = BitmapDecoder.z(impl, overlayModifier);
                impl.d0();
                if (impl.S) {
                    impl.k(nodeFactory);
                } else {
                    impl.n0();
                }
                NodeUpdates.sendIfChanged(impl, setMeasurePolicy, overlayColumn);
                NodeUpdates.sendIfChanged(impl, setLocals, overlayLocals);
                NodeUpdates.sendIfChanged(impl, setHash, overlayHash);
                NodeUpdates.sendIfChanged(impl, setModifier, overlayMaterialized);
                boolean connected = activity.getConnected();
                ModifierCompanion modifier = ModifierCompanion.a;
                // Once connected, the sealing label is replaced by a check icon and a confirmation
                // line.
                if (connected) {
                    impl.a0(72752526);
                    long accentColor = Color2.PRIMARY_TEXT;
                    IconViews.icon(IconType.Check, null, 34.0F, accentColor, 0.0F, impl, 390, 18);
                    MathUtils.spacer(impl, Padding.height(modifier, 12.0F));
                    Text.a("Connected to YouTube Music", TextStyles.TITLE_LARGE, null, 0L, null, 0, impl, 6, 124);
                    impl.p(false);
                } else {
                    impl.a0(72999503);
                    BorderUtils.c(null, 0, 0.0F, 0L, null, impl, 0, 31);
                    MathUtils.spacer(impl, Padding.height(modifier, 14.0F));
                    Text.a("Sealing your session…", TextStyles.TITLE_MEDIUM, null, Color2.SECONDARY_TEXT, null, 0, impl, 6, 116);
                    impl.p(false);
                }
                impl.p(true);
                impl.p(false);
            } else {
                impl.a0(-1337113647);
                impl.p(false);
            }
            impl.p(true);
            // The effect is keyed on connected, so it starts again when sealSession flips the flag
            // to true. Its body is rebuilt only when the activity instance changes.
            Boolean connectedKey = activity.getConnected();
            boolean effectChanged = impl.h(activity);
            Object connectedEffect = impl.O();
            if (effectChanged || connectedEffect == emptyValue) {
                connectedEffect = new SuspendStepLambda(activity, null, (byte) 16);
                impl.k0(connectedEffect);
            }
            MathUtils.launchedEffect(impl, connectedEffect, connectedKey);
        } else {
            impl.U();
        }
        return Unit.INSTANCE;
    }

    /**
     * Back-press order: nothing happens while sealing runs. Otherwise an open token sheet is
     * closed first, then the web step walks back through history, and only on the intro page does
     * the activity finish.
     */
    private static final Unit onCreate$lambda$3$0$0(SignInActivity activity) {
        if (!activity.getChecking()) {
            // One back press only hides the sheet, even though the sheet lives on step 0 where the
            // next press would finish the activity.
            if (activity.getShowTokenSheet()) {
                activity.setShowTokenSheet(false);
            } else if (activity.getStep() == 1) {
                WebView webView = activity.webView;
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.setStep(0);
                }
            } else {
                // When finishing this way, onDestroy wipes the cookie jar, because checking is
                // still false.
                activity.finish();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the gradient behind the screen, going from a faint tint of the base color to
     * ColorValue.f.
     */
    private static final Unit onCreate$lambda$3$1$0(DrawScope scope) {
        scope.getClass();
        ColorValue[] colors = new ColorValue[2];
        long tint = ColorValue.c(0.08F, ColorValue.c);
        colors[0] = new ColorValue(tint);
        long endColor = ColorValue.f;
        colors[1] = new ColorValue(endColor);
        List list = CollectionsKt.listOf(colors);
        // Gradient centre packed as two float bits: x = half the width, y = 0.
        long halfWidthBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() >> 32)) * 0.5F);
        long center = Float.floatToRawIntBits(0.0F) & 0xffffffffL | halfWidthBits << 32;
        // The width is unpacked from the high 32 bits of the size, and the radius is 0.9 of it.
        // For example, a 1080-wide screen gives a centre at (540, 0) and a radius of 972.
        float radius = Float.intBitsToFloat((int) (scope.getSize() >> 32)) * 0.9F;
        DrawScope.drawRect(scope, new ShimmerBrush(list, null, center, radius), 0.0F, 0L, 126);
        return Unit.INSTANCE;
    }

    /**
     * The transition argument is only null-checked. Both fades use their default specs, selected
     * by the mask 3.
     */
    private static final FlowPair onCreate$lambda$3$2$0$0(SheetContext transition) {
        transition.getClass();
        FlowChannel enter = FlowFactory.fadeIn(null, 3);
        FlowSource exit = FlowFactory.fadeOut(null, 3);
        return new FlowPair(enter, exit);
    }

    /**
     * Draws the content for one step. Step 0 is a scrolling intro page with feature cards, an
     * optional cookie paste sheet, a Continue pill and a link-style toggle. Any other step is the
     * web page: a toolbar, a progress track, an optional message, and a rounded frame holding the
     * WebView with a loading overlay on top.
     */
    private static final Unit renderSignInStepsBody(SignInActivity activity, MutableLiveData cookiesCleared, StepContent scope, int step, Composer composer, int changed) {
        Arrangement centeredArrangement = Arrangement.CENTER;
        Transform boxAlignment = Alignments.a_3;
        RectShape rectShape = RectShape.INSTANCE;
        Key2 setModifier = NodeKeys.setModifier;
        Key2 setHash = NodeKeys.setCompositeKeyHash;
        Key2 setLocals = NodeKeys.setLocalMap;
        Key2 setMeasurePolicy = NodeKeys.setMeasurePolicy;
        Transform centeredBoxAlignment = Alignments.e;
        Alignment2 centeredColumnAlignment = Alignments.K;
        Alignment3 rowAlignment = Alignments.H;
        Alignment2 columnAlignment = Alignments.J;
        Arrangement columnArrangement = Arrangement.TOP;
        scope.getClass();
        // The step's bit pair is 32 for changed or 16 for same, and the composer is asked only
        // when the caller left those bits at 0.
        if ((changed & 0x30) == 0) {
            changed |= ((ComposerImpl) composer).d(step) ? 32 : 16;
        }
        // 0x91 tests bits 0, 4 and 7. For example, changed = 16|128 = 144 makes active false, so
        // the step is skipped unless the forced bit 0 is set.
        boolean active = (changed & 0x91) != 144;
        int forced = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.R(forced, active)) {
            ModifierCompanion modifier = ModifierCompanion.a;
            NodeFactory nodeFactory = ComposeViewNode.factory;
            EmptyMarker emptyValue = EmptyValues.a;
            // Only 0 is the intro page; every other value falls through to the web step in the
            // else branch.
            if (step == 0) {
                impl.a0(1951586201);
                // Scrolling is applied before the padding, so the symmetric padding of 20 and 16
                // sits inside the scrolling area and scrolls with the content.
                Modifier2 pageModifier = Padding.symmetric(EffectRunner.verticalScroll(Padding.fillMaxSize, EffectRunner.rememberScrollState(impl), true), 20.0F, 16.0F);
                ColumnMeasurePolicy pageColumn = ColumnHelper.columnMeasurePolicy(columnArrangement, columnAlignment, impl, 0);
                int pageHash = Long.hashCode(impl.T);
                ComposeSlot pageLocals = impl.l();
                Modifier2 pageMaterialized = BitmapDecoder.z(impl, pageModifier);
                AppTheme.k.getClass();
                impl.d0();
                if (impl.S) {
                    impl.k(nodeFactory);
                } else {
                    impl.n0();
                }
                NodeUpdates.sendIfChanged(impl, setMeasurePolicy, pageColumn);
                NodeUpdates.sendIfChanged(impl, setLocals, pageLocals);
                NodeUpdates.sendIfChanged(impl, setHash, pageHash);
                NodeUpdates.sendIfChanged(impl, setModifier, pageMaterialized);
                Modifier2 headerModifier = Padding.fillMaxWidth(modifier, 1.0F);
                // SPACE_BETWEEN puts the Cancel button at the start edge and the product label at
                // the end edge.
                Layout2 headerRow = RememberHelper.rememberCached(Arrangement.SPACE_BETWEEN, rowAlignment, impl, 54);
                int headerHash = Long.hashCode(impl.T);
                ComposeSlot headerLocals = impl.l();
                Modifier2 headerMaterialized = BitmapDecoder.z(impl, headerModifier);
                impl.d0();
                if (impl.S) {
                    impl.k(nodeFactory);
                } else {
                    impl.n0();
                }
                NodeUpdates.sendIfChanged(impl, setMeasurePolicy, headerRow);
                NodeUpdates.sendIfChanged(impl, setLocals, headerLocals);
                NodeUpdates.sendIfChanged(impl, setHash, headerHash);
                NodeUpdates.sendIfChanged(impl, setModifier, headerMaterialized);
                boolean cancelChanged = impl.h(activity);
                Object onCancel = impl.O();
                if (cancelChanged || onCancel == emptyValue) {
                    onCancel = new SignInAction(activity, (byte) 7);
                    impl.k0(onCancel);
                }
                Button.h("Cancel", null, null, null, (Callback) onCancel, false, true, impl, 12582918, 110);
                TextStyle3 titleStyle = TextStyles.BODY_LARGE;
                long mutedColor = Color2.SECONDARY_TEXT;
                Text.a("Aether · Connect", titleStyle, null, mutedColor, null, 0, impl, 6, 116);
                MathUtils.closeThenSpacer(impl, true, modifier, 28.0F, impl);
                Modifier2 introModifier = Padding.fillMaxWidth(modifier, 1.0F);
                ColumnMeasurePolicy introColumn = ColumnHelper.columnMeasurePolicy(columnArrangement, centeredColumnAlignment, impl, 48);
                int introHash = Long.hashCode(impl.T);
                ComposeSlot introLocals = impl.l();
                Modifier2 introMaterialized = BitmapDecoder.z(impl, introModifier);
                impl.d0();
                if (impl.S) {
                    impl.k(nodeFactory);
                } else {
                    impl.n0();
                }
                NodeUpdates.sendIfChanged(impl, setMeasurePolicy, introColumn);
                NodeUpdates.sendIfChanged(impl, setLocals, introLocals);
                NodeUpdates.sendIfChanged(impl, setHash, introHash);
                NodeUpdates.sendIfChanged(impl, setModifier, introMaterialized);
                Modifier2 badgeClip = Modifiers.clip(Padding.size(modifier, 56.0F), new CornerShape(16.0F));
                long baseColor = ColorValue.c;
                Modifier2 badgeModifier = Modifiers.border(Modifiers.background(badgeClip, ColorValue.c(0.07F, baseColor), rectShape), 0.9F, ColorValue.c(0.22F, baseColor), new CornerShape(16.0F));
                MeasurePolicy badgeBox = BoxLayouts.boxMeasurePolicy(centeredBoxAlignment, false);
                int badgeHash = Long.hashCode(impl.T);
                ComposeSlot badgeLocals = impl.l();
                Modifier2 badgeMaterialized = BitmapDecoder.z(impl, badgeModifier);
                impl.d0();
                if (impl.S) {
                    impl.k(nodeFactory);
                } else {
                    impl.n0();
                }
                NodeUpdates.sendIfChanged(impl, setMeasurePolicy, badgeBox);
                NodeUpdates.sendIfChanged(impl, setLocals, badgeLocals);
                NodeUpdates.sendIfChanged(impl, setHash, badgeHash);
                NodeUpdates.sendIfChanged(impl, setModifier, badgeMaterialized);
                SpacerHelper.a(Padding.size(modifier, 26.0F), 0.0F, 1.0F, impl, 390, 2);
                MathUtils.closeThenSpacer(impl, true, modifier, 20.0F, impl);
                TextComponents.StyledText("Connect YouTube Music", TextStyles.DISPLAY_MEDIUM, Padding.fillMaxWidth(modifier, 1.0F), 0L, 3, 1, 0.0F, 0.0F, impl, 196998, 200);
                MathUtils.spacer(impl, Padding.height(modifier, 10.0F));
                Text.a("Sign in with your Google Account to bring liked songs, personal mixes, and playlists straight into Aether.",
                        TextStyles.TITLE_MEDIUM, Padding.fillMaxWidth(modifier, 1.0F), mutedColor, TextAligns.center, 0, impl, 390, 96);
                MathUtils.closeThenSpacer(impl, true, modifier, 26.0F, impl);
                // The three cards pass 438 (0x1B6) as changed, which sets bits in each of
                // PortalCard's groups 6, 0x30 and 0x180. PortalCard therefore skips all three
                // equality checks, and 438 & 0x93 gives 146, the all-unchanged pattern.
                activity.PortalCard(IconType.Library, "Personal Catalogue",
                        "Sync saved albums, playlists, and library recommendations automatically.", impl, 438);
                MathUtils.spacer(impl, Padding.height(modifier, 12.0F));
                activity.PortalCard(IconType.Lock, "Keystore Encrypted Vault",
                        "Credentials stay in Google's verified sign-in sheet; only hardware-sealed session cookies stay on device.",
                        impl, 438);
                MathUtils.spacer(impl, Padding.height(modifier, 12.0F));
                activity.PortalCard(IconType.Check, "Zero Browser Clutter",
                        "Native obsidian checkout tailored for Aether with offline avatar and metadata sync.", impl, 438);
                MathUtils.spacer(impl, new ScrollHolder(1.0F, true));
                MathUtils.spacer(impl, Padding.height(modifier, 28.0F));
                // The paste sheet is drawn only while showTokenSheet is true, between the cards
                // and the Continue pill.
                if (activity.getShowTokenSheet()) {
                    impl.a0(414919812);
                    Modifier2 sheetWidth = Padding.fillMaxWidth(modifier, 1.0F);
                    CornerShape sheetShape = BorderColors.c;
                    Modifier2 sheetModifier = Padding.padAll(Modifiers.border(Modifiers.background(Modifiers.clip(sheetWidth, sheetShape), ColorValue.pack((int) 4279242772L), rectShape), 0.9F, ColorValue.c(0.18F, baseColor), sheetShape),
                            16.0F);
                    ColumnMeasurePolicy sheetColumn = ColumnHelper.columnMeasurePolicy(columnArrangement, columnAlignment, impl, 0);
                    int sheetHash = Long.hashCode(impl.T);
                    ComposeSlot sheetLocals = impl.l();
                    Modifier2 sheetMaterialized = BitmapDecoder.z(impl, sheetModifier);
                    impl.d0();
                    if (impl.S) {
                        impl.k(nodeFactory);
                    } else {
                        impl.n0();
                    }
                    NodeUpdates.sendIfChanged(impl, setMeasurePolicy, sheetColumn);
                    NodeUpdates.sendIfChanged(impl, setLocals, sheetLocals);
                    NodeUpdates.sendIfChanged(impl, setHash, sheetHash);
                    NodeUpdates.sendIfChanged(impl, setModifier, sheetMaterialized);
                    Text.a("Import Session Cookie", TextStyles.TITLE_LARGE, null, 0L, null, 0, impl, 6, 124);
                    MathUtils.spacer(impl, Padding.height(modifier, 4.0F));
                    TextStyle3 smallStyle = TextStyles.TITLE_SMALL;
                    Text.a("Paste a Cookie header containing SAPISID & SID from music.youtube.com.", smallStyle, null, mutedColor, null,
                            0, impl, 6, 116);
                    MathUtils.spacer(impl, Padding.height(modifier, 12.0F));
                    // heightIn keeps the paste box between 72 and 140 tall, whatever length of
                    // cookie it holds.
                    Modifier2 fieldSize = Padding.heightIn(Padding.fillMaxWidth(modifier, 1.0F), 72.0F, 140.0F, 0);
                    CornerShape fieldShape = BorderColors.b;
                    Modifier2 fieldModifier = Padding.padAll(Modifiers.border(Modifiers.background(Modifiers.clip(fieldSize, fieldShape), ColorValue.c(0.05F, baseColor), rectShape), 0.8F, ColorValue.c(0.14F, baseColor), fieldShape),
                            12.0F);
                    MeasurePolicy fieldBox = BoxLayouts.boxMeasurePolicy(boxAlignment, false);
                    int fieldHash = Long.hashCode(impl.T);
                    ComposeSlot fieldLocals = impl.l();
                    Modifier2 fieldMaterialized = BitmapDecoder.z(impl, fieldModifier);
                    impl.d0();
                    if (impl.S) {
                        impl.k(nodeFactory);
                    } else {
                        impl.n0();
                    }
                    NodeUpdates.sendIfChanged(impl, setMeasurePolicy, fieldBox);
                    NodeUpdates.sendIfChanged(impl, setLocals, fieldLocals);
                    NodeUpdates.sendIfChanged(impl, setHash, fieldHash);
                    NodeUpdates.sendIfChanged(impl, setModifier, fieldMaterialized);
                    // The placeholder shows only when the input is exactly empty; for example, a
                    // single space hides it.
                    if (activity.getTokenInput().length() == 0) {
                        impl.a0(965778147);
                        Text.a("SID=...; SAPISID=...;", smallStyle, null, Color2.HINT_TEXT, null, 0, impl, 6, 116);
                        impl.p(false);
                    } else {
                        impl.a0(965916531);
                        impl.p(false);
                    }
                    String tokenInput = activity.getTokenInput();
                    long inputColor = Color2.PRIMARY_TEXT;
                    // The input style is the small style with the primary text color swapped in,
                    // and the cursor uses the same color.
                    TextStyle3 inputStyle = TextStyle3.copy(smallStyle, inputColor, 0L, null, null, null, null, 0L, null, 0, 0L, 0, 16777214);
                    TextColor cursorColor = new TextColor(inputColor);
                    Modifier2 inputModifier = Padding.fillMaxWidth(modifier, 1.0F);
                    boolean inputChanged = impl.h(activity);
                    Object onValueChange = impl.O();
                    if (inputChanged || onValueChange == emptyValue) {
                        onValueChange = new TaggedFunction3(activity, (byte) 21);
                        impl.k0(onValueChange);
                    }
                    TextFieldNodes.b(tokenInput, (ComposeFunction) onValueChange, inputModifier, false, inputStyle, null, null, false, 0, 0, null, null, cursorColor, null, impl, 384,
                            0, 49112);
                    impl.p(true);
                    // The error line, with an 8-unit gap above it, is drawn only while tokenError
                    // is non-null.
                    String tokenError = activity.getTokenError();
                    if (tokenError == null) {
                        impl.a0(-453676471);
                        impl.p(false);
                    } else {
                        MathUtils.groupSpacer(impl, -453676470, modifier, 8.0F, impl);
                        Text.a(tokenError, smallStyle, null, ColorValue.pack((int) 4294937216L), null, 0, impl, 3072, 116);
                        impl.p(false);
                    }
                    MathUtils.spacer(impl, Padding.height(modifier, 12.0F));
                    // Verify and Close sit in a row spaced 10 apart.
                    Layout2 actionsRow = RememberHelper.rememberCached(Arrangement.spacedBy(10.0F), Alignments.G, impl, 6);
                    int actionsHash = Long.hashCode(impl.T);
                    ComposeSlot actionsLocals = impl.l();
                    Modifier2 actionsMaterialized = BitmapDecoder.z(impl, modifier);
                    impl.d0();
                    if (impl.S) {
                        impl.k(nodeFactory);
                    } else {
                        impl.n0();
                    }
                    NodeUpdates.sendIfChanged(impl, setMeasurePolicy, actionsRow);
                    NodeUpdates.sendIfChanged(impl, setLocals, actionsLocals);
                    NodeUpdates.sendIfChanged(impl, setHash, actionsHash);
                    NodeUpdates.sendIfChanged(impl, setModifier, actionsMaterialized);
                    // Verify is enabled only when the input holds a non-whitespace character. For
                    // example, three spaces hide the placeholder (length 3) but keep Verify
                    // disabled, because isBlank is true.
                    boolean hasInput = !StringsKt.isBlank(activity.getTokenInput());
                    boolean verifyChanged = impl.h(activity);
                    Object onVerify = impl.O();
                    if (verifyChanged || onVerify == emptyValue) {
                        onVerify = new SignInAction(activity, (byte) 0);
                        impl.k0(onVerify);
                    }
                    Button.h("Verify & Connect", null, null, null, (Callback) onVerify, hasInput, true, impl, 12582918, 78);
                    boolean closeChanged = impl.h(activity);
                    Object onClose = impl.O();
                    if (closeChanged || onClose == emptyValue) {
                        onClose = new SignInAction(activity, (byte) 1);
                        impl.k0(onClose);
                    }
                    Button.h("Close", null, null, null, (Callback) onClose, false, true, impl, 12582918, 110);
                    impl.p(true);
                    impl.p(true);
                    MathUtils.spacer(impl, Padding.height(modifier, 14.0F));
                    impl.p(false);
                } else {
                    impl.a0(418615818);
                    impl.p(false);
                }
                Modifier2 continueWidth = Padding.fillMaxWidth(modifier, 1.0F);
                RoundShape pillShape = BorderColors.a;
                Modifier2 continueClip = Modifiers.clip(continueWidth, pillShape);
                long borderColor = ColorValue.c(0.14F, baseColor);
                // The pill is clipped to pillShape before the glass surface is applied, so its
                // surface and border follow the pill's outline.
                Modifier2 continueBorder = GlassEffects.glassSurface(continueClip, pillShape, GlassRole.Control, null, borderColor, null, null, impl, 24960, 52);
                boolean continueChanged = impl.h(activity);
                Object onContinue = impl.O();
                if (continueChanged || onContinue == emptyValue) {
                    onContinue = new SignInAction(activity, (byte) 2);
                    impl.k0(onContinue);
                }
                // The click handler wraps the glass surface, so the whole pill, not just the
                // label, reacts to taps.
                Modifier2 continueModifier = Padding.horizontal(ComposeSections.clickableModifier(0, impl, (ClickAction) onContinue, continueBorder), 0.0F, 15.0F, 1);
                Layout2 continueRow = RememberHelper.rememberCached(centeredArrangement, rowAlignment, impl, 54);
                int continueHash = Long.hashCode(impl.T);
                ComposeSlot continueLocals = impl.l();
                Modifier2 continueMaterialized = BitmapDecoder.z(impl, continueModifier);
                impl.d0();
                if (impl.S) {
                    impl.k(nodeFactory);
                } else {
                    impl.n0();
                }
                NodeUpdates.sendIfChanged(impl, setMeasurePolicy, continueRow);
                NodeUpdates.sendIfChanged(impl, setLocals, continueLocals);
                NodeUpdates.sendIfChanged(impl, setHash, continueHash);
                NodeUpdates.sendIfChanged(impl, setModifier, continueMaterialized);
                TextStyle3 labelStyle = TextStyles.TITLE_LARGE;
                long accentColor = Color2.PRIMARY_TEXT;
                Text.a("Continue with Google Account", labelStyle, null, accentColor, null, 0, impl, 6, 116);
                MathUtils.spacer(impl, Padding.width(modifier, 8.0F));
                IconViews.icon(IconType.Forward, null, 14.0F, accentColor, 0.0F, impl, 390, 18);
                MathUtils.closeThenSpacer(impl, true, modifier, 12.0F, impl);
                Modifier2 toggleWidth = Padding.fillMaxWidth(modifier, 1.0F);
                boolean toggleChanged = impl.h(activity);
                Object onToggle = impl.O();
                if (toggleChanged || onToggle == emptyValue) {
                    onToggle = new SignInAction(activity, (byte) 3);
                    impl.k0(onToggle);
                }
                // The toggle is a full-width clickable box rather than a button, with the label
                // centred in it.
                Modifier2 toggleModifier = Padding.horizontal(ComposeSections.clickableModifier(6, impl, (ClickAction) onToggle, toggleWidth), 0.0F, 8.0F, 1);
                MeasurePolicy toggleBox = BoxLayouts.boxMeasurePolicy(centeredBoxAlignment, false);
                int toggleHash = Long.hashCode(impl.T);
                ComposeSlot toggleLocals = impl.l();
                Modifier2 toggleMaterialized = BitmapDecoder.z(impl, toggleModifier);
                impl.d0();
                if (impl.S) {
                    impl.k(nodeFactory);
                } else {
                    impl.n0();
                }
                NodeUpdates.sendIfChanged(impl, setMeasurePolicy, toggleBox);
                NodeUpdates.sendIfChanged(impl, setLocals, toggleLocals);
                NodeUpdates.sendIfChanged(impl, setHash, toggleHash);
                NodeUpdates.sendIfChanged(impl, setModifier, toggleMaterialized);
                // The same toggle opens and closes the sheet, and its label says which action the
                // next tap takes.
                Text.a(activity.getShowTokenSheet() ? "Hide Session Token Input"
                        : "Advanced · Import Session Cookie", TextStyles.TITLE_SMALL, null, mutedColor, null, 0, impl, 0, 116);
                ReferenceCheck.t(impl, true, true, false);
            } else {
                // Web step: a full-size column with the toolbar, the progress track, the optional
                // message and the frame.
                impl.a0(1961103201);
                FillModifier fillMax = Padding.fillMaxSize;
                ColumnMeasurePolicy authColumn = ColumnHelper.columnMeasurePolicy(columnArrangement, columnAlignment, impl, 0);
                int authHash = Long.hashCode(impl.T);
                ComposeSlot authLocals = impl.l();
                Modifier2 authMaterialized = BitmapDecoder.z(impl, fillMax);
                AppTheme.k.getClass();
                impl.d0();
                if (impl.S) {
                    impl.k(nodeFactory);
                } else {
                    impl.n0();
                }
                NodeUpdates.sendIfChanged(impl, setMeasurePolicy, authColumn);
                NodeUpdates.sendIfChanged(impl, setLocals, authLocals);
                NodeUpdates.sendIfChanged(impl, setHash, authHash);
                NodeUpdates.sendIfChanged(impl, setModifier, authMaterialized);
                // The title column takes weight 1, so it fills the space between Back and Cancel
                // and centres its two lines there.
                Modifier2 toolbarModifier = Padding.symmetric(Padding.fillMaxWidth(modifier, 1.0F), 18.0F, 12.0F);
                Layout2 toolbarRow = RememberHelper.rememberCached(Arrangement.START, rowAlignment, impl, 48);
                int toolbarHash = Long.hashCode(impl.T);
                ComposeSlot toolbarLocals = impl.l();
                Modifier2 toolbarMaterialized = BitmapDecoder.z(impl, toolbarModifier);
                impl.d0();
                if (impl.S) {
                    impl.k(nodeFactory);
                } else {
                    impl.n0();
                }
                NodeUpdates.sendIfChanged(impl, setMeasurePolicy, toolbarRow);
                NodeUpdates.sendIfChanged(impl, setLocals, toolbarLocals);
                NodeUpdates.sendIfChanged(impl, setHash, toolbarHash);
                NodeUpdates.sendIfChanged(impl, setModifier, toolbarMaterialized);
                boolean backChanged = impl.h(activity);
                Object onBack = impl.O();
                if (backChanged || onBack == emptyValue) {
                    onBack = new SignInAction(activity, (byte) 4);
                    impl.k0(onBack);
                }
                Button.h("Back", null, null, null, (Callback) onBack, false, true, impl, 12582918, 110);
                ScrollHolder titleWeight = new ScrollHolder(1.0F, true);
                ColumnMeasurePolicy titleColumn = ColumnHelper.columnMeasurePolicy(columnArrangement, centeredColumnAlignment, impl, 48);
                int titleHash = Long.hashCode(impl.T);
                ComposeSlot titleLocals = impl.l();
                Modifier2 titleMaterialized = BitmapDecoder.z(impl, titleWeight);
                impl.d0();
                if (impl.S) {
                    impl.k(nodeFactory);
                } else {
                    impl.n0();
                }
                NodeUpdates.sendIfChanged(impl, setMeasurePolicy, titleColumn);
                NodeUpdates.sendIfChanged(impl, setLocals, titleLocals);
                NodeUpdates.sendIfChanged(impl, setHash, titleHash);
                NodeUpdates.sendIfChanged(impl, setModifier, titleMaterialized);
                Text.a("Aether · Secure Auth", TextStyles.TITLE_LARGE, null, 0L, null, 0, impl, 6, 124);
                TextStyle3 smallStyle = TextStyles.TITLE_SMALL;
                TextStyle3 badgeStyle = TextStyle3.copy(smallStyle, 0L, FontWeight2.spInt(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213);
                long mutedColor = Color2.SECONDARY_TEXT;
                Text.a("Keystore Protected", badgeStyle, null, mutedColor, null, 0, impl, 6, 116);
                impl.p(true);
                boolean cancelChanged = impl.h(activity);
                Object onCancel = impl.O();
                if (cancelChanged || onCancel == emptyValue) {
                    onCancel = new SignInAction(activity, (byte) 5);
                    impl.k0(onCancel);
                }
                Button.h("Cancel", null, null, null, (Callback) onCancel, false, true, impl, 12582918, 110);
                impl.p(true);
                // The track is 2 tall, inset 20 from each side and rounded at 1. The fill drawn
                // inside it comes from loadProgress.
                Modifier2 trackClip = Modifiers.clip(Padding.height(Padding.horizontal(Padding.fillMaxWidth(modifier, 1.0F), 20.0F, 0.0F, 2), 2.0F), new CornerShape(1.0F));
                long baseColor = ColorValue.c;
                Modifier2 trackModifier = Modifiers.background(trackClip, ColorValue.c(0.08F, baseColor), rectShape);
                MeasurePolicy trackBox = BoxLayouts.boxMeasurePolicy(boxAlignment, false);
                int trackHash = Long.hashCode(impl.T);
                ComposeSlot trackLocals = impl.l();
                Modifier2 trackMaterialized = BitmapDecoder.z(impl, trackModifier);
                impl.d0();
                if (impl.S) {
                    impl.k(nodeFactory);
                } else {
                    impl.n0();
                }
                NodeUpdates.sendIfChanged(impl, setMeasurePolicy, trackBox);
                NodeUpdates.sendIfChanged(impl, setLocals, trackLocals);
                NodeUpdates.sendIfChanged(impl, setHash, trackHash);
                NodeUpdates.sendIfChanged(impl, setModifier, trackMaterialized);
                // The fill fraction is loadProgress / 100 clamped to between 0.08 and 1. For
                // example, the initial 10 gives 0.10, 3 gives 0.03 which is raised to 0.08, and
                // 100 fills the track. The bar is hidden while sealing runs.
                if (activity.isPageLoading() && !activity.getChecking()) {
                    impl.a0(-319099716);
                    BoxLayouts.box(Modifiers.background(Padding.fillMaxWidth(Padding.fillMaxHeight, MathUtils.clamp(activity.getLoadProgress() / 100.0F, 0.08F, 1.0F)), ColorValue.c(0.78F, baseColor),
                            rectShape), impl, 0);
                    impl.p(false);
                } else {
                    impl.a0(-318700901);
                    impl.p(false);
                }
                MathUtils.closeThenSpacer(impl, true, modifier, 10.0F, impl);
                // Shown with 20 and 6 symmetric padding whenever setStopped has stored a non-null
                // message.
                String stopped = activity.getStopped();
                if (stopped == null) {
                    impl.a0(2030508758);
                    impl.p(false);
                } else {
                    impl.a0(2030508759);
                    Text.a(stopped, smallStyle, Padding.symmetric(modifier, 20.0F, 6.0F), mutedColor, null, 0, impl, 384, 112);
                    impl.p(false);
                }
                // The frame takes weight 1 so it fills the height left below the toolbar, with 10
                // of horizontal inset and 10 of bottom padding. It is clipped to a 24-rounded
                // shape so the WebView's corners are rounded too.
                CornerShape frameShape = new CornerShape(24.0F);
                Modifier2 frameModifier = Modifiers.border(Modifiers.background(Modifiers.clip(Padding.edges(Padding.horizontal(Padding.fillMaxWidth(new ScrollHolder(1.0F, true), 1.0F), 10.0F, 0.0F, 2), 0.0F, 0.0F,
                        0.0F, 10.0F, 7), frameShape), ColorValue.pack((int) 4278848012L), rectShape), 0.9F, ColorValue.c(0.14F, baseColor), frameShape);
                MeasurePolicy frameBox = BoxLayouts.boxMeasurePolicy(centeredBoxAlignment, false);
                int frameHash = Long.hashCode(impl.T);
                ComposeSlot frameLocals = impl.l();
                Modifier2 frameMaterialized = BitmapDecoder.z(impl, frameModifier);
                impl.d0();
                if (impl.S) {
                    impl.k(nodeFactory);
                } else {
                    impl.n0();
                }
                NodeUpdates.sendIfChanged(impl, setMeasurePolicy, frameBox);
                NodeUpdates.sendIfChanged(impl, setLocals, frameLocals);
                NodeUpdates.sendIfChanged(impl, setHash, frameHash);
                NodeUpdates.sendIfChanged(impl, setModifier, frameMaterialized);
                // The WebView is only created once the cookie jar has been cleared.
                if (onCreate$lambda$0(cookiesCleared)) {
                    impl.a0(1260819814);
                    // The factory is a reference to page(Context), remembered against the
                    // activity. page() builds the WebView, loads the sign-in address and stores
                    // the view in webView for back navigation and wipe.
                    boolean pageChanged = impl.h(activity);
                    Object pageFactory = impl.O();
                    if (pageChanged || pageFactory == emptyValue) {
                        ReferenceAdapter pageReference = new ReferenceAdapter(1, activity, SignInActivity.class, "page",
                                "page(Landroid/content/Context;)Landroid/webkit/WebView;", 0, (byte) 17);
                        impl.k0(pageReference);
                        pageFactory = pageReference;
                    }
                    ComposeFunction factory = (ComposeFunction) (FunctionRef) pageFactory;
                    // The release callback has no key, so it is created once and reused.
                    Object onRelease = impl.O();
                    if (onRelease == emptyValue) {
                        onRelease = new SignInCallback((byte) 19);
                        impl.k0(onRelease);
                    }
                    AndroidViews.androidView(factory, fillMax, (ComposeFunction) onRelease, null, impl, 3120, 20);
                } else {
                    impl.a0(1260910148);
                }
                impl.p(false);
                // The loading overlay is emitted after the WebView inside the frame's box, so it
                // covers the page until loading ends. While checking, it is left out because the
                // screen-level overlay is showing.
                if (activity.isPageLoading() && !activity.getChecking()) {
                    impl.a0(1260994840);
                    Modifier2 overlayModifier = Modifiers.backgroundColor(ColorValue.pack((int) 4278848012L), fillMax);
                    ColumnMeasurePolicy overlayColumn = ColumnHelper.columnMeasurePolicy(centeredArrangement, centeredColumnAlignment, impl, 54);
                    int overlayHash = Long.hashCode(impl.T);
                    ComposeSlot overlayLocals = impl.l();
                    Modifier2 overlayMaterialized = BitmapDecoder.z(impl, overlayModifier);
                    impl.d0();
                    if (impl.C()) {
                        impl.k(nodeFactory);
                    } else {
                        impl.n0();
                    }
                    NodeUpdates.sendIfChanged(impl, setMeasurePolicy, overlayColumn);
                    NodeUpdates.sendIfChanged(impl, setLocals, overlayLocals);
                    NodeUpdates.sendIfChanged(impl, setHash, overlayHash);
                    NodeUpdates.sendIfChanged(impl, setModifier, overlayMaterialized);
                    ComposeSections.drawDivider(null, impl, 0, 1);
                    MathUtils.spacer(impl, Padding.height(modifier, 14.0F));
                    Text.a("Opening Verified Google Auth…", smallStyle, null, mutedColor, null, 0, impl, 6, 116);
                    impl.r();
                    impl.s();
                } else {
                    impl.a0(1261621412);
                    impl.s();
                }
                impl.r();
                impl.r();
                impl.s();
            }
        } else {
            impl.U();
        }
        return Unit.INSTANCE;
    }

    private static final Unit finishActivityLambda(SignInActivity activity) {
        activity.finish();
        return Unit.INSTANCE;
    }

    /**
     * Each edit replaces the input and clears any earlier error, so the message disappears as soon
     * as the text changes.
     */
    private static final Unit updateTokenInputLambda(SignInActivity activity, String value) {
        value.getClass();
        activity.setTokenInput(value);
        activity.setTokenError(null);
        return Unit.INSTANCE;
    }

    /**
     * Surrounding whitespace is trimmed before validation, and the same trimmed text is sealed, so
     * a paste ending in a newline is treated as the bare header. A rejected value keeps the sheet
     * open with the error, which stays until the next edit.
     */
    private static final Unit verifyTokenInputLambda(SignInActivity activity) {
        SessionValidators validators = SessionValidators.Companion;
        String trimmed = StringsKt.trim((CharSequence) activity.getTokenInput()).toString();
        validators.getClass();
        if (SessionValidator.a(trimmed) != null) {
            activity.sealSession(StringsKt.trim((CharSequence) activity.getTokenInput()).toString());
        } else {
            activity.setTokenError("Valid YouTube Music cookie headers require SAPISID/SID.");
        }
        return Unit.INSTANCE;
    }

    private static final Unit dismissTokenSheetLambda(SignInActivity activity) {
        activity.setShowTokenSheet(false);
        return Unit.INSTANCE;
    }

    /**
     * The message is cleared and loading is set before the step changes, so the first draw of the
     * web step already shows the overlay and no old message.
     */
    private static final Unit startSignInLambda(SignInActivity activity) {
        activity.setStopped(null);
        activity.setPageLoading(true);
        activity.setStep(1);
        return Unit.INSTANCE;
    }

    /**
     * Flips the sheet flag. The same action backs the toggle link on the intro page.
     */
    private static final Unit toggleTokenSheetLambda(SignInActivity activity) {
        activity.setShowTokenSheet(!activity.getShowTokenSheet());
        return Unit.INSTANCE;
    }

    /**
     * Same history-or-intro rule as the back-press branch for step 1, without the checking and
     * sheet checks.
     */
    private static final Unit navigateBackInPageLambda(SignInActivity activity) {
        WebView webView = activity.webView;
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.setStep(0);
        }
        return Unit.INSTANCE;
    }

    private static final Unit closeSignInLambda(SignInActivity activity) {
        activity.finish();
        return Unit.INSTANCE;
    }

    /**
     * Destroys the view it is given; the webView field is left as it is.
     */
    private static final Unit destroyWebViewLambda(WebView view) {
        view.getClass();
        view.destroy();
        return Unit.INSTANCE;
    }

    private static final Unit emptyActionLambda() {
        return Unit.INSTANCE;
    }

    /**
     * Builds the sign-in WebView, stores it in webView before configuring it, sets restrictive
     * settings, lets cookies through, attaches clients that get this activity, and starts at the
     * sign-in address.
     */
    public final WebView page(Context context) {
        WebView view = new WebView(context);
        webView = view;
        view.setBackgroundColor(Color.parseColor("#0A0A0C"));
        WebSettings settings = view.getSettings();
        // Scripts and DOM storage are enabled for the sign-in pages. File and content access,
        // geolocation and extra windows are turned off, and with multiple windows unsupported,
        // links that target a new window load in this same view.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setGeolocationEnabled(false);
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        // Mode 1 is MIXED_CONTENT_NEVER_ALLOW, so HTTPS pages cannot pull in plain HTTP
        // sub-resources.
        settings.setMixedContentMode(1);
        // Mode 2 is LOAD_NO_CACHE, so every page is fetched from the network instead of a cached
        // copy.
        settings.setCacheMode(2);
        settings.setSafeBrowsingEnabled(true);
        // Algorithmic darkening is only applied from API 33 onward.
        if (Build.VERSION.SDK_INT >= 33) {
            ShaderUniforms.enableAlgorithmicDarkening(settings);
        }
        CookieManager instance = CookieManager.getInstance();
        // Cookies are accepted, including third-party cookies for this view, so cookies set across
        // the Google and YouTube hosts land in the shared jar that look() reads.
        instance.setAcceptCookie(true);
        instance.setAcceptThirdPartyCookies(view, true);
        view.setWebChromeClient(new WebChromeClientImpl(this));
        view.setWebViewClient(new WebViewClientImpl(this));
        view.loadUrl("https://accounts.google.com/ServiceLogin?service=youtube&passive=true&continue=https%3A%2F%2Fmusic.youtube.com%2F");
        return view;
    }

    public static Unit dismissTokenSheet(SignInActivity activity) {
        return dismissTokenSheetLambda(activity);
    }

    public static Unit destroyWebView(WebView view) {
        return destroyWebViewLambda(view);
    }

    public static Unit renderPortalCard(SignInActivity activity, IconType icon, String title, String subtitle, int changed, Composer composer, int force) {
        return renderPortalCardLambda(activity, icon, title, subtitle, changed, composer, force);
    }

    // Encrypts the cookie with AES-GCM, stores IV + ciphertext as Base64 and publishes the session.
    private final void sealSession(String cookie) {
        try {
            // A second call while sealing runs returns at once; this covers both a page load
            // reaching look() and a pasted token being verified.
            if (getChecking()) {
                return;
            }
            // checking is set before any work, so look, back presses and onDestroy's wipe see it
            // immediately.
            setChecking(true);
            Application application = getApplication();
            application.getClass();
            // The Application must be an AetherApp; any other type makes this cast throw
            // ClassCastException.
            AppContainer container = ((AetherApp) application).getContainer();
            AccountStore store = container.prefs;
            store.getClass();
            cookie.getClass();
            // The editor is opened first, but nothing is stored until putString and apply at the
            // end of the encryption.
            SharedPreferences.Editor editor = store.prefs.edit();
            Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is ENCRYPT_MODE. No IV is given, so the cipher makes its own, and getIV reads
            // back the IV used for this one encryption.
            instance.init(1, AccountStore.getOrCreateKey());
            byte[] iv = instance.getIV();
            iv.getClass();
            byte[] bytes = cookie.getBytes(StandardCharsets.UTF_8);
            bytes.getClass();
            // For AES/GCM in the Java cipher API, doFinal returns the ciphertext with the
            // authentication tag appended.
            byte[] cipherText = instance.doFinal(bytes);
            cipherText.getClass();
            // Flag 2 is NO_WRAP, so the Base64 string has no line breaks. The stored bytes are the
            // IV followed by the ciphertext and tag, so any decoder has to take the IV off the
            // front.
            String sealed = Base64.encodeToString(ArraysKt.concat(iv, cipherText), 2);
            sealed.getClass();
            // apply() queues the write without blocking this thread.
            editor.putString("sealed", sealed).apply();
            MutableStateFlow2 session = store.session;
            session.getClass();
            // The session flow receives the plain cookie, while the preferences hold only the
            // sealed string.
            session.updateState(null, cookie);
            // Account content was cached under the old session: clear the response cache, as signing out
            // resets it too (ActionTask's clock.refresh()).
            container.clock.clearCache();
            // The task runs on a new scope over the IO dispatcher that is not tied to this
            // activity, so closing the screen does not cancel it.
            CoroutineDispatcher io = kotlinx.coroutines.Dispatchers.getIO();
            // The ImportTask over the container: its kind 5 syncs the cloud profile (the users document).
            ScopeUtils.launch(CoroutineScopeKt.CoroutineScope(io), null, new ImportTask(container), 3);
            // connected is set last, only after the store, session and cache steps above have
            // finished without throwing.
            setConnected(true);
        } catch (Throwable undeclared$) {
            // Checked exceptions from the cipher API propagate unchanged through the generic
            // rethrow below.
            throw rethrow(undeclared$);
        }
    }

    private final void setChecking(boolean value) {
        checking$delegate.setValue(value);
    }

    private final void setConnected(boolean value) {
        connected$delegate.setValue(value);
    }

    /**
     * Public, and no range check is made here; the progress bar clamps whatever value arrives.
     */
    public final void setLoadProgress(int progress) {
        ((MutableIntState) loadProgress$delegate).i(progress);
    }

    /**
     * Public; startSignIn sets it to true when the web step opens.
     */
    public final void setPageLoading(boolean value) {
        isPageLoading$delegate.setValue(value);
    }

    private final void setShowTokenSheet(boolean value) {
        showTokenSheet$delegate.setValue(value);
    }

    private final void setStep(int step) {
        ((MutableIntState) step$delegate).i(step);
    }

    /**
     * Public; null hides the message above the web frame.
     */
    public final void setStopped(String message) {
        stopped$delegate.setValue(message);
    }

    private final void setTokenError(String message) {
        tokenError$delegate.setValue(message);
    }

    private final void setTokenInput(String value) {
        tokenInput$delegate.setValue(value);
    }

    public static Unit updateTokenInput(SignInActivity activity, String value) {
        return updateTokenInputLambda(activity, value);
    }

    public static Unit emptyAction() {
        return emptyActionLambda();
    }

    public static Unit navigateBackInPage(SignInActivity activity) {
        return navigateBackInPageLambda(activity);
    }

    public static Unit verifyTokenInput(SignInActivity activity) {
        return verifyTokenInputLambda(activity);
    }

    // Clears cookies, web storage and WebView caches; onDone runs once cookies are removed.
    public final void wipe(Callback onDone) {
        CookieManager instance = CookieManager.getInstance();
        // onDone runs from the removal callback whether or not any cookie was removed, because the
        // Boolean is ignored. Since removeAllCookies reports through its callback, onDone does not
        // necessarily run before this method returns.
        instance.removeAllCookies(removed -> onCookiesRemoved(onDone, removed));
        // Flushing writes the cookie change to persistent storage.
        instance.flush();
        // Web storage is cleared along with the cookies.
        WebStorage.getInstance().deleteAllData();
        WebView webView = this.webView;
        // On a fresh onCreate, page() has not run yet and webView is null, so only the cookie jar
        // and web storage are cleared.
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearFormData();
        }
    }

    /**
     * The removal result is ignored; onDone runs either way.
     */
    private static final void onCookiesRemoved(Callback onDone, Boolean removed) {
        onDone.invoke();
    }

    public static Unit markCookiesWiped(FlowState cookiesCleared) {
        return onCreate$lambda$2(cookiesCleared);
    }

    public static Unit closeSignIn(SignInActivity activity) {
        return closeSignInLambda(activity);
    }

    public static Unit drawBackdrop(DrawScope scope) {
        return onCreate$lambda$3$1$0(scope);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Edge-to-edge is enabled before super.onCreate, with the same paint passed for both
        // system bars.
        EdgeToEdgeHelper.enable(this, new StateHolder(new EdgePaint((byte) 6)), new StateHolder(new EdgePaint((byte) 6)));
        super.onCreate(bundle);
        // FLAG_SECURE: keeps the sign-in screen out of screenshots and recents.
        getWindow().setFlags(8192, 8192);
        // Starts false and gates WebView creation in the web step until the jar has been cleared.
        FlowState cookiesCleared = StateFactory.mutableStateOf(Boolean.FALSE);
        // A fresh launch wipes cookies and storage and sets the flag from the callback. A restored
        // activity marks it cleared straight away, because its earlier non-finishing destroy did
        // not wipe.
        if (bundle == null) {
            wipe(new ShaderFactory(cookiesCleared, (byte) 6));
        } else {
            onCreate$lambda$1(cookiesCleared, true);
        }
        // The composed content gets this activity and the same cookiesCleared holder that the wipe
        // callback above sets.
        AppContent content = new AppContent(this, cookiesCleared, (byte) 3);
        ComposeHost.a(this, new ComposableBlock(470962711, true, content));
    }

    @Override
    public void onDestroy() {
        // The wipe runs only when the activity is really finishing and no seal has started. A
        // configuration change keeps the jar for the restored activity, and after sealing, the
        // cookies stay in the WebView jar.
        if (isFinishing() && !getChecking()) {
            wipe(new ProviderFactory((byte) 4));
        }
        super.onDestroy();
    }

    /**
     * Generic rethrow: the unchecked cast lets a checked Throwable leave a method that declares
     * none, and the same exception object is thrown. The RuntimeException return type lets callers
     * write throw rethrow(e), but no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
