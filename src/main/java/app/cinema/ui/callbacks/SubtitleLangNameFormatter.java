package app.cinema.ui.callbacks;

import ir.zendetro.studio.cinema.model.SubtitleLang;
import ir.zendetro.studio.cinema.model.Taxonomy;

/**
 * Wraps each subtitle language name in single quotes, so Persian becomes 'Persian'.
 */
public final class SubtitleLangNameFormatter extends c0.o.b.h implements c0.o.a.l<SubtitleLang, CharSequence> {
    public static final SubtitleLangNameFormatter INSTANCE = new SubtitleLangNameFormatter();

    public SubtitleLangNameFormatter() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        // Non-SubtitleLang input fails this cast before the null check runs.
        Taxonomy it = (SubtitleLang) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return "\'" + it.getName() + '\'';
    }
}
