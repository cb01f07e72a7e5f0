/*
 * A dialog that cannot be cancelled, shows a text message near the top of the screen and is
 * created through Builder. The constructor copies the builder's context and content. onCreate
 * inflates the layout and sets the text. show() resizes and places the window after super.show().
 */
package com.fh.library.tools.permission;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fh.library.R;

/**
 * <pre>
 *     desc   : 同步提示对话框
 * </pre>
 */

public class SynNotifyDialog extends AlertDialog {
    private static final String TAG = "SynNotifyDialog";
    private Context context;
    private TextView tvContent;
    /**
     * Width in dp, converted to pixels by dip2px in show().
     */
    private static final int DEFAULT_WIDTH = 330;
    private String content;

    /**
     * setContext must be called before builder(), since this context is passed to the superclass
     * and used later by dip2px.
     */
    public SynNotifyDialog(Builder builder) {
        super(builder.context, R.style.tt_FuncDialogStyle);
        context = builder.context;
        content = builder.content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_layout_syn_dialog);
        tvContent = findViewById(R.id.dialog_content);
        tvContent.setText(content);
        // A transparent window background, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing FLAG_ALT_FOCUSABLE_IM lets this dialog's window interact with the input method.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Neither the back key nor an outside tap dismisses the dialog; the caller must call
        // dismiss().
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        // The window attributes are set after super.show() so they override those applied while
        // showing.
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.tt_DialogsStyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 这里可以设置gravity使dialog 显示在不同的位置
        window.setGravity(Gravity.TOP);
        // At density 3.0, 330 dp gives 990 px wide, and the 48 dp y offset gives 144 px below the
        // top, because gravity is TOP.
        lp.width = dip2px(DEFAULT_WIDTH);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = dip2px(48);
        window.setAttributes(lp);
    }

    public int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 330 × 2.625
        // = 866.25, plus 0.5 gives 866.75, which casts to 866.
        return (int) (dpValue * scale + 0.5f);
    }


    public static class Builder {

        private Context context;
        private String content;
        private int gravityType = Gravity.CENTER;

        public Builder setContext(Context givenContext) {
            this.context = givenContext;
            return Builder.this;
        }

        public Builder setContent(String givenContent) {
            this.content = givenContent;
            return Builder.this;
        }

        /**
         * Each call creates a new dialog from the builder's current context and content.
         */
        public SynNotifyDialog builder() {
            return new SynNotifyDialog(this);
        }
    }
}
