package com.sandglass.game.interf;

import android.os.Bundle;

import com.sandglass.game.model.SGResult;

/** Stand-in for the sandglass SDK (not the real SDK): the result of init, pause and destroy. */
public abstract class SGCommonResult {
    public abstract void onComplete(SGResult result, Bundle data);
}
