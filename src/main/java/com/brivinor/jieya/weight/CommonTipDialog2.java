package com.brivinor.jieya.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivinor.jieya.R;

public class CommonTipDialog2 extends Dialog {

    public CommonTipDialog2(Context context) {
        super(context);
        setContentView(R.layout.dialog_tip);
    }

    public void setTip(String tip) {
        ((TextView) findViewById(R.id.tv_tip)).setText(tip);
    }

    public void setOnCancelButtonClickListener(String text, View.OnClickListener listener) {
        setButton(R.id.btn_cancel, text, listener);
    }

    public void setOnOkButtonClickListener(String text, View.OnClickListener listener) {
        setButton(R.id.btn_ok, text, listener);
    }

    private void setButton(int id, String text, View.OnClickListener listener) {
        Button button = (Button) findViewById(id);
        button.setText(text);
        button.setOnClickListener(listener);
    }
}
