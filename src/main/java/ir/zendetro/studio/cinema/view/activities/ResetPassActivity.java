/*
 * Sends a password-reset request for the typed email and shows the server's reply. resetPass
 * checks the field, swaps the button label for a spinner and disables the button. It then runs the
 * view model's request on the IO dispatcher through a LiveData builder, and the observer restores
 * the button and shows a message. Views are looked up through getCachedView. The view model is
 * assigned in onCreate, so resetPass must not run before it.
 */
package ir.zendetro.studio.cinema.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import activity.base.LocaleActivity;
import app.enums.MessageType;
import app.date.ViewUtils;
import app.auth.viewmodel.ResetPassActivityViewModel;
import app.auth.viewmodel.ResetPassBlockKt;

import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.ResetPassParams;
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse;
import ir.zendetro.studio.cinema.widget.CustomEditText;
import ir.zendetro.studio.cinema.widget.CustomTextView;

import java.util.HashMap;

import taban.p.movies.android.R;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.CoroutineLiveDataKt;

import com.haroldadmin.cnradapter.NetworkResponse;

public final class ResetPassActivity extends LocaleActivity {

    public HashMap viewCache;
    public static final int defaultCode = 0;
    public ResetPassActivityViewModel viewModel;

    /**
     * Click handler; the view argument is unused. Any non-empty text, even spaces only, is sent as
     * typed.
     */
    public final void resetPass(View view) {
        CustomEditText email_et = (CustomEditText) getCachedView(R.id.email_et);
        if (String.valueOf(email_et.getText()).length() > 0) {
            CustomTextView resetPassTv = (CustomTextView) getCachedView(R.id.reset_pass_tv);
            resetPassTv.setVisibility(View.GONE);
            ProgressBar progressBar = (ProgressBar) getCachedView(R.id.reset_pass_pb);
            progressBar.setVisibility(View.VISIBLE);
            RelativeLayout reset_pass_btn = (RelativeLayout) getCachedView(R.id.reset_pass_btn);
            // Disabling the button stops a second tap from starting another request while this one
            // runs; the observer enables it again.
            reset_pass_btn.setClickable(false);
            ResetPassActivityViewModel resetPassActivityViewModel = this.viewModel;
            ResetPassParams resetPassParams = new ResetPassParams(String.valueOf(((CustomEditText) getCachedView(R.id.email_et)).getText()));
            // With this activity as owner, results are delivered only while the activity is
            // started. The 5000 ms timeout keeps the block running that long after the last
            // observer goes inactive before it is cancelled.
            CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 5000L, ResetPassBlockKt.resetPassBlock(resetPassActivityViewModel, resetPassParams)).observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    String str;
                    MessageType messageType;
                    NetworkResponse it = (NetworkResponse) o;
                    // The views are restored before the response is checked, so the button works
                    // again for every response kind, including those ignored below.
                    CustomTextView resetPassTv = (CustomTextView) getCachedView(R.id.reset_pass_tv);
                    resetPassTv.setVisibility(View.VISIBLE);
                    ProgressBar progressBar = (ProgressBar) getCachedView(R.id.reset_pass_pb);
                    progressBar.setVisibility(View.GONE);
                    RelativeLayout relativeLayout = (RelativeLayout) getCachedView(R.id.reset_pass_btn);
                    relativeLayout.setClickable(true);
                    if (it instanceof NetworkResponse.Success) {
                        str = ((SimpleResponse) ((NetworkResponse.Success) it).getBody()).getMessage();
                        messageType = MessageType.INFO;
                    } else if (it instanceof NetworkResponse.ServerError) {
                        ErrorResponse data = (ErrorResponse) ((NetworkResponse.ServerError) it).getBody();
                        // A server error with no body leaves the message null.
                        str = data != null ? data.getMessage() : null;
                        messageType = MessageType.ERROR;
                    } else {
                        return;
                    }
                    ViewUtils.showMessage(ResetPassActivity.this, str, -1, messageType);
                }
            });
        } else {
            ViewUtils.showMessage(this, getString(R.string.please_enter_email));
        }
    }

    public final void backPress(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_reset_pass);
        // Scoped to this activity, so the same view model is returned when the activity is
        // recreated after a configuration change.
        ViewModel providers = new ViewModelProvider(this).get(ResetPassActivityViewModel.class);
        this.viewModel = (ResetPassActivityViewModel) providers;
    }

    /**
     * Caches findViewById results by id for the life of the activity. A lookup that found nothing
     * is stored as null, which reads as a miss, so that id is searched again on every call.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
