package app.core;

/**
 * The action UiBlock's kind 14 (PlaylistsScreen's phone songs) runs from its control under a list of two songs or
 * more: the phone list's ActionHandler, as OrderLambda runs the liked and kept lists' ones.
 */
public interface AlbumPagerState extends ClickAction {
}
