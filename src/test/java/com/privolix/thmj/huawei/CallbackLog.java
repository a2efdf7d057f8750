/*
 * Implements every QuickSDKListener callback by turning it into a text record. Tests can check the
 * order of calls in calls, and argsOf returns the arguments of the latest call with a given name.
 * Each record is also printed with the interface name as a prefix, so the callback trail shows in
 * test output.
 */
package com.privolix.thmj.huawei;

import com.common.third.quicksdk.QuickSDKListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The Unity game's listener: records and prints every callback as name(arg, ...).
 */
public class CallbackLog implements QuickSDKListener {
    /**
     * Public, in arrival order, one string per callback, such as onLoginFailed(3, bad token).
     */
    public final List<String> calls = new ArrayList<>();

    private void record(String name, Object... args) {
        StringBuilder call = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            // The separator goes before every argument except the first. append turns each
            // argument into text, so null shows as null; e.g. ("a", null) gives onX(a, null).
            call.append(i == 0 ? "" : ", ").append(args[i]);
        }
        calls.add(call.append(')').toString());
        // call was already closed by append(')') above, since StringBuilder changes in place, so
        // the printed line ends with the parenthesis too.
        System.out.println("QuickSDKListener." + call);
    }

    /** The arguments of the last call of that name, or null when it never came. */
    public String argsOf(String name) {
        // Scans from the end so the latest matching call wins.
        for (int i = calls.size() - 1; i >= 0; i--) {
            // Matching on the name plus "(" keeps a short name from matching a longer one that
            // starts with it.
            if (calls.get(i).startsWith(name + "(")) {
                // Removes the name and both parentheses: onPayCancel(x1) gives x1, and a call with
                // no arguments gives "".
                return calls.get(i).substring(name.length() + 1, calls.get(i).length() - 1);
            }
        }
        return null;
    }

    /**
     * Each override records its name and its arguments in declared order; booleans come out as
     * true or false.
     */
    @Override public void onInitSuccess() { record("onInitSuccess"); }
    @Override public void onInitFailed(String code, String message) { record("onInitFailed", code, message); }
    @Override public void onLoginSuccess(String userID) { record("onLoginSuccess", userID); }
    @Override public void onLoginCancel() { record("onLoginCancel"); }
    @Override public void onLoginFailed(String code, String message) { record("onLoginFailed", code, message); }
    @Override public void onLogoutSuccess() { record("onLogoutSuccess"); }
    @Override public void onLogoutFailed(String code, String message) { record("onLogoutFailed", code, message); }
    @Override public void onRequestPermission(boolean isSuccess) { record("onRequestPermission", isSuccess); }
    @Override public void onVerifyRealNamSupport(boolean isUser) { record("onVerifyRealNamSupport", isUser); }
    @Override public void onVerifyRealNameSuccess(String result) { record("onVerifyRealNameSuccess", result); }
    @Override public void onVerifyRealNameFailed() { record("onVerifyRealNameFailed"); }
    @Override public void onPaySuccess(String extras, String orderID, String implInfo) { record("onPaySuccess", extras, orderID, implInfo); }
    @Override public void onPayFailed(String extras, String code, String message) { record("onPayFailed", extras, code, message); }
    @Override public void onPayCancel(String extras) { record("onPayCancel", extras); }
    @Override public void onExitSuccess() { record("onExitSuccess"); }
    @Override public void onExitFailed(String code, String message) { record("onExitFailed", code, message); }
    @Override public void onSwitchAccountSuccess(String extras) { record("onSwitchAccountSuccess", extras); }
    @Override public void onSwitchAccountCancel() { record("onSwitchAccountCancel"); }
    @Override public void onSwitchAccountFailed(String extras, String message) { record("onSwitchAccountFailed", extras, message); }
}
