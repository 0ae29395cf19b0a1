/*
 * Supplies a ViewModelStore by asking the wrapped function for its owner on each invoke and
 * returning that owner's store. Given a function that returns a fragment, it yields that
 * fragment's own store.
 */
package ir.zendetro.studio.cinema.view.fragments;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerSupplier;

    @Override
    public ViewModelStore invoke() {
        // The owner must implement ViewModelStoreOwner, or this cast fails.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerSupplier.invoke()).getViewModelStore();
        // The returned store is checked for null before being handed back.
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreSupplier(Function0 ownerSupplier) {
        super(0);
        this.ownerSupplier = ownerSupplier;
    }
}
