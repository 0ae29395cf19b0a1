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

import c0.t.e_2;

import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.model.ApplicationData;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import taban.p.movies.android.R;

import v.a.l0;

import x.h.b.g;
import x.n.w_2;

/**
 * Launch screen. It reads notification extras, applies the stored background and logo settings,
 * loads startup data and hands off to the main screen.
 */
public final class SplashActivity extends LocaleActivity {
    public HashMap viewCache;
    public Bundle notifBundle;
    public static final int defaultCode = 0;
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.a(SplashViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));

    /**
     * The notification bundle is forwarded only when the launch intent carried a non-empty
     * target_id.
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
        // Finishing here keeps the splash screen off the back stack, together with the flags
        // above.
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
            String string = extras.getString("target_id", "");
            String string2 = extras.getString("target", "");
            // An empty target_id means there is no notification target, and target is then dropped
            // even if it is set.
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
        // The background image is loaded only when a non-empty splashBg URL is stored.
        if (!e_2.d(preferenceStore.getPreferences().getString("splashBg", ""), "", false)) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) getCachedView(R.id.splash_bg);
            PreferenceStore preferenceStore2 = App.getPrefHelper();
            ViewUtils.loadImage(appCompatImageView, this, preferenceStore2.getPreferences().getString("splashBg", ""));
        }
        if (App.getPrefHelper().getBoolean("showSplashLogo", false)) {
            ImageView imageView = (AppCompatImageView) getCachedView(R.id.logo);
            imageView.setVisibility(0);
        } else {
            ImageView imageView2 = (AppCompatImageView) getCachedView(R.id.logo);
            imageView2.setVisibility(8);
        }
        Lazy viewModelLazy = this.viewModel$delegate;
        SplashViewModel splashViewModel = (SplashViewModel) viewModelLazy.getValue();
        w_2 liveData = new w_2<>();
        // Fetching runs in the view model's scope and writes into a fresh LiveData. That LiveData
        // is observed with this activity as owner.
        ViewUtils.launchScoped(g.C(splashViewModel), l0.b_3, null, new SplashFetchData(splashViewModel, liveData, null), 2, null);
        liveData.observe(this, new SplashObserver<>(this));
    }

    /**
     * Same id-to-view cache as in the reset screen. Null lookups are not remembered.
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
