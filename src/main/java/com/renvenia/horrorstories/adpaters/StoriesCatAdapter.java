/*
 * Turns a list of category names into grid cards using StoryViewHolder, inflated with the context
 * given to the constructor. The colour picked while binding is captured by the click handler and
 * reported with the category, so whoever handles the tap can carry that colour on to the next
 * screen.
 */
package com.renvenia.horrorstories.adpaters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.horrorstories.interfaces.SpeechCategoriesClickListener;

import java.util.List;

/**
 * One card a category, coloured from the colour list in turn. A tap reports the category's
 * position, name and colour.
 */
public class StoriesCatAdapter extends RecyclerView.Adapter<StoryViewHolder> {
    private final List<String> categories;
    private final int[] colors;
    private final SpeechCategoriesClickListener speechCategoriesClickListener;
    /**
     * Used for inflation instead of the parent's context, so the row's theme comes from this
     * context.
     */
    private final Context context;

    public StoriesCatAdapter(List<String> categories, int[] colors, SpeechCategoriesClickListener speechCategoriesClickListener, Context context) {
        this.categories = categories;
        this.colors = colors;
        this.speechCategoriesClickListener = speechCategoriesClickListener;
        this.context = context;
    }

    @NonNull
    @Override
    public StoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StoryViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final StoryViewHolder holder, int position) {
        // Colours cycle by position: with 4 colours, position 5 gets colors[5 % 4], which is
        // colors[1]. An empty array makes the modulo throw ArithmeticException.
        final int colorCode = colors[position % colors.length];
        holder.tvName.setText(categories.get(position));
        holder.tvName.setBackgroundColor(colorCode);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shadows the bind-time position with the current one, so the name reported comes
                // from where the row sits now; colorCode is still the one captured at bind.
                int position = holder.getAdapterPosition();
                speechCategoriesClickListener.onSpeechCategoryClicked(position, categories.get(position), colorCode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
