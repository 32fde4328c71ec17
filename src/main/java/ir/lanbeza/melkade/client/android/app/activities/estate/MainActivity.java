/*
 * Hosts the estate browser: a map fragment by default and a list fragment swapped in on request,
 * both fed from two lists this activity owns. estatesList collects every estate received from the
 * server and the local database. searchedList is the subset currently shown, rebuilt by text
 * search, filters or a reset, and ListModeFragment reads it through getList. Startup first checks
 * Google Play services: on success it adds the map and loads data; otherwise a dialog's answer in
 * onAnswered either sends the user to fix the services and finishes, or loads data in list-only
 * mode. Every data result arrives through estateCallback, which updates the lists and redraws
 * whichever fragments exist through updateLayouts.
 */
package ir.lanbeza.melkade.client.android.app.activities.estate;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import ir.lanbeza.melkade.client.android.app.MelkadeApplication;
import ir.lanbeza.melkade.client.android.app.R;
import ir.lanbeza.melkade.client.android.app.activities.AboutActivity;
import ir.lanbeza.melkade.client.android.app.activities.estate.search.FilterOptions;
import ir.lanbeza.melkade.client.android.app.backgroundtasks.GetEstatesList;
import ir.lanbeza.melkade.client.android.app.backgroundtasks.SearchWithFilters;
import ir.lanbeza.melkade.client.android.app.connections.ServerConnection;
import ir.lanbeza.melkade.client.android.app.connections.constants.ServerRequestsCode;
import ir.lanbeza.melkade.client.android.app.constants.MSharedPreferences;
import ir.lanbeza.melkade.client.android.app.dialogs.AlertGooglePlayServicesNA;
import ir.lanbeza.melkade.client.android.app.dialogs.LoadingDialog;
import ir.lanbeza.melkade.client.android.app.dialogs.MessageDialog;
import ir.lanbeza.melkade.client.android.app.functions.AsyncTaskExecutor;
import ir.lanbeza.melkade.client.android.app.models.EstateModel;
import ir.lanbeza.melkade.client.android.app.models.FilterOptionsModel;
import ir.lanbeza.melkade.client.android.app.models.callbacks.AbstractEstateCallback;
import ir.lanbeza.melkade.client.android.app.models.callbacks.EstateCallback;

import java.util.ArrayList;

