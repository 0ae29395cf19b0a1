/*
 * Shows one movie or series post. The fragment takes the post from its arguments, or fetches it
 * when only an id is given, and then bindMovie fills each section of the detail layout from it.
 * Settings come from the activity-scoped MainActivityViewModel set in onCreate, so onCreate must
 * run before any binding. Favourite state, related posts, comments and the single-post fetch run
 * as coroutines against this fragment's MovieDetailViewModel, and their results arrive through
 * LiveData observers tied to the view lifecycle. The static helpers open the add-comment or reply
 * sheet, send comment votes and turn vote results into messages.
 */
package ir.zendetro.studio.cinema.view.fragments;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import kotlin.text.StringsKt;

import com.haroldadmin.cnradapter.NetworkResponse;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.cinema.adapter.CastAdapter;
import app.cinema.adapter.CommentAdapter;
import app.cinema.adapter.DownloadAdapter;
import app.cinema.adapter.MovieListAdapter;
import app.cinema.adapter.SeasonAdapter;
import activity.base.BaseFragment;
import app.enums.MessageType;
import app.enums.PrefKey;
import app.enums.VoteType;
import app.cinema.client.core.html.HtmlImageGetter;
import app.date.JalaliDateFormatter;
import app.date.ViewUtils;
import app.cinema.ui.callbacks.ActorClickListener;
import app.cinema.ui.callbacks.MovieDetailCommentListener;
import app.cinema.ui.callbacks.CommentActionObserver;
import app.cinema.ui.callbacks.CommentSubmitClickListener;
import app.cinema.ui.callbacks.CommentsPageObserver;
import app.cinema.ui.callbacks.DialogDismissListener;
import app.cinema.ui.callbacks.DislikeClickListener;
import app.cinema.ui.callbacks.EpisodeClickListener;
import app.cinema.ui.callbacks.FavoriteStateObserver;
import app.cinema.ui.callbacks.LikeClickListener;
import app.cinema.ui.callbacks.MovieClickListener;
import app.cinema.ui.callbacks.MovieLinkOpener;
import app.cinema.ui.callbacks.RatingChangeListener;
import app.cinema.ui.callbacks.RelatedMoviesObserver;
import app.auth.viewmodel.MainActivityViewModel;
import app.cinema.viewmodel.fragments.CheckIsFavCoroutineKt;
import app.cinema.viewmodel.fragments.MovieDetailCommentActionKt;
import ir.zendetro.studio.cinema.model.CommentActionResponse;
import app.cinema.viewmodel.fragments.GetCommentsCoroutineKt;
import app.cinema.viewmodel.fragments.GetMovieCoroutineKt;
import app.cinema.viewmodel.fragments.GetRelatedMoviesCoroutineKt;
import app.cinema.viewmodel.fragments.MovieDetailViewModel;

import unnamed.MovieDetailClickListener;

import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.Cast;
import ir.zendetro.studio.cinema.model.Category;
import ir.zendetro.studio.cinema.model.Comment;
import ir.zendetro.studio.cinema.model.DataWrapper;
import ir.zendetro.studio.cinema.model.Film;
import ir.zendetro.studio.cinema.model.ImdbScore;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.model.StreamLink;
import ir.zendetro.studio.cinema.network.networkModels.CommentActionBody;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.widget.CustomEditText;
import ir.zendetro.studio.cinema.widget.CustomTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import taban.p.movies.android.R;

import kotlinx.coroutines.Dispatchers;


public final class MovieDetailFragment extends BaseFragment {

    @Override
    public void onStartContent() {
    }

    public View rootView;
    /**
     * Holds the fragment's MovieDetailViewModel. It is only built on the first getValue call,
     * which happens in getViewModel, so the constructor never touches the ViewModel store.
     */
    public final kotlin.Lazy viewModelLazy;
    public MainActivityViewModel mainActivityViewModel;
    public SeasonAdapter seasonsAdapter;
    public MovieListAdapter relatedMoviesAdapter;
    public CommentAdapter commentsAdapter;
    public DownloadAdapter downloadAdapter;
    public CastAdapter actorsAdapter;
    /**
     * These lists are created fresh on every bind and handed to the related-movies and comments
     * adapters. Code that adds items must change these exact instances, not replace them, or the
     * adapters will not see the new items.
     */
    public List<Object> relatedMovies;
    public List<Object> comments;
    /**
     * Holds the latest add-comment sheet. It is replaced each time showAddCommentSheet runs.
     */
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog;
    /**
     * Set in onCreateView, either from the "movie" argument or from a fetched response. bindMovie
     * must not run while it is null, because several of its calls dereference it directly.
     */
    public Post movie;
    public ApplicationData appData;

