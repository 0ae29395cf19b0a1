/*
 * Drives the film detail screen end to end under Robolectric, against the stub server that
 * WithServer exposes as the server field, and checks both the fragment's views and what the server
 * recorded. Each test starts MainActivity through AppHost and opens a post by id into a
 * MovieDetailFragment. It then taps, scrolls or calls listeners as a user would, and uses
 * AppHost.waitFor to hold until the asynchronous outcome shows before asserting. Several tests
 * also read the server's favourites, ratings and failNext, or the intent given to the next started
 * activity. Posts 101, 102, 103, 104 and 106 are seed ids whose titles, cast, seasons and links
 * the assertions expect.
 */
package ir.zendetro.studio.cinema.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.host.AppHost;
import app.host.WithServer;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.model.StreamLink;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import ir.zendetro.studio.cinema.view.fragments.EpisodeDetailFragment;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import server.StubServer;
import taban.p.movies.android.R;

@RunWith(RobolectricTestRunner.class)
public class FilmDetailTest extends WithServer {
    @Test
    public void detailByIdShowsTitleCastAndSeasons() {
        MainActivity main = AppHost.startMain();
        MovieDetailFragment detail = AppHost.openPost(main, 103);
        // No waitFor comes before these reads, so the test relies on openPost returning with the
        // title, the three cast members and the two season rows already bound.
        assertEquals("Old House", ((TextView) detail.rootView.findViewById(R.id.movie_latin_title)).getText().toString());
        assertEquals(3, detail.actorsAdapter.getItemCount());
        RecyclerView seasons = detail.rootView.findViewById(R.id.seasons_rv);
        assertEquals(2, seasons.getAdapter().getItemCount());
    }

    @Test
    public void favouriteAsksForLoginThenTogglesOnTheServerAndBack() {
        MainActivity main = AppHost.startMain();
        MovieDetailFragment detail = AppHost.openPost(main, 101);
        // This first tap comes while logged out, so it must only raise the login prompt and leave
        // the server's favourites for the test user empty.
        detail.rootView.findViewById(R.id.favorite_btn).performClick();
        String prompt = main.getString(R.string.authentication_need_message);
        AppHost.waitFor("the login prompt", () -> AppHost.visibleTexts(main.getWindow().getDecorView()).contains(prompt));
        assertTrue(server.favoritesOf("ali").isEmpty());

        AppHost.login("ali", "secret");
        // After logging in, the post is opened again so a fresh fragment loads the liked state for
        // the signed-in user.
        MovieDetailFragment again = AppHost.openPost(main, 101);
        // Waits until liked holds a value and the button is visible, so the first tap below starts
        // from a known state rather than from null.
        AppHost.waitFor("the favourite state", () -> again.getViewModel().liked.getValue() != null
                && again.rootView.findViewById(R.id.favorite_btn).getVisibility() == View.VISIBLE);
        again.rootView.findViewById(R.id.favorite_btn).performClick();
        AppHost.waitFor("the favourite to be added", () -> Boolean.TRUE.equals(again.getViewModel().liked.getValue()));
        // The server is checked only after liked reads true, so no separate wait is needed for the
        // favourite to appear there.
        assertTrue(server.favoritesOf("ali").contains(101));
        again.rootView.findViewById(R.id.favorite_btn).performClick();
        AppHost.waitFor("the favourite to be removed", () -> Boolean.FALSE.equals(again.getViewModel().liked.getValue()));
        assertFalse(server.favoritesOf("ali").contains(101));
    }

    @Test
    public void ratingReachesTheServerAndLeavesTheFavouriteAlone() {
        // Logging in before startMain makes the app open already signed in.
        AppHost.login("ali", "secret");
        MainActivity main = AppHost.startMain();
        MovieDetailFragment detail = AppHost.openPost(main, 101);
        AppHost.waitFor("the favourite state", () -> detail.getViewModel().liked.getValue() != null);
        RatingBar bar = detail.rootView.findViewById(R.id.rate_bar);
        // The listener is called directly with fromUser true, as a drag on the bar would report
        // it, giving a rating of 4 stars.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, 4f, true);
        AppHost.waitFor("the rating", () -> !server.ratings.isEmpty());
        // Each recorded rating is a float pair: index 0 holds the post id, 101, and index 1 holds
        // the stars, 4.
        assertEquals(101f, server.ratings.get(0)[0], 0f);
        assertEquals(4f, server.ratings.get(0)[1], 0f);
        // The always-true condition puts one waitFor pass between the server recording the rating
        // and the liked check, which must still read false, showing the rating reply did not turn
        // the favourite on.
        AppHost.waitFor("the answer", () -> true);
        assertEquals(Boolean.FALSE, detail.getViewModel().liked.getValue());
    }

