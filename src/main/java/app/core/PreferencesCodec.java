/*
 * Serves as many unrelated interface implementations, shared as static singletons. Its largest
 * parts turn a preferences map into a map proto and back: writePreferences maps each Boolean,
 * Float, Double, Integer, Long, String, string Set or byte array to a typed value proto, and
 * readPreferences maps each value case back to a typed key in a PrefsEditor. It also acts as the
 * empty node of a persistent tree, builds weak-key entries for a segmented map, computes window
 * bounds from a Context and draws a padded Drawable in a composable. Static helpers build a
 * file-backed store and prepare a file's parent directory.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class PreferencesCodec implements DrawEnvironment, WordSpanFinder, StreamCodec, DataStoreComponent, Transformer, PersistentTreeNode, EntryHelper, DataSerializer, LayoutArrangement, WindowMetricsSource {
   /**
    * The variant byte is read only by toString, where 14 yields Center; in every other method
    * these instances act the same, and variantEight serves as the empty child that insert gives a
    * new node.
    */
   public static final PreferencesCodec variantOne = new PreferencesCodec((byte)1);
   public static final PreferencesCodec variantTwo = new PreferencesCodec((byte)2);
   public static final PreferencesCodec variantThree = new PreferencesCodec((byte)3);
   public static final PreferencesCodec variantFour = new PreferencesCodec((byte)4);
   public static final DrawState defaultLayoutDirection = DrawState.Ltr;
   public static final ElevationSpec unitScale = new ElevationSpec(1.0F, 1.0F);
   public static final PreferencesCodec variantFive = new PreferencesCodec((byte)5);
   public static final PreferencesCodec variantSeven = new PreferencesCodec((byte)7);
   public static final PreferencesCodec variantEight = new PreferencesCodec((byte)8);
   public static final PreferencesCodec variantNine = new PreferencesCodec((byte)9);
   public static final PreferencesCodec variantTen = new PreferencesCodec((byte)10);
   public static final PreferencesCodec variantEleven = new PreferencesCodec((byte)11);
   public static final PreferencesCodec variantTwelve = new PreferencesCodec((byte)12);
   public static final PreferencesCodec variantThirteen = new PreferencesCodec((byte)13);
   public static final PreferencesCodec variantFourteen = new PreferencesCodec((byte)14);
   public static final PreferencesCodec variantFifteen = new PreferencesCodec((byte)15);
   public static final PreferencesCodec variantSixteen = new PreferencesCodec((byte)16);
   public static final PreferencesCodec variantSeventeen = new PreferencesCodec((byte)17);
   public static final PreferencesCodec variantEighteen = new PreferencesCodec((byte)18);
   public static final PreferencesCodec variantNineteen = new PreferencesCodec((byte)19);
   public static final PreferencesCodec variantTwenty = new PreferencesCodec((byte)20);
   public static final PreferencesCodec variantTwentyOne = new PreferencesCodec((byte)21);
   public static final PreferencesCodec variantTwentyTwo = new PreferencesCodec((byte)22);
   public static final PreferencesCodec variantTwentyThree = new PreferencesCodec((byte)23);
   public static final PreferencesCodec variantTwentyFour = new PreferencesCodec((byte)24);
   public static final PreferencesCodec variantTwentyFive = new PreferencesCodec((byte)25);
   public static final PreferencesCodec variantTwentySix = new PreferencesCodec((byte)26);
   public static final PreferencesCodec variantTwentySeven = new PreferencesCodec((byte)27);
   public static final PreferencesCodec variantTwentyEight = new PreferencesCodec((byte)28);
   public static final PreferencesCodec variantTwentyNine = new PreferencesCodec((byte)29);
   public final byte variant;

   public PreferencesCodec(byte variant) {
      this.variant = variant;
   }

   /**
    * Builds a SyncHost over file storage with no migrations, choosing the coordinator factory by
    * whether the native shared-counter library loads. Both paths wrap the empty migration list in
    * the same init task, so only the storage's coordinator differs.
    */
   public static SyncHost createSharedCounterStore(DataSerializer serializer, CorruptionPolicy corruptionPolicy, CoroutineScope scope, ClickAction produceFile) {
      EmptyList migrations = EmptyList.INSTANCE;
      try {
         // Either UnsatisfiedLinkError or SecurityException here is handled by taking the fallback
         // path instead of failing the call.
         System.loadLibrary("datastore_shared_counter");
      } catch (UnsatisfiedLinkError | SecurityException e) {
         // without the native counter the storage falls back to the shared static coordinator factory
         StoreFileStorage storage = new StoreFileStorage(serializer, LambdaSingletons.fallbackCoordinatorFactory, produceFile);
         List initTasks = Launcher.listOf(new AutomixLambda(migrations, null, (byte)25));
         return new SyncHost(storage, initTasks, corruptionPolicy, scope);
      }

      // With the library loaded, coordination is scoped to the caller's CoroutineScope through
      // ScopedCoordinatorFactory.
      return new SyncHost(new StoreFileStorage(serializer, new ScopedCoordinatorFactory(scope, (byte)9), produceFile), Launcher.listOf(new AutomixLambda(migrations, null, (byte)25)), corruptionPolicy, scope);
   }

   /**
    * Makes sure the file's parent exists as a directory; a file with no parent returns without
    * action. Any failure, including the wrapped IOException, leaves through rethrowUnchecked, so
    * callers see it undeclared.
    */
   public static void ensureParentDirectory(File file) {
      try {
         File parent = file.getParentFile();
         if (parent != null) {
            // A plain file occupying the parent's path is deleted only when its name matches this
            // one directory name; if the delete fails, IoFailures.failWith is called and the
            // method returns.
            if (parent.exists() && !parent.isDirectory() && LayoutHelper.equalsNullSafe(parent.getName(), "firebaseSessions")
                  && !parent.delete()) {
               IoFailures.failWith(parent, "Failed to delete conflicting file: ");
               return;
            }

            // Also reached when the parent is missing; Files.createDirectories creates any absent
            // ancestors, and a non-directory file of another name left at the path makes it throw,
            // which surfaces as an IOException naming the parent.
            if (!parent.isDirectory()) {
               try {
                  Files.createDirectories(parent.toPath());
                  return;
               } catch (Exception e) {
                  throw new IOException("Failed to create directory: " + parent, e);
               }
            }
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   // both packed halves are NaN, i.e. an unspecified size
   @Override
   public long getPackedSize() {
      return 9205357640488583168L;
   }

   @Override
   public PixelConverter getUnitSize() {
      return unitScale;
   }

   @Override
   public long measureSpan(TextSelectionSource source, int offset) {
      // Finds the word boundaries around offset in the laid-out text and packs start and end into
      // one long through TextRanges.pack; the cast assumes source.layoutResult is a
      // TextLayoutData.
      String text = ((TextLayoutData)source.layoutResult).layoutInput.annotatedText.text;
      return TextRanges.pack(WordBoundaries.findWordStart(text, offset), WordBoundaries.findWordEnd(text, offset));
   }

   @Override
   public InputStream openStream(SourceInputStream stream) {
      return stream;
   }

   @Override
   public Object createEmptyMap() {
      return new PrefsEditor(true);
   }

   /**
    * As the empty tree node, flipColors, copy, remove, leftChild, rightChild, minNode and
    * moveRedLeft all return this, since there are no children, key or value to change; isEmpty,
    * size, getKey, getValue and isRed report that same empty state.
    */
   @Override
   public PersistentTreeNode flipColors() {
      return this;
   }

   @Override
   public PersistentTreeNode insert(Object key, Object value, Comparator comparator) {
      // A new single-entry node gets the shared empty instance as both children, whatever variant
      // this instance has.
      PreferencesCodec empty = variantEight;
      return new TreeValueNode(key, value, empty, empty);
   }

   @Override
   public Object getKey() {
      return null;
   }

   @Override
   public DrawState getLayoutDirection() {
      return defaultLayoutDirection;
   }

   @Override
   public Object getValue() {
      return null;
   }

   @Override
   public PersistentTreeNode copy(int color, TreeBranch left, TreeBranch right) {
      return this;
   }

   @Override
   public String getName2() {
      return "identity";
   }

   @Override
   public boolean isEmpty() {
      return true;
   }

   @Override
   public PersistentTreeNode remove(Object key, Comparator comparator) {
      return this;
   }

   @Override
   public Object readPreferences(FileInputStream stream) {
      // Parses the stream as a map proto and rebuilds it as typed preferences: each entry's value
      // case chooses the key's value type, matching the type order writePreferences uses. A proto
      // parse failure becomes CorruptedDataException, as do entries whose value case is unset;
      // other Throwables are rethrown unchecked.
      try {
         PreferenceMapProto proto;
         try {
            // lets the parse exception be caught although the parser does not declare it
            if (false) {
               throw (InvalidProtoException)null;
            }
            proto = PreferenceMapProto.parseFrom(stream);
         } catch (InvalidProtoException e) {
            throw new CorruptedDataException("Unable to parse preferences proto.", e);
         }

         PreferencePair[] pairs = new PreferencePair[0];
         PrefsEditor editor = new PrefsEditor(false);
         PreferencePair[] copied = Arrays.copyOf(pairs, 0);
         editor.checkNotFrozen();
         if (copied.length > 0) {
            PreferencePair first = copied[0];
            throw null;
         }

         Map entries = proto.getPreferencesMap();
         // Each value becomes editor.set under a new SongKey built from the entry's name; continue
         // moves to the next entry, so only the throwing and default cases leave the loop early.
         for (Map.Entry entry : (Set<Map.Entry>)entries.entrySet()) {
            String name = (String)entry.getKey();
            PreferenceValueProto value = (PreferenceValueProto)entry.getValue();
            int valueCase = value.valueCaseNumber();
            // A value case number of 0 goes straight to -1 without a table lookup; other numbers
            // are translated through ValueCaseTable into the indexes used below.
            switch (valueCase == 0 ? -1 : ValueCaseTable.caseIndex[CanvasState.ordinal(valueCase)]) {
               case -1:
                  throw new CorruptedDataException("Value case is null.", null);
               case 1:
                  editor.set(new SongKey(name), value.getBoolean());
                  continue;
               case 2:
                  editor.set(new SongKey(name), value.getFloat());
                  continue;
               case 3:
                  editor.set(new SongKey(name), value.getDouble());
                  continue;
               case 4:
                  editor.set(new SongKey(name), value.getInteger());
                  continue;
               case 5:
                  editor.set(new SongKey(name), value.getLong());
                  continue;
               case 6: {
                  SongKey key = new SongKey(name);
                  String string = value.getString();
                  editor.set(key, string);
                  continue;
               }
               case 7: {
                  SongKey key = new SongKey(name);
                  ProtoStringList strings = value.getStringSet().getStrings();
                  // The proto's string list becomes a Set, so repeated strings in the file
                  // collapse to one element.
                  editor.set(key, ListUtils.toSet(strings));
                  continue;
               }
               case 8: {
                  SongKey key = new SongKey(name);
                  ByteChunk bytes = value.getBytes();
                  int size = bytes.size();
                  byte[] array;
                  // An empty byte value reuses the shared ByteArrays.EMPTY array; otherwise all
                  // size bytes are copied out into a fresh array.
                  if (size == 0) {
                     array = ByteArrays.EMPTY;
                  } else {
                     array = new byte[size];
                     bytes.copyTo(size, array);
                  }

                  editor.set(key, array);
                  continue;
               }
               case 9:
                  throw new CorruptedDataException("Value not set.", null);
               default:
                  // An index outside the known cases is reported through Logger3.unexpectedCase
                  // and the read yields null.
                  Logger3.unexpectedCase();
                  return null;
            }
         }

         Map values = editor.asMap();
         // The editor's entries are copied into a LinkedHashMap, keeping their iteration order,
         // and the result wraps that copy rather than the editor's own map.
         LinkedHashMap copy = new LinkedHashMap<>(values);
         return new PrefsEditor(copy, true);
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public WindowMetrics createWindowBounds(Context context, DensityProvider densityProvider) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
      // Resolves a Context to window bounds and density. The loop walks down ContextWrapper base
      // contexts until it meets an Activity or InputMethodService; if it runs out of wrappers, it
      // returns to the original context. Example: an Application whose base context is not a
      // wrapper ends the walk back at the Application and takes the last branch.
      Context current = context;

      // unwrap to an Activity or InputMethodService; anything else falls back to the given context
      while (true) {
         if (!(current instanceof ContextWrapper)) {
            current = context;
            break;
         }

         if (current instanceof Activity || current instanceof InputMethodService) {
            break;
         }

         ContextWrapper wrapper = (ContextWrapper)current;
         // A wrapper with no base context stops the walk at that wrapper, which then goes through
         // the type checks below.
         if (wrapper.getBaseContext() == null) {
            break;
         }

         current = wrapper.getBaseContext();
      }

      if (current instanceof Activity) {
         Activity activity = (Activity)current;
         WindowBoundsHelper.Companion.getClass();
         // API 30 and above read bounds through WindowBoundsApi30, older versions through
         // WindowBoundsLegacy; the density comes from the activity.
         Rect rect = (Build.VERSION.SDK_INT >= 30 ? WindowBoundsApi30.INSTANCE : WindowBoundsLegacy.INSTANCE).computeCurrentBounds(activity);
         WindowBounds bounds = new WindowBounds(rect);
         float density = densityProvider.densityOf(activity);
         return new WindowMetrics(bounds, density);
      } else if (!(current instanceof InputMethodService) && !(current instanceof Application)) {
         // A context that is neither an Activity, an InputMethodService nor an Application is
         // rejected here.
         Preconditions.illegalArgument("Must provide a UiContext or Application Context");
         return null;
      } else {
         // For an InputMethodService or Application the bounds are the default display's real size
         // as a rectangle anchored at 0,0, so 1080 by 2400 gives Rect(0, 0, 1080, 2400); the
         // window service and density are both read from the original context, not the unwrapped
         // one.
         Object service = context.getSystemService("window");
         Display display = ((WindowManager)service).getDefaultDisplay();
         Point size = new Point();
         display.getRealSize(size);
         int width = size.x;
         int height = size.y;
         Rect rect = new Rect(0, 0, width, height);
         float density = densityProvider.densityOf(context);
         return new WindowMetrics(rect, density);
      }
   }

   @Override
   public Object transform(ComponentContext container) {
      // Looks up the Executor registered under the BlockingQualifier key in the container and
      // converts it to a dispatcher with StateFactory.toDispatcher.
      Object executor = container.get(new ComponentKey(BlockingQualifier.class, Executor.class));
      return StateFactory.toDispatcher((Executor)executor);
   }

   @Override
   public MapSegment createReference(InternalMap map, int capacity) {
      // Segments created here hold weak-key entries; createEntry, mergeEntry and discardEntry
      // below cast their segment argument to this type.
      return new WeakKeySegment(map, capacity);
   }

   @Override
   public SegmentEntry createEntry(MapSegment segment, Object key, int hash, SegmentEntry next) {
      WeakKeySegment weakSegment = (WeakKeySegment)segment;
      WeakKeyEntry nextEntry = (WeakKeyEntry)next;
      WeakKeyEntry entry;
      // A bucket's first entry needs no successor; otherwise LinkedWeakKeyEntry chains the new
      // entry in front of next. Both are given the segment's keyQueue.
      if (nextEntry == null) {
         entry = new WeakKeyEntry(weakSegment.keyQueue, key, hash);
      } else {
         entry = new LinkedWeakKeyEntry(weakSegment.keyQueue, key, hash, nextEntry);
      }

      return entry;
   }

   @Override
   public boolean isRed() {
      return false;
   }

   @Override
   public PersistentTreeNode leftChild() {
      return this;
   }

   @Override
   public SegmentEntry mergeEntry(MapSegment segment, SegmentEntry original, SegmentEntry next) {
      WeakKeySegment weakSegment = (WeakKeySegment)segment;
      WeakKeyEntry originalEntry = (WeakKeyEntry)original;
      WeakKeyEntry nextEntry = (WeakKeyEntry)next;
      // Rebuilds original in front of next, reusing its stored hash. If the weak key has already
      // been cleared, get returns null and so does this method, so no copy is made for that entry.
      Object key = originalEntry.get();
      if (key == null) {
         return null;
      } else {
         int hash = originalEntry.hash;
         WeakKeyEntry entry;
         if (nextEntry == null) {
            entry = new WeakKeyEntry(weakSegment.keyQueue, key, hash);
         } else {
            entry = new LinkedWeakKeyEntry(weakSegment.keyQueue, key, hash, nextEntry);
         }

         return entry;
      }
   }

   @Override
   public void discardEntry(MapSegment segment, SegmentEntry entry, Object value) {
      WeakKeySegment weakSegment = (WeakKeySegment)segment;
      WeakKeyEntry weakEntry = (WeakKeyEntry)entry;
      DummyValue dummy = (DummyValue)value;
   }

   @Override
   public int size() {
      return 0;
   }

   @Override
   public OutputStream openOutputStream(SinkOutputStream stream) {
      return stream;
   }

   @Override
   public String toString() {
      switch (this.variant) {
         case 14:
            return "Center";
         default:
            return super.toString();
      }
   }

   @Override
   public void writePreferences(Object preferences, StoreOutputStream output) throws IOException {
      // Encodes the preferences map as a map proto keyed by each SongKey's name and writes it to
      // output. The type checks run in a fixed order, so each value lands in exactly one proto
      // field; an unsupported type stops the method before anything is written.
      Map values = ((PrefsEditor)preferences).asMap();
      ProtoBuilder mapBuilder = PreferenceMapProto.newBuilder();
      for (Map.Entry entry : (Set<Map.Entry>)values.entrySet()) {
         SongKey key = (SongKey)entry.getKey();
         Object value = entry.getValue();
         String name = key.name;
         PreferenceValueProto proto;
         if (value instanceof Boolean) {
            ProtoBuilder builder = PreferenceValueProto.newBuilder();
            boolean booleanValue = (Boolean)value;
            // Each direct write to builder.instance is preceded by copyOnWrite; the same pairing
            // repeats for every type below and for the map builder.
            builder.copyOnWrite();
            ((PreferenceValueProto)builder.instance).setBoolean(booleanValue);
            proto = (PreferenceValueProto)builder.build();
         } else if (value instanceof Float) {
            ProtoBuilder builder = PreferenceValueProto.newBuilder();
            float floatValue = ((Number)value).floatValue();
            builder.copyOnWrite();
            ((PreferenceValueProto)builder.instance).setFloat(floatValue);
            proto = (PreferenceValueProto)builder.build();
         } else if (value instanceof Double) {
            ProtoBuilder builder = PreferenceValueProto.newBuilder();
            double doubleValue = ((Number)value).doubleValue();
            builder.copyOnWrite();
            ((PreferenceValueProto)builder.instance).setDouble(doubleValue);
            proto = (PreferenceValueProto)builder.build();
         } else if (value instanceof Integer) {
            ProtoBuilder builder = PreferenceValueProto.newBuilder();
            int intValue = ((Number)value).intValue();
            builder.copyOnWrite();
            ((PreferenceValueProto)builder.instance).setInteger(intValue);
            proto = (PreferenceValueProto)builder.build();
         } else if (value instanceof Long) {
            ProtoBuilder builder = PreferenceValueProto.newBuilder();
            long longValue = ((Number)value).longValue();
            builder.copyOnWrite();
            ((PreferenceValueProto)builder.instance).setLong(longValue);
            proto = (PreferenceValueProto)builder.build();
         } else if (value instanceof String) {
            ProtoBuilder builder = PreferenceValueProto.newBuilder();
            String string = (String)value;
            builder.copyOnWrite();
            ((PreferenceValueProto)builder.instance).setString(string);
            proto = (PreferenceValueProto)builder.build();
         } else if (value instanceof Set) {
            ProtoBuilder builder = PreferenceValueProto.newBuilder();
            ProtoBuilder setBuilder = StringSetProto.newBuilder();
            Iterable strings = (Iterable)(Set)value;
            setBuilder.copyOnWrite();
            ((StringSetProto)setBuilder.instance).addAllStrings(strings);
            builder.copyOnWrite();
            ((PreferenceValueProto)builder.instance).setStringSet((StringSetProto)setBuilder.build());
            proto = (PreferenceValueProto)builder.build();
         } else {
            if (!(value instanceof byte[])) {
               // The message names the offending class, and the return that follows means no bytes
               // reach output for this call.
               Logger3.fail("PreferencesSerializer does not support type: ".concat(value.getClass().getName()));
               return;
            }

            ProtoBuilder builder = PreferenceValueProto.newBuilder();
            byte[] bytes = (byte[])value;
            ByteChunk chunk = ByteChunk.copyFrom(bytes, 0, bytes.length);
            builder.copyOnWrite();
            ((PreferenceValueProto)builder.instance).setBytes(chunk);
            proto = (PreferenceValueProto)builder.build();
         }

         mapBuilder.copyOnWrite();
         ((PreferenceMapProto)mapBuilder.instance).mutablePreferencesMap().put(name, proto);
      }

      ProtoMessage message = (PreferenceMapProto)mapBuilder.build();
      int serializedSize = message.serializedSize(null);
      Logger logger = ProtoOutputStream.logger;
      // The write buffer is the message size capped at 4096 bytes: a 300-byte map gets a 300-byte
      // buffer, a 10000-byte map a 4096-byte one.
      int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
      ProtoOutputStream out = new ProtoOutputStream(output, bufferSize);
      message.writeTo(out);
      // Bytes still held in the buffer after writeTo are pushed to output here; an empty buffer
      // needs no flush.
      if (out.position > 0) {
         out.flushBuffer();
      }
   }

   @Override
   public PersistentTreeNode rightChild() {
      return this;
   }

   @Override
   public PersistentTreeNode minNode() {
      return this;
   }

   // The children and the largest node under the names the tree's callers use; the empty node is all of them.
   @Override
   public PersistentTreeNode getLeft() {
      return this;
   }

   @Override
   public PersistentTreeNode getRight() {
      return this;
   }

   @Override
   public PersistentTreeNode moveRedLeft() {
      return this;
   }

   public void paintDrawable(Drawable drawable, Composer composer, int changed) {
      // Composable that draws the Drawable into a padded spacer. The dirty mask ORs 4 when the
      // drawable changed since the last composition, else 2, with the caller's changed bits; when
      // shouldExecute says nothing needs running, the group is skipped.
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(257732500);
      int dirty = (impl.changed(drawable) ? 4 : 2) | changed;
      if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         Modifier2 modifier = Padding.applyTo(ModifierCompanion.INSTANCE, Spacing.medium);
         boolean drawableChanged = impl.changed(drawable);
         Object block = impl.rememberedValue();
         // The draw block is rebuilt only when the drawable changed or nothing was remembered yet,
         // so an unchanged drawable reuses the stored block across recompositions.
         if (drawableChanged || block == ComposerConstants.EMPTY) {
            block = new DispatchFunction4(drawable, (byte)2);
            impl.updateRememberedValue(block);
         }

         SpacerBox.render(DeferredFactory.withDrawing(modifier, (ComposeFunction)block), impl, 0);
      } else {
         impl.skipToGroupEnd();
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         // The restart block lets the runtime call this method again with the same drawable and
         // changed bits when this scope is invalidated.
         scope.updateBlock = new ComposableRestarter(this, drawable, changed, (byte)6);
      }
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The RuntimeException return type is never produced; it lets callers write throw
      // rethrowUnchecked(t), so the compiler treats that branch as ending.
      throw (T)thrown;
   }
}
