/*
 * Gson type token for List<? extends Filter>, keeping the generic element type at runtime.
 */
package activity.base;

import ir.zendetro.studio.cinema.model.Filter;

import java.util.List;

public final class FilterListTypeToken extends com.google.gson.reflect.TypeToken<List<? extends Filter>> {
}
