/*
 * Reads and writes booleans and strings in the app's default shared-preferences file. Each call
 * fetches the file again from the held Context. Writes hand ViewUtils.edit a small editor lambda,
 * one class per value type.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.date.ViewUtils;

public class PreferenceStore {
    public final Context context;

    // Same file that PreferenceManager.getDefaultSharedPreferences(context) uses
    public final SharedPreferences getPreferences() {
        Context context = this.context;
        // Mode 0 is Context.MODE_PRIVATE. The file name is the package name followed by
        // "_preferences".
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        return preferences;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return this.getPreferences().getBoolean(key, defaultValue);
    }

    /**
     * The value comes before the key here, the reverse of putString.
     */
    public final void putBoolean(boolean value, String key) {
        // The key and value are captured in PutBooleanEditor, which ViewUtils.edit invokes with
        // the editor.
        ViewUtils.edit(this.getPreferences(), new PutBooleanEditor(key, value));
    }

    public final String getString(String key, String defaultValue) {
        return this.getPreferences().getString(key, defaultValue);
    }

    public final void putString(String key, String value) {
        ViewUtils.edit(this.getPreferences(), new PutStringEditor(key, value));
    }

    public PreferenceStore(Context context) {
        this.context = context;
    }
}
