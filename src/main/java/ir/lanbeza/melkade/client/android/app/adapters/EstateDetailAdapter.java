/*
 * Binds each detail row of one estate, a title and a description, to a reused row view, converting
 * both to Persian digits and coloring the title. getView inflates a row only when no recycled view
 * is offered, and keeps the row's two text views in a holder stored as the view's tag. Only the
 * last row is clickable. Clicking it opens the estate's web page, built from the id given to the
 * constructor, with an ACTION_VIEW intent.
 */
package ir.lanbeza.melkade.client.android.app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import ir.lanbeza.melkade.client.android.app.R;
import ir.lanbeza.melkade.client.android.app.locale.LocaleUtils;
import ir.lanbeza.melkade.client.android.app.models.HouseDetailRowItem;
import ir.lanbeza.melkade.client.android.app.widgets.PersianTextView;

import java.util.ArrayList;
import java.util.List;

public class EstateDetailAdapter extends ArrayAdapter<HouseDetailRowItem> implements View.OnClickListener {

    private List<HouseDetailRowItem> items;
    private Context context;
    private int resource;

    private ArrayList<String> titles;
    /**
     * Holds the holder of the row bound most recently, and getView reassigns it on every call.
     */
    private ViewHolder viewHolder;
    private String id;

    public EstateDetailAdapter(Context context, int resource, List<HouseDetailRowItem> items, String id) {
        super(context, resource, items);

        this.context = context;
        this.resource = resource;
        this.items = items;
        this.id = id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.i("Sam Tester", "Position : " + position);
        // A null convertView means no recycled row is available, so a row is inflated and its text
        // views are looked up once and cached in the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            viewHolder = new ViewHolder();

            convertView = inflater.inflate(resource, null);

            viewHolder.desc = (PersianTextView) convertView.findViewById(R.id.estate_detail_row_desc);
            viewHolder.title = (PersianTextView) convertView.findViewById(R.id.estate_detail_row_title);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.desc.setText(LocaleUtils.persianDigits(items.get(position).desc));

        viewHolder.title.setText(LocaleUtils.persianDigits(items.get(position).title));

        // A colorResource of 0 means the row has no color of its own. The default color is set in
        // the else branch so a recycled row does not keep the previous row's color.
        if (items.get(position).colorResource != 0) {
            viewHolder.title.setTextColor(this.context.getResources().getColor(items.get(position).colorResource));
        } else {
            viewHolder.title.setTextColor(this.context.getResources().getColor(R.color.estate_detail_title_color));
        }

        // Only the row at the last position gets this adapter as its click listener. A recycled
        // view loses it again at any other position.
        if(position == items.size() - 1) {
            convertView.setOnClickListener(this);
        } else {
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        String siteUrl = "http://listings.example/estates/" + id + "/view";
        // If no installed activity handles the intent, startActivity throws and the user sees a
        // long toast instead.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(siteUrl)));
        } catch(Exception e) {
            Toast.makeText(context, R.string.no_app_to_show_detail, Toast.LENGTH_LONG).show();
        }
    }

    private class ViewHolder {

        PersianTextView title;
        PersianTextView desc;
    }
}
