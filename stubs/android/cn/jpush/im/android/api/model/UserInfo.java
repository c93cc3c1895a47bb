// Stand-in for the JMessage IM SDK (needs JIGUANG's server and native JCore): only the members this app calls.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import java.io.File;

/**
 * An IM account, one instance per user name (see JMessageClient).
 */
public class UserInfo {

    private final String userName;
    private File avatarFile;

    /**
     * Stand-in internal: JMessageClient keeps the one instance of each user name.
     */
    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return JMessageClient.APP_KEY;
    }

    /**
     * Mutes (1) or unmutes (0) this user for the logged-in user.
     */
    public void setNoDisturb(int noDisturb, BasicCallback callback) {
        JMessageClient.setNoDisturb(userName, noDisturb, callback);
    }

    /**
     * The file given to JMessageClient.updateUserAvatar, or null before any.
     */
    public File getAvatarFile() {
        return avatarFile;
    }

    /**
     * Stand-in internal: set by JMessageClient.updateUserAvatar.
     */
    public void setAvatarFile(File avatarFile) {
        this.avatarFile = avatarFile;
    }
}
