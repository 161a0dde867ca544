package com.bignox.sdk.export.listener;

import com.bignox.sdk.export.entity.KSUserEntity;

/** Stand-in for the Nox SDK (not the real SDK): a logout (status 0: logged out). */
public interface OnLogoutListener {
    void finish(NoxEvent<KSUserEntity> event);
}
