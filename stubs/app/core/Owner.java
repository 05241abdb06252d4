package app.core;

// Stand-in for media3's session task owner as ApplyStateTask reads it: holder is the session the task runs on.
public class Owner {
    public Object holder;
}
