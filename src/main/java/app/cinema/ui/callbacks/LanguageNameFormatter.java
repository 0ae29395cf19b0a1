package app.cinema.ui.callbacks;

import ir.zendetro.studio.cinema.model.Language;
import ir.zendetro.studio.cinema.model.Taxonomy;

/**
 * Wraps each language name in single quotes, so English becomes 'English'.
 */
public final class LanguageNameFormatter extends c0.o.b.h implements c0.o.a.l<Language, CharSequence> {
    public static final LanguageNameFormatter INSTANCE = new LanguageNameFormatter();

    public LanguageNameFormatter() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        // Non-language input fails this cast before the null check runs.
        Taxonomy it = (Language) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return "\'" + it.getName() + '\'';
    }
}
