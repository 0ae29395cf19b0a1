/*
 * Fills the movie detail screen's related movies list from a posts request. On success the
 * returned posts are appended to the fragment's list and the adapter is refreshed. On a server
 * error the message from the error body is shown, and other response types change nothing.
 */
package app.cinema.ui.callbacks;

import com.haroldadmin.cnradapter.NetworkResponse;

import androidx.recyclerview.widget.RecyclerView;

import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.GetPostsResponse;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

import java.util.List;

import activity.base.BaseFragment;
import app.enums.MessageType;

public final class RelatedMoviesObserver<T> implements androidx.lifecycle.Observer {
    public final MovieDetailFragment fragment;

    public RelatedMoviesObserver(MovieDetailFragment movieDetailFragment) {
        this.fragment = movieDetailFragment;
    }

    @Override
    public void onChanged(Object o) {
        NetworkResponse res = (NetworkResponse) o;
        if (res instanceof NetworkResponse.Success) {
            List<Object> list = this.fragment.relatedMovies;
            // Items are appended, so a second successful delivery adds to the existing entries
            // rather than replacing them.
            list.addAll(((GetPostsResponse) ((NetworkResponse.Success) res).getBody()).getData());
            RecyclerView.Adapter adapter = this.fragment.relatedMoviesAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (res instanceof NetworkResponse.ServerError) {
            MovieDetailFragment movieDetailFragment = this.fragment;
            ErrorResponse error = (ErrorResponse) ((NetworkResponse.ServerError) res).getBody();
            BaseFragment.showMessage$default(movieDetailFragment, error != null ? error.getMessage() : null, 0, MessageType.ERROR, false, null, null, 58, null);
        }
    }
}
