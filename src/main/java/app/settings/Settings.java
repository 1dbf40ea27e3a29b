package app.settings;

/**
 * The rated flag, restored from the "rate" preference.
 */
public final class Settings {
    public static boolean rated;
}
