package com.qk.plugin.qkfx;

import android.app.Activity;
import android.util.Log;

import com.brinolio.User;
import com.brinolio.entity.GameRoleInfo;
import com.brinolio.entity.UserInfo;
import com.brinolio.plugin.IPlugin;

/**
 * When the game reports a role, shows the blocking AlertDialog if the user is barred from creating
 * roles and this role was created after the cut-off time. The dialog is created at most once per
 * plugin instance.
 */
public class SetGameRolePlugin implements IPlugin{
    private AlertDialog dialog =null;
    private GameRoleInfo roleInfo=null;
    private Activity activity=null;
    private UserInfo userInfo = null;

    @Override
    public void callPlugin(final Object... value) {
        Log.d(Manager.TAG,"call SetGameRolePlugin");

        userInfo = User.getInstance().getUserInfo();
        try{
            if (userInfo != null && userInfo.isStopCreateRole())
            {
                // Once a dialog exists, later calls only log, so the dialog is never shown twice.
                if (dialog == null)
                {
                    // The first argument must be the Activity and the second the GameRoleInfo. A
                    // wrong type or too few arguments throws, and the catch below only logs.
                    activity = (Activity) value[0];
                    roleInfo = (GameRoleInfo) value[1];
                    if (activity != null && roleInfo != null &&
                            roleInfo.getGameRoleID() != null && roleInfo.getRoleCreateTime() != null && !roleInfo.getRoleCreateTime().equals("")) {

                        String createTime = roleInfo.getRoleCreateTime();
                        // Both times are parsed as int and widened to long. A value outside int
                        // range or with non-digits throws NumberFormatException, handled by the
                        // catch.
                        long crtime = Integer.parseInt(createTime);
                        long stopCreateTime = Integer.parseInt(userInfo.getStopCreateTime());
                        Log.d(Manager.TAG, "禁止时间   stopCreateTime： " + stopCreateTime + "  创角时间： "+crtime);
                        // Example: a creation time of 500 and a stop time of 400 shows the dialog.
                        // Equal times, such as 400 and 400, do not.
                        if (crtime > stopCreateTime)
                        {
                            // The dialog is built and shown on the UI thread because this call may
                            // arrive on another thread.
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    dialog = new AlertDialog(activity);
                                    dialog.show();
                                }
                            });
                        }
                    }else {
                        Log.d(Manager.TAG,"无法获取到roleInfo中的数据");
                    }
                }else {
                    Log.e(Manager.TAG, "erro ");
                }
            }else {
                Log.e(Manager.TAG, "erro ");
            }
        }catch (Exception e){
            Log.d(Manager.TAG,"解析createTime失败");
            e.printStackTrace();
        }
    }
}
