/*
 * Fills a lazy list scope each time it is invoked. A placeholder and the head block always come
 * first; what follows depends on the count read from columns and on the section group's state. It
 * adds an empty state, loading placeholders, empty-folder blocks, or an album slider followed by
 * state blocks, a sort-order block and a song section. The song section is cut to what the count
 * leaves after the albums. A colophon closes the list only for an unlimited count once the group
 * is ready.
 */
package app.core;

import java.util.List;

public final class OfflineAlbumsContent implements UnaryFunction {
   public final ChartController callbacks;
   public final boolean multiSelect;
   public final SectionGroup state;
   public final List folders;
   public final List albums;
   public final List items;
   public final HeaderInfo navigator;
   public final String title;
   public final String subtitle;
   public final ObservableValue columns;
   public final SortOrderState sortOrder;
   public final ObservableValue settings;
   public final AppContainer onItemClick;

   public OfflineAlbumsContent(
      ObservableValue columns,
      boolean multiSelect,
      SectionGroup state,
      List folders,
      List albums,
      List items,
      HeaderInfo navigator,
      String title,
      String subtitle,
      SortOrderState sortOrder,
      SettableValue settings,
      AppContainer onItemClick,
      ChartController callbacks
   ) {
      super();
      this.columns = columns;
      this.multiSelect = multiSelect;
      this.state = state;
      this.folders = folders;
      this.albums = albums;
      this.items = items;
      this.navigator = navigator;
      this.title = title;
      this.subtitle = subtitle;
      this.sortOrder = sortOrder;
      this.settings = settings;
      this.onItemClick = onItemClick;
      this.callbacks = callbacks;
   }

   @Override
   public final Object invoke(Object receiver) {
      ListScope scope = (ListScope)receiver;
      // Added on every invocation, before the head and regardless of the count.
      ListScope.addComposable(scope, null, EffectHelper.placeholder, 3);
      SongListLambda head = new SongListLambda(this.navigator, this.title, this.subtitle, this.folders, (byte)6);
      ListScope.addComposable(
         scope,
         "head",
         new ComposableBlock(1492959556, true, head),
         2
      );
      // Read fresh on each invocation; a count of 0 or less leaves only the placeholder and head.
      int count = ((Number)this.columns.getValue()).intValue();
      if (count > 0) {
         SectionGroup group = this.state;
         // In multi-select mode, an expanded group with no sections shows only this empty state,
         // though the colophon check below still runs.
         if (this.multiSelect && !group.collapsed && group.sections.isEmpty()) {
            LibraryEmptyState empty = new LibraryEmptyState(group, (byte)1);
            ListScope.addComposable(
               scope,
               null,
               new ComposableBlock(1814935749, true, empty),
               3
            );
         } else {
            boolean ready = group.ready;
            boolean collapsed = group.collapsed;
            if (!ready) {
               LoadingPlaceholders.show(scope, 260.0F, 4);
            } else if (this.folders.isEmpty()) {
               ListScope.addComposable(
                  scope,
                  null,
                  EffectHelper.emptyFolders,
                  3
               );
               if (this.multiSelect) {
                  ListScope.addComposable(
                     scope,
                     null,
                     EffectHelper.emptyItems,
                     3
                  );
               }
            } else {
               // Half the album count rounded up; for example, 5 albums give 3.
               int half = (this.albums.size() + 1) / 2;
               // Clamp the count so that doubling it cannot overflow.
               List sliderAlbums = CollectionHelpers.take(this.albums, (count <= 1073741823 ? count : 1073741823) * 2);
               if (!sliderAlbums.isEmpty()) {
                  HeadFolderList slider = new HeadFolderList(sliderAlbums, (byte)2);
                  ListScope.addComposable(
                     scope,
                     "folders:slider",
                     new ComposableBlock(-1985535287, true, slider),
                     2
                  );
               }

               // A finite count not above half stops after the slider, skipping the songs and the
               // colophon. For example, with 5 albums (half 3) a count of 3 stops here, while 4
               // goes on.
               if (count != Integer.MAX_VALUE && count <= half) {
                  return UnitValue.INSTANCE;
               }

               if (this.multiSelect && !collapsed) {
                  LibraryEmptyState empty = new LibraryEmptyState(group, (byte)2);
                  ListScope.addComposable(
                     scope,
                     null,
                     new ComposableBlock(-1245872800, true, empty),
                     3
                  );
               }

               if (this.multiSelect && collapsed) {
                  ListScope.addComposable(
                     scope,
                     null,
                     EffectHelper.emptyAlbums,
                     3
                  );
               }

               // The sort-order block appears only when there is more than one item to order.
               if (this.items.size() > 1) {
                  SortOrderBlock order = new SortOrderBlock(this.sortOrder, (byte)7);
                  ListScope.addComposable(
                     scope,
                     "order",
                     new ComposableBlock(-860010398, true, order),
                     2
                  );
               }

               // Integer.MAX_VALUE means no limit; otherwise count minus half items are shown, for
               // example count 4 with half 3 shows one item.
               List visibleItems = CollectionHelpers.take(this.items, count == Integer.MAX_VALUE ? Integer.MAX_VALUE : count - half);
               // With no current track, null is passed as its id to the song section.
               Track current = ((CurrentTrackHolder)this.settings.getValue()).getCurrent();
               SongListComposables.addSongSection(
                  scope,
                  visibleItems,
                  current != null ? current.trackId : null,
                  ((CurrentTrackHolder)this.settings.getValue()).getTag(),
                  "t",
                  new ComposeUiAdapter(
                     this.items,
                     this.onItemClick,
                     this.callbacks,
                     (byte)3
                  )
               );
            }
         }

         // Reached from every branch except the early return, so a ready group with an unlimited
         // count ends with the colophon.
         if (count == Integer.MAX_VALUE && group.ready) {
            ListScope.addComposable(
               scope,
               "colophon",
               EffectHelper.colophonBlock,
               2
            );
         }
      }

      return UnitValue.INSTANCE;
   }
}
