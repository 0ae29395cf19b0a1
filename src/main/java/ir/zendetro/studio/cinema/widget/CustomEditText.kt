/*
 * Edit text that picks its typeface from one integer style attribute during construction, the same
 * way in all three constructors; the one-argument constructor passes no attrs, so its style is
 * always 0.
 */
package ir.zendetro.studio.cinema.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import taban.p.movies.android.R
import app.font.FontLoader

class CustomEditText : AppCompatEditText {

    constructor(context: Context) : super(context) {
        initFont(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initFont(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initFont(context, attrs)
    }

    private fun initFont(context: Context, attrs: AttributeSet? = null) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText)
        val style = ta.getInt(0, 0)
        if (!isInEditMode) {
            typeface = FontLoader.loadFont(context, style)
            setTypeface(typeface)
        }
        // Recycled outside the edit-mode check so the TypedArray is released in the layout editor
        // too.
        ta.recycle()
    }
}