    @Test
    public void aLongStoryOpensInFullAndIsCutBackAgain() {
        MainActivity main = AppHost.startMain();
        MovieDetailFragment detail = AppHost.openPost(main, 106);
        TextView story = detail.rootView.findViewById(R.id.movie_story_tv);
        TextView expand = detail.rootView.findViewById(R.id.expand_story_txt_btn);
        // getLayout is null until the view has been laid out, so that is checked first; an
        // ellipsis on line index 2, the third line, means the story is cut at three lines.
        AppHost.waitFor("the cut-off story", () -> story.getLayout() != null && story.getLayout().getEllipsisCount(2) > 0);
        expand.performClick();
        // Expanded, the story runs past three lines and its third line has no ellipsis, and the
        // button switches to the ShowLess text.
        AppHost.waitFor("the whole story", () -> story.getLineCount() > 3 && story.getLayout().getEllipsisCount(2) == 0);
        assertEquals(main.getString(R.string.ShowLess), expand.getText().toString());
        expand.performClick();
        // The second tap collapses the story back to exactly three lines, and the button returns
        // to ShowFull.
        AppHost.waitFor("the story cut back", () -> story.getLineCount() == 3);
        assertEquals(main.getString(R.string.ShowFull), expand.getText().toString());
    }

    @Test
    public void relatedFilmsAreOfTheSameCategory() {
        MainActivity main = AppHost.startMain();
        MovieDetailFragment detail = AppHost.openPost(main, 103);
        // Related films arrive after the detail, so the list is awaited before each entry's first
        // category is checked and the two results are counted.
        AppHost.waitFor("related films", () -> detail.relatedMovies.size() > 0);
        for (Object item : detail.relatedMovies) {
            assertEquals("Series", ((Post) item).getCategory().get(0).getName());
        }
        assertEquals(2, detail.relatedMovies.size());
    }

    /** Taps the first season's row open, as a user does, and returns the row once its episodes show. */
    private static View openSeason(MovieDetailFragment detail) {
        RecyclerView seasons = detail.rootView.findViewById(R.id.seasons_rv);
        // The first season's view holder exists only once the seasons list has laid out row 0, so
        // it is awaited before use.
        AppHost.waitFor("the seasons", () -> seasons.findViewHolderForAdapterPosition(0) != null);
        View row = seasons.findViewHolderForAdapterPosition(0).itemView;
        // parent_lyt is the row's tappable header; tapping the same view again closes the season.
        row.findViewById(R.id.parent_lyt).performClick();
        // Only this row is searched, so the awaited episode label must appear inside the opened
        // season.
        AppHost.waitFor("the episodes", () -> AppHost.findText(row, "Episode 2") != null);
        return row;
    }

    @Test
    public void aSeasonOpensAndClosesItsEpisodes() {
        MainActivity main = AppHost.startMain();
        MovieDetailFragment detail = AppHost.openPost(main, 103);
        View row = openSeason(detail);
        // A second tap on the header collapses the season, which sets expandable_lyt to GONE.
        row.findViewById(R.id.parent_lyt).performClick();
        AppHost.waitFor("the season to close", () -> row.findViewById(R.id.expandable_lyt).getVisibility() == View.GONE);
    }

    @Test
    public void anEpisodesLinksShowOnItsScreen() {
        MainActivity main = AppHost.startMain();
        MovieDetailFragment detail = AppHost.openPost(main, 103);
        // Tapping the episode label inside the opened season makes EpisodeDetailFragment the
        // current fragment.
        AppHost.clickText(openSeason(detail), "Episode 2");
        AppHost.waitFor("the episode screen", () -> AppHost.currentFragment(main) instanceof EpisodeDetailFragment);
        EpisodeDetailFragment episode = (EpisodeDetailFragment) AppHost.currentFragment(main);
        // The links list has no adapter until the episode has loaded; this episode is expected to
        // have exactly one link.
        AppHost.waitFor("the links", () -> ((RecyclerView) episode.getView().findViewById(R.id.download_rv)).getAdapter() != null);
        assertEquals(1, ((RecyclerView) episode.getView().findViewById(R.id.download_rv)).getAdapter().getItemCount());
    }

    @Test
    public void anEpisodesPlayOpensThePlayerOnItsLinkAndSubtitle() {
        MainActivity main = AppHost.startMain();
        MovieDetailFragment detail = AppHost.openPost(main, 103);
        AppHost.clickText(openSeason(detail), "Episode 2");
        AppHost.waitFor("the episode screen", () -> AppHost.currentFragment(main) instanceof EpisodeDetailFragment);
        AppHost.currentFragment(main).getView().findViewById(R.id.episode_play_btn).performClick();
        // The play tap leaves an intent for PlayerActivity; AppHost.start runs that activity so
        // its player can be read.
        PlayerActivity player = (PlayerActivity) AppHost.start(AppHost.waitForStartedActivity(PlayerActivity.class)).get();
        // The player's media item uses the episode's download URL, and its first subtitle uses the
        // episode's subtitle file.
        assertEquals("http://127.0.0.1:8089/download/103-s1e2.mp4", player.player.getCurrentMediaItem().getUri().toString());
        assertEquals("http://127.0.0.1:8089/subs/103-s1e2.srt",
                player.player.getCurrentMediaItem().getSubtitles().get(0).getUri().toString());
    }

