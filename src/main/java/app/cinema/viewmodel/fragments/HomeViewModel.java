package app.cinema.viewmodel.fragments;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import activity.base.PostsRepository;

public final class HomeViewModel extends AndroidViewModel {
    public final PostsRepository repository;

    /**
     * Only the Application is passed on, never an Activity.
     */
    public HomeViewModel(Application application) {
        super(application);
        repository = new PostsRepository(application);
    }
}
