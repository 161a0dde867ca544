package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in settings shared by every vendor SDK stand-in in stubs/ (none of them is the real SDK):
 * the account a sign-in gives (empty: the sign-in fails or is cancelled), whether billing pays
 * (never, unless a test says so), the player's answer to an SDK's exit prompt, and a record of the
 * calls the SDK stand-ins were given.
 */
public class StandIn {
    public static volatile String account = System.getProperty("account", "player1");
    public static volatile boolean paid = false;
    public static volatile boolean exitQuit = !"stay".equals(System.getProperty("exit"));
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    public static void record(String call) {
        calls.add(call);
        System.out.println("[sdk] " + call);
    }

    public static boolean signedIn() {
        return account != null && !account.isEmpty();
    }

    /** A stable number for a text, for ids and tokens the stand-ins make up from their input. */
    public static String digest(String text) {
        return Integer.toHexString(String.valueOf(text).hashCode() & 0x7fffffff);
    }
}
