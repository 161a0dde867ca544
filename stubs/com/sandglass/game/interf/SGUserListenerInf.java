package com.sandglass.game.interf;

import com.sandglass.game.model.SGResult;

/** Stand-in for the sandglass SDK (not the real SDK): sign-in and sign-out results. */
public interface SGUserListenerInf {
    void onLogin(SGResult result);

    void onLogout(SGResult result);
}
