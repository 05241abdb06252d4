package app.core;

/**
 * What a share card shows: the listening card (GenericCardContent) or one item's card (ItemCardContent, a track).
 * CardShareTask's kind 1 names the saved PNG from it.
 */
public abstract class ShareCardContent {
}
