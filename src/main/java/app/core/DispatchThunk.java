/*
 * Packs many small click and callback actions into one ClickAction. The constructor stores two
 * operands and a kind code, and invoke switches on that code to cast the operands and run the
 * matching action. The actions cover playback window setup, selection and visited-page sets,
 * back-stack card lookups, history removal, controller events, regex matching, a scan over
 * slot-packed storage, and starting sign-in, overlay-permission or share activities. The object
 * holds no state beyond its three final fields. Each call re-reads whatever state its operands
 * hold, so one instance can be invoked many times.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;

import app.aether.recognition.RecognizeOverlayActivity;
import app.aether.ui.account.SignInActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.regex.Matcher;

public final class DispatchThunk implements ClickAction {
   /**
    * Selects the branch of invoke and so how first and second are cast. Codes 0 to 28 have their
    * own branches; any other value runs the share branch.
    */
   public final byte kind;
   /**
    * The required types of first and second depend on kind, and a mismatch throws
    * ClassCastException when invoke casts them.
    */
   public final Object first;
   public final Object second;

   public DispatchThunk(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      CardContent noContent = null;
      boolean result = true;
      // Most branches run a side effect and return this shared unit value. The rest return a
      // computed Boolean, number or object.
      UnitResult unit = UnitResult.INSTANCE;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0: {
            DimensionHolder holder = (DimensionHolder) first;
            AnimatedNode node = (AnimatedNode) second;
            PixelConverter converter = CloseUtil.requireLayoutNode(node).density;
            // Both animations are read before the conversion, and their values are discarded here.
            node.primaryAnimation.read();
            node.secondaryAnimation.read();
            return converter.toPixels(holder.dimension);
         }
         case 1: {
            SwipeAnimator start = (SwipeAnimator) first;
            SwipeAnimator end = (SwipeAnimator) second;
            Float startValue = start.offset;
            Float endValue = end.offset;
            return new FreqGainPoint(startValue, endValue);
         }
         case 2: {
            Window window = (Window) first;
            BrightnessProvider brightnessProvider = (BrightnessProvider) second;
            // A null window makes this branch a no-op that still returns unit.
            if (window != null) {
               SystemBarsCompat.setLightBarsApi30(window, false);
               View decorView = window.getDecorView();
               WindowInsetsHelper insetsHandle = new WindowInsetsHelper(decorView);
               int sdkInt = Build.VERSION.SDK_INT;
               SystemBarsController controller;
               // The controller depends on the platform level. Level 35 and up gets
               // ControllerApi35 with code 1, levels 30 to 34 get ControllerApi30 with code 1, and
               // anything lower gets ControllerApi30 with code 0.
               if (sdkInt >= 35) {
                  controller = new ControllerApi35(window, insetsHandle, (byte) 1);
               } else if (sdkInt >= 30) {
                  controller = new ControllerApi30(window, insetsHandle, (byte) 1);
               } else {
                  controller = new ControllerApi30(window, insetsHandle, (byte) 0);
               }
               // The bars are hidden first, then set to transient behavior, before brightness and
               // the keep-on flag are applied.
               controller.hideSystemBars();
               controller.setTransientBehavior();
               PlayerScreenKt.setWindowBrightness(window, brightnessProvider.brightness());
               // FLAG_KEEP_SCREEN_ON
               window.addFlags(128);
            }
            return unit;
         }
         case 3: {
            ItemBuilder builder = (ItemBuilder) first;
            PendingAction action = (PendingAction) second;
            // The pending action runs only while the builder's counter reads zero; otherwise the
            // call does nothing.
            if (((AtomicCounter) builder.counter).get() == 0) {
               action.invoke();
            }
            return unit;
         }
         case 4: {
            Animation visibility = (Animation) first;
            AppContainer container = (AppContainer) second;
            // The result is false only when the visibility state is false and no current automix
            // value exists; every other combination yields true.
            if (!(Boolean) visibility.state.getValue()) {
               AutomixState.INSTANCE.getClass();
               if (AutomixState.current.getValue() == null) {
                  result = false;
               }
            }
            return result;
         }
         case 5: {
            ((HistoryList) first).remove((HistoryRecord) second);
            return unit;
         }
         case 6: {
            ((HistoryList) first).remove((PlayerState3) second);
            return unit;
         }
         case 7: {
            HapticFeedbackHelper owner = (HapticFeedbackHelper) first;
            SwipeAnimationState swipeState = (SwipeAnimationState) second;
            owner.performDefaultHaptic();
            swipeState.reset();
            return unit;
         }
         case 8: {
            ChartController controller = (ChartController) first;
            CurrentTrackHolder holder = (CurrentTrackHolder) second;
            PlayerController playerController = controller.playerController;
            boolean enable = !holder.enabled;
            playerController.getClass();
            playerController.dispatch(new TextTransform((byte) 9, enable));
            return unit;
         }
         case 9: {
            VideoProcessingState state = (VideoProcessingState) first;
            SwipeAnimationState swipeState = (SwipeAnimationState) second;
            // The result is true only for a non-null state whose scale differs from 1 by more than
            // 0.0005. For example, scale 1.0003 gives false and 1.001 gives true.
            return state == null || !(Math.abs(swipeState.scale() - 1.0F) > 0.0005F) ? false : result;
         }
         case 10: {
            List tracks = (List) first;
            SettableValue selection = (SettableValue) second;
            Set keys;
            // Acts as a select-all toggle. If the selection already has as many entries as there
            // are tracks, it is cleared; otherwise it is replaced by one key per track id. Only
            // the sizes are compared, not the contents.
            if (((Set) selection.getValue()).size() == tracks.size()) {
               keys = kotlin.collections.EmptySet.INSTANCE;
            } else {
               ArrayList cacheKeys = new ArrayList<>(CollectionUtils.sizeOrDefault(tracks, 10));
               Iterator iterator = tracks.iterator();
               while (iterator.hasNext()) {
                  String id = ((Track) iterator.next()).trackId;
                  cacheKeys.add(new CacheKey3(id));
               }
               keys = ArrayUtils.toSet(cacheKeys);
            }
            selection.setValue(keys);
            return unit;
         }
         case 11: {
            Context context = (Context) first;
            // Sign-in starts only when the observed value is null.
            if ((String) ((FloatState) second).getValue() == null) {
               SignInActivity.Companion.getClass();
               context.startActivity(SignInIntents.createSignInIntent(context));
            }
            return unit;
         }
         case 12: {
            StackItemState status = (StackItemState) first;
            SwipeAnimator animator = ((BackStackEntry) second).animator;
            // The result is true only when the item is Open, its animator offset is at most 0.05
            // and it is not being dragged.
            return status != StackItemState.Open || !(animator.offset <= 0.05F)
                  || ((Boolean) animator.dragging.getValue()).booleanValue() ? false : result;
         }
         case 13: {
            ToggleState toggle = (ToggleState) first;
            CardCallbacks callbacks = (CardCallbacks) second;
            toggle.update(false);
            callbacks.onDismiss.invoke();
            return unit;
         }
         case 14: {
            PagerState pager = (PagerState) first;
            SettableValue visited = (SettableValue) second;
            // The current page is added only if it is absent. For example, visited {0, 1} with
            // current page 2 becomes {0, 1, 2}, while current page 1 leaves the set unchanged.
            if (!((Set) visited.getValue()).contains(pager.current())) {
               visited.setValue(kotlin.collections.SetsKt.plus((Set) visited.getValue(), pager.current()));
            }
            return unit;
         }
         case 15:
            return ((AnchoredDragState) first).positionOf((AnchorEnum) second);
         case 16: {
            PagerState pager = (PagerState) first;
            BackStackEntry card = (BackStackEntry) second;
            kotlin.enums.EnumEntries entries = AnchorEnum.ENTRIES;
            entries.getClass();
            Iterator cursor = entries.iterator();
            BackStackEntry previousCard;
            // Anchors are tried in enum order, looking for the first card list in which the given
            // card sits after position 0.
            while (true) {
               if (!cursor.hasNext()) {
                  previousCard = null;
                  break;
               }
               ArrayList cards = pager.itemsFor((AnchorEnum) cursor.next());
               int indexOf = cards.indexOf(card);
               // An index of 0 or -1 moves on to the next anchor. Once an index above 0 is found,
               // the search stops at this anchor even if no earlier card qualifies.
               if (indexOf > 0) {
                  List before = cards.subList(0, indexOf);
                  ListIterator iterator = before.listIterator(before.size());
                  Object candidate;
                  BackStackEntry candidateCard;
                  // walk back to the nearest card that is neither kept nor leaving
                  do {
                     if (!iterator.hasPrevious()) {
                        candidate = null;
                        break;
                     }
                     candidate = iterator.previous();
                     candidateCard = (BackStackEntry) candidate;
                  } while (candidateCard.state() == StackItemState.Kept
                        || candidateCard.state() == StackItemState.Leaving);
                  previousCard = (BackStackEntry) candidate;
                  break;
               }
            }
            // Example: for cards [A Open, B Kept, C] and card C, the walk skips B and returns A's
            // content. If no card qualifies, the result is null.
            return previousCard != null ? previousCard.content : noContent;
         }
         case 17:
            ((ComposableHolder) first).content = (kotlin.jvm.functions.Function2) second;
            return unit;
         case 18:
            ((ChartController) first).search(((SearchRequest) second).query);
            return unit;
         case 19: {
            // Any pending job is cancelled before the settings screen for this package opens, and
            // then the activity finishes.
            RecognizeOverlayActivity activity = (RecognizeOverlayActivity) first;
            FloatState pendingJob = (SettableValue) second;
            RecognizeOverlayCompanion companion = RecognizeOverlayActivity.Companion;
            Deferred2 job = (Deferred2) pendingJob.getValue();
            if (job != null) {
               job.cancel(null);
            }
            activity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                  Uri.parse("package:" + activity.getPackageName())));
            activity.finish();
            return unit;
         }
         case 20: {
            te2 callback = (te2) first;
            String insightId = ((Insights) second).insightId;
            Boolean no = Boolean.FALSE;
            // The insight id is passed with two false flags.
            callback.invoke(insightId, no, no);
            return unit;
         }
         case 21: {
            LongSlots slots = (LongSlots) first;
            ElementVisitor visitor = (ElementVisitor) second;
            // Metadata packs eight one-byte slot markers per long; a slot's element sits at
            // groupIndex * 8 + slot in the elements array.
            Object[] elements = slots.elements;
            long[] metadata = slots.metadata;
            int lastIndex = metadata.length - 2;
            if (lastIndex >= 0) {
               int groupIndex = 0;
               while (true) {
                  long group = metadata[groupIndex];
                  // the group holds at least one occupied slot
                  if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                     // For groups before lastIndex this evaluates to 8. At groupIndex == lastIndex
                     // the difference is 0, ~0 is -1, and the shift gives 1, so only 7 slots are
                     // scanned.
                     int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                     for (int slot = 0; slot < slotCount; slot++) {
                        // A low byte below 128 marks a slot whose element is handed to the
                        // visitor; the group is then shifted by 8 bits to bring the next slot's
                        // byte down.
                        if ((0xffL & group) < 128L) {
                           visitor.visit(elements[(groupIndex << 3) + slot]);
                        }
                        group >>= 8;
                     }
                     // A short final group ends the scan at once.
                     if (slotCount != 8) {
                        return unit;
                     }
                  }
                  if (groupIndex == lastIndex) {
                     return unit;
                  }
                  groupIndex++;
               }
            }
            return unit;
         }
         case 22: {
            CompiledPattern compiled = (CompiledPattern) first;
            CharSequence sequence = (CharSequence) second;
            compiled.getClass();
            sequence.getClass();
            Matcher matcher = compiled.pattern.matcher(sequence);
            matcher.getClass();
            // The match is tried from index 0 over the whole sequence.
            return AssertUtils.matchResult(matcher, 0, sequence);
         }
         case 23: {
            ComposeFunction callback = (ComposeFunction) first;
            String text = ((TextEntry) second).text;
            // The callback receives the result of substringBy on the text, using a single space
            // and the full text as the other two arguments.
            callback.invoke(StringSearch.substringBy(text, " ", text));
            return unit;
         }
         case 24: {
            ((ComposeFunction) first).invoke(((LabelEntry) second).label);
            return unit;
         }
         case 25:
            ((ChartController) first).handleEvent((Link) second);
            return unit;
         case 26:
            ((ChartController) first).open((OpenTarget) second);
            return unit;
         case 27:
            ((ChartController) first).open((TrackRef) second);
            return unit;
         case 28:
            ((ChartController) first).handleEvent((MediaId) second);
            return unit;
         // Any kind without its own case shares the given text as plain text through a chooser
         // with a fixed title.
         default: {
            String text = (String) first;
            Context context = (Context) second;
            Intent intent = new Intent("android.intent.action.SEND").setType("text/plain")
                  .putExtra("android.intent.extra.TEXT", text);
            intent.getClass();
            context.startActivity(Intent.createChooser(intent, "Share what went wrong"));
            return unit;
         }
      }
   }
}
