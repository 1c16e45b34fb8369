package com.lorrenex.allshoplite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrenex.allshoplite.R;
import com.lorrenex.allshoplite.model.ModelVertical;

import java.util.List;

/** The home screen's rows: each shows its group title over its sites side by side. */
public class AdapterVerMul extends RecyclerView.Adapter<AdapterVerMul.ViewHolder> {
    private final Context context;
    private final List<ModelVertical> list;
    private final int layout;

    public AdapterVerMul(Context context, List<ModelVertical> list, int layout) {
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
        ModelVertical model = list.get(position);
        holder.title.setText(model.getTitle());
        // A fresh layout manager and adapter on every bind, because a reused holder may still show
        // another row's sites.
        holder.items.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Each row's tiles read the row's own list and use the same item_site tiles as the grid
        // and the search.
        holder.items.setAdapter(new AdapterHoMul(context, model.getList(), R.layout.item_site));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final RecyclerView items;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_row_title);
            // The row layout must hold tv_row_title and rv_row_items.
            items = itemView.findViewById(R.id.rv_row_items);
        }
    }
}
