package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/** The hub that SearchStateHolder registers with: how many holders were made and how many finished initializing. */
public class MeasurementHub {
    public int initializerCount;
    public final AtomicInteger pendingCount = new AtomicInteger();
}
