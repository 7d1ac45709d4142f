/*
 * Alert dialog that accepts View click listeners for its buttons and adapts them to dialog button
 * callbacks.
 */
package com.brivinor.jieya.weight;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class CommonTipDialog2 extends AlertDialog {

    public CommonTipDialog2(Context context) {
        super(context);
    }

    public void setTip(String tip) {
        setMessage(tip);
    }

    public void setOnCancelButtonClickListener(String text, View.OnClickListener listener) {
        setButton(BUTTON_NEGATIVE, text, listener);
    }

    public void setOnOkButtonClickListener(String text, View.OnClickListener listener) {
        setButton(BUTTON_POSITIVE, text, listener);
    }

    /**
     * Wraps the listener so it receives this dialog's own button view for which; getButton is
     * looked up at click time, when the button exists. As with any alert button, the dialog
     * dismisses after the click.
     */
    private void setButton(final int which, String text, final View.OnClickListener listener) {
        setButton(which, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                listener.onClick(getButton(which));
            }
        });
    }
}
