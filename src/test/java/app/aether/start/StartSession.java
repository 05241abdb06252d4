package app.aether.start;

import android.app.Activity;
import android.net.Uri;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.os.IBinder;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.session.MediaSessionService;
import app.core.ContentHosts;
import app.core.HostSocket;
import app.core.DeviceKeyStore;
import app.core.MediaRegistry;
import app.core.MediaRouter;
import app.core.RouteInfo;
import app.core.ShieldState;
import app.core.UiTree;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the device's part for the start command: launches MainActivity inside a Robolectric
 * environment, prints what the screen holds as text, and carries out short typed commands.
 * Tests call the same loop after their own set-up.
 */
public final class StartSession {
    public static final String MAIN_ACTIVITY = "app.aether.MainActivity";

    private final PrintStream out;
    /** The home screen with the app's widgets, placed at the start. */
    private Launcher launcher;
    private ActivityController<? extends Activity> controller;
    /** The activities under the one shown, most recent first. */
    private final java.util.ArrayDeque<ActivityController<? extends Activity>> below = new java.util.ArrayDeque<>();

    public StartSession(PrintStream out) {
        this.out = out;
    }

    /**
     * Starts the stand-in content server (stubs/server) on a free local port and points the app's
     * fixed content hosts at it through the setting ContentHosts reads.
     */
    public static void startContentServer() throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        contentServer = server.StandInServer.serve(port, java.nio.file.Paths.get("stubs/server/catalogue.tsv"));
        System.setProperty(ContentHosts.SETTING, "http://127.0.0.1:" + port);
    }

    /**
     * Starts the stand-in Listen Together room server (stubs/server/RoomRelay) on port of this machine (0: a
     * free one) and points the app's room socket at it through the setting HostSocket reads. When another
     * session's relay already holds the port, this session's rooms meet there.
     */
    public static void startRoomServer(int port) throws InterruptedException {
        try {
            roomServer = server.RoomRelay.serve(port);
            port = roomServer.getPort();
        } catch (IllegalStateException taken) {
            if (port == 0) {
                throw taken;
            }
        }
        System.setProperty(HostSocket.SETTING, "ws://127.0.0.1:" + port + "/socket/websocket");
    }

    /** The room server the session started, or null when another session's serves. */
    public static server.RoomRelay roomServer;

    /** The stand-in content server the session started (a test may stop it). */
    public static com.sun.net.httpserver.HttpServer contentServer;

    /**
     * A test's session: its output dropped, MainActivity started with the launch intent of extras
     * (the start is asserted).
     */
    public static StartSession started(String... extras) {
        StartSession session = new StartSession(new PrintStream(new ByteArrayOutputStream()));
        assertTrue(session.start(launchIntent(null, Arrays.asList(extras))));
        return session;
    }

    /**
     * A test's session behind the shield check: the test's own call, after AetherApp.onCreate, counts
     * as passed; then as {@link #started}.
     */
    public static StartSession startedBehindShield(String... extras) {
        ShieldState.verifiedState.setValue(false);
        return started(extras);
    }

    /** The intent MainActivity is launched with: "key=value" extras, "true"/"false" as booleans. */
    public static Intent launchIntent(String action, List<String> extras) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (action != null && !action.isEmpty()) {
            intent.setAction(action);
        }
        for (String extra : extras) {
            int eq = extra.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = extra.substring(0, eq).trim();
            String value = extra.substring(eq + 1).trim();
            if (value.equals("true") || value.equals("false")) {
                intent.putExtra(key, Boolean.parseBoolean(value));
            } else if (value.matches("-?\\d+")) {
                intent.putExtra(key, Long.parseLong(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        return intent;
    }

    /** Launches MainActivity; returns false (and says why) when it is not in the build. */
    @SuppressWarnings("unchecked")
    public boolean start(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // The device's Android Keystore, which the app's session sealing uses.
        DeviceKeyStore.install();
        out.println("application: " + app.getClass().getName());
        // Where the stand-in content server answers (an add-on source's address is its /addon/).
        out.println("content server: " + System.getProperty(ContentHosts.SETTING));
        // What the application logged while it was created (its boot record, shield alerts).
        for (String tag : new String[] {"Aether", "AetherShield"}) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
                out.println("log " + tag + ": " + item.msg);
            }
        }
        Class<? extends Activity> main;
        try {
            main = (Class<? extends Activity>) Class.forName(MAIN_ACTIVITY);
        } catch (ClassNotFoundException e) {
            out.println(MAIN_ACTIVITY + " is not in the build yet (see excluded-sources.txt)");
            return false;
        }
        intent.setClass(app, main);
        joinWifi(app);
        bindPlaybackService(app);
        launcher = Launcher.place(app);
        controller = Robolectric.buildActivity(main, intent).setup();
        idle(Duration.ZERO);
        return true;
    }

    /**
     * The device is on a Wi-Fi network under this machine's own address, where a Cast receiver
     * fetches the streams the phone serves.
     */
    private static void joinWifi(Application app) {
        java.net.InetAddress address = null;
        try {
            for (java.net.NetworkInterface nic : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                for (java.net.InetAddress candidate : java.util.Collections.list(nic.getInetAddresses())) {
                    if (address == null && candidate instanceof java.net.Inet4Address && !candidate.isLoopbackAddress()) {
                        address = candidate;
                    }
                }
            }
        } catch (java.net.SocketException e) {
            return;
        }
        if (address == null) {
            return;
        }
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The device's Wi-Fi network (netId TYPE_WIFI) is the active one, unmetered.
        Network wifi = ShadowNetwork.newInstance(ConnectivityManager.TYPE_WIFI);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).addNetwork(wifi, info);
        shadowOf(connectivity).setActiveNetworkInfo(info);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        shadowOf(connectivity).setNetworkCapabilities(wifi, capabilities);
        LinkProperties link = new LinkProperties();
        link.addLinkAddress(new LinkAddress(address, 24));
        shadowOf(connectivity).setLinkProperties(wifi, link);
    }

    /**
     * Robolectric's device does not create a service that bindService names, so the session
     * creates PlaybackService and answers binds to it with its binder, as the system would.
     */
    @SuppressWarnings("unchecked")
    private static void bindPlaybackService(Application app) {
        Class<? extends Service> playback;
        try {
            playback = (Class<? extends Service>) Class.forName("app.aether.player.PlaybackService");
        } catch (ClassNotFoundException e) {
            return;
        }
        // One process holds one PlaybackService: the one an earlier test of this JVM created ends
        // first, so its engine no longer takes up the process-wide automix and player requests.
        if (playbackService != null) {
            playbackService.destroy();
        }
        playbackService = Robolectric.buildService(playback).create();
        Service service = playbackService.get();
        IBinder binder = service.onBind(new Intent(MediaSessionService.SERVICE_INTERFACE));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, playback), binder);
    }

    /**
     * After a test that kept songs: the media caches and download manager the app keeps once a
     * process are made again, for the next test's device, with its own files.
     */
    public static void forgetDownloads() {
        MediaRegistry.database = null;
        MediaRegistry.cache = null;
        MediaRegistry.keptCache = null;
        MediaRegistry.automixCache = null;
        MediaRegistry.downloadManager = null;
    }

    /** The PlaybackService the session created (null when it isn't in the build). */
    public static ServiceController<? extends Service> playbackService;

    public Activity activity() {
        return controller == null ? null : controller.get();
    }

    /** The screen as text: one line a visible text, content description or field. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity activity = activity();
        if (activity == null) {
            return "(no screen)\n";
        }
        sb.append("== ").append(activity.getClass().getSimpleName()).append(activity.isFinishing() ? " (finished) ==\n" : " ==\n");
        dump(activity.getWindow().getDecorView(), sb, 0);
        if (UiTree.select(activity) != null) {
            sb.append(UiTree.dump());
        }
        ShadowActivity.PermissionsRequest asked = permissionAsked();
        if (asked != null) {
            sb.append("== the system asks: allow ").append(String.join(", ", asked.requestedPermissions)).append("? ==\n[Allow]\n[Don't allow]\n");
        }
        if (picker != null) {
            sb.append("== the system's file picker (").append(picker.getAction().substring(22)).append(picker.getAction().endsWith("_TREE") ? "): pick <folder> ==\n" : "): pick <file> ==\n");
        }
        sb.append(launcher.screen());
        // While a song plays on the stand-in TV, what its screen shows.
        sb.append(TvScreen.of(com.google.android.gms.cast.StandInReceiver.LIVING_ROOM));
        return sb.toString();
    }

    private static void dump(View view, StringBuilder sb, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = null;
        if (view instanceof EditText) {
            line = "[field " + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]";
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line = view.isClickable() ? "[" + ((TextView) view).getText() + "]" : ((TextView) view).getText().toString();
        } else if (view.getContentDescription() != null) {
            line = view.isClickable() ? "[" + view.getContentDescription() + "]" : "(" + view.getContentDescription() + ")";
        }
        if (line != null) {
            sb.append("  ".repeat(Math.min(depth, 12))).append(line).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), sb, depth + 1);
            }
        }
    }

    /** Runs one command; returns false on quit. */
    public boolean command(String line) {
        String trimmed = line.trim();
        int space = trimmed.indexOf(' ');
        String cmd = space > 0 ? trimmed.substring(0, space) : trimmed;
        String arg = space > 0 ? trimmed.substring(space + 1).trim() : "";
        switch (cmd) {
            case "":
                return true;
            case "quit":
            case "exit":
                return false;
            case "back":
                if (activity() != null) {
                    activity().onBackPressed();
                }
                break;
            case "wait": {
                // The looper's clock moves with real time, so work on other threads (loading a
                // stream, a page's answer) gets the same time as the screen's clock.
                long left = (long) (Double.parseDouble(arg.isEmpty() ? "1" : arg) * 1000);
                for (long step; left > 0; left -= step) {
                    step = Math.min(left, 100);
                    try {
                        Thread.sleep(step);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    idle(Duration.ofMillis(step));
                }
                break;
            }
            case "toggle": {
                // "<row>=<segment>" picks that row's segment (a settings row of Off/On segments).
                int eq = arg.indexOf('=');
                boolean[] found = {true};
                if (!composed(eq < 0 ? () -> UiTree.toggle(arg) : () -> {
                    found[0] = SettingsPageTest.choose(UiTree.host().root, arg.substring(0, eq), arg.substring(eq + 1));
                    UiTree.settle();
                }) || !found[0]) {
                    out.println("no toggle with the text \"" + arg + "\"");
                }
                break;
            }
            case "press":
                if (!answerPermission(arg) && !composed(() -> UiTree.click(arg)) && !press(arg) && (launcher == null || !launcher.press(arg))) {
                    out.println("no control with the text \"" + arg + "\"");
                }
                break;
            case "hold":
                if (!composed(() -> UiTree.hold(arg))) {
                    out.println("no control with the text \"" + arg + "\" takes a long press");
                }
                break;
            case "pick":
                // The person's file in the system's picker: its answer reaches the activity, as the system hands it on.
                if (picker == null || arg.isEmpty()) {
                    out.println("usage: pick <file or folder>, while the system's file picker is open");
                    break;
                }
                // A folder-tree picker answers with the folder's tree document in the phone's storage (PhoneStorage).
                Uri picked = picker.getAction().endsWith("_TREE") ? PhoneStorage.tree(new java.io.File(arg))
                        : Uri.fromFile(new java.io.File(arg).getAbsoluteFile());
                if (picked == null) {
                    out.println("pick <folder>: a folder of the phone's storage (START_STORAGE)");
                    break;
                }
                shadowOf(activity()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
                picker = null;
                break;
            case "behind-shield":
                // The session's own call, as a test's startedBehindShield: the shield's check counts
                // as passed from here on.
                ShieldState.verifiedState.setValue(false);
                break;
            case "hear":
                // The phone's microphone hears the content server's song (its id, e.g. sa000000004).
                try {
                    Microphone.hear(arg);
                } catch (IOException e) {
                    out.println("no song " + arg + " on the content server");
                }
                break;
            case "plug":
            case "unplug":
                // Bluetooth headphones (the codec Android names, e.g. LDAC) or a USB DAC connect or disconnect.
                if (!AudioDevices.command(cmd.equals("plug"), arg)) {
                    out.println("usage: plug headphones [codec] | plug dac | unplug headphones|dac");
                }
                break;
            case "route":
                // The system's Cast route chooser: picks the named route ("Phone" is the phone's own).
                boolean offered = false;
                for (RouteInfo route : MediaRouter.getRoutes()) {
                    if (route.routeName.equalsIgnoreCase(arg)) {
                        route.select();
                        offered = true;
                    }
                }
                if (!offered) {
                    out.println("the chooser offers no route " + arg);
                }
                break;
            case "tap":
            case "drag":
            case "fling":
            case "pinch": {
                // tap <text> <x> / drag <text> <from> <to> / pinch <text> <from> <to> (the fingers' spread): x, from and
                // to are fractions of the area's width; without a text, the first area that shows none (a video's frame).
                // fling <text> <from> <to>: a quick vertical swipe on the list showing text, between fractions of its height.
                String[] words = arg.split(" ");
                int numbers = cmd.equals("tap") ? 1 : 2;
                if (words.length < numbers) {
                    out.println("usage: tap <text> <x> | drag|pinch <text> <from> <to> (fractions of the width) | fling <text> <from> <to>");
                    break;
                }
                String target = String.join(" ", java.util.Arrays.copyOf(words, words.length - numbers));
                float first = Float.parseFloat(words[words.length - numbers]);
                float last = Float.parseFloat(words[words.length - 1]);
                if (!composed(() -> {
                    if (numbers == 1) {
                        UiTree.tap(target, first);
                    } else if (cmd.equals("fling")) {
                        UiTree.fling(target, first, last);
                    } else if (cmd.equals("pinch")) {
                        UiTree.pinch(target, first, last);
                    } else {
                        UiTree.drag(target, first, last);
                    }
                })) {
                    out.println("no gesture area with the text \"" + target + "\"");
                }
                break;
            }
            case "intent":
                // A new intent to the shown activity (its onNewIntent), extras as for the launch.
                if (controller != null) {
                    controller.newIntent(launchIntent(null, java.util.Arrays.asList(arg.split(","))));
                }
                break;
            case "type": {
                int eq = arg.indexOf('=');
                String field = eq < 0 ? "" : arg.substring(0, eq).trim();
                String text = eq < 0 ? "" : arg.substring(eq + 1);
                if (eq < 0 || !composed(() -> UiTree.type(field.isEmpty() ? null : field, text)) && !type(field, text)) {
                    out.println("usage: type <field hint or text>=<text>, and the field must be on the screen");
                }
                break;
            }
            default:
                out.println("commands: press <text> | toggle <text> | type <field>=<text> | tap <text> <x> | drag <text> <from> <to> | fling <text> <from> <to> | pick <file or folder> | intent <key>=<value>[,...] | route <name> | hear <song id> | plug headphones [codec]|dac | unplug headphones|dac | back | wait <seconds> | behind-shield | quit");
                return true;
        }
        idle(Duration.ZERO);
        follow();
        deliverStartedServices();
        String associating = AudioDevices.associationAsked(activity());
        if (associating != null) {
            out.println(associating);
        }
        return true;
    }

    /** The app's own services that were started, made once each, as the system would. */
    private final java.util.Map<String, ServiceController<? extends Service>> services = new java.util.HashMap<>();
    private int startId;

    /** The started service of that class, or null. */
    public Service service(String className) {
        ServiceController<? extends Service> service = services.get(className);
        return service == null ? null : service.get();
    }

    /** Hands each service start the app asked for to its service (PlaybackService is the one already made), and ends those that stopped themselves. */
    @SuppressWarnings("unchecked")
    private void deliverStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        endStoppedServices();
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (started.getComponent() == null || !app.getPackageName().equals(started.getComponent().getPackageName())) {
                continue;
            }
            String name = started.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                try {
                    service = name.equals("app.aether.player.PlaybackService") ? playbackService
                            : Robolectric.buildService((Class<? extends Service>) Class.forName(name)).create();
                } catch (ClassNotFoundException e) {
                    out.println(name + " is not in the build yet");
                    continue;
                }
                services.put(name, service);
            }
            service.get().onStartCommand(started, 0, ++startId);
        }
        endStoppedServices();
    }

    /** Destroys each service that stopped itself (PlaybackService stays: the session holds it bound); a later start makes a new one. */
    private void endStoppedServices() {
        for (String name : new java.util.ArrayList<>(services.keySet())) {
            if (services.get(name) != playbackService && shadowOf(services.get(name).get()).isStoppedBySelf()) {
                services.remove(name).destroy();
            }
        }
    }

    /**
     * Brings an activity the app started to the front, and goes back to the one under it when the
     * shown one finishes, as the system would.
     */
    private void follow() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null && (next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                && controller != null && next.getComponent().getClassName().equals(activity().getClass().getName())) {
            // A single-top start of the shown activity reaches it as a new intent (a widget's body).
            controller.newIntent(next);
        } else if (next != null && next.getComponent() != null) {
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                below.push(controller);
                controller = Robolectric.buildActivity(cls, next).setup();
                idle(Duration.ZERO);
            } catch (ClassNotFoundException e) {
                out.println(next.getComponent().getClassName() + " is not in the build yet");
            }
        } else if (next != null && next.getAction() != null && next.getAction().matches("android.intent.action.(CREATE|OPEN)_DOCUMENT(_TREE)?|android.intent.action.GET_CONTENT")) {
            // The system's file picker: it waits for the person's `pick`.
            picker = next;
        } else if (next != null) {
            // Another app's activity: the device would open it; the session says what was asked (and a share's text).
            Intent shared = next.getParcelableExtra(Intent.EXTRA_INTENT);
            out.println("the device is asked to open: " + next.getAction() + " " + next.getDataString()
                    + (shared != null && shared.hasExtra(Intent.EXTRA_TEXT) ? " \"" + shared.getStringExtra(Intent.EXTRA_TEXT) + "\"" : ""));
        } else if (controller != null && controller.get().isFinishing() && !below.isEmpty()) {
            controller.pause().stop().destroy();
            controller = below.pop();
        }
    }

    /** The activity's permission request that the system's dialog shows over it, or null when none waits. */
    private ShadowActivity.PermissionsRequest permissionAsked() {
        ShadowActivity.PermissionsRequest asked = activity() == null ? null : shadowOf(activity()).getLastRequestedPermission();
        return asked == answered ? null : asked;
    }

    private ShadowActivity.PermissionsRequest answered;

    /** The system's file picker the app opened for a result, until a `pick` answers it. */
    private Intent picker;

    /**
     * The person's press in the system's permission dialog (it lies over the app): Allow grants the permissions,
     * and either answer reaches the activity, as the system hands it on.
     */
    private boolean answerPermission(String button) {
        ShadowActivity.PermissionsRequest asked = permissionAsked();
        boolean allow = matches("Allow", button);
        if (asked == null || !allow && !matches("Don't allow", button)) {
            return false;
        }
        answered = asked;
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        activity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        return true;
    }

    /** Runs an action on the composed screen; false when the activity shows none or nothing matched. */
    private boolean composed(Runnable action) {
        if (activity() == null || UiTree.select(activity()) == null) {
            return false;
        }
        try {
            action.run();
            return true;
        } catch (IllegalArgumentException e) {
            if (String.valueOf(e.getMessage()).startsWith("No control")) {
                return false;
            }
            throw e;
        }
    }

    private boolean press(String text) {
        View view = find(activity() == null ? null : activity().getWindow().getDecorView(), text, false);
        return view != null && view.performClick();
    }

    private boolean type(String field, String text) {
        View view = find(activity() == null ? null : activity().getWindow().getDecorView(), field, true);
        if (view instanceof EditText) {
            ((EditText) view).setText(text);
            return true;
        }
        return false;
    }

    private static View find(View view, String text, boolean field) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (field ? view instanceof EditText && matches(((EditText) view).getHint(), text) : view.isClickable()
                && (view instanceof TextView && matches(((TextView) view).getText(), text) || matches(view.getContentDescription(), text))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text, field);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean matches(CharSequence shown, String text) {
        return shown != null && shown.toString().trim().equalsIgnoreCase(text.trim());
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Prints the screen, then reads commands until quit or the end of input. */
    public void loop(BufferedReader in) throws IOException {
        out.print(screen());
        String line;
        while ((line = in.readLine()) != null) {
            out.println("> " + line);
            if (!command(line)) {
                break;
            }
            out.print(screen());
        }
    }

    public static List<String> split(String list) {
        List<String> items = new ArrayList<>();
        if (list != null) {
            for (String item : list.split(",")) {
                if (!item.isBlank()) {
                    items.add(item);
                }
            }
        }
        return items;
    }
}
