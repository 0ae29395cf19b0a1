/*
 * Holds one key and one string value. When invoked with a SharedPreferences.Editor, it puts that
 * pair into the editor, for PreferenceStore.putString and the logout token reset.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PutStringEditor extends Lambda<Unit> implements Function1<SharedPreferences.Editor, Unit> {
   public final String key;
   public final String value;

   public PutStringEditor(String key, String value) {
      // Arity 1: the lambda takes one argument, the editor.
      super(1);
      this.key = key;
      this.value = value;
   }

   @Override
   public Unit invoke(SharedPreferences.Editor editor) {
      editor.putString(this.key, this.value);
      return Unit.INSTANCE;
   }
}
