package com.brivinor.jieya;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        AccountServer.answerPaid = false;
    }

    private MainActivity main() {
        return (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
    }

    /** The texts of the shown views under v. */
    private static String texts(View v) {
        String s = v instanceof TextView && v.isShown() ? ((TextView) v).getText() + "|" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    static String texts(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return texts(a.getWindow().getDecorView());
    }

    /** Clicks the view and sets up the activity that it starts. */
    @SuppressWarnings("unchecked")
    private static Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
    }

    private static File file(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    @Test
    public void startShowsRecordsThenAccountTab() {
        MainActivity main = main();
        assertTrue(texts(main).contains("解压记录|压缩记录|访问记录|"));
        assertFalse(texts(main).contains("账号：未登录"));
        main.findViewById(R.id.tab_mine).performClick();
        assertTrue(texts(main).contains("账号：未登录|"));
        assertFalse(texts(main).contains("解压记录"));
    }
}
