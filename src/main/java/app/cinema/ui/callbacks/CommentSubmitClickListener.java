/*
 * Submit handler for the movie detail comment form. It checks the fields according to the login
 * flag stored in preferences, then builds an AddCommentBody. It then swaps the title for a
 * progress indicator and starts an addComment request whose result goes to a MovieDetailObserver.
 * When a guest leaves a field empty, a fill-all-fields notice is shown and nothing is sent. A
 * reply is made by setting the parent comment's id on the body.
 */
package app.cinema.ui.callbacks;

import androidx.lifecycle.CoroutineLiveDataKt;
import com.haroldadmin.cnradapter.NetworkResponse;

import android.view.View;

import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.model.Comment;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.network.networkModels.AddCommentBody;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import ir.zendetro.studio.cinema.widget.CustomEditText;

import taban.p.movies.android.R;

import activity.base.BaseFragment;
import app.cinema.viewmodel.fragments.MovieDetailAddCommentKt;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse;
import kotlin.coroutines.EmptyCoroutineContext;
import app.cinema.viewmodel.fragments.MovieDetailViewModel;
import app.enums.MessageType;
import app.enums.PrefKey;

public final class CommentSubmitClickListener implements View.OnClickListener {
    public final MovieDetailFragment fragment;
    public final CustomEditText contentField;
    public final CustomEditText nameField;
    public final CustomEditText emailField;
    public final View addCommentTitle;
    public final View addCommentProgress;
    /**
     * Null for a top-level comment; otherwise its comment id becomes the body's parent id.
     */
    public final Comment parentComment;

    @Override
    public final void onClick(View view) {
        // A missing preference counts as false, so the user is then treated as a guest.
        boolean isLogin = App.getPrefHelper().getBoolean(PrefKey.IS_LOGIN.toString(), false);
        AddCommentBody commentData;
        if (isLogin) {
            // Logged-in users need only non-empty content, and name and email stay null. Empty
            // content from a logged-in user sends nothing and shows no message.
            if (String.valueOf(contentField.getText()).length() > 0) {
                commentData = new AddCommentBody(String.valueOf(contentField.getText()), null, null, 0);
            } else {
                commentData = null;
            }
        } else {
            // Guests must fill in name, email and content
            if (String.valueOf(nameField.getText()).length() > 0) {
                // Fields are checked in the order name, email, content, and the first empty one
                // stops with the same notice. Only the length is tested, so a single space counts
                // as filled.
                if (String.valueOf(emailField.getText()).length() > 0) {
                    if (String.valueOf(contentField.getText()).length() > 0) {
                        commentData = new AddCommentBody(String.valueOf(contentField.getText()),
                                String.valueOf(nameField.getText()), String.valueOf(emailField.getText()), 0);
                    } else {
                        BaseFragment.showMessage$default(fragment, fragment.getString(R.string.fillAllFieldsWarn), 0,
                                MessageType.INFO, false, null, null, 58, null);
                        commentData = null;
                    }
                } else {
                    BaseFragment.showMessage$default(fragment, fragment.getString(R.string.fillAllFieldsWarn), 0,
                            MessageType.INFO, false, null, null, 58, null);
                    commentData = null;
                }
            } else {
                BaseFragment.showMessage$default(fragment, fragment.getString(R.string.fillAllFieldsWarn), 0,
                        MessageType.INFO, false, null, null, 58, null);
                commentData = null;
            }
        }
        // A null body here means the checks failed, and any message was already shown.
        if (commentData != null) {
            addCommentTitle.setVisibility(View.GONE);
            addCommentProgress.setVisibility(View.VISIBLE);
            if (parentComment != null) {
                // Integer.parseInt throws NumberFormatException when the comment id is not a plain
                // decimal integer.
                commentData.setParentId(Integer.parseInt(parentComment.getCommentID()));
            }
            MovieDetailViewModel viewModel = fragment.getViewModel();
            // The fragment's movie must already be set, because its id is read right away.
            Post movie = fragment.movie;
            int id = movie.getId();
            AddCommentBody body = commentData;
            // Each click builds a new LiveData that runs addComment in a coroutine and keeps the
            // block alive for 5000 ms after its last observer leaves. The result goes to a new
            // MovieDetailObserver tied to the fragment's view lifecycle.
            CoroutineLiveDataKt.<NetworkResponse<SimpleResponse, ErrorResponse>>liveData(EmptyCoroutineContext.INSTANCE, 5000L,
                    (scope, continuation) -> MovieDetailAddCommentKt.addComment(viewModel, scope, id, body, continuation))
                    .observe(fragment.getViewLifecycleOwner(), new MovieDetailObserver<>(fragment));
        }
    }

    public CommentSubmitClickListener(MovieDetailFragment fragment, CustomEditText contentField,
            CustomEditText nameField, CustomEditText emailField, View addCommentTitle, View addCommentProgress,
            Comment parentComment) {
        this.fragment = fragment;
        this.contentField = contentField;
        this.nameField = nameField;
        this.emailField = emailField;
        this.addCommentTitle = addCommentTitle;
        this.addCommentProgress = addCommentProgress;
        this.parentComment = parentComment;
    }
}
