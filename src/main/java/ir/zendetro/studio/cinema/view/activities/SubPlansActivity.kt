/*
 * Shows subscription plans for the profile passed in the "profileData" extra. The plans list is
 * shared with SubscriptionPlanAdapter, so whatever fills the list feeds the RecyclerView.
 * PlanListObserver receives the fetch result, PlanSelectListener handles plan taps, and
 * SubPlansClickListener handles the back and shop buttons. Each of these helpers is given this
 * activity, which is why the @JvmField fields are public.
 */
package ir.zendetro.studio.cinema.view.activities

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import activity.base.LocaleActivity
import app.cinema.adapter.SubscriptionPlanAdapter
import app.ui.callbacks.splash_subplans.PlanListObserver
import app.ui.callbacks.splash_subplans.PlanSelectListener
import app.auth.viewmodel.SubPlansViewModel

import ir.zendetro.studio.cinema.model.ProfileData
import ir.zendetro.studio.cinema.model.SubscriptionPlan

import kotlinx.android.synthetic.main.activity_sub_plans.*

import taban.p.movies.android.R

import unnamed.SubPlansClickListener

class SubPlansActivity : LocaleActivity() {

    /**
     * Assigned first thing in onCreate; reading it before that throws.
     */
    lateinit var viewModel: SubPlansViewModel

    @JvmField
    var profileData: ProfileData? = null
    @JvmField
    var selectedPlan: SubscriptionPlan? = null
    @JvmField
    var plans: MutableList<SubscriptionPlan> = mutableListOf()
    @JvmField
    var adapter: SubscriptionPlanAdapter? = null

    fun findCachedViewById(id: Int): android.view.View = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_plans)

        viewModel = ViewModelProvider(this).get(SubPlansViewModel::class.java)
        // A logged-in user whose profile did not load comes without "profileData".
        profileData = intent.extras?.get("profileData") as ProfileData?
        adapter = SubscriptionPlanAdapter(this@SubPlansActivity, plans)
        plans_rv.adapter = adapter
        // With no profile, each null part is printed as "null" by the string template.
        profile_name_tv.text = "${profileData?.firstName} ${profileData?.lastName}"

        // 0 = back button, 1 = shop button
        back_btn.setOnClickListener(SubPlansClickListener(0, this@SubPlansActivity))
        shop_btn.setOnClickListener(SubPlansClickListener(1, this@SubPlansActivity))
        adapter?.onPlanClickListener = PlanSelectListener(this@SubPlansActivity)
        // Plans are fetched only while the list is empty.
        if (plans.size <= 0) {
            viewModel.getSubscriptionPlans().observe(this@SubPlansActivity, PlanListObserver<Any>(this@SubPlansActivity))
        }
    }
}
