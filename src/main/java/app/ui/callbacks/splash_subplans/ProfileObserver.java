/*
 * Redraws MainActivity's account header whenever the app data changes. It decides from the stored
 * IS_LOGIN flag, not from whether profile data exists. When logged in, it shows the name row,
 * hides the login button and loads the avatar. When logged out, it does the reverse and loads the
 * default user icon.
 */
package app.ui.callbacks.splash_subplans;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.date.ViewUtils;
import app.enums.PrefKey;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.ProfileData;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.widget.CustomButton;
import ir.zendetro.studio.cinema.widget.CustomTextView;

import taban.p.movies.android.R;

public final class ProfileObserver<T> implements Observer<ApplicationData> {
   public final MainActivity activity;

   public ProfileObserver(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(ApplicationData data) {
      // The flag defaults to false, so a missing key shows the logged-out layout.
      boolean isLoggedIn = App.getPrefHelper().getBoolean(PrefKey.IS_LOGIN.toString(), false);
      String firstName;
      if (isLoggedIn) {
         LinearLayout accountNameLayout = (LinearLayout) this.activity.findViewCached(R.id.account_name_lyt);
         accountNameLayout.setVisibility(View.VISIBLE);
         CustomButton loginButton = (CustomButton) this.activity.findViewCached(R.id.login_btn);
         loginButton.setVisibility(View.GONE);
         ProfileData profileData;
         // Null app data is allowed, and each profile field is then treated as null.
         if (data != null) {
            profileData = data.getProfileData();
         } else {
            profileData = null;
         }

         CustomTextView accountNameView = (CustomTextView) this.activity.findViewCached(R.id.account_name_tv);
         StringBuilder builder = new StringBuilder();
         if (profileData != null) {
            firstName = profileData.getFirstName();
         } else {
            firstName = null;
         }

         // First and last name are joined by one space. With no profile the text becomes "null
         // null", because StringBuilder appends a null String as the word null.
         accountNameView.setText(builder.append(firstName).append(' ').append(profileData != null ? profileData.getLastName() : null).toString());
         CircleImageView profileImage = (CircleImageView) this.activity.findViewCached(R.id.profile_img);
         String avatar;
         if (profileData != null) {
            avatar = profileData.getAvatar();
         } else {
            avatar = null;
         }

         // A null avatar is passed through unchanged to loadImage.
         ViewUtils.loadImage(profileImage, this.activity, avatar);
      } else {
         LinearLayout accountNameLayout = (LinearLayout) this.activity.findViewCached(R.id.account_name_lyt);
         accountNameLayout.setVisibility(View.GONE);
         CustomButton loginButton = (CustomButton) this.activity.findViewCached(R.id.login_btn);
         loginButton.setVisibility(View.VISIBLE);
         CircleImageView profileImage = (CircleImageView) this.activity.findViewCached(R.id.profile_img);
         // No URL is given, so the ic_user drawable is passed instead.
         ViewUtils.loadImage(profileImage, this.activity, null, R.drawable.ic_user);
      }

   }
}
