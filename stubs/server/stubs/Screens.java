// The phone's screen for the start harness: the windows on it (the activity's and its dialogs' and
// popups', found through WindowManagerGlobal), the views a user can see on them, their texts (with the
// toolbar's menu items and each web page's address and title), the frames that run their animations, and a
// picture of it all as a PNG.
package stubs;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.view.menu.ActionMenuItemView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Screens {

    private Screens() {
    }

    /** The activity's window first, then the windows shown over it (dialogs, popups) bottom to top. */
    static List<View> windows(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        List<View> windows = new ArrayList<>();
        windows.add(decor);
        Object token = activity.getWindow().getAttributes().token;
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object o : new ArrayList<>((List<?>) views.get(instance))) {
                View root = (View) o;
                if (root == decor || root.getVisibility() != View.VISIBLE
                        || !(root.getLayoutParams() instanceof WindowManager.LayoutParams)) {
                    continue;
                }
                Object owner = ((WindowManager.LayoutParams) root.getLayoutParams()).token;
                if (owner != null && (owner == token || owner == decor.getWindowToken()
                        || owner == decor.getApplicationWindowToken())) {
                    windows.add(root);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot list the windows", e);
        }
        return windows;
    }

    /** What runs a window: the Dialog for a dialog's window, null for a popup. */
    static Object owner(View root) {
        try {
            Field field = root.getClass().getDeclaredField("mWindow");
            field.setAccessible(true);
            Window window = (Window) field.get(root);
            return window == null ? null : window.getCallback();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    /** The name of what a window shows: the activity's or the dialog's class. */
    static String name(View root) {
        Object owner = owner(root);
        if (owner == null) {
            return "PopupWindow";
        }
        String name = owner.getClass().getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    static boolean onScreen(View view) {
        return view.getVisibility() == View.VISIBLE && view.getGlobalVisibleRect(new Rect());
    }

    /** The first view on screen in the window, depth first, that the test accepts. */
    static View find(View view, Predicate<View> test) {
        if (!onScreen(view)) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().trim();
        }
        return "";
    }

    static String idName(View view) {
        int id = view.getId();
        if (id == View.NO_ID || (id >>> 24) == 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** One line for each thing the user sees in the window: texts, fields, boxes, pickers, tappable views with an id. */
    static void texts(View view, List<String> out) {
        String id = idName(view);
        String ref = id == null ? "" : " #" + id;
        if (view instanceof WebView && view.isShown()) {
            // No engine draws it here (it has no size either): the address of its page and the page's title.
            String url = ((WebView) view).getUrl();
            String title = url == null ? null : title(view, url);
            out.add("web page" + ref + " " + url + (title == null ? "" : " " + quote(title)));
            return;
        }
        if (!onScreen(view)) {
            return;
        }
        String off = view.isEnabled() ? "" : " (disabled)";
        if (view instanceof ActionMenuItemView) {
            int item = ((ActionMenuItemView) view).getItemData().getItemId();
            out.add("menu " + quote(text(view)) + " #" + view.getResources().getResourceEntryName(item) + off);
            return;
        }
        if (view instanceof NumberPicker) {
            NumberPicker picker = (NumberPicker) view;
            String[] shown = picker.getDisplayedValues();
            int value = picker.getValue();
            out.add("picker" + ref + " " + quote(shown == null ? String.valueOf(value) : shown[value - picker.getMinValue()]));
            return;
        }
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            String text = edit.getText().toString();
            CharSequence hint = edit.getHint();
            out.add("edit" + ref + " " + quote(text) + (text.isEmpty() && hint != null ? " hint " + quote(hint) : "") + off);
        } else if (view instanceof Checkable && view instanceof TextView) {
            out.add((((Checkable) view).isChecked() ? "[x] " : "[ ] ") + quote(text(view)) + ref + off);
        } else if (view instanceof TextView) {
            if (!text(view).isEmpty()) {
                out.add(quote(text(view)) + ref + off);
            }
        } else if (view.isClickable() && id != null) {
            out.add("(" + view.getClass().getSimpleName() + ")" + ref + off);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /** The title of a page that is one of the app's assets or that a stand-in serves; null for any other. */
    private static String title(View view, String url) {
        String asset = "file:///android_asset/";
        try (InputStream in = url.startsWith(asset) ? view.getContext().getAssets().open(url.substring(asset.length()))
                : new URL(url).openStream()) {
            Matcher title = Pattern.compile("<title>(.*?)</title>", Pattern.DOTALL)
                    .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return title.find() ? title.group(1) : null;
        } catch (IOException e) {
            return null;
        }
    }

    static String quote(CharSequence text) {
        return "\"" + text.toString().trim().replace("\n", " / ") + "\"";
    }

    /** Draws the windows as the phone shows them: the activity, then each window over it where it sits. */
    static void png(File file, List<View> windows) throws IOException {
        View decor = windows.get(0);
        int width = decor.getResources().getDisplayMetrics().widthPixels;
        int height = decor.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows) {
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            }
            int x = 0;
            int y = 0;
            if (root != decor) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
                }
                int gravity = Gravity.getAbsoluteGravity(params.gravity, View.LAYOUT_DIRECTION_LTR);
                x = place(gravity & Gravity.HORIZONTAL_GRAVITY_MASK, Gravity.LEFT, Gravity.RIGHT, params.x,
                        width - root.getWidth());
                y = place(gravity & Gravity.VERTICAL_GRAVITY_MASK, Gravity.TOP, Gravity.BOTTOM, params.y,
                        height - root.getHeight());
            }
            // Drawable transitions (a box being ticked) shown as they end, as on the phone a moment later.
            root.jumpDrawablesToCurrentState();
            canvas.save();
            canvas.translate(x, y);
            frame(root, canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Draws frames, as the phone's display does, while a view on the windows runs an animation (for at most ms of
     * real time), so that the animations end and their listeners hear it (a list's pull to refresh).
     */
    static void animate(List<View> windows, long ms) {
        View decor = windows.get(0);
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getResources().getDisplayMetrics().widthPixels,
                decor.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888));
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end && windows.stream().anyMatch(Screens::animated)) {
            for (View root : windows) {
                frame(root, canvas);
            }
            Phone.pause(16);
        }
    }

    private static boolean animated(View view) {
        if (view.getAnimation() != null && !view.getAnimation().hasEnded()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (animated(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Draws the window at the frame's time, which its views' animations go by. */
    private static void frame(View root, Canvas canvas) {
        try {
            Field attached = View.class.getDeclaredField("mAttachInfo");
            attached.setAccessible(true);
            Object info = attached.get(root);
            if (info != null) {
                Field time = info.getClass().getDeclaredField("mDrawingTime");
                time.setAccessible(true);
                time.setLong(info, SystemClock.uptimeMillis());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot time the frame", e);
        }
        root.draw(canvas);
    }

    private static int place(int gravity, int start, int end, int offset, int room) {
        if (gravity == start) {
            return offset;
        }
        if (gravity == end) {
            return room - offset;
        }
        return room / 2 + offset;
    }
}
