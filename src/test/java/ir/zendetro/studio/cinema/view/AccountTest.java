/*
 * Exercises the account flows end to end against the stub server: login, registration and phone
 * sign-in through the SMS code screen, password reset, and the push service's notifications and
 * device registration. Each screen is built by AppHost.start from the intent the app asked for.
 * Because those activities are built separately, a screen's result is handed back to the one that
 * asked for it by hand, with receiveResult. Server options are changed before startMain so the app
 * reads them at start, and SMS codes are read back from the stub server's log. The checks look
 * both at the app's stored preferences and at the devices, users and messages the stub server has
 * recorded.
 */
package ir.zendetro.studio.cinema.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.enums.PrefKey;
import app.host.AppHost;
import app.host.WithServer;
import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.model.ProfileData;
import ir.zendetro.studio.cinema.services.NotificationService;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.view.activities.ResetPassActivity;
import ir.zendetro.studio.cinema.view.activities.SmsConfirmActivity;
import ir.zendetro.studio.cinema.view.fragments.ArchiveFragment;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import server.StubServer;
import taban.p.movies.android.R;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends WithServer {
    /** The auth screen as the main screen's login button opens it. */
    private static AuthActivity openAuth(MainActivity main) {
        // Under Robolectric the click only records an intent, so the wait picks out the one for
        // AuthActivity and the activity is then built from it.
        main.findViewCached(R.id.login_btn).performClick();
        Intent auth = AppHost.waitForStartedActivity(AuthActivity.class);
        return (AuthActivity) AppHost.start(auth).get();
    }

    /**
     * Sets the field's text in one step, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Switches the auth screen to its registration form, fills in the registration fields with a
     * matching password and repeat, and submits. The phone number is the one the SMS tests later
     * look up in the server's log.
     */
    private static void register(AuthActivity auth) {
        auth.findViewById(R.id.switch_state_btn).performClick();
        type(auth, R.id.name_et, "Sara");
        type(auth, R.id.last_name_et, "Karimi");
        type(auth, R.id.reg_username_et, "sara");
        type(auth, R.id.email_et, "sara@example.com");
        type(auth, R.id.reg_pass_et, "pass1");
        type(auth, R.id.repeat_pass_et, "pass1");
        type(auth, R.id.register_phone_et, "09121111111");
        auth.findViewById(R.id.done_btn).performClick();
    }

    @Test
    public void loginSavesTheTokenRegistersTheDeviceAndReturnsTheProfile() {
        // The main screen has loaded its home rows before the login button is used.
        MainActivity main = AppHost.startMain();
        AuthActivity auth = openAuth(main);
        type(auth, R.id.username_et, "ali");
        type(auth, R.id.pass_et, "secret");
        auth.findViewById(R.id.done_btn).performClick();

        // The auth screen finishing is the sign that the login call has come back and its result
        // is set.
        AppHost.waitFor("the auth screen to close", auth::isFinishing);
        assertTrue(App.getPrefHelper().getBoolean(PrefKey.IS_LOGIN.toString(), false));
        assertFalse(App.getPrefHelper().getString(PrefKey.AUTH_TOKEN.toString(), "").isEmpty());
        // Device registration runs in the background after login, so it is waited for rather than
        // asserted at once; the server records which user the device belongs to.
        AppHost.waitFor("the device registration", () -> !server.devices.isEmpty());
        assertEquals("ali", server.devices.get(0).get("user").getAsString());

        // The shadow exposes the result code and intent the auth screen set before finishing.
        ShadowActivity shadowAuth = Shadows.shadowOf(auth);
        assertEquals(1, shadowAuth.getResultCode());
        ProfileData profile = (ProfileData) shadowAuth.getResultIntent().getSerializableExtra("data");
        assertEquals("Ali", profile.getFirstName());
        // The auth screen was built apart from main, so its result is delivered by hand, with the
        // request intent main would have used, and main then updates its account data from the
        // profile.
        Shadows.shadowOf(main).receiveResult(new Intent(main, AuthActivity.class), shadowAuth.getResultCode(), shadowAuth.getResultIntent());
        AppHost.waitFor("the profile on the main screen", () -> main.appData.getProfileData() != null);
        assertEquals("ali", main.appData.getProfileData().getUsername());
        // The side menu's header now shows the account instead of the login button.
        assertEquals("Ali Rezaei", ((android.widget.TextView) main.findViewCached(R.id.account_name_tv)).getText().toString());
        assertEquals(View.GONE, main.findViewCached(R.id.login_btn).getVisibility());
    }

    @Test
    public void emptyFieldShowsTheMessageAndCallsNothing() {
        // Only the user name is typed and the password stays empty. The message must show, no
        // login may be stored, and the button's progress view must stay hidden.
        MainActivity main = AppHost.startMain();
        AuthActivity auth = openAuth(main);
        type(auth, R.id.username_et, "ali");
        auth.findViewById(R.id.done_btn).performClick();
        String message = auth.getString(R.string.empty_field_error);
        AppHost.waitFor("the message", () -> AppHost.visibleTexts(auth.getWindow().getDecorView()).contains(message));
        assertFalse(App.getPrefHelper().getBoolean(PrefKey.IS_LOGIN.toString(), false));
        assertEquals(View.GONE, auth.findViewById(R.id.btn_progress).getVisibility());
    }

    @Test
    public void registerThenTheSmsCodeFromTheServersLogLogsIn() {
        // With the "sms-opt" option on, registering is expected to open the SMS code screen
        // instead of logging in at once.
        server.options().addProperty("sms-opt", true);
        MainActivity main = AppHost.startMain();
        AuthActivity auth = openAuth(main);
        register(auth);
        Intent smsIntent = AppHost.waitForStartedActivity(SmsConfirmActivity.class);
        SmsConfirmActivity sms = (SmsConfirmActivity) AppHost.start(smsIntent).get();

        // The code is the last one the stub server logged for this phone number, so the test needs
        // no fixed code.
        type(sms, R.id.code_et, server.lastSmsCode("09121111111"));
        sms.findViewById(R.id.confirm_btn).performClick();
        // Accepting the code finishes the SMS screen with its result set.
        AppHost.waitFor("the code to be accepted", sms::isFinishing);
        ShadowActivity shadowSms = Shadows.shadowOf(sms);
        assertEquals(11, shadowSms.getResultCode());
        // The SMS screen's result has to reach the auth screen by hand before the auth screen can
        // finish the login.
        Shadows.shadowOf(auth).receiveResult(smsIntent, shadowSms.getResultCode(), shadowSms.getResultIntent());
        AppHost.waitFor("the login", () -> App.getPrefHelper().getBoolean(PrefKey.IS_LOGIN.toString(), false));
        AppHost.waitFor("the auth screen to close", auth::isFinishing);
        // The user exists on the server only after the code has been confirmed;
        // aWrongSmsCodeIsRefused checks the other side of this.
        assertNotNull(server.user("sara"));
    }

    @Test
    public void theResendButtonShowsWhenTheCountdownEndsAndSendsANewCode() {
        server.options().addProperty("sms-opt", true);
        MainActivity main = AppHost.startMain();
        AuthActivity auth = openAuth(main);
        register(auth);
        SmsConfirmActivity sms = (SmsConfirmActivity) AppHost.start(AppHost.waitForStartedActivity(SmsConfirmActivity.class)).get();
        // Right after the SMS screen opens, the resend button is hidden while the countdown runs.
        assertEquals(View.GONE, sms.findViewById(R.id.resend_code_btn).getVisibility());
        // Moving the main looper's clock on by 61 seconds runs the countdown out without real
        // waiting; the test relies on the countdown being no longer than that.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, sms.findViewById(R.id.resend_code_btn).getVisibility());
        assertEquals(View.GONE, sms.findViewById(R.id.resend_code_timer).getVisibility());

        // A failed resend gives the countdown back, so the code can be asked for again.
        server.failNext = "user/register";
        // failNext names the request the stub server is to fail next, here the registration call
        // that the resend makes, so the click is refused with the server's busy message.
        sms.findViewById(R.id.resend_code_btn).performClick();
        AppHost.waitFor("the refusal", () -> AppHost.visibleTexts(sms.getWindow().getDecorView()).contains("The server is busy"));
        // After the refusal the progress view is gone and the timer shows again, so a second
        // countdown must run out before the button comes back.
        assertEquals(View.GONE, sms.findViewById(R.id.resend_code_pb).getVisibility());
        assertEquals(View.VISIBLE, sms.findViewById(R.id.resend_code_timer).getVisibility());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);

        // The log size is read before the click, so the wait looks for exactly one new SMS.
        int sent = server.smsLog.size();
        sms.findViewById(R.id.resend_code_btn).performClick();
        AppHost.waitFor("a new code", () -> server.smsLog.size() == sent + 1);
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        server.options().addProperty("sms-opt", true);
        MainActivity main = AppHost.startMain();
        AuthActivity auth = openAuth(main);
        register(auth);
        SmsConfirmActivity sms = (SmsConfirmActivity) AppHost.start(AppHost.waitForStartedActivity(SmsConfirmActivity.class)).get();
        // Picks whichever of two codes differs from the real one, so the typed code is wrong
        // whatever was sent: if the server sent "000000", the test types "111111".
        String wrong = server.lastSmsCode("09121111111").equals("000000") ? "111111" : "000000";
        type(sms, R.id.code_et, wrong);
        sms.findViewById(R.id.confirm_btn).performClick();
        AppHost.waitFor("the refusal", () -> AppHost.visibleTexts(sms.getWindow().getDecorView()).contains("The code is wrong"));
        // A refused code leaves the SMS screen open for another try.
        assertFalse(sms.isFinishing());
        // A refused code creates no user on the server.
        assertNull(server.user("sara"));
        // The back button finishes the screen at once.
        sms.findViewById(R.id.back_btn).performClick();
        assertTrue(sms.isFinishing());
    }

    @Test
    public void resetPasswordNeedsAnEmailAndReachesTheServerWithAKnownOne() {
        MainActivity main = AppHost.startMain();
        AuthActivity auth = openAuth(main);
        auth.findViewById(R.id.forgot_pass_btn).performClick();
        Intent resetIntent = AppHost.waitForStartedActivity(ResetPassActivity.class);
        ResetPassActivity reset = (ResetPassActivity) AppHost.start(resetIntent).get();

        // The first click is made with the e-mail field empty, so only the app's own message is
        // expected.
        reset.findViewById(R.id.reset_pass_btn).performClick();
        String empty = reset.getString(R.string.please_enter_email);
        AppHost.waitFor("the empty e-mail message", () -> AppHost.visibleTexts(reset.getWindow().getDecorView()).contains(empty));

        type(reset, R.id.email_et, "ali@example.com");
        reset.findViewById(R.id.reset_pass_btn).performClick();
        // This text comes from the server's answer for an e-mail that belongs to a seed user.
        AppHost.waitFor("the server's answer", () -> AppHost.visibleTexts(reset.getWindow().getDecorView())
                .contains("A reset link was sent to ali@example.com"));
        reset.findViewById(R.id.back_btn).performClick();
        assertTrue(reset.isFinishing());
    }

    @Test
    public void aNotificationWithAPostTargetOpensThatPost() {
        // setupService builds the service and runs its creation, as the system does before a
        // message is delivered.
        NotificationService service = Robolectric.setupService(NotificationService.class);
        // The data names the kind of target and its id; 104 is the seed post that the test later
        // expects to be titled Fast Lane.
        service.onMessageReceived(new RemoteMessage(Map.of("target", "posts", "target_id", "104"),
                new RemoteMessage.Notification("New film", "Fast Lane is here", Uri.EMPTY)));
        NotificationManager manager = (NotificationManager) AppHost.context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric keeps every notification posted to the manager, so the first one is the one
        // this message produced.
        Notification notification = Shadows.shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New film", Shadows.shadowOf(notification).getContentTitle().toString());

        // The notification's pending intent holds several intents. The one at index 1 is started
        // as a tap would start it, and the screen it opens then asks for the main screen.
        Intent tap = Shadows.shadowOf(notification.contentIntent).getSavedIntents()[1];
        AppHost.start(tap);
        MainActivity main = (MainActivity) AppHost.start(AppHost.waitForStartedActivity()).get();
        AppHost.waitFor("the post's page", () -> AppHost.currentFragment(main) instanceof MovieDetailFragment
                && ((MovieDetailFragment) AppHost.currentFragment(main)).movie != null);
        // The post page loaded its post from the server by the notification's id, so its title is
        // the seed one for 104.
        assertEquals("Fast Lane", ((MovieDetailFragment) AppHost.currentFragment(main)).movie.getEnTitle());
    }

    @Test
    public void aNotificationWithACategoryTargetOpensItsArchive() {
        Robolectric.setupService(NotificationService.class).onMessageReceived(new RemoteMessage(Map.of("target", "cat", "target_id", "11"),
                new RemoteMessage.Notification("New series", "See the series", Uri.EMPTY)));
        NotificationManager manager = (NotificationManager) AppHost.context().getSystemService(Context.NOTIFICATION_SERVICE);
        AppHost.start(Shadows.shadowOf(Shadows.shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntents()[1]);
        MainActivity main = (MainActivity) AppHost.start(AppHost.waitForStartedActivity()).get();
        // The archive for category 11 is expected to hold exactly two seed posts, and the loop
        // then checks that each one's first category is Series.
        AppHost.waitFor("the category's archive", () -> AppHost.currentFragment(main) instanceof ArchiveFragment
                && ((ArchiveFragment) AppHost.currentFragment(main)).adapter.items.size() == 2);
        for (Object post : ((ArchiveFragment) AppHost.currentFragment(main)).adapter.items) {
            assertEquals("Series", ((Post) post).getCategory().get(0).getName());
        }
    }

    @Test
    public void eachNotificationKeepsItsOwnTargetWhenTheServiceIsMadeAgain() {
        Robolectric.setupService(NotificationService.class).onMessageReceived(new RemoteMessage(Map.of("target", "posts", "target_id", "104"),
                new RemoteMessage.Notification("New film", "Fast Lane is here", Uri.EMPTY)));
        // The system makes the service again for the next message.
        Robolectric.setupService(NotificationService.class).onMessageReceived(new RemoteMessage(Map.of("target", "cat", "target_id", "2"),
                new RemoteMessage.Notification("New series", "See the series", Uri.EMPTY)));
        NotificationManager manager = (NotificationManager) AppHost.context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Both notifications must be shown side by side, the second not replacing the first.
        assertEquals(2, Shadows.shadowOf(manager).getAllNotifications().size());
        for (Notification shown : Shadows.shadowOf(manager).getAllNotifications()) {
            // Each notification's intent must still carry its own target id after a second service
            // instance was made. The film one is told apart by its content text: 104 for the film
            // and 2 for the series.
            Intent tap = Shadows.shadowOf(shown.contentIntent).getSavedIntents()[1];
            boolean film = Shadows.shadowOf(shown).getContentText().toString().equals("Fast Lane is here");
            assertEquals(film ? "104" : "2", tap.getStringExtra("target_id"));
        }
    }

    @Test
    public void signInByPhoneWithTheSmsCode() {
        // The "sign_without_pass" option is expected to hide the password field, so only the phone
        // number is typed.
        server.options().addProperty("sign_without_pass", true);
        MainActivity main = AppHost.startMain();
        AuthActivity auth = openAuth(main);
        assertEquals(View.GONE, auth.findViewById(R.id.pass_input_lyt).getVisibility());
        type(auth, R.id.phone_et, "09120000000");
        auth.findViewById(R.id.done_btn).performClick();
        Intent smsIntent = AppHost.waitForStartedActivity(SmsConfirmActivity.class);
        SmsConfirmActivity sms = (SmsConfirmActivity) AppHost.start(smsIntent).get();
        type(sms, R.id.code_et, server.lastSmsCode("09120000000"));
        sms.findViewById(R.id.confirm_btn).performClick();
        AppHost.waitFor("the code to be accepted", sms::isFinishing);
        // As in registration, the code screen's result is passed to the auth screen by hand.
        Shadows.shadowOf(auth).receiveResult(smsIntent, Shadows.shadowOf(sms).getResultCode(), Shadows.shadowOf(sms).getResultIntent());
        AppHost.waitFor("the auth screen to close", auth::isFinishing);
        // The profile comes back under "data" in the auth screen's result, and this phone number
        // belongs to the seed user "ali".
        ProfileData profile = (ProfileData) Shadows.shadowOf(auth).getResultIntent().getSerializableExtra("data");
        assertEquals("ali", profile.getUsername());
    }

    @Test
    public void aNewPushTokenRegistersTheDeviceWithoutALogin() {
        NotificationService service = Robolectric.setupService(NotificationService.class);
        // The new push token is sent to the server from the service itself with no login stored,
        // so the recorded device carries the token under "everd" and a JSON null user.
        service.onNewToken("push-token-1");
        AppHost.waitFor("the registration", () -> !server.devices.isEmpty());
        assertEquals("push-token-1", server.devices.get(0).get("everd").getAsString());
        assertTrue(server.devices.get(0).get("user").isJsonNull());
    }

    @Test
    public void aNotificationWithALinkOpensTheBrowser() {
        NotificationService service = Robolectric.setupService(NotificationService.class);
        service.onMessageReceived(new RemoteMessage(Map.of("target", "link", "target_id", "http://127.0.0.1:8089/pages/news"),
                new RemoteMessage.Notification("News", "Read it", Uri.EMPTY)));
        NotificationManager manager = (NotificationManager) AppHost.context().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent[] intents = Shadows.shadowOf(Shadows.shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntents();
        // For a link target the last saved intent is taken, and it must be a plain VIEW intent on
        // the link, which a browser can open.
        Intent tap = intents[intents.length - 1];
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("http://127.0.0.1:8089/pages/news", tap.getDataString());
    }
}
