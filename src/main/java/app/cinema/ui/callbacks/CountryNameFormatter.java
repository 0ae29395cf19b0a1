package app.cinema.ui.callbacks;

import ir.zendetro.studio.cinema.model.Country;
import ir.zendetro.studio.cinema.model.Taxonomy;

/**
 * Wraps each country name in single quotes, so France becomes 'France'.
 */
public final class CountryNameFormatter extends c0.o.b.h implements c0.o.a.l<Country, CharSequence> {
    public static final CountryNameFormatter INSTANCE = new CountryNameFormatter();

    public CountryNameFormatter() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        // Non-country input fails this cast before the null check runs.
        Taxonomy it = (Country) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return "\'" + it.getName() + '\'';
    }
}
