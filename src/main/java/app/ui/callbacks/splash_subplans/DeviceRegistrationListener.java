/*
 * Runs when a task producing a string token completes. On success with a non-null token, it
 * gathers device facts and wraps them with the token in RegisterDeviceData. It then sends that
 * data through the activity's AuthViewModel in a coroutine LiveData on the IO dispatcher, which
 * the activity observes. A success is only logged, while a server error is shown to the user. A
 * failed task or a null token does nothing.
 */
package app.ui.callbacks.splash_subplans;

import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.CoroutineLiveDataKt;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.auth.viewmodel.AuthViewModel;
import app.auth.viewmodel.RegisterDeviceUseCase;
import app.date.ViewUtils;
import app.enums.MessageType;

import com.haroldadmin.cnradapter.NetworkResponse;

import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.RegisterDeviceData;
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;

import kotlin.jvm.internal.Intrinsics;


public final class DeviceRegistrationListener<TResult> implements OnCompleteListener<String> {
   public final AuthActivity activity;

   public DeviceRegistrationListener(AuthActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onComplete(Task<String> task) {
      if (task.isSuccessful()) {
         String token = task.getResult();
         if (token != null) {
            // For a maker M and model X this gives "M - X".
            String deviceModel = Build.MANUFACTURER + " - " + Build.MODEL;
            Context context = this.activity;
            // "android_id" is the Settings.Secure.ANDROID_ID key.
            String deviceUid = Settings.Secure.getString(context.getContentResolver(), "android_id");
            String deviceAPI = Build.VERSION.RELEASE;
            context = this.activity;

            int appBuild;
            try {
               // Flag 0 requests no extra package details. If the lookup throws, the build is sent
               // as 0 and registration still goes ahead.
               PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
               appBuild = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
               e.printStackTrace();
               appBuild = 0;
            }

            // The platform field is always the literal "Android".
            RegisterDeviceData registerDeviceData = new RegisterDeviceData(deviceUid, deviceAPI, "Android", deviceModel, appBuild, token);
            AuthViewModel viewModel = this.activity.viewModel;
            // Throws UninitializedPropertyAccessException when the activity has not assigned
            // viewModel yet, so the following throw is never reached.
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }

            // liveData runs the use case once it gains an active observer. The 5000 ms timeout
            // lets the block keep running that long after the activity stops observing before it
            // is cancelled. Because the activity is the lifecycle owner, results are delivered
            // only while it is active.
            CoroutineLiveDataKt.<NetworkResponse<SimpleResponse, ErrorResponse>>liveData(Dispatchers.getIO(), 5000L, (scope, continuation) -> new RegisterDeviceUseCase(viewModel, registerDeviceData).run(scope, continuation)).observe(this.activity, new Observer() {
               @Override
               public void onChanged(Object value) {
                  NetworkResponse resource = (NetworkResponse) value;
                  // A success only writes the server message to the log under the tag
                  // "register_device". Response kinds other than Success and ServerError are
                  // ignored.
                  if (resource instanceof NetworkResponse.Success) {
                     Log.i("register_device", ((SimpleResponse) ((NetworkResponse.Success) resource).getBody()).getMessage());
                  } else if (resource instanceof NetworkResponse.ServerError) {
                     AuthActivity activity = DeviceRegistrationListener.this.activity;
                     ErrorResponse error = (ErrorResponse) ((NetworkResponse.ServerError) resource).getBody();
                     String message;
                     if (error != null) {
                        message = error.getMessage();
                     } else {
                        // A server error with no body passes a null message to showMessage.
                        message = null;
                     }

                     ViewUtils.showMessage(activity, message, -1, MessageType.ERROR);
                  }

               }
            });
         }
      }

   }
}
