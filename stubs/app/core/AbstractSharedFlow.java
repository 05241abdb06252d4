// Stand-in for kotlinx.coroutines' AbstractSharedFlow under the name the files use: the collector slots of a shared flow.
package app.core;

public abstract class AbstractSharedFlow {
    /** The collectors' slots; a free slot stays for reuse. */
    protected FlowSlot[] slots;
    /** How many slots are taken. */
    protected int nCollectors;
}
