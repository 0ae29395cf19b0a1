package app.cinema.ui.callbacks;

import ir.zendetro.studio.cinema.model.Taxonomy;

/**
 * Wraps any taxonomy name in single quotes, so Action becomes 'Action'.
 */
public final class TaxonomyNameFormatter extends c0.o.b.h implements c0.o.a.l<Taxonomy, CharSequence> {
    public static final TaxonomyNameFormatter INSTANCE = new TaxonomyNameFormatter();

    public TaxonomyNameFormatter() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        // The name check happens after the cast, so a wrong type fails first.
        Taxonomy it = (Taxonomy) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return "\'" + it.getName() + '\'';
    }
}