    @Test
    public void playNeedsAccessAndThenOpensThePlayerWithTheLinks() {
        MainActivity main = AppHost.startMain();
        // Post 102 needs access: play shows the subscription message and starts no activity, which
        // nextStartedActivity reports as null.
        MovieDetailFragment locked = AppHost.openPost(main, 102);
        locked.rootView.findViewById(R.id.play_btn).performClick();
        String message = main.getString(R.string.subscription_needed);
        AppHost.waitFor("the subscription message", () -> AppHost.visibleTexts(main.getWindow().getDecorView()).contains(message));
        assertNull(AppHost.nextStartedActivity());

        // Post 101 needs no access, so play starts PlayerActivity at once and passes the stream
        // links as a serializable extra.
        MovieDetailFragment free = AppHost.openPost(main, 101);
        free.rootView.findViewById(R.id.play_btn).performClick();
        Intent player = AppHost.nextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<StreamLink> links = (List<StreamLink>) player.getSerializableExtra("streamLinks");
        assertEquals("http://127.0.0.1:8089/media/101-720.mp4", links.get(0).getUrl());
    }

    @Test
    public void infoScreenShowsTheFilmsTerms() {
        MainActivity main = AppHost.startMain();
        MovieDetailFragment detail = AppHost.openPost(main, 102);
        // info_btn opens MovieInfoFragment, whose genre and country rows wrap the term names in
        // the genreTag and countryTag format strings.
        detail.rootView.findViewById(R.id.info_btn).performClick();
        AppHost.waitFor("the info screen", () -> AppHost.currentFragment(main) instanceof ir.zendetro.studio.cinema.view.fragments.MovieInfoFragment);
        View info = AppHost.currentFragment(main).getView();
        assertEquals(main.getString(R.string.genreTag, "Drama"), ((TextView) info.findViewById(R.id.genre_tv)).getText().toString());
        assertEquals(main.getString(R.string.countryTag, "Iran"), ((TextView) info.findViewById(R.id.country_tv)).getText().toString());
    }

    @Test
    public void castTapOpensTheActorsFilmsAndAFailedPageLoadsOnTheNextScroll() {
        MainActivity main = AppHost.startMain();
        MovieDetailFragment detail = AppHost.openPost(main, 101);
        RecyclerView cast = detail.rootView.findViewById(R.id.actors_rv);
        // Scrolling to position 1 first makes the list bind that row, so its view holder can be
        // found and the actor's name tapped.
        cast.scrollToPosition(1);
        AppHost.waitFor("the cast", () -> cast.findViewHolderForAdapterPosition(1) != null);
        AppHost.clickText(cast.findViewHolderForAdapterPosition(1).itemView, "Sara Ahmadi");
        AppHost.waitFor("the actor screen", () -> AppHost.currentFragment(main) instanceof ir.zendetro.studio.cinema.view.fragments.ActorDetailFragment);
        ir.zendetro.studio.cinema.view.fragments.ActorDetailFragment actor =
                (ir.zendetro.studio.cinema.view.fragments.ActorDetailFragment) AppHost.currentFragment(main);
        assertEquals("Sara Ahmadi", ((TextView) actor.getView().findViewById(R.id.actor_name_tv)).getText().toString());
        // Every seed film has her; the first page holds four and the next page, which fails once, the rest.
        AppHost.waitFor("the first page", () -> actor.moviesAdapter.items.size() == StubServer.POSTS_PER_PAGE);
        // failNext makes the stub fail the next request that matches page=2; the wait below treats
        // failNext going back to null as the sign that the failure happened.
        server.failNext = "page=2";
        RecyclerView list = actor.getView().findViewById(R.id.actor_movies_rv);
        AppHost.scrollToEnd(list);
        // The failed page counts as handled once failNext is null and no 0 entry is left among the
        // adapter items.
        AppHost.waitFor("the failed page", () -> server.failNext == null && !actor.moviesAdapter.items.contains(0));
        // A second scroll to the end asks for page 2 again, and this time it loads: 4 plus 2 gives
        // the 6 films.
        AppHost.scrollToEnd(list);
        AppHost.waitFor("the second page", () -> actor.moviesAdapter.items.size() == 6 && !actor.moviesAdapter.items.contains(0));
    }

    @Test
    public void downloadLinksOpenInTheBrowserOnlyWhenTheServerAllowsThem() {
        MainActivity main = AppHost.startMain();
        MovieDetailFragment detail = AppHost.openPost(main, 101);
        RecyclerView downloads = detail.rootView.findViewById(R.id.download_rv);
        AppHost.waitFor("the links", () -> downloads.findViewHolderForAdapterPosition(0) != null);
        // Tapping the 720p row opens the link outside the app as an ACTION_VIEW intent on the
        // download URL.
        AppHost.clickText(downloads.findViewHolderForAdapterPosition(0).itemView, "720p");
        Intent browser = AppHost.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1:8089/download/101-720.mp4", browser.getDataString());

        // With showDownloadLink turned off in the app's options, a different post is opened so
        // that a new fragment reads the option and hides the whole download layout.
        main.appData.getOptions().setShowDownloadLink(false);
        MovieDetailFragment again = AppHost.openPost(main, 104);
        assertEquals(View.GONE, again.rootView.findViewById(R.id.download_lyt).getVisibility());
    }
}
