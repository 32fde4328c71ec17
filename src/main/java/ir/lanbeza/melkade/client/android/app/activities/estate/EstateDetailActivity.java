/*
 * Shows one estate passed in the intent: a title built from its request and type codes, a map pin
 * when Play services are available, and a list of detail rows. A background task builds the rows
 * and also fills phoneNumbers. The call button's context menu and the action bar call item both
 * read that list, and each menu item's id is an index into it. Dialing goes through ACTION_DIAL,
 * with a toast when no app can handle it.
 */
package ir.lanbeza.melkade.client.android.app.activities.estate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import ir.lanbeza.melkade.client.android.app.MelkadeApplication;
import ir.lanbeza.melkade.client.android.app.R;
import ir.lanbeza.melkade.client.android.app.activities.SlideAnimationActivity;
import ir.lanbeza.melkade.client.android.app.adapters.EstateDetailAdapter;
import ir.lanbeza.melkade.client.android.app.constants.RequestsType;
import ir.lanbeza.melkade.client.android.app.functions.AsyncTaskExecutor;
import ir.lanbeza.melkade.client.android.app.functions.DateRelatedFunctions;
import ir.lanbeza.melkade.client.android.app.locale.LocaleUtils;
import ir.lanbeza.melkade.client.android.app.models.EstateModel;
import ir.lanbeza.melkade.client.android.app.models.HouseDetailRowItem;
import ir.lanbeza.melkade.client.android.app.widgets.PersianTextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class EstateDetailActivity extends SlideAnimationActivity {
    /**
     * Zoom level passed to newLatLngZoom when centering on the estate.
     */
    private static final int DESIRED_LEVEL = 14;
    private static final String KEY_SELECTED_ESTATE = "selected_estate";
    private final String LOG_TAG = "EstateDetailActivity";
    /**
     * Shown for optional fields that are null, except price and creation date, which fall back to
     * an empty string.
     */
    private final String EMPTY_DESC = "-";
    private EstateModel selectedEstate;
    private EstateDetailAdapter adapter;
    private PersianTextView title;
    private ListView listview;
    private GoogleMap mMap;
    private UiSettings mUiSettings;
    private PersianTextView mapError;
    private Button callButton;
    /**
     * Filled by PrepareRowsTask in doInBackground and read by the context menu; an item's position
     * here is its menu item id.
     */
    private ArrayList<String> phoneNumbers = new ArrayList<String>(1);

    public static Intent getIntent(Context context, EstateModel estateModel){
        Intent gotoEstateDetail = new Intent(context, EstateDetailActivity.class);
        gotoEstateDetail.putExtra(KEY_SELECTED_ESTATE, estateModel);
        return gotoEstateDetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estate_detail);
        // Without an estate, selectedEstate would stay null for every line below, so the screen
        // logs, finishes and returns before touching it.
        if (getIntent().hasExtra(KEY_SELECTED_ESTATE)){
            selectedEstate = (EstateModel) getIntent().getSerializableExtra(KEY_SELECTED_ESTATE);
        } else {
            Log.e(LOG_TAG, "No estate passed to the activity");
            finish();
            return;
        }
        callButton = (Button) findViewById(R.id.call_button);
        // Registering makes a long press on the call button, or performLongClick from the action
        // bar item, open the phone number menu.
        registerForContextMenu(callButton);
        title = (PersianTextView) findViewById(R.id.detail_title);
        // The last digit of each code selects the label, through request % 10 - 1 and type % 10.
        // For example, request 12 and type 23 give transaction index 1 and estate index 3. The
        // request code's last digit must therefore be at least 1 to land inside the array.
        title.setText(MelkadeApplication.getTransactionTypes(this)[selectedEstate.request % 10 - 1] + " - " + MelkadeApplication.getEstateTypes(this)[selectedEstate.type % 10]);
        mapError = (PersianTextView) findViewById(R.id.map_error);
        listview = (ListView) findViewById(android.R.id.list);
        // The map area takes a quarter of the stored device height; with no stored height, -1 / 4
        // truncates to 0 in integer division.
        findViewById(R.id.map_container).getLayoutParams().height = MelkadeApplication.getDeviceHeight(this) / 4;
        // The status is cached by the application, so the map is set up only when the first check
        // returned SUCCESS; otherwise the error text is shown instead.
        if (MelkadeApplication.getGooglePlayServiceStatus(this) == ConnectionResult.SUCCESS) {
            setupMapIfNeeded();
            // getMap can return null when the map is not ready, and then no pin or camera move is
            // done.
            if (mMap != null) {
                LatLng point = new LatLng(selectedEstate.latitude.floatValue(), selectedEstate.longitude.floatValue());
                // Presale and rent each get their own pin; every other value uses the sale pin.
                mMap.addMarker(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(selectedEstate.request == RequestsType.PRE_SELL ? R.drawable.ic_pin_presale : selectedEstate.request == RequestsType.RENT ? R.drawable.ic_pin_rent : R.drawable.ic_pin_sale)));
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, DESIRED_LEVEL));
            }
        } else {
            SpannableString spannableNotificationText = new SpannableString(getString(R.string.no_map_error));
            // Bolds and italicizes characters 41 to 60 of the no_map_error text; setSpan throws if
            // that string is shorter than 61 characters.
            spannableNotificationText.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 41, 61, 0);
            mapError.setText(spannableNotificationText);
            mapError.setVisibility(View.VISIBLE);
        }
        // Rows and phone numbers are built off the UI thread; until the task finishes, the list is
        // empty and the phone menu has only its header.
        PrepareRowsTask task = new PrepareRowsTask();
        AsyncTaskExecutor.executeAsyncTask(task, (Void[]) null);
    }

    private void setupMapIfNeeded() {
        if (mMap == null) {
            mMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
            if (mMap != null) {
                setUpMap();
            }
        }
    }

    private void setUpMap() {
        // Shows the user's location layer while hiding the built-in my-location button and zoom
        // controls; gestures stay enabled.
        mMap.setMyLocationEnabled(true);
        if (mUiSettings == null) {
            mUiSettings = mMap.getUiSettings();
            mUiSettings.setAllGesturesEnabled(true);
            mUiSettings.setMyLocationButtonEnabled(false);
            mUiSettings.setZoomControlsEnabled(false);
        }
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }

    @Override
    public void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.estate_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean output;
        switch (item.getItemId()){
            case R.id.action_call:
                callButton.performLongClick();
                output = true;
                break;
            default:
                output = super.onOptionsItemSelected(item);
                break;
        }
        return output;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.clear();
        menu.setHeaderIcon(0);
        menu.setHeaderTitle(R.string.select_phone_number);
        // Item ids run from 0 to size-1, matching the indices onContextItemSelected reads back
        // from phoneNumbers. Labels use Persian digits, but the dialed string keeps the stored
        // form.
        for (int i = 0; i < phoneNumbers.size(); i++){
            menu.add(Menu.NONE, i, Menu.NONE, LocaleUtils.persianDigits(phoneNumbers.get(i)));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        try {
            // The item id is the list index, so the dialer opens with that stored number; a
            // missing dialer app leads to the toast.
            startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + phoneNumbers.get(item.getItemId()))));
        } catch (Exception e) {
            Toast.makeText(this, R.string.no_app_to_contact, Toast.LENGTH_LONG).show();
        }
        return true;
    }

    /**
     * Builds the detail rows in a fixed order: price, ex-price, metrage, area, bedrooms, year,
     * address, owner, agent, ad time and a more-info row. Owner and agent rows appear only when
     * their data is present. onPostExecute hands the list to EstateDetailAdapter on the UI thread.
     */
    private class PrepareRowsTask extends AsyncTask<Void, Void, ArrayList<HouseDetailRowItem>> {
        @Override
        protected ArrayList<HouseDetailRowItem> doInBackground(Void... voids) {
            ArrayList<HouseDetailRowItem> items = new ArrayList<HouseDetailRowItem>();
            HouseDetailRowItem item = new HouseDetailRowItem();
            // Locale.US grouping gives comma separators, so a price of 1500000 becomes
            // "1,500,000".
            item.desc = selectedEstate.price != null ? NumberFormat.getNumberInstance(Locale.US).format(selectedEstate.price.longValue()) : "";
            item.title = getString(R.string.price);
            items.add(item);

            HouseDetailRowItem item1 = new HouseDetailRowItem();
            item1.desc = selectedEstate.exPrice != null ? NumberFormat.getNumberInstance(Locale.US).format(selectedEstate.exPrice.longValue()) : EMPTY_DESC;
            item1.title = getString(R.string.ex_price);
            items.add(item1);

            HouseDetailRowItem item2 = new HouseDetailRowItem();
            item2.desc = selectedEstate.metrage != null ? String.valueOf(selectedEstate.metrage) : EMPTY_DESC;
            item2.title = getString(R.string.metrage);
            items.add(item2);

            HouseDetailRowItem item3 = new HouseDetailRowItem();
            item3.desc = selectedEstate.area != null ? String.valueOf(selectedEstate.area) : EMPTY_DESC;
            item3.title = getString(R.string.area);
            items.add(item3);

            HouseDetailRowItem item4 = new HouseDetailRowItem();
            item4.desc = selectedEstate.beds != null ? String.valueOf(selectedEstate.beds) : EMPTY_DESC;
            item4.title = getString(R.string.bedroom);
            items.add(item4);

            HouseDetailRowItem item5 = new HouseDetailRowItem();
            item5.desc = selectedEstate.yearBuilt != null ? String.valueOf(selectedEstate.yearBuilt) : EMPTY_DESC;
            item5.title = getString(R.string.year);
            items.add(item5);

            HouseDetailRowItem item6 = new HouseDetailRowItem();
            // The address row puts the neighbor title, street and bystreet in the title, the first
            // two followed by a space when present, and leaves the desc empty.
            item6.title = (selectedEstate.neighbor != null ? selectedEstate.neighbor.title + " " :  "") + (selectedEstate.street != null ? selectedEstate.street + " " : "") + (selectedEstate.bystreet != null ? selectedEstate.bystreet : "");
            item6.desc = "";
            item6.colorResource = R.color.estate_detail_desc_color;
            items.add(item6);

            if (selectedEstate.ownerUser != null) {
                HouseDetailRowItem item7 = new HouseDetailRowItem();
                item7.title = selectedEstate.ownerUser.lastname;
                StringBuilder sb = new StringBuilder();
                // Empty or null numbers are skipped, both in the shown text and in phoneNumbers.
                if (selectedEstate.ownerUser.cellphone != null && selectedEstate.ownerUser.cellphone.length() > 0) {
                    sb.append(selectedEstate.ownerUser.cellphone);
                    phoneNumbers.add(selectedEstate.ownerUser.cellphone);
                }
                if (selectedEstate.ownerUser.phone != null && selectedEstate.ownerUser.phone.length > 0) {
                    final int phoneCount = selectedEstate.ownerUser.phone.length;
                    for (int i = 0; i < phoneCount; i++) {
                        if (selectedEstate.ownerUser.phone[i] != null && selectedEstate.ownerUser.phone[i].length() > 0) {
                            // A comma goes before every number after the first, so a cellphone and
                            // two phones read "c,p1,p2".
                            if (sb.length() > 0) {
                                sb.append(",");
                            }
                            sb.append(selectedEstate.ownerUser.phone[i]);
                            // Numbers without a leading 0 get 021 prepended for dialing only:
                            // 88001234 is dialed as 02188001234, while the row still shows
                            // 88001234.
                            phoneNumbers.add((selectedEstate.ownerUser.phone[i].startsWith("0") ? "" : "021") + selectedEstate.ownerUser.phone[i]);
                        }
                    }
                }
                item7.desc = sb.toString();
                item7.colorResource = R.color.estate_detail_desc_color;
                items.add(item7);
            }
            // The agent row needs agent, name and phone all set. Its number is shown but not added
            // to phoneNumbers, so it cannot be picked from the call menu.
            if (selectedEstate.agent != null && selectedEstate.agent.name != null && selectedEstate.agent.phone != null) {
                HouseDetailRowItem item7 = new HouseDetailRowItem();
                item7.title = selectedEstate.agent.name;
                item7.desc = selectedEstate.agent.phone;
                items.add(item7);
            }
            HouseDetailRowItem item7 = new HouseDetailRowItem();
            // DateRelatedFunctions turns the creation date into display text, using this activity
            // as context; a null date leaves the row empty.
            item7.desc = selectedEstate.creationDate != null ? DateRelatedFunctions.calculateEstateCreationDate(selectedEstate.creationDate, EstateDetailActivity.this) : "";
            item7.title = getString(R.string.ad_time);
            items.add(item7);

            HouseDetailRowItem item8 = new HouseDetailRowItem();
            item8.desc = "";
            item8.title = getString(R.string.more_info);
            item8.colorResource = android.R.color.holo_blue_dark;
            items.add(item8);
            return items;
        }

        @Override
        protected void onPostExecute(ArrayList<HouseDetailRowItem> houseDetailRowItems) {
            super.onPostExecute(houseDetailRowItems);
            // Runs on the UI thread, so the list adapter can be set here; the estate id is passed
            // along to the adapter with the rows.
            adapter = new EstateDetailAdapter(EstateDetailActivity.this, R.layout.house_detail_row, houseDetailRowItems, selectedEstate.id);
            listview.setAdapter(adapter);
        }
    }
}
