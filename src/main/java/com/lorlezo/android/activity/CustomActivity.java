/*
 * Feedback screen that shows a conversation with the developer side through the Umeng feedback
 * agent. onCreate loads the default conversation, attaches the reply adapter and starts a sync;
 * the sync listener and sendReply both post to replyHandler to redraw the list. The title, input
 * box, send button and input method manager are bound by the CustomActivity_ subclass, which
 * reacts to the setContentView call here.
 */
package com.lorlezo.android.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import cn.melsator.android.R;

import com.lorlezo.android.views.HeadView;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;

public class CustomActivity extends Activity {
    // 反馈回复列表
    ListView replyList;
    SwipeRefreshLayout refreshLayout;
    // 用户反馈会话对象
    Conversation conversation;
    // 与对话相关的回复列表的adapter
    CustomActivity$ReplyAdapter replyAdapter;

    Context context;

    private final String className = CustomActivity.class.getName();

    // 处理回复列表，并刷新列表的handler
    Handler replyHandler = new CustomActivity$1(this);

    // 留言输入框
    EditText inputEdit;
    InputMethodManager inputMethodManager;

    HeadView headView;

    void initTitle() {
        headView.setTitle("留言反馈");
    }

    /**
     * 创建实例
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Through the subclass override this call binds headView and inputEdit and sets the title,
        // so it must come before anything that uses them.
        setContentView(R.layout.activity_custom);
        context = CustomActivity.this;
        initViews();

        // 创建反馈实例
        feedbackAgent = new FeedbackAgent(this);
        // 获取实例
        conversation = feedbackAgent.getDefaultConversation();
        // The adapter reads conversation on every call, so conversation must be assigned before
        // the list gets the adapter.
        replyAdapter = new CustomActivity$ReplyAdapter(this);
        replyList.setAdapter(replyAdapter);
        syncReplies();

    }

    // 初始化views
    private void initViews() {
        // 留言内容展示框
        replyList = (ListView) findViewById(R.id.fb_reply_list);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.fb_reply_refresh);
        refreshLayout.setOnRefreshListener(new CustomActivity$2(this));
    }

    private FeedbackAgent feedbackAgent;

    /**
     * 与服务器数据同步
     */
    final void syncReplies() {
        conversation.sync(new CustomActivity$3(this));
    }

    /**
     * 发送回复
     */
    void sendReply() {
        // 输入框输入的内容
        String content = inputEdit.getText().toString();
        // 输入框清空
        inputEdit.getEditableText().clear();
        // 跳过空内容
        if (TextUtils.isEmpty(content)) {
            // Reached after the box was already cleared, so blank input is discarded without
            // adding a reply or syncing.
            return;
        }
        // 将内容加入会话
        conversation.addUserReply(content);
        // 更新列表
        replyHandler.sendMessage(new Message());
        // 同步数据
        syncReplies();

        // 隐藏输入法
        inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
    }
}
