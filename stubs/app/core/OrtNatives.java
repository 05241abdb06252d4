package app.core;

import ai.onnxruntime.OrtException;
import ai.onnxruntime.OrtProviderOptions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// The native options handle an onnxruntime provider class makes (what its private supplier does: create with
// the library's API handle), for ThrowHelpers' provider kinds, whose copy of that supplier calls the library's
// private members; onnxruntime does the work.
public final class OrtNatives {
    private OrtNatives() {
    }

    public static long create(Class<? extends OrtProviderOptions> provider) throws OrtException {
        try {
            Method apiHandle = OrtProviderOptions.class.getDeclaredMethod("getApiHandle");
            apiHandle.setAccessible(true);
            Method create = provider.getDeclaredMethod("create", long.class);
            create.setAccessible(true);
            return (Long) create.invoke(null, apiHandle.invoke(null));
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof OrtException) {
                throw (OrtException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
