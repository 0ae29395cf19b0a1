package app.cinema.ui.callbacks;

import ir.zendetro.studio.cinema.model.Category;

/**
 * Wraps each category name in single quotes, so Comedy becomes 'Comedy'.
 */
public final class CategoryNameFormatter extends c0.o.b.h implements c0.o.a.l<Category, CharSequence> {
    public static final CategoryNameFormatter INSTANCE = new CategoryNameFormatter();

    public CategoryNameFormatter() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        // A null category is rejected before its name is read.
        Category it = (Category) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return "\'" + it.getName() + '\'';
    }
}
