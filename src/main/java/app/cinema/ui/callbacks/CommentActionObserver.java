/*
 * Shared observer, exposed as INSTANCE, that casts each emitted value to CommentActionResponse; a
 * value of any other type throws ClassCastException.
 */
package app.cinema.ui.callbacks;

import androidx.lifecycle.Observer;

import ir.zendetro.studio.cinema.model.CommentActionResponse;

public final class CommentActionObserver<T> implements Observer {
    public static final CommentActionObserver INSTANCE = new CommentActionObserver<>();

    @Override
    public void onChanged(Object o) {
        CommentActionResponse result = (CommentActionResponse) o;
    }
}
