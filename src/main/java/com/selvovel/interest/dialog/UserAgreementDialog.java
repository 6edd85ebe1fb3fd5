/*
 * Shows a single, non-cancelable agreement dialog whose subtitle turns two bracketed titles into
 * clickable links that open a WebviewActivity. showDialog obtains the Dialog through getDialog,
 * lays out the spanned text, and wires two buttons. Each button stores the choice through SPUtils,
 * reports it to the optional IUserRefuse callback, and clears the cached dialog. The singleton,
 * and so the dialog and callback fields, are shared by every caller.
 */
package com.selvovel.interest.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selvovel.interest.R;
import com.selvovel.interest.activity.WebviewActivity;
import com.selvovel.interest.utils.ExampleUtil;
import com.selvovel.interest.utils.SPUtils;

public class UserAgreementDialog {

    /**
     * The holder class is loaded only when getInstance first reads it, so the instance is created
     * lazily and JVM class initialization makes that creation thread-safe.
     */
    private static class UserAgreementDialogHolder{
        private static final UserAgreementDialog instance = new UserAgreementDialog();
    }

    private UserAgreementDialog(){

    }

    public static UserAgreementDialog getInstance(){
        return UserAgreementDialogHolder.instance;
    }

    /**
     * Holds the dialog between showDialog and a button press; both button handlers set it back to
     * null.
     */
    private Dialog dialog;

    /**
     * May stay null; each button handler checks it before calling.
     */
    private IUserRefuse userRefuse;

    public void setUserRefuse(IUserRefuse userRefuse){
        this.userRefuse = userRefuse;
    }

    public void showDialog(Context context){
        dialog = getDialog(context);
        dialog.setContentView(R.layout.dialog_user_agreement);
        dialog.setCancelable(false);
        Window win = dialog.getWindow();
        win.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = win.getAttributes();
        // When context is null, the dialog has still been created and configured by the lines
        // above, but it is never shown.
        if(context != null) {
            // getDialog may return a cached dialog that is already on screen, so it is cancelled
            // before being shown again.
            if(dialog.isShowing()){
                dialog.cancel();
            }
            dialog.show();
            // Stores false with the current version code as soon as the dialog appears, so only
            // the yes button changes it to true.
            SPUtils.setAgree(false, ExampleUtil.getAppVersionCode());
            win.setAttributes(params);

            TextView textView = dialog.findViewById(R.id.tv_subTitle);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String subTitle = context.getResources().getString(R.string.txt_subTitle);
            // The bracketed title is six characters long, which is why each span ends at index
            // plus 6; if the title is absent, indexOf gives -1 and setSpan throws.
            int privacyIndex = subTitle.indexOf("《隐私政策》");
            builder.append(subTitle);
            ClickableSpan privacySpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebviewActivity.open(context, "隐私政策", "https://agreements.example/h5/index.html#/ysxy");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }
            };
            builder.setSpan(privacySpan,privacyIndex,privacyIndex+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);

            // The color span covers the same six characters as the clickable span.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3F51B5")),privacyIndex,privacyIndex+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);

            int agreementIndex = subTitle.indexOf("《用户协议》");
            ClickableSpan agreementSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebviewActivity.open(context, "用户协议", "https://agreements.example/h5/index.html#/yhsyxy");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }
            };
            builder.setSpan(agreementSpan,agreementIndex,agreementIndex+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);

            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3F51B5")),agreementIndex,agreementIndex+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);

            //开始响应点击事件
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(builder);


            // Cancels the dialog and reports false to the callback.
            dialog.findViewById(R.id.tv_no).setOnClickListener(v -> {
                SPUtils.setAgree(false, ExampleUtil.getAppVersionCode());
                dialog.cancel();
                if(userRefuse != null){
                    userRefuse.userRefuse(false);
                }
                dialog = null;
            });

            dialog.findViewById(R.id.tv_yes).setOnClickListener(v -> {
                SPUtils.setAgree(true, ExampleUtil.getAppVersionCode());
                dialog.cancel();
                if(userRefuse != null){
                    userRefuse.userRefuse(true);
                }
                // After agreeing, the dialog is dropped, so the next getDialog builds a fresh one.
                // Refusing drops it as well.
                dialog = null;
            });
        }
    }

    /**
     * This creates the dialog only when none is cached, so repeated showDialog calls before a
     * button is pressed reuse the same Dialog and its original context.
     */
    public Dialog getDialog(Context context){
        if(dialog == null){
            dialog = new Dialog(context);
        }
        return dialog;
    }


    /**
     * Callback for the user's choice: the yes button passes true and the no button passes false.
     */
    public interface IUserRefuse{
        void userRefuse(boolean refuse);
    }
}
