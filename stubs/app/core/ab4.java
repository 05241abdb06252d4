package app.core;

// Stand-in under an obfuscated name for the source a decoder factory's create (ComposeHelpers' abstract member) decodes; no file calls a member of it.
public abstract class ab4 {
}
