/*
 * Gives the favorites screen a FavoritesRepository built from the application, kept for the view
 * model's lifetime.
 */
package app.cinema.viewmodel.fragments;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.cinema.main.core.repository.fragments.FavoritesRepository;

public final class FavoritesViewModel extends AndroidViewModel {
    public final FavoritesRepository repository;

    public FavoritesViewModel(Application application) {
        super(application);
        repository = new FavoritesRepository(application);
    }
}
