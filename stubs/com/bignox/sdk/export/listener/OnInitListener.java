package com.bignox.sdk.export.listener;

import com.bignox.sdk.export.entity.KSAppEntity;

/** Stand-in for the Nox SDK (not the real SDK): the init result (status 1005: ready). */
public interface OnInitListener {
    void finish(NoxEvent<KSAppEntity> event);
}
