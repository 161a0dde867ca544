package com.bignox.sdk.export.listener;

import com.bignox.sdk.export.entity.KSUserEntity;

/** Stand-in for the Nox SDK (not the real SDK): the sign-in result (status 0: signed in). */
public interface OnLoginListener {
    void finish(NoxEvent<KSUserEntity> event);
}
