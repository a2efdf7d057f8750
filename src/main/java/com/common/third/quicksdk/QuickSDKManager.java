/*
 * Bridges a host activity to a third-party game SDK: callers pass in lifecycle events and JSON
 * strings, and SDK outcomes come back as calls on a QuickSDKListener. Init only stores the
 * activity, product code, product key and listener; Create then registers six notifiers on the
 * Platform singleton and starts the SDK, and the flag bInitAndCreate, set only by the init success
 * notifier, gates the lifecycle forwarders. SDK calls and listener calls are posted with
 * runOnUiThread on the stored activity, so Init has to run before Create, Login, Pay, Logout, Exit
 * or the permission methods. Game data crosses the boundary as JSON text through the paired
 * ...ToJson and JsonStrTo... helpers, and a runtime request for phone-state and storage
 * permissions reports its outcome through the same listener.
 */
package com.common.third.quicksdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brinolio.BaseCallBack;
import com.brinolio.Extend;
import com.brinolio.FuncType;
import com.brinolio.Payment;
import com.brinolio.Platform;
import com.brinolio.Sdk;
import com.brinolio.User;
import com.brinolio.entity.GameRoleInfo;
import com.brinolio.entity.OrderInfo;
import com.brinolio.entity.UserInfo;
import com.brinolio.notifier.ExitNotifier;
import com.brinolio.notifier.InitNotifier;
import com.brinolio.notifier.LoginNotifier;
import com.brinolio.notifier.LogoutNotifier;
import com.brinolio.notifier.PayNotifier;
import com.brinolio.notifier.SwitchAccountNotifier;

import org.json.JSONObject;

public class QuickSDKManager {


    private static final String TAG = "QuickSDKManager";
    public static QuickSDKManager Instance;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards; its
     * fields start null or false until Init fills them.
     */
    public static QuickSDKManager GetInstance() {
        if (Instance == null) {
            Instance = new QuickSDKManager();
        }
        return Instance;
    }


    /**
     * Receives every outcome; each posted runnable checks it for null at the moment it runs, so
     * while it is null results are only logged and then dropped.
     */
    private QuickSDKListener mQuickSDKListener;
    /**
     * Login, Pay, Logout, Exit, Create and the permission methods call runOnUiThread on this
     * without a null check, so they depend on Init having stored it; Resume is the one method that
     * tests it explicitly.
     */
    private Activity activity;
    /**
     * Tags the request made in RequestPermission so that RequestPermissionsResult can tell its
     * answer apart from answers to other requests using other codes.
     */
    private final int REQUEST_CODE = 10000;


    /**
     * Handled as one group: a single missing entry triggers a request for the whole array, and a
     * single entry still not granted makes the reported result false.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };


    /**
     * Passed, together with productKey, to the Sdk init call inside Create.
     */
    private String productCode;
    private String productKey;

    /**
     * Keeps ShowRequestAlert from stacking dialogs: true while its settings dialog is open,
     * cleared when the user taps the button that leaves for settings.
     */
    private boolean bRationaleAfter = false;
    /**
     * Written only by the init notifier: true after success, false after failure. Create returns
     * early when it is true, and Start through ActivityResult return early while it is false,
     * including after a failed init.
     */
    private boolean bInitAndCreate = false;


