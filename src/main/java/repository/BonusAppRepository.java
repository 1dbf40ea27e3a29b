package repository;

import androidx.lifecycle.MutableLiveData;

import org.zalmedex.mods.fentador.logic.data.BonusApps;

/**
 * Holds the bonus apps loaded from the content server.
 */
public final class BonusAppRepository {
    public static final MutableLiveData<BonusApps> appsData = new MutableLiveData<>();
}
