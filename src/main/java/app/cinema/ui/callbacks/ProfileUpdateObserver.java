/*
 * Handles the result of saving one edited profile section. Whatever the outcome, it first turns
 * off the loading state for that section. On success it shows a confirmation, stores the returned
 * profile on the fragment, copies it into the shared application data in the view model, and
 * redraws the views. On a server error it shows the server's message.
 */
package app.cinema.ui.callbacks;

import com.haroldadmin.cnradapter.NetworkResponse;

import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.ProfileData;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.fragments.UserAccountFragment;

import activity.base.BaseFragment;
import app.enums.MessageType;
import app.auth.viewmodel.MainActivityViewModel;

import taban.p.movies.android.R;

public final class ProfileUpdateObserver<T> implements androidx.lifecycle.Observer {
    public final UserAccountFragment accountFragment;
    public final UserAccountFragment.EditField section;

    public ProfileUpdateObserver(UserAccountFragment userAccountFragment, UserAccountFragment.EditField editField) {
        this.accountFragment = userAccountFragment;
        this.section = editField;
    }

    @Override
    public void onChanged(Object o) {
        NetworkResponse res = (NetworkResponse) o;
        UserAccountFragment userAccountFragment = this.accountFragment;
        UserAccountFragment.EditField editField = this.section;
        // Loading is stopped before the branches, so the section's loading state also ends for
        // response types that neither branch handles.
        userAccountFragment.setSaveLoading(editField, false);
        if (res instanceof NetworkResponse.Success) {
            BaseFragment.showMessage$default(this.accountFragment, this.accountFragment.getString(R.string.profileUpdatedSuccessfully), 0, null, false, null, null, 62, null);
            this.accountFragment.profileData = (ProfileData) ((NetworkResponse.Success) res).getBody();
            // The new profile is written into the current application data object, which is then
            // set back on the live data so its observers are notified of the change.
            ApplicationData data = this.accountFragment.viewModel.applicationData.getValue();
            if (data != null) {
                data.setProfileData(this.accountFragment.profileData);
            }
            MainActivityViewModel mainActivityViewModel = this.accountFragment.viewModel;
            // If the view model held no application data yet, null is set back unchanged.
            mainActivityViewModel.applicationData.setValue(data);
            this.accountFragment.updateViews();
        } else if (res instanceof NetworkResponse.ServerError) {
            UserAccountFragment userAccountFragment2 = this.accountFragment;
            ErrorResponse error = (ErrorResponse) ((NetworkResponse.ServerError) res).getBody();
            BaseFragment.showMessage$default(userAccountFragment2, error != null ? error.getMessage() : null, 0, MessageType.ERROR, false, null, null, 58, null);
        }
    }
}
