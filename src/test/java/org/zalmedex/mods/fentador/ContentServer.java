/*
 * Test helper that serves files from stubs/content over HTTP on a fixed local port and starts the
 * app against them. The server is created by the first start call and kept for the rest of the
 * JVM. startApp resets the app's static state, launches MainActivity, and steps the main looper
 * through idleUntil until the pager is shown with mods loaded.
 */
package org.zalmedex.mods.fentador;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.sun.net.httpserver.HttpServer;

import app.settings.Settings;

import favorites.FavoritesStore;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.zalmedex.mods.fentador.pager.PagerFragment;

import repository.BonusAppRepository;
import org.zalmedex.mods.fentador.logic.Dispatcher;

import pro.moding.hide.and.seek.mc.R;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Serves stubs/content on the address that the app's content strings point at, and runs the main
 * looper until the app has what a test waits for.
 */
public final class ContentServer {
    private static HttpServer server;

    /**
     * Because the method is synchronized and checks for null, repeat calls from many tests reuse a
     * single server.
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        Path root = Paths.get("stubs/content").toAbsolutePath();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8731), 0);
        server.createContext("/", exchange -> {
            // The request path, without its leading slash, is resolved inside root. After
            // normalize, the startsWith check turns any path that climbs out of root with ..
            // segments into a 404.
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            boolean found = file.startsWith(root) && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : new byte[0];
            // A length of -1 tells the server that the 404 reply has no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** Starts the app as its launcher does and waits until the pager shows the loaded mods. */
    public static MainActivity startApp() throws Exception {
        start();
        // The app keeps its loaded content and choices in static fields, which outlive a test.
        Dispatcher.modsData.setValue(null);
        BonusAppRepository.appsData.setValue(null);
        FavoritesStore.favoriteIds = new ArrayList<>();
        Settings.rated = false;
        // Home is set as the starting tab, so a tab chosen by an earlier test does not carry over.
        PagerFragment.selectedTabId = R.id.home;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> navController(activity).getCurrentDestination().getId() == R.id.pagerFragment
                && Dispatcher.modsData.getValue() != null);
        return activity;
    }

    public static NavController navController(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHost)).getNavController();
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds run, each of 20 ms of looper time plus 10 ms of real sleep, about 5 s
        // of real waiting in all. This lets background work such as the HTTP reply reach the main
        // looper; the condition is checked once more before the helper fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("the app did not get there in time");
        }
    }
}
