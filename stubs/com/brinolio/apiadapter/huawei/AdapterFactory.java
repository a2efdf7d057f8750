// Stand-in for the Huawei channel's adapters (its sign-in, payment, real-name and exit services),
// which are not rebuilt here: no UI, no network. Init and exit succeed and the channel has no exit
// dialog of its own; sign-in answers with the account it holds, else a guest made from this
// device's id; pay always answers unpaid; real-name answers from the signed-in account.
package com.brinolio.apiadapter.huawei;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.brinolio.BaseCallBack;
import com.brinolio.FuncType;
import com.brinolio.Platform;
import com.brinolio.User;
import com.brinolio.apiadapter.IActivityAdapter;
import com.brinolio.apiadapter.IAdapterFactory;
import com.brinolio.apiadapter.IExtendAdapter;
import com.brinolio.apiadapter.IPayAdapter;
import com.brinolio.apiadapter.IUserAdapter;
import com.brinolio.entity.GameRoleInfo;
import com.brinolio.entity.OrderInfo;
import com.brinolio.entity.UserInfo;
import com.brinolio.utility.DeviceUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class AdapterFactory implements IAdapterFactory, IActivityAdapter, IExtendAdapter, IUserAdapter, IPayAdapter {
    public static final String TAG = "channel.huawei";

    private UserInfo account = null;

    /**
     * The account the next sign-ins answer with; null for a guest.
     */
    public void setAccount(UserInfo account) {
        this.account = account;
    }

    private UserInfo signIn(Activity activity) {
        if (account != null) {
            return account;
        }
        UserInfo guest = new UserInfo();
        String deviceID = DeviceUtil.from(activity).getDeviceID();
        guest.setUID("guest_" + deviceID);
        guest.setUserName("guest_" + deviceID);
        guest.setToken(UUID.randomUUID().toString());
        return guest;
    }

    @Override
    public IActivityAdapter adtActivity() {
        return this;
    }

    @Override
    public IExtendAdapter adtExtend() {
        return this;
    }

    @Override
    public IUserAdapter adtUser() {
        return this;
    }

    @Override
    public IPayAdapter adtPay() {
        return this;
    }

    @Override
    public void onApplicationInit(Application application) {
        Log.d(TAG, "onApplicationInit " + application.getClass().getName());
    }

    @Override
    public void init(Activity activity) {
        Log.d(TAG, "init");
        Platform.getInstance().getInitNotifier().onSuccess();
    }

    @Override
    public void exit(Activity activity) {
        Log.d(TAG, "exit");
        Platform.getInstance().getExitNotifier().onSuccess();
    }

    @Override
    public boolean isShowExitDialog() {
        return false;
    }

    @Override
    public void onCreate(Activity activity) {
        Log.d(TAG, "onCreate");
    }

    @Override
    public void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    @Override
    public void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    @Override
    public void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    @Override
    public void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    @Override
    public void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode);
    }

    @Override
    public boolean isFunctionSupported(int funcType) {
        return funcType == FuncType.REAL_NAME_REGISTER || funcType == FuncType.SWITCH_ACCOUNT;
    }

    @Override
    public String callFunction(Activity activity, int funcType) {
        if (funcType == FuncType.SWITCH_ACCOUNT) {
            User.getInstance().onSwitchAccountSuccess(signIn(activity));
        }
        return "";
    }

    @Override
    public void callFunctionWithParams(Activity activity, int funcType, Object... infos) {
        Log.d(TAG, "callFunctionWithParams " + funcType);
    }

    @Override
    public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack, Object... infos) {
        if (funcType != FuncType.REAL_NAME_REGISTER) {
            return;
        }
        UserInfo user = User.getInstance().getUserInfo();
        if (user == null) {
            callBack.onFailed("no user logged in");
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("uid", user.getUID());
            result.put("age", user.getAge());
            result.put("realName", user.getRealName());
        } catch (JSONException e) {
            Log.e(TAG, e.toString());
        }
        callBack.onSuccess(result);
    }

    @Override
    public void login(Activity activity) {
        User.getInstance().onLoginSuccess(signIn(activity));
    }

    @Override
    public void logout(Activity activity) {
        Log.d(TAG, "logout");
    }

    @Override
    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        Log.d(TAG, "setGameRoleInfo " + roleInfo.getGameRoleID() + " create: " + isCreate);
    }

    @Override
    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.d(TAG, "pay " + orderInfo.getCpOrderID());
        Platform.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "not paid", "");
    }
}
