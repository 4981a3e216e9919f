package com.renvenia.horrorstories.adpaters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.horrorstories.R;
import com.renvenia.horrorstories.database.Speech;
import com.renvenia.horrorstories.interfaces.FevSpeechListClickListener;

import java.util.List;

/**
 * The saved stories' titles, each in its category's colour. A tap hands on the stored Speech.
 */
public class FevStoryAdapter extends RecyclerView.Adapter<FevStoryAdapter.ViewHolder> {
    private final List<Speech> speeches;
    private final FevSpeechListClickListener fevSpeechListClickListener;

    public FevStoryAdapter(List<Speech> speeches, FevSpeechListClickListener fevSpeechListClickListener) {
        this.speeches = speeches;
        this.fevSpeechListClickListener = fevSpeechListClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Speech speech = speeches.get(position);
        holder.tvTitle.setText(speech.speechTitle);
        holder.tvTitle.setBackgroundColor(speech.colorCode);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fevSpeechListClickListener.onFevSpeechClicked(speeches.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return speeches.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView;
        }
    }
}
