/*
 * Confirmation dialog with a title and two buttons whose texts can be changed through chained
 * setters. The layout is set and the views are looked up in the constructor, so the setters work
 * before show. Both buttons report to the one listener, which receives the clicked view to tell
 * them apart.
 */
package com.selvovel.interest.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvovel.interest.R;

public class DeleteDialog extends Dialog implements View.OnClickListener{

    public DeleteDialog(Context context, DialogListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
        setContentView(R.layout.dialog_delete);
        tv_title = findViewById(R.id.tv_title);
        cancel_tv = findViewById(R.id.cancel_tv);
        delete_tv = findViewById(R.id.delete_tv);
        cancel_tv.setOnClickListener(this);
        delete_tv.setOnClickListener(this);
    }

    private TextView tv_title;
    private TextView cancel_tv;
    private TextView delete_tv;
    private DialogListener dialogListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public DeleteDialog setTitle(String title){
        tv_title.setText(title);
        return this;
    }

    public DeleteDialog setCancel(String cancel){
        cancel_tv.setText(cancel);
        return this;
    }

    public DeleteDialog setDelete(String delete){
        delete_tv.setText(delete);
        return this;
    }

    @Override
    public void onClick(View v) {
        // The dialog is not dismissed here; closing it is left to the listener.
        dialogListener.onClick(v);
    }

    public interface DialogListener{
        void onClick(View v);
    }
}
