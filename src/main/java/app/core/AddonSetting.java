/*
 * Describes one add-on setting (key, label, mode, optional default and allowed options) and turns
 * a stored raw string into the value to use. resolveValue branches on the mode's ordinal. Mode 0
 * accepts only listed option values. Mode 1 accepts only "true" or "false". Mode 2 accepts strings
 * of at most 256 characters. Each mode falls back to the default when the raw value is rejected.
 * equals and hashCode use the same five instance fields, so equal settings hash alike.
 */
package app.core;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddonSetting {
   @NotNull public static final Marker5 Companion = new Marker5();
   @NotNull public final String key;
   @NotNull public final String label;
   @NotNull public final SelectionMode type;
   /**
    * May be null; modes 0 and 1 use it only after checking it against their own rules, mode 2
    * returns it unchecked.
    */
   @Nullable public final String defaultValue;
   /**
    * Consulted only by mode 0, where list order matters because the first entry is the last
    * fallback.
    */
   @NotNull public final List<Option> options;

   public AddonSetting(@NotNull String key, @NotNull String label, @NotNull SelectionMode type, @Nullable String defaultValue, @NotNull List<Option> options) {
      this.key = key;
      this.label = label;
      this.type = type;
      this.defaultValue = defaultValue;
      this.options = options;
   }

   @NotNull
   @Override
   public String toString() {
      String keyText = this.key;
      String labelText = this.label;
      SelectionMode typeValue = this.type;
      String defaultText = this.defaultValue;
      return "AddonSetting(key=" + keyText + ", label=" + labelText + ", type=" + typeValue + ", default=" + defaultText + ", options=" + this.options + ")";
   }

   @Override
   public int hashCode() {
      // Folds key, label, type, default and options in that order, multiplying by 31 between
      // steps; a null default adds 0.
      int keyLabelHash = HashUtils.hashWith(this.key.hashCode() * 31, 31, this.label);
      int typeHash = (this.type.hashCode() + keyLabelHash) * 31;
      String defaultValue = this.defaultValue;
      int defaultHash = (typeHash + (defaultValue == null ? 0 : defaultValue.hashCode())) * 31;
      return this.options.hashCode() + defaultHash;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof AddonSetting) {
            AddonSetting setting = (AddonSetting)other;
            if (this.key.equals(setting.key) && this.label.equals(setting.label) && this.type == setting.type && LayoutHelper.areEqual(this.defaultValue, setting.defaultValue) && this.options.equals(setting.options)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Nullable
   public final String resolveValue(@Nullable String raw) {
      String defaultValue = this.defaultValue;
      switch (this.type.ordinal()) {
         case 0: {
            // Only values that match one of the options are accepted.
            List<Option> options = this.options;
            if (raw != null) {
               boolean rawMatches = false;
               // Example with options "a" and "b": raw "b" gives "b"; raw "c" with default "a"
               // gives "a"; raw "c" with default "z" gives "a" as the first option.
               if (!options.isEmpty()) {
                  Iterator<Option> iterator = options.iterator();
                  while (iterator.hasNext()) {
                     if (iterator.next().value.equals(raw)) {
                        rawMatches = true;
                        break;
                     }
                  }
               }

               if (!rawMatches) {
                  raw = null;
               }

               if (raw != null) {
                  return raw;
               }
            }

            boolean defaultMatches = false;
            if (defaultValue != null && !options.isEmpty()) {
               Iterator<Option> iterator = options.iterator();
               while (iterator.hasNext()) {
                  if (iterator.next().value.equals(defaultValue)) {
                     defaultMatches = true;
                     break;
                  }
               }
            }

            if (!defaultMatches) {
               defaultValue = null;
            }

            if (defaultValue == null) {
               // Neither raw nor default is listed here, so the first option wins; an empty option
               // list yields null.
               Option first = (Option) ListUtils.firstOrNull(options);
               if (first != null) {
                  return first.value;
               }

               return null;
            }

            return defaultValue;
         }
         case 1: {
            if (raw != null) {
               // Matching is exact and case-sensitive, so "True" is rejected.
               if (!raw.equals("true") && !raw.equals("false")) {
                  raw = null;
               }

               if (raw != null) {
                  return raw;
               }
            }

            String checkedDefault = null;
            if (defaultValue != null) {
               checkedDefault = !defaultValue.equals("true") && !defaultValue.equals("false") ? null : defaultValue;
            }

            // A missing or invalid default becomes "false".
            return checkedDefault == null ? "false" : checkedDefault;
         }
         case 2: {
            if (raw != null) {
               // A 257-character raw falls back to the default, which is not length-checked and
               // may be null.
               if (raw.length() > 256) {
                  raw = null;
               }

               if (raw != null) {
                  return raw;
               }
            }

            return defaultValue;
         }
         default:
            // Any ordinal above 2 ends here; null is returned only if this call returns normally.
            Logger3.unreachable();
            return null;
      }
   }
}
