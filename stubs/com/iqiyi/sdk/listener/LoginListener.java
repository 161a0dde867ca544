package com.iqiyi.sdk.listener;

import com.iqiyi.sdk.platform.GameUser;

/** Stand-in for the iQiyi SDK (not the real SDK): what the SDK tells the game about its player. */
public interface LoginListener {
    void exitGame();

    void logout();

    void changeAccountCancle();

    void loginResult(int responseCode, GameUser gameUser);
}
