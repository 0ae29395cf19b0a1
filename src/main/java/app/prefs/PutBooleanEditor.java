/*
 * Holds one key and one boolean value. When invoked with a SharedPreferences.Editor, it puts that
 * pair into the editor, as used by PreferenceStore.putBoolean.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PutBooleanEditor extends Lambda<Unit> implements Function1<SharedPreferences.Editor, Unit> {
   public final String key;
   public final boolean value;

   public PutBooleanEditor(String key, boolean value) {
      // Arity 1: the lambda takes one argument, the editor.
      super(1);
      this.key = key;
      this.value = value;
   }

   @Override
   public Unit invoke(SharedPreferences.Editor editor) {
      editor.putBoolean(this.key, this.value);
      return Unit.INSTANCE;
   }
}
