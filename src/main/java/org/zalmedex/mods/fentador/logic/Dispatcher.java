package org.zalmedex.mods.fentador.logic;

import androidx.lifecycle.MutableLiveData;

import org.zalmedex.mods.fentador.logic.data.Mods;

/**
 * Holds the mods loaded from the content server, and whether a mod page's view model was cleared.
 */
public final class Dispatcher {
    public static final MutableLiveData<Mods> modsData = new MutableLiveData<>();
    public static boolean cleared;
}
