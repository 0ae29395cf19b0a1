/*
 * Routes comment list actions on the movie detail screen back into the detail fragment. A tap
 * opens the add-comment sheet for that comment, and like or dislike sends the matching vote with
 * the row position. Show-replies navigates to the comments screen with the current movie and the
 * chosen comment as parent.
 */
package app.cinema.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import app.cinema.adapter.CommentAdapter;
import app.enums.VoteType;
import ir.zendetro.studio.cinema.model.Comment;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

import taban.p.movies.android.R;

public final class MovieDetailCommentListener implements CommentAdapter.CommentActionListener {
    public final MovieDetailFragment fragment;

    public MovieDetailCommentListener(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCommentClicked(Comment comment, int position) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        // Passes the tapped comment to the sheet, so the sheet has the comment it was opened from.
        MovieDetailFragment.showAddCommentSheet(this.fragment, comment);
    }

    @Override
    public void onCommentLiked(String commentId, int position) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        // The position goes along with the vote, so the fragment knows which row the vote belongs
        // to.
        MovieDetailFragment.sendCommentAction(this.fragment, commentId, VoteType.LIKE, position);
    }

    @Override
    public void onCommentDisliked(String commentId, int position) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        MovieDetailFragment.sendCommentAction(this.fragment, commentId, VoteType.DISLIKE, position);
    }

    @Override
    public void onShowReplies(Comment comment, int position) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        MovieDetailFragment movieDetailFragment = this.fragment;

        // The keys "movie" and "parent" must match what the comments screen reads from its
        // arguments. Both values must be Serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable("movie", movieDetailFragment.movie);
        bundle.putSerializable("parent", comment);
        NavHostFragment.findNavController(movieDetailFragment).navigate(R.id.action_global_commentsFragment, bundle);
    }
}
