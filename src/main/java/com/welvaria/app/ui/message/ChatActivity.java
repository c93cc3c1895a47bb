/*
 * Runs a one-to-one chat screen on the JMessage IM client. It opens the conversation named by the
 * intent extras and shows its stored messages through the presenter's adapter. It sends text,
 * emoticon and picked-image messages, and appends incoming messages from the same peer. Event
 * registration and entering the conversation happen in initEventAndData, and onDestroy exits and
 * unregisters, so the two must stay paired. Blacklist and no-disturb state is fetched
 * asynchronously into two boolean fields; the bottom popup reads them to label its toggles, and
 * its callbacks update them.
 */
package com.welvaria.app.ui.message;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetBlacklistCallback;
import cn.jpush.im.android.api.callback.GetNoDisurbListCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import com.sj.emoji.EmojiBean;
import com.welvaria.app.Constant;
import com.welvaria.app.R;
import com.welvaria.app.presenter.ChatPresenter;
import com.welvaria.app.ui.me.WxImgPickerPresenter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.keyword.SimpleCommonUtils;
import com.welvaria.common.keyword.SimpleUserdefEmoticonsKeyBoard;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.FuncLayout;

/**
 * 聊天详情页
 */
public class ChatActivity extends BaseBackActivity<ChatPresenter> implements FuncLayout.OnFuncKeyBoardListener {

