/*
 * Turns one subtitle language into its name wrapped in single quotes, as a one-argument Kotlin
 * function, and INSTANCE is a single shared object to pass wherever such a function is expected.
 */
package app.cinema.ui.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import ir.zendetro.studio.cinema.model.SubtitleLang;
import ir.zendetro.studio.cinema.model.Taxonomy;

public final class SubtitleLangNameFormatter extends Lambda<CharSequence> implements Function1<SubtitleLang, CharSequence> {
    public static final SubtitleLangNameFormatter INSTANCE = new SubtitleLangNameFormatter();

    public SubtitleLangNameFormatter() {
        super(1);
    }

    @Override
    public CharSequence invoke(SubtitleLang o) {
        Taxonomy it = (SubtitleLang) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return "\'" + it.getName() + '\'';
    }
}
