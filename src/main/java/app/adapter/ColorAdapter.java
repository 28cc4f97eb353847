/*
 * Shows a list of colour items as square thumbnails in a RecyclerView and passes a tap to the
 * screen that owns the editor. onCreateViewHolder inflates each cell and sizes it to a third of
 * the usable screen width, and onBindViewHolder sets the thumbnail and a click handler. A tap
 * casts the listener to ColorChoiceHandler and writes into its owner: it resets the side state,
 * draws the chosen front image, records the index and then rebinds every visible cell.
 */
package app.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import b.b.k.r;

import app.editor.ColorChoiceHandler;

import com.drasazo.thunstudio.R;

import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ColorListener listener;
    public List<Item> items;
    /**
     * Reused buffer: every onCreateViewHolder refills it from the default display before reading
     * it, so it never holds stale sizes at that point.
     */
    public DisplayMetrics metrics = new DisplayMetrics();

    /**
     * Declares no methods and only types the listener, which the click code casts to
     * ColorChoiceHandler.
     */
    public interface ColorListener {}

    public ColorAdapter(Activity activity, List<Item> list, ColorListener listener) {
        this.activity = activity;
        this.items = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        View view = inflater.inflate(R.layout.item_shirt_color, viewGroup, false);
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(this.metrics);
        DisplayMetrics displayMetrics = this.metrics;
        // three columns across the screen width minus 84dp
        int width = (int) (displayMetrics.widthPixels - displayMetrics.density * 84.0F);
        // Worked example: widthPixels 1080 at density 3.0 gives 1080 - 252 = 828, so each cell is
        // a 276 by 276 square, and the int cast drops any fraction.
        view.setLayoutParams(new RelativeLayout.LayoutParams(width / 3, width / 3));
        return new ColorHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ColorHolder) {
            // position is the final parameter captured at bind time, so a click uses the index
            // from the last bind rather than getAdapterPosition.
            Item item = this.items.get(position);
            ((ColorHolder) holder).image.setImageBitmap(r.r(this.activity, item.imageRes, r.z0(this.activity) / 10));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener must be a ColorChoiceHandler, or the first owner access fails.
                    ColorListener colorListener = listener;
                    // index selects from owner.frontOptions, not this adapter's items, so
                    // frontOptions needs at least as many entries as this list. The click resets
                    // sideSwitchCount and the back-side flag, then shows the front layout and hides
                    // the back one (INVISIBLE keeps its space).
                    int index = position;
                    ((ColorChoiceHandler) colorListener).owner.sideSwitchCount = 0;
                    ((ColorChoiceHandler) colorListener).owner.isBackSide = false;
                    ((ColorChoiceHandler) colorListener).owner.tshirtImage.setImageBitmap(r.r(((ColorChoiceHandler) colorListener).owner.activity, ((ColorChoiceHandler) colorListener).owner.frontOptions.get(index).imageRes, r.v0(((ColorChoiceHandler) colorListener).owner.activity)));
                    ((ColorChoiceHandler) colorListener).owner.selectedColorIndex = index;
                    ((ColorChoiceHandler) colorListener).owner.frontLayout.setVisibility(View.VISIBLE);
                    ((ColorChoiceHandler) colorListener).owner.backLayout.setVisibility(View.INVISIBLE);
                    // Rebinds all cells, which also recaptures the positions their click handlers
                    // use.
                    ColorAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Holds the cell's thumbnail and its root RelativeLayout, both looked up once when the holder
     * is created.
     */
    public class ColorHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public RelativeLayout layout;

        public ColorHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.imgShirtColor);
            this.layout = (RelativeLayout) view.findViewById(R.id.rlvItemShirtColor);
        }
    }
}
