/*
 * Maps a Nox exit result to the exit callback of the owning QqFishSdk. Status 0 reports a
 * confirmed exit with code 0, and 4101 reports a cancelled exit with -1. Any status other than 0,
 * 4101 and 4102 reports failure with -1. For 4102 nothing is reported at once: a dialog is built
 * on the held activity, and the result comes later from whichever button the player taps.
 */
package cn.welmefen.common.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bignox.sdk.export.entity.KSAppEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnExitListener;

import cn.welmefen.common.util.Logger;

class QqFishExitListener implements OnExitListener {
    final QqFishSdk sdk;
    final Activity activity;

    QqFishExitListener(QqFishSdk sdk, Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }

    public void finish(NoxEvent<KSAppEntity> event) {
        Logger.log("exit status code = " + event.getStatus() + " , msg = " + event.getMessage());
        switch (event.getStatus()) {
            case 0:
                QqFishSdk.getCallback(sdk).onExitResult("退出游戏", 0);
                break;
            case 4101:
                QqFishSdk.getCallback(sdk).onExitResult("取消退出", -1);
                break;
            case 4102:
                // the channel has no exit dialog of its own, so ask the player here
                AlertDialog.Builder exitDialog = new AlertDialog.Builder(activity);
                exitDialog.setTitle("提示");
                exitDialog.setMessage("是否退出游戏?");
                // Cancelable lets the back key dismiss the dialog, and a dismissal runs neither
                // button listener, so no exit result reaches the callback in that case.
                exitDialog.setCancelable(true);
                exitDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                QqFishSdk.getCallback(sdk).onExitResult("退出游戏", 0);
                            }
                        });
                // The cancel choice is on the neutral button, not the negative one, and reports
                // the same -1 as status 4101.
                exitDialog.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        QqFishSdk.getCallback(sdk).onExitResult("取消退出", -1);
                    }
                });
                exitDialog.show();
                break;
            default:
                QqFishSdk.getCallback(sdk).onExitResult("退出失败", -1);
                break;
        }
    }
}
