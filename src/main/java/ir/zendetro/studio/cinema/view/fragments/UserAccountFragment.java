/*
 * Fragment for the user's account screen: it fills avatar, name, last name and email from profile
 * data held in a view model scoped to the activity, and lets each field switch between a read-only
 * text and an edit box. onCreate must run before onCreateView, because it sets viewModel and
 * profileData; onCreateView then requires the application data to be present, fills the views and
 * binds every control to an AccountFieldClickListener. A save goes through saveProfile, which
 * swaps the field's save button for a progress bar, launches the update on the IO dispatcher in
 * the view model's scope and observes a per-call live data result with ProfileUpdateObserver.
 */
package ir.zendetro.studio.cinema.view.fragments;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import de.hdodenhof.circleimageview.CircleImageView;

import activity.base.BaseFragment;

import app.auth.viewmodel.MainActivityViewModel;
import app.auth.viewmodel.UpdateProfileBlockKt;
import app.cinema.client.core.anim.RunnableAnimationListener;
import app.cinema.ui.callbacks.ProfileUpdateObserver;
import app.date.ViewUtils;

import ir.zendetro.studio.cinema.model.AppOptions;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.ProfileData;
import ir.zendetro.studio.cinema.network.networkModels.UpdateProfileBody;
import ir.zendetro.studio.cinema.widget.CustomButton;
import ir.zendetro.studio.cinema.widget.CustomEditText;
import ir.zendetro.studio.cinema.widget.CustomTextView;

import java.util.Collection;
import java.util.Objects;

import unnamed.AccountFieldClickListener;
import unnamed.KeyboardShowTask;

import taban.p.movies.android.R;


public final class UserAccountFragment extends BaseFragment {

    /**
     * Set in onCreateView; every view lookup goes through it, so updateViews and setSaveLoading
     * only work after onCreateView has run.
     */
    public View rootView;
    /**
     * Snapshot taken in onCreate; null when the live data had no value then, in which case
     * updateViews only loads the default avatar.
     */
    public ProfileData profileData;
    public MainActivityViewModel viewModel;
    /**
     * Assigned in onCreateView through requireNonNull, which throws a NullPointerException if the
     * view model's live data is still empty.
     */
    public ApplicationData applicationData;

    /**
     * Passed as the integer code both to KeyboardShowTask when a field expands and to the
     * subscription button's listener.
     */
    public static final int DEFAULT_ACTION = 0;

    // Rotates the toggle arrow and switches the field between its text and edit views.
    public final void toggleEditVisibility(View accountBodyLyt, TextView nameTv, EditText nameEt, View nameLytToggle) {
        // Delegates to the static overload, passing this fragment as its first argument.
        toggleEditVisibility(this, accountBodyLyt, nameTv, nameEt, nameLytToggle);
    }

    public final void saveProfile(UpdateProfileBody body, EditField field) {
        // Delegates to the static overload with this fragment.
        saveProfile(this, body, field);
    }

