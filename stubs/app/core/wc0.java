package app.core;

// Stand-in under an obfuscated name for the options a decoder factory's create (ComposeHelpers' abstract member) is given; no file calls a member of it.
public abstract class wc0 {
}
