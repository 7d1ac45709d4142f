package com.brivinor.jieya.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.brivinor.jieya.R;
import com.brivinor.jieya.pay.WelecomeInterface;

public class SuggestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        setTitle("意见反馈");
        final EditText et_suggest = (EditText) findViewById(R.id.et_suggest);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = et_suggest.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(SuggestActivity.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                WelecomeInterface.sendSuggest(text);
                Toast.makeText(SuggestActivity.this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
