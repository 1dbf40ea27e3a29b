package org.zalmedex.mods.fentador;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import app.settings.Settings;

import favorites.FavoritesStore;
import favorites.FavoritesTypeToken;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.util.ArrayList;

import com.google.gson.Gson;

import org.zalmedex.mods.fentador.logic.data.BonusApps;
import org.zalmedex.mods.fentador.logic.data.Mods;

import pro.moding.hide.and.seek.mc.R;

import kotlin.text.Charsets;

import repository.BonusAppRepository;
import requests.ErrorListener;
import requests.JsonRequest;
import requests.SuccessListener;

import kotlin.text.StringsKt;


import androidx.appcompat.app.AppCompatActivity;

public final class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Load bonus applications
        // The resource holds URL-safe Base64. After decoding, two characters are dropped from each
        // end, so 20 decoded characters leave a 16-character URL.
        byte[] bonusBytes = Base64.decode(getString(R.string.app_bonus), Base64.URL_SAFE);
        Intrinsics.checkNotNullExpressionValue(bonusBytes, "decode(getString(R.strin\u2026_bonus), Base64.URL_SAFE)");
        Charset charset;
        // charset is assigned here and reused for the content URL below, so both decodes use the
        // same charset.
        String bonusUrl = StringsKt.dropLast(StringsKt.drop(new String(bonusBytes, charset = Charsets.UTF_8), 2), 2);
        FentadorApp.requestQueue
                .add(new JsonRequest<>(bonusUrl, BonusApps.class, BonusAppRepository.appsData::setValue, Throwable::printStackTrace));
        // Reads the rate flag from the private "fentador" preferences, defaulting to false when it
        // was never stored.
        Settings.rated = FentadorApp.getAppContext().getSharedPreferences("fentador", Context.MODE_PRIVATE).getBoolean("rate", false);

        // Load favorites
        String favorites = FentadorApp.getAppContext().getSharedPreferences("fentador", Context.MODE_PRIVATE).getString("favs", "");
        // Null, empty or blank stored text leaves FavoritesStore.favoriteIds untouched. Only
        // non-blank text is parsed.
        if (!(favorites == null || StringsKt.isBlank(favorites))) {
            Object parsed = new Gson().fromJson(favorites, new FavoritesTypeToken().getType());
            Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(loadedFa\u2026ayList<Int?>?>() {}.type)");
            FavoritesStore.favoriteIds = (ArrayList) parsed;
        }

        // Load content
        // Decoded and trimmed the same way as the bonus URL, two characters from each end.
        byte[] urlBytes = Base64.decode(getString(R.string.app_url), Base64.URL_SAFE);
        Intrinsics.checkNotNullExpressionValue(urlBytes, "decode(getString(R.strin\u2026pp_url), Base64.URL_SAFE)");
        // app_content and then app_params are appended to the trimmed base. The order is part of
        // the final URL.
        String url = new StringBuilder(StringsKt.dropLast(StringsKt.drop(new String(urlBytes, charset), 2), 2))
                .append(getString(R.string.app_content))
                .append(getString(R.string.app_params)).toString();
        ModsLoadCallback callback = ModsLoadCallback.instance;
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The success and error listeners both wrap the same callback.
        FentadorApp.requestQueue
                .add(new JsonRequest<>(url, Mods.class, new SuccessListener(callback), new ErrorListener(callback)));
    }
}
