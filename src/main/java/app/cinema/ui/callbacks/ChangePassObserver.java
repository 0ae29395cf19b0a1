/*
 * Handles the result of a password change request. The change-password button is restored first,
 * then a success message or a server error message is shown through
 * BaseFragment.showMessage$default. Responses that are neither Success nor ServerError only
 * restore the button.
 */
package app.cinema.ui.callbacks;

import com.haroldadmin.cnradapter.NetworkResponse;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse;
import ir.zendetro.studio.cinema.view.fragments.ChangePassFragment;
import ir.zendetro.studio.cinema.widget.CustomTextView;

import taban.p.movies.android.R;

import activity.base.BaseFragment;
import app.enums.MessageType;

public final class ChangePassObserver<T> implements Observer {
    public final ChangePassFragment fragment;

    @Override
    public void onChanged(Object o) {
        NetworkResponse result = (NetworkResponse) o;
        // The title, progress bar and button are reset before the result is examined, so the
        // button becomes clickable again for every kind of response.
        TextView title = (CustomTextView) fragment.rootView.findViewById(R.id.change_pass_tv);
        title.setVisibility(View.VISIBLE);
        ProgressBar bar = (ProgressBar) fragment.rootView.findViewById(R.id.change_pass_pb);
        bar.setVisibility(View.GONE);
        RelativeLayout layout = (RelativeLayout) fragment.rootView.findViewById(R.id.change_pass_btn);
        layout.setClickable(true);
        String message;
        MessageType type;
        int defaultsMask;
        if (result instanceof NetworkResponse.Success) {
            message = ((SimpleResponse) ((NetworkResponse.Success) result).getBody()).getMessage();
            type = null;
            defaultsMask = 62;
        } else {
            // Any other kind of response returns here silently, after the reset above.
            if (!(result instanceof NetworkResponse.ServerError)) {
                return;
            }
            ErrorResponse error = (ErrorResponse) ((NetworkResponse.ServerError) result).getBody();
            // A ServerError without a body still leads to a message call, with null text.
            message = error != null ? error.getMessage() : null;
            type = MessageType.ERROR;
            defaultsMask = 58;
        }
        BaseFragment.showMessage$default(fragment, message, 0, type, false, null, null, defaultsMask, null);
    }

    public ChangePassObserver(ChangePassFragment fragment) {
        this.fragment = fragment;
    }
}
