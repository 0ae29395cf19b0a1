package app.auth.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.cinema.main.core.repository.general.AuthRepository;
import com.haroldadmin.cnradapter.NetworkResponse;
import ir.zendetro.studio.cinema.network.networkModels.AuthResponse;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.RegisterData;

import kotlin.Pair;

public final class AuthViewModel extends AndroidViewModel {
    public final AuthRepository repository;
    public final MutableLiveData<NetworkResponse<AuthResponse, ErrorResponse>> authResponseLiveData;
    /**
     * Keeps each result paired with the RegisterData it belongs to.
     */
    public final MutableLiveData<Pair<NetworkResponse<AuthResponse, ErrorResponse>, RegisterData>> registerDataLiveData;

    /**
     * Only the Application is handed to the repository, never an Activity, so this can outlive
     * configuration changes.
     */
    public AuthViewModel(Application application) {
        super(application);
        repository = new AuthRepository(application);
        authResponseLiveData = new MutableLiveData<>();
        registerDataLiveData = new MutableLiveData<>();
    }
}
