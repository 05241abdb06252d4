/*
 * Composable rendering for a playlist and for a single ranked queue item, plus four shared motion
 * specs built once in the static initializer. renderPlaylist remembers a HistoryList and a list of
 * ItemIndex values sized to the list. It passes them, with the list, resolver, haptic helper,
 * controller and provider, into one PlaylistLambda block inside a padded track row. renderItem
 * resolves a QueueItem through the resolver and draws its artwork under a gradient, a numbered
 * badge, a label or uppercase name, a play count with duration and an "On repeat" title line. Both
 * run their body only when R returns true, otherwise calling U. On exit, each stores a lambda
 * rebuilt from its own arguments in the d field of the non-null scope from t().
 */
package app.core;

import app.core.at0;
import app.core.fk5;
import app.core.mx3;
import app.core.qf2;
import app.core.vo0;
import java.util.ArrayList;
import java.util.List;

public abstract class PlaylistContent2 {
   public static final MotionSpec motionSpecFast;
   public static final MotionSpec motionSpecMedium;
   public static final MotionSpec motionSpecSlow;
   public static final MotionSpec motionSpecDefault;

   static {
      MotionDefaults defaults = MotionSpecs.DEFAULTS;
      // Only the fast spec passes a third argument; the other three pass null.
      motionSpecFast = MotionSpecs.create(0.3F, 1.0F, 2.0F);
      motionSpecMedium = MotionSpecs.create(0.46F, 0.72F, null);
      motionSpecSlow = MotionSpecs.create(0.5F, 0.92F, null);
      motionSpecDefault = MotionSpecs.create(0.46F, 0.86F, null);
   }

   public static void renderPlaylist(List list, MetadataResolver2 resolver, Modifier2 modifier, at0 composer, int changed) {
      resolver.getClass();
      qf2 impl = (qf2)composer;
      impl.b0(390151950);
      // The last flag group is fixed at 0x180. With changed 0, if f(list) and h(resolver) both
      // return false, dirty is 2|16|384 = 402 and 402 & 0x93 = 146, so R gets false as its second
      // argument. If f(list) returns true instead, dirty is 404, 404 & 0x93 = 144, and R gets
      // true.
      int dirty = changed | (!impl.f(list) ? 2 : 4) | (!impl.h(resolver) ? 16 : 32) | 0x180;
      int index = 0;
      Modifier2 resultModifier;
      if (impl.R(dirty & 1, (dirty & 0x93) != 146)) {
         Object value = impl.O();
         ContentMarker empty = ComposerConstants.EMPTY;
         if (value == empty) {
            value = MathUtils.createProvider(impl);
            impl.k0(value);
         }

         LayoutProvider provider = (LayoutProvider)value;
         HapticFeedbackHelper haptic = (HapticFeedbackHelper)impl.j(Text.HAPTIC_KEY);
         ChartController controller = (ChartController)impl.j(MainScreenKt.defaultShape);
         // Each of the two holders below is rebuilt when d(size) returns true or its slot holds
         // the EMPTY marker; otherwise the stored object is reused as is.
         int size = list.size();
         boolean sizeChanged = impl.d(size);
         Object countsHolder = impl.O();
         if (sizeChanged || countsHolder == empty) {
            HistoryList history = new HistoryList();
            countsHolder = history;
            CollectionsExt.addAll(history, MathUtils.range(0, size));
            impl.k0(countsHolder);
         }

         HistoryList history = (HistoryList)countsHolder;
         boolean listChanged = impl.d(size);
         Object listHolder = impl.O();
         if (listChanged || listHolder == empty) {
            ArrayList<Object> items = new ArrayList<>(size);
            listHolder = items;

            // index was declared at 0 above and is used only here, so a size of 3 yields
            // ItemIndex(0), ItemIndex(1) and ItemIndex(2).
            for (; index < size; ++index) {
               items.add(new ItemIndex(index));
            }

            impl.k0(listHolder);
         }

         List itemList = (List)listHolder;
         ModifierCompanion companion = ModifierCompanion.INSTANCE;
         Modifier2 container = BaseState.paddingDefault(Padding.fill(companion, 1.0F), 20.0F, 0.0F, 2);
         // The row's content is one composable block, the PlaylistLambda, which captures every
         // value gathered above, including the original list.
         CloseUtil.renderTrackRow(
            container,
            null,
            MathUtils.composableBlock(-96718344, new PlaylistLambda(history, itemList, size, haptic, provider, list, resolver, controller), impl),
            impl,
            3072,
            6
         );
         // On this path the returned modifier is the bare companion, not the modifier argument;
         // the argument reaches the restart lambda only on the other path.
         resultModifier = companion;
      } else {
         impl.U();
         resultModifier = modifier;
      }

      fk5 scope = impl.t();
      if (scope != null) {
         scope.d = new NoticeContentLambda((byte)2, changed, list, resolver, resultModifier);
      }
   }

