/*
 * Inflates a text box with a send button and keeps the button visible only while the trimmed input
 * is non-empty. Each text change stores the trimmed text in edit. A tap on the button hands that
 * stored text to the callback given to initView, so initView must run before sends reach anyone.
 */
package com.selvovel.interest.widget.layout;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selvovel.interest.R;

public class InputEditLayout extends RelativeLayout {

    @BindView(R.id.input_edit)
    protected EditText input_edit;
    @BindView(R.id.send_btn)
    protected TextView send_btn;

    private String edit;
    private AppCompatActivity activity;
    private SendCallback sendCallback;

    public InputEditLayout(Context context) {
        this(context, null);
    }

    public InputEditLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.input_edit_layout, this, true);
        ButterKnife.bind(this, v);
    }

    /**
     * Casts the host context, so this view must sit inside an AppCompatActivity or the cast throws
     * ClassCastException. Until this runs, sendCallback is null and send does nothing.
     */
    public void initView(SendCallback sendCallback) {
        this.activity = (AppCompatActivity) getContext();
        this.sendCallback = sendCallback;
    }

   public Activity getActivity() {
        return this.activity;
   }

   public void setText(CharSequence text) {
        this.input_edit.setText(text);
   }

    @OnTextChanged(R.id.input_edit)
    protected void editChanged(CharSequence s) {
        // Trimming makes whitespace-only input count as empty: typing "  " stores "" and hides the
        // button.
        this.edit = input_edit.getText().toString().trim();
        send_btn.setVisibility(TextUtils.isEmpty(edit) ? GONE : VISIBLE);
    }

    @OnClick(R.id.send_btn)
    protected void send() {
        if (sendCallback != null) {
            sendCallback.send(this.edit);
        }
    }

    public interface SendCallback {
        void send(String content);
    }

}
