/*
 * Checks the home screen and the archive: the home rows and ads built from the server's home
 * settings, a single search panel after recreation, navigation from slides and the side menu, and
 * archive paging and empty results. Each test starts MainActivity through AppHost against the stub
 * server and waits with AppHost.waitFor before asserting. This file's tapDrawerItem ends with a
 * wait on an always-true condition, so each drawer tap is followed by one waitFor pass.
 */
package ir.zendetro.studio.cinema.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.AppHost;
import app.host.WithServer;
import ir.zendetro.studio.cinema.model.Filter;
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import ir.zendetro.studio.cinema.view.fragments.ArchiveFragment;
import ir.zendetro.studio.cinema.view.fragments.CategoriesFragment;
import ir.zendetro.studio.cinema.view.fragments.HomeFragment;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import server.StubServer;
import taban.p.movies.android.R;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends WithServer {
    private static void tapDrawerItem(MainActivity main, int position) {
        RecyclerView drawer = (RecyclerView) main.findViewCached(R.id.drawer_items_rv);
        drawer.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.waitFor("the tap to settle", () -> true);
    }

    @Test
    public void homeShowsARowPerHomeSettingWithTheServersPosts() {
        MainActivity main = AppHost.startMain();
        HomeFragment home = (HomeFragment) AppHost.currentFragment(main);
        // Both home settings must arrive before the adapter order is checked: index 0 is the first
        // row and index 1 is the ad.
        AppHost.waitFor("both rows", () -> home.homeSettings.size() >= 2);
        // The ad goes between the rows, one every setting.
        assertTrue(home.movieAdapter.getItems().get(1) instanceof ir.zendetro.studio.cinema.model.Ad);
        assertTrue(AppHost.visibleTexts(main.getWindow().getDecorView()).contains("Newest"));
    }

    @Test
    public void aTurnedScreenKeepsOneSearchPanel() {
        AppHost.start(AppHost.launcherIntent());
        // Starting from the launcher intent keeps the ActivityController, which recreate needs.
        org.robolectric.android.controller.ActivityController<MainActivity> controller = AppHost.start(AppHost.waitForStartedActivity());
        AppHost.waitFor("the home rows", () -> AppHost.visibleTexts(controller.get().getWindow().getDecorView()).contains("Night Road"));
        // recreate rebuilds MainActivity as a screen turn would, so fragments restored by the
        // fragment manager meet the newly created ones.
        controller.recreate();
        MainActivity turned = controller.get();
        AppHost.waitFor("the home rows again", () -> AppHost.visibleTexts(turned.getWindow().getDecorView()).contains("Night Road"));
        // The manager's list is copied before removeIf so the manager's own list is left alone;
        // what remains must be exactly the recreated activity's searchFragment, one panel only.
        java.util.List<androidx.fragment.app.Fragment> panels = new java.util.ArrayList<>(turned.getSupportFragmentManager().getFragments());
        panels.removeIf(fragment -> !(fragment instanceof app.cinema.ui.callbacks.SearchFragment));
        assertEquals(java.util.List.of(turned.searchFragment), panels);
    }

    @Test
    public void aFreeFilmsSlideOpensItsPageAndPlays() {
        MainActivity main = AppHost.startMain();
        RecyclerView slides = main.findViewById(R.id.slider_rv);
        // Slide 0 is free film 101, as the stream URL below shows; scrolling to it makes sure its
        // view holder is bound.
        slides.scrollToPosition(0);
        AppHost.waitFor("the first slide", () -> slides.findViewHolderForAdapterPosition(0) != null);
        slides.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parent_lyt).performClick();
        AppHost.waitFor("the film's page", () -> AppHost.currentFragment(main) instanceof MovieDetailFragment);
        AppHost.currentFragment(main).getView().findViewById(R.id.play_btn).performClick();
        // waitForStartedActivity returns the PlayerActivity intent, and the film's first stream
        // link travels in its streamLinks extra.
        java.util.List<?> links = (java.util.List<?>) AppHost.waitForStartedActivity(PlayerActivity.class).getSerializableExtra("streamLinks");
        assertEquals("http://127.0.0.1:8089/media/101-720.mp4", ((ir.zendetro.studio.cinema.model.StreamLink) links.get(0)).getUrl());
    }

    @Test
    public void adsThatFindNoPlaceBetweenRowsGoAtTheEnd() {
        // With an ad distance of 5 and only two home rows, no slot between rows is reached, so the
        // items become row, row, ad: three entries with the ad at index 2.
        server.getAds().addProperty("distance", 5);
        MainActivity main = AppHost.startMain();
        HomeFragment home = (HomeFragment) AppHost.currentFragment(main);
        AppHost.waitFor("the rows", () -> home.movieAdapter.getItems().size() == 3);
        assertTrue(home.movieAdapter.getItems().get(2) instanceof ir.zendetro.studio.cinema.model.Ad);
    }

    @Test
    public void sideMenuNavigatesAndAsksForLoginBeforeFavourites() {
        MainActivity main = AppHost.startMain();
        main.slidingNav.openMenu(false);
        assertTrue(main.slidingNav.isMenuOpened());
        // The open menu shows login_btn because the app starts logged out.
        assertEquals(View.VISIBLE, main.findViewCached(R.id.login_btn).getVisibility());

        // Row 2 is favourites: while logged out it only raises the login prompt, and the home
        // screen stays current.
        tapDrawerItem(main, 2);
        String prompt = main.getString(R.string.authentication_need_message);
        AppHost.waitFor("the login prompt", () -> AppHost.visibleTexts(main.getWindow().getDecorView()).contains(prompt));
        assertTrue(AppHost.currentFragment(main) instanceof HomeFragment);

        // Row 1 opens the categories screen and also closes the menu.
        tapDrawerItem(main, 1);
        AppHost.waitFor("the categories screen", () -> AppHost.currentFragment(main) instanceof CategoriesFragment);
        assertTrue(!main.slidingNav.isMenuOpened());

        tapDrawerItem(main, 0);
        AppHost.waitFor("the home screen", () -> AppHost.currentFragment(main) instanceof HomeFragment);
    }

    @Test
    public void archiveShowsTheFirstPageAndLoadsTheNextOnScroll() {
        MainActivity main = AppHost.startMain();
        AppHost.clickText(main.getWindow().getDecorView(), "Newest");
        AppHost.waitFor("the archive", () -> AppHost.currentFragment(main) instanceof ArchiveFragment);
        ArchiveFragment archive = (ArchiveFragment) AppHost.currentFragment(main);
        AppHost.waitFor("the first page", () -> archive.adapter.getItemCount() >= StubServer.POSTS_PER_PAGE);

        RecyclerView list = archive.rootView.findViewById(R.id.archive_rv);
        // Scrolling far past the end of the list triggers the next page; 6 items means the two
        // posts left after the first page have arrived.
        list.scrollBy(0, 100000);
        AppHost.waitFor("the second page", () -> archive.adapter.items.size() == 6);
        assertEquals(View.GONE, archive.rootView.findViewById(R.id.not_found_archive_tv).getVisibility());
    }

    @Test
    public void archiveSaysNotFoundWhenNothingMatches() {
        MainActivity main = AppHost.startMain();
        // The filters are built by hand and passed to navigateToArchive, bypassing the search
        // panel.
        GetPostsParams params = new GetPostsParams();
        // No comedy from the USA in the seed data.
        params.getFilters().put("cat_film_category", new Filter("cat_film_category", 3));
        params.getFilters().put("country", new Filter("country", 21));
        main.navigateToArchive(params);
        AppHost.waitFor("the archive", () -> AppHost.currentFragment(main) instanceof ArchiveFragment);
        ArchiveFragment archive = (ArchiveFragment) AppHost.currentFragment(main);
        // When nothing matches, the archive shows not_found_archive_tv instead of a list.
        AppHost.waitFor("the not-found text", () -> archive.rootView.findViewById(R.id.not_found_archive_tv).getVisibility() == View.VISIBLE);
    }
}
