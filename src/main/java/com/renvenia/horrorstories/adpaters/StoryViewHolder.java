package com.renvenia.horrorstories.adpaters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.horrorstories.R;

/**
 * Holds one item_story row of the adapters, whose only view is its text.
 */
class StoryViewHolder extends RecyclerView.ViewHolder {
    final TextView tvName;

    StoryViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_story, parent, false));
        tvName = (TextView) itemView;
    }
}
