/*
 * Runs the customer-service screen. initData loads the stored conversation with the service
 * account into messages, which the adapter reads directly. It also registers the incoming-call
 * receiver and this activity as call delegate, and hands off to startServiceChat when no one is
 * logged in. Clicks send text, ask for a video call, accept a call or hang up. An incoming
 * broadcast shows the call panel; accept publishes the local camera; onAddStream shows the agent's
 * video; hangUp or onCallEnd hides the panel. onDestroy releases the receiver and the delegate and
 * ends a call still marked active.
 */
package com.zalrator.boxdemo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.CallManager;
import com.hyphenate.chat.CallSurfaceView;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.MediaStream;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

/**
 * The customer-service chat (through the customer-service SDK, ChatClient, logged in by
 * BaseActivity.startServiceChat): text messages to the service, a request for a video call, and
 * the video call an agent then opens (CallManager announces it by broadcast; the visitor answers
 * or hangs up).
 */
public class CustomerActivity extends BaseActivity implements CallManager.CallManagerDelegate {
    TextView titlename;
    RecyclerView rvChat;
    EditText etContent;
    View layoutVideoCall;
    TextView tvCallState;
    CallSurfaceView csvLocal;
    CallSurfaceView csvRemote;
    TextView tvCallAccept;

    /**
     * The service account, read from resources. It is used both to load the history and to address
     * every sent message.
     */
    private String serviceNumber;
    /**
     * The adapter shows this list directly and this class never adds to it. After a send, the rows
     * reflect whatever the list from getConversation then holds.
     */
    private List<Message> messages;
    /**
     * Set only after acceptCall succeeds and cleared by hangUp. onDestroy uses it to decide
     * whether a call still needs ending.
     */
    private boolean inCall;

