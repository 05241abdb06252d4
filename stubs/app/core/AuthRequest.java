package app.core;

// Stand-in for the Tink key FlagProvider's default type code builds from: its keyset entry (session).
public abstract class AuthRequest extends BaseModel {
    public KeysetKey session;
}
