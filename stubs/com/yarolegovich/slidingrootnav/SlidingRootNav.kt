/*
 * Stand-in for the SlidingRootNav library (com.yarolegovich.slidingrootnav), which no reachable registry serves:
 * a side menu laid beside the activity's content that slides the content aside when it opens. Only what the app calls.
 */
package com.yarolegovich.slidingrootnav

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

enum class SlideGravity { LEFT, RIGHT }

interface SlidingRootNav {
    fun isMenuOpened(): Boolean
    fun openMenu(animated: Boolean = true)
    fun closeMenu(animated: Boolean = true)
}

class SlidingRootNavBuilder(private val activity: Activity) {
    private var menuLayout = 0
    private var gravity = SlideGravity.LEFT
    private var menuOpened = false
    private var contentClickableWhenMenuOpened = true

    fun withMenuLayout(layout: Int) = apply { menuLayout = layout }
    fun withGravity(gravity: SlideGravity) = apply { this.gravity = gravity }
    fun withMenuOpened(opened: Boolean) = apply { menuOpened = opened }
    fun withContentClickableWhenMenuOpened(clickable: Boolean) = apply { contentClickableWhenMenuOpened = clickable }

    /** Moves the activity's content view into a layout that also holds the menu, and returns that layout. */
    fun inject(): SlidingRootNav {
        val contentParent = activity.findViewById<ViewGroup>(android.R.id.content)
        val content = contentParent.getChildAt(0)
        contentParent.removeView(content)
        val layout = SlidingRootNavLayout(activity, gravity, contentClickableWhenMenuOpened)
        val menu = LayoutInflater.from(activity).inflate(menuLayout, layout, false)
        (menu.layoutParams as FrameLayout.LayoutParams).gravity =
            if (gravity == SlideGravity.LEFT) Gravity.START else Gravity.END
        layout.addView(menu)
        layout.addView(content)
        contentParent.addView(layout)
        if (menuOpened) layout.openMenu(false) else layout.closeMenu(false)
        return layout
    }
}

/**
 * Has no drag gesture, unlike the library: the menu moves only through openMenu and closeMenu.
 */
class SlidingRootNavLayout(
    context: Context,
    private val gravity: SlideGravity,
    private val contentClickableWhenMenuOpened: Boolean
) : FrameLayout(context), SlidingRootNav {
    private var opened = false

    private val menu: View get() = getChildAt(0)
    private val content: View get() = getChildAt(1)

    override fun isMenuOpened() = opened

    override fun openMenu(animated: Boolean) {
        opened = true
        menu.visibility = View.VISIBLE
        val offset = (if (menu.width > 0) menu.width else width) * 0.7f
        moveContent(if (gravity == SlideGravity.LEFT) offset else -offset, animated)
    }

    override fun closeMenu(animated: Boolean) {
        opened = false
        menu.visibility = View.INVISIBLE
        moveContent(0f, animated)
    }

    private fun moveContent(x: Float, animated: Boolean) {
        if (animated) content.animate().translationX(x).setDuration(200L).start() else content.translationX = x
    }

    /** While the menu is open and the content may not be clicked, a tap on the content closes the menu. */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (opened && !contentClickableWhenMenuOpened && ev.x >= content.left + content.translationX &&
            ev.x <= content.right + content.translationX
        ) {
            if (ev.action == MotionEvent.ACTION_UP) closeMenu(true)
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }
}
