/*
 * Unity player activity that forwards each of its lifecycle, new-intent, activity-result and
 * permission-result events to the QuickSDKManager singleton. Each event is forwarded after the
 * parent handler has run.
 */
package com.privolix.thmj.huawei;

import android.content.Intent;
import android.os.Bundle;

import com.common.third.quicksdk.QuickSDKManager;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle hook calls the manager after super, so the SDK sees a state the Unity
        // player has already entered.
        QuickSDKManager.GetInstance().Start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        QuickSDKManager.GetInstance().Restart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        QuickSDKManager.GetInstance().Pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        QuickSDKManager.GetInstance().Resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        QuickSDKManager.GetInstance().Stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QuickSDKManager.GetInstance().Destroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents reach the SDK as they arrive, for example when the activity is brought back
        // by a link or notification.
        QuickSDKManager.GetInstance().NewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the SDK whole, so SDK screens opened from this activity get their
        // request code and data.
        QuickSDKManager.GetInstance().ActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded after the Unity player handles them, with the original
        // arrays.
        QuickSDKManager.GetInstance().RequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
