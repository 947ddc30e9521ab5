/*
 * Adapts a list of drawable resource ids to card views. Each position inflates individual_card and
 * sets the id at that position as the image of its iv_poster.
 */
package com.brarivo.gobackdoor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarivo.gobackdoor.R;

import java.util.List;

/**
 * Poster cards of the invite-poster gallery (PosterChooseActivity): one drawable per card.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    /**
     * The list is held by reference, not copied. Changes to the caller's list show only after the
     * adapter is notified.
     */
    private List<Integer> mList;

    public CardAdapter(List<Integer> mList) {
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot set to false lets the card's XML layout
        // params apply, while RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.individual_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.ivPoster.setImageResource(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding a recycled view only has to set the resource.
         */
        ImageView ivPoster;

        ViewHolder(View itemView) {
            super(itemView);
            ivPoster = (ImageView) itemView.findViewById(R.id.iv_poster);
        }
    }
}
