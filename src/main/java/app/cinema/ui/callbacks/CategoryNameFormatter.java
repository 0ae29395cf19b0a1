/*
 * Turns one category into its name wrapped in single quotes, as a one-argument Kotlin function
 * held in the shared INSTANCE.
 */
package app.cinema.ui.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import ir.zendetro.studio.cinema.model.Category;

public final class CategoryNameFormatter extends Lambda<CharSequence> implements Function1<Category, CharSequence> {
    public static final CategoryNameFormatter INSTANCE = new CategoryNameFormatter();

    public CategoryNameFormatter() {
        super(1);
    }

    @Override
    public CharSequence invoke(Category o) {
        Category it = (Category) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return "\'" + it.getName() + '\'';
    }
}
