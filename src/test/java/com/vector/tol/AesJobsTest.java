/*
 * Drives the app's AES key flows end to end on Robolectric, against the stub backend that AppTest
 * starts and shares between tests. The first test seeds plain rows for an account and logs in. It
 * creates a key on AesActivity and copies it with a label. It enters the key on
 * AesSettingActivity, where a wrong key is refused first, and stores it in DataPool.
 * AesEncryptActivity then re-encrypts the server's rows, which the test checks in the stub's raw
 * text. The second test seeds an encryption check and an encoded row, so login lands on the key
 * screen instead of home. Stored rows stay undecoded until the right key is entered from the Me
 * tab.
 */
package com.vector.tol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;


import com.vector.emvp.model.DataPool;
import com.vector.tol.app.App;
import com.vector.tol.greendao.DBManager;
import com.vector.tol.greendao.gen.CoinDao;
import com.vector.tol.greendao.model.Coin;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.activity.AesActivity;
import com.vector.tol.ui.activity.AesEncryptActivity;
import com.vector.tol.ui.activity.AesSettingActivity;
import com.vector.tol.ui.activity.HomeActivity;
import com.vector.tol.ui.activity.LoginActivity;
import com.vector.tol.util.Aes;
import com.vector.tol.util.AesUtils;
import com.vector.tol.util.ClipboardUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/** Create an AES key, set or enter it, encrypt what the server holds in plain text. */
public class AesJobsTest extends AppTest {

    /**
     * The label that the save button puts before the key on the clipboard; the setting screen
     * accepts the key with this label here and bare in the second test.
     */
    private static final String PREFIX = "34枚金币加密秘钥: ";

    /** A new key is created, set and used to encrypt, from the Me tab of an account whose server rows are plain. */
    @Test
    public void newKeyEncryptsThePlainRowsOnTheServer() throws Exception {
        String phone = "13900010001";
        sServer.addAccount(phone, "secret1");
        // A single row dated today with plain content; the second test passes true with encoded
        // content.
        sServer.addRows(phone, today(), "读书一小时", false);
        HomeActivity home = login(phone, "secret1");
        home.findViewById(R.id.tab_me).performClick();
        home.findViewById(R.id.aes_button).performClick();
        AesActivity aes = follow(home, AesActivity.class);
        aes.findViewById(R.id.step1_button).performClick();
        // The key is read off the screen before saving, so the clipboard can be checked as exactly
        // PREFIX followed by this key.
        String key = ((TextView) aes.findViewById(R.id.key)).getText().toString();
        aes.findViewById(R.id.save).performClick();
        assertEquals(PREFIX + key, ClipboardUtils.getText(aes));
        aes.findViewById(R.id.step2_button).performClick();

        AesSettingActivity setting = follow(aes, AesSettingActivity.class);
        // The key copied on the previous screen is expected to be gone from the clipboard once the
        // setting screen opens.
        assertEquals("", ClipboardUtils.getText(setting));
        EditText edit = setting.findViewById(R.id.edit_text);
        // A freshly generated key is almost surely different, so it fails the check, and no
        // confirm dialog opens.
        edit.setText(Aes.createKey256());
        setting.findViewById(R.id.start).performClick();
        assertEquals("秘钥错误，请重新确认", ShadowToast.getTextOfLatestToast());
        edit.setText(PREFIX + key);
        setting.findViewById(R.id.start).performClick();
        // The right key opens a dialog; confirm taps its positive button and the next screen
        // starts only after that.
        confirm();
        waitFor(() -> shadowOf(setting).peekNextStartedActivity() != null);
        // The key is stored under a name ending in the user id, so accounts sharing one install
        // keep separate keys.
        assertEquals(key, new DataPool(setting).getString("key_base64_aes_key_user_" + UserManager.sUserId));

        AesEncryptActivity encrypt = follow(setting, AesEncryptActivity.class);
        // Waiting for the jump to the next screen lets the encryption requests reach the stub
        // before its rows are read.
        encrypt.findViewById(R.id.retry).performClick();
        waitFor(() -> shadowOf(encrypt).peekNextStartedActivity() != null);
        HomeActivity after = follow(encrypt, HomeActivity.class);
        assertTrue(ShadowToast.showedToast("已经成功加密所有数据"));
        // coin, folder, goal and step
        assertEquals("4", ((TextView) encrypt.findViewById(R.id.number)).getText().toString());
        String rows = sServer.rows(phone);
        assertFalse(rows, rows.contains("读书一小时"));
        // Counts occurrences of the encoded content: split with limit -1 keeps trailing empty
        // pieces, so pieces minus one is the count even if the match ends the text (for example
        // "xAyA" gives 3 pieces, count 2). Pattern.quote keeps regex characters in the encoded
        // text literal.
        assertEquals(rows, 4, rows.split(Pattern.quote(AesUtils.encode("读书一小时", key)), -1).length - 1);
        assertTrue(rows, rows.contains(AesUtils.encodeCheck(key)));

        after.findViewById(R.id.tab_me).performClick();
        after.findViewById(R.id.aes_button).performClick();
        // With a key now set, the AES button leads to AesActivity showing that key, while the
        // second test without a key is sent to AesSettingActivity.
        assertEquals(key, ((TextView) follow(after, AesActivity.class).findViewById(R.id.key)).getText().toString());
    }

