package app.auth.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.cinema.main.core.repository.general.ProfileRepository;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.SearchOptions;

/**
 * Holds search options and application data for the main activity's observers.
 */
public final class MainActivityViewModel extends AndroidViewModel {
    public final ProfileRepository repository;
    public final MutableLiveData<SearchOptions> searchOptionsLiveData;
    public final MutableLiveData<ApplicationData> applicationDataLiveData;

    /**
     * Both LiveData start without a value, so observers get nothing until one is set.
     */
    public MainActivityViewModel(Application application) {
        super(application);
        repository = new ProfileRepository(application);
        searchOptionsLiveData = new MutableLiveData<>();
        applicationDataLiveData = new MutableLiveData<>();
    }
}
