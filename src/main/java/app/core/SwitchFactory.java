/*
 * Packs many small lambdas into one class, with the type byte picking the behavior. invoke(Object)
 * lays out a chip row in the given list scope through HomeRows.chips, supplying each item's label,
 * whether it is selected, and its press handler. Type 1 takes the mood-row path and every other
 * type takes the filter path. invoke() returns a value chosen by type, such as units, state
 * holders, transliterators, a dispatcher or provider lists, and returns 0.45f for any type outside
 * 0 to 28. Only the fields that a constructor sets are meaningful for its type.
 */
package app.core;

import android.graphics.PathMeasure;
import android.icu.text.Transliterator;

import app.aether.player.PlaybackService;
import app.aether.recognition.RecognizeOverlayService;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ServiceConfigurationError;

public final class SwitchFactory implements ClickAction, Lambda1 {
    public final byte type;
    /** Kinds 1 and 2 (HomeScreenKt's chip rows, lazy-row contents): the row's elements and the press actions. */
    public List rowItems;
    /**
     * Filter id drawn as selected in kind 2; the kind-1 constructor leaves it null.
     */
    public String selectedId;
    public Function1 primaryAction;
    /**
     * Set only by the kind-1 constructor; it stays null otherwise.
     */
    public Function1 secondaryAction;

