/*
 * Refreshes the home toolbar each time application data is published. A stored login flag picks
 * the profile picture: logged-in users get the avatar from the view model's current application
 * data, and everyone else gets the default user icon. Then, if the published options carry a
 * toolbar image, Glide loads it into the toolbar logo with full disk caching. The avatar comes
 * from the view model's value, while the toolbar image comes from the value handed to this
 * observer.
 */
package app.cinema.ui.callbacks;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import app.auth.viewmodel.MainActivityViewModel;
import app.enums.PrefKey;
import app.date.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.Image;
import ir.zendetro.studio.cinema.view.fragments.HomeFragment;

import taban.p.movies.android.R;

public final class HomeProfileObserver<T> implements androidx.lifecycle.Observer {

    public final HomeFragment fragment;

    public HomeProfileObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        ApplicationData appData = (ApplicationData) o;
        // The flag counts as false when it was never stored, so a fresh install shows the default
        // icon.
        boolean isLogin = App.getPrefHelper().getBoolean(PrefKey.IS_LOGIN.toString(), false);
        if (isLogin) {
            // Both branches look up the same profile image view in the fragment's root view and
            // require a live context, so the fragment must be attached when this runs.
            CircleImageView circleImageView = (CircleImageView) HomeFragment.getRootView(fragment)
                    .findViewById(R.id.profile_img);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(circleImageView, "rootView.profile_img");
            Context requireContext = fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            MainActivityViewModel mainActivityViewModel = fragment.mainActivityViewModel;
            // A null view model ends the call with an UninitializedPropertyAccessException, so the
            // toolbar logo is not loaded either.
            if (mainActivityViewModel != null) {
                ApplicationData applicationData = mainActivityViewModel.applicationData.getValue();
                // The avatar is passed as null when the view model has no data yet or the data has
                // no profile.
                ViewUtils.loadImage(circleImageView, requireContext,
                        (applicationData == null || applicationData.getProfileData() == null) ? null : applicationData.getProfileData()
                                .getAvatar());
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mainActivityViewModel");
                throw null;
            }
        } else {
            CircleImageView circleImageView2 = (CircleImageView) HomeFragment.getRootView(fragment)
                    .findViewById(R.id.profile_img);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(circleImageView2, "rootView.profile_img");
            Context requireContext2 = fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            // The extra drawable argument gives the user icon to show in place of a remote image.
            ViewUtils.loadImage(circleImageView2, requireContext2, null, R.drawable.ic_user);
        }
        // The options object is read without a null check, and only the toolbar image inside it
        // may be absent.
        Image toolbarImage = appData.getOptions().getToolbarImage();
        // With no toolbar image, the logo view keeps whatever it already shows.
        if (toolbarImage != null) {
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.fragment.requireContext()).load(toolbarImage.getUrl()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                    .into((AppCompatImageView) HomeFragment.getRootView(this.fragment).findViewById(R.id.toolbar_logo));
        }
    }
}
