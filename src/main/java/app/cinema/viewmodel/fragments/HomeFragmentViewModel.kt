package app.cinema.viewmodel.fragments

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.repository.fragments.HomeRepository
import kotlinx.coroutines.Dispatchers

class HomeFragmentViewModel(application: Application) : AndroidViewModel(application) {


    val posts = MutableLiveData<PostsResult>()

    internal val repository = HomeRepository(application)
    /**
     * The settings request runs once, on the IO dispatcher, when homeSettings first gets an active
     * observer.
     */
    val homeSettings = liveData(Dispatchers.IO) {
        emit(repository.postsApi.getHomeSettings())
    }

}
