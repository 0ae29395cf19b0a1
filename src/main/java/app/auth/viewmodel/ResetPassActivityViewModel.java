/*
 * Gives the reset-password screen a PasswordRepository built from the application, kept for the
 * view model's lifetime across configuration changes.
 */
package app.auth.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.cinema.main.core.repository.general.PasswordRepository;

public final class ResetPassActivityViewModel extends AndroidViewModel {
    public final PasswordRepository passwordRepository;

    public ResetPassActivityViewModel(Application application) {
        super(application);
        passwordRepository = new PasswordRepository(application);
    }
}
