package app.core;

// Stand-in for media3's session implementation as its sessions see it: the session that is current and the player a seek goes to (TimeSeekAction).
public class PlayerSessionHost {
    public PlayerSession currentSession;
    public SeekTarget seekTarget;
}
