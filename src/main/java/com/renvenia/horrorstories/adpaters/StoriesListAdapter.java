/*
 * Adapts the titles of one category to StoryViewHolder rows, all painted with a single colour. The
 * category's position is fixed at construction and sent with every tap, together with the row's
 * own position and title, so the listener learns both which category and which story was chosen.
 */
package com.renvenia.horrorstories.adpaters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.horrorstories.interfaces.StoriesListClickListener;

import java.util.ArrayList;

/**
 * The story titles of one category, in its colour. A tap reports the category position1, the
 * story's position and its title.
 */
public class StoriesListAdapter extends RecyclerView.Adapter<StoryViewHolder> {
    private final ArrayList<String> storiesList;
    private final int colorCode;
    private final StoriesListClickListener storiesListClickListener;
    /**
     * Index of the category in the category list, passed back unchanged; it is distinct from the
     * row position.
     */
    private final int position1;

    public StoriesListAdapter(ArrayList<String> storiesList, int colorCode, StoriesListClickListener storiesListClickListener, int position1) {
        this.storiesList = storiesList;
        this.colorCode = colorCode;
        this.storiesListClickListener = storiesListClickListener;
        this.position1 = position1;
    }

    @NonNull
    @Override
    public StoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StoryViewHolder(parent.getContext(), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final StoryViewHolder holder, int position) {
        holder.tvName.setText(storiesList.get(position));
        // Every row gets the same colour, the one passed in for this category.
        holder.tvName.setBackgroundColor(colorCode);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's current position, read at tap time; it indexes storiesList for the
                // title that is reported.
                int position2 = holder.getAdapterPosition();
                storiesListClickListener.speechListItemClicked(position1, position2, storiesList.get(position2));
            }
        });
    }

    @Override
    public int getItemCount() {
        return storiesList.size();
    }
}
