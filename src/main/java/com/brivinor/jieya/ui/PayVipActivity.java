/*
 * Payment screen whose button asks WelecomeInterface to buy VIP. On success it shows a toast and
 * closes; otherwise it shows a toast and stays open so the user can try again.
 */
package com.brivinor.jieya.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.brivinor.jieya.pay.WelecomeInterface;

public class PayVipActivity extends TextActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showText("开通VIP", "VIP可不限次数解压、压缩文件。", "支付").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // buyVip has already unlocked ZIP for the stored user when it returns true.
                if (WelecomeInterface.buyVip()) {
                    Toast.makeText(PayVipActivity.this, "开通成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(PayVipActivity.this, "支付未完成", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
