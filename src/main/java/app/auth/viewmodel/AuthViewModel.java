/*
 * Holds the repository and the two LiveData holders that the sign-in screens share, and builds a
 * lazily started LiveData for the current user's profile. fetchUserData hands the work to
 * LoginCoroutine on the IO dispatcher. The two MutableLiveData fields start empty and are not
 * written in this class.
 */
package app.auth.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.cinema.main.core.repository.general.AuthRepository;
import com.haroldadmin.cnradapter.NetworkResponse;
import ir.zendetro.studio.cinema.model.ProfileData;
import ir.zendetro.studio.cinema.network.networkModels.AuthResponse;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.RegisterData;

import kotlin.Pair;

import kotlinx.coroutines.Dispatchers;

public final class AuthViewModel extends AndroidViewModel {
    public final AuthRepository authRepository;
    public final MutableLiveData<NetworkResponse<AuthResponse, ErrorResponse>> authResponseLiveData;
    /**
     * Carries a registration response together with its RegisterData in a single emission.
     */
    public final MutableLiveData<Pair<NetworkResponse<AuthResponse, ErrorResponse>, RegisterData>> registerLiveData;

    public AuthViewModel(Application application) {
        super(application);
        authRepository = new AuthRepository(application);
        authResponseLiveData = new MutableLiveData<>();
        registerLiveData = new MutableLiveData<>();
    }

    /**
     * The logged-in user's profile, loaded with the stored token once the result is observed.
     */
    public final LiveData<NetworkResponse<ProfileData, ErrorResponse>> fetchUserData() {
        // The block starts on the IO dispatcher when the LiveData gains an active observer. If the
        // last observer leaves and none returns within 5000 ms, the block is cancelled, so a short
        // configuration change does not restart it. Each call returns a new LiveData, which means
        // a new load.
        return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 5000L,
                (scope, continuation) -> new LoginCoroutine(this).run(scope, continuation));
    }
}
