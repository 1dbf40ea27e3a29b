/*
 * Shows three tabs (home mods, favorites and bonus apps) that share one RecyclerView, logo and
 * title. selectTab swaps the layout manager, adapter and header for the chosen tab, and the static
 * selectedTabId brings back the last tab whenever onCreateView runs. The view binding and the view
 * model are created lazily through function objects set up in the constructor. openMod navigates
 * to the single-mod screen with the mod in a bundle.
 */
package org.zalmedex.mods.fentador.pager;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import databinding.PagerFragmentBinding;

import favorites.FavoritesStore;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;

import listeners.FragmentClickListener;

import androidx.navigation.NavController;

import repository.BonusAppRepository;
import org.zalmedex.mods.fentador.logic.Dispatcher;
import repository.ModsObserver;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import app.pager.BonusAdapter;
import app.pager.BonusUrlOpener;
import app.pager.ModActionHandler;
import app.pager.ModAdapter;
import app.pager.ModSelectHandler;
import app.pager.EmptyViewModel;

import java.io.Serializable;
import java.util.Objects;

import org.zalmedex.mods.fentador.logic.data.BonusApps;
import org.zalmedex.mods.fentador.logic.data.Mod;
import org.zalmedex.mods.fentador.logic.data.Mods;

import pro.moding.hide.and.seek.mc.R;

/**
 * Fragment for mods, bonus apps, favorites etc.
 */
public final class PagerFragment extends Fragment {

	/**
	 * Each adapter is built on the first selection of its tab and then kept for reuse by later
	 * selections.
	 */
	public ModAdapter homeAdapter;
	public BonusAdapter bonusAdapter;
	public ModAdapter favoritesAdapter;
	/**
	 * Inflated on the first getBinding call and kept for the life of this fragment instance.
	 */
	public final Lazy binding;
	/**
	 * Built by createViewModelLazy from this fragment's store and factory; the first getViewModel
	 * call creates it.
	 */
	public final Lazy viewModel;

	// Last selected tab
	public static int selectedTabId = R.id.home;

	/**
	 * The chosen tab is checked and disabled so it cannot be clicked again, and the other tabs are
	 * re-enabled and unchecked.
	 */
	public final void highlightTab(CheckedTextView tab) {
		tab.setChecked(true);
		tab.setEnabled(false);

		for (CheckedTextView button : kotlin.collections.CollectionsKt.listOf(
				new CheckedTextView[]{getBinding().bonus, getBinding().favorites, getBinding().home})) {
			// Tabs are matched by view id, so the chosen tab is skipped in this loop.
			if (button.getId() != tab.getId()) {
				button.setEnabled(true);
				button.setChecked(false);
			}
		}
	}

	public final EmptyViewModel getViewModel() {
		return (EmptyViewModel) viewModel.getValue();
	}

	public final PagerFragmentBinding getBinding() {
		return (PagerFragmentBinding) binding.getValue();
	}

	/**
	 * Any id other than the three tab ids only hides the empty-favorites message and changes
	 * nothing else.
	 */
	public final void selectTab(int id) {
		// Hidden first so that only the favorites branch, after it counts its items, can show it
		// again.
		getBinding().emptyFavorites.setVisibility(View.GONE);

		if (id == R.id.bonus) {
			CheckedTextView tab = getBinding().bonus;
			Intrinsics.checkNotNullExpressionValue(tab, "binding.bonus");
			highlightTab(tab);

			// Kept in a static field so the next onCreateView, on any instance, reopens this tab.
			selectedTabId = R.id.bonus;
			getBinding().logo.setImageResource(
				R.drawable.bonus_logo);
			getBinding().title.setText(R.string.useful_applications);

			// Bonus apps are shown in a grid of three columns; the other tabs use a vertical list.
			getBinding().recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));

			// The app list is read from BonusAppRepository.appsData only here, so a null value at
			// this point leaves the adapter with an empty BonusApps for good.
			if (bonusAdapter == null) {
				// Forces the view-model lazy to resolve; the value is not used in any other way.
				Objects.requireNonNull(getViewModel());
				BonusApps items = BonusAppRepository.appsData.getValue();
				if (items == null) {
					items = new BonusApps();
				}
				bonusAdapter = new BonusAdapter(
					items,
					new BonusUrlOpener(this)
				);
			}

