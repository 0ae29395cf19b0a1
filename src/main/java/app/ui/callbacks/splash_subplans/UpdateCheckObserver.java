/*
 * Decides on the splash screen whether to ask for an app update. The installed version code is
 * compared with the server's last version code. A dialog is shown when the installed code is
 * lower; otherwise the main activity is launched with the stored application data. Server errors
 * show a message and leave the splash screen in place.
 */
package app.ui.callbacks.splash_subplans;

import com.haroldadmin.cnradapter.NetworkResponse;

import android.app.Dialog;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.network.networkModels.Application;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.UpdateData;
import ir.zendetro.studio.cinema.view.activities.SplashActivity;

import taban.p.movies.android.R;

import app.date.ViewUtils;
import app.enums.MessageType;

/**
 * Observes application update check result and act accordingly.
 */
public final class UpdateCheckObserver<T> implements Observer {
    public final SplashActivity activity;
    /**
     * Passed on to SplashActivity.launchMain when no newer version exists.
     */
    public final ApplicationData appData;

    @Override
    public void onChanged(Object o) {
        // The cast fails with ClassCastException if the observed value is not a NetworkResponse.
        NetworkResponse result = (NetworkResponse) o;
        if (result instanceof NetworkResponse.Success) {
            Application updateVersion = ((UpdateData) ((NetworkResponse.Success) result).getBody()).getApplication();
            int versionCode;
            try {
                versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // If the package lookup fails, 0 is used, so any positive server version code
                // leads to the update dialog.
                versionCode = 0;
            }
            // For example, installed 14 against server 15 shows the dialog, while 15 against 15
            // goes on to the main activity.
            if (versionCode < updateVersion.getLastVersionCode()) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                dialogBuilder.setMessage(activity.getString(R.string.application_update_message));
                // The dialog cannot be dismissed by the back button or an outside touch, so the
                // user must pick a button.
                dialogBuilder.setCancelable(false);
                // A forced update gets no cancel button, leaving download as the only choice.
                if (updateVersion.getForceUpdate()) {
                    dialogBuilder.setTitle(activity.getString(R.string.application_force_update_title));
                } else {
                    dialogBuilder.setTitle(activity.getString(R.string.application_optional_update_title));
                    dialogBuilder.setNegativeButton(activity.getString(R.string.cancel), new SplashRetryListener(this));
                }
                dialogBuilder.setPositiveButton(activity.getString(R.string.download_update),
                        new UpdateDialogListener(this, updateVersion));
                Dialog dialog = dialogBuilder.create();
                dialog.show();
            } else {
                //Update didn't exist, so proceed loading main activity.
                SplashActivity.launchMain(activity, appData);
            }
        } else if (result instanceof NetworkResponse.ServerError) {
            // Neither the dialog nor launchMain follows an error, and other kinds of response do
            // nothing at all.
            ErrorResponse error = (ErrorResponse) ((NetworkResponse.ServerError) result).getBody();
            ViewUtils.showMessage(activity, error != null ? error.getMessage() : null, -1, MessageType.ERROR);
        }
    }

    public UpdateCheckObserver(SplashActivity activity, ApplicationData appData) {
        this.activity = activity;
        this.appData = appData;
    }
}
