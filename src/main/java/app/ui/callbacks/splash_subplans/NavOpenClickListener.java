/*
 * Click handler that closes MainActivity's sliding root menu. It throws
 * UninitializedPropertyAccessException if slidingNav has not been assigned.
 */
package app.ui.callbacks.splash_subplans;

import com.yarolegovich.slidingrootnav.SlidingRootNav;

import android.view.View;

import ir.zendetro.studio.cinema.view.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavOpenClickListener implements View.OnClickListener {
   public final MainActivity activity;

   public NavOpenClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SlidingRootNav slidingNav = this.activity.slidingNav;
      if (slidingNav != null) {
         // true animates the closing.
         slidingNav.closeMenu(true);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("slidingNav");
         throw null;
      }
   }
}
