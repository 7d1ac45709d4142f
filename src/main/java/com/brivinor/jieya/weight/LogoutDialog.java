/*
 * Dialog for deleting the account: it shows a password field and a logout button, and callers read
 * the typed password and attach the click handler.
 */
package com.brivinor.jieya.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.brivinor.jieya.R;

public class LogoutDialog extends Dialog {

    public LogoutDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_logout);
        setTitle("注销账号");
    }

    /**
     * Returns the password exactly as typed, untrimmed.
     */
    public String getInputText() {
        return ((EditText) findViewById(R.id.et_password)).getText().toString();
    }

    public void setOnLogoutClickListener(View.OnClickListener listener) {
        findViewById(R.id.btn_logout).setOnClickListener(listener);
    }
}