public class MainActivity extends Activity implements FragmentManager.OnBackStackChangedListener,
        SearchView.OnQueryTextListener, AlertGooglePlayServicesNA.AlertToInstall, MessageDialog.MessageDialogCallback {

    /**
     * These tags are how updateLayouts and onQueryTextChange find the fragments; neither keeps a
     * direct reference.
     */
    private final String MAP_MODE_TAG = "map_mode_tag";
    private final String LIST_MODE_TAG = "list_mode_tag";
    private LoadingDialog loadingDialog;
    private MenuItem searchItem;
    /**
     * isListMode sets the label and icon of the mode menu item and decides whether updateLayouts
     * refreshes the list fragment. It is set true when entering list mode and recomputed from the
     * back stack in onBackStackChanged.
     */
    private boolean isListMode = false;
    /**
     * onListReady only appends here, and nothing in this class removes entries or skips
     * duplicates, so both server and local results are kept.
     */
    private ArrayList<EstateModel> estatesList = new ArrayList<EstateModel>();
    /**
     * Cleared and refilled in place, never reassigned, so getList always returns this same object.
     */
    private ArrayList<EstateModel> searchedList = new ArrayList<EstateModel>();
    private Fragment currentFragment = null;
    private Handler mHandler = new Handler();
    private LocationClient locationClient;
    private int status;
    /**
     * Holds the last filter choices. It is handed to the filter dialog so that the dialog opens
     * with them, and it is replaced when the dialog sends back new ones.
     */
    FilterOptionsModel filterOptionsModel = new FilterOptionsModel();

    public static Intent getIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status picks the startup path. SUCCESS adds the map and loads data. The five handled
        // codes each build an AlertGooglePlayServicesNA carrying the status as its code. Any other
        // code shows a generic error, and dismissing that error through onDismiss loads data in
        // list mode.
        status = MelkadeApplication.getGooglePlayServiceStatus(this);
        AlertGooglePlayServicesNA alert = null;
        switch (status){
            case ConnectionResult.SUCCESS:
                // A recreated activity gets its map fragment back from the saved state.
                if (savedInstanceState == null)
                    getFragmentManager().beginTransaction()
                            .add(R.id.container, MapModeFragment.getInstance(), MAP_MODE_TAG).commit();
                // Registered only on the success path. In the other paths the back stack is not
                // used, and list mode is set directly by initialData(true).
                getFragmentManager().addOnBackStackChangedListener(this);
                initialData(false);
                break;
            case ConnectionResult.SERVICE_MISSING:
                alert = AlertGooglePlayServicesNA.getInstance(R.string.install_gps,
                        R.string.button_install,
                        R.string.button_dont_want,
                        status);
                break;
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                alert = AlertGooglePlayServicesNA.getInstance(R.string.update_gps,
                        R.string.button_update,
                        R.string.button_dont_want,
                        status);
                break;
            case ConnectionResult.SERVICE_DISABLED:
                alert = AlertGooglePlayServicesNA.getInstance(R.string.service_disable_error,
                        R.string.enable_service,
                        R.string.button_dont_want,
                        status);
                break;
            case ConnectionResult.SIGN_IN_REQUIRED:
                alert = AlertGooglePlayServicesNA.getInstance(R.string.sign_in_required_msg,
                        R.string.sign_in_button,
                        R.string.button_dont_want,
                        status);
                break;
            case ConnectionResult.DATE_INVALID:
                alert = AlertGooglePlayServicesNA.getInstance(R.string.change_date_error,
                        R.string.change_date,
                        R.string.button_dont_want,
                        status);
                break;
            default:
                MessageDialog messageDialog = MessageDialog.getInstance(-1, R.string.sth_went_wrong_error);
                messageDialog.setCallback(this);
                messageDialog.show(getFragmentManager(), "");
                break;
        }
        // alert is non-null only for the five handled non-success codes.
        if (alert != null) {
            alert.setCallback(this);
            alert.show(getFragmentManager(), "");
        }
        // The content view is set on every path. Fragment commits run later, so R.id.container
        // exists by the time the queued transactions execute.
        setContentView(R.layout.activity_estate_list);
    }

    /**
     * Starts the server request and the local database read together; both report to
     * estateCallback in whichever order they finish. withoutMap is true when Play services are
     * refused or unavailable. The list fragment then replaces the container without a back-stack
     * entry, so Back leaves the activity instead of showing a map.
     */
    private void initialData(boolean withoutMap) {
        fetchFromServer();
        fetchFromLocalDB();
        if (withoutMap) {
            isListMode = true;
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, ListModeFragment.getInstance(), LIST_MODE_TAG).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The client is created once and reused. Connecting on each resume and disconnecting on
        // pause keeps location updates to the time the activity is in the foreground.
        setupLocationClientIfNeeded();
        locationClient.connect();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (locationClient != null) {
            locationClient.disconnect();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.estate_list, menu);
        // The mode switch is offered only when Play services report success. Its label and icon
        // name the mode the user would switch to, not the current one.
        if (MelkadeApplication.getGooglePlayServiceStatus(this) == ConnectionResult.SUCCESS) {
            MenuItem item = menu.add(0, R.id.action_change_mode, 0, isListMode ? R.string.action_map_mode : R.string.action_list_mode);
            item.setIcon(isListMode ? R.drawable.ic_action_map : R.drawable.ic_action_view_as_list);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        // The SearchView is built with the action bar's themed context so that it takes the bar's
        // styling.
        SearchView searchView = new SearchView(getActionBar().getThemedContext());
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(this);
        menu.add(0, R.id.action_search, 0, getString(R.string.action_search))
                .setIcon(R.drawable.ic_action_search)
                .setActionView(searchView)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchItem = menu.findItem(R.id.action_search);
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Opening search from map mode switches to the list first, because
                // onQueryTextChange refreshes only the list fragment.
                if (!isListMode) {
                    changeMode();
                }
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing search resets searchedList to every loaded estate and redraws both
                // fragments with clearMap set to true.
                searchedList.clear();
                searchedList.addAll(estatesList);
                updateLayouts(searchedList, true);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        int id = item.getItemId();
        switch (id) {
            case R.id.action_change_mode:
                changeMode();
                break;
            case R.id.action_filters:
                // The dialog is given the current filter model and reports back through
                // filterOptionsCallback.
                FilterOptions filterOptions = FilterOptions.getInstance(filterOptionsModel);
                filterOptions.setCallback(filterOptionsCallback);
                filterOptions.show(getFragmentManager(), "");
                break;
            case R.id.action_about:
                startActivity(AboutActivity.getIntent(this));
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Leaving list mode pops the back stack, and isListMode is then reset by onBackStackChanged
     * rather than here. Entering sets the flag first and pushes the list fragment onto the back
     * stack, so Back returns to the map.
     */
    private void changeMode() {
        if (isListMode) {
            // Collapsing first runs onMenuItemActionCollapse, which restores the full searchedList
            // and redraws before the map comes back.
            searchItem.collapseActionView();
            getFragmentManager().popBackStack();
        } else {
            isListMode = true;
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.animator.card_flip_right_in, R.animator.card_flip_right_out,
                            R.animator.card_flip_left_in, R.animator.card_flip_left_out)
                    .replace(R.id.container, ListModeFragment.getInstance(), LIST_MODE_TAG)
                    .addToBackStack(null)
                    .commit();
            // Posting to the handler rebuilds the menu only after this call, and any menu callback
            // that led to it, have returned.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    invalidateOptionsMenu();
                }
            });
        }
    }

    public void fetchFromServer() {
        // FIRST_INSTALL defaults to true, so on the first run the loading dialog is shown and the
        // flag is cleared straight away. Later runs fetch without the dialog, even if the first
        // fetch failed.
        if (getSharedPreferences(MSharedPreferences.NAME, MODE_PRIVATE).getBoolean(MSharedPreferences.FIRST_INSTALL, true)) {
            loadingDialog = LoadingDialog.getInstance();
            loadingDialog.show(getFragmentManager(), "");
            getSharedPreferences(MSharedPreferences.NAME, MODE_PRIVATE).edit()
                    .putBoolean(MSharedPreferences.FIRST_INSTALL, false).commit();
        }
        ServerConnection serverConnection = new ServerConnection(this, ServerRequestsCode.GET_ESTATES_LIST);
        serverConnection.setStart(0);
        serverConnection.setEstateCallback(estateCallback);
        // The request runs as an async task, and its result comes back through estateCallback.
        AsyncTaskExecutor.executeAsyncTask(serverConnection, (Void[]) null);
    }

    private void fetchFromLocalDB() {
        GetEstatesList task = new GetEstatesList(this, estateCallback);
        task.execute((Void[]) null);
    }

    /**
     * Returns the live searchedList, not a copy; ListModeFragment builds its adapter on it and
     * reads rows from it by position.
     */
    public ArrayList<EstateModel> getList() {
        return searchedList;
    }

    private GooglePlayServicesClient.ConnectionCallbacks googlePlayServiceConnectionCallbacks = new GooglePlayServicesClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle bundle) {
            // Location updates are requested only once the client reports a connection, using
            // REQUEST.
            locationClient.requestLocationUpdates(REQUEST, locationListener);
        }

        @Override
        public void onDisconnected() {

        }
    };

    private GooglePlayServicesClient.OnConnectionFailedListener googlePlayServiceConnectionFailed = new GooglePlayServicesClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {

        }
    };
    /**
     * The fastest interval lets this client accept fixes more often than every 5 seconds when
     * other requests make them available.
     */
    private static final LocationRequest REQUEST = LocationRequest.create()
            .setInterval(5000)         // 5 seconds
            .setFastestInterval(16)    // 16 ms
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
        }
    };

    /**
     * Builds the client once, on the application context; later resumes reuse it.
     */
    private void setupLocationClientIfNeeded() {
        if (locationClient == null) {
            locationClient = new LocationClient(
                    getApplicationContext(),
                    googlePlayServiceConnectionCallbacks,
                    googlePlayServiceConnectionFailed);
        }
    }

    public FilterOptionsModel getFilterOptions() {
        return filterOptionsModel;
    }

    private FilterOptions.CallBacks filterOptionsCallback = new FilterOptions.CallBacks() {

        @Override
        public void sendBackData(FilterOptionsModel filterOptionsModel) {
            // The new choices replace the stored model, so the dialog reopens with them. Filtering
            // always starts from estatesList, not from the current search result, and its output
            // arrives in onSearchedItemsReady.
            MainActivity.this.filterOptionsModel = filterOptionsModel;
            SearchWithFilters task = new SearchWithFilters();
            task.setParams(estatesList, filterOptionsModel, estateCallback);
            AsyncTaskExecutor.executeAsyncTask(task, (Void[]) null);
        }

        @Override
        public void onResetFilter() {
            // A reset restores every loaded estate to searchedList and redraws with clearMap set
            // to true, passing estatesList, which at this point holds the same entries.
            searchedList.clear();
            searchedList.addAll(estatesList);
            updateLayouts(estatesList, true);
        }

    };

    @Override
    public void onBackStackChanged() {
        // Only changeMode pushes onto the back stack, so a non-empty stack means list mode.
        // Example: entering list mode makes the count 1, so the flag is true; Back makes it 0, so
        // the flag is false. The menu is rebuilt so the toggle shows the other mode.
        isListMode = getFragmentManager().getBackStackEntryCount() > 0;
        invalidateOptionsMenu();
    }

    private EstateCallback estateCallback = new AbstractEstateCallback() {
        @Override
        public void onErrorOccurred(int errorCode) {
            super.onErrorOccurred(errorCode);
            if (loadingDialog != null) {
                loadingDialog.dismissAllowingStateLoss();
            }

        }

        @Override
        public void onListReady(int totalCount, ArrayList<EstateModel> items, boolean fetchedFromServer) {
            super.onListReady(totalCount, items, fetchedFromServer);
            // Only the server's answer, here or in onErrorOccurred, dismisses the loading dialog.
            // Local results leave it showing. The answer may come after the activity has saved
            // its state.
            if (fetchedFromServer && loadingDialog != null) {
                loadingDialog.dismissAllowingStateLoss();
            }
            // Each result, local or from the server, is appended to both lists without clearing
            // them. Only the new items go to updateLayouts, with clearMap set to false.
            estatesList.addAll(items);
            searchedList.addAll(items);
            updateLayouts(items, false);
        }

        @Override
        public void onSearchedItemsReady(ArrayList<EstateModel> searchedItems) {
            super.onSearchedItemsReady(searchedItems);
            // Filter results replace the shown subset, and both fragments are redrawn with
            // clearMap set to true.
            searchedList.clear();
            searchedList.addAll(searchedItems);
            updateLayouts(searchedList, true);
        }
    };

    /**
     * Each fragment is looked up by its tag and skipped if it is not found. The list fragment is
     * refreshed only in list mode, and it re-reads searchedList rather than using items; the map
     * fragment receives items directly.
     */
    private void updateLayouts(ArrayList<EstateModel> items, boolean clearMap) {
        if (isListMode) {
            if (getFragmentManager().findFragmentByTag(LIST_MODE_TAG) != null) {
                ((ListModeFragment) getFragmentManager().findFragmentByTag(LIST_MODE_TAG)).addEstates();
            }
        }
        if (getFragmentManager().findFragmentByTag(MAP_MODE_TAG) != null) {
            ((MapModeFragment) getFragmentManager().findFragmentByTag(MAP_MODE_TAG)).addEstatesToMap(items, clearMap);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to the SearchView's default handling, since matching
        // already happens on every text change.
        return false;
    }

    /**
     * Each keystroke rebuilds searchedList from all of estatesList with a case-sensitive substring
     * test on street or bystreet; an empty query matches every estate. Only the list fragment is
     * told, and the map is not redrawn here.
     */
    @Override
    public boolean onQueryTextChange(String s) {
        searchedList.clear();
        int length = estatesList.size();
        for (int i = 0; i < length; i++) {
            if (estatesList.get(i).street.contains(s)
                    || estatesList.get(i).bystreet.contains(s)) {
                searchedList.add(estatesList.get(i));
            }
        }
        if (getFragmentManager().findFragmentByTag(LIST_MODE_TAG) != null) {
            ((ListModeFragment) getFragmentManager().findFragmentByTag(LIST_MODE_TAG)).addEstates();
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // EasyTracker's activityStart and activityStop are paired across onStart and onStop.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

    @Override
    public void onAnswered(boolean accept, int code) {
        // code is the Play services status the alert was built with in onCreate. Accepting opens
        // the matching store or system screen and then finishes this activity, whichever code it
        // was. Declining falls back to list-only mode without the map.
        if (accept) {
            switch (code) {
                case ConnectionResult.SERVICE_MISSING:
                case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                            .setData(Uri
                                    .parse("market://details?id=com.google.android.gms"));
                    startActivity(goToMarket);
                    break;
                case ConnectionResult.SERVICE_DISABLED:
                    showInfoPageToEnable();
                    break;
                case ConnectionResult.SIGN_IN_REQUIRED:
                    Intent intent = new Intent(Settings.ACTION_SYNC_SETTINGS);
                    startActivity(intent);
                    break;
                case ConnectionResult.DATE_INVALID:
                    Intent gotoDateSetting = new Intent(Settings.ACTION_DATE_SETTINGS);
                    startActivity(gotoDateSetting);
                    break;
            }
            finish();
        } else {
            initialData(true);
        }
    }

    /**
     * Opens the system app-details page for the Google Play services package.
     */
    private void showInfoPageToEnable(){
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.google.android.gms", null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onDismiss() {
        // Reached when the generic error dialog from onCreate's default branch is dismissed; data
        // is then loaded in list-only mode.
        initialData(true);
    }
}
