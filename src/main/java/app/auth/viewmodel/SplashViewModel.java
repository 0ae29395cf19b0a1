package app.auth.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.cinema.main.core.repository.general.SplashRepository;

public final class SplashViewModel extends AndroidViewModel {
    public final SplashRepository repository;

    /**
     * The repository receives the Application, not an Activity or fragment.
     */
    public SplashViewModel(Application application) {
        super(application);
        repository = new SplashRepository(application);
    }
}
