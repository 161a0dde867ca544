package com.nearme.game.sdk.callback;

/** Stand-in for the Oppo game center SDK (not the real SDK): called when the player quits. */
public interface GameExitCallback {
    void exitGame();
}
