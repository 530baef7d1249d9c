package com.gardador.mp3.player;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import dalvik.system.CloseGuard;

import com.async.executor.TaskExecutor;
import com.gardador.mp3.player.Activity.MainActivity;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.stream.Stream;

import mediastore.MediaStoreProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a phone does for the app and Robolectric does not: a media store, songs on disk, started
 * services, background work and the main looper, driven after each user action.
 */
public final class Host {

    private static File folder;
    private static Map<Class<?>, ServiceController<?>> services;
    private static int startId;
    private static PausedExecutorService background;
    private static Map<Field, Object> initial;

    /** A fresh device: media store, empty music folder, app statics as the app left them at its first start. */
    public static void start() {
        // Unclosed cursors are reported to a phone's log, not to the console.
        CloseGuard.setReporter((message, allocationSite) -> { });
        // Put statics back before anything of the app runs, so this test starts from the values of
        // the first start and not from what the last test left.
        resetStatics();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        services = new LinkedHashMap<>();
        // With the map just emptied, this tells the app that no service is running.
        listRunning();
        // Tasks the last test left queued are dropped, not run into this test.
        if (background != null) {
            background.shutdownNow();
        }
        background = new PausedExecutorService();
        // AsyncTasks now wait on this executor and only run when settle calls runAll.
        ShadowPausedAsyncTask.overrideExecutor(background);
        try {
            // A new folder each start, so songs of earlier tests are not on disk. deleteOnExit
            // runs in reverse order of registration: the songs go first, which leaves the folder
            // empty so it can go too.
            folder = Files.createTempDirectory("music").toFile();
            folder.deleteOnExit();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Makes a small real file <title>.mp3 and lists it in the media store; returns its path. */
    public static String addSong(String title, String artist, String album, String genre, int durationMs) {
        // The title is the file name, so two songs with one title share one file.
        File file = new File(folder, title + ".mp3");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 417 bytes is what the detail dialog shows as "Size : 0.41 KB" (417 / 1024 = 0.407).
            byte[] frame = new byte[417];
            frame[0] = (byte) 0xFF;
            frame[1] = (byte) 0xFB;
            frame[2] = (byte) 0x90;
            out.write(frame);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return add(file, title, artist, album, genre, durationMs);
    }

    /** Lists an existing file in the media store and lets MediaPlayer play it for durationMs. */
    static String add(File file, String title, String artist, String album, String genre, long durationMs) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.ALBUM, album);
        values.put(MediaStore.Audio.Media.GENRE, genre);
        values.put(MediaStore.Audio.Media.DURATION, durationMs);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // Gives ShadowMediaPlayer this path's length, with no preparation delay. A length past int
        // range is cut by the cast.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo((int) durationMs, 0));
        return file.getAbsolutePath();
    }

