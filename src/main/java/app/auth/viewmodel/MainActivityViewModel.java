/*
 * Holds the profile repository and two LiveData holders for the main screen, and starts the
 * background search-options load through SearchOptionsLoader.
 */
package app.auth.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.cinema.main.core.repository.general.ProfileRepository;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.SearchOptions;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MainActivityViewModel extends AndroidViewModel {
    public final ProfileRepository profileRepository;
    public final MutableLiveData<SearchOptions> searchOptionsLiveData;
    public final MutableLiveData<ApplicationData> applicationData;

    public MainActivityViewModel(Application application) {
        super(application);
        profileRepository = new ProfileRepository(application);
        searchOptionsLiveData = new MutableLiveData<>();
        applicationData = new MutableLiveData<>();
    }

    /**
     * Loads the search options in the background; they are published once all of them arrive.
     */
    public final void fetchRemoteData() {
        // Runs in viewModelScope on the IO dispatcher, so clearing the view model cancels the
        // load; each call starts a separate load.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new SearchOptionsLoader(this).load(scope, continuation));
    }
}
