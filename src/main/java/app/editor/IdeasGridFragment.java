/*
 * Shows a two-column grid of sticker images for one pager tab. onCreateView only inflates the
 * layout; onViewCreated sets up the RecyclerView with spacing and divider decorations, a loading
 * popup and an adapter over the ideas list, then fills that list from the EditorMenus group chosen
 * by the tab position. SaveMenuItemListener later reads the loading popup and ideas list through
 * IdeaItemListener.
 */
package app.editor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasazo.thunstudio.R;

import app.adapter.GridSpacingDecoration;
import app.adapter.IdeasAdapter;
import app.adapter.Item;
import app.sticker.EditorMenus;
import app.sticker.GridDividerDecoration;
import c.c.y.sheet.LoadingPopup;

import java.util.ArrayList;
import java.util.List;

public class IdeasGridFragment extends Fragment {

    public RecyclerView recyclerView;
    public IdeasAdapter ideaAdapter;
    public List<Item> ideas = new ArrayList<>();
    public LoadingPopup loadingView;
    public Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_demo, container, false);

        return view;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        activity = getActivity();
        recyclerView = (RecyclerView) view.findViewById(R.id.rcl_ShirtIdeas);
        GridLayoutManager lLayout = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(lLayout);
        // The spacing decoration uses the same column count as the layout manager, 2, so change
        // both together.
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, b.b.k.r.L(activity, 14), true));

        loadingView = new LoadingPopup(activity);
        // SaveMenuItemListener shows this popup while its background work runs, then dismisses it
        // or switches it to a result state.
        loadingView.cancelable = false;

        recyclerView.addItemDecoration(new GridDividerDecoration(activity, true, 14, 2, getResources().getDrawable(R.drawable.line_divider_horizontal), 30, 85));

        // The adapter wraps the same list object the switch below fills, which is why
        // notifyDataSetChanged is enough after each refill.
        ideaAdapter = new IdeasAdapter(ideas, activity, new IdeaItemListener(this));

        // the pager passes the tab position in the arguments
        Bundle args = getArguments();
        // Missing arguments or a missing key fall back to position 0, the pair stickers.
        boolean hasPosition = args != null && args.containsKey("FragmentPagerItem:Position");
        int position = hasPosition ? args.getInt("FragmentPagerItem:Position") : 0;

        // Positions 0 to 3 map to pair, layer, group and front stickers, and any other position
        // adds nothing. Each Item gets an empty title and the sticker's resource.
        switch (position) {
            case 0:
                ideas.clear();
                for (int i = 0; i < EditorMenus.getPairStickers().size(); i++) {
                    Item item = new Item("", EditorMenus.getPairStickers().get(i));
                    ideas.add(item);
                }
                ideaAdapter.notifyDataSetChanged();
                break;
            case 1:
                ideas.clear();
                for (int i = 0; i < EditorMenus.getLayerStickers().size(); i++) {
                    Item item = new Item("", EditorMenus.getLayerStickers().get(i));
                    ideas.add(item);
                }
                ideaAdapter.notifyDataSetChanged();
                break;
            case 2:
                ideas.clear();
                for (int i = 0; i < EditorMenus.getGroupStickers().size(); i++) {
                    Item item = new Item("", EditorMenus.getGroupStickers().get(i));
                    ideas.add(item);
                }
                ideaAdapter.notifyDataSetChanged();
                break;
            case 3:
                ideas.clear();
                for (int i = 0; i < EditorMenus.getFrontStickers().size(); i++) {
                    Item item = new Item("", EditorMenus.getFrontStickers().get(i));
                    ideas.add(item);
                }
                ideaAdapter.notifyDataSetChanged();
                break;
        }
        // The adapter is attached after the list is filled, so the grid first lays out with all
        // its items.
        recyclerView.setAdapter(ideaAdapter);
    }

}
