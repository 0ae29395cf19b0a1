/*
 * Stand-in for the Kotlin Android Extensions view accessors of layout/activity_sub_plans.xml (a compiler plugin that
 * Kotlin 2 no longer has): each property finds the view with that id.
 */
package kotlinx.android.synthetic.main.activity_sub_plans

import taban.p.movies.android.R

/**
 * Found anew on each read; the plugin cached them.
 */
val android.app.Activity.plans_rv: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.plans_rv)
val android.app.Activity.profile_name_tv: android.widget.TextView get() = findViewById(R.id.profile_name_tv)
val android.app.Activity.back_btn: android.view.View get() = findViewById(R.id.back_btn)
val android.app.Activity.shop_btn: android.view.View get() = findViewById(R.id.shop_btn)
