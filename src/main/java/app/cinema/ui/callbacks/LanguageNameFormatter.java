/*
 * Turns one language into its name wrapped in single quotes, as a one-argument Kotlin function,
 * and INSTANCE is a single shared object to pass wherever such a function is expected.
 */
package app.cinema.ui.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import ir.zendetro.studio.cinema.model.Language;
import ir.zendetro.studio.cinema.model.Taxonomy;

public final class LanguageNameFormatter extends Lambda<CharSequence> implements Function1<Language, CharSequence> {
    public static final LanguageNameFormatter INSTANCE = new LanguageNameFormatter();

    public LanguageNameFormatter() {
        super(1);
    }

    @Override
    public CharSequence invoke(Language o) {
        Taxonomy it = (Language) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return "\'" + it.getName() + '\'';
    }
}
