/*
 * Loads pages of posts for the home archive through a PostsRepository. getPosts returns a fresh
 * LiveData and launches FetchArchiveCoroutine with the same LiveData, which the coroutine fills
 * with its result.
 */
package app.cinema.viewmodel.fragments;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import ir.zendetro.studio.cinema.model.DataWrapper;
import ir.zendetro.studio.cinema.model.RequestStatus;
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import activity.base.PostsRepository;

public final class HomeViewModel extends AndroidViewModel {
    public final PostsRepository repository;

    public HomeViewModel(Application application) {
        super(application);
        repository = new PostsRepository(application);
    }

    /**
     * One page of posts for the archive: LOADING at once, then SUCCESS or ERROR.
     */
    public final LiveData<DataWrapper> getPosts(GetPostsParams params) {
        // Seeding LOADING in the constructor lets an observer see the loading state at once,
        // before the coroutine runs.
        MutableLiveData<DataWrapper> result = new MutableLiveData<>(new DataWrapper(RequestStatus.LOADING, null, null));
        // Runs on the main dispatcher in viewModelScope, so the load is cancelled when the view
        // model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new FetchArchiveCoroutine(this, params, result).invoke(scope, continuation));
        return result;
    }
}
