package app.core;

// Stand-in under an obfuscated name for the listener fq3 tells of a key whose slot it takes back (B).
public interface w20 {
    void B(wp2 key);
}
