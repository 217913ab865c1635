package com.vector.tol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.vector.tol.ui.activity.HomeActivity;
import com.vector.tol.ui.activity.InitActivity;
import com.vector.tol.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, as a person opens it from the launcher: the intro pages, the home screen, and
 * (with no account yet) the login screen. Also the README's start command: it prints what the
 * screen shows and saves target/start.png.
 */
public class StartTest extends AppTest {

    /**
     * The launcher intent must resolve to InitActivity, as a tap on the app icon would.
     */
    @Test
    public void launcherShowsIntroThenHomeThenLogin() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.vector.tol");
        assertEquals(InitActivity.class.getName(), launcher.getComponent().getClassName());
        InitActivity init = launch(InitActivity.class, launcher);
        // Four taps of next leave the intro and open home.
        for (int page = 0; page < 4; page++) {
            init.findViewById(R.id.next_button).performClick();
        }
        HomeActivity home = follow(init, HomeActivity.class);
        assertEquals(5, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.view_pager)).getAdapter().getCount());
        // With no account, home starts login and finishes itself.
        LoginActivity login = follow(home, LoginActivity.class);
        assertTrue(home.isFinishing());
        // each of the coin pager's days starts the login screen; it opens once
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.getPackageManager()
                .getActivityInfo(new ComponentName(home, LoginActivity.class), 0).launchMode);
        show(login.getWindow().getDecorView());
    }

    @Test
    public void expiredTokenOnATabsRefreshLandsOnLogin() {
        HomeActivity home = login("13800000058", "secret58");
        // Expiring the tokens after login makes the tab's next request fail as a logged-out one.
        sServer.expireTokens("13800000058");
        home.findViewById(R.id.tab_circle).performClick();
        waitFor(() -> shadowOf(home.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ShadowToast.showedToast("未登录或登录已过期，请重新登录。"));
        // tabs switched back and forth destroy and rebuild the goal tab's view
        home.findViewById(R.id.tab_me).performClick();
        home.findViewById(R.id.tab_circle).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After switching away and back, the pager is on the circle tab again (item 3).
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /**
     * root must already be laid out; Bitmap.createBitmap throws on a zero width or height. The
     * target directory must exist for the file to open.
     */
    private static void show(View root) throws Exception {
        System.out.println("Screen texts: " + visibleTexts(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
