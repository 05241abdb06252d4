/*
 * Builds display and key strings for tracks: an error title and subtitle joined by a middle dot,
 * and a key that prefers a non-blank playlist item id.
 */
package app.core;

/** Shared user-facing/track-key labels. */
public final class TrackLabels {
  public static String formatTitleArtist(ImportStep errorReason) {
    UserMessage error = ErrorMessages.toErrorMessage(errorReason);
    return MessageFormat2.join(error.title, " \u00b7 ", error.subtitle);
  }

  public static String itemKey(Track track) {
    PlayContext context = track.context;
    if (context != null && context.playlistItemId != null) {
      // A blank id such as "  " counts as absent, so the key falls back to
      // MessageFormat2.withPrefix with "id:" and trackId.
      String itemId = StringOpsKt.isBlank(context.playlistItemId) ? null : context.playlistItemId;
      if (itemId != null) return "item:" + itemId;
    }
    return MessageFormat2.withPrefix("id:", track.trackId);
  }

}