    /** Runs what is due until nothing new: started/stopped services, background tasks, the main looper. */
    public static void settle() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        boolean busy = true;
        // Repeat until one full pass finds nothing, because each source can feed another: a
        // service posts to the looper, and a looper task starts a service.
        while (busy) {
            busy = false;
            Intent intent;
            while ((intent = app.getNextStartedService()) != null) {
                Class<?> cls = serviceClass(intent);
                ServiceController<?> controller = services.get(cls);
                // A service is created once. Later starts of a running service only deliver
                // onStartCommand, as on a device.
                if (controller == null) {
                    controller = Robolectric.buildService(cls.asSubclass(Service.class), intent).create();
                    services.put(cls, controller);
                    listRunning();
                }
                // startId is never reset, not even by start(), so every start command of the run
                // gets a new id.
                controller.withIntent(intent).startCommand(0, ++startId);
                busy = true;
            }
            while ((intent = app.getNextStoppedService()) != null) {
                // A stop for a service that never started still counts as activity for this pass.
                ServiceController<?> controller = services.remove(serviceClass(intent));
                if (controller != null) {
                    controller.destroy();
                    listRunning();
                }
                busy = true;
            }
            // Iterate a copy, since entries are removed inside the loop.
            for (Map.Entry<Class<?>, ServiceController<?>> e : new ArrayList<>(services.entrySet())) {
                // stopSelf only marks the shadow. The destroy happens here.
                if (shadowOf(e.getValue().get()).isStoppedBySelf()) {
                    services.remove(e.getKey()).destroy();
                    listRunning();
                    busy = true;
                }
            }
            // Tasks run here may queue more, which the next pass picks up.
            busy |= background.runAll() > 0;
            // That worker thread is not driven by any looper, so it needs its own wait.
            waitForTaskExecutor();
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                // idle runs only what is due now. Delayed tasks wait for settleFor.
                shadowOf(Looper.getMainLooper()).idle();
                busy = true;
            }
        }
    }

    /** Lets ms of time pass, settling at each task that falls due on the way. */
    public static void settleFor(long ms) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + ms;
        settle();
        while (SystemClock.uptimeMillis() < end) {
            long next = looper.getNextScheduledTaskTime().toMillis();
            // Jump to the next scheduled task, or to end when that task is not ahead of now or
            // lies past end. E.g. ms=1500 with a task 400 ms ahead: idle 400, settle, then go on
            // from there.
            long until = next > SystemClock.uptimeMillis() && next < end ? next : end;
            looper.idleFor(Duration.ofMillis(until - SystemClock.uptimeMillis()));
            settle();
        }
    }

    /** Starts the app as the launcher does, and shows its first screen. */
    public static ActivityController<MainActivity> launchMain() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, MainActivity.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent)
                .setup().visible();
        settle();
        return controller;
    }

    /**
     * Taps the row at position of the main screen's list or grid showing an adapter of that type, and
     * opens the song list screen the tap starts.
     */
    public static flexibleactivity openSongList(Activity main, Class<?> adapterType, int position) {
        AbsListView rows = rows(main.getWindow().getDecorView(), adapterType);
        // getView with no convertView builds a fresh row to pass as the clicked view. The position
        // doubles as the id.
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        settle();
        // Robolectric only records the started intent; here it is turned into a running screen.
        // This is null if the tap started nothing.
        Intent list = shadowOf(main).getNextStartedActivity();
        // If no screen was started, list is null and the build fails.
        flexibleactivity screen = Robolectric.buildActivity(flexibleactivity.class, list).setup().get();
        settle();
        return screen;
    }

    /**
     * Depth first; the first list whose adapter is of that type wins. Null if none is shown.
     */
    private static AbsListView rows(View view, Class<?> adapterType) {
        if (view instanceof AbsListView && adapterType.isInstance(((AbsListView) view).getAdapter())) {
            return (AbsListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AbsListView found = rows(((ViewGroup) view).getChildAt(i), adapterType);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** TaskExecutor runs on its own worker thread: wait until what it was given has run. */
    private static void waitForTaskExecutor() {
        try {
            for (Field f : TaskExecutor.class.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && ExecutorService.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    ExecutorService worker = (ExecutorService) f.get(null);
                    if (worker != null) {
                        // An empty task that is awaited ends only after everything submitted
                        // before it has run. That holds while the worker runs tasks one at a time
                        // in order. It blocks for as long as an earlier task does.
                        worker.submit(() -> { }).get();
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Class<?> serviceClass(Intent intent) {
        try {
            // Only explicit intents, which carry a component, can be matched here.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static void listRunning() {
        Application app = RuntimeEnvironment.getApplication();
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (Class<?> cls : services.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, cls);
            running.add(info);
        }
        // The app's ActivityManager lists exactly the services in the map, so code that checks for
        // its own service agrees with settle.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
    }

    /**
     * The app keeps its state in statics, which outlive a test. The first start records their
     * plain values (null, numbers, strings, lists); later starts put them back.
     */
    private static void resetStatics() {
        // Copies go back, not the recorded lists, so a test that fills a list cannot change the
        // record. Statics holding other objects keep what the last test left.
        if (initial != null) {
            initial.forEach((field, value) -> {
                try {
                    field.set(null, copy(value));
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            });
            return;
        }
        initial = new HashMap<>();
        ClassLoader loader = Host.class.getClassLoader();
        try {
            // The app's package folder is found through R.class. This needs the classes as files
            // in a folder.
            Path root = Paths.get(loader.getResource("com/gardador/mp3/player/R.class").toURI()).getParent();
            try (Stream<Path> files = Files.walk(root)) {
                // Nested classes keep their $, e.g. "Activity/MainActivity.class" becomes
                // "Activity.MainActivity" and "SongService$1.class" becomes "SongService$1".
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(p).toString().replace(File.separatorChar, '.').replace(".class", "");
                    // Loaded without initializing. Reading a field in record runs the static
                    // initializer.
                    record(Class.forName("com.gardador.mp3.player." + name, false, loader));
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void record(Class<?> cls) {
        Field[] fields;
        try {
            fields = cls.getDeclaredFields();
        } catch (Throwable e) {
            return; // a class that cannot load here keeps no state
        }
        for (Field f : fields) {
            // Final fields cannot be put back, so they are not recorded.
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.isSynthetic()) {
                try {
                    f.setAccessible(true);
                    Object value = f.get(null);
                    // Only values that can be set back as they are, or copied, are recorded.
                    if (value == null || value instanceof Number || value instanceof Boolean
                            || value instanceof String || value instanceof Collection) {
                        initial.put(f, copy(value));
                    }
                } catch (Throwable e) {
                    // a class that cannot initialize here, or a list without a plain constructor
                }
            }
        }
    }

    /** A new collection of the same kind and contents, or the value itself. */
    private static Object copy(Object value) throws ReflectiveOperationException {
        if (!(value instanceof Collection)) {
            return value;
        }
        // Needs a no-argument constructor; a list without one throws, and record skips that field.
        // Elements are shared, not copied.
        Collection<Object> copy = (Collection<Object>) value.getClass().getDeclaredConstructor().newInstance();
        copy.addAll((Collection<?>) value);
        return copy;
    }

    /** The first view of that type in the tree under view, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // The view itself counts, then its children, depth first.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
