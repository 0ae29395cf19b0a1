/*
 * Runs the profile, favourites and subscription screens under Robolectric against the server that
 * WithServer provides. Each test checks both what the screens show and what that server records.
 * Before each test the user ali signs in with the password secret. Each test then starts
 * MainActivity through AppHost and polls with AppHost.waitFor wherever a screen or a request has
 * to catch up. Activities the app starts are caught as Intents and built with AppHost.start.
 */
package ir.zendetro.studio.cinema.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.host.AppHost;
import app.host.WithServer;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.view.activities.SubPlansActivity;
import ir.zendetro.studio.cinema.view.activities.UserSubscriptionActivity;
import ir.zendetro.studio.cinema.view.fragments.ChangePassFragment;
import ir.zendetro.studio.cinema.view.fragments.FavFragment;
import ir.zendetro.studio.cinema.view.fragments.UserAccountFragment;
import server.StubServer;
import taban.p.movies.android.R;

@RunWith(RobolectricTestRunner.class)
public class ProfileAndPlansTest extends WithServer {
    @Before
    public void logIn() {
        AppHost.login("ali", "secret");
    }

    /**
     * Taps the account button and returns the fragment only once it is current, so the cast cannot
     * meet another screen.
     */
    private static UserAccountFragment openAccount(MainActivity main) {
        main.findViewCached(R.id.my_account_btn).performClick();
        AppHost.waitFor("the account screen", () -> AppHost.currentFragment(main) instanceof UserAccountFragment);
        return (UserAccountFragment) AppHost.currentFragment(main);
    }

    /** Waits for the message and then for it to go, as a user reads it before the next tap, so none waits in a queue. */
    private static void shows(Activity activity, String text) {
        AppHost.waitFor(text, () -> AppHost.visibleTexts(activity.getWindow().getDecorView()).contains(text));
        AppHost.waitFor(text + " to go", () -> !AppHost.visibleTexts(activity.getWindow().getDecorView()).contains(text));
    }

    @Test
    public void aProfileChangeReachesTheServerAndShows() {
        // The name shown at first, Ali, comes from the server's profile for ali.
        MainActivity main = AppHost.startMain();
        UserAccountFragment account = openAccount(main);
        assertEquals("Ali", ((TextView) account.rootView.findViewById(R.id.name_tv)).getText().toString());
        account.rootView.findViewById(R.id.name_lyt_toggle).performClick();
        ((EditText) account.rootView.findViewById(R.id.name_et)).setText("Alireza");
        account.rootView.findViewById(R.id.save_name_btn).performClick();
        shows(main, main.getString(R.string.profileUpdatedSuccessfully));
        // This runs without waiting, so the update must have reached the server by the time the
        // success message appeared. The label, checked next, may change later.
        assertEquals("Alireza", server.user("ali").get("first_name").getAsString());
        AppHost.waitFor("the new name", () -> "Alireza".equals(((TextView) account.rootView.findViewById(R.id.name_tv)).getText().toString()));
    }

    @Test
    public void changePasswordChecksEachRuleInOrderThenReachesTheServer() {
        MainActivity main = AppHost.startMain();
        UserAccountFragment account = openAccount(main);
        account.rootView.findViewById(R.id.change_pass_btn).performClick();
        AppHost.waitFor("the change password screen", () -> AppHost.currentFragment(main) instanceof ChangePassFragment);
        ChangePassFragment change = (ChangePassFragment) AppHost.currentFragment(main);
        View save = change.rootView.findViewById(R.id.change_pass_btn);
        EditText current = change.rootView.findViewById(R.id.current_pass_et);
        EditText fresh = change.rootView.findViewById(R.id.newpass_et);
        EditText repeat = change.rootView.findViewById(R.id.repeat_newpass_et);

        // Each click fails on the first unmet rule, in this order: current password empty, new
        // empty, repeat empty, new and repeat differ, new equals current.
        save.performClick();
        shows(main, main.getString(R.string.fillCurrentPass));
        current.setText("secret");
        save.performClick();
        shows(main, main.getString(R.string.fillNewPass));
        fresh.setText("better");
        save.performClick();
        shows(main, main.getString(R.string.fillRepeatPass));
        repeat.setText("other");
        save.performClick();
        shows(main, main.getString(R.string.newPassAndRepeatNotMatch));
        fresh.setText("secret");
        repeat.setText("secret");
        save.performClick();
        shows(main, main.getString(R.string.currentPassAndNewPassAreSame));
        // None of the refused attempts may change the stored password.
        assertEquals("secret", server.user("ali").get("password").getAsString());

        fresh.setText("better");
        repeat.setText("better");
        save.performClick();
        // The accepted change shows no message here, so the test polls the server until the
        // password becomes better.
        AppHost.waitFor("the new password", () -> server.user("ali").get("password").getAsString().equals("better"));
    }

