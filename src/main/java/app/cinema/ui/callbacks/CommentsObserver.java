/*
 * Reacts to the result of a comment request by showing its outcome on the comments fragment. A
 * success closes the bottom sheet and shows the server's message as a success notice, and a server
 * error shows the error body's message as an error notice. Any other kind of network response
 * shows nothing.
 */
package app.cinema.ui.callbacks;

import com.haroldadmin.cnradapter.NetworkResponse;

import activity.base.BaseFragment;
import app.enums.MessageType;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse;
import ir.zendetro.studio.cinema.view.fragments.CommentsFragment;

public final class CommentsObserver<T> implements androidx.lifecycle.Observer {

    public final CommentsFragment fragment;

    public CommentsObserver(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        NetworkResponse resource = (NetworkResponse) o;
        // The success body is read as a SimpleResponse, and the sheet is closed before the message
        // appears.
        if (resource instanceof NetworkResponse.Success) {
            if (fragment.bottomSheetDialog != null) {
                fragment.bottomSheetDialog.dismiss();
            }
            String message = ((SimpleResponse) ((NetworkResponse.Success) resource).getBody()).getMessage();
            BaseFragment.showMessage$default(fragment, message, 0, MessageType.SUCCESS, false, null, null, 56, null);
        } else if (resource instanceof NetworkResponse.ServerError) {
            // A server error with no body still shows an error notice, with a null message.
            ErrorResponse error = (ErrorResponse) ((NetworkResponse.ServerError) resource).getBody();
            BaseFragment.showMessage$default(fragment, error != null ? error.getMessage() : null,
                    0, MessageType.ERROR, false, null, null, 56, null);
        }
    }
}
