package mobi.zennora.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Starts the program as a person would: the manifest's launcher activity under Robolectric, through the real
 * Application, then follows each screen the app opens, writing its visible texts and a PNG under target/screens.
 * A screen that opens nothing by itself and shows one button gets that button pressed, as a person would.
 * Like an Android host it also runs the services the app starts, one instance a service, kept alive.
 * Run it with build/start.sh; it is not a test. An argument names another launcher entry by a part of its activity's
 * name (the games portal: teebikgames), as a person taps that icon instead.
 */
public class Launcher {
    private static final int MAX_SCREENS = 6;

    public static void main(String[] args) {
        if (args.length > 0) { // a property: the screens run in Robolectric's own class loader
            System.setProperty("launcher.entry", args[0]);
        }
        Result result = JUnitCore.runClasses(Screens.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("The program stopped: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screens {
        private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
        private int startId;

        @Test
        public void run() throws Exception {
            File dir = new File("target/screens");
            dir.mkdirs();
            System.out.println("== Application: " + RuntimeEnvironment.getApplication().getClass().getName());
            runServices();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(intent, 0);
            ResolveInfo main = launchers.get(0);
            String entry = System.getProperty("launcher.entry");
            for (ResolveInfo launcher : launchers) { // the app's own entry carries the application's label
                if (entry != null ? launcher.activityInfo.name.contains(entry) : launcher.activityInfo.labelRes == 0
                        || launcher.activityInfo.labelRes == RuntimeEnvironment.getApplication().getApplicationInfo().labelRes) {
                    main = launcher;
                }
            }
            intent.setClassName(RuntimeEnvironment.getApplication(), main.activityInfo.name);
            for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                String name = String.format("%02d-%s", screen, type.getSimpleName());
                System.out.println("== Screen " + screen + ": " + type.getName());
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                runServices();
                View root = activity.getWindow().getDecorView();
                printTexts(root);
                saveShot(root, new File(dir, name + ".png"));
                showOverlays(dir, name);
                intent = nextScreen(activity);
                Button button = intent == null ? loneButton(root) : null;
                if (button != null) { // a screen that waits for the person: press its one button
                    System.out.println("  [presses \"" + button.getText() + "\"]");
                    button.performClick();
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                    runServices();
                    intent = nextScreen(activity);
                }
            }
        }

        /**
         * Starts the services the app asked for, as the host would, and lets their work finish: their background
         * threads (IntentService loopers, requests) run in real time and hand results to the main looper.
         */
        private void runServices() throws InterruptedException {
            for (int round = 0, quiet = 0; round < 20 && quiet < 3; round++) {
                boolean started = false;
                Intent intent;
                while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                    started |= startService(intent);
                }
                quiet = started ? 0 : quiet + 1;
                Thread.sleep(300);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        }

        private boolean startService(Intent intent) {
            ComponentName component = intent.getComponent();
            if (component == null
                    || !component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                return false; // another package's service
            }
            Class<? extends Service> type;
            try {
                type = Class.forName(component.getClassName()).asSubclass(Service.class);
            } catch (ClassNotFoundException | ClassCastException e) {
                return false; // an unknown service
            }
            System.out.println("  [starts service " + type.getName()
                    + (intent.getAction() == null ? "" : " " + intent.getAction()) + "]");
            ServiceController<? extends Service> service = services.get(type);
            if (service == null) { // one instance a service: a second start reaches the running one
                services.put(type, service = Robolectric.buildService(type, intent).create());
            }
            service.withIntent(intent).startCommand(0, ++startId);
            return true;
        }

        /** The windows the app lays over any screen (system-level ones, like the floating ball): texts and a PNG. */
        private static void showOverlays(File dir, String name) throws Exception {
            WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.WINDOW_SERVICE);
            for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
                if (view.getLayoutParams() instanceof WindowManager.LayoutParams && ((WindowManager.LayoutParams)
                        view.getLayoutParams()).type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) {
                    System.out.println("  [over the screen: " + view.getClass().getName() + "]");
                    printTexts(view);
                    saveShot(view, new File(dir, name + "-" + view.getClass().getSimpleName() + ".png"));
                }
            }
        }

        private static Intent nextScreen(Activity activity) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }

        private static Button loneButton(View root) {
            List<Button> buttons = new ArrayList<>();
            collectButtons(root, buttons);
            return buttons.size() == 1 ? buttons.get(0) : null;
        }

        private static void collectButtons(View view, List<Button> buttons) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof Button && !(view instanceof CompoundButton) && view.isEnabled()) {
                buttons.add((Button) view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collectButtons(((ViewGroup) view).getChildAt(i), buttons);
                }
            }
        }

        private static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }

        private static void saveShot(View root, File file) throws Exception {
            int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  (picture: " + file + ")");
        }
    }
}
