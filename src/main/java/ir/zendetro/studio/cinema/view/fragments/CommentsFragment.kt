/*
 * Shows a paginated list of comments on a post, or the replies under one parent comment, and lets
 * the user vote on, reply to or add comments. onCreateView reads the post and optional parent from
 * the arguments, binds the adapter to the shared comments list and requests page one. Later pages
 * come through onRetry, which loadComments guards with isLoading, currentPage and totalPages. A
 * bottom sheet collects new comments and sends them through the view model.
 */
package ir.zendetro.studio.cinema.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton

import app.cinema.adapter.CommentAdapter
import activity.base.BaseFragment
import app.callback.RetryListener
import app.enums.MessageType
import app.enums.PrefKey
import app.enums.VoteType
import app.cinema.client.main.scroll.EndlessScrollListener
import app.cinema.ui.callbacks.CommentsObserver
import app.date.JalaliDateFormatter.convertDate
import app.date.showMessage
import androidx.appcompat.app.AppCompatActivity
import app.cinema.viewmodel.fragments.NewsViewModel as CommentsViewModel
import app.cinema.viewmodel.fragments.addComment
import app.cinema.viewmodel.fragments.fetchCommentsList
import app.cinema.viewmodel.fragments.sendCommentAction
import ir.zendetro.studio.cinema.model.RequestStatus

import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.model.Comment
import ir.zendetro.studio.cinema.model.CommentActionResponse
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.Post
import ir.zendetro.studio.cinema.network.networkModels.AddCommentBody
import ir.zendetro.studio.cinema.network.networkModels.CommentActionBody
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetCommentsResponse
import ir.zendetro.studio.cinema.widget.CustomEditText
import ir.zendetro.studio.cinema.widget.CustomTextView

import taban.p.movies.android.R

import unnamed.CommentsClickListener

class CommentsFragment : BaseFragment(), RetryListener, CommentAdapter.CommentActionListener {

    private val viewModel by viewModels<CommentsViewModel>()
    private lateinit var rootView: View
    private lateinit var movie: Post
    /**
     * Set by showAddCommentSheet and cleared by the sheet's dismiss listener, so it is non-null
     * only while a sheet is open.
     */
    @JvmField
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Set at the start of each fetch and cleared on success or error; onRetry starts no new page
     * while it is true.
     */
    private var isLoading = false
    /**
     * Starts at DEFAULT_INDEX + 1, which is 1, so onRetry loads nothing until a non-empty response
     * sets the real page count.
     */
    private var totalPages = DEFAULT_INDEX + 1
    /**
     * One-based page number. It is raised before a follow-up fetch and lowered again if that fetch
     * fails.
     */
    private var currentPage = 1
    @JvmField
    var parentComment: Comment? = null
    private var commentsAdapter: CommentAdapter? = null
    /**
     * This list is the one the adapter holds. Because it is a field, it outlives view recreation,
     * so a rebuilt view reuses the comments already loaded.
     */
    private val comments: MutableList<Comment> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentLayout = inflater.inflate(R.layout.fragment_comments, container, false)

        rootView = fragmentLayout

        movie = arguments?.getSerializable("movie") as Post
        parentComment = arguments?.getSerializable("parent") as Comment?

        rootView.findViewById<CustomTextView>(R.id.toolbar_title).text =
            (getString(R.string.movie_comments_title, movie.postTitle))

        // The cast hands the adapter this same list instance, so items added in loadComments
        // appear after notifyDataSetChanged.
        commentsAdapter = CommentAdapter(requireContext(), comments as MutableList<Any>)

        rootView.findViewById<RecyclerView>(R.id.comments_rv).adapter = commentsAdapter

        parentComment?.let {
            rootView.findViewById<CustomTextView>(R.id.parent_username).text = it.commentAuthor
            rootView.findViewById<CustomTextView>(R.id.parent_cm_date).text =
                convertDate(requireContext(), it.commentDate)
            rootView.findViewById<CustomTextView>(R.id.parent_cm_content).text =
                it.commentContent
        } ?: run {
            val parentCommentLyt = rootView.findViewById<ConstraintLayout>(R.id.parent_cm_lyt)
            parentCommentLyt.visibility = View.GONE
        }

        rootView.findViewById<ImageButton>(R.id.bar_back_btn)
            .setOnClickListener(CommentsClickListener(0, this))

        rootView.findViewById<ImageButton>(R.id.bar_menu_btn)
            .setOnClickListener(CommentsClickListener(1, this))

