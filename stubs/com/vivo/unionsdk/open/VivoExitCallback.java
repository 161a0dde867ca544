package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK (not the real SDK): the player's answer to the exit prompt. */
public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
