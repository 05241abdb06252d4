/*
 * Packs one of three service calls into a task object and runs it later against the host's
 * service. Each constructor records a kind in e and puts its own payload in F: 0 with a Bundle, 1
 * with a receiver, 2 with activity info. a then casts F back to the type its kind expects and
 * calls the matching service method with the two strings. b acts for kind 1 only, calling z0(null)
 * on the receiver.
 */
package a.o;

import android.os.Bundle;

import java.util.Objects;

public final class MeasurementServiceTask extends tg8 {
    /**
     * Kind tag; it must match the payload type in F, since a and b cast F by it without checking.
     */
    public final byte e;
    public final Object F;
    public final String f;
    public final String D;
    public final ch8 E;

    public MeasurementServiceTask(ch8 host, vf8 activityInfo, String name, String detail) {
        super(host, true);
        e = 2;
        F = activityInfo;
        f = name;
        D = detail;
        Objects.requireNonNull(host);
        E = host;
    }

    @Override
    public final void a() {
        switch (e) {
            case 0:
                {
                    se8 service = E.f;
                    u42.A(service);
                    service.clearConditionalUserProperty(this.f, D, (Bundle) F);
                    return;
                }
            case 1:
                {
                    se8 service = E.f;
                    u42.A(service);
                    service.getConditionalUserProperties(this.f, D, (ne8) F);
                    return;
                }
            default:
                {
                    se8 service = E.f;
                    u42.A(service);
                    service.setCurrentScreenByScionActivityInfo((vf8) F, this.f, D, a_3);
                    return;
                }
        }
    }

    public void b() {
        switch (e) {
            case 1:
                ((ne8) F).z0(null);
                return;
            default:
                return;
        }
    }

    public MeasurementServiceTask(ch8 host, String name, String detail, ne8 receiver) {
        super(host, true);
        e = 1;
        f = name;
        D = detail;
        F = receiver;
        Objects.requireNonNull(host);
        E = host;
    }

    public MeasurementServiceTask(ch8 host, String name, String detail, Bundle bundle) {
        super(host, true);
        e = 0;
        f = name;
        D = detail;
        F = bundle;
        Objects.requireNonNull(host);
        E = host;
    }
}
