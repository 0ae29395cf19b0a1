/*
 * Drives the app's start the way a launcher tap would, against the fresh stub server that
 * WithServer provides, and checks three ways the splash screen can end. A normal start hands the
 * server's start data to the main screen inside the intent it starts. A newer version flagged by
 * the server holds the main screen back behind a dialog. A server that is down leaves the splash
 * showing an error, and nothing else is started.
 */
package ir.zendetro.studio.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.host.AppHost;
import app.host.WithServer;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.view.activities.SplashActivity;
import server.StubServer;
import taban.p.movies.android.R;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends WithServer {
    @Test
    public void launcherIntentShowsSplashAndOpensMainWithServerData() {
        Activity splash = AppHost.start(AppHost.launcherIntent()).get();
        assertTrue(splash instanceof SplashActivity);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_bg).getVisibility());

        Intent main = AppHost.waitForStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The splash passes its data serialized in the intent's "data" extra, so these checks read
        // the seed values straight from the intent and never build the main screen.
        ApplicationData data = (ApplicationData) main.getSerializableExtra("data");
        assertEquals("Featured", data.getSlider().getTitle());
        assertEquals("Night Road", data.getSlider().getSliders().get(0).getVideo().getEnTitle());
        assertEquals("http://127.0.0.1:8089/pages/about", data.getExternalPages().getAboutUs());
        assertEquals(1, data.getAds().getDistance());
        assertTrue(data.getOptions().getSubscription());
        // The logo setting from the server is kept for the next start.
        assertTrue(App.getPrefHelper().getBoolean("showSplashLogo", false));
    }

    @Test
    public void newerServerVersionShowsTheUpdateDialogBeforeTheMainScreen() {
        // Both changes go into the stub server's seed before launch, so the splash's start call
        // already sees the flag and a higher version code.
        server.options().addProperty("show_update_dialog", true);
        server.lastVersion().getAsJsonObject("application").addProperty("last_version_code", 2);
        AppHost.start(AppHost.launcherIntent());

        AppHost.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While the dialog shows, no activity may have been asked for yet.
        assertNull(AppHost.nextStartedActivity());
        // "Later" goes on to the main screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertNotNull(AppHost.waitForStartedActivity());
    }

    @Test
    public void failedStartCallShowsTheErrorMessage() {
        // Stopping the server before launch makes the splash's start call fail.
        server.stop();
        Activity splash = AppHost.start(AppHost.launcherIntent()).get();
        String message = splash.getString(R.string.error_happened);
        AppHost.waitFor("the error message", () -> AppHost.visibleTexts(splash.getWindow().getDecorView()).contains(message));
        assertNull(AppHost.nextStartedActivity());
        // A new server is started so that WithServer's stop after the test has a running server to
        // stop.
        server = AppHost.startServer();
    }
}
