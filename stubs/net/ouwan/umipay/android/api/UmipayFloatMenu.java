package net.ouwan.umipay.android.api;

import android.app.Activity;

/** Stand-in for the ouwan umipay SDK (not the real SDK): the floating account menu (shows nothing). */
public class UmipayFloatMenu {
    private static final UmipayFloatMenu INSTANCE = new UmipayFloatMenu();

    public static UmipayFloatMenu getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity) {
    }
}
