/*
 * Button that sets its typeface in every constructor from one integer style read out of its own
 * styleable attributes, using FontLoader; in the layout editor the font step is skipped, but the
 * attribute array is still read and recycled.
 */
package ir.zendetro.studio.cinema.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import taban.p.movies.android.R
import app.font.FontLoader

class CustomButton : AppCompatButton {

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
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomButton)
        // Reads index 0 of the styleable array; with no attrs, or no value set, style falls back
        // to 0.
        val style = ta.getInt(0, 0)
        if (!isInEditMode) {
            typeface = FontLoader.loadFont(
                context,
                style
            )
            setTypeface(typeface)
        }
        ta.recycle()
    }
}
