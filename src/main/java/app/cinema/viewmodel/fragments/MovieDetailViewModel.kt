/*
 * Exposes movie-detail data to the UI through LiveData, backed by a MovieDetailRepository built
 * from the application. rateMovie sends a rating through the repository's postsApi on a background
 * coroutine and returns a fresh LiveData that receives the outcome, so each call is observed on
 * its own.
 */
package app.cinema.viewmodel.fragments

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.repository.fragments.MovieDetailRepository

import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetCommentsResponse
import ir.zendetro.studio.cinema.network.networkModels.GetPostsResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.haroldadmin.cnradapter.NetworkResponse

class MovieDetailViewModel(application: Application) : AndroidViewModel(application) {
    val repository = MovieDetailRepository(application)
    @JvmField
    val liked: LiveData<Boolean> = repository.isLoading
    @JvmField
    val postsResult = MutableLiveData<NetworkResponse<GetPostsResponse, ErrorResponse>>()
    @JvmField
    val commentsResult = MutableLiveData<NetworkResponse<GetCommentsResponse, ErrorResponse>>()

    fun rateMovie(movieId: Int, rating: Float): LiveData<DataWrapper> {
        // A new LiveData is made for each call, so observers of one rating request never see
        // another's result; it stays empty until the coroutine posts.
        val operationResult = MutableLiveData<DataWrapper>()
        // viewModelScope cancels the request when the ViewModel is cleared, and Dispatchers.IO
        // keeps the network call off the main thread, which is why results go through postValue
        // instead of setValue.
        viewModelScope.launch(Dispatchers.IO) {
            // Only Success and ServerError post a value; any other response leaves operationResult
            // without a value.
            when (val response = repository.postsApi.rateComment(movieId, rating)) {
                is NetworkResponse.Success -> {
                    operationResult.postValue(DataWrapper(
                        RequestStatus.SUCCESS,
                        response.body,
                        message = response.body.message
                    ))
                }
                is NetworkResponse.ServerError -> {
                    // A ServerError body may be null, so the message passed on can be null too.
                    operationResult.postValue(DataWrapper(
                        RequestStatus.ERROR,
                        response.body,
                        message = response.body?.message
                    ))
                }
                else -> {}
            }
        }
        return operationResult
    }
}
