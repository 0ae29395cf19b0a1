/*
 * View helpers called from Kotlin as extensions or top-level functions and from Java through
 * ViewUtils. Images load through Glide with a shared placeholder, and Snackbars take their colour
 * from the message type. The expand and collapse animations each run for 300 ms and rewrite the
 * view's layout height on every frame. Collapse ends by hiding the view and running an optional
 * KeyboardTask.
 */
@file:JvmName("ViewUtils")

package app.date

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.core.common.shared.listeners.KeyboardTask
import app.enums.MessageType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import taban.p.movies.android.R

/** Loads [url] into this view through Glide, showing [placeholder] until it arrives or when it fails. */
@JvmOverloads
fun ImageView.loadImage(context: Context, url: String? = null, placeholder: Int = R.drawable.ic_baseline_image_24) {
    // Because the error drawable is the same resource as the placeholder, a failed or null url
    // still ends on the placeholder.
    Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(placeholder).error(placeholder).into(this)
}

/**
 * Shows [message] in a Snackbar coloured by [type]. With [cancelable] the Snackbar gets an
 * action button labelled [actionText] that runs [actionClick].
 */
@JvmOverloads
fun AppCompatActivity.showMessage(
    message: String?,
    duration: Int = Snackbar.LENGTH_SHORT,
    type: MessageType = MessageType.INFO,
    cancelable: Boolean = false,
    actionText: String = "",
    actionClick: (() -> Unit)? = null
) {
    // A null message shows as empty text; the Snackbar is attached to the activity's content view.
    val snackbar = Snackbar.make(findViewById(android.R.id.content), message ?: "", duration)
    // This when has no else branch, so a new MessageType will not compile until it is given a
    // colour.
    val color = when (type) {
        MessageType.ERROR -> R.color.red_A700
        MessageType.SUCCESS -> R.color.green_A700
        MessageType.INFO -> R.color.c4
    }
    snackbar.view.setBackgroundColor(ContextCompat.getColor(this, color))
    // Without cancelable no action is set, and actionText and actionClick are ignored.
    if (cancelable) {
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.white))
        snackbar.setAction(actionText) { actionClick?.invoke() }
    }
    snackbar.show()
}

/**
 * All changes go through one editor and are committed with apply, which writes to disk
 * asynchronously.
 */
fun edit(preferences: SharedPreferences, action: (SharedPreferences.Editor) -> Unit) {
    val editor = preferences.edit()
    action(editor)
    editor.apply()
}

fun Context.convertDate(date: String): String = JalaliDateFormatter.convertDate(this, date)

fun isEllipsized(textView: TextView): Boolean {
    // Before the first layout there is no Layout, so the answer is false; otherwise any line with
    // ellipsized characters counts.
    val layout = textView.layout ?: return false
    return (0 until layout.lineCount).any { layout.getEllipsisCount(it) > 0 }
}

fun hideKeyboard(view: View) {
    // The view's window token is used, so the view must be attached for the keyboard to hide.
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/** An animation that grows [view] from no height to its measured height; the caller starts it. */
fun getExpandAnimation(view: View): Animation {
    // The view is measured at its parent's exact width with unbounded height to find the full
    // height of its content. The parent must be a View.
    view.measure(
        View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val target = view.measuredHeight
    // The view starts 1 px high and is made visible before the caller starts the animation.
    view.layoutParams.height = 1
    view.visibility = View.VISIBLE
    return object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // Before the last frame the height is target times progress, so 400 px at 0.25 gives
            // 100. The last frame restores WRAP_CONTENT, so later content changes can resize the
            // view.
            view.layoutParams.height =
                if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (target * interpolatedTime).toInt()
            view.requestLayout()
        }

        /**
         * Reporting that the bounds change tells the framework that this animation alters layout.
         */
        override fun willChangeBounds() = true
    }.apply { duration = 300L }
}

/** Shrinks [view] to no height, then hides it and runs [task]. */
fun collapse(view: View, task: KeyboardTask?) {
    // Shrinking starts from the last measured height, so 200 px becomes 150 at 0.25.
    val initial = view.measuredHeight
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // The last frame only hides the view and leaves its layout height small;
            // getExpandAnimation measures the view again and resets it.
            if (interpolatedTime == 1f) {
                view.visibility = View.GONE
            } else {
                view.layoutParams.height = initial - (initial * interpolatedTime).toInt()
                view.requestLayout()
            }
        }

        override fun willChangeBounds() = true
    }
    animation.duration = 300L
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            // The task runs once the animation has ended; a null task is skipped.
            task?.run()
        }
    })
    view.startAnimation(animation)
}