    /**
     * Registers the init, login, logout, switch-account, pay and exit notifiers through chained
     * setters. Create runs this before Sdk init so the init outcome already has a receiver. Each
     * handler logs, then posts the matching listener call to the UI thread, and reads activity and
     * mQuickSDKListener only when it fires.
     */
    private void initQkNotifiers() {
        Platform.getInstance().setInitNotifier(new InitNotifier() {
            // 初始化Notifier，注册成功回调
            @Override
            public void onSuccess() {
                Log.d(TAG, "初始化成功");
                // Opens the gate for the lifecycle forwarders and turns any later Create into a
                // no-op.
                bInitAndCreate = true;
                // Posting moves the listener call onto the activity's UI thread whichever thread
                // the SDK fires this notifier on.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (null != mQuickSDKListener) {
                            mQuickSDKListener.onInitSuccess();
                        }
                    }
                });
            }

            // 初始化Notifier，注册失败回调
            @Override
            public void onFailed(final String message, final String trace) {
                Log.d(TAG, "初始化失败:message:" + message + " trace:" + trace);
                // Keeps the gate closed, so a later Create runs the whole sequence again,
                // including registering the notifiers.
                bInitAndCreate = false;
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (null != mQuickSDKListener) {
                            mQuickSDKListener.onInitFailed(message, trace);
                        }
                    }
                });

            }
        }).setLoginNotifier(new LoginNotifier() {
            // 登录Notifier，获取登录参数成功通知


            @Override
            public void onSuccess(UserInfo mUserInfo) {

                // Created before the try and declared final so the finally block's runnable can
                // capture it; it stays empty, giving "{}", when mUserInfo is null.
                final JSONObject finalJsonObject = new JSONObject();

                try {

                    if (mUserInfo != null) {
                        Log.d(TAG, "登陆成功" + "\n\r"
                                + "UserID:  " + mUserInfo.getUID() + "\n\r"
                                + "UserName:  " + mUserInfo.getUserName()
                        );


                        // Same thirteen keys in the same order as UserInfoToJson; a getter
                        // returning null leaves its key out, because JSONObject.put with a null
                        // value removes the mapping instead of storing it.
                        finalJsonObject.put("uid", mUserInfo.getUID());
                        finalJsonObject.put("userName", mUserInfo.getUserName());
                        finalJsonObject.put("token", mUserInfo.getToken());
                        finalJsonObject.put("channelToken", mUserInfo.getChannelToken());
                        finalJsonObject.put("age", mUserInfo.getAge());
                        finalJsonObject.put("extra", mUserInfo.getExtra());
                        finalJsonObject.put("isQGPay", mUserInfo.getIsQGPay());
                        finalJsonObject.put("platformPassword", mUserInfo.getPlatformPassword());
                        finalJsonObject.put("platformStatus", mUserInfo.getPlatformStatus());
                        finalJsonObject.put("platformUid", mUserInfo.getPlatformUid());
                        finalJsonObject.put("platformUsername", mUserInfo.getPlatformUsername());
                        finalJsonObject.put("realName", mUserInfo.getRealName());
                        finalJsonObject.put("stopCreateTime", mUserInfo.getStopCreateTime());
                    }
                } catch (Exception e) {
                    // A failing put is only logged; keys added before the failure are still sent
                    // in the finally block.
                    Log.w(TAG, e.getMessage());
                } finally {
                    // Sitting in finally means the listener hears about the login even when
                    // building the JSON threw part way.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            if (null != mQuickSDKListener) {
                                mQuickSDKListener.onLoginSuccess(finalJsonObject.toString());
                            }
                        }
                    });
                }
            }

            // 登录Notifier，登录取消通知
            @Override
            public void onCancel() {
                Log.d(TAG, "取消登陆");
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (null != mQuickSDKListener) {
                            mQuickSDKListener.onLoginCancel();
                        }
                    }
                });
            }

            // 登录Notifier，登录失败通知
            @Override
            public void onFailed(final String message, final String trace) {
                Log.d(TAG, "登陆失败:" + message);
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (null != mQuickSDKListener) {
                            mQuickSDKListener.onLoginFailed(message, trace);
                        }
                    }
                });
            }

        }).setLogoutNotifier(new LogoutNotifier() {

            // 注销Notifier，注销成功回调
            @Override
            public void onSuccess() {
                Log.d(TAG, "注销成功");
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (null != mQuickSDKListener) {
                            mQuickSDKListener.onLogoutSuccess();
                        }
                    }
                });
            }

            // 注销Notifier，注销失败回调
            @Override
            public void onFailed(final String message, final String trace) {
                Log.d(TAG, "注销失败:" + message);
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (null != mQuickSDKListener) {
                            mQuickSDKListener.onLogoutFailed(message, trace);
                        }
                    }
                });
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {

            // 切换账号Notifier，切换账号成功通知
            @Override
            public void onSuccess(UserInfo mUserInfo) {
                // Unlike the login handler, this one builds its JSON through UserInfoToJson, which
                // catches its own put errors.
                JSONObject finalJsonObject = null;
                try {
                    if (mUserInfo != null) {
                        Log.d(TAG, "切换账号成功" + "\n\r"
                                + "UserID:  " + mUserInfo.getUID() + "\n\r"
                                + "UserName:  " + mUserInfo.getUserName()
                        );

                        finalJsonObject = UserInfoToJson(mUserInfo);
                    }
                } catch (Exception e) {
                    Log.d(TAG, e.getMessage());
                } finally {

                    // A null mUserInfo leaves the variable null, so an empty object is substituted
                    // and the listener receives "{}" rather than a null reference.
                    if (finalJsonObject == null) {
                        finalJsonObject = new JSONObject();
                    }

                    // Copied into a final local because the anonymous Runnable can capture only
                    // effectively final variables, and finalJsonObject is reassigned above.
                    final JSONObject finalJsonObject_ = finalJsonObject;
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            if (null != mQuickSDKListener) {
                                mQuickSDKListener.onSwitchAccountSuccess(finalJsonObject_.toString());
                            }
                        }
                    });
                }
            }

            // 切换账号Notifier，切换账号失败通知
            @Override
            public void onFailed(final String message, final String trace) {
                Log.d(TAG, "切换账号失败:" + message);
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (null != mQuickSDKListener) {
                            mQuickSDKListener.onSwitchAccountFailed(message, trace);
                        }
                    }
                });
            }

            // 切换账号Notifier，切换账号取消通知
            @Override
            public void onCancel() {
                Log.d(TAG, "取消切换账号");
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (null != mQuickSDKListener) {
                            mQuickSDKListener.onSwitchAccountCancel();
                        }
                    }
                });
            }
        }).setPayNotifier(new PayNotifier() {

            // 支付Notifier，支付成功通知
            @Override
            public void onSuccess(final String sdkOrderID, final String cpOrderID, final String extrasParams) {
                // All three values go to the listener unchanged; the cancel and failure handlers
                // below carry only cpOrderID to identify the order, plus message and trace on
                // failure.
                Log.d(TAG, "支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (null != mQuickSDKListener) {
                            mQuickSDKListener.onPaySuccess(sdkOrderID, cpOrderID, extrasParams);
                        }
                    }
                });
            }

            // 支付Notifier，支付取消通知
            @Override
            public void onCancel(final String cpOrderID) {
                Log.d(TAG, "支付取消，cpOrderID:" + cpOrderID);
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (null != mQuickSDKListener) {
                            mQuickSDKListener.onPayCancel(cpOrderID);
                        }
                    }
                });
            }

            // 支付Notifier，支付失败通知
            @Override
            public void onFailed(final String cpOrderID, final String message, final String trace) {
                Log.d(TAG, "支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + message);
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (null != mQuickSDKListener) {
                            mQuickSDKListener.onPayFailed(cpOrderID, message, trace);
                        }
                    }
                });
            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // Receives the outcome of Sdk exit, whether Exit called it directly or from its
                // own confirm dialog.
                Log.d(TAG, "退出成功");
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (null != mQuickSDKListener) {
                            mQuickSDKListener.onExitSuccess();
                        }
                    }
                });
            }

            @Override
            public void onFailed(final String message, final String trace) {
                Log.d(TAG, "退出失败：" + message);
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (null != mQuickSDKListener) {
                            mQuickSDKListener.onExitFailed(message, trace);
                        }
                    }
                });
            }
        });
    }

    /**
     * Only stores the arguments and starts nothing. Because the notifiers read activity and
     * mQuickSDKListener when they fire, calling Init again also redirects notifiers already
     * registered by an earlier Create.
     */
    public void Init(Activity activity, String productCode, String productKey, QuickSDKListener listener) {
        this.activity = activity;
        this.productCode = productCode;
        this.productKey = productKey;
        this.mQuickSDKListener = listener;
    }


    /**
     * Posts notifier registration, Sdk init and Sdk onCreate to the UI thread in that order. The
     * flag is set only later, when the init notifier reports success, not when this method
     * returns.
     */
    public void Create() {
        if (bInitAndCreate) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initQkNotifiers();
                Sdk.getInstance().init(activity, productCode, productKey);
                Sdk.getInstance().onCreate(activity);
            }
        });
    }

    /**
     * Start through ActivityResult share one shape: return at once unless init has succeeded, then
     * post the matching Sdk lifecycle call with the stored activity.
     */
    public void Start() {
        if (!bInitAndCreate) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Sdk.getInstance().onStart(activity);
            }
        });
    }


    public void Restart() {
        if (!bInitAndCreate) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Sdk.getInstance().onRestart(activity);
            }
        });
    }


    public void Pause() {
        if (!bInitAndCreate) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Sdk.getInstance().onPause(activity);
            }
        });
    }

    public void Resume() {
        if (!bInitAndCreate) {
            return;
        }

        // Resume alone guards against Init never having run; the other forwarders rely on the
        // flag, which cannot be true without a prior Create and therefore a stored activity.
        if (null == activity) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Sdk.getInstance().onResume(activity);
            }
        });
    }

    public void Stop() {
        if (!bInitAndCreate) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Sdk.getInstance().onStop(activity);
            }
        });
    }

    public void Destroy() {
        if (!bInitAndCreate) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Sdk.getInstance().onDestroy(activity);
            }
        });
    }

    /**
     * Forwards only the intent; the other lifecycle forwarders also pass the stored activity.
     */
    public void NewIntent(final Intent intent) {
        if (!bInitAndCreate) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Sdk.getInstance().onNewIntent(intent);
            }
        });
    }


    /**
     * Parameters are final so the posted Runnable can capture them and hand them unchanged to the
     * Sdk.
     */
    public void ActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (!bInitAndCreate) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
            }
        });
    }

    /**
     * Ignores the permissions and grantResults arrays and re-reads the current state of each entry
     * in PERMISSIONS instead. The first entry not granted reports false and stops. Example: phone
     * state granted and storage denied gives a single onRequestPermission(false).
     */
    public void RequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
        // Answers to requests with other codes are left alone and reach no listener.
        if (REQUEST_CODE == requestCode) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        for (String permission : PERMISSIONS) {
                            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                                //用户拒绝了以下权限
                                Log.d(TAG, "权限申请玩家拒绝了");
                                if (null != mQuickSDKListener) {
                                    mQuickSDKListener.onRequestPermission(false);
                                }
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // If the check throws, the error is logged and control falls through to
                        // the granted branch below, which reports true.
                        Log.d(TAG, e.getMessage());
                    }
                    //用户同意使用以上权限
                    Log.d(TAG, "权限申请玩家同意了");
                    if (null != mQuickSDKListener) {
                        mQuickSDKListener.onRequestPermission(true);
                    }
                }
            });
        }
    }


    /**
     * Posts a check of PERMISSIONS to the UI thread. If any entry is missing, the whole array is
     * requested under REQUEST_CODE and the answer is left to RequestPermissionsResult; if all are
     * already granted, the listener hears true straight away.
     */
    public void RequestPermission(boolean triggerFromPause) {
        System.out.println("RequestPermission");

        try {
            Exception e1 = new Exception("this is a log");
            e1.printStackTrace();
        } catch (Exception e) {
        }

        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    for (String permission : PERMISSIONS) {
                        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                            // Asks for both entries even when only one is missing; the return
                            // skips the granted report below, so no listener call happens until
                            // the answer arrives.
                            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
                            return;
                        }
                    }
                } catch (Exception e) {
                    Log.d(TAG, e.getMessage());
                }
                Log.d(TAG, "权限申请玩家 已经同意");
                if (null != mQuickSDKListener) {
                    mQuickSDKListener.onRequestPermission(true);
                }
            }
        });

    }


    /**
     * Shows a dialog offering to open this app's system settings page; the flag makes repeated
     * calls return early while that dialog is open.
     */
    private void ShowRequestAlert(final Activity activity) {
        if (bRationaleAfter) {
            return;
        }
        bRationaleAfter = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("权限设置");
        builder.setMessage("应用缺乏必要的权限，是否前往手动授予该权限？");
        builder.setPositiveButton("前往", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Builds an intent for the app details screen, with a package: URI naming this
                // app; FLAG_ACTIVITY_NEW_TASK starts the settings screen as a separate task.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                // Cleared only here; with setCancelable(false) and no other button, tapping this
                // button is the only way the user can close the dialog.
                bRationaleAfter = false;
            }
        });
        // Blocks back-press and outside-touch dismissal, so the single button is the only exit.
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Only starts the login on the UI thread; success, cancel or failure arrive later through the
     * login notifier registered in Create.
     */
    public void Login() {

        Log.d(TAG, "开始Login");

        activity.runOnUiThread(new Runnable() {
            public void run() {
                User.getInstance().login(activity);
            }
        });
    }

    /**
     * Both strings are parsed on the caller's thread before posting. Malformed text yields default
     * objects rather than an error, so the SDK still receives whatever fields did parse, with ""
     * and 0 for the rest.
     */
    public void Pay(String orderInfoStr, String gameRoleInfoStr) {

        Log.d(TAG, String.format("开始Pay orderInfoStr=%s gameRoleInfoStr=%s", orderInfoStr, gameRoleInfoStr));

        final OrderInfo orderInfo = JsonStrToOrderInfo(orderInfoStr);
        final GameRoleInfo gameRoleInfo = JsonStrToGameRoleInfo(gameRoleInfoStr);

        activity.runOnUiThread(new Runnable() {
            public void run() {
                Payment.getInstance().pay(activity, orderInfo, gameRoleInfo);
            }
        });
    }

    /**
     * Only starts the logout; its success or failure comes back through the logout notifier.
     */
    public void Logout() {

        Log.d(TAG, "开始Logout");
        activity.runOnUiThread(new Runnable() {
            public void run() {
                User.getInstance().logout(activity);
            }
        });
    }


    /**
     * Lets the SDK run its own exit flow when the channel shows a dialog, otherwise asks the
     * player first with a local confirm dialog. Confirming calls Sdk exit, whose outcome arrives
     * through the exit notifier; tapping cancel just closes the dialog and no listener method is
     * called.
     */
    public void Exit() {
        Log.d(TAG, "开始Exit");
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // 判断渠道是否需要显示退出确认对话框
                if (Platform.getInstance().isShowExitDialog()) {
                    // 调用SDK的退出接口
                    Sdk.getInstance().exit(activity);
                } else {
                    // 渠道不需要显示退出确认对话框，游戏模拟退出确认对话框
                    new AlertDialog.Builder(activity)
                            .setTitle("退出")
                            .setMessage("是否退出游戏?")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            Sdk.getInstance().exit(activity);

                                        }
                                    }).setNegativeButton("取消", null).show();
                }
            }
        });
    }

    /**
     * bCreate is handed to setGameRoleInfo unchanged. Parsing and posting sit inside one try, so
     * an exception raised while setting up the call is logged rather than passed to the caller.
     */
    public void UploadGameRoleInfo(String gameRoleInfoStr, boolean bCreate) {

        Log.d(TAG, String.format("开始UploadGameRoleInfo=%s", gameRoleInfoStr != null ? gameRoleInfoStr : ""));
        try {

            final GameRoleInfo gameRoleInfo = JsonStrToGameRoleInfo(gameRoleInfoStr);
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    User.getInstance().setGameRoleInfo(activity, gameRoleInfo, bCreate);
                }
            });
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }

    /**
     * Reports support before doing anything else, then, if supported, starts the real-name
     * function. The listener therefore gets onVerifyRealNamSupport(true) before any success or
     * failure, and onVerifyRealNamSupport(false) alone when unsupported.
     */
    public void VerifyRealName() {

        Log.d(TAG, "VerifyRealName");

        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (Extend.getInstance().isFunctionSupported(FuncType.REAL_NAME_REGISTER)) {
                    // Already on the UI thread at this point, so Activity.runOnUiThread runs this
                    // runnable at once instead of queueing it.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            if (null != mQuickSDKListener) {
                                mQuickSDKListener.onVerifyRealNamSupport(true);
                            }
                        }
                    });
                    Extend.getInstance().callFunctionWithParamsCallBack(activity, FuncType.REAL_NAME_REGISTER, new BaseCallBack() {
                        @Override
                        public void onSuccess(Object... args) {
                            // A success with no arguments reports nothing to the listener;
                            // otherwise args[0] is cast to JSONObject and its text is passed on.
                            if (args == null || args.length <= 0) return;
                            final JSONObject jsonObject = (JSONObject) args[0];
                            Log.d(TAG, "VerifyRealName onSuccess ==========" + jsonObject.toString());
                            try {
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (null != mQuickSDKListener) {
                                            mQuickSDKListener.onVerifyRealNameSuccess(jsonObject.toString());
                                        }
                                    }
                                });
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(final Object... args) {
                            // Any arguments of the failure are ignored; the listener gets only
                            // onVerifyRealNameFailed with no details.
                            Log.d(TAG, "VerifyRealName onFailed ==========");
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    if (null != mQuickSDKListener) {
                                        mQuickSDKListener.onVerifyRealNameFailed();
                                    }
                                }
                            });

                        }
                    });
                } else {

                    // Unsupported channels get only this support report; no success or failure
                    // call follows.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            if (null != mQuickSDKListener) {
                                mQuickSDKListener.onVerifyRealNamSupport(false);
                            }
                        }
                    });
                }
            }
        });
    }

    // 把用户信息转化为Json对象
    public JSONObject UserInfoToJson(UserInfo mUserInfo) {

        // A failing put stops filling, and the object built so far is returned; keys whose getter
        // returns null are left out, as with put elsewhere here.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", mUserInfo.getUID());
            jsonObject.put("userName", mUserInfo.getUserName());
            jsonObject.put("token", mUserInfo.getToken());
            jsonObject.put("channelToken", mUserInfo.getChannelToken());
            jsonObject.put("age", mUserInfo.getAge());
            jsonObject.put("extra", mUserInfo.getExtra());
            jsonObject.put("isQGPay", mUserInfo.getIsQGPay());
            jsonObject.put("platformPassword", mUserInfo.getPlatformPassword());
            jsonObject.put("platformStatus", mUserInfo.getPlatformStatus());
            jsonObject.put("platformUid", mUserInfo.getPlatformUid());
            jsonObject.put("platformUsername", mUserInfo.getPlatformUsername());
            jsonObject.put("realName", mUserInfo.getRealName());
            jsonObject.put("stopCreateTime", mUserInfo.getStopCreateTime());
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }

        return jsonObject;
    }

    // 把角色信息转化为Json对象
    public JSONObject GameRoleInfoToJson(GameRoleInfo mGameRoleInfo) {

        // Writes seventeen keys, the same names JsonStrToGameRoleInfo reads back; the balance
        // comes from getGameBalance but is stored under the key gameRoleBalance.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("serverID", mGameRoleInfo.getServerID());
            jsonObject.put("serverName", mGameRoleInfo.getServerName());
            jsonObject.put("gameRoleID", mGameRoleInfo.getGameRoleID());
            jsonObject.put("gameRoleName", mGameRoleInfo.getGameRoleName());
            jsonObject.put("gameRoleBalance", mGameRoleInfo.getGameBalance());
            jsonObject.put("gameRoleLevel", mGameRoleInfo.getGameRoleLevel());
            jsonObject.put("vipLevel", mGameRoleInfo.getVipLevel());
            jsonObject.put("partyName", mGameRoleInfo.getPartyName());
            jsonObject.put("roleCreateTime", mGameRoleInfo.getRoleCreateTime());
            jsonObject.put("gameRoleGender", mGameRoleInfo.getGameRoleGender());
            jsonObject.put("gameRolePower", mGameRoleInfo.getGameRolePower());
            jsonObject.put("partyId", mGameRoleInfo.getPartyId());
            jsonObject.put("professionId", mGameRoleInfo.getProfessionId());
            jsonObject.put("profession", mGameRoleInfo.getProfession());
            jsonObject.put("partyRoleId", mGameRoleInfo.getPartyRoleId());
            jsonObject.put("partyRoleName", mGameRoleInfo.getPartyRoleName());
            jsonObject.put("friendlist", mGameRoleInfo.getFriendlist());
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }

        return jsonObject;
    }

    // 把订单信息转化为Json对象
    public JSONObject OrderInfoToJson(OrderInfo mOrderInfo) {

        // Writes eleven keys; quantifier is written here but is not among the keys
        // JsonStrToOrderInfo reads.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsID", mOrderInfo.getGoodsID());
            jsonObject.put("goodsName", mOrderInfo.getGoodsName());
            jsonObject.put("goodsDesc", mOrderInfo.getGoodsDesc());
            jsonObject.put("quantifier", mOrderInfo.getQuantifier());
            jsonObject.put("cpOrderID", mOrderInfo.getCpOrderID());
            jsonObject.put("count", mOrderInfo.getCount());
            jsonObject.put("amount", mOrderInfo.getAmount());
            jsonObject.put("price", mOrderInfo.getPrice());
            jsonObject.put("callbackUrl", mOrderInfo.getCallbackUrl());
            jsonObject.put("extrasParams", mOrderInfo.getExtrasParams());
            jsonObject.put("externalParams", mOrderInfo.getExternalParams());
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }

        return jsonObject;
    }

    // 把json字符串转化为用户信息
    public UserInfo JsonStrToUserInfo(String jsonString) {
        // Starts from a fresh UserInfo that is returned in every non-throwing case; if the text is
        // not valid JSON the constructor throws before any setter runs, and the object keeps its
        // defaults.
        UserInfo userInfo = new UserInfo();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
            // optString falls back to "" only for a missing key; other values are turned into
            // text, e.g. "age": 18 becomes "18".
            String uid = jsonObject.optString("uid", "");//用户UID编号
            String userName = jsonObject.optString("userName", "");//用户名
            String token = jsonObject.optString("token", "");//用户token
            String channelToken = jsonObject.optString("channelToken", "");
            String age = jsonObject.optString("age", "");
            String extra = jsonObject.optString("extra", "");
            // optBoolean also accepts the strings "true" and "false" in any case; a missing key or
            // any other value gives false.
            boolean isQGPay = jsonObject.optBoolean("isQGPay", false);
            String platformPassword = jsonObject.optString("platformPassword", "");
            String platformStatus = jsonObject.optString("platformStatus", "");
            String platformUid = jsonObject.optString("platformUid", "");
            String platformUsername = jsonObject.optString("platformUsername", "");
            String realName = jsonObject.optString("realName", "");
            String stopCreateTime = jsonObject.optString("stopCreateTime", "");
            userInfo.setUID(uid);
            userInfo.setUserName(userName);
            userInfo.setToken(token);
            userInfo.setChannelToken(channelToken);
            userInfo.setAge(age);
            userInfo.setExtra(extra);
            userInfo.setIsQGPay(isQGPay);
            userInfo.setPlatformPassword(platformPassword);
            userInfo.setPlatformStatus(platformStatus);
            userInfo.setPlatformUid(platformUid);
            userInfo.setPlatformUsername(platformUsername);
            userInfo.setRealName(realName);
            userInfo.setStopCreateTime(stopCreateTime);
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }

        return userInfo;
    }

    // 把json字符串转化为角色信息
    public GameRoleInfo JsonStrToGameRoleInfo(String jsonString) {
        // Same pattern as JsonStrToUserInfo: invalid JSON leaves a default GameRoleInfo, and each
        // missing key becomes "".
        GameRoleInfo mGameRoleInfo = new GameRoleInfo();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
            String serverID = jsonObject.optString("serverID", "");
            String serverName = jsonObject.optString("serverName", "");
            String gameRoleID = jsonObject.optString("gameRoleID", "");
            String gameRoleName = jsonObject.optString("gameRoleName", "");
            String gameRoleBalance = jsonObject.optString("gameRoleBalance", "");
            String gameRoleLevel = jsonObject.optString("gameRoleLevel", "");
            String vipLevel = jsonObject.optString("vipLevel", "");
            String partyName = jsonObject.optString("partyName", "");
            String roleCreateTime = jsonObject.optString("roleCreateTime", "");
            String gameRoleGender = jsonObject.optString("gameRoleGender", "");
            // Numeric values are kept as text, e.g. "gameRolePower": 1200 becomes "1200", so
            // callers may send numbers or strings for these fields.
            String gameRolePower = jsonObject.optString("gameRolePower", "");
            String partyId = jsonObject.optString("partyId", "");
            String professionId = jsonObject.optString("professionId", "");
            String profession = jsonObject.optString("profession", "");
            String partyRoleId = jsonObject.optString("partyRoleId", "");
            String partyRoleName = jsonObject.optString("partyRoleName", "");
            String friendlist = jsonObject.optString("friendlist", "");

            mGameRoleInfo.setServerID(serverID);
            mGameRoleInfo.setServerName(serverName);
            mGameRoleInfo.setGameRoleID(gameRoleID);
            mGameRoleInfo.setGameRoleName(gameRoleName);
            mGameRoleInfo.setGameBalance(gameRoleBalance);
            mGameRoleInfo.setGameUserLevel(gameRoleLevel);
            mGameRoleInfo.setVipLevel(vipLevel);
            mGameRoleInfo.setPartyName(partyName);
            mGameRoleInfo.setRoleCreateTime(roleCreateTime);
            mGameRoleInfo.setGameRoleGender(gameRoleGender);
            mGameRoleInfo.setGameRolePower(gameRolePower);
            mGameRoleInfo.setPartyId(partyId);
            mGameRoleInfo.setProfessionId(professionId);
            mGameRoleInfo.setProfession(profession);
            mGameRoleInfo.setPartyRoleId(partyRoleId);
            mGameRoleInfo.setPartyRoleName(partyRoleName);
            mGameRoleInfo.setFriendlist(friendlist);

        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }

        return mGameRoleInfo;
    }

    // 把json字符串转化为订单信息
    public OrderInfo JsonStrToOrderInfo(String jsonString) {
        // Invalid JSON leaves a default OrderInfo; missing text keys become "" and missing numbers
        // become 0.
        OrderInfo mOrderInfo = new OrderInfo();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
            String goodsID = jsonObject.optString("goodsID", "");
            String goodsName = jsonObject.optString("goodsName", "");
            String goodsDesc = jsonObject.optString("goodsDesc", "");
            String cpOrderID = jsonObject.optString("cpOrderID", "");
            // optInt takes numbers and numeric strings, truncating decimals: "count": 2.9 gives 2
            // and "count": "3" gives 3; a missing or non-numeric value gives 0.
            int count = jsonObject.optInt("count", 0);
            // amount and price fall back to 0.0 the same way, e.g. {"price": "6"} gives a price of
            // 6.0 and an absent amount gives 0.0.
            double amount = jsonObject.optDouble("amount", 0);
            double price = jsonObject.optDouble("price", 0);
            String callbackUrl = jsonObject.optString("callbackUrl", "");
            String extrasParams = jsonObject.optString("extrasParams", "");
            String externalParams = jsonObject.optString("externalParams", "");

            mOrderInfo.setGoodsID(goodsID);
            mOrderInfo.setGoodsName(goodsName);
            mOrderInfo.setGoodsDesc(goodsDesc);
            mOrderInfo.setCpOrderID(cpOrderID);
            mOrderInfo.setCount(count);
            mOrderInfo.setAmount(amount);
            mOrderInfo.setPrice(price);
            mOrderInfo.setCallbackUrl(callbackUrl);
            mOrderInfo.setExtrasParams(extrasParams);
            mOrderInfo.setExternalParams(externalParams);
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }

        return mOrderInfo;
    }

}
