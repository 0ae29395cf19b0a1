package activity.base;

import ir.zendetro.studio.cinema.model.Filter;

import java.util.List;

/**
 * Captures List<? extends Filter> as a runtime generic type for Gson.
 */
public final class FilterListTypeToken extends z.d.d.f0.a<List<? extends Filter>> {
}
