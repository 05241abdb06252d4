/*
 * Holds an addon's id, name, version, description, resources, settings and three flags in final
 * fields, and turns a map of user choices into the option map the addon runs with. resolveOptions
 * walks the settings list once to collect resolved key/value pairs. It walks the list again to
 * find the "quality" setting, and on both of its return paths it writes a "quality" entry. equals,
 * hashCode and toString cover all nine fields in the same order.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AddonManifest {
   public static final AddonManifestCompanion Companion = new AddonManifestCompanion();

   public final String id;
   public final String name;
   public final String version;
   public final String description;
   public final Set resources;
   /**
    * Elements are AddonSetting objects; resolveOptions casts each one, and their order decides
    * which "quality" setting is found first.
    */
   public final List settings;
   public final boolean allowsDownloads;
   public final boolean onlyForBitChord;
   public final boolean requiresLosslessOutput;

   public AddonManifest(String id, String name, String version, String description, Set resources, List settings, boolean allowsDownloads, boolean onlyForBitChord, boolean requiresLosslessOutput) {
      this.id = id;
      this.name = name;
      this.version = version;
      this.description = description;
      this.resources = resources;
      this.settings = settings;
      this.allowsDownloads = allowsDownloads;
      this.onlyForBitChord = onlyForBitChord;
      this.requiresLosslessOutput = requiresLosslessOutput;
   }

   /**
    * Returns a new map whose order follows the settings list, with "quality" added or overwritten
    * last.
    */
   public final LinkedHashMap<String, String> resolveOptions(Map<String, String> userSettings) {
      // A null userSettings fails here at once with a NullPointerException.
      userSettings.getClass();
      ArrayList pairs = new ArrayList();
      Iterator iterator = this.settings.iterator();

      while (iterator.hasNext()) {
         AddonSetting setting = (AddonSetting)iterator.next();
         // Each setting turns the user's raw value into the value to use; that raw value is null
         // when the key is absent. Settings that resolve to null are left out of the result.
         String value = setting.resolveValue((String)userSettings.get(setting.key));
         AccountTarget pair = null;
         if (value != null) {
            pair = new AccountTarget(setting.key, value);
         }

         if (pair != null) {
            pairs.add(pair);
         }
      }

      Map resolved = StateFactory.toMap(pairs);
      // Copied into a LinkedHashMap so the quality entry can be put into a map this method owns.
      LinkedHashMap options = new LinkedHashMap(resolved);
      AddonSetting quality = null;
      // Only the first setting keyed "quality" is used.
      for (Object candidate : this.settings) {
         if (((AddonSetting)candidate).key.equals("quality")) {
            quality = (AddonSetting)candidate;
            break;
         }
      }

      // Fallback used when no "quality" setting exists at all.
      String result = "LOSSLESS";
      if (quality != null) {
         List qualityOptions = quality.options;
         // a user choice is kept only when it matches one of the offered options
         if (userSettings.get("quality") != null && !qualityOptions.isEmpty()) {
            for (Object option : qualityOptions) {
               if (((Option)option).value.equals(userSettings.get("quality"))) {
                  result = (String)StateFactory.getValue("quality", userSettings);
                  options.put("quality", result);
                  return options;
               }
            }
         }

         // otherwise the first option, then the setting's default
         Option first = (Option)ListUtils.firstOrNull(qualityOptions);
         // Example: with options HIGH and LOW, a user value of "LOW" returns at the match above. A
         // user value of "MAX", or none, falls through to HIGH. An empty options list uses
         // defaultValue, and a null defaultValue keeps "LOSSLESS".
         if (first != null) {
            result = first.value;
         } else {
            String defaultValue = quality.defaultValue;
            if (defaultValue != null) {
               result = defaultValue;
            }
         }
      }

      options.put("quality", result);
      return options;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AddonManifest) {
            AddonManifest that = (AddonManifest)other;
            // id, name, resources and settings are compared through this object's own fields, so
            // they must be non-null; version and description may be null.
            if (this.id.equals(that.id) && this.name.equals(that.name) && LayoutHelper.equalsNullSafe(this.version, that.version) && LayoutHelper.equalsNullSafe(this.description, that.description) && this.resources.equals(that.resources) && this.settings.equals(that.settings) && this.allowsDownloads == that.allowsDownloads && this.onlyForBitChord == that.onlyForBitChord && this.requiresLosslessOutput == that.requiresLosslessOutput) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Folds the fields with multiplier 31 in the order equals checks them. A null version or
      // description adds 0, so equal manifests hash alike.
      int withName = HashCodes.combine(this.id.hashCode() * 31, 31, this.name);
      String version = this.version;
      int withVersion = (withName + (version == null ? 0 : version.hashCode())) * 31;
      String description = this.description;
      int withDescription = (withVersion + (description != null ? description.hashCode() : 0)) * 31;
      int withResources = (this.resources.hashCode() + withDescription) * 31;
      int withFlags = HashCodes.combineFlag(HashCodes.combineFlag(CapacityCalculator.combineList(this.settings, withResources, 31), 31, this.allowsDownloads), 31, this.onlyForBitChord);
      return Boolean.hashCode(this.requiresLosslessOutput) + withFlags;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("AddonManifest(id=");
      builder.append(this.id);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", version=");
      builder.append(this.version);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", resources=");
      builder.append(this.resources);
      builder.append(", settings=");
      builder.append(this.settings);
      builder.append(", allowsDownloads=");
      builder.append(this.allowsDownloads);
      builder.append(", onlyForBitChord=");
      builder.append(this.onlyForBitChord);
      builder.append(", requiresLosslessOutput=");
      builder.append(this.requiresLosslessOutput);
      builder.append(')');
      return builder.toString();
   }
}
