/*
 * Holds the suspended state of LoadOwner.load: fields keep saved locals and flags, and
 * invokeSuspend records the resumed result and re-enters load with this continuation.
 */
package app.core;

public final class LoadContinuation extends ContinuationBase {
    public int savedInt;
    public Object result;
    public int resultFlags;
    public SongList savedA;
    public SyncConfig savedB;
    public TrackCache savedC;
    public Object savedD;
    public Session savedE;
    public PlayerController savedF;
    public final LoadOwner owner;

    public LoadContinuation(LoadOwner loadOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = loadOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit while keeping the low bits, so flags 2 become 0x80000002.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.load(null, null, null, null, null, null, this);
    }
}
