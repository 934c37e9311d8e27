/*
 * Adapter that binds LanguageModel entries to item_language rows, drawing the check or the empty
 * mark from each model's selected flag, and gives every row a MultiClickListener built from the
 * adapter and that model; host and context are kept for the listener's use.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratro.artwork.fillcolor.photo.R;

import java.util.ArrayList;

import app.coloring.adapter.MultiClickListener;
import language.LanguageHost;
import model.LanguageModel;

/**
 * The language list: each row shows the name and, when selected, the check mark. A tap runs
 * MultiClickListener case 3, which marks that row and reports its code to host.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {
    public final ArrayList<LanguageModel> languages;
    public final LanguageHost host;
    public final Context context;

    public LanguageAdapter(ArrayList<LanguageModel> languages, LanguageHost host, Context context) {
        this.languages = languages;
        this.host = host;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return languages.size();
    }

    @Override
    public final LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new LanguageHolder(view);
    }

    @Override
    public final void onBindViewHolder(LanguageHolder holder, int position) {
        LanguageModel language = languages.get(position);
        holder.name.setText(language.name);
        // The mark follows only the model's flag, so after the selection changes the rows must be
        // bound again for the change to show.
        holder.mark.setImageResource(language.selected ? R.drawable.ic_checked : R.drawable.ic_uncheck);
        // Rebuilt on each bind so that a recycled row reports the language now at its position.
        holder.itemView.setOnClickListener(new MultiClickListener(this, 3, language));
    }

    /** One row's views. */
    public static final class LanguageHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView mark;

        public LanguageHolder(View view) {
            super(view);
            // The views are looked up once per holder, not on every bind.
            name = view.findViewById(R.id.languageName);
            mark = view.findViewById(R.id.languageMark);
        }
    }
}
