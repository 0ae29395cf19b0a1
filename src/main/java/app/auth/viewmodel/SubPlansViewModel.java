/*
 * Exposes the list of subscription plans through a SubPlansRepository built from the application.
 * getSubscriptionPlans wraps SubPlansSubscriptionPlans in a coroutine LiveData builder on the IO
 * dispatcher.
 */
package app.auth.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;

import com.haroldadmin.cnradapter.NetworkResponse;

import ir.zendetro.studio.cinema.model.SubscriptionPlan;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;

import java.util.List;

import kotlinx.coroutines.Dispatchers;

import app.cinema.main.core.repository.general.SubPlansRepository;

public final class SubPlansViewModel extends AndroidViewModel {
    public final SubPlansRepository repository;

    public SubPlansViewModel(Application application) {
        super(application);
        repository = new SubPlansRepository(application);
    }

    /**
     * The subscription plans, loaded when the result is first observed.
     */
    public final LiveData<NetworkResponse<List<SubscriptionPlan>, ErrorResponse>> getSubscriptionPlans() {
        // Each call returns a new LiveData and starts its own request. The block is cancelled only
        // after 5000 ms with no observer.
        return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 5000L,
                (scope, continuation) -> new SubPlansSubscriptionPlans(this).invoke(scope, continuation));
    }
}