   public static void renderItem(QueueItem item, int index, int total, MetadataResolver2 resolver, at0 composer, int changed) {
      qf2 impl = (qf2)composer;
      impl.b0(1671561150);
      int dirty = changed
         | (!impl.h(item) ? 2 : 4)
         | (!impl.d(index) ? 16 : 32)
         | (!impl.d(total) ? 128 : 256)
         | (!impl.h(resolver) ? 1024 : 2048);
      // Same pattern as renderPlaylist: with changed 0 and all four checks false, dirty is
      // 2|16|128|1024 = 1170, which equals 1170 & 0x493, so R gets false.
      if (impl.R(dirty & 1, (dirty & 0x493) != 1170)) {
         Track3 track3 = resolver.resolve(item);
         String id = item.name;
         Track track = item.track;
         boolean resolverChanged = impl.h(resolver);
         // h(resolver) is evaluated on the line above in every case, while h(item) is called only
         // when (dirty & 0xe) is not 4. Any of these being true, or an EMPTY slot, recreates the
         // ArtworkLoadTask.
         boolean keyChanged = ((dirty & 0xe) == 4 || impl.h(item)) | resolverChanged;
         Object lambda = impl.O();
         if (keyChanged || lambda == ComposerConstants.EMPTY) {
            lambda = new ArtworkLoadTask(resolver, item, null, (byte)5);
            impl.k0(lambda);
         }

         // trackState is read several times below, and each read is null-checked with its own
         // fallback.
         ObservedState trackState = TaskScheduler.collectState(track3, id, (EffectFunction)lambda, impl);
         FillModifier padding = Padding.FULL;
         Modifier2 background = DeferredFactory.background(ModifierEffects.apply(padding, EffectPresets.STANDARD), Color2.BACKGROUND, AnimationUtils.DEFAULT_SHAPE);
         Transform alignment = Alignments.CORNER;
         mx3 measurePolicy = Boxes.policy(alignment, false);
         int hashCode = Long.hashCode(impl.T);
         ComposeSlot slot = impl.l();
         Modifier2 withBackground = ComposedModifier.materialize(impl, background);
         AppTheme.INSTANCE.getClass();
         impl.d0();
         boolean inserting = impl.S;
         DefaultLocalProvider setter = ComposeViewNode.FACTORY;
         if (inserting) {
            impl.k(setter);
         } else {
            impl.n0();
         }

         Key2 measurePolicyKey = ImageUtils.TYPE_26;
         SharedHelpers.sendIfChanged(impl, measurePolicyKey, measurePolicy);
         Key2 slotKey = ImageUtils.TYPE_25;
         SharedHelpers.sendIfChanged(impl, slotKey, slot);
         Key2 hashKey = ImageUtils.TYPE_27;
         Integer integer = hashCode;
         SharedHelpers.sendIfChanged(impl, hashKey, integer);
         SharedHelpers.sendUnit(impl);
         Key2 modifierKey = ImageUtils.TYPE_24;
         SharedHelpers.sendIfChanged(impl, modifierKey, withBackground);
         Track3 value = (Track3)trackState.getValue();
         ArtworkSource artwork;
         // The resolved artwork is used only if it exists and has items; a null or empty source
         // falls back to track.artwork.
         if (value == null || (artwork = value.source) == null) {
            artwork = track.artwork;
         } else {
            if (artwork.items.isEmpty()) {
               artwork = null;
            }

            if (artwork == null) {
               artwork = track.artwork;
            }
         }

         PlaybackMode.Companion.getClass();
         PlaybackMode option = NoneStyle.INSTANCE;
         Track3 value1 = (Track3)trackState.getValue();
         String url;
         // The resolved url is used when present; otherwise the track's trackId goes to
         // ArtworkView.
         if (value1 != null && (url = value1.url) != null) {
         } else {
            url = track.trackId;
         }

         ArtworkView.render(artwork, ImageScale.DEFAULT, padding, 1440, null, false, url, null, impl, 3456, 368);
         // The stops run from 34% alpha dark at position 0, through clear between 0.2 and 0.52, to
         // 94% alpha dark at position 1.
         FreqGainPoint[] points = new FreqGainPoint[]{
            new FreqGainPoint(0.0F, new ColorValue(ColorValue.withAlpha(0.34F, ColorValue.DARK))),
            new FreqGainPoint(0.2F, new ColorValue(ColorValue.CLEAR)),
            new FreqGainPoint(0.52F, new ColorValue(ColorValue.CLEAR)),
            new FreqGainPoint(1.0F, new ColorValue(ColorValue.withAlpha(0.94F, ColorValue.DARK)))
         };
         String label;
         LinearGradientBrush brush = BrushFactory.linear(points, 0.0F, 14);
         label = null;
         Boxes.render(DeferredFactory.brushBackground(padding, brush, null, 6), impl, 6);
         // Numbering is 1-based: index 0 of 12 passes 1 and 12 to Formatter.concat.
         String s = Formatter.concat(index + 1, total, "N\u00ba ", " of ");
         ClipModifiers clip = ClipModifiers.INSTANCE;
         ModifierCompanion companion = ModifierCompanion.INSTANCE;
         Modifier2 badgeModifier = BaseState.paddingAll(clip.transform(companion, alignment), 18.0F);
         long textColor = ColorValue.LIGHT;
         Button.text(s, badgeModifier, textColor, impl, 384, 0);
         Modifier2 columnModifier = BaseState.padding(Padding.fill(clip.transform(companion, Alignments.BOTTOM), 1.0F), 20.0F, 20.0F);
         vo0 columnPolicy = ColumnHelper.measurePolicy(StateFactory.TOP, Alignments.COLUMN_START, impl, 0);
         int hashCode1 = Long.hashCode(impl.T);
         ComposeSlot slot2 = impl.l();
         Modifier2 withPadding = ComposedModifier.materialize(impl, columnModifier);
         impl.d0();
         if (impl.S) {
            impl.k(setter);
         } else {
            impl.n0();
         }

         SharedHelpers.sendIfChanged(impl, measurePolicyKey, columnPolicy);
         SharedHelpers.sendIfChanged(impl, slotKey, slot2);
         Floats.updateHash(hashCode1, impl, hashKey, impl);
         SharedHelpers.sendIfChanged(impl, modifierKey, withPadding);
         Track3 value2 = (Track3)trackState.getValue();
         if (value2 != null) {
            label = value2.label;
         }

         // A resolved label goes to FieldBox capped at 220 wide and 76 tall, using the resolved
         // aspect ratio, or 1.0 if the value has become null. Without a label, the item name is
         // drawn in uppercase.
         if (label != null) {
            impl.a0(-1249612106);
            Modifier2 imageModifier = Padding.heightIn(Padding.widthIn(companion, 0.0F, 220.0F, 1), 0.0F, 76.0F, 1);
            Track3 value3 = (Track3)trackState.getValue();
            FieldBox.show(
               label,
               1440,
               Modifier4.withRatio(imageModifier, value3 != null ? value3.ratio : 1.0F),
               new TintSpec(5, textColor),
               null,
               false,
               0,
               FitModes.FILL,
               null,
               impl,
               100666416,
               752
            );
            impl.p(false);
         } else {
            impl.a0(-1249220514);
            TextStyle3 defaultStyle = TextStyles.DEFAULT;
            TextStyle3 textStyle = TextStyles.DISPLAY_LARGE;
            long fontSize = textStyle.span.size;
            // The name uses display-large at 1.2 times its font size, recombined with the masked
            // upper bits of the original packed size.
            Color3.requireValid(fontSize);
            TextComponents.render(
               id,
               TextStyles.applyUppercaseStyle(
                  id,
                  TextStyle3.copy(textStyle, 0L, Color3.pack(UnitMath.valueOf(fontSize) * 1.2F, 0xFF00000000L & fontSize), null, null, null, null, 0L, null, 0, 0L, 0, 16777213)
               ),
               null,
               0L,
               5,
               2,
               0.0F,
               0.0F,
               impl,
               196608,
               204
            );
            impl.p(false);
         }

         MathUtils.spacer(impl, Padding.height(companion, 10.0F));
         int count = item.count;
         // Every count other than exactly 1, including 0, gets the plural.
         String noun = count == 1 ? "play" : "plays";
         long minutes = item.minutes;
         // Duration format: 45 gives "45 min" and 125 gives "2 hr 5 min"; from 600 on the leftover
         // minutes are dropped, so 725 gives "12 hr".
         Button.text(
            count
               + " "
               + noun
               + "  \u00b7  "
               + (minutes < 60L ? minutes + " min" : (minutes < 600L ? minutes / 60L + " hr " + minutes % 60L + " min" : minutes / 60L + " hr")),
            null,
            textColor,
            impl,
            384,
            2
         );
         MathUtils.spacer(impl, Padding.height(companion, 6.0F));
         // The title is normalized by TextOps before the fixed prefix is added, and it is drawn in
         // textColor at 0.82 alpha.
         Text.render("On repeat: ".concat(TextOps.normalize(track.title)), TextStyles.HEADLINE_LARGE, null, ColorValue.withAlpha(0.82F, textColor), null, 1, impl, 199680, 84);
         impl.p(true);
         impl.p(true);
      } else {
         impl.U();
      }

      fk5 scope = impl.t();
      if (scope != null) {
         scope.d = new ItemLambda(item, index, total, resolver, changed);
      }
   }
}
