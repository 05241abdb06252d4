/*
 * Builds an AppInfo record describing the running Android package and its device, and holds a
 * strict serializer module for that record and its nested types. createAppInfo reads the package
 * name and PackageInfo from the platform and derives the version strings. It then gathers device
 * details and installers through InfoUtils before assembling the nested AndroidAppInfo.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.ArrayList;

public final class AppInfoProvider {
   public static final AppInfoProvider INSTANCE = new AppInfoProvider();
   /**
    * Built once in the static block: six classes, each mapped to its serializer, with strict set
    * on the builder before ModuleHolder wraps it.
    */
   public static final ModuleHolder serializers;

   static {
      ModuleBuilder builder = new ModuleBuilder();
      builder.register(EventInfo.class, EventInfoSerializer.INSTANCE);
      builder.register(SessionEvent.class, SessionEventSerializer.INSTANCE);
      builder.register(DataCollectionStatus.class, DataCollectionStatusSerializer.INSTANCE);
      builder.register(AppInfo.class, AppInfoSerializer.INSTANCE);
      builder.register(AndroidAppInfo.class, AndroidAppInfoSerializer.INSTANCE);
      builder.register(DeviceInfo.class, DeviceInfoSerializer.INSTANCE);
      builder.strict = true;
      serializers = new ModuleHolder(builder, (byte)13);
   }

   public static AppInfo createAppInfo(InfoContext context) {
      try {
         context.validate();
         Context appContext = context.context;
         // These getClass calls, like the ones below, only throw NullPointerException early when
         // the context, a Build field or the package name is null.
         appContext.getClass();
         String packageName = appContext.getPackageName();
         PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(packageName, 0);
         // The long version code as decimal text; it also stands in as the version name when
         // PackageInfo reports none.
         String versionCode = String.valueOf(packageInfo.getLongVersionCode());
         context.validate();
         String appKey = context.config.appKey;
         Build.MODEL.getClass();
         Build.VERSION.RELEASE.getClass();
         packageName.getClass();
         String versionName = packageInfo.versionName;
         if (versionName == null) {
            versionName = versionCode;
         }

         Build.MANUFACTURER.getClass();
         context.validate();
         DeviceInfo deviceInfo = InfoUtils.getDeviceInfo(appContext);
         context.validate();
         ArrayList installers = InfoUtils.getInstallers(appContext);
         return new AppInfo(appKey, new AndroidAppInfo(packageName, versionName, versionCode, deviceInfo, installers));
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
