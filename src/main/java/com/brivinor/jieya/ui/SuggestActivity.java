/*
 * Feedback screen that reuses the text layout and shows its hidden input field. On submit it sends
 * the trimmed text if not empty, thanks the user and closes.
 */
package com.brivinor.jieya.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.brivinor.jieya.R;
import com.brivinor.jieya.pay.WelecomeInterface;

public class SuggestActivity extends TextActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button btn = showText("意见反馈", "请写下您的意见：", "提交");
        // et_text lives in the shared activity_text layout and is shown only here. showText must
        // run first so that layout is set before findViewById.
        final EditText et_text = findViewById(R.id.et_text);
        et_text.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = et_text.getText().toString().trim();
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
