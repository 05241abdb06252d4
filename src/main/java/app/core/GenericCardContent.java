package app.core;

/** The share card of the listening stats (saved as "AETHER card"). */
public final class GenericCardContent extends ShareCardContent {
}
