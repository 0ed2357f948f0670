/*
 * Runs a scripted session against the app's modules inside Robolectric. run builds a plain page
 * Activity and a UZWebView, starts AppDelegate by reflection, and passes each script line to step.
 * After every line it drains the main looper, prints and clears toasts, opens activities started
 * for a result, and closes the top screen if it finished itself. screens is a stack: its top is
 * the screen that type, click and find act on, with the page used when it is empty. modules keeps
 * one instance per module name for the whole run, so state carries over between calls.
 */
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as the app engine plays it, and no more: Robolectric is the Android host. It
 * starts the application, calls AppDelegate.onApplicationCreate, then runs the calls of the file
 * named by -Dcalls, one a line, and prints what the page receives. Not a test; it asserts nothing.
 * <pre>
 *   TestModule.rtkEnumList {}          a module call with its JSON argument
 *   type &lt;view id name&gt; &lt;text&gt;        types into a view of the open screen
 *   click &lt;view id name&gt;               clicks a view of the open screen
 *   back                               closes the open screen (its result goes back to the page)
 * </pre>
 * Run: mvn -q test -Dtest=Host -Dcalls=examples/calls.txt
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Host {
    /**
     * This prefix goes before AppDelegate and before each module name given to Class.forName; a
     * call line names only the simple class name.
     */
    private static final String PACKAGE = "me.chen.celiang.";

    /**
     * Module instances by name, created on the first call and reused, so later calls reach the
     * same object.
     */
    private final Map<String, Object> modules = new HashMap<>();
    /**
     * Top-first stack of open screens; only a screen that closes with none below it delivers its
     * result to the web view.
     */
    private final Deque<Screen> screens = new ArrayDeque<>();
    private Activity page;
    private UZWebView webView;
    /**
     * Counts saved pictures so file names sort in the order the screens were shown.
     */
    private int shots;

    /** A screen that a module call opened, with the request code its result goes back under. */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    @Test
    public void run() throws Exception {
        // Falls back to examples/calls.txt when -Dcalls is not given.
        String calls = System.getProperty("calls", "examples/calls.txt");
        Application app = RuntimeEnvironment.getApplication();
        // A plain Activity plays the page: starts made from it are read from its shadow, and find
        // uses it when no screen is open.
        page = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new UZWebView(page);
        try {
            // Reflection lets this runner compile whether or not AppDelegate exists. A missing
            // class or an exception inside onApplicationCreate is printed and the run goes on;
            // other reflection errors end the test.
            Object delegate = Class.forName(PACKAGE + "AppDelegate").getDeclaredConstructor().newInstance();
            delegate.getClass().getMethod("onApplicationCreate", android.content.Context.class, AppInfo.class)
                    .invoke(delegate, app, new AppInfo());
            System.out.println("AppDelegate.onApplicationCreate: done");
        } catch (ClassNotFoundException e) {
            System.out.println("AppDelegate: not yet in the build");
        } catch (java.lang.reflect.InvocationTargetException e) {
            System.out.println("AppDelegate.onApplicationCreate: " + e.getCause());
        }
        // Runs tasks posted during startup so that their toasts are printed before the first call.
        idle();
        toasts();
        for (String line : Files.readAllLines(new File(calls).toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // A failing step is printed, and the script continues with the next line.
            try {
                step(line);
            } catch (Exception e) {
                System.out.println("  failed: " + e);
            }
            idle();
            toasts();
            // Screens are opened only after idle, so activities started by posted tasks are caught
            // as well.
            openStarted();
            // A screen that finished on its own is closed through back like an explicit back, so
            // its result still reaches the page.
            if (!screens.isEmpty() && screens.peek().controller.get().isFinishing()) {
                back(); // the screen closed itself
            }
        }
    }

    private void step(String line) throws Exception {
        // Splits into at most three words so the text of a type command keeps its inner spaces:
        // "type name a b" gives words[2] = "a b".
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "type": {
                // With no text the view is cleared; a view that is not a TextView fails the cast,
                // and run prints the failure.
                View view = find(words[1]);
                ((TextView) view).setText(words.length > 2 ? words[2] : "");
                return;
            }
            case "click":
                find(words[1]).performClick();
                return;
            case "back":
                back();
                return;
            // Any other first word is treated as a module call.
            default:
                call(line);
        }
    }

    private void call(String line) throws Exception {
        // The first space separates Module.method from its JSON argument, and with no space the
        // argument is {}. For example, "TestModule.rtkEnumList {}" gives target
        // TestModule.rtkEnumList and json {}.
        int space = line.indexOf(' ');
        String target = space < 0 ? line : line.substring(0, space);
        String json = space < 0 ? "{}" : line.substring(space + 1);
        // With no dot in the target, dot is -1 and substring throws; run reports that as a failed
        // step.
        int dot = target.indexOf('.');
        String name = target.substring(0, dot);
        Object module = modules.get(name);
        if (module == null) {
            Class<?> type;
            try {
                type = Class.forName(PACKAGE + name);
            } catch (ClassNotFoundException e) {
                System.out.println("  module " + name + " is not yet in the build");
                return;
            }
            // Each module class needs a public constructor that takes a UZWebView; every module
            // gets the same webView.
            module = type.getConstructor(UZWebView.class).newInstance(webView);
            modules.put(name, module);
        }
        // A JS method m is looked up as jsmethod_m taking a UZModuleContext. If it is missing,
        // NoSuchMethodException reaches run as a failed step.
        Method method = module.getClass().getMethod("jsmethod_" + target.substring(dot + 1), UZModuleContext.class);
        // Every reply the module sends through this context is printed; the keep flag is ignored.
        UZModuleContext context = new UZModuleContext(json,
                (reply, keep) -> System.out.println("  reply: " + reply));
        try {
            method.invoke(module, context);
        } catch (java.lang.reflect.InvocationTargetException e) {
            System.out.println("  threw: " + e.getCause());
        }
    }

    /** Opens each screen that the page or the open screen started since the last step. */
    private void openStarted() throws Exception {
        while (true) {
            // Starts are read only from the top screen, or from the page when no screen is open.
            Activity from = screens.isEmpty() ? page : screens.peek().controller.get();
            // Each call takes one recorded start off the shadow, so the loop ends once all of them
            // are handled.
            ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
            if (started == null) {
                return;
            }
            Intent intent = started.intent;
            // An intent with no component has no class to build, so it is printed and dropped.
            if (intent.getComponent() == null) { // not a screen of the app: a request to the system
                System.out.println("  request to the system: " + intent.getAction());
                continue;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the new activity through create, start and resume with the original
            // intent and its extras.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // Pushing before the next loop pass makes this screen the source for any screen it
            // starts at once.
            screens.push(new Screen(controller, started.requestCode));
            idle();
            System.out.println("  screen " + type.getSimpleName() + ":");
            show();
        }
    }

    private void back() {
        Screen screen = screens.peek();
        if (screen == null) {
            System.out.println("  no screen is open");
            return;
        }
        Activity activity = screen.controller.get();
        // A screen that has already finished gets no back press; otherwise onBackPressed lets it
        // set its own result.
        if (!activity.isFinishing()) {
            activity.onBackPressed();
            idle();
        }
        ShadowActivity shadow = shadowOf(activity);
        screens.pop();
        // Walks the activity through pause, stop and destroy so its teardown code runs.
        screen.controller.pause().stop().destroy();
        System.out.println("  closed " + activity.getClass().getSimpleName() + ", result " + shadow.getResultCode());
        // A screen closed while another lies below it passes its result to nobody; the request
        // code is used only for the last one.
        if (screens.isEmpty()) {
            webView.dispatchActivityResult(screen.requestCode, shadow.getResultCode(), shadow.getResultIntent());
        }
    }

    private View find(String idName) {
        Activity activity = screens.isEmpty() ? page : screens.peek().controller.get();
        // Views are looked up by resource name in the activity's package; an unknown name gives 0,
        // which is treated as not found.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on this screen");
        }
        return view;
    }

    /** Prints the visible texts of the open screen and saves a picture of it. */
    private void show() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // lets fading labels finish
        Activity activity = screens.peek().controller.get();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println(texts);
        // A window that has not been laid out has zero size, so its texts are listed but nothing
        // is drawn.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // For example, the third picture saved, for a class ScanActivity, is named
            // 03-ScanActivity.png; shots grows only when a picture is saved.
            File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  saved " + file);
        }
    }

    private void collect(View view, StringBuilder texts) {
        // Hidden views are skipped together with all their children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            // An empty EditText prints its hint instead, so empty fields still show what they ask
            // for.
            CharSequence text = view instanceof EditText && ((EditText) view).length() == 0
                    ? ((EditText) view).getHint() : ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                // Views with a positive id print its resource name in brackets; other views print
                // only the text.
                String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
                texts.append("    ").append(id.isEmpty() ? "" : "[" + id + "] ").append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private void toasts() {
        // Robolectric keeps the text of the latest toast only
        if (ShadowToast.shownToastCount() > 0) {
            CharSequence text = ShadowToast.getTextOfLatestToast();
            View view = ShadowToast.getLatestToast().getView();
            if (text == null && view != null) { // utilcode's ToastUtils shows a view of its own
                TextView message = view.findViewById(android.R.id.message);
                text = message != null ? message.getText() : null;
            }
            System.out.println("  toast: " + text);
        }
        // Clearing after every step means each step prints only the toast it caused.
        ShadowToast.reset();
    }

    /**
     * Runs the tasks queued on the main looper without moving the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
