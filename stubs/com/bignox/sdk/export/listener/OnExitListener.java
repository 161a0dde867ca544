package com.bignox.sdk.export.listener;

import com.bignox.sdk.export.entity.KSAppEntity;

/** Stand-in for the Nox SDK (not the real SDK): the exit prompt (0 quit, 4101 stay, 4102 no prompt shown). */
public interface OnExitListener {
    void finish(NoxEvent<KSAppEntity> event);
}
