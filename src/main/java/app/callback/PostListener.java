/*
 * Single-method callback that hands a clicked Post to its registered listener.
 */
package app.callback;

import ir.zendetro.studio.cinema.model.Post;

public interface PostListener {

    void onPostClick(Post post);
}