    /** On a fresh install login must enter the key; a wrong one is refused, the right one decodes what was fetched. */
    @Test
    public void freshInstallEntersTheKeyAndDecodesFetchedRows() throws Exception {
        String phone = "13900010002";
        String key = Aes.createKey256();
        sServer.addAccount(phone, "secret2");
        // The check lets the app tell, at login, that this account's data is encrypted with a key
        // it does not hold yet.
        sServer.setAesEncryptCheck(phone, AesUtils.encodeCheck(key));
        sServer.addRows(phone, today(), AesUtils.encode("跑步五公里", key), true);

        // Logged in by hand instead of with login(), because here login leads to
        // AesSettingActivity and not to home.
        LoginActivity login = launch(LoginActivity.class, new Intent());
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        }
        login.findViewById(R.id.checkbox).performClick();
        ((EditText) login.findViewById(R.id.phone_txt)).setText(phone);
        ((EditText) login.findViewById(R.id.password_txt)).setText("secret2");
        login.findViewById(R.id.login_button).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        AesSettingActivity setting = follow(login, AesSettingActivity.class);
        ((EditText) setting.findViewById(R.id.edit_text)).setText(Aes.createKey256());
        setting.findViewById(R.id.start).performClick();
        // This wrong-key message differs from the first test's one for a key being newly set.
        assertEquals("秘钥错误，如果秘钥遗失，数据将无法解密", ShadowToast.getTextOfLatestToast());
        // Backing out without a key still continues to home, with the fetched rows left encoded.
        setting.onBackPressed();

        HomeActivity home = follow(setting, HomeActivity.class);
        waitFor(() -> !coins().isEmpty());
        // Fetched rows are stored locally before any key is known; local status 0 is what they
        // hold then.
        assertEquals(0, (int) coins().get(0).getLocalStatus());
        home.findViewById(R.id.tab_me).performClick();
        home.findViewById(R.id.aes_button).performClick();
        AesSettingActivity again = follow(home, AesSettingActivity.class);
        ((EditText) again.findViewById(R.id.edit_text)).setText(key);
        again.findViewById(R.id.start).performClick();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        follow(again, HomeActivity.class);
        assertEquals("跑步五公里", coins().get(0).getContent());
        // Here the key is read under the name without a user id suffix, unlike the first test.
        assertEquals(key, new DataPool(again).getString("key_base64_aes_key"));
    }

    /**
     * The current user's coins from the local greenDAO database, filtered by UserManager.sUserId.
     */
    private static List<Coin> coins() {
        return DBManager.getDaoSession(App.sInstance).getCoinDao().queryBuilder()
                .where(CoinDao.Properties.UserId.eq(UserManager.sUserId)).list();
    }

    /**
     * Today as an eight-digit yyyyMMdd number, the form the stub's addRows takes.
     */
    private static int today() {
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));
    }
}
