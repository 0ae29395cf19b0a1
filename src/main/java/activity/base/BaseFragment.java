/*
 * Shared base fragment that gives subclasses navigation and UI helpers: opening the movie detail
 * screen through the navigation controller, going back, showing a message through ViewUtils,
 * toggling the search frame with a circular reveal, and opening the sliding drawer. The helpers
 * are independent of one another and keep no state in the fragment. Several of them cast the host
 * activity to MainActivity or LocaleActivity, so they fail with a ClassCastException under any
 * other host. The static $default methods take a bit mask whose set bits replace the matching
 * arguments with defaults before the real work runs.
 */
package activity.base;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.FrameLayout;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.view.activities.MainActivity;

import java.util.Objects;

import taban.p.movies.android.R;

import androidx.fragment.app.Fragment;

import app.date.ViewUtils;
import app.enums.MessageType;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import app.cinema.utils.RevealAnimatorListener;

public class BaseFragment extends Fragment {

    /**
     * Mask bit 1 drops the post and bit 2 drops the id. A post wins over an id when both remain;
     * when neither remains, the detail screen gets an empty bundle. For example, mask 1 with a
     * post and an id sends only "movieId".
     */
    public static void openMovieDetail$default(BaseFragment fragment, Post post, String movieId, int mask, Object marker) {
        if ((mask & 1) != 0) {
            post = null;
        }
        if ((mask & 2) != 0) {
            movieId = null;
        }
        Objects.requireNonNull(fragment);
        Bundle bundle = new Bundle();
        if (post != null) {
            bundle.putSerializable("movie", post);
        } else if (movieId != null) {
            bundle.putString("movieId", movieId);
        }
        NavHostFragment.findNavController(fragment).navigate(R.id.action_global_movieDetailFragment, bundle);
    }

    public void navigateUp() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void onStartContent() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The hook runs on every view teardown, after the superclass has finished its own
        // teardown.
        onStartContent();
    }

    /**
     * Bit 2 sets the duration to -1, bit 4 sets the type to INFO, bit 8 turns off the action, and
     * bit 16 sets an empty button text. No bit replaces the message. For example, mask 6 keeps the
     * given action settings but uses duration -1 with INFO.
     */
    public static void showMessage$default(BaseFragment baseFragment, String message, int duration, MessageType messageType, boolean hasAction, String buttonText, kotlin.jvm.functions.Function0<kotlin.Unit> action, int mask, Object marker) {
        int durationValue = (mask & 2) != 0 ? -1 : duration;
        MessageType type = (mask & 4) != 0 ? MessageType.INFO : messageType;
        boolean hasActionValue = (mask & 8) != 0 ? false : hasAction;
        String buttonTextValue = (mask & 16) != 0 ? "" : buttonText;
        Objects.requireNonNull(baseFragment);
        Intrinsics.checkNotNullParameter(type, "snackType");
        Intrinsics.checkNotNullParameter(buttonTextValue, "btnTxt");
        ViewUtils.showMessage((LocaleActivity) baseFragment.requireActivity(), message, durationValue, type, hasActionValue, buttonTextValue, action);
    }

    /**
     * Returns true when the frame starts to show and false when it starts to hide. The current
     * visibility alone decides the direction.
     */
    public boolean toggleSearchBar() {
        boolean show;
        MainActivity mainActivity = (MainActivity) requireActivity();
        View search_frame_lyt = (FrameLayout) mainActivity.findViewCached(R.id.search_frame_lyt);
        if (search_frame_lyt.getVisibility() == View.VISIBLE) {
            show = false;
        }
        else {
            show = true;
        }
        int width = search_frame_lyt.getWidth();
        int height = search_frame_lyt.getHeight();
        int centerX = width / 2;
        int centerY = height / 2;
        // The reveal circle is centred on the frame with a radius equal to its full width. For a
        // 400x100 frame, the circle grows from (200, 50) to radius 400.
        float radius = width;
        Animator animator;
        if (show) {
            animator = ViewAnimationUtils.createCircularReveal(search_frame_lyt, centerX, centerY, 0.0f, radius);
        } else {
            animator = ViewAnimationUtils.createCircularReveal(search_frame_lyt, centerX, centerY, radius, 0.0f);
        }
        animator.setDuration(300L);
        animator.addListener(new RevealAnimatorListener(show, search_frame_lyt));
        animator.start();
        // When showing, the frame is made visible right after the animation starts so the reveal
        // can be drawn. Hiding does not change visibility in this method.
        if (show) {
            FrameLayout search_frame_lyt2 = (FrameLayout) mainActivity.findViewCached(R.id.search_frame_lyt);
            Intrinsics.checkNotNullExpressionValue(search_frame_lyt2, "search_frame_lyt");
            search_frame_lyt2.setVisibility(View.VISIBLE);
        }
        return show;
    }

    public void openNavigationDrawer() {
        MainActivity mainActivity = (MainActivity) requireActivity();
        SlidingRootNav slidingNav = mainActivity.slidingNav;
        if (slidingNav != null) {
            slidingNav.openMenu(true);
            return;
        }
        // If the drawer was never set, Kotlin's helper throws
        // UninitializedPropertyAccessException, so the "throw null" after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("slidingNav");
        throw null;
    }
}
