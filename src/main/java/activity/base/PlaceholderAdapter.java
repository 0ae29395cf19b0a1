/*
 * Base adapter that owns a shared mutable item list and a flag that tracks one placeholder row.
 * Adding a placeholder appends it to the end once, and removing it deletes the first matching
 * element, with RecyclerView notified each time. The flag keeps repeated add or remove calls from
 * doing anything.
 */
package activity.base;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public abstract class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean placeholderShown;
    public List<Object> items;

    public PlaceholderAdapter(List<Object> objectList) {
        Intrinsics.checkNotNullParameter(objectList, "objectList");
        this.items = objectList;
    }

    // The placeholder is stored in the list as the Integer 0
    public void addPlaceholder() {
        if (!placeholderShown) {
            placeholderShown = true;
            // The placeholder is appended last, so the notified position is the new last index.
            // For example, five items become six and the insert is reported at position 5.
            items.add(0);
            int size = items.size() - 1;
            notifyItemRangeInserted(size, 1);
        }
    }

    public void removePlaceholder() {
        int index;
        // The flag is cleared before the search, so the next add works again even when no
        // placeholder element is found.
        if (placeholderShown && items.size() > 0) {
            placeholderShown = false;
            Iterator<Object> it = items.iterator();
            int position = 0;
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                }
                Object el = it.next();
                int next = position + 1;
                // The position only goes negative after an int overflow, and Kotlin's helper then
                // throws.
                if (position < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (Intrinsics.areEqual(el, 0)) {
                    index = position;
                    break;
                }
                position = next;
            }
            if (index != -1) {
                items.remove(index);
                notifyItemRangeRemoved(index, 1);
                int size = items.size();
                notifyItemRangeChanged(index, size);
            }
        }
    }
}
