package app.core;

// Stand-in under an obfuscated name for the decoder a decoder factory's create (ComposeHelpers' abstract member) makes; no file calls a member of it.
public abstract class hl0 {
}
