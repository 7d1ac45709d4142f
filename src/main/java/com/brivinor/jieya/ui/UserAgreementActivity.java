/*
 * Shows one of two fixed texts chosen by the type extra: "2" gives the user agreement, and any
 * other value, or none, gives the disclaimer.
 */
package com.brivinor.jieya.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UserAgreementActivity extends TextActivity {

    public static void gotoAgressmentByType(String type, Activity activity) {
        activity.startActivity(new Intent(activity, UserAgreementActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling equals on the literal keeps a missing extra from throwing.
        if ("2".equals(getIntent().getStringExtra("type"))) {
            showText("用户协议", "账号仅用于登录和会员服务。", null);
        } else {
            showText("免责声明", "本应用不对文件内容负责。", null);
        }
    }
}
