package a.o;

import android.os.Bundle;

// Stand-in for the measurement SDK's dynamite service interface under the raw name MeasurementServiceTask calls it by: the three calls MeasurementServiceTask makes.
public interface se8 {
    void clearConditionalUserProperty(String name, String origin, Bundle clearEventParams);

    void getConditionalUserProperties(String origin, String prefix, ne8 receiver);

    void setCurrentScreenByScionActivityInfo(vf8 activity, String screenName, String screenClass, long timestamp);
}
