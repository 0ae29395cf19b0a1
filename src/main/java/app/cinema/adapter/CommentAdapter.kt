/*
 * Displays comments in a RecyclerView backed by a mutable list that holds Comment objects and may
 * also hold other entries. While the list is empty, the adapter reports three rows, all shown as
 * shimmer placeholders. Once the list has entries, each Comment gets a comment row and any other
 * object gets a progress row. Each button in a comment row gets an ActionClickListener that
 * carries an action code, the position and this adapter. That listener updates vote counts here
 * and forwards events to listener.
 */
package app.cinema.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import activity.base.PlaceholderAdapter
import app.date.convertDate
import app.ui.subscription.shimmer.ItemViewHolder
import com.facebook.shimmer.ShimmerFrameLayout
import ir.zendetro.studio.cinema.model.Comment
import ir.zendetro.studio.cinema.widget.CustomButton
import ir.zendetro.studio.cinema.widget.CustomTextView
import taban.p.movies.android.R

class CommentAdapter(private val context: Context,
                        val comments: MutableList<Any>) : PlaceholderAdapter(comments) {
    /**
     * This is null until the owner sets it. Without it, replies and clicks do nothing, though
     * likes and dislikes are still stored and counted.
     */
    var listener: CommentActionListener? = null

    // 10: shimmer placeholder, 20: comment, 0: loading progress item
    override fun getItemViewType(position: Int): Int {
        // The isEmpty check must come first. getItemCount reports 3 for an empty list, so indexing
        // at positions 0 to 2 would throw.
        return when {
            comments.isEmpty() -> 10
            comments[position] is Comment -> 20
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (type) {
            0 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.list_progress_item_lyt,parent,false)
                ItemViewHolder(view)
            }
            20 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.comment_item_layout,parent,false)
                CommentViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.comment_shimmer_lyt,parent,false)
                ShimmerViewHolder(view)
            }
        }
    }

    /**
     * Click listeners are created again on every bind, so their captured position matches the row
     * each time notifyItemChanged rebinds it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommentViewHolder) {
            val comment = comments[position]
            if (comment is Comment) {
                holder.commentText.text = comment.commentContent
                holder.userName.text = comment.commentAuthor
                holder.dateText.text = context.convertDate(comment.commentDate)
                holder.likeCountText.text = comment.likeCount.toString()
                holder.dislikeCountText.text = comment.dislikeCount.toString()
                holder.replyButton.setOnClickListener(ActionClickListener(0, position, this, comment))
                holder.likeButton.setOnClickListener(ActionClickListener(1, position, this, comment))
                holder.dislikeButton.setOnClickListener(ActionClickListener(2, position, this, comment))
                // GONE removes the button from the layout, so comments without replies leave no
                // empty gap.
                holder.showRepliesButton.visibility = if (comment.hasReplies) View.VISIBLE
                else View.GONE
                holder.showRepliesButton.setOnClickListener(ActionClickListener(3, position, this, comment))
            }
        } else if (holder is ShimmerViewHolder) {
            holder.shimmerLayout.startShimmer()
        }
    }

    override fun getItemCount(): Int {
        // For example, an empty list gives 3 placeholder rows, while a list of 5 entries gives 5
        // rows.
        return if (comments.size > 0) comments.size else 3
    }

    /**
     * All views are looked up once when the holder is created, so binding does not call
     * findViewById.
     */
    inner class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userName: CustomTextView = itemView.findViewById(R.id.comment_user_name_tv)
        val dateText: CustomTextView = itemView.findViewById(R.id.comment_date_tv)
        val commentText: CustomTextView = itemView.findViewById(R.id.comment_tv)
        val replyButton: AppCompatImageButton = itemView.findViewById(R.id.cm_reply_btn)
        val likeCountText: CustomTextView = itemView.findViewById(R.id.like_count_tv)
        val dislikeCountText: CustomTextView = itemView.findViewById(R.id.dislike_count_tv)
        val likeButton: AppCompatImageButton = itemView.findViewById(R.id.like_btn)
        val dislikeButton: AppCompatImageButton = itemView.findViewById(R.id.dislike_btn)
        val showRepliesButton: CustomButton = itemView.findViewById(R.id.show_replies_btn)
    }

    inner class ShimmerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val shimmerLayout: ShimmerFrameLayout = itemView.findViewById(R.id.shimmer_lyt)
    }

    /**
     * The screen that hosts the list implements this. The like and dislike callbacks receive only
     * the id because the count has already been updated locally.
     */
    interface CommentActionListener {
        fun onCommentClicked(comment: Comment, position: Int)
        fun onCommentLiked(commentId: String, position: Int)
        fun onCommentDisliked(commentId: String, position: Int)
        fun onShowReplies(comment: Comment, position: Int)
    }
}
