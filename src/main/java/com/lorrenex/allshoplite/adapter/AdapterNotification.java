package com.lorrenex.allshoplite.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrenex.allshoplite.R;
import com.lorrenex.allshoplite.Utils.ConstFunc;
import com.lorrenex.allshoplite.model.NotificationModel;

import java.util.List;

/** The notifications: image, title, message and date; a tap opens the entry's Web. */
public class AdapterNotification extends RecyclerView.Adapter<AdapterNotification.ViewHolder> {
    private final Context context;
    private final List<NotificationModel> list;
    private final int layout;

    /**
     * Keeps the caller's list itself. The layout must hold iv_notify, tv_notify_title,
     * tv_notify_message and tv_notify_date.
     */
    public AdapterNotification(Context context, List<NotificationModel> list, int layout) {
        this.context = context;
        this.list = list;
        this.layout = layout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotificationModel model = list.get(position);
        // Glide loads whatever the entry's Image holds.
        Glide.with(context).load(model.getImage()).into(holder.image);
        holder.title.setText(model.getTitle());
        holder.message.setText(model.getMessage());
        // The date is shown as the stored text, with no formatting.
        holder.date.setText(model.getDate());
        // The context must be an Activity for the cast. Web is opened as is, with no Link
        // fallback.
        holder.itemView.setOnClickListener(view -> ConstFunc.openCustomTab((Activity) context, model.getWeb()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView message;
        final TextView date;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_notify);
            title = itemView.findViewById(R.id.tv_notify_title);
            message = itemView.findViewById(R.id.tv_notify_message);
            date = itemView.findViewById(R.id.tv_notify_date);
        }
    }
}
