package favorites;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The type of the stored favorite ids for Gson.
 */
public final class FavoritesTypeToken extends TypeToken<ArrayList<Integer>> {
}
