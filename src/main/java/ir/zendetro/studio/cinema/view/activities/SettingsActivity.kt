/*
 * Shows a settings screen whose about, contact, FAQ, privacy and terms buttons are made visible
 * only when the ExternalPages object passed in the intent has a non-empty value for that page.
 * onCreate must run first: it stores that object, which the companion's getExternalPages returns
 * for a given activity. It also gives each shown button a SettingsClickListener tagged with its
 * own integer. The back button is wired in every case.
 */
package ir.zendetro.studio.cinema.view.activities

import android.os.Bundle
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import activity.base.LocaleActivity
import ir.zendetro.studio.cinema.model.ExternalPages
import taban.p.movies.android.R
import unnamed.SettingsClickListener

class SettingsActivity : LocaleActivity() {

    /**
     * Set once in onCreate; getExternalPages throws UninitializedPropertyAccessException if it is
     * called before that.
     */
    private lateinit var externalPages: ExternalPages

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)


        val data = intent.extras?.get("data")
        // The intent must carry "data" as an ExternalPages. A missing extra is null and the
        // non-null cast throws; any other type throws ClassCastException.
        externalPages = data as ExternalPages

        // set buttons
        if (externalPages.aboutUs.isNotEmpty()) {
            // When a page's string is empty, its button keeps the visibility the layout gives it
            // and gets no click listener. The same rule repeats for the four pages below, each
            // tagged with the next integer.
            findViewById<RelativeLayout>(R.id.btn_about_us).isVisible = true
            findViewById<RelativeLayout>(R.id.btn_about_us).setOnClickListener(
                SettingsClickListener(
                    0,
                    this
                )
            )
        }

        if (externalPages.contactUs.isNotEmpty()) {
            findViewById<RelativeLayout>(R.id.btn_contact_us).isVisible = true
            findViewById<RelativeLayout>(R.id.btn_contact_us).setOnClickListener(
                SettingsClickListener(
                    1,
                    this
                )
            )
        }

        if (externalPages.faq.isNotEmpty()) {
            findViewById<RelativeLayout>(R.id.btn_usual_questions).isVisible = true
            findViewById<RelativeLayout>(R.id.btn_usual_questions).setOnClickListener(
                SettingsClickListener(
                    2,
                    this
                )
            )
        }

        if (externalPages.privacy.isNotEmpty()) {
            findViewById<RelativeLayout>(R.id.btn_privacy).isVisible = true
            findViewById<RelativeLayout>(R.id.btn_privacy).setOnClickListener(
                SettingsClickListener(
                    3,
                    this
                )
            )
        }

        if (externalPages.terms.isNotEmpty()) {
            findViewById<RelativeLayout>(R.id.btn_terms).isVisible = true
            findViewById<RelativeLayout>(R.id.btn_terms).setOnClickListener(
                SettingsClickListener(
                    4,
                    this
                )
            )
        }

        // The back button is always wired, with tag 5 following the five page tags 0 to 4.
        findViewById<ImageButton>(R.id.back_btn).setOnClickListener(
            SettingsClickListener(
                5,
                this
            )
        )
    }

    companion object {

        /**
         * This is not JvmStatic, so Java callers reach it through SettingsActivity.Companion.
         */
        fun getExternalPages(activity: SettingsActivity): ExternalPages {
            return activity.externalPages
        }

    }
}
