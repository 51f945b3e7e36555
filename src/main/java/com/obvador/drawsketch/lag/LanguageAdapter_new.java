/*
 * Binds language rows, each with a flag, a name and a selected marker, into a RecyclerView and
 * reports taps to a listener. The selection lives in the select flag of each LanguageModel_new in
 * the list the caller passes in. A tap clears every flag, sets the tapped one, then calls the
 * listener. Rows only redraw when the listener calls notifyDataSetChanged, as MainActivityNew
 * does. Until a match is found or a row is tapped, binding preselects the row whose code equals
 * the language code saved in BOOKER_SpManager.
 */
package com.obvador.drawsketch.lag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.drawsketch.R;
import com.obvador.drawsketch.myutils.HelperResizer;

import java.util.List;

public class LanguageAdapter_new extends RecyclerView.Adapter<LanguageAdapter_new.MyViewHolder> {



    public interface OnClickItemListener {
        void onClickItem(LanguageModel_new globalLanguage);
    }

    /**
     * The same list reference the activity passed in, so select flags changed here are visible to
     * the caller.
     */
    public List<LanguageModel_new> languageList;
    Context context;
    /**
     * Cleared the first time a row matches the saved language code, or at the first tap. After
     * that, binding no longer marks rows from preferences.
     */
    public boolean isFirstTime = true;
    OnClickItemListener mOnClickItemListener;

    public LanguageAdapter_new(List<LanguageModel_new> languageList, Context context, OnClickItemListener onClickItemListener) {
        this.languageList = languageList;
        this.context = context;
        this.mOnClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.language_item_new, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.flag_img.setImageResource(languageList.get(holder.getAdapterPosition()).drawRes);
        holder.lan_name.setText(languageList.get(holder.getAdapterPosition()).lan_name);
        // Preferences are initialised on every bind, before the saved code is read in the check
        // below.
        BOOKER_SpManager.initializingSharedPreference(context);
        // On the first bind, preselect the language saved in preferences
        if (isFirstTime && languageList.get(holder.getAdapterPosition()).lan_code.equals(BOOKER_SpManager.getLanguageCodeSnip())) {
            languageList.get(holder.getAdapterPosition()).select = true;
            // Only the first matching row is marked from preferences. If no code matches, the
            // check keeps running on every bind until a tap clears the flag.
            isFirstTime = false;
        }
        // Both branches set the state and the icon, so a recycled holder never keeps the previous
        // row's marker.
        if (languageList.get(holder.getAdapterPosition()).select) {
            holder.select.setSelected(true);
            holder.select.setImageResource(R.drawable.select);
        } else {
            holder.select.setSelected(false);
            holder.select.setImageResource(R.drawable.unselect);
        }
        // The position is read at tap time, not bind time. unSelectAll runs first so that exactly
        // one flag is true before the listener sees the chosen model.
        holder.itemView.setOnClickListener(view -> {
            isFirstTime = false;
            unSelectAll();
            languageList.get(holder.getAdapterPosition()).setSelect(true);
            mOnClickItemListener.onClickItem(languageList.get(holder.getAdapterPosition()));
        });
    }

    /**
     * Only clears model flags. Nothing is redrawn until the adapter is notified.
     */
    public void unSelectAll() {
        for (int i = 0; i < languageList.size(); i++) {
            languageList.get(i).setSelect(false);
        }
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    /**
     * An inner class, so the constructor can reach the adapter's context for HelperResizer. Sizes
     * are applied once per created holder, not on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView  flag_img,select;
        TextView lan_name;
        ImageView div;
        ConstraintLayout main_bg ;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            flag_img = itemView.findViewById(R.id.flag_img);
            select = itemView.findViewById(R.id.lan_select);
            lan_name = itemView.findViewById(R.id.lan_txt);
            main_bg = itemView.findViewById(R.id.main_bg);

            HelperResizer.getheightandwidth(context);
            HelperResizer.setSize(main_bg,950,160,true);
            HelperResizer.setSize(flag_img, 133, 133, true);
            HelperResizer.setSize(select, 32, 32, true);

        }
    }
}
