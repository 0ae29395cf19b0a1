/*
 * Text view that loads its typeface from FontLoader using an integer style taken from index 0 of
 * its styleable attributes, defaulting to 0; each constructor runs this step after the superclass
 * constructor has returned.
 */
package ir.zendetro.studio.cinema.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import taban.p.movies.android.R
import app.font.FontLoader

@SuppressLint("AppCompatCustomView")
class CustomTextView : AppCompatTextView {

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
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView)
        val style = ta.getInt(0, 0)
        // Previews in the layout editor keep the default typeface, since FontLoader is not called
        // there.
        if (!isInEditMode) {
            typeface = FontLoader.loadFont(context, style)
            setTypeface(typeface)
        }
        ta.recycle()
    }
}
