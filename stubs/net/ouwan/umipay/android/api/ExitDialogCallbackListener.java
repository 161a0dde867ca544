package net.ouwan.umipay.android.api;

/** Stand-in for the ouwan umipay SDK (not the real SDK): the exit dialog's choice, 4 quit. */
public interface ExitDialogCallbackListener {
    void onExit(int which);
}
