/*
 * A full-screen, non-cancelable dialog whose only way out is a close button. Pressing it either
 * hands control to the game's registered exit notifier or ends the activity and the process.
 */
package com.qk.plugin.qkfx;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.brinolio.Platform;

public class AlertDialog extends Dialog
{
    private Activity mActivity =null;
    private Button closeButton;
    public AlertDialog(Activity activity)
    {
        // The theme is looked up by resource name at run time; if no style with that name exists,
        // getIdentifier yields 0 and the dialog uses the default theme.
        super(activity, activity.getResources().getIdentifier("qk_game_style_loading", "style", activity.getPackageName()));
        this.mActivity = activity;
        // Back presses and touches outside the dialog do not dismiss it, so the close button is
        // the only exit.
        setCancelable(false);
        setOnCancelListener(new OnCancelListener() {
            public void onCancel(DialogInterface arg0) {
            }
        });
        setOnKeyListener(new OnKeyListener() {
            public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
                return false;
            }
        });
        AlertDialogLayout layout = new AlertDialogLayout(activity);
        setContentView(layout,layout.getMyLayoutParams());
        // The button is found by the fixed id 10004; if the layout has no view with that id, no
        // click handler is attached.
        closeButton = findViewById(10004);
        if (closeButton != null){
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    // With a notifier registered, the game decides how to exit; without one, the
                    // activity is finished and the process killed.
                    if (Platform.getInstance().getExitNotifier() != null) {
                        Platform.getInstance().getExitNotifier().onSuccess();

                    } else {
                        // 如果没有游戏的退出页面，则执行下列代码，结束游戏
                        mActivity.finish();
                        System.exit(0);
                    }
                }
            });
        }
    }

    @Override
    public void show() {
            super.show();

    }
}
