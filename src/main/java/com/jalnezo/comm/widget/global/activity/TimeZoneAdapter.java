/*
 * Shows time zone names from a TimeZoneData list in a RecyclerView. Each row gets a click listener
 * that carries the bound item and this adapter, through which the listener reaches the picker.
 */
package com.jalnezo.comm.widget.global.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;

public final class TimeZoneAdapter extends RecyclerView.Adapter {

    public final TimeZoneData data;
    public final TimeZonePicker picker;

    public TimeZoneAdapter(TimeZoneData data, TimeZonePicker picker) {
        this.data = data;
        this.picker = picker;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.acitivty_timezone_list_item, parent, false);
        return new TimeZoneViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TimeZoneViewHolder h = (TimeZoneViewHolder) holder;
        // Rows are read directly from data.items by position, so getItemCount and binding share
        // the same list.
        TimeZoneData.TimeZoneItem item = data.items.get(position);

        // A null entry is shown with the placeholder text "loading".
        h.nameText.setText(item == null ? "loading" : item.name);
        // A new listener on every bind ties the row to its current item, because recycled views
        // are rebound to other positions.
        h.itemView.setOnClickListener(new TimeZoneClickListener(this, item));
    }

    @Override
    public final int getItemCount() {
        return data.items.size();
    }

    public final class TimeZoneViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public TimeZoneViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.tv);
        }

    }

    /**
     * Marker interface with no methods; TimeZoneClickListener casts the picker to
     * TimeZoneListActivity.
     */
    public interface TimeZonePicker {
    }

}
