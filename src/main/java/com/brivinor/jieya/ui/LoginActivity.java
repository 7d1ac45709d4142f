/*
 * Login form: it checks that both fields are filled, logs in synchronously through
 * WelecomeInterface, then closes on success or shows the returned message as a toast.
 */
package com.brivinor.jieya.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.brivinor.jieya.R;
import com.brivinor.jieya.pay.WelecomeInterface;

public class LoginActivity extends Activity {

    public static void startMe(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle("登录");
        final EditText et_name = findViewById(R.id.et_name);
        final EditText et_password = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed but the password is used as typed, so spaces in a password
                // count.
                String name = et_name.getText().toString().trim();
                String password = et_password.getText().toString();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
                    Toast.makeText(LoginActivity.this, "账号和密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A null message means success. The call runs on the main thread inside the click
                // handler, and it saves the account and posts RegisterLoginEvent before returning.
                String msg = WelecomeInterface.login(name, password);
                if (msg == null) {
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
