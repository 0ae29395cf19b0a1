package app.host;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * The README's start command: starts the stub server, launches the app under Robolectric from the manifest's
 * launcher intent, follows the screens the app opens and prints what the main screen shows once the home rows
 * have loaded. Not a test of its own (surefire runs it only when asked for by name).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        StubServer server = AppHost.startServer();
        try {
            // Only the launcher intent is given here; the app's own start requests decide what
            // opens next.
            Activity splash = AppHost.start(AppHost.launcherIntent()).get();
            print(splash);
            Intent next = AppHost.waitForStartedActivity();
            Activity main = AppHost.start(next).get();
            // No state supplier is given, so a timeout here reports no screen text.
            AppHost.waitFor("the home rows", () -> AppHost.visibleTexts(main.getWindow().getDecorView()).contains("Night Road"));
            print(main);
        } finally {
            // Stopped even when a wait times out, so the port is free for the next run.
            server.stop();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== screen: " + activity.getClass().getSimpleName());
        for (String text : AppHost.visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }
}