    /** Kind 1: the mood row; a mood chip's press hands primaryAction its text, a playlist's secondaryAction the playlist. */
    public SwitchFactory(List rowItems, Function1 primaryAction, Function1 secondaryAction, byte type) {
        this.type = type;
        this.rowItems = rowItems;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    /** Kind 2: the search's filter chips; the chip of filterId is selected, a press hands onFilterSelected the filter's id. */
    public SwitchFactory(List filters, String filterId, Function1 onFilterSelected, byte type) {
        this.type = type;
        this.rowItems = filters;
        this.selectedId = filterId;
        this.primaryAction = onFilterSelected;
    }

    @Override
    public final Object invoke(Object listScope) {
        // Only type 1 takes the mood path. Any other type, including those built by the byte-only
        // constructors, goes to the filter branch, which casts items to SearchFilter.
        if (type == 1) {
            // Mood chips are never drawn as selected. The label is the mood text, or the title of
            // the playlist taken as a Suggestion.
            HomeRows.chips(listScope, rowItems, item -> item instanceof MoodLabelItem ? ((MoodLabelItem) item).label : ((Suggestion) ((MoodPlaylistItem) item).playlist).title,
                    item -> false, item -> item instanceof MoodLabelItem ? primaryAction.invoke(((MoodLabelItem) item).label) : secondaryAction.invoke(((MoodPlaylistItem) item).playlist));
        } else {
            // A filter is selected when its id equals selectedId, so a null selectedId selects
            // none.
            HomeRows.chips(listScope, rowItems, item -> ((SearchFilter) item).id, item -> ((SearchFilter) item).id.equals(selectedId),
                    item -> primaryAction.invoke(((SearchFilter) item).id));
        }
        // Returns the same kotlin.Unit value that invoke() uses for its unit cases.
        return k87.a;
    }

    /**
     * The token is ignored. This constructor always yields type 8, whose invoke() returns
     * Launcher.wrap over a new empty list.
     */
    public SwitchFactory(FactoryToken token) {
        type = 8;
    }

    public SwitchFactory(byte type) {
        this.type = type;
    }

    /**
     * Types that allocate build a fresh object on each call. Types 2, 4, 18 and 25 return null,
     * and types 0, 11 and 12 return kotlin.Unit.
     */
    @Override
    public final Object invoke() {
        byte b = type;
        kotlin.Unit unit = k87.a;
        switch (b) {
            case 0:
                return unit;
            case 1:
                return new PathMeasureWrapper(new PathMeasure());
            case 2:
                return null;
            case 3:
                CoroutineDispatcher ioDispatcher = AppDispatchers.INSTANCE.getIo();
                return ioDispatcher;
            case 4:
                return null;
            case 5:
                return PlaybackService.toMilestones();
            case 6:
                return PlaybackService.cancelAfterMilestone();
            case 7:
                return PlaybackService.automixSettings();
            case 8:
                return Launcher.wrap(new ArrayList(0));
            case 9:
                // Type 9 sorts the FIRST_CODEC list with FieldComparator 6 and yields one
                // FreqGainPoint per element. The elements are only null-checked, so every point is
                // built the same way.
                List sorted = ArrayUtils.sortedWith((List) CodecConstants.FIRST_CODEC.getValue(), new FieldComparator((byte) 6));
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < sorted.size(); i++) {
                    ((PluginProvider) sorted.get(i)).getClass();
                    arrayList.add(new FreqGainPoint(new Lazy(new SwitchSupplier((byte) 20)), ClassRefs.of(ProvidedService.class)));
                }
                return arrayList;
            case 10:
                List sorted2 = ArrayUtils.sortedWith((List) CodecConstants.SECOND_CODEC.getValue(), new FieldComparator((byte) 7));
                ArrayList arrayList2 = new ArrayList();
                // Type 10 returns a new empty list when the sorted SECOND_CODEC list is empty.
                if (sorted2.size() <= 0) {
                    return arrayList2;
                }
                sorted2.get(0).getClass();
                ThrowHelpers.throwClassCast();
                return null;
            case 11:
                // Types 11 and 12 only read RecognizeOverlayService.Companion, which can trigger
                // that class's initialization, and then return kotlin.Unit.
                RecognizeOverlayCompanion marker12 = RecognizeOverlayService.Companion;
                return unit;
            case 12:
                RecognizeOverlayCompanion marker122 = RecognizeOverlayService.Companion;
                return unit;
            case 13:
                Object instance;
                // Types 13 to 15: any Throwable from Transliterator.getInstance, such as one for
                // an ID the platform does not know, becomes a Result failure, and the call then
                // returns null instead of throwing.
                try {
                    instance = Transliterator.getInstance("Han-Latin");
                } catch (Throwable th) {
                    instance = ResultKt.createFailure(th);
                }
                return (Transliterator) (instance instanceof Result.Failure ? null : instance);
            case 14:
                Object instance2;
                try {
                    instance2 = Transliterator.getInstance("Hiragana-Latin; Katakana-Latin");
                } catch (Throwable th2) {
                    instance2 = ResultKt.createFailure(th2);
                }
                return (Transliterator) (instance2 instanceof Result.Failure ? null : instance2);
            case 15:
                Object instance3;
                try {
                    instance3 = Transliterator.getInstance("Any-Latin");
                } catch (Throwable th3) {
                    instance3 = ResultKt.createFailure(th3);
                }
                return (Transliterator) (instance3 instanceof Result.Failure ? null : instance3);
            case 16:
                return new StateHolder7();
            case 17:
                return new MapStore(new LinkedHashMap());
            case 18:
                return null;
            case 19:
                return new ValueWrapper(DefaultPolicy.INSTANCE);
            case 20:
                return new IntCounter(0);
            case 21:
                // Types 21 to 24 make fresh state holders that start at "", null, null and false.
                return Placeholders.stateOf("");
            case 22:
                return Placeholders.stateOf(null);
            case 23:
                return Placeholders.stateOf(null);
            case 24:
                return Placeholders.stateOf(Boolean.FALSE);
            case 25:
                return null;
            case 26: {
                Iterator iterator;
                // Type 26 lists a single new PluginProvider and type 27 an empty array. A failure
                // while building the iterator becomes a ServiceConfigurationError, and the
                // collected list is passed through FeedActions.freeze.
                try {
                    iterator = Arrays.asList(new PluginProvider[]{new PluginProvider()}).iterator();
                } catch (Throwable th4) {
                    throw new ServiceConfigurationError(th4.getMessage(), th4);
                }
                return FeedActions.freeze(SequenceOps.toList(SequenceOps.fromIterator(iterator)));
            }
            case 27: {
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new ExtensionProvider[0]).iterator();
                } catch (Throwable th5) {
                    throw new ServiceConfigurationError(th5.getMessage(), th5);
                }
                return FeedActions.freeze(SequenceOps.toList(SequenceOps.fromIterator(iterator)));
            }
            case 28:
                SharedDefaults sharedDefaults = SharedDefaults.INSTANCE;
                return new PolicyHolder(SourcePolicy.INSTANCE);
            default:
                // Any type above 28, or a negative byte, lands here and returns 0.45f.
                return Float.valueOf(0.45f);
        }
    }
}
