// Stand-in for the JMessage IM SDK (needs JIGUANG's server and native JCore): only the members this app calls.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;

import java.util.List;

public abstract class GetBlacklistCallback {

    public abstract void gotResult(int responseCode, String responseMessage, List<UserInfo> userInfos);
}
