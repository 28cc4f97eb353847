/*
 * Handles taps on the settings list. The presenter, when present, is told first. The tapped
 * SheetItem's text is then compared with localized strings to choose one action: theme dialog,
 * color picker, full-screen toggle, confirm-exit toggle, rate, share, more apps or contact. Only
 * the first matching branch runs. If no text matches, only the presenter is notified.
 */
package app.ui2;

import app.resources.StringIds;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import app.ui2.adapter.SettingsAdapter;
import app.ui2.callback.MainActivityHandler;
import app.ui2.callback.SettingsPresenter;
import app.ui2.dialog.ThemeDialog;
import app.ui2.helper.HeaderBar;
import app.ui2.helper.RateAppClickListener;
import app.ui2.helper.ShareAppClickListener;
import sdk.core.model.SheetItem;
import c.c.y.sheet.BottomSheet;
import c.c.y.sheet.ColorPickerSheet;

import b.b.k.r;
import androidx.fragment.app.FragmentActivity;

import com.drasazo.thunstudio.MainActivity;

import java.util.ArrayList;

public final class SettingsItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Recipient put into the email intent and into the chooser title.
     */
    private static final String EMAIL = "support@studio.example";

    public final SettingsPresenter presenter;
    /**
     * Raw list whose element at the tapped position is cast to SheetItem. It must line up with the
     * adapter rows.
     */
    public final ArrayList items;
    public final SettingsAdapter adapter;
    public final FragmentActivity activity;
    public final View headerView;
    public final View drawerView;
    /**
     * Must be a MainActivity.SettingsHandler, since the color branch casts it to one; any other
     * type throws ClassCastException there.
     */
    public final MainActivityHandler handler;
    public final String moreAppsUrl;

    public SettingsItemClickListener(SettingsPresenter presenter, ArrayList items,
                                     SettingsAdapter adapter, FragmentActivity activity,
                                     View headerView, View drawerView,
                                     MainActivityHandler handler, String moreAppsUrl) {
        this.presenter = presenter;
        this.items = items;
        this.adapter = adapter;
        this.activity = activity;
        this.headerView = headerView;
        this.drawerView = drawerView;
        this.handler = handler;
        this.moreAppsUrl = moreAppsUrl;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (presenter != null) {
            presenter.onItemSelected(position, items, adapter);
        }

        // The comparison uses the current locale's strings, so rows are identified by their
        // displayed text rather than by position.
        if (((SheetItem) items.get(position)).text.equals(activity.getString(StringIds.selectTheme))) {

            // The same class-name tag is passed to r.M and used to show the dialog. The dialog is
            // created only when r.M returns true.
            if (r.M(activity.getSupportFragmentManager(), ThemeDialog.class.getSimpleName())) {

                // Show theme dialog
                new ThemeDialog(headerView, drawerView, new ThemeDialog.Callback() {

                }).show(activity.getSupportFragmentManager(), ThemeDialog.class.getSimpleName());

            }

        } else if (((SheetItem) items.get(position)).text.equals(activity.getString(StringIds.selectColor))) {

            // Pick color
            ColorPickerSheet sheet = new ColorPickerSheet(activity);
            sheet.addTitle(activity.getString(StringIds.selectColor));
            // The color sheet reports its chosen value through callback, and onConfirm runs the
            // refresh sequence below.
            sheet.valueOnly = true;
            sheet.callback = new ColorPickerSheet.ColorCallback() {

                @Override
                public void onConfirm(int color) {

                    // r.B1 receives the color under the key "appColor" before any of the refresh
                    // calls that follow.
                    r.B1(activity, "appColor", color);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                            && !r.S0(activity)) {
                        Window window = activity.getWindow();
                        // The status bar color set below takes effect only when this flag is set,
                        // which needs API 21 or later.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(r.S(activity));
                    }

                    // Update header bar
                    HeaderBar.updateHeader(activity, headerView);

                    r.y1(activity, drawerView);

                    // Update settings list
                    adapter.notifyDataSetChanged();

                    // The cast reaches the owning MainActivity through the handler so that its
                    // theme is refreshed too; a null handler would throw here.
                    MainActivity.refreshTheme(((MainActivity.SettingsHandler) handler).mainActivity);

                }

                @Override
                public void onCancel(int color) {

                }

            };
            sheet.show();

        } else if (((SheetItem) items.get(position)).text.equals(activity.getString(StringIds.fullScreen))) {

            // Toggle full screen
            ((SheetItem) items.get(position)).switchOn = !r.R0(activity);
            // The switch shows the negated value read before r.D1 runs. Here the row refresh comes
            // before saving, whereas the confirm-exit branch saves first.
            adapter.notifyDataSetChanged();
            // Like switchOn above, this negates r.R0 as read before r.D1 runs; the check below
            // calls r.R0 again.
            r.D1(activity, "fullScreen", !r.R0(activity));
            // The window flag follows r.R0 as read after r.D1, not the value the switch shows.
            if (r.R0(activity)) {
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

        } else if (((SheetItem) items.get(position)).text.equals(activity.getString(StringIds.confirmExit))) {

            // Toggle confirm exit
            ((SheetItem) items.get(position)).switchOn = !r.P0(activity);
            // Same negate-then-save pattern as full screen, but with no window change; the adapter
            // is refreshed after r.D1.
            r.D1(activity, "confirmExit", !r.P0(activity));
            adapter.notifyDataSetChanged();

        } else if (((SheetItem) items.get(position)).text.equals(activity.getString(StringIds.rateApp))) {

            // Rate application
            BottomSheet sheet = new BottomSheet(activity);
            sheet.addMessage(activity.getString(StringIds.rateAppConfirm));
            sheet.addOkButton(new RateAppClickListener(activity));
            sheet.show();

        } else if (((SheetItem) items.get(position)).text.equals(activity.getString(StringIds.shareApp))) {

            // Share application
            BottomSheet sheet = new BottomSheet(activity);
            sheet.addMessage(activity.getString(StringIds.shareAppConfirm));
            sheet.addOkButton(new ShareAppClickListener(activity));
            sheet.show();

        } else if (((SheetItem) items.get(position)).text.equals(activity.getString(StringIds.moreApps))) {

            // Both branches show the same message. When r.U0(moreAppsUrl) is true, OK checks the
            // network and fetches through DevIdFetcher; otherwise OK hands moreAppsUrl to
            // UrlClickListener.
            if (r.U0(moreAppsUrl)) {

                // Show more applications
                BottomSheet sheet = new BottomSheet(activity);
                sheet.addMessage(activity.getString(StringIds.moreAppsConfirm));
                sheet.addOkButton(new NetworkCheckListener(activity));
                sheet.show();

            } else {

                // Show more applications
                BottomSheet sheet = new BottomSheet(activity);
                sheet.addMessage(activity.getString(StringIds.moreAppsConfirm));
                sheet.addOkButton(new UrlClickListener(activity, moreAppsUrl));
                sheet.show();

            }

        } else if (((SheetItem) items.get(position)).text.equals(activity.getString(StringIds.contactUs))) {

            // Send email
            Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
            // ACTION_SENDTO with a bare "mailto:" URI offers only apps that handle mailto links;
            // the recipient goes in EXTRA_EMAIL.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { EMAIL });
            // The subject is whatever r.V returns for this activity.
            intent.putExtra(Intent.EXTRA_SUBJECT, r.V(activity));
            try {
                // The chooser title fills the sendEmailToS format string with the recipient.
                activity.startActivity(Intent.createChooser(intent, String.format(activity.getString(StringIds.sendEmailToS), EMAIL)));
            } catch (ActivityNotFoundException exAct) {
                // The specific catch has to come before the general one, because Java rejects a
                // catch that an earlier one makes unreachable.
                r.k2(activity, "No mail app found!");
            } catch (Exception e) {
                r.i2(activity);
            }

        }

    }
}
