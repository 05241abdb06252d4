// Stand-in for com.google.android.gms.cast.framework.OptionsProvider (Play services): the class the manifest
// names under com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME to configure Cast.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<? extends SessionProvider> getAdditionalSessionProviders(Context context);
}
