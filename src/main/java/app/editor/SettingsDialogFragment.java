package app.editor;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import com.drasazo.thunstudio.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.ui2.adapter.SettingsAdapter;
import app.ui2.helper.HeaderBar;
import sdk.core.model.SheetItem;

import java.util.ArrayList;

/**
 * Settings dialog with one row showing the saved location. The banner ad is loaded in onResume().
 */
public class SettingsDialogFragment extends androidx.fragment.app.DialogFragment {

    public ArrayList<SheetItem> items = new ArrayList<>();
    public SettingsAdapter adapter;
    public ListView listView;
    public Dialog dialog;
    public Activity activity;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        activity = getActivity();
        dialog = b.b.k.r.o0(activity);
        dialog.setContentView(R.layout.dialog_listview_padding_big);
        dialog.show();
        listView = (ListView) dialog.findViewById(R.id.lv);

        HeaderBar.setup(activity, dialog.findViewById(R.id.header),
                R.drawable.ic_back, new CancelClickListener(this),
                getString(R.string.settings));

        b.b.k.r.y1(activity, dialog.findViewById(R.id.layoutParent));

        // This must stay at position 0, since SavedLocationItemClickListener only acts on row 0.
        items.add(new SheetItem(0, getString(R.string.savedLocation), b.b.k.r.y0(activity), false, false, false, false));
        adapter = new SettingsAdapter(activity, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SavedLocationItemClickListener(this));

        return dialog;
    }

    @Override
    public void onResume() {
        b.b.k.r.J0(activity);
        // Reads the ad view from dialog, so onCreateDialog must have run before onResume().
        AdView adView = (AdView) dialog.findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adView.loadAd(new AdRequest(adRequestBuilder));
        // The listener is attached after loadAd; onAdLoaded() makes the ad view visible.
        adView.setAdListener(new AdLoadedListener(this, adView));

        super.onResume();
    }
}
