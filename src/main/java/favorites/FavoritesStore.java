package favorites;

import java.util.ArrayList;

import org.zalmedex.mods.fentador.logic.Dispatcher;
import org.zalmedex.mods.fentador.logic.data.Mod;
import org.zalmedex.mods.fentador.logic.data.Mods;

/**
 * The ids of the favorite mods, restored from the "favs" preference and saved on every toggle.
 */
public final class FavoritesStore {
    public static ArrayList<Integer> favoriteIds = new ArrayList<>();

    /**
     * The loaded mods whose id is a favorite, in the order they were loaded.
     */
    public static Mods getFavorites() {
        Mods favorites = new Mods();
        Mods mods = Dispatcher.modsData.getValue();
        if (mods != null) {
            for (Mod mod : mods) {
                if (favoriteIds.contains(mod.getId())) {
                    favorites.add(mod);
                }
            }
        }
        return favorites;
    }
}
