package com.sandglass.game.interf;

/** Stand-in for the sandglass SDK (not the real SDK): the exit prompt's answer. */
public interface SGExitCallbackInf {
    void onNo3rdExiterProvide();

    void onExit();
}
