package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The main screen's back stack as NavTreeKt draws it: each tab's root page stays under the pages opened over it. */
public class PagerStateTest {

    private static Route top(PagerState pager) {
        return ((BackStackEntry) pager.backStack().get(pager.backStack().size() - 1)).route;
    }

    @Test
    public void backClosesOnlyOpenedPagesAndATabStartsAtItsRoot() {
        PagerState pager = new PagerState();
        assertSame(HomeDestination.instance, top(pager));
        assertFalse(pager.settle());

        pager.send(new Album("ytm:MPREb_night_ferry"));
        pager.send(new MediaRef("ytm:UCmira_vale"));
        assertTrue(top(pager) instanceof MediaRef);
        assertTrue(pager.settle());
        assertEquals(new Album("ytm:MPREb_night_ferry"), top(pager));

        // Closing an entry closes the ones over it too; the root stays.
        BackStackEntry album = (BackStackEntry) pager.backStack().get(1);
        pager.open(SettingsDestination.instance);
        pager.close(album);
        assertEquals(1, pager.backStack().size());
        pager.close((BackStackEntry) pager.backStack().get(0));
        assertEquals(1, pager.backStack().size());

        pager.open(ChartsTarget.INSTANCE);
        pager.scrollTo(AnchorEnum.Library);
        assertEquals(1, pager.backStack().size());
        assertSame(LibraryDestination.instance, top(pager));
        // The tab shown lists its stack; another tab only its root page.
        assertEquals(1, pager.itemsFor(AnchorEnum.Listen).size());
        assertSame(HomeDestination.instance, ((BackStackEntry) pager.itemsFor(AnchorEnum.Listen).get(0)).route);
    }

    @Test
    public void destinationsWithAValueMatchByKindAndValue() {
        Destination2 indie = new Destination2("ytm", "FEmusic_moods_and_genres_category", "Indie");
        assertEquals(new GenreDestination(indie), new GenreDestination(new Destination2("ytm", "FEmusic_moods_and_genres_category", "Indie")));
        assertNotEquals(new GenreDestination(indie), new CategoryDestination(indie));
        // A link's page is a browse page of its destination; the charts and moods pages are their own kinds.
        assertTrue(new Navigate(indie, null) instanceof CategoryDestination);
        assertTrue(ChartsTarget.INSTANCE instanceof ChartDestination);
        assertTrue(MoodsTarget.INSTANCE instanceof GenreDestination);
        assertTrue(new PodcastRef2("PLshow") instanceof PlaylistDestination);
        assertEquals("playlist:PLshow", new PodcastRef2("PLshow").getKey());
    }
}
