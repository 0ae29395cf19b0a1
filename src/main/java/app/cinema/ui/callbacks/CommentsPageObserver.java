/*
 * Handles the result of a comments request for the movie detail screen. On success it appends the
 * returned comments to the fragment's shared list and refreshes the adapter. It then shows either
 * the empty-state views or the button to see all comments, depending on the reported count. On a
 * server error it shows the message from the error body. Other response types are ignored.
 */
package app.cinema.ui.callbacks;

import com.haroldadmin.cnradapter.NetworkResponse;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.GetCommentsResponse;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import ir.zendetro.studio.cinema.widget.CustomButton;
import ir.zendetro.studio.cinema.widget.CustomTextView;

import java.util.List;

import activity.base.BaseFragment;
import app.enums.MessageType;

import taban.p.movies.android.R;

public final class CommentsPageObserver<T> implements androidx.lifecycle.Observer {
    public final MovieDetailFragment fragment;

    public CommentsPageObserver(MovieDetailFragment movieDetailFragment) {
        this.fragment = movieDetailFragment;
    }

    @Override
    public void onChanged(Object o) {
        NetworkResponse res = (NetworkResponse) o;
        Button button;
        if (res instanceof NetworkResponse.Success) {
            // Comments are appended rather than replacing the list, so each delivered result grows
            // the same list the adapter reads from.
            List<Object> list = this.fragment.comments;
            list.addAll(((GetCommentsResponse) ((NetworkResponse.Success) res).getBody()).getComments());
            RecyclerView.Adapter adapter = this.fragment.commentsAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // The choice uses the count reported by the server, not the list size. With a count of
            // 0, the list is hidden and the no-comment text and insert-comment button appear. Any
            // positive count shows the all-comments button instead.
            if (((GetCommentsResponse) ((NetworkResponse.Success) res).getBody()).getCount() <= 0) {
                RecyclerView recyclerView = (RecyclerView) MovieDetailFragment.getRootView(this.fragment).findViewById(R.id.comments_rv);
                recyclerView.setVisibility(View.GONE);
                TextView noCommentTextView = (CustomTextView) MovieDetailFragment.getRootView(this.fragment).findViewById(R.id.no_comment_found_tv);
                noCommentTextView.setVisibility(View.VISIBLE);
                button = (CustomButton) MovieDetailFragment.getRootView(this.fragment).findViewById(R.id.insert_cm_btn);
            } else {
                button = (CustomButton) MovieDetailFragment.getRootView(this.fragment).findViewById(R.id.all_comments_btn);
            }
            button.setVisibility(View.VISIBLE);
        } else if (res instanceof NetworkResponse.ServerError) {
            MovieDetailFragment movieDetailFragment = this.fragment;
            ErrorResponse error = (ErrorResponse) ((NetworkResponse.ServerError) res).getBody();
            // When the error body is absent, a null message is passed on instead of dereferencing
            // it.
            BaseFragment.showMessage$default(movieDetailFragment, error != null ? error.getMessage() : null, 0, MessageType.ERROR, false, null, null, 58, null);
        }
    }
}
