/*
 * Covers actions started from the main screen: searching with spinner filters, paging an archive
 * after a failed request, opening a category, the settings pages, logging out, and launching from
 * a notification. Each test drives MainActivity through AppHost against the stub server, waiting
 * with AppHost.waitFor for the target fragment, dialog or activity before asserting. Archive
 * results are read through titles, and drawer rows are tapped by adapter position, where row 3 is
 * settings and row 4 is logout.
 */
package ir.zendetro.studio.cinema.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.cinema.ui.callbacks.SearchFragment;
import app.enums.PrefKey;
import app.host.AppHost;
import app.host.WithServer;
import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.view.activities.SettingsActivity;
import ir.zendetro.studio.cinema.view.fragments.ArchiveFragment;
import ir.zendetro.studio.cinema.view.fragments.CategoriesFragment;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import server.StubServer;
import taban.p.movies.android.R;

@RunWith(RobolectricTestRunner.class)
public class MainScreenActionsTest extends WithServer {
    /**
     * Collects the English titles of the Post entries in the archive adapter, in list order,
     * skipping entries of any other type so the comparisons see only films.
     */
    private static List<String> titles(ArchiveFragment archive) {
        List<String> titles = new ArrayList<>();
        for (Object item : archive.adapter.items) {
            if (item instanceof Post) titles.add(((Post) item).getEnTitle());
        }
        return titles;
    }

    private static void tapDrawerItem(MainActivity main, int position) {
        RecyclerView drawer = (RecyclerView) main.findViewCached(R.id.drawer_items_rv);
        // There is no wait here, so the drawer row must already be bound;
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
        drawer.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void searchWithGenreAndYearListsOnlyMatchingPosts() {
        MainActivity main = AppHost.startMain();
        main.findViewById(R.id.search_btn).performClick();
        SearchFragment search = main.searchFragment;
        AppHost.waitFor("the search options", () -> search.rootView.findViewById(R.id.search_lyt_options).getVisibility() == View.VISIBLE);
        // Position 0 is each spinner's "all" entry; then the server's terms in order.
        ((Spinner) search.rootView.findViewById(R.id.genre_spinner)).setSelection(1);
        ((Spinner) search.rootView.findViewById(R.id.release_date_spinner)).setSelection(2);
        search.rootView.findViewById(R.id.search_btn).performClick();

        AppHost.waitFor("the archive", () -> AppHost.currentFragment(main) instanceof ArchiveFragment);
        ArchiveFragment archive = (ArchiveFragment) AppHost.currentFragment(main);
        AppHost.waitFor("the results", () -> !titles(archive).isEmpty());
        // Genre entry 1 together with year entry 2 matches exactly two posts, in the order the
        // server returns them.
        assertEquals(List.of("Night Road", "City Lights"), titles(archive));
    }

    @Test
    public void aFailedArchivePageLoadsOnTheNextScroll() {
        MainActivity main = AppHost.startMain();
        main.findViewById(R.id.search_btn).performClick();
        SearchFragment search = main.searchFragment;
        AppHost.waitFor("the search options", () -> search.rootView.findViewById(R.id.search_lyt_options).getVisibility() == View.VISIBLE);
        // failNext is set before the search starts, so the archive's own request for page 2 is the
        // one that fails.
        server.failNext = "page=2";
        search.rootView.findViewById(R.id.search_btn).performClick();

        AppHost.waitFor("the archive", () -> AppHost.currentFragment(main) instanceof ArchiveFragment);
        ArchiveFragment archive = (ArchiveFragment) AppHost.currentFragment(main);
        // Four titles make up the first page; six posts match in all, so page 2 should add two
        // more.
        AppHost.waitFor("the first page", () -> titles(archive).size() == 4);
        RecyclerView list = archive.getView().findViewById(R.id.archive_rv);
        AppHost.scrollToEnd(list);
        AppHost.waitFor("the failed page", () -> server.failNext == null && !archive.adapter.items.contains(0));
        AppHost.scrollToEnd(list);
        // The third argument supplies the current titles as detail for this wait.
        AppHost.waitFor("every post", () -> titles(archive).size() == 6, () -> titles(archive).toString());
        // Six adapter items alongside six titles means no non-Post entry is left at the end of the
        // list.
        assertEquals(6, archive.adapter.items.size());
    }

    @Test
    public void categoryTapOpensItsArchiveAndPreselectsIt() {
        MainActivity main = AppHost.startMain();
        main.navigateToDestination(R.id.action_global_categoriesFragment, false);
        AppHost.waitFor("the categories", () -> AppHost.currentFragment(main) instanceof CategoriesFragment
                && AppHost.findText(main.getWindow().getDecorView(), "Films") != null);
        // Tapping the Films category opens its archive and records the category as
        // selectedCategory in the shared search panel, which the last assertion reads.
        AppHost.clickText(AppHost.currentFragment(main).getView(), "Films");

        AppHost.waitFor("the archive", () -> AppHost.currentFragment(main) instanceof ArchiveFragment);
        ArchiveFragment archive = (ArchiveFragment) AppHost.currentFragment(main);
        AppHost.waitFor("the results", () -> !titles(archive).isEmpty());
        assertEquals(List.of("Night Road", "Blue Sea", "Fast Lane", "Laugh Out"), titles(archive));
        assertEquals("Films", main.searchFragment.selectedCategory.getName());
    }

    @Test
    public void settingsListsThePagesAndOpensATappedOne() {
        MainActivity main = AppHost.startMain();
        // Drawer row 3 starts SettingsActivity; the intent is taken and started by hand so the
        // settings views can be used.
        tapDrawerItem(main, 3);
        Intent settingsIntent = AppHost.nextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settingsIntent.getComponent().getClassName());
        Activity settings = AppHost.start(settingsIntent).get();
        // The server has no FAQ page, so that row stays hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.btn_usual_questions).getVisibility());
        // The about row opens the server's about page URL with an ACTION_VIEW intent.
        settings.findViewById(R.id.btn_about_us).performClick();
        Intent page = AppHost.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://127.0.0.1:8089/pages/about", page.getDataString());
    }

