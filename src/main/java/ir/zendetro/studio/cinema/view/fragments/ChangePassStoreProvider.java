/*
 * Returns the ViewModelStore of whatever owner the wrapped function gives back, calling that
 * function again on each call. ChangePassFragment uses it as the store producer for its lazy view
 * model.
 */
package ir.zendetro.studio.cinema.view.fragments;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChangePassStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Function0 $ownerProducer;

    @Override
    public ViewModelStore invoke() {
        // An owner that is not a ViewModelStoreOwner makes this cast throw ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public ChangePassStoreProvider(Function0 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }
}
