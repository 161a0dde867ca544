package cn.kkk.tools;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for the kkk tools library (not the real library): whether a package is installed. */
public class AppUtils {
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
