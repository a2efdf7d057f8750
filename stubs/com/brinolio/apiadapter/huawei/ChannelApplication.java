// Stand-in for the Huawei channel's application class, which the game's application extends. The
// channel's own services are not rebuilt here; it needs nothing beyond a plain Application.
package com.brinolio.apiadapter.huawei;

import android.app.Application;

public class ChannelApplication extends Application {
}
