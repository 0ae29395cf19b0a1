/*
 * Builds the home screen: onCreateView inflates the layout, wires the header buttons, fills a
 * slider from the activity-scoped application data when that data has one, and attaches a
 * HomeAdapter to the movie list. onCreate fetches the MainActivityViewModel from the activity's
 * ViewModelProvider, so it exists before onCreateView reads its applicationData. The fragment's
 * own HomeFragmentViewModel is resolved lazily on the first getViewModel call, and its
 * homeSettings and posts LiveData are observed with the view lifecycle owner. onAdClicked routes
 * each ad click by link type to a browser, the archive screen or a movie detail. A cache of views
 * by id is emptied whenever the view is destroyed or content restarts.
 */
package ir.zendetro.studio.cinema.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import de.hdodenhof.circleimageview.CircleImageView;

import app.cinema.common.core.adapter.HomeAdapter;
import app.cinema.adapter.SliderAdapter;
import app.cinema.ui.callbacks.HomeAdsObserver;
import app.cinema.ui.callbacks.HomeMovieClickListener;
import app.cinema.ui.callbacks.HomePostsObserver;
import app.cinema.ui.callbacks.HomeProfileObserver;
import app.cinema.ui.callbacks.HomeSettingClickListener;
import app.cinema.ui.callbacks.HomeSliderListener;
import app.auth.viewmodel.MainActivityViewModel;
import app.cinema.viewmodel.fragments.HomeFragmentViewModel;
import app.enums.MessageType;
import app.date.ViewUtils;
import activity.base.BaseFragment;

import ir.zendetro.studio.cinema.model.Ad;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.Filter;
import ir.zendetro.studio.cinema.model.HomeSetting;
import ir.zendetro.studio.cinema.model.Slider;
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.zendetro.studio.cinema.widget.RvAutoCycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import taban.p.movies.android.R;

import unnamed.HomeSearchListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * A simple {@link Fragment} subclass.
 */
public final class HomeFragment extends BaseFragment implements HomeAdapter.AdClickListener {

    /*<---------- Public Properties ---------->*/
    public static final int INITIAL_POSITION = 0;
    /**
     * Created only when the application data holds a slider, and otherwise stays null.
     */
    public SliderAdapter sliderAdapter;
    /**
     * Assigned in onCreateView; this fragment is set as its ad click listener, so ad taps reach
     * onAdClicked.
     */
    public HomeAdapter movieAdapter;

    /**
     * Set in onCreateView; outside readers use getRootView, which throws while it is still null.
     */
    public View rootView;
    /**
     * A new empty list is made on every onCreateView and handed to the HomeAdapter as that same
     * object.
     */
    public List<Object> homeSettings;
    /**
     * Maps view ids to found views; created on the first findCachedViewById call and emptied in
     * onDestroyView and onStartContent.
     */
    public HashMap viewCache;

    /*<---------- View Models ---------->*/
    public MainActivityViewModel mainActivityViewModel;

    /*<---------- Lazy View Models ---------->*/
    public final kotlin.Lazy viewModelLazy;

