/*
 * Binds each MessageResponse to a row showing its time, a title chosen from its type, its content
 * and an unread dot.
 */
package com.obvovan.customers.adapter;

import android.text.TextUtils;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.me.MessageResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 消息适配器
 */
public class MessageAdapter  extends BaseQuickAdapter<MessageResponse, BaseViewHolder> {

    public MessageAdapter( ) {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageResponse item) {
        String title = "提醒";
        // Type 1 gets the system-message title; every other type keeps the reminder title.
        if (item.getMsgType() == 1) {
            title = "系统消息";
        }

        helper.setText(R.id.tv_item_message_date, TextUtils.isEmpty(item.getAddTime()) ? "" : item.getAddTime())
                .setText(R.id.tv_item_message_title, title)
                .setText(R.id.tv_item_message_content, !TextUtils.isEmpty(item.getMsgContent()) ? item.getMsgContent() : "");
        // The dot shows only while isRead is 0; any other value hides it.
        helper.setVisible(R.id.v_item_message_point, item.getIsRead() == 0);
    }
}
