/*
 * Gives the news screen a CommentsRepository built from the application, kept for the view model's
 * lifetime.
 */
package app.cinema.viewmodel.fragments;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.repository.fragments.CommentsRepository;

public final class NewsViewModel extends AndroidViewModel {
    public final CommentsRepository repository;

    public NewsViewModel(Application application) {
        super(application);
        repository = new CommentsRepository(application);
    }
}