    /**
     * Shows the call panel with its accept button. The agent's nickname is used as the caller
     * name, or "客服" when it is empty.
     */
    private final BroadcastReceiver incomingCall = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String agent = ChatClient.getInstance().callManager().getCallNickName();
            layoutVideoCall.setVisibility(View.VISIBLE);
            tvCallAccept.setVisibility(View.VISIBLE);
            tvCallState.setText((TextUtils.isEmpty(agent) ? "客服" : agent) + " 邀请您视频通话");
        }
    };

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, CustomerActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_customer);
        titlename = findViewById(R.id.tv_title_activity_baseperson);
        rvChat = findViewById(R.id.rv_chat);
        etContent = findViewById(R.id.et_chat_content);
        layoutVideoCall = findViewById(R.id.layout_video_call);
        tvCallState = findViewById(R.id.tv_call_state);
        csvLocal = findViewById(R.id.csv_local);
        csvRemote = findViewById(R.id.csv_remote);
        tvCallAccept = findViewById(R.id.tv_call_accept);
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("在线客服");
        serviceNumber = getString(R.string.account_service_im_number);
        messages = ChatClient.getInstance().chatManager().getConversation(serviceNumber);
        rvChat.setLayoutManager(new LinearLayoutManager(mContext));
        rvChat.setAdapter(new MessageAdapter());
        IntentFilter filter = new IntentFilter(ChatClient.getInstance().callManager().getIncomingCallBroadcastAction());
        // From API 33 an export flag can be passed. RECEIVER_NOT_EXPORTED keeps the receiver from
        // getting broadcasts sent by other apps.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(incomingCall, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(incomingCall, filter);
        }
        // This registration delivers onCallEnd and onAddStream to this screen. It is removed in
        // onDestroy.
        ChatClient.getInstance().callManager().addDelegate(this);
        // Opened with nobody logged in to the service: log in as startServiceChat does, which opens the chat anew.
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            // This instance still reaches onDestroy after finish, so the receiver and delegate
            // registered above are released.
            finish();
            startServiceChat();
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        findViewById(R.id.iv_back_activity_basepersoninfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed before the check, so text made only of spaces is rejected like
                // empty input.
                String text = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.makeText("请输入内容");
                    return;
                }
                send(text);
                // The field is cleared only after the message has been handed to the SDK, so a
                // rejected empty input leaves nothing to clear.
                etContent.setText("");
            }
        });
        findViewById(R.id.tv_chat_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video request is just a text message to the service. The call itself arrives
                // later as the incoming-call broadcast.
                send("申请视频通话");
                ToastUtils.makeText("已发送视频请求，请等待客服接通");
            }
        });
        tvCallAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accept();
            }
        });
        findViewById(R.id.tv_call_hangup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangUp();
            }
        });
    }

    private void send(String text) {
        Message message = Message.createTxtSendMessage(text, serviceNumber);
        // Success and failure both only redraw the list. The row's status text then changes from
        // sending to sent or failed.
        message.setMessageStatusCallback(new Callback() {
            @Override
            public void onSuccess() {
                refreshMessages();
            }

            @Override
            public void onError(int code, String error) {
                refreshMessages();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        ChatClient.getInstance().chatManager().sendMessage(message);
        rvChat.getAdapter().notifyDataSetChanged();
        // Scrolls to the last message so the one just sent is visible.
        rvChat.scrollToPosition(messages.size() - 1);
    }

    /**
     * The status callbacks may arrive off the main thread, so the adapter is notified through
     * runOnUiThread.
     */
    private void refreshMessages() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rvChat.getAdapter().notifyDataSetChanged();
            }
        });
    }

    /** Answers the agent's call: shows the camera and publishes it under the member's name. */
    private void accept() {
        // Hiding the button at once keeps the call from being accepted twice while it connects.
        tvCallAccept.setVisibility(View.GONE);
        tvCallState.setText("正在接通…");
        CallManager callManager = ChatClient.getInstance().callManager();
        // The local view is set before accepting, so the member's own camera is shown as soon as
        // the call starts.
        callManager.setLocalView(csvLocal);
        callManager.acceptCall(getUserInfo(mContext).getNickName(), new Callback() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        inCall = true;
                        tvCallState.setText("通话中");
                    }
                });
            }

            @Override
            public void onError(int code, final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.makeText("接通失败：" + error);
                        // A failed accept goes through hangUp, which ends the call and hides the
                        // panel.
                        hangUp();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    private void hangUp() {
        // Used both to decline a call that was never accepted and to leave one in progress.
        // Resetting inCall keeps onDestroy from ending it again.
        ChatClient.getInstance().callManager().endCall();
        inCall = false;
        layoutVideoCall.setVisibility(View.GONE);
    }

    @Override
    public void onCallEnd(int reason, String desc) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When hangUp has already hidden the panel, a following onCallEnd shows no toast
                // and does not end the call a second time.
                if (layoutVideoCall.getVisibility() == View.VISIBLE) {
                    ToastUtils.makeText("通话已结束");
                    hangUp();
                }
            }
        });
    }

    @Override
    public void onAddStream(final MediaStream stream) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The agent's stream is drawn into csvRemote on the main thread, because the
                // surface is a view.
                ChatClient.getInstance().callManager().subscribe(stream, csvRemote, null);
            }
        });
    }

    /**
     * Stream updates and removals are ignored, so the remote view keeps its last frame until the
     * panel is hidden.
     */
    @Override
    public void onUpdateStream(MediaStream stream) {
    }

    @Override
    public void onRemoveStream(MediaStream stream) {
    }

    @Override
    public void onNotice(CallManager.HMediaNoticeCode noticeCode, String utf8, String chinese, Object param) {
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in initData. This also runs when initData finished early for
        // the login handoff.
        unregisterReceiver(incomingCall);
        ChatClient.getInstance().callManager().removeDelegate(this);
        if (inCall) {
            ChatClient.getInstance().callManager().endCall();
        }
        super.onDestroy();
    }

    @Override
    protected void onNetReload(View v) {
    }

    /**
     * One row per entry in messages, in list order, showing the text and its send state.
     */
    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(UIUtils.inflate(mContext, R.layout.item_customer_message, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Status mapping: SUCCESS shows 已发送, FAIL shows 发送失败, and any other state shows 发送中.
            Message message = messages.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_message_text)).setText(message.getContent());
            ((TextView) holder.itemView.findViewById(R.id.tv_message_state))
                    .setText(message.getStatus() == Message.Status.SUCCESS ? "已发送"
                            : message.getStatus() == Message.Status.FAIL ? "发送失败" : "发送中");
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
