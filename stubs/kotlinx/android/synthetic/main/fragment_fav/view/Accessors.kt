/*
 * Stand-in for the Kotlin Android Extensions view accessors of layout/fragment_fav.xml (a compiler plugin that
 * Kotlin 2 no longer has): each property finds the view with that id.
 */
package kotlinx.android.synthetic.main.fragment_fav.view

import taban.p.movies.android.R

val android.view.View.toolbar_logo: android.widget.ImageView get() = findViewById(R.id.toolbar_logo)
val android.view.View.favorites_rv: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.favorites_rv)
val android.view.View.back_btn: android.view.View get() = findViewById(R.id.back_btn)
val android.view.View.toolbar_menu_btn: android.view.View get() = findViewById(R.id.toolbar_menu_btn)
val android.view.View.not_found_tv: android.view.View get() = findViewById(R.id.not_found_tv)
