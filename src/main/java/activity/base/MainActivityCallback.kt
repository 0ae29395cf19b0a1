/*
 * Invoking it calls openSubPlans on the wrapped activity, cast to MainActivity.
 */
package activity.base

import ir.zendetro.studio.cinema.view.activities.MainActivity

class MainActivityCallback(private val activity: LocaleActivity) : () -> Unit {
    override fun invoke() {
        (activity as MainActivity).openSubPlans()
    }
}
