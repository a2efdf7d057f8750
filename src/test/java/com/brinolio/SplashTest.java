/*
 * Robolectric tests of the splash screen. With no channel splash, the screen shows the built-in
 * image, waits out its fade and opens the main activity. With a channel splash, it runs the
 * channel's splash function first and moves on only when an activity result comes back. Both cases
 * end with the same check: the main activity is started and the splash is finishing.
 */
package com.brinolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brinolio.apiadapter.huawei.AdapterFactory;
import com.brinolio.utility.AdapterFactoryProvider;
import com.common.third.quicksdk.ModuleQuickSplashActivity;
import com.privolix.thmj.huawei.GameTestBase;
import com.privolix.thmj.huawei.MainActivity;
import com.privolix.thmj.huawei.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class SplashTest extends GameTestBase {

    /**
     * Resolves the started intent to its target class name, so the check holds however the intent
     * names its target. It also requires that the splash is finishing.
     */
    private static void assertOpensMainActivity(Activity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(),
                splash.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashFadesEachImageThenOpensMainActivity() {
        // The clock is read before setup so the elapsed time covers the whole splash animation.
        long start = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(ModuleQuickSplashActivity.class).setup().get();
        // Robolectric runs the animation frames as it idles: one image fades in and out in 2000 ms
        assertTrue(SystemClock.uptimeMillis() - start >= 2000);
        // The first child of the content frame is the splash layout, and its first child is the
        // image, whose drawable must come from splash_img_0.
        ViewGroup splashLayout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        ImageView image = (ImageView) splashLayout.getChildAt(0);
        assertEquals(R.drawable.splash_img_0, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertOpensMainActivity(splash);
    }

    @Test
    public void channelSplashPlaysFirstAndTheBuiltInOneWhenItReturns() throws Exception {
        final List<Integer> called = new ArrayList<>();
        // Overwrites the provider's cached factory so every SDK lookup in this test gets the stub
        // below.
        setStatic(AdapterFactoryProvider.class, "adapterFactory", new AdapterFactory() {
            @Override
            public boolean isFunctionSupported(int funcType) {
                // Only the splash function reports support, so no other optional function is used.
                return funcType == FuncType.SPLASH;
            }

            @Override
            public String callFunction(Activity activity, int funcType) {
                // Records each function type called, so the test can check that the splash was the
                // only call.
                called.add(funcType);
                return "";
            }
        });
        GameSplashActivity splash = Robolectric.buildActivity(ModuleQuickSplashActivity.class).setup().get();
        idle();
        assertEquals(List.of(FuncType.SPLASH), called);
        // No next activity yet: the splash waits for the channel to come back.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Simulates the channel splash returning with RESULT_OK, after which the built-in path
        // runs and opens the main activity.
        splash.onActivityResult(0, Activity.RESULT_OK, null);
        idle();
        assertOpensMainActivity(splash);
    }
}
