/*
 * RecyclerView adapter that maps each MessageEntity to one of three row layouts: the view type is
 * picked from the message's type and sender, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills text and an HH:mm time. Sender and receiver rows get a long-press popup
 * whose delete item calls ChatActivity.deleteMessage with the message id, when the row's context
 * is a ChatActivity.
 */
package com.example.chatx;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.chatx.databinding.ItemEncryptionBannerBinding;
import com.example.chatx.databinding.ItemMessageReceiverBinding;
import com.example.chatx.databinding.ItemMessageSenderBinding;
import com.example.chatx.databinding.MessageSettingMenuBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Shows ChatActivity's message list: the encryption banner (type "encryption"), messages sent by
 * the current user and messages received. A long press on a message opens message_setting_menu.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_SENDER = 1;
    private static final int TYPE_RECEIVER = 2;

    /**
     * The caller's list is stored by reference, so changes the caller makes to it show up once
     * this adapter is notified.
     */
    private List<MessageEntity> messages;
    private String currentUid;

    public MessageAdapter(List<MessageEntity> messages, String currentUid) {
        this.messages = messages;
        this.currentUid = currentUid;
    }

    @Override
    public int getItemViewType(int position) {
        // The banner test comes first, so an "encryption" row is a banner even if its senderId
        // matches; a null senderId counts as received.
        MessageEntity message = messages.get(position);
        if ("encryption".equals(message.type)) {
            return TYPE_BANNER;
        }
        if (message.senderId != null && message.senderId.equals(currentUid)) {
            return TYPE_SENDER;
        }
        return TYPE_RECEIVER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false because RecyclerView adds them itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_BANNER) {
            return new BannerViewHolder(ItemEncryptionBannerBinding.inflate(inflater, parent, false));
        } else if (viewType == TYPE_SENDER) {
            return new SenderViewHolder(ItemMessageSenderBinding.inflate(inflater, parent, false));
        } else {
            return new ReceiverViewHolder(ItemMessageReceiverBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessageEntity message = messages.get(position);
        // Formatted in the device's default time zone on every bind; for example a timestamp of 0
        // shows "00:00" in UTC.
        String time = new SimpleDateFormat("HH:mm").format(new Date(message.timestamp));
        if (holder instanceof SenderViewHolder) {
            ItemMessageSenderBinding binding = ((SenderViewHolder) holder).binding;
            binding.messageText.setText(message.text);
            binding.messageTime.setText(time);
        } else if (holder instanceof ReceiverViewHolder) {
            ItemMessageReceiverBinding binding = ((ReceiverViewHolder) holder).binding;
            binding.messageText.setText(message.text);
            binding.messageTime.setText(time);
        } else {
            // The banner's texts come from its layout.
            return;
        }
        // Set on each bind because holders are reused, so the listener always captures the message
        // now in this row; banner rows returned above and get no menu.
        holder.itemView.setOnLongClickListener(v -> {
            showMessageMenu(v.getContext(), v, message);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return messages != null ? messages.size() : 0;
    }

    private void showMessageMenu(Context context, View anchorView, MessageEntity message) {
        MessageSettingMenuBinding menu = MessageSettingMenuBinding.inflate(LayoutInflater.from(context));

        // The last argument makes the popup focusable, so it takes touches and Back closes it.
        PopupWindow popupWindow = new PopupWindow(
                menu.getRoot(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        // A transparent background leaves the menu layout's own drawing visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(20);
        // Shown just below the long-pressed row.
        popupWindow.showAsDropDown(anchorView);

        // Delete only reaches ChatActivity when the row's context is that activity; elsewhere the
        // popup just closes.
        menu.optionDelete.setOnClickListener(v -> {
            if (context instanceof ChatActivity) {
                ((ChatActivity) context).deleteMessage(message.messageId);
            }
            popupWindow.dismiss();
        });
        menu.optionCopy.setOnClickListener(v -> popupWindow.dismiss());
        menu.optionInfo.setOnClickListener(v -> popupWindow.dismiss());
        menu.optionReply.setOnClickListener(v -> popupWindow.dismiss());
        menu.optionStar.setOnClickListener(v -> popupWindow.dismiss());
    }

    /**
     * Each holder keeps its binding so onBindViewHolder can reach the row's views without
     * findViewById.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        final ItemEncryptionBannerBinding binding;

        BannerViewHolder(@NonNull ItemEncryptionBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class SenderViewHolder extends RecyclerView.ViewHolder {
        final ItemMessageSenderBinding binding;

        SenderViewHolder(@NonNull ItemMessageSenderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ReceiverViewHolder extends RecyclerView.ViewHolder {
        final ItemMessageReceiverBinding binding;

        ReceiverViewHolder(@NonNull ItemMessageReceiverBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
