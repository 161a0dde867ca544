package com.qdazzle.commonsdk;

/** Stand-in for the qdazzle common SDK (not the real SDK): the role reports it takes. */
public enum GAME_ACTION {
    CREATE_ROLE, ENTER_SERVER, ROLE_LEVEL_UP
}
