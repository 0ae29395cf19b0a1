/*
 * Handles the change-password screen by action code: 0 navigates up, 1 validates the three
 * password fields and submits the change, and 2 opens ResetPassActivity. Submission reads the
 * field text straight from the fragment's rootView, switches the button to a progress state, and
 * runs the request through a coroutine-backed LiveData whose result goes to a ChangePassObserver
 * bound to the fragment.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.CoroutineLiveDataKt;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import activity.base.BaseFragment;
import app.cinema.ui.callbacks.ChangePassObserver;
import app.cinema.viewmodel.fragments.ChangePassCoroutine;
import app.cinema.viewmodel.fragments.ChangePassViewModel;

import ir.zendetro.studio.cinema.network.networkModels.ChangePassParams;
import ir.zendetro.studio.cinema.view.activities.ResetPassActivity;
import ir.zendetro.studio.cinema.view.fragments.ChangePassFragment;
import ir.zendetro.studio.cinema.widget.CustomEditText;

import taban.p.movies.android.R;


public final class ChangePassClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public ChangePassClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                ((ChangePassFragment) target).navigateUp();
                break;
            case 1:
                ChangePassFragment fragment = (ChangePassFragment) this.target;
                // Set only when every check below passes; each failing check shows its own message
                // and leaves it false, so at most one message appears per tap.
                boolean valid = false;
                // Checks run in a fixed order and stop at the first failure: current filled, new
                // filled, repeat filled, new equals repeat, new differs from current. For example
                // current "abc", new "xyz", repeat "xyy" passes the first three and fails on the
                // match check.
                if (String.valueOf(((CustomEditText) fragment.rootView.findViewById(R.id.current_pass_et)).getText()).length() > 0) {
                    if (String.valueOf(((CustomEditText) fragment.rootView.findViewById(R.id.newpass_et)).getText()).length() > 0) {
                        if (String.valueOf(((CustomEditText) fragment.rootView.findViewById(R.id.repeat_newpass_et)).getText()).length() > 0) {
                            if (String.valueOf(((CustomEditText) fragment.rootView.findViewById(R.id.newpass_et)).getText()).equals(String.valueOf(((CustomEditText) fragment.rootView.findViewById(R.id.repeat_newpass_et)).getText())))
                                if (!String.valueOf(((CustomEditText) fragment.rootView.findViewById(R.id.newpass_et)).getText()).equals(String.valueOf(((CustomEditText) fragment.rootView.findViewById(R.id.current_pass_et)).getText()))) {
                                    valid = true;
                                } else {
                                    BaseFragment.showMessage$default(fragment, fragment.getString(R.string.currentPassAndNewPassAreSame), -1, null, false, null, null, 60, null);
                                }
                            else {
                                BaseFragment.showMessage$default(fragment, fragment.getString(R.string.newPassAndRepeatNotMatch), -1, null, false, null, null, 60, null);
                            }
                        } else {
                            BaseFragment.showMessage$default(fragment, fragment.getString(R.string.fillRepeatPass), -1, null, false, null, null, 60, null);
                        }
                    } else {
                        BaseFragment.showMessage$default(fragment, fragment.getString(R.string.fillNewPass), -1, null, false, null, null, 60, null);
                    }
                } else {
                    BaseFragment.showMessage$default(fragment, fragment.getString(R.string.fillCurrentPass), -1, null, false, null, null, 60, null);
                }
                if (valid) {
                    // Swaps the button label for a progress bar and makes the button unclickable,
                    // so another tap cannot start a second request while this one runs.
                    fragment.rootView.findViewById(R.id.change_pass_tv).setVisibility(View.GONE);
                    fragment.rootView.findViewById(R.id.change_pass_pb).setVisibility(View.VISIBLE);
                    fragment.rootView.findViewById(R.id.change_pass_btn).setClickable(false);

                    ChangePassViewModel viewModel = fragment.viewModel.getValue();
                    String currentPass = String.valueOf(((CustomEditText) fragment.rootView.findViewById(R.id.current_pass_et)).getText());
                    String newPass = String.valueOf(((CustomEditText) fragment.rootView.findViewById(R.id.newpass_et)).getText());
                    // The liveData builder runs ChangePassCoroutine on the IO dispatcher and
                    // cancels it if the LiveData has no active observer for 5000 ms; observing
                    // with the view lifecycle owner stops delivery once the fragment's view is
                    // destroyed.
                    CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 5000L, new ChangePassCoroutine(viewModel, new ChangePassParams(currentPass, newPass))).observe(fragment.getViewLifecycleOwner(), new ChangePassObserver<>(fragment));
                }
                break;
            case 2:
                fragment = (ChangePassFragment) this.target;
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this case works only while it is.
                Context context = fragment.requireContext();
                Intent intent = new Intent(context, ResetPassActivity.class);
                fragment.startActivity(intent);
                break;
            default:
                throw null;
        }
    }
}