    @BindView(R.id.iv_tab_share)
    ImageView ivTabShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ek_bar)
    SimpleUserdefEmoticonsKeyBoard ekBar;
    /**
     * Peer user name, its app key and display title, read from the extras "id", "appKey" and
     * "title", the same keys that ChatFriendActivity.toChat puts in.
     */
    private String id, appKey, title;

    private Conversation conversation;
    /**
     * Holds only the peer's user name and is the single-entry list passed to the blacklist add and
     * remove calls.
     */
    private List<String> mList = new ArrayList<>();

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Registers this activity so the IM client delivers events to onEventMainThread; onDestroy
        // unregisters it.
        JMessageClient.registerEventReceiver(this);
        initToolbarNav(toolbar);

        ivTabShare.setImageResource(R.drawable.ic_tab_more);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            appKey = bundle.getString("appKey");
            title = bundle.getString("title");
            tvName.setText(title);
            // Paired with exitConversation in onDestroy.
            JMessageClient.enterSingleConversation(id, appKey);
        }
        // Looks up the stored conversation for the peer and, when there is none, creates one from
        // the id alone. This way conversation is set before the list, the keyboard and the
        // callbacks below use it.
        conversation = JMessageClient.getSingleConversation(id, appKey);
        if (conversation == null) {
            conversation = Conversation.createSingleConversation(id);
        }
        mList.add(conversation.getTargetId());
        // The adapter starts with every stored message of the conversation; later sent and
        // received messages are appended through mPresenter.addMessage.
        mPresenter.initAdapter(rvList, conversation.getAllMessage());

        initEmoticonsKeyBoardBar();
        // Both lookups report back asynchronously. Until they do, isBlack and isNoDisturb stay
        // false, so a popup opened early shows the "屏蔽消息" and "开启免打扰" labels.
        JMessageClient.getBlacklist(new GetBlacklistCallback() {
            @Override
            public void gotResult(int i, String s, List<UserInfo> list) {
                // Sets isBlack when any blacklisted user's name equals the peer id; this loop
                // never sets it back to false.
                for (int i1 = 0; i1 < list.size(); i1++) {
                    if (conversation.getTargetId().equals(list.get(i1).getUserName())) {
                        isBlack = true;
                    }
                }
            }
        });
        JMessageClient.getNoDisturblist(new GetNoDisurbListCallback() {
            @Override
            public void gotResult(int i, String s, List<UserInfo> list, List<GroupInfo> list1) {
                // Same match as the blacklist loop, here against the no-disturb user list; it only
                // ever sets isNoDisturb to true.
                for (int i1 = 0; i1 < list.size(); i1++) {
                    if (conversation.getTargetId().equals(list.get(i1).getUserName())) {
                        isNoDisturb = true;
                    }
                }
            }
        });
    }

    private void initEmoticonsKeyBoardBar() {
        // Emoticon pages come from the shared adapter, and taps on them go to
        // emoticonClickListener.
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));
        //监听chatEdit size
        ekBar.addOnFuncKeyBoardListener(this);
        ekBar.getEtChat().setOnSizeChangedListener((w, h, oldw, oldh) -> {
        });

        //发送消息
        ekBar.getBtnSend().setOnClickListener(v -> {
            // Sends the typed text and then clears the box. Text that OnSendBtnClick rejects as
            // empty is not sent, but the box is still cleared.
            OnSendBtnClick(ekBar.getEtChat().getText().toString());
            ekBar.getEtChat().setText("");
        });
        //选择图片
        ekBar.getBtnVoice().setOnClickListener(v -> chooseImg());
    }

    /**
     * Routes emoticon taps: the delete key removes from the edit box, a big-image tap sends the
     * icon URI, and any other tap inserts the emoji or emoticon text into the box without sending
     * it.
     */
    EmoticonClickListener emoticonClickListener = (emoticonBean, actionType, isDelBtn) -> {
        if (isDelBtn) {
            SimpleCommonUtils.delClick(ekBar.getEtChat());
        } else {
            if (emoticonBean == null) {
                return;
            }
            // Big images are not uploaded as files; OnSendImage sends the icon URI as a text
            // message with a "[img]" prefix.
            if (actionType == Constant.EMOTICON_CLICK_BIGIMAGE) {
                if (emoticonBean instanceof EmoticonEntity) {
                    OnSendImage(((EmoticonEntity) emoticonBean).getIconUri());
                }
            } else {
                String content = null;
                if (emoticonBean instanceof EmojiBean) {
                    content = ((EmojiBean) emoticonBean).emoji;
                } else if (emoticonBean instanceof EmoticonEntity) {
                    content = ((EmoticonEntity) emoticonBean).getContent();
                }
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // Inserting at the selection start puts an emoji chosen mid-sentence where the
                // cursor sits instead of at the end.
                int index = ekBar.getEtChat().getSelectionStart();
                Editable editable = ekBar.getEtChat().getText();
                editable.insert(index, content);
            }
        }
    };

    /**
     * 发送文本消息
     */
    private void OnSendBtnClick(String msg) {
        // Only text that StrUtil.isNotEmpty accepts reaches sendTextMsg.
        if (StrUtil.isNotEmpty(msg)) {
            sendTextMsg(msg);
        }
    }

    /**
     * 发送图片消息
     */
    private void OnSendImage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // For example, an icon URI "x.png" goes out as the text message "[img]x.png".
            OnSendBtnClick("[img]" + msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the conversation entered in initEventAndData and stops event delivery to this
        // activity.
        JMessageClient.exitConversation();
        JMessageClient.unRegisterEventReceiver(this);
    }

    @Override
    protected void initInject() {
        // Has the activity component inject this activity, which sets mPresenter through
        // ChatActivity_MembersInjector.
        getActivityComponent().inject(this);
    }

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the iv_tab_share click handler to views in this
        // activity's window.
        ButterKnife.bind(this);
    }


    /**
     * Receives every incoming message event on the main thread. A message from this chat's user is
     * marked read and added to the list.
     */
    public void onEventMainThread(MessageEvent event) {
        //在这里处理接收到的消息
        Message msg = event.getMessage(); //获取消息对象
        // Adds the message only when its sender is the id and appKey this screen was opened with.
        if (msg.getFromID().equals(id) && msg.getFromAppKey().equals(appKey)) {
            // The result is ignored.
            msg.setHaveRead(new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                }
            });
            mPresenter.addMessage(msg);
        }
    }

    /**
     * 发送文本消息
     * @param str
     */
    private void sendTextMsg(String str) {
        // The one-element array holds the message created here so the send call below can use it;
        // msg[0] and message are the same object.
        final Message[] msg = new Message[1];
        Message message = conversation.createSendMessage(new TextContent(str));
        msg[0] = message;
        // The message is listed before it is sent, so it appears at once whether the send later
        // succeeds or fails; only a toast reports the outcome.
        mPresenter.addMessage(message);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // A result code of 0 shows the success toast; any other code shows the failure
                // toast.
                if (i == 0) {
                    ToastUtil.showShort("发送成功");
                } else {
                    ToastUtil.showShort("发送失败");
                }
            }
        });

        MessageSendingOptions options = new MessageSendingOptions();
        // The message is not kept for offline delivery, and a read receipt is requested.
        options.setRetainOffline(false);
        options.setNeedReadReceipt(true);
        JMessageClient.sendMessage(msg[0], options);
    }

    /**
     * 发送图片消息
     * @param filePath
     * @throws FileNotFoundException
     */
    private void sendImageMsg(String filePath) throws FileNotFoundException {
        // The FileNotFoundException declared here is caught in chooseImg's pick callback.
        File file = new File(filePath);
        final Message[] msg = new Message[1];
        Message message = conversation.createSendImageMessage(file);
        msg[0] = message;
        // As in sendTextMsg, the message is listed before the send, and the outcome is shown only
        // as a toast.
        mPresenter.addMessage(message);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    ToastUtil.showShort("发送成功");
                } else {
                    ToastUtil.showShort("发送失败");
                }
            }
        });

        MessageSendingOptions options = new MessageSendingOptions();
        options.setRetainOffline(false);
        options.setNeedReadReceipt(true);
        JMessageClient.sendMessage(msg[0], options);
    }

    /**
     * 选择图片
     */
    public void chooseImg() {
        // Opens a picker for a single image, with gifs and the camera allowed and videos hidden,
        // and sends the picked path as an image message.
        ImagePicker.withMulti(new WxImgPickerPresenter())//指定presenter
                .setMaxCount(1)
                .setColumnCount(4)
                .showVideo(false)
                .showGif(true)
                .showCamera(true)
                .showImage(true)
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // With a max count of 1, the first item is the only pick.
                        String path = items.get(0).path;
                        try {
                            if (StrUtil.isNotEmpty(path)) {
                                sendImageMsg(path);
                            }
                        } catch (FileNotFoundException e) {
                            // A missing file only prints the stack trace; nothing is sent and the
                            // user sees no message.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void OnFuncPop(final int height) {
    }

    @Override
    public void OnFuncClose() {
    }

    /**
     * Both flags start false and are set by the lookups in initEventAndData. The popup's toggle
     * callbacks change them only when the result code is 0.
     */
    private boolean isBlack = false;  //是否拉黑了
    private boolean isNoDisturb = false;  //是否免打扰

    @OnClick(R.id.iv_tab_share)
    public void onViewClicked() {
        // A new popup is built on each tap, so its labels reflect the flags as they stand when it
        // opens.
        BottomSavePop pop = new BottomSavePop(getContext());
        pop.setBlurBackgroundEnable(true);
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.showPopupWindow();
        TextView noDisturb = pop.getContentView().findViewById(R.id.tv2);
        TextView black = pop.getContentView().findViewById(R.id.tv1);
        TextView report = pop.getContentView().findViewById(R.id.tv3);

        // Labels follow the flags: when isBlack is true the entry offers "解除屏蔽", and when it is
        // false it offers "屏蔽消息".
        black.setText(isBlack ? "解除屏蔽" : "屏蔽消息");
        noDisturb.setText(isNoDisturb ? "关闭免打扰" : "开启免打扰");
        report.setText("举报");

        /**
         * 拉黑/取消拉黑
         */
        black.setOnClickListener(v -> {
            // Removes the peer from the blacklist or adds it, through mList, depending on isBlack.
            // The popup closes right away, before the callback updates the flag.
            if (isBlack) {
                JMessageClient.delUsersFromBlacklist(mList, appKey, new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        if (i == 0) {
                            isBlack = false;
                        }
                    }
                });
            } else {
                JMessageClient.addUsersToBlacklist(mList, appKey, new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        if (i == 0) {
                            isBlack = true;
                        }
                    }
                });
            }


            pop.dismiss();
        });

        /**
         * 开启/禁止免打扰
         */
        noDisturb.setOnClickListener(v -> {
            // Toggles no-disturb for this chat's user: 1 turns it on, 0 turns it off.
            ((UserInfo) conversation.getTargetInfo()).setNoDisturb(isNoDisturb ? 0 : 1, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    if (i == 0) {
                        // Flipping the flag keeps it in step with the value sent: starting from
                        // false, 1 is sent and a successful call leaves the flag true.
                        isNoDisturb = !isNoDisturb;
                    }
                }
            });
            pop.dismiss();

        });

        /**
         * 举报
         */
        report.setOnClickListener(v -> {
            // TODO: 对接举报功能
            pop.dismiss();
        });


        //取消弹框
        View cancel = pop.getContentView().findViewById(R.id.tv4);
        // tv4 only closes the popup.
        cancel.setOnClickListener((v -> pop.dismiss()));
    }
}
