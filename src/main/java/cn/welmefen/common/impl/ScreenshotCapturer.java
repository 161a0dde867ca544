/*
 * Gives the YSDK share module a screenshot when it asks for one, capturing the activity passed at
 * construction through ScreenCaputureUtils.
 */
package cn.welmefen.common.impl;

import android.app.Activity;
import android.graphics.Bitmap;

import cn.kkk.tools.bitmap.ScreenCaputureUtils;

import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;

class ScreenshotCapturer implements IScreenImageCapturer {
    private final YsdkWandouChannel channel;
    private final Activity activity;

    ScreenshotCapturer(YsdkWandouChannel channel, Activity activity) {
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public Bitmap caputureImage() {
        return ScreenCaputureUtils.doCaputure(this.activity);
    }
}
