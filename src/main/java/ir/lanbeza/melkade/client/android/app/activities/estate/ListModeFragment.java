/*
 * Shows the host MainActivity's current estate list in a ListView with pull-to-refresh, and opens
 * a detail screen when a row is tapped. The adapter is given the list that MainActivity.getList
 * returns. After the activity changes that list it calls addEstates, which ends any refresh in
 * progress and redraws the rows. A pull starts a server fetch through the activity when a network
 * is present. Otherwise it shows a dialog offering Wi-Fi settings and ends the refresh at once,
 * and onAnswered opens those settings if the user agrees.
 */
package ir.lanbeza.melkade.client.android.app.activities.estate;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ir.lanbeza.melkade.client.android.app.R;
import ir.lanbeza.melkade.client.android.app.adapters.EstateListAdapter;
import ir.lanbeza.melkade.client.android.app.connections.ServerConnection;
import ir.lanbeza.melkade.client.android.app.dialogs.AlertGooglePlayServicesNA;
import ir.lanbeza.melkade.client.android.app.models.EstateModel;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class ListModeFragment extends Fragment implements AdapterView.OnItemClickListener, OnRefreshListener,
        AlertGooglePlayServicesNA.AlertToInstall {

    private static final String KEY_ESTATES_LIST = "estates_list";
    private PullToRefreshLayout mPullToRefreshLayout;
    private ListView listview;
    private EstateListAdapter adapter;
    private TextView loadingText;
    private ProgressBar loadingIndicator;

    public static ListModeFragment getInstance() {
        return new ListModeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_list_mode, container, false);
        listview = (ListView) root.findViewById(android.R.id.list);
        // The loading layout serves as the empty view, so while there are no rows the spinner and
        // loading text show. updateListView later hides the spinner and changes the text to the
        // no-item message, so an empty result reads as empty rather than still loading.
        listview.setEmptyView(root.findViewById(R.id.loading_indicator_layout));
        listview.setOnItemClickListener(this);
        loadingText = (TextView) root.findViewById(R.id.loading_text);
        loadingIndicator = (ProgressBar) root.findViewById(R.id.loading_indicator);
        // The cast requires the hosting activity to be MainActivity; onItemClick and
        // onRefreshStarted make the same cast.
        adapter = new EstateListAdapter(getActivity(), R.layout.estate_list_row, ((MainActivity) getActivity()).getList());
        listview.setAdapter(adapter);
        mPullToRefreshLayout = (PullToRefreshLayout) root.findViewById(R.id.ptr_layout);
        // allChildrenArePullable lets a pull on any child of the refresh layout, not only the
        // list, call onRefreshStarted.
        ActionBarPullToRefresh.from(getActivity())
                .allChildrenArePullable()
                .listener(this)
                .setup(mPullToRefreshLayout);
        return root;
    }

    /**
     * The null check covers the refresh layout only. updateListView uses adapter and the loading
     * views without checks, so onCreateView must have run before this is called.
     */
    public void addEstates() {
        if (mPullToRefreshLayout != null && mPullToRefreshLayout.isRefreshing()) {
            mPullToRefreshLayout.setRefreshComplete();
        }
        updateListView();
    }

    private void updateListView() {
        adapter.notifyDataSetChanged();
        loadingIndicator.setVisibility(View.GONE);
        loadingText.setText(R.string.no_item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes getList, the list the adapter was built from, so the tapped row maps to
        // the estate at that index.
        Intent gotoEstateDetail = EstateDetailActivity.getIntent(getActivity(),
                ((MainActivity) getActivity()).getList().get(position));
        startActivity(gotoEstateDetail);
    }

    @Override
    public void onRefreshStarted(View view) {
        // With no network the refresh ends here at once, because addEstates, which normally ends
        // it, only runs once a result arrives.
        if (ServerConnection.isConnectToNetwork(getActivity())) {
            ((MainActivity) getActivity()).fetchFromServer();
        } else {
            // The code -1 is passed, but onAnswered here looks only at accept.
            AlertGooglePlayServicesNA dialog = AlertGooglePlayServicesNA.getInstance(R.string.no_internet_to_refresh,
                    R.string.turn_it_on, R.string.button_dont_want, -1);
            dialog.setCallback(this);
            dialog.show(getFragmentManager(), "");
            if (mPullToRefreshLayout != null && mPullToRefreshLayout.isRefreshing()) {
                mPullToRefreshLayout.setRefreshComplete();
            }
        }
    }

    @Override
    public void onAnswered(boolean accept, int code) {
        Log.i("Jane Doe", "hi");
        if (accept) {
            // Accepting opens the system Wi-Fi settings; declining does nothing, and the user can
            // pull again later.
            Intent gotoNetworkSetting = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivity(gotoNetworkSetting);
        }
    }
}
