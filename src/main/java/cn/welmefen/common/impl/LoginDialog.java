package cn.welmefen.common.impl;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welmefen.common.util.GdtOrderPoller;

/**
 * The login dialog: a QQ and a WeChat button and, while a held login counts down to its auto login,
 * a switch-account button.
 */
class LoginDialog extends Dialog {
    private final YsdkWandouChannel channel;
    private final Activity activity;
    private final TextView tip;
    private final Button switchButton;
    private GdtOrderPoller poller;

    LoginDialog(YsdkWandouChannel channel, Activity activity) {
        super(activity);
        this.channel = channel;
        this.activity = activity;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        tip = new TextView(activity);
        layout.addView(tip);
        layout.addView(button("QQ登录", new QqLoginClickListener(channel, activity)));
        layout.addView(button("微信登录", new WxLoginClickListener(channel, activity)));
        switchButton = button("切换账号", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                poller.cancel();
            }
        });
        layout.addView(switchButton);
        setContentView(layout);
        setOnCancelListener(new LoginCancelListener(channel));
        resetLogin();
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /** Shows the countdown to the held login, which signs in unless the player switches account. */
    void autoLogin() {
        cancelAutoLogin();
        tip.setText("即将自动登录");
        switchButton.setVisibility(View.VISIBLE);
        show();
        poller = new GdtOrderPoller(3, new LoginPollCallback(channel, activity));
    }

    void cancelAutoLogin() {
        if (poller != null) {
            poller.stop();
        }
    }

    /** Back to the choice of QQ or WeChat. */
    void resetLogin() {
        cancelAutoLogin();
        tip.setText("请选择登录方式");
        switchButton.setVisibility(View.GONE);
    }
}
