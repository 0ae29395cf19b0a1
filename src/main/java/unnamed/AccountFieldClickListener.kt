/*
 * Maps an integer action code to work on a UserAccountFragment: opening the subscription screen,
 * going back, toggling one of four editable profile rows, saving a name or email field, or moving
 * to the password screen. Codes 2 to 8 look up their views through the fragment's rootView on
 * every click rather than holding them, so they work only while that layout is inflated. The
 * target is cast on each click, so a target that is not a UserAccountFragment fails with
 * ClassCastException when clicked, not when the listener is built. Any code outside 0 to 9 throws
 * NullPointerException on click.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import ir.zendetro.studio.cinema.network.networkModels.UpdateProfileBody
import ir.zendetro.studio.cinema.view.activities.UserSubscriptionActivity
import ir.zendetro.studio.cinema.view.fragments.UserAccountFragment
import ir.zendetro.studio.cinema.widget.CustomEditText
import ir.zendetro.studio.cinema.widget.CustomTextView
import java.io.Serializable
import taban.p.movies.android.R

// Click handler for the account screen; type selects the action, target is the UserAccountFragment.
class AccountFieldClickListener(val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Opens the subscription screen with the profile memberships passed as a
                // Serializable extra under "memberships"; before the profile is known it does nothing.
                val targetIntent = Intent((target as UserAccountFragment).requireContext(), UserSubscriptionActivity::class.java)
                // The elvis return also leaves onClick when profileData exists but its memberships
                // is null, so no activity is started in either case.
                targetIntent.putExtra(
                    "memberships",
                    target.profileData?.memberships as Serializable? ?: return
                )
                target.startActivity(targetIntent)
            }
            1 -> {
                (target as UserAccountFragment).navigateUp()
            }
            // Codes 2 to 5 differ only in which row they pass, always in the same order: expand
            // layout, label, editor, then arrow.
            2 -> {
                (target as UserAccountFragment).toggleEditVisibility(
                    target.rootView.findViewById<ConstraintLayout>(R.id.name_expand_lyt),
                    target.rootView.findViewById<CustomTextView>(R.id.name_tv),
                    target.rootView.findViewById<CustomEditText>(R.id.name_et),
                    target.rootView.findViewById<ImageView>(R.id.name_lyt_arrow)
                )
            }
            3 -> {
                (target as UserAccountFragment).toggleEditVisibility(
                    target.rootView.findViewById<ConstraintLayout>(R.id.last_name_expand_lyt),
                    target.rootView.findViewById<CustomTextView>(R.id.last_name_tv),
                    target.rootView.findViewById<CustomEditText>(R.id.last_name_et),
                    target.rootView.findViewById<ImageView>(R.id.last_name_lyt_arrow)
                )
            }
            4 -> {
                (target as UserAccountFragment).toggleEditVisibility(
                    target.rootView.findViewById<ConstraintLayout>(R.id.email_expand_lyt),
                    target.rootView.findViewById<CustomTextView>(R.id.email_tv),
                    target.rootView.findViewById<CustomEditText>(R.id.email_et),
                    target.rootView.findViewById<ImageView>(R.id.email_lyt_arrow)
                )
            }
            5 -> {
                (target as UserAccountFragment).toggleEditVisibility(
                    target.rootView.findViewById<ConstraintLayout>(R.id.phone_expand_lyt),
                    target.rootView.findViewById<CustomTextView>(R.id.phone_tv),
                    target.rootView.findViewById<CustomEditText>(R.id.phone_et),
                    target.rootView.findViewById<ImageView>(R.id.phone_lyt_arrow)
                )
            }
            // Codes 6 to 8 build a body with only that field's argument and name the field through
            // EditField; empty input sends nothing. For example, typing abc into name_et and
            // clicking sends UpdateProfileBody(name = "abc") with EditField.NAME.
            6 -> {
                if ((target as UserAccountFragment).rootView.findViewById<CustomEditText>(R.id.name_et).text.toString().isNotEmpty())
                    target.saveProfile(
                        UpdateProfileBody(name = target.rootView.findViewById<CustomEditText>(R.id.name_et).text.toString()),
                        UserAccountFragment.EditField.NAME
                    )
            }
            7 -> {
                if ((target as UserAccountFragment).rootView.findViewById<CustomEditText>(R.id.last_name_et).text.toString().isNotEmpty())
                    target.saveProfile(
                        UpdateProfileBody(last_name = target.rootView.findViewById<CustomEditText>(R.id.last_name_et).text.toString()),
                        UserAccountFragment.EditField.LAST_NAME
                    )
            }
            8 -> {
                // Only an empty string is rejected; whitespace-only text, such as a single space,
                // passes isNotEmpty and is sent.
                if ((target as UserAccountFragment).rootView.findViewById<CustomEditText>(R.id.email_et).text.toString().isNotEmpty())
                    target.saveProfile(
                        UpdateProfileBody(email = target.rootView.findViewById<CustomEditText>(R.id.email_et).text.toString()),
                        UserAccountFragment.EditField.EMAIL
                    )
            }
            // findNavController throws IllegalStateException unless the fragment sits inside a
            // navigation host; the null argument means no Bundle is passed to the password screen.
            9 -> {
                (target as UserAccountFragment).findNavController().navigate(
                    R.id.action_userAccountFragment_to_changePassFragment,
                    null
                )
            }
            else -> throw NullPointerException()
        }
    }

}
