/*
 * Reacts to values coming from a text node in one of three ways, chosen by kind. Kind 0 builds a
 * text layout result from the node's layout cache and appends it to a list. Kind 1 sets
 * replacement text in a substitution state and its own layout cache. The default kind switches
 * whether that substitution is shown. Kinds 1 and default then invalidate layout, commit and
 * invalidate drawing on the node, so its next pass uses the new state.
 */
package app.core;

import java.util.List;

public final class QueryUpdateFunction implements ComposeFunction {
   public final byte kind;
   public final SimpleTextNode viewModel;

   public QueryUpdateFunction(SimpleTextNode viewModel, byte kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      byte kind = this.kind;
      boolean result = true;
      SimpleTextNode viewModel = this.viewModel;
      switch (kind) {
         case 0: {
            List results = (List) value;
            TextLayoutCache cache = viewModel.layoutCache();
            TextStyle3 style = viewModel.style;
            ColorProducer colorSource = viewModel.colorSource;
            // The color producer's resolved color is used when one exists; otherwise the style is
            // given the unspecified color.
            TextStyle3 styleWithColor = TextStyle3.withColor(style,
                  colorSource != null ? colorSource.resolve() : ColorValue.UNSPECIFIED);
            DrawState paintState = cache.paintState;
            TextLayoutResult added = null;
            TextLayoutResult layoutResult;
            // A layout result is built only when the cache has paint state, a pixel converter, a
            // paragraph and intrinsics; any missing piece makes it null.
            if (paintState != null) {
               PixelConverter converter = cache.pixelConverter;
               if (converter != null) {
                  String text = cache.text;
                  TextAnnotation annotated = new TextAnnotation(text);
                  if (cache.paragraph != null && cache.intrinsics != null) {
                     long constraints = cache.constraints & ~0x1fffffffcL;
                     int maxLines = cache.maxLines;
                     boolean softWrap = cache.softWrap;
                     int overflow = cache.overflow;
                     NetworkClient fontResolver = cache.fontResolver;
                     EmptyItems placeholders = EmptyItems.INSTANCE;
                     TextLayoutInput input = new TextLayoutInput(annotated, styleWithColor, placeholders, maxLines,
                           softWrap, overflow, converter, paintState, fontResolver, constraints);
                     ParagraphIntrinsics paragraph = new ParagraphIntrinsics(annotated, converter, fontResolver, styleWithColor,
                           placeholders, softWrap);
                     int paragraphMaxLines = cache.maxLines;
                     int paragraphOverflow = cache.overflow;
                     ScaleRun multiParagraph = new ScaleRun(paragraph, constraints,
                           paragraphMaxLines, paragraphOverflow);
                     long layoutSize = cache.layoutSize;
                     layoutResult = new TextLayoutResult(input, multiParagraph, layoutSize);
                  } else {
                     layoutResult = null;
                  }
               } else {
                  layoutResult = null;
               }
            } else {
               layoutResult = null;
            }
            if (layoutResult != null) {
               results.add(layoutResult);
               added = layoutResult;
            }
            // Returns true only when a result was appended, and false when the cache could not
            // supply one.
            return added == null ? false : result;
         }
         case 1: {
            String text = ((TextAnnotation) value).text;
            SubstitutionState state = viewModel.substitutionState;
            if (state != null) {
               // An existing state is changed only when the text differs. Equal text skips the
               // update but still reaches the invalidation below.
               if (!Equality.equalsNullSafe(text, state.substitution)) {
                  state.substitution = text;
                  TextLayoutCache cache = state.layoutCache;
                  if (cache != null) {
                     TextStyle3 style = viewModel.style;
                     NetworkClient fontResolver = viewModel.fontResolver;
                     int overflow = viewModel.overflow;
                     boolean softWrap = viewModel.softWrap;
                     int maxLines = viewModel.maxLines;
                     boolean useMinLines = viewModel.useMinLines;
                     cache.text = text;
                     cache.style = style;
                     cache.fontResolver = fontResolver;
                     cache.overflow = overflow;
                     cache.softWrap = softWrap;
                     cache.maxLines = maxLines;
                     cache.useMinLines = useMinLines;
                     // Shifts the history two bits left and records code 2. For example, 0b01
                     // becomes 0b0110.
                     cache.changeHistory = cache.changeHistory << 2 | 2L;
                     // markDirty runs only after all fields are copied from the node, so the cache
                     // sees the complete new configuration.
                     cache.markDirty();
                  }
               }
            } else {
               // The first substitution keeps the node's original text beside the new text, in a
               // fresh cache built from the node's current style settings.
               String original = viewModel.text;
               SubstitutionState created = new SubstitutionState(original, text);
               TextStyle3 style = viewModel.style;
               NetworkClient fontResolver = viewModel.fontResolver;
               int overflow = viewModel.overflow;
               boolean softWrap = viewModel.softWrap;
               int maxLines = viewModel.maxLines;
               int useMinLines = viewModel.useMinLines ? 1 : 0;
               TextLayoutCache cache = new TextLayoutCache(text, style, fontResolver, overflow, softWrap, maxLines,
                     useMinLines);
               // The new cache takes its pixel converter from the node's main layout cache.
               cache.updatePixelConverter(viewModel.layoutCache().pixelConverter);
               created.layoutCache = cache;
               viewModel.substitutionState = created;
            }
            LayoutInvalidation.invalidate(viewModel);
            StateFactory.commit(viewModel);
            ComposeUtils.invalidateDraw(viewModel);
            // This branch returns TRUE in every path.
            return Boolean.TRUE;
         }
         default: {
            boolean showing = (Boolean) value;
            SubstitutionState state = viewModel.substitutionState;
            // Without a substitution state the flag cannot be stored, and the result is false with
            // no invalidation.
            if (state == null) {
               result = false;
            } else {
               state.showingSubstitution = showing;
               LayoutInvalidation.invalidate(viewModel);
               StateFactory.commit(viewModel);
               ComposeUtils.invalidateDraw(viewModel);
            }
            return result;
         }
      }
   }
}
