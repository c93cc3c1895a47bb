/*
 * Handles push SDK broadcasts by action: a registration id is saved to Prefs, custom messages
 * raise per-type counters in SharedPreferences, and an opened notification becomes an Intent that
 * launches the app with order or URL data taken from it. onReceive dispatches on the action, and
 * printBundle only formats extras for logging. processCustomMessage and openNotification both
 * parse the JSON in the EXTRA key, and openNotification parses its content string again through
 * the parse helpers. Exceptions are caught, so a malformed push does not propagate out of
 * onReceive.
 */
package com.welvaria.common.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.orhanobut.logger.Logger;
import com.welvaria.app.model.Order;
import com.welvaria.app.model.Toy;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.SplashActivity;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.AppUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.StrUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // All handling runs inside one try, so any exception, including a NumberFormatException
        // from processCustomMessage, ends here silently.
        try {
            Bundle bundle = intent.getExtras();
            // Broadcasts without extras are ignored, because each branch reads from the bundle.
            if(bundle == null) {
                return;
            }

            Logger.t(TAG).d("action: %s extras: %s", intent.getAction(), printBundle(bundle));

            // The id is stored only when it is non-empty, so an empty value never overwrites a
            // saved reg_id.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                if(StrUtil.isNotEmpty(regId)) {
                    Prefs.with(AppContext.get()).write("reg_id", regId);
                }
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.t(TAG).d("接收到推送下来的自定义消息");
                processCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.t(TAG).d("接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.t(TAG).d("通知id: %s", notifactionId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.t(TAG).d("点击打开通知");
                openNotification(context, bundle);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.t(TAG).d("收到到RICH PUSH CALLBACK: %s", bundle.getString("cn.jpush.android.EXTRA"));
            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // This is read from the intent rather than the bundle, and it defaults to false
                // when absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.t(TAG).d("action:%s %s", intent.getAction(), "connected state change to "+connected);
            } else {
                Logger.t(TAG).d("Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one newline-prefixed line per extra, using typed getters for the known int and
        // boolean keys.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA is logged and skipped, so no line is emitted for that key.
                if (StrUtil.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    com.orhanobut.logger.Logger.d("This message has no Extra data");
                    continue;
                }
                try {
                    // Each JSON field becomes its own line; for example {"type":"5"} gives
                    // "key:cn.jpush.android.EXTRA, value: [type - 5]".
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    com.orhanobut.logger.Logger.e("Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
        // EXTRA must be a JSON object; non-JSON text throws a JSONException, which is caught
        // below.
        String message = bundle.getString("cn.jpush.android.EXTRA");
        try {
            JSONObject extras = new JSONObject(message);
            String msgType = extras.optString("type");
            // optString returns "" for a missing type, and Integer.valueOf then throws a
            // NumberFormatException, which escapes this catch and reaches onReceive's.
            int i= Integer.valueOf(msgType);
            // 按消息类型累计未读数
            switch(i){
                case 6:
                    SPUtils spUtils=SPUtils.getInstance("push_6");
                    spUtils.put("type", i);
                    spUtils.put("num", spUtils.getInt("num", 0) + 1);
                    break;
                case 5:
                    SPUtils spUtils5=SPUtils.getInstance("push_5");
                    spUtils5.put("type", i);
                    spUtils5.put("num", spUtils5.getInt("num", 0) + 1);
                    break;
                case 4:
                    SPUtils spUtils4=SPUtils.getInstance("push_4");
                    spUtils4.put("type", i);
                    spUtils4.put("num", spUtils4.getInt("num", 0) + 1);
                    break;
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //    "msgType": "1",   //  1-订单状态更新  2-后台编辑推送的内容
//    2.后台编辑推送的内容   {"content": "cms编辑推送内容", "imgUrl":"图片链接", "cmsLinkUrl": "编辑推送的url"}
//    1.订单状态更新   {"content": "订单状态有变化，请查看详情", "orderCode": "order12345", "orderStatus": "1", “orderStatusStr”: “待付款”}
//    点击打开通知之后,用户打开app
    private void openNotification(Context context, Bundle bundle){
        // Launch data comes from EXTRA's content and msgType, and content is itself a JSON string
        // that the helpers below parse again.
        String message = bundle.getString("cn.jpush.android.EXTRA");
        try {
            JSONObject extras = new JSONObject(message);
            String content = extras.optString("content");
            String msgType = extras.optString("msgType");
            // optString yields "" when a key is missing, so either absent field stops here and no
            // activity starts.
            if (StrUtil.isEmpty(msgType) || StrUtil.isEmpty(content)) {
                return;
            }
            Bundle data = new Bundle();
            data.putString("msgType",msgType);
            if("1".equals(msgType)){//msgType 1-订单状态更新
                // parseOrderJson returns null on bad JSON, so the order extra may be null.
                Order order=parseOrderJson(content);
                data.putSerializable("order", order);
            } else if("2".equals(msgType)) {//msgType 2-后台编辑推送的内容 cms
                // url is null when content is not a JSON object, and empty when cmsLinkUrl is
                // absent.
                String url=parseCmsJson(content);
                data.putString("url", url);
            } else if("3".equals(msgType)) {//msgType 3-后台编辑推送  商品
                parseToyJson(content);
            }
            // SplashActivity is used when the check reports the app in the background, and
            // MainActivity otherwise; both receive the same extras.
            if(AppUtil.isRunningBackground(context)){
                Intent intent = new Intent(context, SplashActivity.class);
                // NEW_TASK is needed to start an activity from a receiver's non-activity context;
                // SINGLE_TOP reuses an instance already on top of its task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtras(data);
                context.startActivity(intent);
            }else {
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtras(data);
                context.startActivity(intent);
            }

        } catch (Exception e) {
            Logger.w(TAG, "Unexpected: extras is not a valid json", e);
        }
    }

    private Order parseOrderJson (String message ){
        try{
            // Only orderCode and orderStatus reach the Order; optInt turns a status of "1" into 1,
            // and a missing or non-numeric status into 0.
            JSONObject extras = new JSONObject(message);
            String content = extras.optString("content");
            String orderCode = extras.optString("orderCode");
            int orderStatus = extras.optInt("orderStatus");
            String orderStatusStr = extras.optString("orderStatusStr");
            Order order=new Order();
            order.setOrderCode(orderCode);
            order.setOrderStatus(orderStatus);
            return order;
        }catch (Exception e) {
            Logger.w(TAG, "Unexpected: extras is not a valid json", e);
        }
        return null;
    }

    private String parseCmsJson (String message ){
        try{
            JSONObject extras = new JSONObject(message);
            String content = extras.optString("content");
            String imgUrl = extras.optString("imgUrl");
            String cmsLinkUrl = extras.optString("cmsLinkUrl");
            // Only cmsLinkUrl is returned, as an empty string when the key is missing; unparseable
            // JSON returns null.
            return cmsLinkUrl;
        }catch (Exception e) {
            Logger.w(TAG, "Unexpected: extras is not a valid json", e);
        }
        return null;
    }

    private List<Toy> parseToyJson (String message ){
        try{
            List<Toy> toyList=new ArrayList<>();
            // Expects a JSON array of objects, each mapped to a Toy with skuId and productName;
            // bad JSON or a non-object element aborts the whole list and returns null.
            JSONArray toyArry = new JSONArray(message);
            for(int i = 0 ; i < toyArry.length(); i++){
                JSONObject toyObj = toyArry.getJSONObject(i);
                String content =toyObj.optString("content");
                String skuId =toyObj.optString("skuId");
                String productName =toyObj.optString("productName");
                Toy toy =new Toy();
                toy.setSkuId(skuId);
                toy.setProductName(productName);
                toyList.add(toy);
            }
            return toyList;
        }catch (Exception e) {
            Logger.w(TAG, "Unexpected: extras is not a valid json", e);
        }
        return null;
    }

}
