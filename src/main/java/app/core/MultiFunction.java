/*
 * A Function whose mode byte picks one of eight unrelated conversions: the bit count of an
 * Integer, a profiling JSON file read into an Optional record, a RecordLine formatted as a comma
 * line and such a line parsed back, an Optional flattened into a Stream, a map entry formatted as
 * key=value, a file's name, or a String handed to TensorInfo.a. Modes 2 and 3 use the same field
 * order: name, kind, extra, payload.
 */
package app.core;


import android.util.JsonReader;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class MultiFunction implements Function {
   public final byte mode;

   public MultiFunction(byte mode) {
      this.mode = mode;
   }

   @Override
   public final Object apply(Object value) {
      switch (this.mode) {
         case 0:
            return Integer.bitCount((Integer)value);
         case 1: {
            File file = (File)value;
            Optional optional;
            try {
               ProfilingJsonParser parser = ProfilingFiles.parser;
               String json = ProfilingFiles.readText(file);
               parser.getClass();
               ProfilingRecord record;
               try (JsonReader reader = new JsonReader(new StringReader(json))) {
                  record = ProfilingJsonParser.parse(reader);
               } catch (IllegalStateException e) {
                  // Rewrapping lets the outer catch treat a malformed file like an unreadable one,
                  // ending in a warning and an empty Optional.
                  throw new IOException(e);
               }

               optional = Optional.of(record);
            } catch (IOException e) {
               Log.w("FirebaseCrashlytics", "Unable to read the Profiling Manager file ", e);
               optional = Optional.empty();
            }

            return optional;
         }
         case 2: {
            RecordLine line = (RecordLine)value;
            String name = line.name;
            int kind = line.kind;
            String extra = line.extra;
            String payload = line.payload;
            // StringBuilder writes a null extra as the text null, which mode 3 turns back into the
            // three-argument RecordLine.
            return StringBuilders.finish(new StringBuilder().append(name).append(",").append(kind).append(",").append(extra), ",", payload);
         }
         case 3: {
            // Example: a,8,null,x,y splits into five parts; kind 8 is accepted, extra null selects
            // the three-argument constructor, and the payload is rejoined as x,y. Fewer than four
            // parts or a kind other than 8 or 7 give an empty Optional; split also drops trailing
            // empty fields, so a,8,b, yields an empty Optional.
            String[] parts = ((String)value).split(",");
            if (parts.length >= 4) {
               Object[] supportedKinds = {String.valueOf(8), String.valueOf(7)};
               HashSet set = new HashSet<>(2);
               for (int i = 0; i < 2; i++) {
                  Object kind = supportedKinds[i];
                  Objects.requireNonNull(kind);
                  if (!set.add(kind)) {
                     Failures.illegalArgument(kind, "duplicate element: ");
                     return null;
                  }
               }

               if (Collections.unmodifiableSet(set).contains(parts[1])) {
                  try {
                     String name = parts[0];
                     int kind = Integer.parseInt(parts[1]);
                     String extra = parts[2];
                     // Skipping the first three parts and joining with commas restores any commas
                     // inside the payload.
                     String payload = Arrays.stream(parts).skip(3L).collect(Collectors.joining(","));
                     return Optional.of(extra.equals("null") ? new RecordLine(name, kind, payload)
                           : new RecordLine(kind, name, extra, payload));
                  } catch (NumberFormatException e) {
                     Log.e("FirebaseCrashlytics", "Malformed line; ", e);
                     return Optional.empty();
                  }
               }
            }

            return Optional.empty();
         }
         case 4: {
            Optional optional = (Optional)value;
            return optional.isPresent() ? Stream.of(optional.get()) : Stream.empty();
         }
         case 5: {
            Object[] parts = new Object[2];
            Map.Entry entry = (Map.Entry)value;
            parts[0] = entry.getKey();
            parts[1] = entry.getValue();
            return String.format("%s=%s", parts);
         }
         case 6:
            return ((File)value).getName();
         default:
            return TensorInfo.a((String)value);
      }
   }
}
