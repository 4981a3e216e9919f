/*
 * Adapts a list of Speech objects to RecyclerView rows built by StoryViewHolder. The listener
 * receives the Speech object itself rather than an index, so it gets the title, text and colour
 * without another lookup.
 */
package com.renvenia.horrorstories.adpaters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.horrorstories.database.Speech;
import com.renvenia.horrorstories.interfaces.FevSpeechListClickListener;

import java.util.List;

/**
 * The saved stories' titles, each in its category's colour. A tap hands on the stored Speech.
 */
public class FevStoryAdapter extends RecyclerView.Adapter<StoryViewHolder> {
    /**
     * Kept by reference, not copied; the owner must call a notify method after changing it.
     */
    private final List<Speech> speeches;
    private final FevSpeechListClickListener fevSpeechListClickListener;

    public FevStoryAdapter(List<Speech> speeches, FevSpeechListClickListener fevSpeechListClickListener) {
        this.speeches = speeches;
        this.fevSpeechListClickListener = fevSpeechListClickListener;
    }

    @NonNull
    @Override
    public StoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StoryViewHolder(parent.getContext(), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final StoryViewHolder holder, int position) {
        Speech speech = speeches.get(position);
        holder.tvName.setText(speech.speechTitle);
        // colorCode is used as a packed ARGB colour value, not as a resource id.
        holder.tvName.setBackgroundColor(speech.colorCode);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read when the tap happens, not captured at bind time, so
                // the Speech reported matches what the row shows even after rows have moved.
                fevSpeechListClickListener.onFevSpeechClicked(speeches.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return speeches.size();
    }
}
