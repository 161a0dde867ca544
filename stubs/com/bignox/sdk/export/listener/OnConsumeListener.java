package com.bignox.sdk.export.listener;

import com.bignox.sdk.export.entity.KSConsumeEntity;

/** Stand-in for the Nox SDK (not the real SDK): the pay result (status 0: paid). */
public interface OnConsumeListener {
    void finish(NoxEvent<KSConsumeEntity> event);
}