        rootView.findViewById<FloatingActionButton>(R.id.add_comment_btn)
            .setOnClickListener(CommentsClickListener(2, this))

        rootView.findViewById<RecyclerView>(R.id.comments_rv)?.addOnScrollListener(
            EndlessScrollListener(this)
        )

        commentsAdapter?.listener = this

        // Only an empty list starts the first fetch, so returning to this view does not load page
        // one again.
        if (comments.size <= 0)
            loadComments(true)

        return fragmentLayout
    }

    /**
     * Opens the comments destination with the same post and the tapped comment as "parent", the
     * two arguments onCreateView reads.
     */
    override fun onShowReplies(comment: Comment, position: Int) {
        val bundle = Bundle()
        bundle.putSerializable("movie", movie)
        bundle.putSerializable("parent", comment)
        NavHostFragment.findNavController(this).navigate(
            R.id.action_global_commentsFragment,
            bundle,
        )
    }

    override fun onCommentLiked(commentId: String, position: Int) {
        likeCommentAction(commentId, VoteType.LIKE, position)
    }

    override fun onCommentClicked(comment: Comment, position: Int) {
        showAddCommentSheet(comment)
    }

    override fun onCommentDisliked(commentId: String, position: Int) {
        likeCommentAction(commentId, VoteType.DISLIKE, position)
    }

    /**
     * With isInitial false, it moves to the next page and shows a placeholder row while the
     * request runs. Results are appended to comments, never replaced.
     */
    private fun loadComments(isInitial: Boolean) {
        isLoading = true
        val commentsRv = rootView.findViewById<RecyclerView>(R.id.comments_rv)
        commentsRv.visibility = View.VISIBLE
        if (!isInitial) {
            currentPage++
            commentsAdapter?.addPlaceholder()
        }
        // A missing parent is sent as 0. commentID is parsed with toInt, which throws if the ID is
        // not numeric.
        val parent = parentComment?.commentID?.toInt() ?: 0
        // Each call observes a new LiveData tied to viewLifecycleOwner, so results stop arriving
        // once the view is destroyed.
        viewModel.fetchCommentsList(movie.id, currentPage, parent).observe(viewLifecycleOwner, {
            when (it.status) {
                RequestStatus.SUCCESS -> {
                    isLoading = false
                    val response = it.data as GetCommentsResponse
                    // An empty page leaves both the list and totalPages unchanged.
                    if (response.comments.isNotEmpty()) {
                        comments.addAll(response.comments)
                        commentsAdapter?.notifyDataSetChanged()
                        totalPages = response.totalPages
                    }
                    // The empty-state text appears only if the first page leaves the list empty;
                    // comments.size <= DEFAULT_INDEX means size 0.
                    if (isInitial && comments.size <= DEFAULT_INDEX) {
                        rootView.findViewById<TextView>(R.id.no_comment_found).visibility =
                            View.VISIBLE
                        rootView.findViewById<RecyclerView>(R.id.comments_rv).visibility =
                            View.GONE
                    } else
                        rootView.findViewById<TextView>(R.id.no_comment_found).visibility =
                            View.GONE
                    // The placeholder exists only for follow-up pages, so only those remove it.
                    if (!isInitial) {
                        commentsAdapter?.removePlaceholder()
                    }
                }

                RequestStatus.ERROR -> {
                    isLoading = false
                    (requireActivity() as AppCompatActivity).showMessage((it.data as ErrorResponse).message)
                    // The first fetch neither raised currentPage nor added a placeholder, so there
                    // is nothing to undo.
                    if (isInitial) {
                        return@observe
                    }
                    commentsAdapter?.removePlaceholder()
                    // The page goes back, so that the next scroll asks for it again.
                    currentPage--
                }

                else -> {}
            }
        })
    }

    private object CommentActionObserver : Observer<CommentActionResponse> {

        override fun onChanged(t: CommentActionResponse?) {
        }

    }

    /**
     * Sends the vote without changing the list locally; the adapter position travels with the
     * request to the view model.
     */
    private fun likeCommentAction(commentId: String, voteType: VoteType, position: Int) {
        // Any VoteType other than LIKE is sent as "dislike".
        val voteTypeString = if (voteType == VoteType.LIKE) "like" else "dislike"
        viewModel.sendCommentAction(
            commentAction = CommentActionBody(commentId, voteTypeString),
            position = position
        )
            .observe(viewLifecycleOwner, CommentActionObserver)
    }

    /**
     * Builds a new sheet on every call. replyTo, when present, is shown above the input and
     * becomes the parent of the new comment.
     */
    fun showAddCommentSheet(replyTo: Comment?) {
        val sheetView = layoutInflater.inflate(R.layout.sheet_add_comment, null)

        val nameEt = sheetView.findViewById<CustomEditText>(R.id.name_et)
        val emailEt = sheetView.findViewById<CustomEditText>(R.id.email_et)
        val contentEt = sheetView.findViewById<CustomEditText>(R.id.comment_content_et)

        val nameInputLyt = sheetView.findViewById<View>(R.id.name_input_lyt)
        val emailInputLyt = sheetView.findViewById<View>(R.id.email_input_lyt)

        val addCmBtn = sheetView.findViewById<View>(R.id.add_cm_btn)
        val addCmBtnTitle = sheetView.findViewById<View>(R.id.add_cm_btn_title)
        val addCmProgress = sheetView.findViewById<View>(R.id.add_cm_progress)

        val replyLyt = sheetView.findViewById<View>(R.id.reply_lyt)
        val replyUsername = sheetView.findViewById<CustomTextView>(R.id.comment_user_name_tv)
        val replyDate = sheetView.findViewById<CustomTextView>(R.id.comment_date_tv)
        val replyContent = sheetView.findViewById<CustomTextView>(R.id.reply_content)

        // Logged-in users give only the content, so the name and email fields are hidden.
        if (App.prefHelper.getBoolean(PrefKey.IS_LOGIN.toString(), false)) {
            nameInputLyt.visibility = View.GONE
            emailInputLyt.visibility = View.GONE
        }

        replyTo?.let {
            replyLyt.visibility = View.VISIBLE
            replyContent.text = it.commentContent
            replyDate.text = convertDate(requireContext(), it.commentDate)
            replyUsername.text = it.commentAuthor
        } ?: run {
            replyLyt.visibility = View.GONE
        }

        addCmBtn.setOnClickListener {
            // Chooses the body to send, or null to send nothing. Logged-in users need only
            // non-empty content; if it is empty, no message is shown. Guests need name, email and
            // content, and a missing field shows the fill-all-fields message.
            val commentBody = when {
                App.prefHelper.getBoolean(PrefKey.IS_LOGIN.toString(), false) -> {
                    if (contentEt.text.toString().isNotEmpty()) {
                        AddCommentBody(contentEt.text.toString())
                    } else {
                        null
                    }
                }
                nameEt.text.toString().isNotEmpty() -> {
                    if (emailEt.text.toString().isNotEmpty()) {
                        if (contentEt.text.toString().isNotEmpty()) {
                            AddCommentBody(
                                content = contentEt.text.toString(),
                                name = nameEt.text.toString(),
                                email = emailEt.text.toString()
                            )
                        } else {
                            (requireActivity() as AppCompatActivity).showMessage(getString(R.string.fillAllFieldsWarn), type = MessageType.INFO)
                            null
                        }
                    } else {
                        (requireActivity() as AppCompatActivity).showMessage(getString(R.string.fillAllFieldsWarn), type = MessageType.INFO)
                        null
                    }
                }
                else -> {
                    (requireActivity() as AppCompatActivity).showMessage(getString(R.string.fillAllFieldsWarn), type = MessageType.INFO)
                    null
                }
            }
            // The progress view replaces the button title only once a body is valid, so a rejected
            // tap leaves the button unchanged.
            commentBody?.let { comment ->
                addCmBtnTitle.visibility = View.GONE
                addCmProgress.visibility = View.VISIBLE
                replyTo?.let {
                    // Replies carry the parent's ID, parsed to Int the same way loadComments does.
                    comment.parentId = it.commentID.toInt()
                }
                viewModel.addComment(movie.id, comment)
                    .observe(viewLifecycleOwner, CommentsObserver<Any>(this))
            }
        }

        // Each call replaces the field with a new dialog.
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog?.let {
            it.setContentView(sheetView)
            it.show()
            it.setOnDismissListener {
                bottomSheetDialog = null
            }
            // The state is set after show so the whole form opens expanded.
            it.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onStartContent() {

    }

    companion object {
        /**
         * Zero serves both as the empty-list threshold and as the base for the starting page
         * count.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Loads the next page only when no fetch is running and pages remain. For example, after page
     * 1 reports totalPages 3, currentPage 1 < 3 loads page 2. At 3 of 3 nothing happens.
     */
    override fun onRetry() {
        if (!isLoading) {
            if (currentPage < totalPages) {
                loadComments(false)
            }
        }
    }

}
