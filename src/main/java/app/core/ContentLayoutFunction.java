/*
 * Composable body that lays out morphing content inside box constraints. It derives a MorphLayout
 * from the constraint width and height and the start offset, then draws with a remembered draw
 * function. It emits two nested box nodes, each given its own ShapeMorphFunction layout modifier,
 * with the caller's content inside the inner one. When the point from rightContent spans a
 * positive range, it also emits a date header shifted by an offset. Each derived object is rebuilt
 * only when one of its inputs reports a change or no value has been stored yet.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentLayoutFunction implements Function3 {
    public final IconPath alignment;
    public final ComposableLambdaImpl content;
    public final ClickAction leftContent;
    public final ClickAction rightContent;
    public final float spacing;
    public final PixelConverter startOffset;

    public ContentLayoutFunction(PixelConverter pixelConverter, ClickAction clickAction, ClickAction clickAction2, IconPath iconPath, float f, ComposableLambdaImpl composableLambdaImpl) {
        startOffset = pixelConverter;
        leftContent = clickAction;
        rightContent = clickAction2;
        alignment = iconPath;
        spacing = f;
        content = composableLambdaImpl;
    }

    /**
     * The third argument is a change bitmask. If bits 2 and 4 (mask 6) are both clear, the scope
     * is checked directly and 4 (changed) or 2 (unchanged) is OR-ed in.
     */
    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        BoxConstraintsScope scope = (BoxConstraintsScope) object;
        ComposerImpl composerImpl = (ComposerImpl) object2;
        int intValue = ((Integer) object3).intValue();
        scope.getClass();
        long j = scope.constraints;
        if ((intValue & 6) == 0) {
            intValue |= composerImpl.changed(scope) ? 4 : 2;
        }
        // Example: a mask of 18 (bits 16 and 2 set, bit 1 clear) gives 18 & 0x13 = 18, so
        // shouldRun is false and flags is 0. If shouldExecute then refuses, the group is skipped
        // through skipToGroupEnd.
        boolean shouldRun = (intValue & 0x13) != 18;
        int flags = intValue & 1;
        if (composerImpl.shouldExecute(flags, shouldRun)) {
            float width = PackedSizes.width(j);
            float height = PackedSizes.height(j);
            boolean sizeChanged = composerImpl.changed(width) | composerImpl.changed(height);
            PixelConverter pixelConverter = startOffset;
            boolean layoutChanged = sizeChanged | composerImpl.changed(pixelConverter);
            Object layoutValue = composerImpl.rememberedValue();
            ContentMarker contentMarker = ComposerConstants.EMPTY;
            // The EMPTY marker stands for "nothing remembered yet", so the first pass always
            // builds a layout.
            if (layoutChanged || layoutValue == contentMarker) {
                layoutValue = new MorphLayout(width, height, pixelConverter);
                composerImpl.updateRememberedValue(layoutValue);
            }
            MorphLayout morphLayout = (MorphLayout) layoutValue;
            ModifierElement baseModifier = Padding.NONE;
            ClickAction clickAction = leftContent;
            // The draw function captures the left and right actions, the layout, the alignment
            // path and the spacing, so any one of them changing rebuilds it. The alignment uses
            // changedInstance rather than changed.
            boolean drawChanged = composerImpl.changed(clickAction) | composerImpl.changed(morphLayout);
            ClickAction clickAction2 = rightContent;
            drawChanged = drawChanged | composerImpl.changed(clickAction2);
            IconPath iconPath = alignment;
            drawChanged = drawChanged | composerImpl.changedInstance(iconPath);
            float f = spacing;
            drawChanged = drawChanged | composerImpl.changed(f);
            Object drawValue = composerImpl.rememberedValue();
            if (drawChanged || drawValue == contentMarker) {
                ContentFunction contentFunction = new ContentFunction(clickAction, morphLayout, clickAction2, iconPath, f);
                composerImpl.updateRememberedValue(contentFunction);
                drawValue = contentFunction;
            }
            // The draw modifier is placed in its own box before the two nested nodes are emitted.
            Effects.box(AppTheme.drawWith(baseModifier, (Function1) drawValue), composerImpl, 0);

            // Byte 0 here and byte 1 in the second block give the two ShapeMorphFunction instances
            // different behaviour. Both are keyed on the same three inputs.
            boolean firstShapeChanged = composerImpl.changed(clickAction) | composerImpl.changed(morphLayout) | composerImpl.changed(clickAction2);
            Object firstShapeValue = composerImpl.rememberedValue();
            if (firstShapeChanged || firstShapeValue == contentMarker) {
                firstShapeValue = new ShapeMorphFunction(clickAction, morphLayout, clickAction2, (byte) 0);
                composerImpl.updateRememberedValue(firstShapeValue);
            }
            ModifierChain firstModifier = ThresholdFactory.applyLayout(baseModifier, (Function1) firstShapeValue);
            BoxAlignment boxAlignment = Alignments.DEFAULT;
            MeasurePolicy measurePolicy = Effects.boxMeasurePolicy(boxAlignment, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocals locals = composerImpl.currentLocalMap();
            ModifierChain materialized = BitmapDecoder.materialize(composerImpl, firstModifier);
            // Opens the outer node, creating it when the composer is inserting and reusing it
            // otherwise. The four setters then push the measure policy, the composition locals,
            // the key hash and the modifier.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            DefaultLocalProvider defaultLocalProvider = ComposeViewNode.FACTORY;
            if (inserting) {
                composerImpl.createNode(defaultLocalProvider);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ImageUtils.TYPE_26;
            SharedHelpers.sendIfChanged(composerImpl, setMeasurePolicy, measurePolicy);
            NodeSetter setLocals = ImageUtils.TYPE_25;
            SharedHelpers.sendIfChanged(composerImpl, setLocals, locals);
            Integer valueOf = hashCode;
            NodeSetter setKeyHash = ImageUtils.TYPE_27;
            SharedHelpers.sendIfChanged(composerImpl, setKeyHash, valueOf);
            SharedHelpers.sendUnit(composerImpl);
            NodeSetter setModifier = ImageUtils.TYPE_MODIFIER;
            SharedHelpers.sendIfChanged(composerImpl, setModifier, materialized);

            boolean secondShapeChanged = composerImpl.changed(clickAction) | composerImpl.changed(morphLayout) | composerImpl.changed(clickAction2);
            Object secondShapeValue = composerImpl.rememberedValue();
            if (secondShapeChanged || secondShapeValue == contentMarker) {
                secondShapeValue = new ShapeMorphFunction(clickAction, morphLayout, clickAction2, (byte) 1);
                composerImpl.updateRememberedValue(secondShapeValue);
            }
            ModifierChain secondModifier = ThresholdFactory.applyLayout(baseModifier, (Function1) secondShapeValue);
            MeasurePolicy measurePolicy2 = Effects.boxMeasurePolicy(boxAlignment, false);
            int hashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocals locals2 = composerImpl.currentLocalMap();
            ModifierChain materialized2 = BitmapDecoder.materialize(composerImpl, secondModifier);
            // The second node opens before the first is closed, so it nests inside it. The two
            // end(true) calls after the content close the inner node and then the outer one.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(defaultLocalProvider);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, setMeasurePolicy, measurePolicy2);
            SharedHelpers.sendIfChanged(composerImpl, setLocals, locals2);
            CompositionHelpers.updateKeyHash(hashCode2, composerImpl, setKeyHash, composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, setModifier, materialized2);
            Integer zero = 0;
            // The caller's content is called with a change mask of 0 inside the inner node.
            this.content.invoke(composerImpl, zero);
            composerImpl.end(true);
            composerImpl.end(true);

            // rightContent is called as a supplier of a Point. Only a positive span from start to
            // end shows the header.
            Point point = (Point) clickAction2.invoke();
            if (point.end - point.start > 0.0F) {
                // Both branches open and close a replace group, each with its own fixed key. The
                // group structure therefore stays balanced whether or not the header is shown.
                composerImpl.startReplaceGroup(109101289);
                boolean pointChanged = composerImpl.changed(point);
                Object offsetValue = composerImpl.rememberedValue();
                if (pointChanged || offsetValue == contentMarker) {
                    offsetValue = new PointFunction(point, (byte) 0);
                    composerImpl.updateRememberedValue(offsetValue);
                }
                Function1 offsetFunction = (Function1) offsetValue;
                ModifierChain offsetModifier = Futures.offsetBy(ModifierCompanion.INSTANCE, offsetFunction);
                // The header's layout modifier depends on the point as well as the two actions and
                // the layout, so all four are checked.
                boolean dispatchChanged = composerImpl.changed(clickAction) | composerImpl.changed(morphLayout) | composerImpl.changed(clickAction2) | composerImpl.changed(point);
                Object dispatchValue = composerImpl.rememberedValue();
                if (dispatchChanged || dispatchValue == contentMarker) {
                    DispatchLambda2 dispatchLambda = new DispatchLambda2(clickAction, morphLayout, clickAction2, point, (byte) 17);
                    composerImpl.updateRememberedValue(dispatchLambda);
                    dispatchValue = dispatchLambda;
                }
                MainScreenKt.dateHeader(ThresholdFactory.applyLayout(offsetModifier, (Function1) dispatchValue), null, composerImpl, 0);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(109836454);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
