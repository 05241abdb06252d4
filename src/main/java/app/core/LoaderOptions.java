/*
 * Immutable bundle of loader settings: an application context, request defaults, three lazily
 * created resources and a component registry. equals compares the context null-safely and the
 * defaults by value, but the lazy holders and the registry by identity. As a result, options built
 * from equal but distinct holders are unequal. hashCode and toString also include the shared
 * Logger3.defaultEventFactory, which is not a field of this class.
 */
package app.core;

import android.content.Context;

public final class LoaderOptions {
   public final Context application;
   public final RequestDefaults defaults;
   public final LazyValue mainCoroutineContextLazy;
   public final LazyValue memoryCacheLazy;
   public final LazyValue diskCacheLazy;
   public final Components componentRegistry;

   public LoaderOptions(Context application, RequestDefaults defaults, LazyValue mainCoroutineContextLazy, LazyValue memoryCacheLazy, LazyValue diskCacheLazy, Components componentRegistry) {
      this.application = application;
      this.defaults = defaults;
      this.mainCoroutineContextLazy = mainCoroutineContextLazy;
      this.memoryCacheLazy = memoryCacheLazy;
      this.diskCacheLazy = diskCacheLazy;
      this.componentRegistry = componentRegistry;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoaderOptions)) {
         return false;
      } else {
         LoaderOptions options = (LoaderOptions)other;
         // Only the context uses a null-safe comparison; the other fields are dereferenced or
         // compared by reference.
         if (!LayoutHelper.equalsNullSafe(this.application, options.application)) {
            return false;
         } else if (!this.defaults.equals(options.defaults)) {
            return false;
         } else if (this.mainCoroutineContextLazy != options.mainCoroutineContextLazy) {
            return false;
         } else if (this.memoryCacheLazy != options.memoryCacheLazy) {
            return false;
         } else if (this.diskCacheLazy != options.diskCacheLazy) {
            return false;
         } else {
            return this.componentRegistry == options.componentRegistry;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Hash with multiplier 31 over the fields and the global event factory; the final * 31 + 0
      // adds a constant term matching the logger=null that toString prints.
      return ((((((this.application.hashCode() * 31 + this.defaults.hashCode()) * 31 + this.mainCoroutineContextLazy.hashCode()) * 31 + this.memoryCacheLazy.hashCode()) * 31 + this.diskCacheLazy.hashCode()) * 31 + Logger3.defaultEventFactory.hashCode()) * 31 + this.componentRegistry.hashCode()) * 31 + 0;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Options(application=");
      builder.append(this.application);
      builder.append(", defaults=");
      builder.append(this.defaults);
      builder.append(", mainCoroutineContextLazy=");
      builder.append(this.mainCoroutineContextLazy);
      builder.append(", memoryCacheLazy=");
      builder.append(this.memoryCacheLazy);
      builder.append(", diskCacheLazy=");
      builder.append(this.diskCacheLazy);
      builder.append(", eventListenerFactory=");
      // eventListenerFactory and logger come from the shared factory and a literal null, not from
      // fields of this instance.
      builder.append(Logger3.defaultEventFactory);
      builder.append(", componentRegistry=");
      builder.append(this.componentRegistry);
      builder.append(", logger=");
      builder.append((Object)null);
      builder.append(')');
      return builder.toString();
   }
}
