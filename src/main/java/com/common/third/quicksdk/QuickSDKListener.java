/*
 * Listener for results of SDK operations: init, login, logout, permission requests, real-name
 * checks, payment, exit and account switching. Most failure callbacks take a code and a message
 * string.
 */
package com.common.third.quicksdk;

public interface QuickSDKListener {

    // 初始化回调
    void onInitSuccess();
    /**
     * The code and the message describe why initialisation failed.
     */
    void onInitFailed(String code, String message);

    // 登录回调
    void onLoginSuccess(String userID);
    void onLoginCancel();
    void onLoginFailed(String code, String message);

    // 登出回调
    void onLogoutSuccess();
    void onLogoutFailed(String code, String message);

    /**
     * isSuccess tells whether the requested permission was granted.
     */
    void onRequestPermission(boolean isSuccess);
    void onVerifyRealNamSupport(boolean isUser);
    void onVerifyRealNameSuccess(String result);
    void onVerifyRealNameFailed();


    // 支付回调
    void onPaySuccess(String extras, String orderID, String implInfo);
    void onPayFailed(String extras, String code, String message);
    void onPayCancel(String extras);

    // 退出回调
    void onExitSuccess();


    void onExitFailed(String code, String message);


    /**
     * 切换账号成功
     */
    void onSwitchAccountSuccess(String extras);
    /**
     * 切换账号取消
     */
    void onSwitchAccountCancel();
    /**
     * 切换账号失败
     */
    void onSwitchAccountFailed(String extras, String message);
}
