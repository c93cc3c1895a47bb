// Stand-in for QiYu customer service (NetEase Unicorn SDK: needs QiYu's server): only the members this app calls.
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The customer service chat screen. Without QiYu's server it only says that the chat is not
 * available.
 */
public class ServiceMessageActivity2 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("在线客服暂不可用");
        setContentView(text);
    }
}
