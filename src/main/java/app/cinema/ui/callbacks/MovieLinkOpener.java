/*
 * Opens download links from the movie detail download list in an external viewer when they look
 * like web URLs. Otherwise it shows a URL validation error.
 */
package app.cinema.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.webkit.URLUtil;

import androidx.appcompat.app.AppCompatActivity;

import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

import taban.p.movies.android.R;

import app.cinema.adapter.DownloadAdapter;
import app.date.ViewUtils;
import app.enums.MessageType;

public final class MovieLinkOpener implements DownloadAdapter.OnDownloadClickListener {
    public final MovieDetailFragment fragment;

    @Override
    public void onDownloadClick(String link) {
        Context context = fragment.requireContext();
        // Null links are dropped without any message.
        if (link != null) {
            // Both URLUtil.isValidUrl and the WEB_URL pattern must accept the link; failing either
            // one leads to the error message.
            if (URLUtil.isValidUrl(link) && Patterns.WEB_URL.matcher(link).matches()) {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
            } else {
                // The context is cast to AppCompatActivity, so the fragment must be hosted by one.
                ViewUtils.showMessage((AppCompatActivity) context, context.getString(R.string.url_validation_error), -1, MessageType.ERROR);
            }
        }
    }

    public MovieLinkOpener(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }
}