    public static final void toggleEditVisibility(UserAccountFragment fragment, View accountBodyLyt, TextView nameTv, EditText nameEt, View nameLytToggle) {
        // The test is an exact float comparison, so a tap in the middle of the 200 ms rotation
        // (say at 90 degrees) counts as not 0 and takes the collapse branch, which animates back
        // to 0.
        boolean isExpanded = nameLytToggle.getRotation() == 0.0f;
        ViewPropertyAnimator animator = nameLytToggle.animate().setDuration(200);
        if (isExpanded)
            animator.rotation(180.0f);
        else
            animator.rotation(0.0f);

        if (isExpanded) {
            nameTv.setVisibility(View.INVISIBLE);
            nameEt.setVisibility(View.VISIBLE);

            // The keyboard task is handed to the expand animation's listener instead of being run
            // here, tying it to that animation; the collapse branch passes code 1 for the same
            // edit box instead of DEFAULT_ACTION.
            KeyboardShowTask keyboardShowTask = new KeyboardShowTask(DEFAULT_ACTION, nameEt);
            Animation animation = ViewUtils.getExpandAnimation(accountBodyLyt);
            animation.setAnimationListener(new RunnableAnimationListener(keyboardShowTask));
            accountBodyLyt.startAnimation(animation);
        } else {
            nameTv.setVisibility(View.VISIBLE);
            nameEt.setVisibility(View.INVISIBLE);
            ViewUtils.collapse(accountBodyLyt, new KeyboardShowTask(1, nameEt));
        }
    }
    public final void updateViews() {
        // Only ever hides the change-password layout; nothing in this method makes it visible
        // again.
        if (this.applicationData.getOptions().getSignWithoutPass()) {
            ConstraintLayout changePassLyt = this.rootView.findViewById(R.id.change_pass_lyt);
            changePassLyt.setVisibility(View.GONE);
        }
        // Without profile data only the avatar is set, using the ic_user drawable, and the text
        // fields keep their layout contents.
        if (this.profileData != null) {
            CircleImageView profileImg = this.rootView.findViewById(R.id.profile_img);
            ViewUtils.loadImage(profileImg, this.requireContext(), this.profileData.getAvatar());

            CustomTextView profileNameTv = this.rootView.findViewById(R.id.profile_name_tv);
            // Joined with one space, so a first name "A" and a last name "B" show as "A B".
            profileNameTv.setText(this.profileData.getFirstName() + " " + this.profileData.getLastName());

            CustomEditText nameEt = this.rootView.findViewById(R.id.name_et);
            nameEt.setText(this.profileData.getFirstName());

            CustomTextView nameTv = this.rootView.findViewById(R.id.name_tv);
            nameTv.setText(this.profileData.getFirstName());

            CustomEditText lastNameEt = this.rootView.findViewById(R.id.last_name_et);
            lastNameEt.setText(this.profileData.getLastName());

            CustomTextView lastNameTv = this.rootView.findViewById(R.id.last_name_tv);
            lastNameTv.setText(this.profileData.getLastName());

            CustomEditText emailEt = this.rootView.findViewById(R.id.email_et);
            emailEt.setText(this.profileData.getEmail());

            CustomTextView emailTv = this.rootView.findViewById(R.id.email_tv);
            emailTv.setText(this.profileData.getEmail());

            emailEt = this.rootView.findViewById(R.id.email_et);
            emailEt.setText(this.profileData.getEmail());

            emailTv = this.rootView.findViewById(R.id.email_tv);
            emailTv.setText(this.profileData.getEmail());

            AppOptions appOptions;
            // Options are read again from the view model's live data rather than from the
            // applicationData field; requireNonNull below throws if that value has become null.
            if (this.viewModel.applicationData.getValue() != null)
                appOptions = this.viewModel.applicationData.getValue().getOptions();
            else
                appOptions = null;

            // The subscription button is shown only when subscriptions are enabled and the user has memberships.
            if (Objects.requireNonNull(appOptions).getSubscription())
            {
                Collection memberships;
                if (this.profileData != null)
                    memberships = this.profileData.getMemberships();
                else
                    memberships = null;

                if (memberships != null && !memberships.isEmpty()) {
                    CustomButton viewSubscriptionBtn = this.rootView.findViewById(R.id.view_subscription_btn);
                    viewSubscriptionBtn.setVisibility(View.VISIBLE);
                    // Returning here skips the GONE below; subscriptions switched off, or
                    // memberships that are null or empty, all fall through to hide the button.
                    return;
                }
            }
            CustomButton viewSubscriptionBtn = this.rootView.findViewById(R.id.view_subscription_btn);
            viewSubscriptionBtn.setVisibility(View.GONE);
        } else {
            CircleImageView profileImg = this.rootView.findViewById(R.id.profile_img);
            ViewUtils.loadImage(profileImg, this.requireContext(), null, R.drawable.ic_user);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model comes from the provider scoped to requireActivity(), so this fragment shares its
        // instance with whatever else uses that owner.
        this.viewModel = new ViewModelProvider(this.requireActivity()).get(MainActivityViewModel.class);
        // Read once per onCreate; nothing in this class observes the live data, so updateViews
        // always works from this snapshot.
        this.profileData = this.viewModel.applicationData.getValue() != null ? this.viewModel.applicationData.getValue().getProfileData() : null;
    }
    @Override
    public void onStartContent() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is attached to the container by the
        // fragment machinery, not by the inflater.
        this.rootView = inflater.inflate(R.layout.fragment_user_account, container, false);
        this.applicationData = Objects.requireNonNull(this.viewModel.applicationData.getValue());
        // Must follow both the inflation and the applicationData assignment above, since
        // updateViews reads rootView and applicationData.
        this.updateViews();

        ImageButton backImgBtn = this.rootView.findViewById(R.id.back_btn);
        // Every control gets the same listener class, told apart only by the integer passed with
        // it: the codes 1 to 9 and DEFAULT_ACTION are each used once.
        backImgBtn.setOnClickListener(new AccountFieldClickListener(1, this));

        ConstraintLayout v = this.rootView.findViewById(R.id.name_lyt_toggle);
        v.setOnClickListener(new AccountFieldClickListener(2, this));

        v = this.rootView.findViewById(R.id.last_name_toggle_lyt);
        v.setOnClickListener(new AccountFieldClickListener(3, this));

        v = this.rootView.findViewById(R.id.email_lyt_toggle);
        v.setOnClickListener(new AccountFieldClickListener(4, this));

        v = this.rootView.findViewById(R.id.phone_lyt_toggle);
        v.setOnClickListener(new AccountFieldClickListener(5, this));

        CustomButton saveNameBtn = this.rootView.findViewById(R.id.save_name_btn);
        saveNameBtn.setOnClickListener(new AccountFieldClickListener(6, this));

        saveNameBtn = this.rootView.findViewById(R.id.save_lastname_btn);
        saveNameBtn.setOnClickListener(new AccountFieldClickListener(7, this));

        saveNameBtn = this.rootView.findViewById(R.id.save_email_btn);
        saveNameBtn.setOnClickListener(new AccountFieldClickListener(8, this));

        v = this.rootView.findViewById(R.id.change_pass_btn);
        v.setOnClickListener(new AccountFieldClickListener( 9, this));

        saveNameBtn = this.rootView.findViewById(R.id.view_subscription_btn);
        saveNameBtn.setOnClickListener(new AccountFieldClickListener(DEFAULT_ACTION, this));

        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // Only defers to the base class; rootView keeps its reference after the view is destroyed.
        super.onDestroyView();
    }
    /**
     * Matches on the field's ordinal, 0 for NAME, 1 for LAST_NAME and 2 for EMAIL; PHONE has
     * ordinal 3, matches no case and leaves the views unchanged. While loading, the button becomes
     * INVISIBLE, keeping its layout space, and afterwards the progress bar becomes GONE.
     */
    public final void setSaveLoading(EditField field, boolean isLoading) {
        switch(field.ordinal()) {
            case 0:
                if (isLoading) {
                    ProgressBar namePb = this.rootView.findViewById(R.id.name_pb);
                    namePb.setVisibility(View.VISIBLE);
                    CustomButton b = this.rootView.findViewById(R.id.save_name_btn);
                    b.setVisibility(View.INVISIBLE);
                } else {
                    ProgressBar namePb = this.rootView.findViewById(R.id.name_pb);
                    namePb.setVisibility(View.GONE);
                    CustomButton b = this.rootView.findViewById(R.id.save_name_btn);
                    b.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if (isLoading) {
                    ProgressBar lastNamePb = this.rootView.findViewById(R.id.lastname_pb);
                    lastNamePb.setVisibility(View.VISIBLE);
                    CustomButton saveLastNameBtn = this.rootView.findViewById(R.id.save_lastname_btn);
                    saveLastNameBtn.setVisibility(View.INVISIBLE);
                } else {
                    ProgressBar lastNamePb = this.rootView.findViewById(R.id.lastname_pb);
                    lastNamePb.setVisibility(View.GONE);
                    CustomButton saveLastNameBtn = this.rootView.findViewById(R.id.save_lastname_btn);
                    saveLastNameBtn.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (isLoading) {
                    ProgressBar emailPb = this.rootView.findViewById(R.id.email_pb);
                    emailPb.setVisibility(View.VISIBLE);
                    CustomButton saveEmailBtn = this.rootView.findViewById(R.id.save_email_btn);
                    saveEmailBtn.setVisibility(View.INVISIBLE);
                } else {
                    ProgressBar emailPb = this.rootView.findViewById(R.id.email_pb);
                    emailPb.setVisibility(View.GONE);
                    CustomButton saveEmailBtn = this.rootView.findViewById(R.id.save_email_btn);
                    saveEmailBtn.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
    /**
     * Each call makes its own MutableLiveData and observer, so two saves in a row are reported
     * separately.
     */
    public static final void saveProfile(UserAccountFragment fragment, final UpdateProfileBody body, EditField field) {
        // Runs before the launch so the save button is already invisible, and so cannot take
        // another tap, while the request is in flight.
        fragment.setSaveLoading(field, true);
        MainActivityViewModel vm = fragment.viewModel;
        MutableLiveData result = new MutableLiveData();
        // Builds the coroutine body from the view model, the result live data and the request
        // body; launch below starts it.
        kotlin.jvm.functions.Function2 co = UpdateProfileBlockKt.updateProfileBlock(vm, result, body);

        // Runs the update in the view model's scope and reports the outcome through the live data.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, co);
        // Observed with the view lifecycle owner, so the observer is removed when the
        // fragment's view is destroyed; the observer is expected to restore the save button for
        // the same field.
        result.observe(fragment.getViewLifecycleOwner(), new ProfileUpdateObserver(fragment, field));
    }

    /**
     * Static accessor for rootView; it returns null before onCreateView has run.
     */
    public static final View getRootView(UserAccountFragment fragment) {
        return fragment.rootView;
    }

    /**
     * Declaration order matters, because setSaveLoading switches on the ordinals rather than on
     * the constants.
     */
    public static enum EditField {
        NAME,
        LAST_NAME,
        EMAIL,
        PHONE;
    }

}