    public HomeFragment() {
        // the home view model is created lazily in this fragment's own store
        FragmentOwnerProvider ownerSupplier = new FragmentOwnerProvider(this);
        // Nothing is built yet: the lazy resolves on the first getViewModel call, and the null
        // factory producer makes it use the fragment's default factory.
        viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HomeFragmentViewModel.class), new ChangePassStoreProvider(ownerSupplier), null);
    }

    /*<---------- Public Functions ---------->*/

    /**
     * Inflate the layout for this fragment
     **/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate the view and find it's child Views
        this.rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // One listener class serves all three header views; the integer passed to each instance
        // tells them apart.
        ImageButton menuBtn = (ImageButton) this.rootView.findViewById(R.id.menu_btn);
        menuBtn.setOnClickListener(new HomeSearchListener(0, this));
        ((ImageButton) this.rootView.findViewById(R.id.search_btn)).setOnClickListener(new HomeSearchListener(1, this));
        // Observers tied to getViewLifecycleOwner stop when the view is destroyed, so a recreated
        // view registers fresh ones without stacking duplicates.
        this.mainActivityViewModel.applicationData.observe(this.getViewLifecycleOwner(), new HomeProfileObserver<ApplicationData>(this));
        ((CircleImageView) this.rootView.findViewById(R.id.profile_img)).setOnClickListener(new HomeSearchListener(2, this));
        // A null value, or data without a slider, skips the whole slider setup and leaves
        // sliderAdapter null.
        ApplicationData applicationData = this.mainActivityViewModel.applicationData.getValue();
        Slider slider = applicationData != null ? applicationData.getSlider() : null;
        if (slider != null) {
            CustomTextView sliderTitle = (CustomTextView) this.rootView.findViewById(R.id.slider_title_tv);
            Intrinsics.checkNotNullExpressionValue(sliderTitle, "rootView.slider_title_tv");
            sliderTitle.setText(slider.getTitle());
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // After the adapter is attached, the list starts at position INITIAL_POSITION + 1,
            // that is 1, not 0.
            this.sliderAdapter = new SliderAdapter(context, slider);
            ((RvAutoCycle) this.rootView.findViewById(R.id.slider_rv)).setAdapter(this.sliderAdapter);
            ((RvAutoCycle) this.rootView.findViewById(R.id.slider_rv)).scrollToPosition(INITIAL_POSITION + 1);
            SliderAdapter sliderAdapter = this.sliderAdapter;
            if (sliderAdapter != null) {
                HomeSliderListener sliderClickListener = new HomeSliderListener(this);
                Intrinsics.checkNotNullParameter(sliderClickListener, "sliderClickListener");
                sliderAdapter.listener = sliderClickListener;
            }
        }
        // re-read the application data and start with an empty home settings list
        ApplicationData currentData = this.mainActivityViewModel.applicationData.getValue();
        this.homeSettings = new ArrayList<>();
        // then create the home adapter on top of that list
        Context context2 = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
        // Options come from the snapshot read just above; with no application data the adapter
        // gets null options.
        HomeAdapter homeAdapter = new HomeAdapter(context2, currentData != null ? currentData.getOptions() : null, this.homeSettings, new HomeMovieClickListener(this));
        this.movieAdapter = homeAdapter;
        homeAdapter.settingClickListener = new HomeSettingClickListener(this);
        homeAdapter.adClickListener = this;
        RecyclerView recyclerView = (RecyclerView) this.rootView.findViewById(R.id.movieListRv);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rootView.movieListRv");
        recyclerView.setAdapter(this.movieAdapter);
        // observe the home settings and posts
        this.getViewModel().homeSettings.observe(this.getViewLifecycleOwner(), new HomeAdsObserver(this, currentData));
        this.getViewModel().posts.observe(this.getViewLifecycleOwner(), new HomePostsObserver(this));
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache after the base call means no view from the destroyed hierarchy is
        // returned once a new one is inflated.
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onAdClicked(Ad ad, int position) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        // Dispatch is by hash code first, with equals in each case guarding against other strings
        // of the same hash; unknown types, and known types whose target is empty, do nothing.
        String linkType = ad.getOption().getLinkType();
        switch (linkType.hashCode()) {
            case -1820761141:
                // The URL must be non-empty and non-null, and must pass both URLUtil.isValidUrl
                // and the WEB_URL pattern, before a VIEW intent opens it; otherwise an error
                // message is shown.
                if (linkType.equals("external") && !Intrinsics.areEqual(ad.getOption().getExternalUrl(), "")) {
                    Context context = requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String external2 = ad.getOption().getExternalUrl();
                    Intrinsics.checkNotNullParameter(context, "context");
                    if (external2 != null) {
                        if (URLUtil.isValidUrl(external2) && Patterns.WEB_URL.matcher(external2).matches()) {
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(external2)));
                            return;
                        } else {
                            // The context is cast to AppCompatActivity, so the host activity must
                            // be one.
                            ViewUtils.showMessage((AppCompatActivity) context, context.getString(R.string.url_validation_error), -1, MessageType.ERROR);
                            return;
                        }
                    }
                    return;
                }
                return;
            case -1249499312:
                if (linkType.equals("genres") && !Intrinsics.areEqual(ad.getOption().getFirstGenre(), "")) {
                    MainActivity mainActivity = (MainActivity) this.requireActivity();
                    String genreId = ad.getOption().getFirstGenre();
                    Intrinsics.checkNotNullParameter(mainActivity, "activity");
                    Intrinsics.checkNotNullParameter(genreId, "genreId");
                    GetPostsParams params = new GetPostsParams();
                    // The genre id must be a decimal integer string, as it is parsed with
                    // Integer.parseInt into a cat_film_category filter.
                    params.getFilters().put("cat_film_category", new Filter("cat_film_category", Integer.parseInt(genreId)));
                    // The archive opens first, then the search query gets the genre as its second
                    // argument and null as its first.
                    mainActivity.navigateToArchive(params);
                    mainActivity.applySearchQuery(null, genreId);
                    return;
                }
                return;
            case 98262:
                if (linkType.equals("cat") && !Intrinsics.areEqual(ad.getOption().getFirstCategory(), "")) {
                    MainActivity mainActivity2 = (MainActivity) this.requireActivity();
                    String catId = ad.getOption().getFirstCategory();
                    Intrinsics.checkNotNullParameter(mainActivity2, "activity");
                    Intrinsics.checkNotNullParameter(catId, "catId");
                    GetPostsParams params2 = new GetPostsParams();
                    // Example: first category "7" gives filters {"category": Filter("category",
                    // 7)}, then the archive opens and applySearchQuery("7", null) runs.
                    params2.getFilters().put("category", new Filter("category", Integer.parseInt(catId)));
                    mainActivity2.navigateToArchive(params2);
                    mainActivity2.applySearchQuery(catId, null);
                    return;
                }
                return;
            case 106855379:
                if (linkType.equals("posts") && !Intrinsics.areEqual(ad.getOption().getFirstPost(), "")) {
                    BaseFragment.openMovieDetail$default(this, null, ad.getOption().getFirstPost(), 1, null);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /*<---------- Helper Functions ---------->*/
    public final HomeFragmentViewModel getViewModel() {
        // The first call builds the HomeFragmentViewModel in the store chosen in the constructor,
        // and later calls return that same instance.
        return (HomeFragmentViewModel) this.viewModelLazy.getValue();
    }

    public final GetPostsParams buildPostsParams(HomeSetting homeSetting) {
        // Each call starts from its own new LinkedHashMap, so no two params share a filter map and
        // filter insertion order is kept.
        GetPostsParams params = new GetPostsParams(new java.util.LinkedHashMap<>(), null, "", 1, homeSetting);
        switch (homeSetting.getType()) {
            case "filters":
                // Example: type "filters", item key "genre" and id "12" give filters {"genre":
                // Filter("genre", 12)}.
                Filter filter = new Filter(homeSetting.getItem_key(), Integer.parseInt(homeSetting.getId()));
                params.getFilters().put(homeSetting.getItem_key(), filter);
                break;
            case "orderby":
                // Any type other than these two returns the params with no filter added and no
                // order set.
                params.setOrderBy(homeSetting.getItem_key());
                break;
        }
        return params;
    }

    /*<---------- Lifecycle Functions ---------->*/

    /**
     * The base method for fragment initialization
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An activity-scoped provider returns the same MainActivityViewModel that the activity and
        // its other fragments get.
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026ityViewModel::class.java)");
        // Set here because onCreateView dereferences it, and onCreate always runs before
        // onCreateView.
        this.mainActivityViewModel = (MainActivityViewModel) viewModel;
    }

    @Override
    public void onStartContent() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public View findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // On a miss the id is looked up in the current view, and with no view null is returned and
        // nothing is cached.
        View view = (View) viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // A null from findViewById is stored as well, but it reads back as a miss, so the
            // lookup repeats next time.
            viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Reading the list before onCreateView has run throws instead of returning null.
     */
    public static final List getHomeSettings(HomeFragment fragment) {
        List<Object> result = fragment.homeSettings;
        if (result != null) {
            return result;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("homeSettings");
            // Not reached, since the call above always throws.
            throw null;
        }
    }

    /**
     * Reading the root view before onCreateView has inflated it throws instead of returning null.
     */
    public static final View getRootView(HomeFragment fragment) {
        View result = fragment.rootView;
        if (result != null) {
            return result;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
    }
}
