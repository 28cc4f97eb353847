/*
 * Shows idea images as square cells in two columns and opens a popup menu when one is tapped. Each
 * holder's click handler casts the listener to IdeaItemListener and builds a menu from its
 * fragment's watch and save strings. It then hands the holder's current position to a
 * SaveMenuItemListener that handles the choice.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import b.b.k.r;

import app.editor.IdeaItemListener;
import app.editor.SaveMenuItemListener;

import com.drasazo.thunstudio.R;

import java.util.List;

public class IdeasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public IdeasListener listener;
    public List<Item> items;

    public interface IdeasListener {}

    public IdeasAdapter(List<Item> list, Activity activity, IdeasListener listener) {
        this.items = list;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_ideas, viewGroup, false);
        // The cell side is half of what remains after subtracting three times r.L(activity, 14)
        // from r.z0(activity): for results of 1080 and 42 that is (1080 - 126) / 2 = 477.
        int width = r.z0(this.activity) - (r.L(this.activity, 14) * 3);
        view.setLayoutParams(new RelativeLayout.LayoutParams(width / 2, width / 2));
        return new IdeasHolder(view, this.listener);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof IdeasHolder) {
            Item item = this.items.get(i);
            ((IdeasHolder) holder).image.setImageBitmap(r.r(this.activity, item.imageRes, r.v0(this.activity) / 4));
        }
    }

    public class IdeasHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        /**
         * The listener is captured when the holder is created, so all cells built by one adapter
         * share the listener passed to its constructor.
         */
        public IdeasHolder(View view, final IdeasListener ideasListener) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.img_ShirtIdeas);
            this.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IdeasListener clickListener = ideasListener;
                    // Read at tap time, so it follows moves. It is -1 when the holder no longer
                    // has an adapter position, and that value is passed on unchanged.
                    int position = IdeasHolder.this.getAdapterPosition();
                    if (clickListener != null) {
                        PopupMenu popupMenu = new PopupMenu(((IdeaItemListener) clickListener).fragment.activity, view);
                        popupMenu.getMenu().add(((IdeaItemListener) clickListener).fragment.getString(R.string.watch));
                        popupMenu.getMenu().add(((IdeaItemListener) clickListener).fragment.getString(R.string.save));
                        // The menu items are added in order, watch then save, and the
                        // SaveMenuItemListener receives the listener and the position read above.
                        popupMenu.setOnMenuItemClickListener(new SaveMenuItemListener((IdeaItemListener) clickListener, position));
                        popupMenu.show();
                        return;
                    }
                    // Reached only with a null listener, and it throws NullPointerException.
                    throw null;
                }
            });
        }
    }
}
