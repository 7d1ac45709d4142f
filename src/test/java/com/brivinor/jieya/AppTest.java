/*
 * Robolectric tests that drive the real screens. They create files under emulated external
 * storage, click views, follow started intents into new activities, and compare the joined texts
 * of shown views with expected strings. Account and payment answers come from AccountServer, whose
 * static fields the tests set and read.
 */
package com.brivinor.jieya;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivinor.jieya.pay.AccountServer;
import com.brivinor.jieya.pay.WelecomeInterface;
import com.brivinor.jieya.ui.DocActivity;
import com.brivinor.jieya.ui.MainActivity;
import com.brivinor.jieya.ui.PictureActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    static String texts(Activity activity) {
        // Runs pending main looper tasks first, so posted results are in the views before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first join of shown TextView texts, including buttons and edit fields. For example, a
     * shown header "Camera" and then a title "图片" give "Camera|图片|". Hidden views add nothing, but
     * a shown empty one adds a bare "|".
     */
    private static String texts(View v) {
        String s = v instanceof TextView && v.isShown() ? ((TextView) v).getText() + "|" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    /**
     * Clicks the view, takes the intent it started, and builds and resumes the activity class that
     * intent names. The intent is passed along so extras such as type reach onCreate.
     */
    private static Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
    }

    /**
     * Creates an empty file under external storage, making parent folders as needed.
     */
    private static File file(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    @Test
    public void documentsByCategoryNewestDayFirst() throws Exception {
        // The upper-case extension checks that matching ignores case.
        file("a/x.PDF");
        // 400.5 days after the epoch: 365 days reach 1971-01-01 and 35 more give 1971-02-05. Noon
        // UTC keeps that date in zones within 12 hours of UTC.
        file("b/y.doc").setLastModified(86400000L * 400 + 43200000L);
        // Lies in a hidden folder, so the scan must skip it.
        file(".a/z.pdf");
        DocActivity docs = Robolectric.setupActivity(DocActivity.class);
        // The all page lists the newer x.PDF under the current day's header, before y.doc under
        // its older day.
        assertTrue(texts(docs).matches(".*Word\\|[-0-9]{10}\\|x.PDF\\|[^|]*\\|1971-02-05\\|y.doc\\|.*"));
        ViewPager vp = docs.findViewById(R.id.vp);
        vp.setCurrentItem(5, false);
        // The PDF page holds only x.PDF; the hidden z.pdf is absent.
        assertTrue(texts(docs).matches(".*PDF\\|\\|[-0-9]{10}\\|x.PDF\\|[^|]*\\|文档\\|"));
        vp.setCurrentItem(3, false);
        // The TXT page has no files and shows the empty view text.
        assertTrue(texts(docs).contains("|暂无文件|"));
    }

    @Test
    public void picturesInGridWithFullWidthHeadersAndAlbums() throws Exception {
        file("DCIM/Camera/p.jpg");
        file("DCIM/Camera/q.png");
        file("Pictures/Shots/r.webp");
        PictureActivity pictures = Robolectric.setupActivity(PictureActivity.class);
        ((ViewPager) pictures.findViewById(R.id.vp)).setCurrentItem(1, false);
        // Polls for up to about three seconds, since the album list arrives from background work.
        for (int i = 0; i < 300 && !texts(pictures).endsWith("|Camera|Shots|图片|"); i++) {
            Thread.sleep(10);
        }
        RecyclerView rv = pictures.findViewById(R.id.rv);
        // Camera comes before Shots because headers follow the ascending parent paths
        // .../DCIM/Camera and .../Pictures/Shots.
        assertTrue(texts(pictures).endsWith("|Camera|Shots|图片|") && rv.getChildCount() == 4);
        // Headers span the full width, while picture cells take a quarter of it.
        assertEquals(rv.getWidth(), rv.getChildAt(0).getWidth());
        assertEquals(rv.getWidth() / 4, rv.getChildAt(1).getWidth());
    }

    @Test
    public void recordRowsAskForStorageThenOpenHistory() throws Exception {
        file("jieya/compress/a.zip");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Without storage permission the row asks for it instead of opening a record screen, so
        // the next started intent names no component.
        main.findViewById(R.id.ll_compress).performClick();
        assertNull(shadowOf(main).getNextStartedActivity().getComponent());
        // -1 is PERMISSION_DENIED. Clicking the positive button (-1) of the alert that follows
        // opens the app's details settings.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, new String[1], new int[]{-1});
        ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(main).getNextStartedActivity().getAction().endsWith("APPLICATION_DETAILS_SETTINGS"));
        shadowOf(main.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // Once permission is granted, each row opens its history screen: compress lists a.zip, and
        // uncompress has only the empty view and its title.
        assertTrue(texts(open(main, R.id.ll_compress)).matches(".*\\|a.zip\\|[^|]*\\|压缩记录\\|"));
        assertEquals("暂无文件|解压记录|", texts(open(main, R.id.ll_uncompress)));
    }

    @Test
    public void startThenLoginSignOutDeleteAccountAndBuyVip() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The record tab shows first, with the picture and document buttons and the three record
        // rows.
        assertTrue(texts(main).startsWith("图片|文档|解压记录|压缩记录|访问记录|"));
        main.findViewById(R.id.tab_mine).performClick();
        assertTrue(texts(main).startsWith("图片|文档|账号：未登录|"));
        // While logged out, tv_logout opens the login screen.
        Activity login = open(main, R.id.tv_logout);
        ((EditText) login.findViewById(R.id.et_name)).setText("amy");
        ((EditText) login.findViewById(R.id.et_password)).setText("pw");
        login.findViewById(R.id.btn_login).performClick();
        // After login, the mine tab shows the account as an ordinary user with a VIP offer.
        assertTrue(texts(main).contains("帐号:amy|普通用户|开通VIP|"));
        main.findViewById(R.id.tv_logout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
        assertTrue(texts(main).contains("账号：未登录|"));
        WelecomeInterface.login("amy", "pw");
        main.findViewById(R.id.ll_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A wrong password keeps the account; the right one deletes it and logs out. Each attempt
        // is confirmed through an alert dialog.
        for (String password : new String[]{"bad", "pw"}) {
            ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
            dialog.findViewById(R.id.btn_logout).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
            assertTrue(texts(main).contains(password.equals("pw") ? "账号：未登录|" : "帐号:amy|"));
        }
        WelecomeInterface.login("bob", "pw");
        Activity pay = open(main, R.id.ll_buy_vip);
        pay.findViewById(R.id.btn).performClick();
        // The first attempt is not paid, so the screen stays open.
        assertFalse(pay.isFinishing());
        AccountServer.answerPaid = true;
        pay.findViewById(R.id.btn).performClick();
        // Resetting the static flag keeps later tests from paying by default.
        AccountServer.answerPaid = false;
        // Switching tabs away and back refreshes the mine tab, which now shows bob as a VIP user.
        main.findViewById(R.id.tab_record).performClick();
        main.findViewById(R.id.tab_mine).performClick();
        assertTrue(texts(main).contains("帐号:bob|VIP用户|关于我们|"));
    }

    @Test
    public void infoRowsOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        int[] rows = {R.id.ll_about_us, R.id.ll_help, R.id.ll_yonghuxieyi, R.id.ll_mianzhe, R.id.ll_more};
        // Expected endings in row order; each screen's title comes last in the view walk.
        String[] texts = {"版本 1.0|关于我们|", "帮助|", "用户协议|", "免责声明|", "更多|"};
        for (int i = 0; i < rows.length; i++) {
            assertTrue(texts(open(main, rows[i])).endsWith(texts[i]));
        }
        Activity share = open(main, R.id.ll_share_app);
        share.findViewById(R.id.btn).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(share).getNextStartedActivity().getAction());
        Activity suggest = open(main, R.id.ll_suggest);
        // Submitting empty text only shows a toast, so the screen stays open.
        suggest.findViewById(R.id.btn).performClick();
        ((EditText) suggest.findViewById(R.id.et_text)).setText("好用");
        assertFalse(suggest.isFinishing());
        suggest.findViewById(R.id.btn).performClick();
        // Submitting text closes the screen and hands the text to the server.
        assertTrue(suggest.isFinishing() && AccountServer.suggests.contains("好用"));
    }
}
