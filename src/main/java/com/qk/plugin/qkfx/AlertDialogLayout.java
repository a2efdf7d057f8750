/*
 * Builds, in code, a vertical white panel with a centred black message and a close button under
 * it, shown when role creation is stopped.
 */
package com.qk.plugin.qkfx;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 禁止创角提示框的布局，关闭按钮的 id 为 10004
 */
public class AlertDialogLayout extends LinearLayout
{
    public AlertDialogLayout(Activity activity)
    {
        super(activity);
        // 20 dp converted to pixels by screen density and truncated; e.g. density 2.75 gives 55 px
        // on every side.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        setPadding(padding, padding, padding, padding);

        TextView message = new TextView(activity);
        message.setText("本服务器已停止创建角色，请前往其他服务器");
        message.setTextColor(Color.BLACK);
        // With one argument, setTextSize takes scaled pixels, so 16 follows the user's font size
        // setting.
        message.setTextSize(16);
        addView(message);

        Button closeButton = new Button(activity);
        closeButton.setId(10004);
        closeButton.setText("关闭");
        addView(closeButton);
    }

    /**
     * Wrap-content in both directions, for whatever adds this layout to a window or dialog.
     */
    public ViewGroup.LayoutParams getMyLayoutParams()
    {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
