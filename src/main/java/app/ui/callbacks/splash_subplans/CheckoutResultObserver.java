package app.ui.callbacks.splash_subplans;

import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.webkit.URLUtil;

import androidx.lifecycle.Observer;

import ir.zendetro.studio.cinema.network.networkModels.CheckoutResponse;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.activities.SubPlansActivity;

import taban.p.movies.android.R;

import app.date.ViewUtils;
import app.enums.MessageType;

/**
 * Handles the checkout request result on the plans screen: opens the payment link or reports an
 * error.
 */
public final class CheckoutResultObserver<T> implements Observer {
    public final SubPlansActivity activity;

    @Override
    public void onChanged(Object o) {
        z.e.a.d result = (z.e.a.d) o;
        // Every message shown by this observer uses the error style, including a rejected status
        // from the server.
        MessageType type = MessageType.ERROR;
        String message;
        if (result instanceof z.e.a.d.c) {
            CheckoutResponse response = (CheckoutResponse) ((z.e.a.d.c) result).a_4;
            // A positive status with a null link does nothing at all, and no message is shown.
            if (response.getStatus()) {
                String link = response.getLink();
                if (link != null) {
                    // Only open links that are valid web URLs
                    if (URLUtil.isValidUrl(link) && Patterns.WEB_URL.matcher(link).matches()) {
                        // On success the method returns without showing any message.
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                        return;
                    }
                    ViewUtils.showMessage(activity, activity.getString(R.string.url_validation_error), 0, type, false,
                            null, null, 58);
                }
                return;
            }
            // A negative status shows the server's own message text.
            message = response.getMessage();
        } else {
            // Result kinds other than the two handled here are ignored.
            if (!(result instanceof z.e.a.d.b)) {
                return;
            }
            ErrorResponse error = (ErrorResponse) ((z.e.a.d.b) result).a_4;
            message = error != null ? error.getMessage() : null;
        }
        ViewUtils.showMessage(activity, message, 0, type, false, null, null, 58);
    }

    public CheckoutResultObserver(SubPlansActivity activity) {
        this.activity = activity;
    }
}
