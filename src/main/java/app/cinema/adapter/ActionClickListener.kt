/*
 * Handles clicks on the buttons of one comment row, choosing the behaviour by an action code. Code
 * 0 reports a comment click and code 3 asks to show replies. Code 1 likes the comment and code 2
 * dislikes it, and each vote is recorded as a boolean in App.prefHelper before the local count
 * changes. The adapter and item arrive typed as Any and are cast to CommentAdapter and Comment.
 */
package app.cinema.adapter

import android.view.View
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.model.Comment
import app.enums.PrefKey

class ActionClickListener(private val action: Int
                          ,private val position: Int
                          ,private val adapter: Any
                          ,private val item: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        // These codes match the ones CommentAdapter passes in onBindViewHolder. Any other value
        // does nothing.
        when(action) {
            0 -> { (adapter as CommentAdapter).listener?.onCommentClicked(item as Comment, position) }
            1 -> {
                val cmt = item as Comment
                val ads = adapter as CommentAdapter
                val commentId = cmt.commentID
                // Each key is the comment id followed by a PrefKey suffix, so every comment has
                // its own pair of flags. If either flag is set, both like and dislike are ignored,
                // so a comment takes at most one vote as long as the preferences persist.
                if (!App.prefHelper.getBoolean(commentId + PrefKey.COMMENT_LIKE, false)
                        && !App.prefHelper.getBoolean(commentId + PrefKey.COMMENT_DISLIKE, false)) {
                    App.prefHelper.putBoolean(true, commentId + PrefKey.COMMENT_LIKE)
                    (ads.comments[position] as Comment).apply {
                        // The entry in the adapter's list is updated, using the position captured
                        // when the row was bound.
                        likeCount += 1
                    }
                    // Rebinding the row shows the new count before the listener is told, and the
                    // listener is not called again on repeated taps.
                    ads.notifyItemChanged(position)
                    ads.listener?.onCommentLiked(commentId, position)
                }
            }
            2 -> {
                val cmt = item as Comment
                val ads = adapter as CommentAdapter
                val commentId = cmt.commentID
                if (!App.prefHelper.getBoolean(commentId + PrefKey.COMMENT_LIKE, false)
                        && !App.prefHelper.getBoolean(commentId + PrefKey.COMMENT_DISLIKE, false)) {
                    App.prefHelper.putBoolean(true, commentId + PrefKey.COMMENT_DISLIKE)
                    (ads.comments[position] as Comment).apply {
                        dislikeCount += 1
                    }
                    ads.notifyItemChanged(position)
                    ads.listener?.onCommentDisliked(commentId,position)
                }
            }
            3 -> { (adapter as CommentAdapter).listener?.onShowReplies(item as Comment, position) }
        }
    }
}
