package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
// (kind 2): turns a permission request's answer into a map from permission to granted.
public final class PermissionsContract {
    public final byte kind;

    public PermissionsContract(byte kind) {
        this.kind = kind;
    }

    public Map<String, Boolean> parseResult(String[] permissions, int[] grantResults) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            result.put(permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }
}
