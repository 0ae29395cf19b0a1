package ir.zendetro.studio.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.AppHost;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.view.activities.SplashActivity;
import server.StubServer;
import taban.p.movies.android.R;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private StubServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void launcherIntentShowsSplashAndOpensMainWithServerData() {
        Activity splash = AppHost.start(AppHost.launcherIntent()).get();
        assertTrue(splash instanceof SplashActivity);
        assertNotNull(splash.findViewById(R.id.splash_bg));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_bg).getVisibility());

        Intent main = AppHost.waitForStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        ApplicationData data = (ApplicationData) main.getSerializableExtra("data");
        assertEquals("Featured", data.getSlider().getTitle());
        assertEquals("Night Road", data.getSlider().getSliders().get(0).getVideo().getEnTitle());
        assertEquals("http://localhost:8089/pages/about", data.getExternalPages().getAboutUs());
        assertEquals(1, data.getAds().getDistance());
        assertTrue(data.getOptions().getSubscription());
    }
}
