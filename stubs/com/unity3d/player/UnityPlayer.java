package com.unity3d.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Unity engine's player: UnitySendMessage prints each message that reaches the game
 * and keeps it, as {object, method, message}.
 */
public class UnityPlayer {
    public static final List<String[]> messages = Collections.synchronizedList(new ArrayList<String[]>());

    public static void UnitySendMessage(String object, String method, String message) {
        messages.add(new String[]{object, method, message});
        System.out.println("[unity] " + object + "." + method + " " + message);
    }
}
