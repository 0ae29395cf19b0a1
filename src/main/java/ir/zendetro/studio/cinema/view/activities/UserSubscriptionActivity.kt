/*
 * Lists the memberships passed in the "memberships" extra through MembershipAdapter, and finishes
 * through FinishOnClickListener when back is pressed.
 */
package ir.zendetro.studio.cinema.view.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.cinema.adapter.MembershipAdapter
import app.ui.callbacks.splash_subplans.FinishOnClickListener

import ir.zendetro.studio.cinema.model.Membership

import kotlinx.android.synthetic.main.activity_user_subscription.*

import taban.p.movies.android.R

class UserSubscriptionActivity : AppCompatActivity() {

    /**
     * Set once in onCreate, and the !! on the next line relies on that.
     */
    private var memberships: List<Membership>? = null
    private var adapter: MembershipAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_subscription)

        // The cast is unchecked, so element types are not verified; a missing extra makes the cast
        // to the non-null List throw.
        memberships = intent.getSerializableExtra("memberships") as List<Membership>
        adapter = MembershipAdapter(this@UserSubscriptionActivity, memberships!!)
        subscriptions_rv.adapter = adapter

        back_btn.setOnClickListener(FinishOnClickListener(this@UserSubscriptionActivity))
    }

}
