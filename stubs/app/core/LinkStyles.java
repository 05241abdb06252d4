package app.core;

// Stand-in for Compose's TextLinkStyles: how a link in annotated text is styled; its callers read no member.
public final class LinkStyles {
}
