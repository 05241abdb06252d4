/*
 * Builds an "Account" settings section as a composable lambda, with the branch chosen by the kind
 * byte. The default kind draws the titled section and passes it, as its content, a new instance
 * with kind 0 that holds the same captured fields. Kind 0 draws the body: a clickable group with a
 * caption, a dash and a status line built from viewModel and signInState. After that group comes a
 * Sign Out or Sign In pill button, then a divider. Click callbacks are stored in the composer's
 * remembered slots and rebuilt only when a value they capture has changed.
 */
package app.core;

import android.content.Context;

import kotlin.Unit;

public final class AccountSection implements ComposeFunction {
  /**
   * Selects the branch of invoke: 0 draws the section body, and any other value draws the outer
   * titled section around a kind-0 body.
   */
  public final byte kind;
  /**
   * Its value is cast to String; a non-null value selects the signed-in status text and the Sign
   * Out button, and null selects the sign-in prompt and the Sign In button.
   */
  public final FloatState viewModel;
  public final AppContainer navigator;
  public final Context context;
  public final FloatState signInState;

  public AccountSection(FloatState viewModel, AppContainer navigator, Context context, FloatState signInState, byte kind) {
    this.kind = kind;
    this.viewModel = viewModel;
    this.navigator = navigator;
    this.context = context;
    this.signInState = signInState;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    byte kind = this.kind;
    FloatState viewModel = this.viewModel;
    AppContainer navigator = this.navigator;
    Context context = this.context;
    Unit unit = Unit.INSTANCE;
    // kind 0 renders the section body; any other kind wraps that body in the titled "Account" section
    switch (kind) {
      case 0:
        {
          Object boxScope = p1;
          Composer composer = (Composer) p2;
          // Bit 0 and the 0x11 mask feed shouldExecute; for example flags 0x10 make (flags & 0x11)
          // == 0x10, so the second argument is false, and if shouldExecute then returns false the
          // body is skipped.
          int flags = (Integer) p3;
          // getClass serves as a null check, so a null scope throws NullPointerException before
          // anything is emitted.
          boxScope.getClass();
          ComposerImpl sink = (ComposerImpl) composer;
          if (sink.shouldExecute(flags & 1, (flags & 0x11) != 0x10)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier2 fillMax = Padding.fillMaxWidth(companion, 1.0f);
            Modifier2 modifier0 = Padding.symmetric(fillMax, 0.0f, 12.0f);
            Alignment3 center0 = Alignments.CENTER_VERTICALLY;
            Arrangement arrangement0 = StateFactory.DEFAULT;
            // Measure policy for the outer row, from the default arrangement with vertical
            // centering, cached by rememberCached so later passes reuse it.
            Layout2 measure = RememberHelper.rememberCached(
                arrangement0,
                center0,
                sink,
                0x30
            );
            // The compound key hash and the current local scope are captured before the node
            // starts so they can be pushed to it below.
            int identity = Long.hashCode(sink.compoundKey);
            ComposeSlot scope = sink.currentCompositionLocalScope();
            Modifier2 modifier1 = BitmapDecoder.materialize(sink, modifier0);
            AppTheme.k.getClass();
            sink.startReusableNode();
            NodeFactory factory0 = ComposeViewNode.factory;
            // On the first composition (inserting) a new node is made from the factory; on later
            // passes the existing node is reused.
            if (sink.inserting) {
              sink.createNode(factory0);
            } else {
              sink.useNode();
            }
            Key2 key = ImageUtils.TYPE_26;
            // Each property is pushed only when it differs from the stored one, keyed by the TYPE_
            // keys; the inner node repeats this sequence below.
            SharedHelpers.sendIfChanged(sink, key, measure);
            Key2 key0 = ImageUtils.TYPE_25;
            SharedHelpers.sendIfChanged(sink, key0, scope);
            Key2 key1 = ImageUtils.TYPE_27;
            SharedHelpers.sendIfChanged(sink, key1, identity);
            SharedHelpers.sendUnit(sink);
            Key2 key2 = ImageUtils.TYPE_24;
            SharedHelpers.sendIfChanged(sink, key2, modifier1);
            Modifier2 modifier2 = ModifierCompanion.INSTANCE;
            boolean changed = sink.changed(viewModel);
            // Uses | rather than ||, so all three changed checks run on every pass.
            boolean changed0 = changed | sink.changedInstance(navigator);
            boolean changed1 = changed0 | sink.changedInstance(context);
            Object rememberedValue = sink.rememberedValue();
            // The kind-2 ActionTask is rebuilt when viewModel, navigator or context changed, or
            // when the slot still holds EmptyValues.EMPTY on first use; otherwise the stored
            // instance is reused.
            if (changed1 || rememberedValue == EmptyValues.EMPTY) {
              Object composedClick = new ActionTask(
                  navigator,
                  context,
                  viewModel,
                  (byte) 2
              );
              sink.updateRememberedValue(composedClick);
              rememberedValue = composedClick;
            }
            // The click handler is attached to a fresh modifier used by the inner node, so only
            // the inner group (caption, dash, status) is clickable, not the padded outer row.
            Modifier2 modifier3 = Modifier2.clickable(
                modifier2,
                true,
                null,
                (Callback) rememberedValue
            );
            // The inner node gets its own measure policy from the same arrangement and alignment
            // as the outer row.
            Layout2 measure1 = RememberHelper.rememberCached(
                arrangement0,
                center0,
                sink,
                0x30
            );
            int identity0 = Long.hashCode(sink.compoundKey);
            ComposeSlot scope0 = sink.currentCompositionLocalScope();
            Modifier2 modifier4 = BitmapDecoder.materialize(sink, modifier3);
            sink.startReusableNode();
            if (sink.inserting) {
              sink.createNode(factory0);
            } else {
              sink.useNode();
            }
            SharedHelpers.sendIfChanged(sink, key, measure1);
            SharedHelpers.sendIfChanged(sink, key0, scope0);
            SharedHelpers.sendIfChanged(sink, key1, identity0);
            SharedHelpers.sendIfChanged(sink, key2, modifier4);
            Text.show(
                "YouTube Music",
                AudioStatusScreensKt.captionStyle,
                null,
                0L,
                null,
                0,
                sink,
                0x36,
                0x7c
            );
            MathUtils.spacer(sink, Padding.height(companion, 5f));
            TextStyle3 body = TextStyles.TITLE_SMALL;
            Text.show("-", body, null, Color2.DEFAULT, null, 0, sink, 6, 0x74);
            MathUtils.spacer(sink, Padding.height(companion, 5f));
            String label;
            // Example: viewModel non-null and an AccountInfo whose displayName is "X" gives
            // "Signed in as X · Tap to sign out."; a missing account or name gives the generic
            // signed-in text; a null viewModel gives the sign-in prompt.
            if ((String) viewModel.getValue() != null) {
              AccountInfo account = (AccountInfo) signInState.getValue();
              if (account != null && account.displayName != null) {
                label = StringFormat.concat("Signed in as ", account.displayName, " \u00b7 Tap to sign out.");
              } else {
                label = "Signed in. Tap to sign out.";
              }
            } else {
              label = "Sign in for personal catalogue.";
            }
            // The status line uses the title-small style copied with an 11sp size and takes a
            // ScrollHolder weight of 1.
            Text.show(
                label,
                TextStyle3.copy(body, 0L, TextUnits.sp(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213),
                new ScrollHolder(1.0f, false),
                Color2.DEFAULT,
                null,
                1,
                sink,
                0x30000,
                0x50
            );
            sink.endGroup(true);
            MathUtils.spacer(sink, Padding.height(companion, 16f));
            // The replaceable groups have distinct keys, so the composer can swap cleanly between
            // the Sign Out and Sign In branches.
            if ((String) viewModel.getValue() != null) {
              sink.startReplaceableGroup(-721060920);
              // The Sign Out callback captures only navigator, so only navigator is checked before
              // reusing it.
              boolean changed2 = sink.changedInstance(navigator);
              Object rememberedValue0 = sink.rememberedValue();
              if (changed2 || rememberedValue0 == EmptyValues.EMPTY) {
                Object composedClick1 = new SignOutAction(
                    navigator,
                    (byte) 13
                );
                sink.updateRememberedValue(composedClick1);
                rememberedValue0 = composedClick1;
              }
              Button.pillButton(
                  "Sign Out",
                  null,
                  null,
                  null,
                  (Callback) rememberedValue0,
                  false,
                  true,
                  sink,
                  12582918,
                  0x6e
              );
              sink.endGroup(false);
            } else {
              sink.startReplaceableGroup(-720826963);
              // The Sign In callback captures only context, so only context decides whether it is
              // rebuilt.
              boolean changed3 = sink.changedInstance(context);
              Object rememberedValue1 = sink.rememberedValue();
              if (changed3 || rememberedValue1 == EmptyValues.EMPTY) {
                Object composedClick2 = new SupportActionHandler(
                    context,
                    (byte) 14
                );
                sink.updateRememberedValue(composedClick2);
                rememberedValue1 = composedClick2;
              }
              Button.pillButton(
                  "Sign In",
                  null,
                  null,
                  null,
                  (Callback) rememberedValue1,
                  true,
                  true,
                  sink,
                  12779526,
                  0x4e
              );
              sink.endGroup(false);
            }
            sink.endGroup(true);
            // The divider is emitted after the outer row closes, so it sits outside that row.
            AudioStatusScreensKt.SectionDivider(0, sink);
          } else {
            // When execution is skipped, the whole group is skipped and the previous output stays
            // in place.
            sink.skipToGroupEnd();
          }
          return unit;
        }
      default:
        {
          Object sectionScope = p1;
          Composer composer = (Composer) p2;
          int flags = (Integer) p3;
          sectionScope.getClass();
          ComposerImpl sink = (ComposerImpl) composer;
          if (sink.shouldExecute(flags & 1, (flags & 0x11) != 0x10)) {
            // Wraps a kind-0 body in SectionWithContent under the title "Account"; the fixed key
            // -685832242 lets composableLambda match the body across passes.
            AudioStatusScreensKt.SectionWithContent(
                "I",
                "Account",
                MathUtils.composableLambda(
                    -685832242,
                    new AccountSection(viewModel, navigator, context, signInState, (byte) 0),
                    sink
                ),
                sink,
                0x1b6
            );
          } else {
            sink.skipToGroupEnd();
          }
          return unit;
        }
    }
  }
}