    public MovieDetailFragment() {
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        this.viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MovieDetailViewModel.class), new ChangePassStoreProvider(ownerProvider), null);
    }

    public final void bindMovie() {
        // Reads the current value once for each bind. Later checks, such as the download option,
        // the rate view and the toolbar image, all use this snapshot.
        this.appData = this.mainActivityViewModel.applicationData.getValue();
        View viewProgress = this.rootView.findViewById(R.id.content_pb);
        viewProgress.setVisibility(View.GONE);
        CoordinatorLayout contentLayout = this.rootView.findViewById(R.id.content_lyt);
        contentLayout.setVisibility(View.VISIBLE);
        MovieDetailViewModel viewModel = this.getViewModel();
        Post mov = this.movie;
        // Captures the post in a local so the coroutine lambda has a stable reference. The
        // favourite check runs on the ViewModel scope with the main dispatcher, so it survives
        // view recreation.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> CheckIsFavCoroutineKt.checkIsFav(viewModel, mov.getId(), continuation));
        // The same listener class serves eight buttons. The integer picks which action a click
        // runs, so a new button needs a new index there.
        this.rootView.findViewById(R.id.toolbar_menu_btn).setOnClickListener(new MovieDetailClickListener(0, this));
        this.rootView.findViewById(R.id.back_btn).setOnClickListener(new MovieDetailClickListener(1, this));
        this.rootView.findViewById(R.id.expand_story_txt_btn).setOnClickListener(new MovieDetailClickListener(2, this));
        this.rootView.findViewById(R.id.play_btn).setOnClickListener(new MovieDetailClickListener(3, this));
        this.rootView.findViewById(R.id.favorite_btn).setOnClickListener(new MovieDetailClickListener(4, this));
        this.rootView.findViewById(R.id.all_comments_btn).setOnClickListener(new MovieDetailClickListener(5, this));
        this.rootView.findViewById(R.id.insert_cm_btn).setOnClickListener(new MovieDetailClickListener(6, this));
        this.rootView.findViewById(R.id.info_btn).setOnClickListener(new MovieDetailClickListener(7, this));
        TextView movie_persian_title = this.rootView.findViewById(R.id.movie_persian_title);
        movie_persian_title.setText(this.movie == null?null:this.movie.getPostTitle());

        TextView movie_latin_title = this.rootView.findViewById(R.id.movie_latin_title);
        movie_latin_title.setText(this.movie == null?null:this.movie.getEnTitle());

        ImageView movie_background_cover = this.rootView.findViewById(R.id.movie_background_cover);
        Context requireContext = this.requireContext();
        ViewUtils.loadImage(movie_background_cover, requireContext, this.movie!= null? this.movie.getBanner(): null);

        // Chooses the poster. An empty horizontal image string falls back to getImage; for
        // example, "" loads the image, while any non-empty URL loads the horizontal image itself.
        if (this.movie.getHorizontalImage().length() == 0) {
            ImageView movie_img = this.rootView.findViewById(R.id.movie_img);
            requireContext = this.requireContext();
            ViewUtils.loadImage(movie_img, requireContext, this.movie != null?this.movie.getImage(): null);
        } else {
            ImageView movie_img = this.rootView.findViewById(R.id.movie_img);
            requireContext = this.requireContext();
            ViewUtils.loadImage(movie_img, requireContext, this.movie != null?this.movie.getHorizontalImage(): null);
        }
        // Only the first IMDb entry is shown. When the list is null or empty, the score text keeps
        // its layout default.
        if ((this.movie != null? this.movie.getImdbScore():null) != null && !(this.movie != null? this.movie.getImdbScore():null).isEmpty()) {
            TextView imdb_score_tv = this.rootView.findViewById(R.id.imdb_score_tv);
            ImdbScore imdbScore = this.movie == null?null:this.movie.getImdbScore().get(0);
            imdb_score_tv.setText(imdbScore == null?null:imdbScore.getName());
        }
        TextView view_count_tv = this.rootView.findViewById(R.id.view_count_tv);
        view_count_tv.setText(this.movie == null?null:this.movie.getViewCount());

        TextView rate_average_tv = this.rootView.findViewById(R.id.rate_average_tv);
        rate_average_tv.setText(this.movie == null?null:this.movie.getRateAverage());

        // Put the director at the head of the cast list once.
        if (this.movie != null && !this.movie.getDirector().isEmpty()) {
            // The check on the first actor's director flag keeps a rebind of the same Post from
            // inserting the director twice. It changes the post's own actors list, so the change
            // persists on the object.
            if (this.movie.getActors() != null && !this.movie.getActors().isEmpty() && !this.movie.getActors().get(0).isDirector()) {
                this.movie.getDirector().get(0).setDirector(true);

                List<Cast> actors = this.movie.getActors();
                actors.add(0, this.movie.getDirector().get(0));
            }
        }
        // With no actors, both the list and its heading are hidden rather than left empty.
        if (!this.movie.getActors().isEmpty()) {
            Context requireContext2 = this.requireContext();
            this.actorsAdapter = new CastAdapter(requireContext2, this.movie != null?this.movie.getActors():null);
            CastAdapter actorsAdapter = this.actorsAdapter;
            if (actorsAdapter != null) {
                actorsAdapter.listener = new ActorClickListener(this);
            }
            RecyclerView actors_rv = this.rootView.findViewById(R.id.actors_rv);
            actors_rv.setAdapter(this.actorsAdapter);
        } else {
            RecyclerView actors_rv = this.rootView.findViewById(R.id.actors_rv);
            actors_rv.setVisibility(View.GONE);
            TextView actors_tag_tv = this.rootView.findViewById(R.id.actors_tag_tv);
            actors_tag_tv.setVisibility(View.GONE);
        }
        CustomTextView movie_story_tv = this.rootView.findViewById(R.id.movie_story_tv);

        HtmlImageGetter imageGetter = new HtmlImageGetter(movie_story_tv);
        // Html.fromHtml collapses plain line breaks, so CRLF pairs become <br /> tags first; for
        // example, "a\r\nb" becomes "a<br />b". A null content becomes the text "null" through
        // String.valueOf.
        String postContent = StringsKt.replace(String.valueOf(this.movie != null ? this.movie.getPostContent() : null), "\r\n", "<br />", false);
        // API 24 added the overload that takes flags. Passing 0 selects legacy mode, which matches
        // the older two-argument call in the other branch.
        if (Build.VERSION.SDK_INT >= 24) {
            TextView movie_story_tv2 = this.rootView.findViewById(R.id.movie_story_tv);
            movie_story_tv2.setText(Html.fromHtml(postContent, 0, imageGetter, null));
        } else {
            TextView movie_story_tv3 = this.rootView.findViewById(R.id.movie_story_tv);
            movie_story_tv3.setText(Html.fromHtml(postContent, imageGetter, null));
        }

        this.getViewModel().liked.observe(this.getViewLifecycleOwner(), new FavoriteStateObserver(this));

        // When logged out, the favourite button shows at once. When logged in, a spinner shows in
        // its place and the button stays hidden while the favourite check started above is
        // pending.
        if (!App.getPrefHelper().getBoolean(PrefKey.IS_LOGIN.toString(), false)) {
            ProgressBar fav_state_pb = this.rootView.findViewById(R.id.fav_state_pb);
            fav_state_pb.setVisibility(View.GONE);
            ImageButton favorite_btn = this.rootView.findViewById(R.id.favorite_btn);
            favorite_btn.setVisibility(View.VISIBLE);
        } else {
            ProgressBar fav_state_pb = this.rootView.findViewById(R.id.fav_state_pb);
            fav_state_pb.setVisibility(View.VISIBLE);
            ImageButton favorite_btn = this.rootView.findViewById(R.id.favorite_btn);
            favorite_btn.setVisibility(View.GONE);
        }

        // The stream button is hidden only when the list exists and is empty. A null list leaves
        // the button as the layout defines it.
        if (this.movie.getOnlineStreamLinks() != null) {
            List<StreamLink> del = this.movie.getOnlineStreamLinks();
            if (del.isEmpty()) {
                LinearLayout stream_btn = this.rootView.findViewById(R.id.stream_btn);
                stream_btn.setVisibility(View.GONE);
            }
        }

        // The download section is hidden when any of these holds: there are no cinema links, the
        // film list is null or empty, or the app options turn download links off. Otherwise a
        // download list is built whose clicks go to MovieLinkOpener.
        if ((this.movie != null ? this.movie.getCinemaLinks() : null) == null ||
                (this.movie != null? this.movie.getCinemaLinks():null)!= null &&  (this.movie != null ? this.movie.getCinemaLinks() : null).getFilm() == null ||
                this.movie.getCinemaLinks().getFilm().isEmpty() ||
                !this.appData.getOptions().getShowDownloadLink()) {
            LinearLayout download_lyt = this.rootView.findViewById(R.id.download_lyt);
            download_lyt.setVisibility(View.GONE);
        } else {
            Context requireContext3 = this.requireContext();
            List<Film> downLinks = this.movie.getCinemaLinks().getFilm();
            this.downloadAdapter = new DownloadAdapter(requireContext3, downLinks);
            RecyclerView download_rv = this.rootView.findViewById(R.id.download_rv);
            download_rv.setAdapter(this.downloadAdapter);
            DownloadAdapter downloadAdapter = this.downloadAdapter;
            if (downloadAdapter != null) {
                downloadAdapter.listener = new MovieLinkOpener(this);
            }
        }
        if (this.appData != null && this.appData.getOptions() != null && this.appData.getOptions().getToolbarImage() != null) {
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.requireContext()).load(this.appData.getOptions().getToolbarImage().getUrl())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into((AppCompatImageView) this.rootView.findViewById(R.id.toolbar_logo));
        }

        TextView rate_hint_tv = this.rootView.findViewById(R.id.rate_hint_tv);
        rate_hint_tv.setText(getString(R.string.rate_hint, this.movie.getPostTitle()));

        // A rate view of 0 shows the star rating bar. Any other value shows the like/dislike
        // layout instead, and both get listeners below whichever is visible.
        if (this.appData.getOptions().getRateView() == 0) {
            RatingBar rate_bar = this.rootView.findViewById(R.id.rate_bar);
            rate_bar.setVisibility(View.VISIBLE);
            LinearLayout like_rating_lyt = this.rootView.findViewById(R.id.like_rating_lyt);
            like_rating_lyt.setVisibility(View.GONE);
        } else {
            RatingBar rate_bar = this.rootView.findViewById(R.id.rate_bar);
            rate_bar.setVisibility(View.GONE);
            LinearLayout like_rating_lyt = this.rootView.findViewById(R.id.like_rating_lyt);
            like_rating_lyt.setVisibility(View.VISIBLE);
        }
        ((MaterialRatingBar) this.rootView.findViewById(R.id.rate_bar)).setOnRatingBarChangeListener(new RatingChangeListener(this));
        this.rootView.findViewById(R.id.like_btn).setOnClickListener(new LikeClickListener(this));
        this.rootView.findViewById(R.id.dislike_btn).setOnClickListener(new DislikeClickListener(this));


        this.relatedMovies = new ArrayList();
        Context requireContext4 = this.requireContext();
        ApplicationData appData = this.appData;
        this.relatedMoviesAdapter = new MovieListAdapter(requireContext4, appData != null ? appData.getOptions() : null, this.relatedMovies);
        RecyclerView related_movies_rv = this.rootView.findViewById(R.id.related_movies_rv);
        related_movies_rv.setAdapter(this.relatedMoviesAdapter);
        MovieListAdapter movieAdapter2 = this.relatedMoviesAdapter;
        if (movieAdapter2 != null) {
            movieAdapter2.listener = new MovieClickListener(this);
        }
        MovieDetailViewModel viewModel2 = this.getViewModel();
        // Related posts are looked up by the first category only, so the post needs at least one
        // category.
        Category category = this.movie.getCategory().get(0);
        // The fetch starts only when the ViewModel has no cached result. A recreated view then
        // reuses the earlier response, and the observer below delivers it at once.
        if (viewModel2.postsResult.getValue() == null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> GetRelatedMoviesCoroutineKt.getRelatedMovies(viewModel2, category, continuation));
        }
        viewModel2.postsResult.observe(getViewLifecycleOwner(), new RelatedMoviesObserver(this));

        this.comments = new ArrayList<>();
        Context requireContext5 = this.requireContext();
        this.commentsAdapter = new CommentAdapter(requireContext5, this.comments);
        RecyclerView comments_rv = this.rootView.findViewById(R.id.comments_rv);
        comments_rv.setAdapter(this.commentsAdapter);
        CommentAdapter commentAdapter = this.commentsAdapter;
        if (commentAdapter != null) {
            commentAdapter.setListener(new MovieDetailCommentListener(this));
        }
        MovieDetailViewModel viewModel3 = this.getViewModel();
        // The id is copied into a local because the coroutine lambda below captures it.
        int id = this.movie.getId();
        // As with related posts, comments are fetched once per ViewModel, and later binds rely on
        // the observer delivering the cached page.
        if (viewModel3.commentsResult.getValue() == null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> GetCommentsCoroutineKt.getComments(viewModel3, id, continuation));
        }
        viewModel3.commentsResult.observe(getViewLifecycleOwner(), new CommentsPageObserver(this));

        // The season list appears only when cinema links exist and hold at least one series entry.
        // Otherwise the list is hidden.
        if ((this.movie!=null?this.movie.getCinemaLinks():null) != null && !this.movie.getCinemaLinks().getSeries().isEmpty()) {
            Context requireContext6 = this.requireContext();
            this.seasonsAdapter = new SeasonAdapter(requireContext6, this.movie.getCinemaLinks().getSeries());
            RecyclerView seasons_rv = this.rootView.findViewById(R.id.seasons_rv);
            seasons_rv.setAdapter(this.seasonsAdapter);
            SeasonAdapter seasonAdapter = this.seasonsAdapter;
            if (seasonAdapter != null) {
                seasonAdapter.listener = new EpisodeClickListener(this);
            }
        } else {
            RecyclerView seasons_rv = this.rootView.findViewById(R.id.seasons_rv);
            seasons_rv.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_movie_detail, container, false);

        this.rootView = inflate;
        Bundle args = getArguments();
        Serializable serializable;
        // A serialized Post under "movie" wins. Only when it is absent is the "movieId" string
        // used to fetch the post.
        if (args != null && (serializable = args.getSerializable("movie")) != null) {
            this.movie = (Post) serializable;
        }


        Bundle args2;
        if (this.movie == null && (args2 = getArguments()) != null) {
            String string2 = args2.getString("movieId", "");
            if(string2!= null){
                MovieDetailViewModel viewModel = this.getViewModel();
                // The "movieId" argument must hold a decimal integer string.
                int movieId = Integer.parseInt(string2);

                // liveData runs the fetch on the IO dispatcher and keeps it alive for 5000 ms
                // after the last observer goes away. Binding waits until a Success arrives.
                CoroutineLiveDataKt.<NetworkResponse<Post, ErrorResponse>>liveData(Dispatchers.getIO(), 5000L, (scope, continuation) -> GetMovieCoroutineKt.getMovie(viewModel, scope, movieId, continuation)).observe(getViewLifecycleOwner(), event -> {
                    NetworkResponse resource = (NetworkResponse) event;
                    if (resource instanceof NetworkResponse.Success) {
                        this.movie = (Post) ((NetworkResponse.Success) resource).getBody();
                        bindMovie();
                    } else if (resource instanceof NetworkResponse.ServerError) {
                        ErrorResponse error = (ErrorResponse) ((NetworkResponse.ServerError) resource).getBody();
                        BaseFragment.showMessage$default(this, error != null ? error.getMessage() : null, 0, MessageType.ERROR,
                                false, null, null, 58, null);
                    }
                });
            }
        }else {
            // Reached when the post came from the arguments, or when there are no arguments at
            // all. In either case binding runs synchronously before the view is returned.
            bindMovie();
        }
        return this.rootView;

    }

    /**
     * Builds the comment sheet. When comment is null it writes a new comment; otherwise it replies
     * to that comment and shows a preview of it. The submit listener gets the input fields, the
     * button's title and progress views, and the comment it replies to.
     */
    public static final void showAddCommentSheet(MovieDetailFragment fragment, Comment comment) {
        LayoutInflater inflater = fragment.getLayoutInflater();
        View sheetView = inflater.inflate(R.layout.sheet_add_comment, null);
        View nameEt = sheetView.findViewById(R.id.name_et);
        final CustomEditText nameEt2 = (CustomEditText) nameEt;
        View emailEt = sheetView.findViewById(R.id.email_et);
        final CustomEditText emailEt2 = (CustomEditText) emailEt;
        View contentEt = sheetView.findViewById(R.id.comment_content_et);
        final CustomEditText commentContentEt = (CustomEditText) contentEt;
        View nameInputLyt = sheetView.findViewById(R.id.name_input_lyt);
        View emailInputLyt = sheetView.findViewById(R.id.email_input_lyt);
        final View addBtn = sheetView.findViewById(R.id.add_cm_btn);
        View addBtnTv = sheetView.findViewById(R.id.add_cm_btn_title);
        View addBtnPg = sheetView.findViewById(R.id.add_cm_progress);
        View replyLyt = sheetView.findViewById(R.id.reply_lyt);
        View comment_user_name_tv = sheetView.findViewById(R.id.comment_user_name_tv);
        TextView replyUserName = (TextView) comment_user_name_tv;
        View comment_date_tv = sheetView.findViewById(R.id.comment_date_tv);
        TextView replyDate = (TextView) comment_date_tv;
        View reply_content = sheetView.findViewById(R.id.reply_content);
        TextView replyContent = (TextView) reply_content;
        // Logged-in users submit without a name or email, so those two inputs are hidden.
        if (App.getPrefHelper().getBoolean(PrefKey.IS_LOGIN.toString(), false)) {
            nameInputLyt.setVisibility(View.GONE);
            emailInputLyt.setVisibility(View.GONE);
        }
        if (comment != null) {
            replyLyt.setVisibility(View.VISIBLE);
            replyContent.setText(comment.getCommentContent());
            Context requireContext = fragment.requireContext();
            replyDate.setText(JalaliDateFormatter.convertDate(requireContext, comment.getCommentDate()));
            replyUserName.setText(comment.getCommentAuthor());
        } else {
            replyLyt.setVisibility(View.GONE);
        }
        ((View) addBtn).setOnClickListener(new CommentSubmitClickListener(
                fragment, commentContentEt, nameEt2, emailEt2, addBtnTv, addBtnPg, comment));
        fragment.bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(fragment.requireContext());
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog2 = fragment.bottomSheetDialog;
        if (bottomSheetDialog2 != null) {
            bottomSheetDialog2.setContentView(sheetView);
        }
        Dialog dialog = fragment.bottomSheetDialog;
        if (dialog != null) {
            dialog.show();
        }
        Dialog dialog2 = fragment.bottomSheetDialog;
        if (dialog2 != null) {
            // The dismiss listener is attached after show(). It stays on the dialog for its later
            // dismissal.
            dialog2.setOnDismissListener(new DialogDismissListener(fragment));
        }

        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = fragment.bottomSheetDialog;
        if (bottomSheetDialog != null) {
            BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
            if (behavior != null) {
                // Opens the sheet fully expanded at once, so the inputs are not left half visible
                // below the fold.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    public static final void sendCommentAction(MovieDetailFragment fragment, String commentID, VoteType type, int position) {
        // LIKE sends "like". Every other VoteType sends "dislike".
        String action = type == VoteType.LIKE ? "like" : "dislike";
        MovieDetailViewModel viewModel = fragment.getViewModel();
        CommentActionBody body = new CommentActionBody(commentID, action);
        // The list position goes along with the request. The shared CommentActionObserver
        // singleton receives the response while the view lifecycle is active.
        CoroutineLiveDataKt.<CommentActionResponse>liveData(Dispatchers.getIO(), 5000L, (scope, continuation) -> MovieDetailCommentActionKt.commentAction(viewModel, scope, body, position, continuation)).observe(fragment.getViewLifecycleOwner(), CommentActionObserver.INSTANCE);
    }

    public static final void handleCommentActionResult(MovieDetailFragment fragment, DataWrapper wrapper) {
        // Status ordinal 0 shows a message in the default style, and the mask 62 defaults the type
        // too. Ordinal 1 shows it as an error. Any other status shows nothing.
        int ordinal = wrapper.getStatus().ordinal();
        if (ordinal == 0) {

            BaseFragment.showMessage$default(fragment, wrapper.getMessage(), 0, null, false, null, null, 62, null);
        } else if (ordinal == 1) {
            BaseFragment.showMessage$default(fragment, wrapper.getMessage(), 0, MessageType.ERROR, false, null, null, 58, null);
        }
    }

    /**
     * Static accessor that gives the helper classes the fragment's inflated view.
     */
    public static final View getRootView(MovieDetailFragment fragment) {
        return fragment.rootView;
    }

    public final MovieDetailViewModel getViewModel() {
        return (MovieDetailViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The ViewModel is scoped to the host activity, so this fragment shares the application
        // data already loaded there.
        MainActivityViewModel activityViewModel = (MainActivityViewModel) new ViewModelProvider(this.requireActivity()).get(MainActivityViewModel.class);
        this.mainActivityViewModel = activityViewModel;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
