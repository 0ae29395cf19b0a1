/*
 * Exposes the server's latest version to the splash screen through a SplashRepository built from
 * the application. getLastVersion wraps SplashLastVersion in a coroutine LiveData builder.
 */
package app.auth.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;

import com.haroldadmin.cnradapter.NetworkResponse;

import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.UpdateData;

import kotlinx.coroutines.Dispatchers;

import app.cinema.main.core.repository.general.SplashRepository;

public final class SplashViewModel extends AndroidViewModel {
    public final SplashRepository repository;

    public SplashViewModel(Application application) {
        super(application);
        repository = new SplashRepository(application);
    }

    /**
     * The server's latest version, loaded when the returned LiveData is first observed.
     */
    public final LiveData<NetworkResponse<UpdateData, ErrorResponse>> getLastVersion() {
        // Runs on the IO dispatcher only once the result is observed. Each call returns a new
        // LiveData and so a new request. The 5000 ms timeout keeps the block alive briefly after
        // the last observer leaves.
        return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 5000L,
                (scope, continuation) -> new SplashLastVersion(this).invoke(scope, continuation));
    }
}
