/*
 * Groups the player's collaborators with its observable error, loading and dark-theme state. These
 * states start as null, false and false.
 */
package app.core;

public final class PlayerStateHolder {
   public final AppContainer errorPolicy;
   public final LayoutProvider engine;
   public final PrefsStore dataSource;
   public final LibraryRepository renderer;
   public final ParcelableState errorState;
   public final ParcelableState loadingState;
   /** Whether the share card is drawn dark (CardShareTask kind 1): the app's dark-theme local, light, as nothing provides another. */
   public final ParcelableState darkTheme = StateFactory.mutableStateOf(Boolean.FALSE);

   public PlayerStateHolder(LayoutProvider engine, PrefsStore dataSource, LibraryRepository renderer, AppContainer errorPolicy) {
      // engine, dataSource and renderer must be non-null, since getClass throws otherwise, while
      // errorPolicy is stored unchecked and may be null.
      engine.getClass();
      dataSource.getClass();
      renderer.getClass();
      this.engine = engine;
      this.dataSource = dataSource;
      this.renderer = renderer;
      this.errorPolicy = errorPolicy;
      this.errorState = StateFactory.create(null);
      this.loadingState = StateFactory.create(Boolean.FALSE);
   }
}
