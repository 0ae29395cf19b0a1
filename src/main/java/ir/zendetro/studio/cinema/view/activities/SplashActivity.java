/*
 * Shows the splash screen, keeps any notification target from the launch extras, and starts
 * loading application data. onCreate applies the stored background image and logo setting. It then
 * launches SplashFetchData on the view model's scope with a fresh MutableLiveData, which a
 * SplashObserver watches. launchMain later forwards the loaded data and the saved notification
 * bundle to MainActivity and closes the splash. The view model comes from a lazy holder built from
 * the activity's own store and default factory.
 */
package ir.zendetro.studio.cinema.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelLazy;

import activity.base.LocaleActivity;
import app.ui.callbacks.splash_subplans.SplashObserver;
import app.prefs.PreferenceStore;
import app.date.ViewUtils;
import app.auth.viewmodel.SplashFetchData;
import app.auth.viewmodel.SplashViewModel;

import kotlin.text.StringsKt;

import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.model.ApplicationData;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import taban.p.movies.android.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

public final class SplashActivity extends LocaleActivity {
    public HashMap viewCache;
    /**
     * Stays null unless the launch extras carried a non-empty target_id; launchMain forwards it
     * only when set.
     */
    public Bundle notifBundle;
    public static final int defaultCode = 0;
    /**
     * Builds SplashViewModel on the first getValue call, made in onCreate, and returns that same
     * instance afterwards.
     */
    public final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SplashViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));

    /**
     * The MainActivity intent always carries the loaded data under the key data. Finishing
     * afterwards removes the splash.
     */
    public static final void launchMain(SplashActivity splashActivity, ApplicationData applicationData) {
        Intent intent = new Intent(splashActivity, MainActivity.class);
        intent.putExtra("data", applicationData);
        Bundle bundle = splashActivity.notifBundle;
        if (bundle != null) {
            intent.putExtra("notifData", bundle);
        }
        // new task, clearing the existing back stack
        intent.addFlags(268468224);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Missing keys default to empty strings, so a target without a target_id is dropped,
            // while a target_id with no target keeps an empty target. Example: target_id 42 and no
            // target gives a bundle with an empty target and target_id 42.
            String string = extras.getString("target_id", "");
            String string2 = extras.getString("target", "");
            if (string.length() > 0) {
                Bundle bundle2 = new Bundle();
                this.notifBundle = bundle2;
                bundle2.putString("target", string2);
                Bundle bundle3 = this.notifBundle;
                if (bundle3 != null) {
                    bundle3.putString("target_id", string);
                }
            }
        }
        PreferenceStore preferenceStore = App.getPrefHelper();
        // The compare with the empty string is case-sensitive. The image is loaded only when
        // splashBg holds a non-empty value; otherwise the layout's own background stays.
        if (!StringsKt.equals(preferenceStore.getPreferences().getString("splashBg", ""), "", false)) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) getCachedView(R.id.splash_bg);
            PreferenceStore preferenceStore2 = App.getPrefHelper();
            ViewUtils.loadImage(appCompatImageView, this, preferenceStore2.getPreferences().getString("splashBg", ""));
        }
        // The logo is shown only when showSplashLogo is stored as true; a missing key hides it.
        if (App.getPrefHelper().getBoolean("showSplashLogo", false)) {
            ImageView imageView = (AppCompatImageView) getCachedView(R.id.logo);
            imageView.setVisibility(View.VISIBLE);
        } else {
            ImageView imageView2 = (AppCompatImageView) getCachedView(R.id.logo);
            imageView2.setVisibility(View.GONE);
        }
        SplashViewModel splashViewModel = (SplashViewModel) viewModelLazy.getValue();
        // The fetch block receives this LiveData to post its result into. LiveData keeps its
        // latest value, so a result set before observe is still delivered once the activity is
        // started.
        MutableLiveData liveData = new MutableLiveData<>();
        // Runs on the IO dispatcher in the view model's scope, so the work is cancelled when the
        // view model is cleared, not when this activity stops.
        BuildersKt.launch(ViewModelKt.getViewModelScope(splashViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new SplashFetchData(splashViewModel, liveData).invoke(continuation));
        liveData.observe(this, new SplashObserver(this));
    }

    public SplashViewModel getViewModel() {
        return (SplashViewModel) viewModelLazy.getValue();
    }

    /**
     * Same id cache as in ResetPassActivity: ids whose lookup found nothing are stored as null and
     * looked up again on each call.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
