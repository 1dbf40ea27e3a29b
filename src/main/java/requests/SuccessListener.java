/*
 * Marks each loaded mod as a favorite when its id is among the stored favorite ids, publishes the
 * list and then reports true to the callback.
 */
package requests;

import com.android.volley.Response;

import favorites.FavoritesStore;

import kotlin.jvm.functions.Function1;

import org.zalmedex.mods.fentador.logic.Dispatcher;
import org.zalmedex.mods.fentador.logic.data.Mod;
import org.zalmedex.mods.fentador.logic.data.Mods;

/**
 * Publishes the loaded mods, each marked from the favorite ids, and reports success.
 */
public final class SuccessListener implements Response.Listener<Mods> {
    public final Function1<Boolean, ?> callback;

    public SuccessListener(Function1<Boolean, ?> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Mods mods) {
        for (Mod mod : mods) {
            mod.setFavorite(FavoritesStore.favoriteIds.contains(mod.getId()));
        }
        // Observers of modsData, such as ModsObserver, see the already marked list before the
        // callback reports success.
        Dispatcher.modsData.setValue(mods);
        callback.invoke(true);
    }
}
