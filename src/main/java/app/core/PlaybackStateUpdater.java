/*
 * A single Function1 whose behaviour is picked by the variant byte, acting on one text node's
 * layout and substitution state. Variant 0 appends a copy of the current layout snapshot, restyled
 * with the node's color, to the list it is given. Variant 1 stores new substituted text and
 * creates or updates its paragraph cache. Any other variant sets the existing substitution's
 * enabled flag. Variant 1, and the default variant when a holder exists, then invalidate, commit
 * and flush the owner.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class PlaybackStateUpdater implements Function1 {

    public final byte variant;
    public final AnnotatedTextNode owner;

    public PlaybackStateUpdater(AnnotatedTextNode owner, byte variant) {
        this.variant = variant;

        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        byte variant = this.variant;
        AnnotatedTextNode owner = this.owner;

        switch (variant) {
            case 0:
                List content = (List) value;
                TextLayoutResult snapshot = owner.getState().snapshot;
                TextLayoutResult added;
                // With no snapshot yet, nothing is added and false is returned, so the caller can
                // tell the list was left unchanged.
                if (snapshot != null) {
                    TextLayoutInput style = snapshot.input;
                    ColorProducer fallback = owner.fallback;
                    TextStyle3 mergedStyle = TextStyle3.withColor(owner.color, fallback != null ? fallback.resolve() : ColorValue.DEFAULT);
                    // Only the style is replaced; every other layout input is carried over from
                    // the snapshot, and the run and size are reused below.
                    TextLayoutInput updatedStyle = new TextLayoutInput(style.text, mergedStyle, style.placeholders, style.maxLines, style.softWrap, style.overflow, style.density, style.layoutDirection, style.fontFamilyResolver, style.constraints);
                    added = new TextLayoutResult(updatedStyle, snapshot.run, snapshot.size);
                    content.add(added);
                } else {
                    added = null;
                }

                return added != null;
            case 1:
                TextAnnotation newValue = (TextAnnotation) value;
                TextSubstitution holder = owner.holder;
                EmptyList placeholders = EmptyList.INSTANCE;
                if (holder != null) {
                    // The cache is updated only when the text differs, so a repeated equal
                    // annotation skips that work but still reaches the invalidation below.
                    if (!LayoutHelper.equalsNullSafe(newValue, holder.value)) {
                        holder.value = newValue;
                        ParagraphCache runner = holder.runner;
                        if (runner != null) {
                            runner.update(newValue, owner.color, owner.size, owner.fontWeight, owner.italic, owner.alignment, owner.underline ? 1 : 0, placeholders);
                        }
                    }
                } else {
                    // On the first call there is no holder yet, so one is created with a cache
                    // bound to the state's current scale; later calls reuse it.
                    TextSubstitution created = new TextSubstitution(owner.scope, newValue);
                    ParagraphCache runner = new ParagraphCache(newValue, owner.color, owner.size, owner.fontWeight, owner.italic, owner.alignment, owner.underline ? 1 : 0, placeholders);
                    runner.bind(owner.getState().scale);
                    created.runner = runner;
                    owner.holder = created;
                }

                LayoutInvalidation.invalidate(owner);
                StateFactory.commit(owner);
                ComposeUtils.flush(owner);
                return Boolean.TRUE;
            default:
                boolean enabled = (Boolean) value;
                TextSubstitution current = owner.holder;
                // Without a holder there is nothing to toggle, so false is returned and no
                // invalidation happens.
                if (current == null) {
                    return false;
                } else {
                    if (current != null) {
                        current.enabled = enabled;
                    }

                    LayoutInvalidation.invalidate(owner);
                    StateFactory.commit(owner);
                    ComposeUtils.flush(owner);
                    return true;
                }
        }
    }
}
