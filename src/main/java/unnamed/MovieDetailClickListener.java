/*
 * Routes the clicks of the movie detail screen by action code: 0 opens the drawer, 1 navigates up,
 * 2 expands or collapses the story text, 3 starts playback or asks for a subscription, 4 toggles
 * the favourite state, 5 and 7 navigate with the movie in a bundle, and 6 opens the add-comment
 * sheet. The cases read the movie, views and view model from the MovieDetailFragment target at
 * click time rather than caching them.
 */
package unnamed;

import app.enums.MessageType;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.cinema.ui.callbacks.MovieDetailStatusObserver;
import app.cinema.viewmodel.fragments.ModifyFavStateCoroutineKt;
import ir.zendetro.studio.cinema.model.DataWrapper;
import app.cinema.viewmodel.fragments.MovieDetailViewModel;
import activity.base.LocaleActivity;
import activity.base.MainActivityCallback;
import app.date.ViewUtils;
import app.enums.PrefKey;

import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.StreamLink;
import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import ir.zendetro.studio.cinema.widget.CustomButton;
import ir.zendetro.studio.cinema.widget.CustomTextView;

import java.io.Serializable;
import java.util.List;

import taban.p.movies.android.R;


public final class MovieDetailClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MovieDetailClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ((MovieDetailFragment) target).openNavigationDrawer();
                break;
            case 1:
                ((MovieDetailFragment) target).navigateUp();
                break;
            case 2:
                MovieDetailFragment fragment = (MovieDetailFragment) this.target;
                // A cut-off story opens in full, with the shadow hidden and "show less" offered; a
                // full one is cut back to three lines, with the fade shadow and "show full".
                if (!ViewUtils.isEllipsized((CustomTextView) fragment.rootView.findViewById(R.id.movie_story_tv))) {
                    ((CustomTextView) fragment.rootView.findViewById(R.id.movie_story_tv)).setMaxLines(3);
                    ((CustomButton) fragment.rootView.findViewById(R.id.expand_story_txt_btn)).setText(fragment.getString(R.string.ShowFull));
                    fragment.rootView.findViewById(R.id.story_txt_shadow).setVisibility(View.VISIBLE);
                } else {
                    ((CustomTextView) fragment.rootView.findViewById(R.id.movie_story_tv)).setMaxLines(Integer.MAX_VALUE);
                    ((CustomButton) fragment.rootView.findViewById(R.id.expand_story_txt_btn)).setText(fragment.getString(R.string.ShowLess));
                    fragment.rootView.findViewById(R.id.story_txt_shadow).setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                fragment = (MovieDetailFragment) target;
                // Playback is gated on getUserAccess; with access but a null link list the click
                // does nothing, and without access a message offers the buy-subscription button,
                // whose callback is a MainActivityCallback on the current activity.
                if (fragment.movie.getUserAccess()) {
                    List<StreamLink> streamLinks = fragment.movie.getOnlineStreamLinks();
                    if (streamLinks != null) {
                        Context context = fragment.requireContext();
                        ApplicationData appData = fragment.appData;
                        Intent intent = new Intent(context, PlayerActivity.class);
                        // The cast requires the list object to implement Serializable, or a
                        // ClassCastException is thrown before PlayerActivity starts.
                        intent.putExtra("streamLinks", (Serializable) streamLinks);
                        // appData is optional: a null value leaves the appData extra out instead
                        // of storing null.
                        if (appData != null) intent.putExtra("appData", appData);
                        context.startActivity(intent);
                    }
                } else {
                    LocaleActivity activity = (LocaleActivity) fragment.requireActivity();
                    ViewUtils.showMessage(activity, activity.getString(R.string.subscription_needed), 0, MessageType.INFO, true, activity.getString(R.string.NavBuySubscriptionBtnTxt), new MainActivityCallback(activity));
                }
                break;
            case 4:
                fragment = (MovieDetailFragment) this.target;
                // Login state comes from preferences with false as the default, so a missing
                // IS_LOGIN key counts as logged out and leads to the authentication prompt.
                if (App.getPrefHelper().getBoolean(PrefKey.IS_LOGIN.toString(), false)) {
                    // Hiding the favourite button while the progress bar shows keeps it from being
                    // tapped again during the request.
                    fragment.rootView.findViewById(R.id.fav_state_pb).setVisibility(View.VISIBLE);
                    fragment.rootView.findViewById(R.id.favorite_btn).setVisibility(View.GONE);
                    MovieDetailViewModel viewModel = fragment.getViewModel();
                    int movieId = fragment.movie.getId();
                    MutableLiveData<DataWrapper> favStateResult = new MutableLiveData<>();
                    // The coroutine runs in the view model's scope on the main dispatcher, so it
                    // is cancelled with the view model rather than with the fragment's view, and
                    // modifyFavState receives the movie id and favStateResult.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> ModifyFavStateCoroutineKt.modifyFavState(viewModel, movieId, favStateResult, continuation));
                    // Attaching the observer after the launch loses no result, because LiveData
                    // delivers its latest value to an observer once it becomes active.
                    favStateResult.observe(fragment.getViewLifecycleOwner(), new MovieDetailStatusObserver<>(fragment));
                } else {
                    ((LocaleActivity) (fragment.requireActivity())).showAuthenticationPrompt();
                }
                break;
            case 5:
                fragment = (MovieDetailFragment) this.target;
                Bundle bundle = new Bundle();
                // The movie goes into the bundle as a Serializable under "movie", the same key
                // case 7 uses, so both destinations receive it the same way.
                bundle.putSerializable("movie", fragment.movie);
                NavHostFragment.findNavController(fragment).navigate(R.id.action_global_commentsFragment, bundle);
                break;
            case 6:
                MovieDetailFragment.showAddCommentSheet((MovieDetailFragment) target, null);
                break;
            case 7:
                fragment = (MovieDetailFragment) this.target;
                bundle = new Bundle();
                bundle.putSerializable("movie", fragment.movie);
                NavHostFragment.findNavController(fragment).navigate(R.id.action_movieDetailFragment_to_movieInfoFragment, bundle);
                break;
            default:
                // Codes outside 0 to 7 throw a NullPointerException.
                throw null;
        }
    }
}
