/*
 * Stand-in for the Kotlin Android Extensions view accessors of layout/fragment_episode_detail.xml (a compiler plugin that
 * Kotlin 2 no longer has): each property finds the view with that id.
 */
package kotlinx.android.synthetic.main.fragment_episode_detail.view

import taban.p.movies.android.R

val android.view.View.movie_img: android.widget.ImageView get() = findViewById(R.id.movie_img)
val android.view.View.movie_persian_title: android.widget.TextView get() = findViewById(R.id.movie_persian_title)
val android.view.View.download_title: android.widget.TextView get() = findViewById(R.id.download_title)
val android.view.View.subtitle_dl_title: android.widget.TextView get() = findViewById(R.id.subtitle_dl_title)
val android.view.View.stream_btn: android.view.View get() = findViewById(R.id.stream_btn)
val android.view.View.download_link_lyt: android.view.View get() = findViewById(R.id.download_link_lyt)
val android.view.View.subtitle_lyt: android.view.View get() = findViewById(R.id.subtitle_lyt)
val android.view.View.toolbar_logo: android.widget.ImageView get() = findViewById(R.id.toolbar_logo)
val android.view.View.download_rv: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.download_rv)
val android.view.View.subtitle_dl_rv: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.subtitle_dl_rv)
val android.view.View.toolbar_menu_btn: android.view.View get() = findViewById(R.id.toolbar_menu_btn)
val android.view.View.back_btn: android.view.View get() = findViewById(R.id.back_btn)
val android.view.View.episode_play_btn: android.view.View get() = findViewById(R.id.episode_play_btn)
