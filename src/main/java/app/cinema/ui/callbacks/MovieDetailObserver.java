/*
 * Reacts to the result of a comment request on the movie detail screen. A success closes the
 * bottom sheet and shows the server's message as a success notice, and a server error shows the
 * error body's message as an error notice. Any other response type shows nothing.
 */
package app.cinema.ui.callbacks;

import com.haroldadmin.cnradapter.NetworkResponse;

import activity.base.BaseFragment;
import app.enums.MessageType;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

public final class MovieDetailObserver<T> implements androidx.lifecycle.Observer {
    public final MovieDetailFragment fragment;

    public MovieDetailObserver(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        NetworkResponse resource = (NetworkResponse) o;
        if (resource instanceof NetworkResponse.Success) {
            // The sheet is closed only when it exists, and before the message shows.
            androidx.appcompat.app.AppCompatDialog dialog = this.fragment.bottomSheetDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // The success body is read as a SimpleResponse; a body of another type throws a
            // ClassCastException.
            String message = ((SimpleResponse) ((NetworkResponse.Success) resource).getBody()).getMessage();
            BaseFragment.showMessage$default(this.fragment, message, 0, MessageType.SUCCESS, false, null, null, 56, null);
        } else if (resource instanceof NetworkResponse.ServerError) {
            ErrorResponse error = (ErrorResponse) ((NetworkResponse.ServerError) resource).getBody();
            // A server error with no body still shows an error notice, with a null message.
            BaseFragment.showMessage$default(this.fragment, error != null ? error.getMessage() : null, 0, MessageType.ERROR, false, null, null, 56, null);
        }
    }
}
