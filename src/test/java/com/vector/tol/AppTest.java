package com.vector.tol;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.vector.tol.emvp.presenter.GoalPresenter;
import com.vector.tol.greendao.DBManager;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.ui.activity.HomeActivity;
import com.vector.tol.ui.activity.LoginActivity;
import com.vector.tol.util.GoalUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app on Robolectric against the backend replacement, which listens on the port that the
 * build reserved (the app's tol.host points there).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        if (sServer == null) {
            sServer = StubServer.start(Integer.getInteger("stub.port", 0));
        }
    }

    /** Each test is a fresh install: no database or category cache is left from an earlier test. */
    @Before
    public void freshInstall() throws Exception {
        setStatic(DBManager.class, "sDaoSession", null);
        setStatic(GoalPresenter.class, "sSyncDataLock", false);
        GoalUtils.reset();
        CoinCategoryManager.mCoinCategories.clear();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    private static void setStatic(Class<?> clazz, String name, Object value) throws Exception {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper and lets background requests finish until done says so. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the activity the way the system does for the given intent, up to resumed and visible. */
    protected static <T extends Activity> T launch(Class<T> clazz, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(clazz, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The next activity that the given one started, started in turn. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started from " + from, intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(expected.getName()));
        return launch(expected, intent);
    }

    /**
     * Logs in through the login screen as a person does (agreeing to the terms first) with an
     * account that the backend holds, and opens the home screen that login leads to.
     */
    protected static HomeActivity login(String phone, String password) {
        sServer.addAccount(phone, password);
        LoginActivity login = launch(LoginActivity.class, new Intent());
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) {
            agreement.findViewById(R.id.agree).performClick();
        }
        login.findViewById(R.id.checkbox).performClick();
        ((EditText) login.findViewById(R.id.phone_txt)).setText(phone);
        ((EditText) login.findViewById(R.id.password_txt)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return follow(login, HomeActivity.class);
    }

    /** Logs in with an account whose "34coins" sub-system is paid for a month (paid before login, which is when the app learns it). */
    protected static HomeActivity paidLogin(String phone) {
        sServer.addAccount(phone, "pw");
        sServer.setSubSystemEndDate(phone, "34coins", System.currentTimeMillis() + 30 * 86400000L);
        return login(phone, "pw");
    }

    /** Taps the positive button of the dialog on top. */
    protected static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /** Types into the open one-line edit dialog and confirms. */
    protected static void editDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.content_text)).setText(text);
        dialog.findViewById(R.id.conform_button).performClick();
        waitFor(() -> true);
    }

    /** The text on the clipboard. */
    protected static String clip() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** A goal's status as its table holds it, whatever the goal objects in memory say. */
    protected static long storedGoalStatus(String name) {
        return DatabaseUtils.longForQuery((SQLiteDatabase) DBManager.getDaoSession(RuntimeEnvironment.getApplication()).getDatabase().getRawDatabase(),
                "SELECT STATUS FROM GOAL WHERE NAME = ?", new String[]{name});
    }

    /** The texts a person sees on the screen, in layout order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