    @Test
    public void logoutAfterConfirmationClearsTheLogin() {
        // Seeding a token and the login flag before startMain makes the app start logged in, so
        // the logout row asks for confirmation.
        App.getPrefHelper().putString(PrefKey.AUTH_TOKEN.toString(), "some-token");
        App.getPrefHelper().putBoolean(true, PrefKey.IS_LOGIN.toString());
        MainActivity main = AppHost.startMain();
        tapDrawerItem(main, 4);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing the positive button confirms the logout.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitFor("the dialog to close", () -> !dialog.isShowing());
        // The flag is read with a default of true and the token with a default of null, so false
        // and an empty string prove both values were written over, not merely left absent.
        assertFalse(App.getPrefHelper().getBoolean(PrefKey.IS_LOGIN.toString(), true));
        assertEquals("", App.getPrefHelper().getString(PrefKey.AUTH_TOKEN.toString(), null));

        // Logged out, the same item only says so.
        tapDrawerItem(main, 4);
        String message = main.getString(R.string.not_logined_yet);
        AppHost.waitFor("the message", () -> AppHost.visibleTexts(main.getWindow().getDecorView()).contains(message));
    }

    @Test
    public void notificationWithAPostTargetOpensThatPost() {
        // The launcher intent carries the target and target_id extras of a post notification;
        // starting it leads to the next started activity, which is then run as MainActivity.
        Intent launch = AppHost.launcherIntent();
        launch.putExtra("target", "posts");
        launch.putExtra("target_id", "103");
        AppHost.start(launch);
        MainActivity main = (MainActivity) AppHost.start(AppHost.waitForStartedActivity()).get();
        // movie stays null until the post has loaded, so both the fragment type and the loaded
        // movie are awaited.
        AppHost.waitFor("the post's page", () -> AppHost.currentFragment(main) instanceof MovieDetailFragment
                && ((MovieDetailFragment) AppHost.currentFragment(main)).movie != null);
        assertEquals("Old House", ((MovieDetailFragment) AppHost.currentFragment(main)).movie.getEnTitle());
    }
}
