/*
 * Runs a keyboard action through the KeyboardTask interface; the target is cast to EditText only
 * when run is called, and any type other than 0 or 1 throws NullPointerException.
 */
package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.core.common.shared.listeners.KeyboardTask
import app.date.hideKeyboard

// type 0 focuses the EditText and shows the soft keyboard, type 1 hides it.
class KeyboardShowTask(val type: Int, val target: Any) : KeyboardTask {
    override fun run() {
               when(type){
                   0 -> {
                       target as EditText
                       target.requestFocus()
                       // Puts the cursor after the last character before asking for the keyboard,
                       // e.g. text "hello" gives selection 5.
                       target.setSelection(target.text.length)
                       val imm =
                           target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                       imm.showSoftInput(target, 0)
                   }
                   1 -> hideKeyboard(target as EditText)
                   else -> throw NullPointerException()
               }
    }
}
