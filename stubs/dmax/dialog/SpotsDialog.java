package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

/** Stand-in for spots-dialog 1.x (not served): a loading AlertDialog. */
public class SpotsDialog {

    public static class Builder {
        private AlertDialog.Builder builder;

        public Builder setContext(Context context) {
            builder = new AlertDialog.Builder(context).setView(new ProgressBar(context));
            return this;
        }

        /**
         * This stub throws unless setContext ran first, while the library's builder only stores
         * values until build.
         */
        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public AlertDialog build() {
            return builder.create();
        }
    }
}
