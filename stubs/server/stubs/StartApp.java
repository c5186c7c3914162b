// The start harness: the phone around the app under Robolectric. It launches the app's launcher activity as
// the launcher would, follows the app from screen to screen (the activity stack, results, the phone's own
// screens such as its gallery, camera, dialer, browser and Wi-Fi settings), plays the user's actions from the
// script named by -Dscript (one a line) and after each prints the screen on top with its texts and any new
// toast, and draws it to target/screens/NN-<screen>.png. Everything shown is made by the app's own classes.
package stubs;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.view.menu.ActionMenuItemView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.ShareSDK;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** Real time the app runs after each action, so that network answers arrive. */
    private static final long SETTLE_MS = 600;
    /** Where the SMS stand-in (cn.smssdk.SMSSDK) leaves the codes it sends: "smssdk.code.<phone>". */
    private static final String INBOX = "smssdk.code.";
    private static final File SCREENS = new File("target/screens");

    private final Application app = RuntimeEnvironment.getApplication();
    /** The app's activities, the top one last. */
    private final List<Shown> stack = new ArrayList<>();
    private final Map<String, String> inbox = new HashMap<>();
    /** The phone's own screen that the app opened and the script has not answered yet. */
    private IntentForResult outside;
    private String sms;
    private int toasts;
    private int shares;
    private int shots;

    private static final class Shown {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        boolean stopped;

        Shown(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private NewPurifier pairing;

    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String REQUEST_PERMISSIONS_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String REQUEST_PERMISSIONS_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    @Test
    public void run() throws Exception {
        String script = System.getProperty("script", "");
        List<String> lines = script.isEmpty() ? Collections.emptyList()
                : Files.readAllLines(new File(script).toPath(), UTF_8);
        File[] old = SCREENS.listFiles((dir, name) -> name.endsWith(".png"));
        for (File f : old == null ? new File[0] : old) {
            f.delete();
        }
        Phone.bindMqttService(app);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        System.out.println("> launch");
        launch();
        settle();
        show();
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            act(line);
            settle();
            show();
        }
    }

    /**
     * The launcher opens the app: the screens it still has are closed, as back would close them, and its launcher
     * activity starts anew in the same process, with what the app has stored (preferences, database).
     */
    private void launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
        }
        launcher.setPackage(null).setComponent(new ComponentName(app.getPackageName(), found.get(0).activityInfo.name))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).activity().finish();
            stack.get(i).controller.close();
        }
        stack.clear();
        outside = null;
        say("the launcher starts " + found.get(0).activityInfo.name);
        open(new IntentForResult(launcher, -1));
    }

    private void act(String line) throws Exception {
        String[] words = line.split("\\s+", 2);
        String action = words[0];
        String arg = words.length > 1 ? words[1].trim() : "";
        if (outside != null && !action.matches("answer|back|wait|wifi|camera|launch")) {
            say("the phone shows " + describe(outside.intent) + ": answer it first");
            return;
        }
        if (outside == null && top() == null && !action.matches("wait|wifi|camera|purifier|launch")) {
            say("the app is closed");
            return;
        }
        switch (action) {
            case "tap":
                if (!quoted(arg) && arg.matches("\\S+\\s+\\d+")) {
                    tap(nth(arg));
                } else {
                    tap(find(arg));
                }
                break;
            case "check": {
                View view = find(arg);
                if (view != null && !(view instanceof Checkable)) {
                    say(arg + " is no check box or switch");
                } else {
                    tap(view);
                }
                break;
            }
            case "choose":
                choose(unquote(arg));
                break;
            case "type":
                type(arg);
                break;
            case "link": {
                // A link inside a text, such as the agreement's 《隐私政策》.
                String text = unquote(arg);
                View view = find(v -> v instanceof TextView && Screens.text(v).contains(text));
                CharSequence shown = view == null ? null : ((TextView) view).getText();
                ClickableSpan[] links = shown instanceof Spanned ? ((Spanned) shown).getSpans(
                        shown.toString().indexOf(text), shown.toString().indexOf(text) + text.length(),
                        ClickableSpan.class) : new ClickableSpan[0];
                if (links.length == 0) {
                    say("no link " + arg);
                } else {
                    links[0].onClick(view);
                }
                break;
            }
            case "enter": {
                // The keyboard's action key (search, done, ...) on the input.
                View view = find(arg);
                if (view instanceof TextView) {
                    TextView input = (TextView) view;
                    input.onEditorAction(input.getImeOptions() & EditorInfo.IME_MASK_ACTION);
                } else if (view != null) {
                    say(arg + " is no input");
                }
                break;
            }
            case "back":
                back();
                break;
            case "launch":
                launch();
                break;
            case "menu": {
                // An item the toolbar shows, tapped as the user does.
                int id = id(arg);
                View item = id == 0 ? null : find(v -> v instanceof ActionMenuItemView
                        && ((ActionMenuItemView) v).getItemData().getItemId() == id);
                if (item == null) {
                    say("no menu item " + arg + " on the screen");
                } else {
                    tap(item);
                }
                break;
            }
            case "swipe": {
                // Across the window, or across the n-th view with an id (a list row).
                String[] how = arg.split("\\s+", 2);
                if (how.length > 1 && !how[1].matches("\\S+\\s+\\d+")) {
                    say("swipe takes left, right, up or down, and <id> <n> to swipe a row");
                    break;
                }
                View across = how.length > 1 ? nth(how[1]) : null;
                if (how.length == 1 || across != null) {
                    swipe(how[0], across);
                }
                break;
            }
            case "answer":
                answer(arg);
                break;
            case "wifi":
                wifi(arg);
                break;
            case "camera":
                if (arg.isEmpty()) {
                    System.clearProperty("phone.camera.image");
                } else if (arg.equals("share")) {
                    // Another user's purifier, online, and the share code the platform gives that user's phone.
                    NewDevice device = new NewDevice(Purifier.PRODUCT_KEY);
                    Purifier.start(device);
                    String code = device.sharedBy("user-" + device.deviceId);
                    System.setProperty("phone.camera.image", qrImage(code).getAbsolutePath());
                    say("the camera sees the share code of another user's purifier " + device.deviceId);
                } else if (arg.startsWith("qr:")) {
                    // A printed QR code in front of the camera, holding the given text.
                    System.setProperty("phone.camera.image", qrImage(arg.substring(3)).getAbsolutePath());
                } else {
                    System.setProperty("phone.camera.image", new File(arg).getAbsolutePath());
                }
                break;
            case "purifier":
                // The user powers on a new purifier in pairing mode, ready to be added; one added before keeps running.
                if (pairing != null && pairing.purifier() == null) {
                    pairing.stop();
                }
                pairing = new NewPurifier().start();
                say("a new purifier waits to be added");
                break;
            case "wait":
                if (!arg.matches("\\d+")) {
                    say("wait takes milliseconds: " + line);
                } else {
                    Phone.pause(Long.parseLong(arg));
                }
                break;
            default:
                say("unknown action: " + line);
        }
    }

    private static File qrImage(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    // ---- the activity stack ----

    private Shown top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Lets the app run, then follows the activities it started and finished until nothing changes. */
    private void settle() {
        Phone.pause(SETTLE_MS);
        for (int round = 0; round < 100; round++) {
            boolean changed = false;
            IntentForResult next;
            while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
                shadowOf(app).getNextStartedActivity();
                open(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Shown shown = stack.get(i);
                if (!shown.activity().isFinishing()) {
                    continue;
                }
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                shown.controller.close();
                changed = true;
                if (wasTop && top() != null && outside == null) {
                    ShadowActivity result = shadowOf(shown.activity());
                    resume(top(), shown.requestCode >= 0 ? shown.intent : null, result.getResultCode(),
                            result.getResultIntent());
                }
            }
            if (top() != null && top().stopped && outside == null) {
                resume(top(), null, 0, null);
                changed = true;
            }
            if (!changed) {
                break;
            }
            Phone.pause(100);
        }
        for (String name : System.getProperties().stringPropertyNames()) {
            String code = System.getProperty(name);
            if (name.startsWith(INBOX) && code != null && !code.equals(inbox.put(name, code))) {
                sms = code;
                say("SMS to " + name.substring(INBOX.length()) + ": verification code " + code);
            }
        }
        inbox.keySet().retainAll(System.getProperties().stringPropertyNames());
        for (; shares < ShareSDK.SHARED.size(); shares++) {
            ShareParams share = ShareSDK.SHARED.get(shares);
            say("shared to " + share.getPlatform() + ": " + (share.getUrl() == null ? "a picture"
                    : Screens.quote(String.valueOf(share.getTitle())) + " " + share.getUrl()));
        }
    }

    private void open(IntentForResult started) {
        Intent intent = started.intent;
        Class<? extends Activity> type = appActivity(intent);
        Shown below = top();
        boolean cover = below != null && !below.stopped && !below.activity().isFinishing();
        if (type == null) {
            if (cover) {
                // The phone's screen covers the app as a real one would, so the activity below is
                // paused and stopped. It is only brought back through resume once the script
                // answers that screen or presses back.
                below.controller.pause().stop();
                below.stopped = true;
            }
            outside = started;
            say("the phone opens " + describe(intent));
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                stack.get(i).controller.close();
            }
            stack.clear();
            cover = false;
        }
        if (cover) {
            below.controller.pause();
        }
        stack.add(new Shown(Robolectric.buildActivity(type, intent).setup(), intent, started.requestCode));
        if (cover) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    /** The app's activity class that the intent starts, or null when it is for one of the phone's screens. */
    private Class<? extends Activity> appActivity(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                return null;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            app.getPackageManager().getActivityInfo(component, 0);
            return Class.forName(component.getClassName(), true, app.getClassLoader()).asSubclass(Activity.class);
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            return null;
        }
    }

    /** Brings a stopped activity back to the front, with the result of the one it started when there is one. */
    private void resume(Shown shown, Intent request, int resultCode, Intent data) {
        if (shown.stopped) {
            shown.controller.restart();
        }
        if (request != null) {
            // The result is delivered after restart and before resume, the order Android keeps for
            // onActivityResult.
            shadowOf(shown.activity()).receiveResult(request, resultCode, data);
        }
        if (shown.stopped) {
            shown.controller.resume();
            shown.stopped = false;
        }
    }

    // ---- the phone's own screens ----

    private static String describe(Intent intent) {
        String action = String.valueOf(intent.getAction());
        switch (action) {
            case Intent.ACTION_PICK:
            case Intent.ACTION_GET_CONTENT:
                return "its gallery (answer gallery <file> | answer none)";
            case MediaStore.ACTION_IMAGE_CAPTURE:
                return "its camera (answer camera <file> | answer none)";
            case Intent.ACTION_DIAL:
            case Intent.ACTION_CALL:
                return "the dialer with " + intent.getData() + " (answer dial | answer none)";
            case Intent.ACTION_VIEW:
                return "the browser at " + intent.getData() + " (answer none)";
            case REQUEST_PERMISSIONS:
                return "its permission request for "
                        + Arrays.toString(intent.getStringArrayExtra(REQUEST_PERMISSIONS_NAMES))
                        + " (answer allow | answer deny)";
            case Settings.ACTION_WIFI_SETTINGS:
                return "the Wi-Fi settings (wifi <ssid> <MHz>, then answer none)";
            default:
                return intent + " (answer none)";
        }
    }

    private void answer(String arg) throws Exception {
        if (outside == null) {
            say("nothing of the phone's is open to answer");
            return;
        }
        String[] words = arg.split("\\s+", 2);
        String kind = words[0];
        File file = words.length > 1 ? new File(words[1].trim()) : null;
        String action = String.valueOf(outside.intent.getAction());
        if (action.equals(REQUEST_PERMISSIONS)) {
            // The phone's permission dialog: the activity hands its result on to onRequestPermissionsResult.
            String[] names = outside.intent.getStringArrayExtra(REQUEST_PERMISSIONS_NAMES);
            int[] results = new int[names.length];
            if (kind.equals("allow")) {
                shadowOf(app).grantPermissions(names);
            } else {
                Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            }
            leaveOutside(Activity.RESULT_OK, new Intent().putExtra(REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(REQUEST_PERMISSIONS_RESULTS, results));
        } else if (kind.equals("none")) {
            leaveOutside(Activity.RESULT_CANCELED, null);
        } else if (kind.equals("gallery") && action.matches(Intent.ACTION_PICK + "|" + Intent.ACTION_GET_CONTENT)
                && file != null && file.isFile()) {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            dir.mkdirs();
            File copy = new File(dir, file.getName());
            Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            leaveOutside(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(copy)));
        } else if (kind.equals("camera") && action.equals(MediaStore.ACTION_IMAGE_CAPTURE)
                && file != null && file.isFile()) {
            Uri output = outside.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output == null || output.getPath() == null) {
                say("the camera was given no output Uri");
                return;
            }
            File photo = new File(output.getPath());
            photo.getParentFile().mkdirs();
            Files.copy(file.toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
            leaveOutside(Activity.RESULT_OK, null);
        } else if (kind.equals("dial") && action.matches(Intent.ACTION_DIAL + "|" + Intent.ACTION_CALL)) {
            say("dialling " + outside.intent.getData().getSchemeSpecificPart());
            leaveOutside(Activity.RESULT_OK, null);
        } else if (file != null && !file.isFile()) {
            say("no such file: " + file);
        } else {
            say("cannot answer '" + arg + "' to " + describe(outside.intent));
        }
    }

    private void leaveOutside(int resultCode, Intent data) {
        IntentForResult left = outside;
        outside = null;
        if (top() != null) {
            resume(top(), left.requestCode >= 0 ? left.intent : null, resultCode, data);
        }
    }

    private void wifi(String arg) {
        String[] words = arg.split("\\s+");
        if (words.length != 2 || !words[1].matches("\\d+")) {
            say("wifi takes <ssid> <frequencyMHz>");
            return;
        }
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadow = shadowOf(info);
        shadow.setSSID(words[0]);
        // A real connection reports the access point's own values. These are fixed: the same
        // BSSID, a network id of 1 and a signal of -50 dBm for every SSID, and only the SSID and
        // frequency come from the script.
        shadow.setBSSID("02:00:00:00:00:01");
        shadow.setFrequency(Integer.parseInt(words[1]));
        shadow.setSupplicantState(SupplicantState.COMPLETED);
        shadow.setNetworkId(1);
        shadow.setRssi(-50);
        shadowOf(wifi).setConnectionInfo(info);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(network).setExtraInfo("\"" + words[0] + "\"");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network);
        shadowOf(connectivity).setActiveNetworkInfo(network);
    }

    /**
     * The phone's media scanner, which Android asks (for an app that targets API 28) to scan the file an
     * ACTION_IMAGE_CAPTURE will write; it knows the file by its own Uri.
     */
    public static final class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            if ("scan_file".equals(method) && arg != null) {
                out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            }
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Every query gives null here, and insert, delete and update below store nothing.
         * Android's media provider keeps rows that an app can query back and insert into, so code
         * that reads or writes MediaStore sees an empty store.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ---- the user's fingers ----

    private static boolean quoted(String arg) {
        return arg.length() >= 2 && arg.startsWith("\"") && arg.endsWith("\"");
    }

    private static String unquote(String arg) {
        return quoted(arg) ? arg.substring(1, arg.length() - 1) : arg;
    }

    /** The app's id of that name, else Android's (as in its dialogs' button1). */
    private int id(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        return id != 0 ? id : app.getResources().getIdentifier(name, "id", "android");
    }

    /** "<id> <n>": the n-th view on screen with that id, such as the third of a row of pictures. */
    private View nth(String arg) {
        int id = id(arg.split("\\s+")[0]);
        int n = Integer.parseInt(arg.split("\\s+")[1]);
        int[] seen = {0};
        View view = id == 0 ? null : find(v -> v.getId() == id && ++seen[0] == n);
        if (view == null) {
            say("not on the screen: " + arg);
        }
        return view;
    }

    /** The view on screen with the id name or "text", looked for in the top window first. */
    private View find(String arg) {
        Predicate<View> test;
        if (quoted(arg)) {
            String text = unquote(arg);
            View exact = find(v -> Screens.text(v).equals(text));
            if (exact != null) {
                return exact;
            }
            test = v -> v instanceof TextView && Screens.text(v).contains(text);
        } else {
            int id = id(arg);
            int android = app.getResources().getIdentifier(arg, "id", "android");
            if (id == 0) {
                say("no id named " + arg);
                return null;
            }
            test = v -> v.getId() == id || v.getId() == android && android != 0;
        }
        View view = find(test);
        if (view == null) {
            say("not on the screen: " + arg);
        }
        return view;
    }

    private View find(Predicate<View> test) {
        List<View> windows = Screens.windows(top().activity());
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = Screens.find(windows.get(i), test);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Taps the view: the view itself or its nearest clickable ancestor, or the row of a list it sits in. */
    private void tap(View view) {
        for (View v = view; v != null; ) {
            if (v.isClickable()) {
                if (!v.isEnabled()) {
                    say("disabled: " + describe(v));
                } else {
                    v.performClick();
                }
                return;
            }
            ViewParent parent = v.getParent();
            if (parent instanceof AdapterView && !(parent instanceof AbsSpinner)) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = parent instanceof View ? (View) parent : null;
        }
        View inside = firstInside(view, View::isClickable);
        if (inside != null) {
            // A container of clickable parts, such as a banner's pages: its first visible part.
            tap(inside);
        } else if (view != null) {
            say("nothing to tap at " + describe(view));
        }
    }

    /** The first shown view inside a container that matches, or null. */
    private static View firstInside(View view, Predicate<View> match) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.isShown() && match.test(child)) {
                return child;
            }
            View found = firstInside(child, match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String describe(View view) {
        String id = Screens.idName(view);
        return id != null ? "#" + id : Screens.quote(Screens.text(view));
    }

    private void type(String arg) {
        String[] words = arg.split("\\s+", 2);
        String text = words.length > 1 ? unquote(words[1]) : "";
        if (text.equals("$sms")) {
            if (sms == null) {
                say("no SMS has come yet");
                return;
            }
            text = sms;
        }
        View view = find(words[0]);
        if (view == null) {
            return;
        }
        Predicate<View> editable = v -> v instanceof TextView && ((TextView) v).onCheckIsTextEditor();
        if (!editable.test(view)) {
            // A row that holds its input, such as an ItemView: its first text field.
            view = firstInside(view, editable);
        }
        if (view == null) {
            say(words[0] + " is no text field");
            return;
        }
        view.requestFocus();
        ((TextView) view).setText(text);
    }

    /** A list row, dialog entry, spinner entry or picker value by its text. */
    private void choose(String text) throws Exception {
        View view = find(v -> v instanceof NumberPicker && pickerValue((NumberPicker) v, text) != null);
        if (view != null) {
            NumberPicker picker = (NumberPicker) view;
            // As a scroll of the wheel does: the picker's listener hears of the change.
            Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(picker, pickerValue(picker, text), true);
            return;
        }
        view = find(v -> v instanceof Spinner && spinnerPosition((Spinner) v, text) >= 0);
        if (view != null) {
            Spinner spinner = (Spinner) view;
            spinner.setSelection(spinnerPosition(spinner, text));
            return;
        }
        tap(find("\"" + text + "\""));
    }

    private static Integer pickerValue(NumberPicker picker, String text) {
        String[] shown = picker.getDisplayedValues();
        for (int value = picker.getMinValue(); value <= picker.getMaxValue(); value++) {
            String label = shown != null && value - picker.getMinValue() < shown.length
                    ? shown[value - picker.getMinValue()] : String.valueOf(value);
            if (text.equals(label)) {
                return value;
            }
        }
        return null;
    }

    private static int spinnerPosition(Spinner spinner, String text) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    private void back() {
        if (outside != null) {
            leaveOutside(Activity.RESULT_CANCELED, null);
            return;
        }
        List<View> windows = Screens.windows(top().activity());
        View window = windows.get(windows.size() - 1);
        Object owner = Screens.owner(window);
        if (windows.size() == 1) {
            // With one window the activity's onBackPressed is called directly, not as a
            // KEYCODE_BACK key event as a phone sends it. An activity's onKeyDown or
            // dispatchKeyEvent never sees this back, and a dialog's key listeners are skipped the
            // same way on the next branch.
            top().activity().onBackPressed();
        } else if (owner instanceof Dialog) {
            ((Dialog) owner).onBackPressed();
        } else {
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    /**
     * Drags a finger across the middle of the top window, or of the given view (a list row): left or right for
     * pages and rows, up or down to scroll or to pull a list to refresh.
     */
    private void swipe(String direction, View across) {
        List<View> windows = Screens.windows(top().activity());
        View area = across != null ? across : windows.get(windows.size() - 1);
        View window = area.getRootView();
        int[] at = new int[2];
        area.getLocationInWindow(at);
        float x = at[0];
        float y = at[1];
        float w = area.getWidth();
        float h = area.getHeight();
        float[] from;
        float[] to;
        switch (direction) {
            case "left":
                from = new float[] {x + w * 0.8f, y + h / 2};
                to = new float[] {x + w * 0.2f, y + h / 2};
                break;
            case "right":
                from = new float[] {x + w * 0.2f, y + h / 2};
                to = new float[] {x + w * 0.8f, y + h / 2};
                break;
            case "up":
                from = new float[] {x + w / 2, y + h * 0.75f};
                to = new float[] {x + w / 2, y + h * 0.25f};
                break;
            case "down":
                from = new float[] {x + w / 2, y + h * 0.25f};
                to = new float[] {x + w / 2, y + h * 0.75f};
                break;
            default:
                say("swipe takes left, right, up or down");
                return;
        }
        long down = SystemClock.uptimeMillis();
        int steps = 10;
        for (int i = 0; i <= steps + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Each of the ten steps is 10 ms apart in event time, but all of the events are sent
            // at once. Code that measures real elapsed time between moves, rather than the events'
            // own times, sees a faster drag than a finger makes.
            float f = Math.min(i, steps) / (float) steps;
            MotionEvent event = MotionEvent.obtain(down, down + Math.min(i, steps) * 10L, action,
                    from[0] + (to[0] - from[0]) * f, from[1] + (to[1] - from[1]) * f, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        // The phone draws its frames as the finger lifts, which runs the views' animations (a list's refresh).
        Screens.animate(windows, 1000);
    }

    // ---- what the phone shows ----

    private void show() throws Exception {
        List<Toast> shownToasts = shadowOf(app).getShownToasts();
        for (; toasts < shownToasts.size(); toasts++) {
            say("toast " + Screens.quote(toastText(shownToasts.get(toasts))));
        }
        if (outside != null) {
            say("[the phone shows " + describe(outside.intent) + "]");
            return;
        }
        if (top() == null) {
            say("[the app is closed]");
            return;
        }
        Phone.pause(100);
        Activity activity = top().activity();
        List<View> windows = Screens.windows(activity);
        Screens.animate(windows, 1000);
        View window = windows.get(windows.size() - 1);
        String name = windows.size() == 1 ? activity.getClass().getSimpleName() : Screens.name(window);
        shots++;
        File png = new File(SCREENS, String.format("%02d-%s.png", shots, name));
        // Drawn first: drawing also ends scrolls that are under way, as the phone's frames would.
        Screens.png(png, windows);
        System.out.println("  == " + name + (windows.size() == 1 ? "" : " over " + activity.getClass().getSimpleName())
                + " (" + png.getPath() + ")");
        List<String> texts = new ArrayList<>();
        Screens.texts(window, texts);
        for (String text : texts) {
            System.out.println("     " + text);
        }
    }

    private static String toastText(Toast toast) {
        try {
            Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            Object value = text.get(Shadow.extract(toast));
            if (value != null) {
                return value.toString();
            }
        } catch (ReflectiveOperationException e) {
            // falls through to the toast's own view
        }
        View view = toast.getView();
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    private static void say(String text) {
        System.out.println("  " + text);
    }
}
