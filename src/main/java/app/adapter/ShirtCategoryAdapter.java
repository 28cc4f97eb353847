/*
 * Lists shirt categories as square cells, four to a row, each with an image and a title, and
 * switches the editor from categories to colours on a tap. Binding copies each Item's image and
 * title into its holder. The click handler, set on the whole cell when the holder is created,
 * casts the listener to ShirtCategoryHandler. It hides the owner's category list and shows its
 * colour list, and for the first four positions it loads that category's options and refreshes the
 * colour adapter.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.b.k.r;

import app.editor.ShirtCategoryHandler;

import com.drasazo.thunstudio.R;

import java.util.List;

public class ShirtCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public CategoryListener listener;
    public List<Item> items;

    public interface CategoryListener{}

    public ShirtCategoryAdapter(List<Item> list, Activity activity, CategoryListener listener) {
        this.items = list;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_shirt_cate, viewGroup, false);
        // Five times r.L(activity, 14) is subtracted before dividing by four: for results of 1080
        // and 42 that gives (1080 - 210) / 4 = 217, with integer division dropping the remainder.
        int width = r.z0(this.activity) - (r.L(this.activity, 14) * 5);
        view.setLayoutParams(new RelativeLayout.LayoutParams(width / 4, width / 4));
        return new CategoryHolder(view, this.listener);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Holders of any other type are left unbound.
        if (holder instanceof CategoryHolder) {
            Item item = this.items.get(i);
            CategoryHolder categoryHolder = (CategoryHolder) holder;
            categoryHolder.image.setImageBitmap(r.r(this.activity, item.imageRes, r.v0(this.activity) / 6));
            categoryHolder.label.setText(item.title);
        }
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView label;

        /**
         * Takes the listener as a parameter instead of reading the adapter's field, so each holder
         * keeps the listener it was given at creation. The position is read at tap time, and a
         * value of -1 also fails the range check and loads nothing.
         */
        public CategoryHolder(View view, final CategoryListener categoryListener) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.imgShirtitem);
            this.label = (TextView) view.findViewById(R.id.tvNameitem);
            // Set on the whole item view rather than just the image, so taps on the label count
            // too.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener must be a ShirtCategoryHandler. A null listener fails with
                    // NullPointerException at the first owner access, and any other type fails
                    // with ClassCastException.
                    CategoryListener clickListener = categoryListener;
                    // Every click swaps the category list for the colour list, even for
                    // positions 4 and above, which load nothing. Front options load before back ones.
                    int position = CategoryHolder.this.getAdapterPosition();
                    ((ShirtCategoryHandler) clickListener).owner.categoryList.setVisibility(View.GONE);
                    ((ShirtCategoryHandler) clickListener).owner.colorList.setVisibility(View.VISIBLE);
                    // only the first four categories have options to load
                    if (position == 0 || position == 1 || position == 2 || position == 3) {
                        ((ShirtCategoryHandler) clickListener).owner.loadFrontOptions(position);
                        ((ShirtCategoryHandler) clickListener).owner.loadBackOptions(position);
                        ((ShirtCategoryHandler) clickListener).owner.colorAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
