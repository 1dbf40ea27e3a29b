/*
 * Click listener that picks its behaviour from kind. Kind 0 forwards a bonus app to its adapter's
 * callback. Every other kind toggles a mod in the shared favourites list, saves that list as JSON
 * in shared preferences, and then refreshes the mod's flag and the fragment's icon.
 */
package app.pager;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

import org.zalmedex.mods.fentador.FentadorApp;
import org.zalmedex.mods.fentador.logic.data.BonusApp;
import org.zalmedex.mods.fentador.logic.data.Mod;
import org.zalmedex.mods.fentador.single.SingleModFragment;

import favorites.FavoritesStore;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

public final class FavoriteToggleListener implements View.OnClickListener {
    public final int kind;
    /**
     * Holds a BonusAdapter for kind 0 and a Mod otherwise, and payload holds the matching BonusApp
     * or SingleModFragment.
     */
    public final Object target;
    public final Object payload;

    public FavoriteToggleListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
    case 0: {
        BonusAdapter adapter = (BonusAdapter) this.target;
        BonusApp bonusApp = (BonusApp) this.payload;
        adapter.onBonusClick.invoke(bonusApp);
        return;
    }
    default: {
        Mod mod = (Mod) this.target;
        SingleModFragment fragment = (SingleModFragment) this.payload;
        int id = mod.getId();
        if (FavoritesStore.favoriteIds.contains(id)) {
            // Boxing the id makes remove drop the matching element, whereas remove with a plain
            // int would treat the id as an index.
            FavoritesStore.favoriteIds.remove(Integer.valueOf(id));
        } else {
            FavoritesStore.favoriteIds.add(Integer.valueOf(id));
        }
        // The whole list is saved on each click. For example, clicking mod 9 turns [4, 9] into
        // [4], which is stored under "favs" as "[4]", and the mod's flag then becomes false.
        SharedPreferences.Editor editor = FentadorApp.getAppContext().getSharedPreferences("fentador", Context.MODE_PRIVATE).edit();
        Gson jsonSerializer = new Gson();
        ArrayList<Integer> ids = FavoritesStore.favoriteIds;
        String json;
        if (ids == null) {
            JsonNull jsonNull = JsonNull.INSTANCE;
            StringWriter stringWriter = new StringWriter();
            try {
                jsonSerializer.toJson(jsonNull, jsonSerializer.newJsonWriter(stringWriter));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = stringWriter.toString();
        } else {
            Class<?> aClass = ids.getClass();
            StringWriter writer = new StringWriter();
            try {
                jsonSerializer.toJson(ids, aClass, jsonSerializer.newJsonWriter(writer));
            } catch (IOException e2) {
                throw new JsonIOException(e2);
            }
            json = writer.toString();
        }
        editor.putString("favs", json);
        // apply writes in the background, so the flag and icon updates below do not wait for the
        // disk.
        editor.apply();
        mod.setFavorite(FavoritesStore.favoriteIds.contains(id));
        fragment.updateFavoriteIcon(mod);
        return;
    }
        }
    }
}
