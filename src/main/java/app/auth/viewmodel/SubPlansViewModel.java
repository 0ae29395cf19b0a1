package app.auth.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.cinema.main.core.repository.general.SubPlansRepository;

public final class SubPlansViewModel extends AndroidViewModel {
    public final SubPlansRepository repository;

    /**
     * Built from the Application so no Activity is held by the repository.
     */
    public SubPlansViewModel(Application application) {
        super(application);
        repository = new SubPlansRepository(application);
    }
}
