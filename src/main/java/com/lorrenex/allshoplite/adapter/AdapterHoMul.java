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
import com.lorrenex.allshoplite.model.ModelhoMul;

import java.util.List;

/**
 * Site tiles, used by the home rows, the category grid and the search results: image, name and
 * Name2 when there is one. A tap opens the site's Link, or its Web when Link is "null".
 */
public class AdapterHoMul extends RecyclerView.Adapter<AdapterHoMul.ViewHolder> {
    private final Context context;
    private final List<ModelhoMul> list;
    private final int layout;

    /**
     * Keeps the caller's list itself. Callers change it, then call notifyDataSetChanged.
     */
    public AdapterHoMul(Context context, List<ModelhoMul> list, int layout) {
        this.context = context;
        this.list = list;
        this.layout = layout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout must contain iv_site, tv_site_name and tv_site_name2, which ViewHolder looks
        // up.
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModelhoMul model = list.get(position);
        Glide.with(context).load(model.getImageLink()).into(holder.image);
        holder.name.setText(model.getName());
        holder.name2.setText(model.getName2());
        // Visibility is set both ways because holders are reused. A tile without Name2 must not
        // keep another tile's second line.
        holder.name2.setVisibility(model.getName2().isEmpty() ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(view -> ConstFunc.openCustomTab((Activity) context,
                model.getLink().equals("null") ? model.getWebLink() : model.getLink()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView name2;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_site);
            name = itemView.findViewById(R.id.tv_site_name);
            name2 = itemView.findViewById(R.id.tv_site_name2);
        }
    }
}
