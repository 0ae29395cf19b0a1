/*
 * Handles the checkout request result on the subscription plans screen. A successful checkout with
 * a link opens that link as a VIEW intent, and failures show an error message through ViewUtils.
 * Responses that are neither Success nor ServerError are ignored.
 */
package app.ui.callbacks.splash_subplans;

import com.haroldadmin.cnradapter.NetworkResponse;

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

public final class CheckoutResultObserver<T> implements Observer {
    public final SubPlansActivity activity;

    @Override
    public void onChanged(Object o) {
        NetworkResponse result = (NetworkResponse) o;
        // Every message shown here uses the ERROR type, including the URL validation case and the
        // status-false case.
        MessageType type = MessageType.ERROR;
        String message;
        if (result instanceof NetworkResponse.Success) {
            CheckoutResponse response = (CheckoutResponse) ((NetworkResponse.Success) result).getBody();
            // When status is true and the link is null, nothing is shown at all.
            if (response.getStatus()) {
                String link = response.getLink();
                if (link != null) {
                    // Only open links that are valid web URLs
                    if (URLUtil.isValidUrl(link) && Patterns.WEB_URL.matcher(link).matches()) {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                        return;
                    }
                    // Reached only when the link exists but fails either URL check.
                    ViewUtils.showMessage(activity, activity.getString(R.string.url_validation_error), -1, type);
                }
                return;
            }
            // A Success with status false is reported with the response's own message.
            message = response.getMessage();
        } else {
            if (!(result instanceof NetworkResponse.ServerError)) {
                return;
            }
            ErrorResponse error = (ErrorResponse) ((NetworkResponse.ServerError) result).getBody();
            // A ServerError without a body shows a message with null text.
            message = error != null ? error.getMessage() : null;
        }
        ViewUtils.showMessage(activity, message, -1, type);
    }

    public CheckoutResultObserver(SubPlansActivity activity) {
        this.activity = activity;
    }
}
