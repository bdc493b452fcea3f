package com.synerel.pet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.server.PetServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, for the start command and the tests: the launcher activity from the manifest,
 * each activity that the app starts launched in turn, the permission dialogs answered yes, and
 * the main looper run so that posted and delayed work happens.
 */
public final class AppHost {
    private AppHost() {
    }

    /**
     * What a new process starts with, for a test's start: the app's singletons that keep the login
     * read afresh from storage, and an event bus without the screens of an earlier test.
     */
    public static void freshProcess() throws ReflectiveOperationException {
        LocalDataSourceImpl.destroyInstance();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // FileProvider's roots, cached under an earlier test's files dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Answers the system's permission dialogs for what the manifest requests, as a user granting them. */
    public static void grantPermissions() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        String[] requested = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(requested);
    }

    /** Starts the manifest's MAIN/LAUNCHER activity and the ones that follow it; returns the one that shows. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return follow(start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the app and launches each activity that it starts, until two seconds pass with none; returns the last. */
    public static Activity follow(Activity top) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Activity current = top;
        for (int quiet = 0; quiet < 40; quiet++) {
            run(50);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                current = start(next);
                quiet = 0;
            }
        }
        return current;
    }

    /** Runs the main looper for the given app time, giving background threads real time too. */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Runs the main looper until the condition holds. */
    public static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            run(10);
        }
    }

    /**
     * Logs in on the login screen as a user does: the phone number, the SMS code that the stand-in's
     * gateway printed, the agreement ticked, login; runs until the login screen closes.
     */
    public static void logIn(Activity login, PetServer server, String phone) {
        ((EditText) login.findViewById(R.id.et_loginPhoneNum)).setText(phone);
        login.findViewById(R.id.tv_loginGetMsg).performClick();
        runUntil(() -> server.smsCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_message)).setText(server.smsCode(phone));
        ((ViewGroup) login.findViewById(R.id.tv_private).getParent()).getChildAt(0).performClick();
        login.findViewById(R.id.btn_login).performClick();
        runUntil(login::isFinishing);
    }
}
