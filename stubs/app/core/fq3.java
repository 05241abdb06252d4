package app.core;

// Stand-in under an obfuscated name for the node that owns z35's entries: L whether it is detached, D the handler
// in force and E/F its pending state, O its slots by key and N the listener told of a key; o1 resets it, U0 hands
// the entry on at a position and time, m1 takes a slot's entries back. Nothing creates one here.
public abstract class fq3 {
    public boolean L;
    public Object E;
    public Object F;
    public de2 D;
    public qi4 O;
    public w20 N;

    public abstract void o1();

    public abstract void U0(z35 node, long position, long time);

    public abstract void m1(LongSlots entries);
}
