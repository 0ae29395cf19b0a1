/*
 * Gives the category screen a PostsRepository built from the application, kept for the view
 * model's lifetime.
 */
package app.cinema.viewmodel.fragments;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import activity.base.PostsRepository;

public final class CategoryViewModel extends AndroidViewModel {
    public final PostsRepository repository;

    public CategoryViewModel(Application application) {
        super(application);
        repository = new PostsRepository(application);
    }
}
