/*
 * Shows estates as clustered pins on a map and, for a tapped pin, a short-info panel along the
 * bottom. onCreateView stacks the map view and the hidden panel. On first creation it then centers
 * the camera, builds the ClusterManager with EstateRenderer, routes camera and marker events
 * through it and loads the hosting MainActivity's list. A pin tap reaches onClusterItemClick,
 * which fills and shows the panel; a tap on bare map hides it, and a tap on the panel opens the
 * detail screen. addEstatesToMap and clearMap let the host swap the shown estates.
 */
package ir.lanbeza.melkade.client.android.app.activities.estate;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import ir.lanbeza.melkade.client.android.app.MelkadeApplication;
import ir.lanbeza.melkade.client.android.app.R;
import ir.lanbeza.melkade.client.android.app.constants.RequestsType;
import ir.lanbeza.melkade.client.android.app.locale.LocaleUtils;
import ir.lanbeza.melkade.client.android.app.models.EstateItem;
import ir.lanbeza.melkade.client.android.app.models.EstateModel;
import ir.lanbeza.melkade.client.android.app.widgets.PersianTextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class MapModeFragment extends MapFragment implements ClusterManager.OnClusterItemClickListener<EstateItem>, GoogleMap.OnMapClickListener {

    public static MapModeFragment getInstance() {
        return new MapModeFragment();
    }

    private final int DESIRED_LEVEL = 11;

    private GoogleMap mMap;
    private UiSettings mUiSettings;
    private ClusterManager<EstateItem> mClusterManager;

    private View info;
    /**
     * Stays true until the one-time setup in onCreateView has run, so a recreated view neither
     * moves the camera again nor re-adds the estates.
     */
    private boolean creation = true;


    /**
     * Called by the ClusterManager for a single pin; returning false keeps the map's default
     * marker-click handling after the panel is shown.
     */
    @Override
    public boolean onClusterItemClick(EstateItem estateItem) {
        showEstateShortInfo(estateItem);
        return false;
    }

    /**
     * The first line joins the estate-type label at index type % 10 (type 23 gives index 3) with
     * the price. The price is grouped with US separators (1500000 becomes 1,500,000) and passed
     * through LocaleUtils.persianDigits. The third line uses metrage, else area, else the text
     * "null". The click listener is replaced on every call, so a panel tap opens the estate last
     * shown.
     */
    private void showEstateShortInfo(EstateItem item) {
        info.setVisibility(View.VISIBLE);
        EstateModel current = item.getEstateModel();
        info.setOnClickListener(new InfoClickListener(item.getEstateModel()));

        // Both ids stay 0 when the request code matches none of the cases below.
        int drawableId = 0;
        int stringId = 0;
        // Sale and presale pair their icon with the per-meter string for the exPrice line, and
        // rent pairs its icon with the rent string.
        switch (item.getEstateModel().request){
            case RequestsType.SELL:
                drawableId = R.drawable.ic_sale;
                stringId = R.string.per_meter;
                break;
            case RequestsType.PRE_SELL:
                drawableId = R.drawable.ic_presale;
                stringId = R.string.per_meter;
                break;
            case RequestsType.RENT:
                drawableId = R.drawable.ic_rent;
                stringId = R.string.rent;
                break;
        }
        ((PersianTextView)info.findViewById(R.id.estate_list_row_first_line)).setText(MelkadeApplication.getEstateTypes(getActivity())[current.type % 10] + " " + (current.price != null ? LocaleUtils.persianDigits(getString(R.string.price_txt, NumberFormat.getNumberInstance(Locale.US).format(current.price.longValue()))) : ""));
        ((PersianTextView) info.findViewById(R.id.estate_list_row_second_line)).setText(current.exPrice != null ? getString(stringId, LocaleUtils.persianDigits(NumberFormat.getNumberInstance(Locale.US).format(current.exPrice.longValue()))) : "");
        ((PersianTextView)info.findViewById(R.id.estate_list_row_third_line)).setText(LocaleUtils.persianDigits(getString(R.string.desc_txt, current.metrage != null ? current.metrage : current.area != null ? current.area :"null", current.neighbor.title != null ? current.neighbor.title : "null", current.street != null ? current.street : "")));
        ((ImageView)info.findViewById(R.id.estate_request)).setImageResource(drawableId);
    }

    /**
     * Closes an open panel on a tap on empty map; marker taps go to the ClusterManager instead.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (info != null && info.getVisibility() == View.VISIBLE)
            info.setVisibility(View.GONE);
    }

    /**
     * The null checks let this run before the map or the cluster manager has been set up.
     */
    public void clearMap() {
        if (mMap != null)
            mMap.clear();
        if (mClusterManager != null)
            mClusterManager.clearItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        RelativeLayout main = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams mapParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        main.addView(view, mapParams);
        info = inflater.inflate(R.layout.estate_list_row, null);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
        RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        infoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Clickable so touches on the panel are consumed there rather than reaching the map
        // underneath.
        info.setClickable(true);
        main.addView(info, infoParams);
        info.setBackgroundResource(android.R.color.white);
        info.setVisibility(View.GONE);
        // The map can still be null here; the setup block below is then skipped and creation stays
        // true, so a later onCreateView retries it.
        setupMapIfNeeded();

        if (mMap != null && creation) {
            creation = false;
            LatLng position = new LatLng(35.7, 51.41);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, DESIRED_LEVEL));
            // Must be assigned before the renderer is built, as EstateRenderer passes
            // mClusterManager to its superclass constructor.
            mClusterManager = new ClusterManager<EstateItem>(getActivity(), mMap);
            mClusterManager.setRenderer(new EstateRenderer());
            mClusterManager.setOnClusterItemClickListener(this);
            // Camera changes let the cluster manager regroup pins at the new zoom, and marker
            // clicks reach it so it can call onClusterItemClick.
            mMap.setOnCameraChangeListener(mClusterManager);
            mMap.setOnMarkerClickListener(mClusterManager);
            mMap.setOnMapClickListener(this);
            // Assumes the host is MainActivity; its list is shown without clearing the map first.
            addEstatesToMap(((MainActivity) getActivity()).getList(), false);
        }
        return main;
    }

    /**
     * Needs mClusterManager, so it works only after onCreateView has finished setup. With clearMap
     * true, earlier markers and items are removed first; otherwise the new estates are added
     * alongside them.
     */
    public void addEstatesToMap(ArrayList<EstateModel> estatesList, boolean clearMap) {
        if (clearMap)
            clearMap();
        int count = estatesList.size();
        for (int i = 0; i < count; i++) {
            EstateItem estateItem = new EstateItem(estatesList.get(i));
            mClusterManager.addItem(estateItem);
        }
        // Added items appear on the map only after this call.
        mClusterManager.cluster();
    }

    private void setupMapIfNeeded() {
        if (mMap == null) {
            mMap = getMap();
            if (mMap != null)
                setUpMap();
        }
    }

    /**
     * The UI settings are fetched and configured only once, even if this runs again for a new map.
     */
    private void setUpMap() {
        mMap.setMyLocationEnabled(true);
        if (mUiSettings == null) {
            mUiSettings = mMap.getUiSettings();
            mUiSettings.setAllGesturesEnabled(true);
            mUiSettings.setMyLocationButtonEnabled(true);
            mUiSettings.setZoomControlsEnabled(false);
        }
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }

    private class EstateRenderer extends DefaultClusterRenderer<EstateItem> {

        private final IconGenerator mIconGenerator = new IconGenerator(getActivity());

        public EstateRenderer() {
            super(getActivity(), getMap(), mClusterManager);
        }

        @Override
        protected void onBeforeClusterItemRendered(EstateItem item, MarkerOptions markerOptions) {
            // Rent and presale get their own pins, and every other code the sale pin.
            markerOptions.icon(BitmapDescriptorFactory.fromResource(item.getEstateModel().request == RequestsType.RENT ? R.drawable.ic_pin_rent :
                    (item.getEstateModel().request == RequestsType.PRE_SELL ? R.drawable.ic_pin_presale : R.drawable.ic_pin_sale)));
        }
    }

    /**
     * Holds the model of the estate shown in the panel and opens that estate's detail screen on
     * tap.
     */
    private class InfoClickListener implements View.OnClickListener {

        EstateModel estateModel;

        public InfoClickListener(EstateModel estateModel) {
            this.estateModel = estateModel;
        }

        @Override
        public void onClick(View view) {
            startActivity(EstateDetailActivity.getIntent(getActivity(), estateModel));
        }
    }

}
