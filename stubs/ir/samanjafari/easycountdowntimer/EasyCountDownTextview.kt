/*
 * Stand-in for the easyCountDownTimer library's view (ir.samanjafari.easycountdowntimer), which no reachable registry
 * serves. It lays out the day, hour, minute and second digits and runs the app's own countdown/ timer on them. It reads
 * its attributes by the ids of countdown/CountdownAttrs; Debian's aapt cannot give app attributes those ids (it puts
 * attributes in type 1, not 4), so the time falls back to one minute. Only what the app calls.
 */
package ir.samanjafari.easycountdowntimer

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import countdown.CountDownListener
import countdown.CountDownListenerAdapter
import countdown.CountdownAttrs
import countdown.EasyCountDownTimer

class EasyCountDownTextview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Receives the ticks and the finish of the running countdown. */
    @JvmField
    var countDownListener: CountDownListener? = null

    private val days = digit()
    private val hours = digit()
    private val minutes = digit()
    private val seconds = digit()
    private val totalMillis: Long
    private val localizeDigits: Boolean
    private var timer: EasyCountDownTimer? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, CountdownAttrs.attrIds)
        val startDays = ta.getInt(DAYS, 0)
        val startHours = ta.getInt(HOURS, 0)
        val startMinutes = ta.getInt(MINUTES, 1)
        val startSeconds = ta.getInt(SECONDS, 0)
        localizeDigits = ta.getBoolean(LOCALIZE_DIGITS, false)
        ta.recycle()
        totalMillis = ((startDays * 24L + startHours) * 60L + startMinutes) * 60_000L + startSeconds * 1000L
        days.visibility = if (startDays > 0) VISIBLE else GONE
        hours.visibility = if (startDays > 0 || startHours > 0) VISIBLE else GONE
    }

    private fun digit() = TextView(context).also {
        it.text = "00"
        addView(it)
    }

    fun setTypeFace(typeface: Typeface) {
        listOf(days, hours, minutes, seconds).forEach { it.typeface = typeface }
    }

    fun setOnTick(listener: CountDownListener) {
        countDownListener = listener
    }

    /** Starts the countdown again from its full time. */
    fun startTimer() {
        timer?.cancel()
        listOf(days, hours, minutes, seconds).forEach { it.text = "00" }
        timer = EasyCountDownTimer(totalMillis, 1000L, days, hours, minutes, seconds, CountDownListenerAdapter(this), localizeDigits)
            .also { it.start() }
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val DAYS = 3
        const val HOURS = 5
        const val MINUTES = 7
        const val SECONDS = 9
        const val LOCALIZE_DIGITS = 12
    }
}
