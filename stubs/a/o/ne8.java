package a.o;

import android.os.Bundle;

// Stand-in for the measurement SDK's bundle receiver under the raw name MeasurementServiceTask hands it by: z0 takes the answer (null when none came).
public interface ne8 {
    void z0(Bundle answer);
}
