/*
 * Stand-in for the Kotlin Android Extensions view accessors of layout/activity_sms_confirm.xml (a compiler plugin that
 * Kotlin 2 no longer has): each property finds the view with that id.
 */
package kotlinx.android.synthetic.main.activity_sms_confirm

import taban.p.movies.android.R

/**
 * Each read calls findViewById; the plugin cached an activity's views after the first lookup.
 */
val android.app.Activity.resend_code_timer: ir.samanjafari.easycountdowntimer.EasyCountDownTextview get() = findViewById(R.id.resend_code_timer)
val android.app.Activity.basic_info_tv: android.widget.TextView get() = findViewById(R.id.basic_info_tv)
val android.app.Activity.code_et: android.widget.EditText get() = findViewById(R.id.code_et)
val android.app.Activity.confirm_btn: android.view.View get() = findViewById(R.id.confirm_btn)
val android.app.Activity.btnPb: android.view.View get() = findViewById(R.id.btnPb)
val android.app.Activity.confirm_tv: android.view.View get() = findViewById(R.id.confirm_tv)
val android.app.Activity.resend_code_pb: android.view.View get() = findViewById(R.id.resend_code_pb)
val android.app.Activity.resend_code_btn: android.view.View get() = findViewById(R.id.resend_code_btn)
