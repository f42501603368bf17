package com.renvato.livetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvato.fragment.WordCup2022HomeFragment;
import com.renvato.models.WordCup2022ApiRes;
import com.renvato.models.WordCup2022TrackTvHame;
import com.renvato.util.WordCup2022MyApps;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the tests and the start: serves stubs/feed, launches the app on it, and
 * lets background work and the main looper run.
 */
public final class AppTestSupport {
    public static final String FEED = "http://127.0.0.1:8765/";

    private AppTestSupport() {
    }

    /**
     * Serves stubs/feed, and the tests' own feed files, on 127.0.0.1:8765, as start.sh's server
     * does. A server already there is used as it is.
     */
    public static void serveFeed() throws IOException {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        } catch (BindException alreadyServed) {
            return;
        }
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            Path file = Paths.get("stubs/feed", name);
            if (!Files.isRegularFile(file)) {
                file = Paths.get("src/test/resources/feed", name);
            }
            if (!name.contains("..") && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "feed");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /**
     * Puts WordCup2022ApiRes and WordCup2022MyApps back to the values of a fresh start.
     */
    public static void resetSettings() {
        for (Field field : WordCup2022ApiRes.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                try {
                    field.set(null, "null");
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        WordCup2022ApiRes.ads_home = "off";
        WordCup2022MyApps.strict = false;
        WordCup2022MyApps.offlineMode = false;
    }

    /**
     * Runs the main looper, its clock keeping pace with real time, until the condition holds,
     * while background tasks go on.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Holds the serial queue where the screens' loads run until the returned gate is opened.
     */
    public static CountDownLatch holdBackgroundTasks() {
        CountDownLatch gate = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                gate.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        return gate;
    }

    /**
     * Waits until the loads queued so far have done their background part, without running the
     * main looper.
     */
    public static void awaitBackgroundTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    /**
     * Launches the app as its launcher does, with "data_url" pointing at the given feed, and waits
     * for the home screen.
     */
    public static ActivityController<WordCup2022MainActivity> launch(String dataUrl) {
        resetSettings();
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("data_url", dataUrl);
        ActivityController<WordCup2022MainActivity> controller =
                Robolectric.buildActivity(WordCup2022MainActivity.class, intent).setup();
        idleUntil(() -> controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof WordCup2022HomeFragment);
        return controller;
    }

    /**
     * Launches the app on the stub feed and waits until the slider and the match list are shown.
     */
    public static WordCup2022MainActivity launchHome() throws IOException {
        serveFeed();
        WordCup2022MainActivity activity = launch(FEED + "settings.json").get();
        RecyclerView list = activity.findViewById(R.id.recViewTv);
        idleUntil(() -> activity.findViewById(R.id.slider_layout).getVisibility() == View.VISIBLE
                && list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * Taps a home screen button, checks that it asks for the given screen and opens that screen.
     */
    public static <T extends Activity> T openFromHomeButton(int buttonId, Class<T> screen) throws IOException {
        WordCup2022MainActivity home = launchHome();
        home.findViewById(buttonId).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The texts of the TextViews below root that are on screen, in layout order.
     */
    public static void shownTexts(View root, List<String> out) {
        if (!root.isShown() || !root.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                shownTexts(((ViewGroup) root).getChildAt(i), out);
            }
        }
    }

    /**
     * Takes the device off the network; running the result puts it back on.
     */
    public static Runnable cutNetwork() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        return () -> shadowOf(manager).setActiveNetworkInfo(network);
    }

    /**
     * Records what a background thread throws, where the app would die.
     */
    public static AtomicReference<Throwable> catchCrashes() {
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        return crash;
    }

    /**
     * Leaves a browser as the only app that views links: no YouTube, no Chrome.
     */
    public static void installBrowserOnly() throws PackageManager.NameNotFoundException {
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        packageManager.addIntentFilterForActivity(browser, filter);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /**
     * Pulls the list down as a user does, and lets the reload finish.
     */
    public static void refresh(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        idleUntil(() -> !swipe.isRefreshing());
    }

    /**
     * Pulls the screen's list down onto a feed of one match: the list then shows that match alone,
     * and a tap opens it.
     */
    public static void assertRefreshShowsOneMatch(Activity screen) throws ReflectiveOperationException {
        RecyclerView list = screen.findViewById(R.id.recViewTv);
        refresh(screen.findViewById(R.id.swipe_layout));
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Brazil", shadowOf(screen).getNextStartedActivity().<WordCup2022TrackTvHame>getParcelableExtra("live1").getHome());
    }

    /**
     * The screen's share button hands the store link of the app on, and its back button closes it.
     */
    public static void assertSharesStoreLinkAndCloses(Activity screen) {
        screen.findViewById(R.id.share_iv2).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID,
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        screen.findViewById(R.id.des_back_iv).performClick();
        assertTrue(screen.isFinishing());
    }
}
