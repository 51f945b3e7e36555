/*
 * Grid adapter that shows one cell per asset path plus a trailing gallery cell, and sends taps
 * back through OnItemClickListener. The extra count in getItemCount, the position == paths.size()
 * test in onBindViewHolder and the same test at tap time must agree, so the last cell always means
 * gallery.
 */
package com.obvador.drawsketch.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obvador.drawsketch.R;

import java.util.ArrayList;

/**
 * Grid of the bundled pictures (asset paths such as "sketch_drawing/a.png") followed by one
 * "Choose from gallery" cell at position paths.size().
 */
public class DrawingListAdapter extends RecyclerView.Adapter<DrawingListAdapter.ViewHolder> {

    /**
     * Picture cells report their position and asset path; the gallery cell reports only its
     * position, which equals paths.size().
     */
    public interface OnItemClickListener {
        void onDrawingListClickItem(int position, String imagePath);

        void onGalleryClickItem(int position);
    }

    Context context;
    ArrayList<String> paths;
    OnItemClickListener listener;

    public DrawingListAdapter(Context context, ArrayList<String> paths, OnItemClickListener listener) {
        this.context = context;
        // The list is kept by reference, so a caller that changes it must notify the adapter for
        // the grid to follow.
        this.paths = paths;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are reused, so both branches set the title and the picture.
        if (position == paths.size()) {
            holder.title.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.gallery).into(holder.image);
        } else {
            holder.title.setVisibility(View.GONE);
            Glide.with(context).load("file:///android_asset/" + paths.get(position)).into(holder.image);
        }
        // The position is read at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                if (pos == paths.size()) {
                    listener.onGalleryClickItem(pos);
                } else {
                    listener.onDrawingListClickItem(pos, paths.get(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One more than the paths, for the gallery cell. With an empty list the count is 1 and
        // position 0 equals paths.size(), so only the gallery cell shows.
        return paths.size() + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.view_image);
            title = itemView.findViewById(R.id.title);
        }
    }
}
