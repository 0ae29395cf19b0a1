/*
 * Exposes the phone verification, registration and advanced login requests as LiveData for
 * observers. Each method returns a new liveData block on Dispatchers.IO that makes one request
 * through a repository built in the constructor and emits the whole NetworkResponse as its only
 * value. The request starts once the LiveData has an active observer.
 */
package app.auth.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.haroldadmin.cnradapter.NetworkResponse
import app.cinema.main.core.repository.general.AuthRepository
import ir.zendetro.studio.cinema.data.repository.PhoneRepository
import ir.zendetro.studio.cinema.network.networkModels.AdvanceLoginData
import ir.zendetro.studio.cinema.network.networkModels.AuthResponse
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.RegisterData
import ir.zendetro.studio.cinema.network.networkModels.VerifyPhoneData
import kotlinx.coroutines.Dispatchers

class SmsConfirmViewModel : AndroidViewModel {
    val phoneRepository: PhoneRepository
    val authRepository: AuthRepository

    /**
     * Both repositories get the Application context and are created once per ViewModel, then
     * shared by every call.
     */
    constructor(application: Application) : super(application) {
        phoneRepository = PhoneRepository(application)
        authRepository = AuthRepository(application)
    }

    fun verifyPhone(verifyPhoneData: VerifyPhoneData): LiveData<NetworkResponse<AuthResponse, ErrorResponse>> {
        return liveData(Dispatchers.IO) {
            emit(phoneRepository.api.verifyMobile(verifyPhoneData))
        }
    }

    /**
     * Registration and advanced login go through authRepository.apiService, not phoneRepository.
     */
    fun register(registerData: RegisterData): LiveData<NetworkResponse<AuthResponse, ErrorResponse>> {
        return liveData(Dispatchers.IO) {
            emit(authRepository.apiService.register(registerData))
        }
    }

    fun advanceLogin(advanceLoginData: AdvanceLoginData): LiveData<NetworkResponse<AuthResponse, ErrorResponse>> {
        return liveData(Dispatchers.IO) {
            emit(authRepository.apiService.advanceLogin(advanceLoginData))
        }
    }
}
