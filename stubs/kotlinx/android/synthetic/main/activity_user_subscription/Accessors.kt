/*
 * Stand-in for the Kotlin Android Extensions view accessors of layout/activity_user_subscription.xml (a compiler plugin that
 * Kotlin 2 no longer has): each property finds the view with that id.
 */
package kotlinx.android.synthetic.main.activity_user_subscription

import taban.p.movies.android.R

/**
 * Not cached, unlike the plugin's.
 */
val android.app.Activity.subscriptions_rv: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.subscriptions_rv)
val android.app.Activity.back_btn: android.view.View get() = findViewById(R.id.back_btn)
