package app.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Plays the host's part for the app under Robolectric: starts activities from the intents Android would deliver
 * (the manifest's launcher intent, then whatever the app starts) and runs the main looper while background work
 * finishes. It creates no app class itself.
 */
public final class AppHost {
    /**
     * Static helpers only; never instantiated.
     */
    private AppHost() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher intent that the manifest declares, as a home screen would send it. */
    public static Intent launcherIntent() {
        Context context = context();
        // Null when the manifest declares no launcher activity, and start() then fails on
        // getComponent().
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> start(Intent intent) {
        try {
            // The intent must name its component explicitly; an implicit intent has no component
            // and this throws.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and visible, as a real
            // launch does.
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStartedActivity() {
        // Each call removes the intent it returns, so the next call sees the next one.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, waiting for background work; fails after the timeout. */
    public static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, condition, () -> "");
    }

    public static void waitFor(String what, BooleanSupplier condition, java.util.function.Supplier<String> state) {
        // Thirty seconds of wall-clock time, not looper time, because background threads run in
        // real time.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // The main looper's clock moves on as a device's would, so animations and timers run.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + " " + state.get());
            try {
                // Gives background threads real time to post their results before the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app asks for an activity of this class, and returns that intent. */
    public static Intent waitForStartedActivity(Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        waitFor("an activity to start", () -> {
            Intent next = nextStartedActivity();
            // Intents for other classes are taken off the queue here and skipped.
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) started[0] = next;
            return started[0] != null;
        });
        return started[0];
    }

    /** Waits until the app asks for an activity, and returns that intent. */
    public static Intent waitForStartedActivity() {
        Intent[] started = new Intent[1];
        // Takes the first activity asked for, of any class.
        waitFor("an activity to start", () -> (started[0] = nextStartedActivity()) != null);
        return started[0];
    }

    /** Every text that is shown in the view tree, in order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view hides its whole subtree, so the walk stops here.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out, so the list holds only what a user can read.
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Launches the app and follows it to the main screen, waiting until the home rows show the server's posts. */
    public static ir.zendetro.studio.cinema.view.activities.MainActivity startMain() {
        start(launcherIntent());
        // Robolectric does not launch the activity the splash asks for, so it is started here by
        // hand.
        Activity main = start(waitForStartedActivity()).get();
        // "Night Road" is a post title the stub server serves; once it shows, the home rows have
        // loaded.
        waitFor("the home rows", () -> visibleTexts(main.getWindow().getDecorView()).contains("Night Road"),
                () -> "screen: " + visibleTexts(main.getWindow().getDecorView()));
        return (ir.zendetro.studio.cinema.view.activities.MainActivity) main;
    }

    /** The fragment the navigation host shows. */
    public static androidx.fragment.app.Fragment currentFragment(androidx.fragment.app.FragmentActivity activity) {
        androidx.fragment.app.Fragment host = activity.getSupportFragmentManager().findFragmentById(taban.p.movies.android.R.id.nav_host_fragment);
        List<androidx.fragment.app.Fragment> fragments = host.getChildFragmentManager().getFragments();
        // Null while the host shows no fragment.
        return fragments.isEmpty() ? null : fragments.get(0);
    }

    /** Drags the list back a little and then to its end, as a user does to reach the next page. */
    public static void scrollToEnd(androidx.recyclerview.widget.RecyclerView list) {
        list.scrollBy(0, -10);
        // scrollBy is clamped to the content, so the oversized second drag stops at the end.
        list.scrollBy(0, 10000);
    }

    /** Clicks the first shown view whose text is exactly this. */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) throw new AssertionError("no view shows " + text);
        // The tap lands on the innermost view that handles clicks.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    public static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters, so a styled text matches as well as a plain String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first, so the first match in tree order wins.
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Logs in on the server and keeps the token as the app does after its login screen. */
    public static void login(String user, String password) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                    "http://127.0.0.1:" + StubServer.DEFAULT_PORT + StubServer.BASE + "token").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // User and password go into the JSON unescaped, so they must contain no quote or
            // backslash.
            c.getOutputStream().write(("{\"user\":\"" + user + "\",\"password\":\"" + password + "\"}").getBytes());
            // An error status makes getInputStream throw IOException, which fails the caller.
            String body = new String(c.getInputStream().readAllBytes());
            String token = com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("token").getAsString();
            ir.zendetro.studio.cinema.App.getPrefHelper().putString(app.enums.PrefKey.AUTH_TOKEN.toString(), token);
            // putBoolean takes the value before the key, unlike putString.
            ir.zendetro.studio.cinema.App.getPrefHelper().putBoolean(true, app.enums.PrefKey.IS_LOGIN.toString());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens a post's page by its id, as a home row, a notification or an ad does. */
    public static ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment openPost(
            ir.zendetro.studio.cinema.view.activities.MainActivity main, int id) {
        // Calls the Kotlin default-argument bridge: mask 1 gives the first parameter its default,
        // so only the id is passed.
        activity.base.BaseFragment.openMovieDetail$default((activity.base.BaseFragment) currentFragment(main), null, String.valueOf(id), 1, null);
        // Waits for the post's data to load as well as for the page to open.
        waitFor("the post's page", () -> currentFragment(main) instanceof ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment
                && ((ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment) currentFragment(main)).movie != null);
        return (ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment) currentFragment(main);
    }

    /**
     * Each test is a new process on a device, but Material's SnackbarManager is a static singleton in this JVM: a
     * snackbar still showing when the last test ended would hold back every later one.
     */
    private static void forgetSnackbars() {
        try {
            // snackbarManager is the static instance field. Clearing it makes the next
            // getInstance() build a fresh manager.
            java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static StubServer startServer() {
        forgetSnackbars();
        // A device has an Android id; Robolectric's has none until one is set.
        android.provider.Settings.Secure.putString(context().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5a3f0c1d2e4b6789");
        try {
            // Every test binds the same DEFAULT_PORT, so the previous server must already be
            // stopped.
            return StubServer.start(StubServer.DEFAULT_PORT);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
