/*
 * Value type pairing a byte array with a list. Equality compares the array by contents and the
 * list with equals, hashing combines the same two parts, and toString prints both.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ExperimentIds extends IdSet {
    public final byte[] clearBlob;
    public final List encryptedBlob;

    public ExperimentIds(byte[] bArr, ArrayList arrayList) {
        this.clearBlob = bArr;
        this.encryptedBlob = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof IdSet) {
            IdSet idSet = (IdSet) obj;
            byte[] bArr = idSet instanceof ExperimentIds ? ((ExperimentIds) idSet).clearBlob : ((ExperimentIds) idSet).clearBlob;
            // Arrays.equals compares contents, and two null lists count as equal.
            if (Arrays.equals(this.clearBlob, bArr)) {
                List list = this.encryptedBlob;
                if (list == null) {
                    if (((ExperimentIds) idSet).encryptedBlob == null) {
                        return true;
                    }
                } else if (list.equals(((ExperimentIds) idSet).encryptedBlob)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the array's content hash with the multiplier 1000003 and XORs in the list hash,
        // using 0 for a null list, so objects that are equal under equals hash alike.
        int hashCode = (Arrays.hashCode(this.clearBlob) ^ 1000003) * 1000003;
        List list = this.encryptedBlob;
        return (list == null ? 0 : list.hashCode()) ^ hashCode;
    }

    @Override
    public final String toString() {
        return "ExperimentIds{clearBlob=" + Arrays.toString(this.clearBlob) + ", encryptedBlob=" + String.valueOf(this.encryptedBlob) + "}";
    }
}