    @Test
    public void favouritesListShowsTheServersFavourites() {
        // The favourites are expected back in the order they were added, 105 first.
        server.favoritesOf("ali").add(105);
        server.favoritesOf("ali").add(102);
        MainActivity main = AppHost.startMain();
        main.navigateToDestination(R.id.action_global_favFragment, true);
        AppHost.waitFor("the favourites screen", () -> AppHost.currentFragment(main) instanceof FavFragment);
        FavFragment fav = (FavFragment) AppHost.currentFragment(main);
        List<String> titles = new ArrayList<>();
        AppHost.waitFor("the favourites", () -> {
            titles.clear();
            // Only Post entries are counted, because the adapter's items list can hold entries of
            // other types.
            for (Object item : fav.adapter.items) if (item instanceof Post) titles.add(((Post) item).getEnTitle());
            return titles.size() == 2;
        });
        assertEquals(List.of("Laugh Out", "Blue Sea"), titles);
    }

    @Test
    public void aFailedFavouritesPageLoadsOnTheNextScroll() {
        // Six favourites need more than one page. The server is told to fail the next request that
        // matches page=2.
        for (int id = 101; id <= 106; id++) server.favoritesOf("ali").add(id);
        server.failNext = "page=2";
        MainActivity main = AppHost.startMain();
        main.navigateToDestination(R.id.action_global_favFragment, true);
        AppHost.waitFor("the favourites screen", () -> AppHost.currentFragment(main) instanceof FavFragment);
        FavFragment fav = (FavFragment) AppHost.currentFragment(main);
        // The first page must fill exactly StubServer.POSTS_PER_PAGE items before the scroll asks
        // for more.
        AppHost.waitFor("the first page", () -> fav.adapter.items.size() == StubServer.POSTS_PER_PAGE);
        RecyclerView list = fav.getView().findViewById(R.id.favorites_rv);
        AppHost.scrollToEnd(list);
        // failNext turning null shows the server has failed the page-2 request. No 0 entry may be
        // left in the items after the failure.
        AppHost.waitFor("the failed page", () -> server.failNext == null && !fav.adapter.items.contains(0));
        AppHost.scrollToEnd(list);
        // A second scroll must request page 2 again and bring the total to all 6, with no 0 entry
        // left.
        AppHost.waitFor("every favourite", () -> fav.adapter.items.size() == 6 && !fav.adapter.items.contains(0));
    }

    @Test
    public void checkoutNeedsAPlanAndThenOpensTheServersPaymentLink() {
        MainActivity main = AppHost.startMain();
        main.findViewCached(R.id.buy_sub_btn).performClick();
        SubPlansActivity plans = (SubPlansActivity) AppHost.start(AppHost.waitForStartedActivity(SubPlansActivity.class)).get();
        // The server offers two plans, so the list is loaded once plans holds 2.
        AppHost.waitFor("the plans", () -> plans.plans.size() == 2);

        plans.findViewById(R.id.shop_btn).performClick();
        shows(plans, plans.getString(R.string.no_subscription_selected));
        // Without a selected plan, the shop button only shows a message and records no checkout.
        assertTrue(server.checkouts.isEmpty());

        RecyclerView list = plans.findViewById(R.id.plans_rv);
        AppHost.waitFor("the plan rows", () -> list.findViewHolderForAdapterPosition(1) != null);
        // Row 1, the plan labelled Yearly, carries id 2.
        AppHost.clickText(list.findViewHolderForAdapterPosition(1).itemView, "Yearly");
        assertEquals("2", plans.selectedPlan.getId());
        plans.findViewById(R.id.shop_btn).performClick();
        Intent payment = AppHost.waitForStartedActivity();
        assertEquals(Intent.ACTION_VIEW, payment.getAction());
        assertTrue(payment.getDataString().startsWith("http://127.0.0.1:8089/pay/"));
        // A checkout is recorded as the user name and the plan id, and the payment page opens as
        // an ACTION_VIEW intent to the server's /pay/ link.
        assertEquals(List.of("ali 2"), server.checkouts);
        // The checkout is left unpaid: the membership is still the expired one.
        assertEquals(1, server.user("ali").getAsJsonArray("membership").size());
    }

    @Test
    public void mySubscriptionsListTheProfilesMemberships() {
        // Granting plan 2 adds an active membership beside ali's expired one, so the list must
        // show two rows, one of each state.
        server.grantMembership("ali", "2");
        MainActivity main = AppHost.startMain();
        UserAccountFragment account = openAccount(main);
        account.rootView.findViewById(R.id.view_subscription_btn).performClick();
        Activity subscriptions = AppHost.start(AppHost.waitForStartedActivity(UserSubscriptionActivity.class)).get();
        RecyclerView list = subscriptions.findViewById(R.id.subscriptions_rv);
        AppHost.waitFor("the memberships", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        List<String> texts = AppHost.visibleTexts(subscriptions.getWindow().getDecorView());
        assertTrue(texts.contains(subscriptions.getString(R.string.expired)));
        assertTrue(texts.contains(subscriptions.getString(R.string.active)));
    }

    @Test
    public void mySubscriptionsWaitForTheProfile() {
        // The server has forgotten the stored session, so no profile comes with the app's data.
        ir.zendetro.studio.cinema.App.getPrefHelper().putString(app.enums.PrefKey.AUTH_TOKEN.toString(), "forgotten");
        MainActivity main = AppHost.startMain();
        UserAccountFragment account = openAccount(main);
        account.rootView.findViewById(R.id.view_subscription_btn).performClick();
        // Without a profile, the tap must start no activity. The check runs immediately, with no
        // wait.
        assertNull(AppHost.nextStartedActivity());
    }
}
