/*
 * Wraps a dialog that shows the inflated loading layout with a spinning image. The constructor
 * inflates the layout and builds the dialog right away, so show, dismiss and setCancelable act on
 * a ready dialog. show starts the rotation and then opens the dialog only if it is not already
 * showing. dismiss closes it only while it is visible.
 */
package com.zm.appforyuqing.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.zm.appforyuqing.R;

public class LoadingDialog {
    /**
     * Set only by getInstance. That method keeps the first instance it creates and ignores the
     * context passed on later calls.
     */
    private static LoadingDialog instance;
    private final String TAG = "LoadingDialog";
    private Dialog mDialog;
    private Context context;
    private View view;
    private ImageView iv;

    public LoadingDialog(Context ctx) {
        context = ctx;
        view = LayoutInflater.from(ctx).inflate(R.layout.loading, null);
        init();
    }

    private LoadingDialog getInstance(Context ctx){
        if(instance==null){
            instance = new LoadingDialog(ctx);
        }
        return instance;
    }

    private void init() {
        mDialog = new Dialog(context, R.style.uicomp_message_dialog);
        WindowManager.LayoutParams mLayoutParams = mDialog.getWindow().getAttributes();
        // The width wraps the content, and the same params are used when the view is added to the
        // dialog below.
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.horizontalWeight = 1f ;
        iv = (ImageView) view.findViewById(R.id.infoOperating);
        mDialog.addContentView ( view,mLayoutParams) ;
    }
    public void dismiss(){
        if(mDialog!=null &&mDialog.isShowing()){
            mDialog.dismiss();
        }
    }
    public void setCancelable(boolean b){
        if(mDialog!=null) {
            mDialog.setCancelable(b);
        }
    }
    public void show(){
        // The animation restarts on every show call, even when the dialog is already visible.
        Animation circle_anim = AnimationUtils.loadAnimation(context, R.anim.rotate_a);
        LinearInterpolator interpolator = new LinearInterpolator();
        circle_anim.setInterpolator(interpolator);
        if (circle_anim != null) {
            iv.startAnimation(circle_anim);
        }
        if(mDialog!=null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }
    public Dialog getmDialog(){
        return mDialog;
    }
}