			getBinding().recyclerView.setAdapter(bonusAdapter);
		} else if (id == R.id.favorites) {
			CheckedTextView tab = getBinding().favorites;
			Intrinsics.checkNotNullExpressionValue(tab, "binding.favorites");
			highlightTab(tab);

			selectedTabId = R.id.favorites;
			getBinding().logo.setImageResource(
				R.drawable.favorites_logo);
			getBinding().title.setText(R.string.your_favorite_mods);
			getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));

			// Favorites are read again on every selection, so changes made since the last visit
			// appear; the existing adapter is redrawn with notifyDataSetChanged.
			if (favoritesAdapter == null) {
				favoritesAdapter = new ModAdapter(
					FavoritesStore.getFavorites(),
					new ModSelectHandler(this)
				);
			} else {
				favoritesAdapter.mods = FavoritesStore.getFavorites();
				favoritesAdapter.notifyDataSetChanged();
			}

			// Checked after the refresh, so an empty favorites list shows the message right away.
			if (favoritesAdapter.getItemCount() == 0) {
				getBinding().emptyFavorites.setVisibility(View.VISIBLE);
			}

			getBinding().recyclerView.setAdapter(favoritesAdapter);
		} else if (id == R.id.home) {
			CheckedTextView tab = getBinding().home;
			Intrinsics.checkNotNullExpressionValue(tab, "binding.home");
			highlightTab(tab);

			selectedTabId = R.id.home;
			getBinding().logo.setImageResource(
				R.drawable.logo);
			getBinding().title.setText(R.string.selection_best_mods);
			getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));

			// Home mods come from Dispatcher.modsData when the adapter is first built, or an empty
			// Mods if that is null. Their clicks go to ModActionHandler, while favorites use
			// ModSelectHandler.
			if (homeAdapter == null) {
				Objects.requireNonNull(getViewModel());
				Mods items = Dispatcher.modsData.getValue();
				if (items == null) {
					items = new Mods();
				}
				homeAdapter = new ModAdapter(
					items,
					new ModActionHandler(this)
				);
			}

			getBinding().recyclerView.setAdapter(homeAdapter);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");

		// The first getBinding call inflates the layout here. Home is checked by default, and
		// selectTab below then moves the check to the stored tab.
		CheckedTextView option = getBinding().home;
		option.setChecked(true);

		// The three tabs share one listener instance.
		FragmentClickListener tabClickListener = new FragmentClickListener(this, 1);
		option.setOnClickListener(tabClickListener);
		getBinding().favorites.setOnClickListener(tabClickListener);
		getBinding().bonus.setOnClickListener(tabClickListener);

		// Restores the tab from selectedTabId, which starts as home.
		selectTab(selectedTabId);

		Objects.requireNonNull(getViewModel());
		// The observer is registered against the view's lifecycle owner, not the fragment itself.
		Dispatcher.modsData.observe(getViewLifecycleOwner(), new ModsObserver(this));

		ConstraintLayout root = getBinding().root;
		Intrinsics.checkNotNullExpressionValue(root, "binding.root");
		return root;
	}

	/**
	 * Parcelable is tried before Serializable when the mod goes into the bundle under the key
	 * "mod". If Mod is neither, the bundle stays empty and navigation still happens.
	 */
	public static final void openMod(PagerFragment fragment, Mod mod) {
		NavController navController = NavHostFragment.findNavController(fragment);
		Bundle bundle = new Bundle();
		if (Parcelable.class.isAssignableFrom(Mod.class)) {
			bundle.putParcelable("mod", (Parcelable) (Object) mod);
		} else if (Serializable.class.isAssignableFrom(Mod.class)) {
			bundle.putSerializable("mod", mod);
		}

		// The null third argument means no navigation options.
		navController.navigate(R.id.action_pagerFragment_to_singleModFragment, bundle, null);
	}

	public PagerFragment() {
		// One provider is shared by the store and factory lookups, so both resolve to this
		// fragment.
		FragmentProvider fragmentProvider = new FragmentProvider(this);
		ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(fragmentProvider);

		viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EmptyViewModel.class), viewModelStoreProvider,
				new ViewModelFactoryProvider(fragmentProvider, this));

		// Inflates pager_fragment and binds its views
		final class BindingFactory extends Lambda implements Function0 {

            BindingFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Inflated with no parent and not attached; the root must be a ConstraintLayout,
                // or the cast below fails.
                View view = PagerFragment.this.getLayoutInflater().inflate(R.layout.pager_fragment, null, false);
                // missingViewId is set before each lookup. For example, if bonus and
                // emptyFavorites are found but favorites is null, it holds R.id.favorites and the
                // exception below names that view.
                int missingViewId = R.id.bonus;
                CheckedTextView bonus = (CheckedTextView) ViewBindings.findChildViewById(view, R.id.bonus);
                if (bonus != null) {
                    missingViewId = R.id.emptyFavorites;
                    TextView emptyFavorites = (TextView) ViewBindings.findChildViewById(view, R.id.emptyFavorites);
                    if (emptyFavorites != null) {
                        missingViewId = R.id.favorites;
                        CheckedTextView favorites = (CheckedTextView) ViewBindings.findChildViewById(view, R.id.favorites);
                        if (favorites != null) {
                            missingViewId = R.id.home;
                            CheckedTextView home = (CheckedTextView) ViewBindings.findChildViewById(view, R.id.home);
                            if (home != null) {
                                missingViewId = R.id.logo;
                                ImageView logo = (ImageView) ViewBindings.findChildViewById(view, R.id.logo);
                                if (logo != null) {
                                    missingViewId = R.id.recyclerView;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                                    if (recyclerView != null) {
                                        missingViewId = R.id.title;
                                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                        if (title != null) {
                                            missingViewId = R.id.topBar;
                                            LinearLayout topBar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.topBar);
                                            if (topBar != null) {
                                                return new PagerFragmentBinding(
                                                    (ConstraintLayout) view,
                                                    bonus,
                                                    emptyFavorites,
                                                    favorites,
                                                    home,
                                                    logo,
                                                    recyclerView,
                                                    title,
                                                    topBar
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

				// getResourceName turns the id into its resource name for the error message.
				String missingId = view.getResources().getResourceName(missingViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
		}

		// Kotlin's lazy runs BindingFactory once, on first access, and caches the binding.
		binding = LazyKt.lazy(new BindingFactory());
	}
}
