/*
 * Gives the change-password screen a ChangePassRepository built from the application, kept for the
 * view model's lifetime.
 */
package app.cinema.viewmodel.fragments;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.cinema.main.core.repository.fragments.ChangePassRepository;

public final class ChangePassViewModel extends AndroidViewModel {
    public final ChangePassRepository repository;

    public ChangePassViewModel(Application application) {
        super(application);
        repository = new ChangePassRepository(application);
    }
}
