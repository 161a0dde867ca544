package com.tencent.ysdk.module.share.impl;

import android.graphics.Bitmap;

/** Stand-in for Tencent's YSDK (not the real SDK): gives the screen image a share shows. */
public interface IScreenImageCapturer {
    Bitmap caputureImage();
}
