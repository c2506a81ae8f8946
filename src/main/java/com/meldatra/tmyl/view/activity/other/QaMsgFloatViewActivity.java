/*
 * Shows an incoming QaMessage as a small floating screen. initView reads the message from the
 * "qaMessage" intent extra, fills in the sender's portrait, name and text, and schedules
 * closeFloat on the shared main-thread handler. Tapping the close button or the message body both
 * end in finish; only a tap on the body first opens a chat with the sender. Opening and closing
 * use the same pair of system slide animations.
 */
package com.meldatra.tmyl.view.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.MainHandler;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.ChatSource;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.message.content.QaMessage;

public class QaMsgFloatViewActivity extends BaseActivity {

    @BindView(R.id.floating_msg_head)
    ImageView floatingMsgHead;
    @BindView(R.id.floating_msg_name)
    TextView floatingMsgName;
    @BindView(R.id.floating_msg_content)
    TextView floatingMsgContent;
    @BindView(R.id.floating_msg_close)
    TextView floatingMsgClose;
    @BindView(R.id.floating_msg_reply)
    TextView floatingMsgReply;
    /**
     * Set once in initView from the intent, and read again when the message body is tapped.
     */
    private QaMessage qaMessage;


    @Override
    public int getLayoutId() {
        return R.layout.activity_qamsg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the slide animation replaces the default opening
        // transition.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle bundle) {
        // The caller must pass the message under the key "qaMessage"; the next lines dereference
        // it and its user info directly.
        qaMessage = getIntent().getParcelableExtra("qaMessage");
        ImageLoader.load(qaMessage.getUserInfo().getPortraitUri().toString(), floatingMsgHead);
        floatingMsgName.setText(qaMessage.getUserInfo().getName());
        floatingMsgContent.setText(qaMessage.getContent());
        // Close the floating message automatically after 15 seconds
        MainHandler.getInstance().postDelayed(this::closeFloat, 15000);
    }

    /**
     * Target of the 15-second delayed post made in initView.
     */
    private void closeFloat() {
       finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Because finish is overridden here, every close path, automatic or by click, gets the
        // same exit animation.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @OnClick({R.id.floating_msg_close, R.id.floating_msg_ll})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close needs no work of its own; the finish after the switch does it.
            case R.id.floating_msg_close:
                break;
            case R.id.floating_msg_ll:
                if (qaMessage.getUserInfo() != null) {
                    // Opens the chat with the sender's id, name and portrait from the message,
                    // tagged as ChatSource.LINK_NOTICE.
                    CallManager.getInstance().startChat(QaMsgFloatViewActivity.this, qaMessage.getUserInfo().getUserId(), qaMessage.getUserInfo().getName(), qaMessage.getUserInfo().getPortraitUri().toString(), ChatSource.LINK_NOTICE);
                }
                break;
        }
        finish();
    }
}
