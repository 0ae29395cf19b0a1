/*
 * Shows the message carried by each DataWrapper emitted for the movie detail screen. The message
 * style depends on where its status sits in the status enum.
 */
package app.cinema.ui.callbacks;

import androidx.lifecycle.Observer;

import ir.zendetro.studio.cinema.model.DataWrapper;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

import activity.base.BaseFragment;
import app.enums.MessageType;

public final class MovieDetailStatusObserver<T> implements Observer {
    public final MovieDetailFragment fragment;

    @Override
    public void onChanged(Object o) {
        DataWrapper operation = (DataWrapper) o;
        int ordinal = operation.getStatus().ordinal();
        // Ordinal 0 shows the message with no type, and ordinal 1 shows it as an ERROR. Any other
        // ordinal shows nothing.
        if (ordinal != 0) {
            if (ordinal == 1) {
                BaseFragment.showMessage$default(fragment, operation.getMessage(), 0, MessageType.ERROR, false, null, null, 58,
                        null);
            }
        } else {
            BaseFragment.showMessage$default(fragment, operation.getMessage(), 0, null, false, null, null, 62, null);
        }
    }

    public MovieDetailStatusObserver(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }
}
