/*
 * Renders each estate in the list as three lines of text with Persian digits, plus an icon for its
 * request type. getView reuses rows through a holder kept in the view's tag. It picks the icon and
 * the format of the second line from the request (sell, pre-sell or rent) and formats prices with
 * digit grouping. Missing model values become empty text, except in the third line, which can show
 * the literal "null".
 */
package ir.lanbeza.melkade.client.android.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import ir.lanbeza.melkade.client.android.app.MelkadeApplication;
import ir.lanbeza.melkade.client.android.app.R;
import ir.lanbeza.melkade.client.android.app.constants.RequestsType;
import ir.lanbeza.melkade.client.android.app.locale.LocaleUtils;
import ir.lanbeza.melkade.client.android.app.models.EstateModel;
import ir.lanbeza.melkade.client.android.app.widgets.PersianTextView;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class EstateListAdapter extends ArrayAdapter<EstateModel> {

    private List<EstateModel> estatesList;
    private Context context;
    private int resource;
    private ViewHolder viewHolder;

    public EstateListAdapter(Context context, int resource, List<EstateModel> estatesList) {
        super(context, resource, estatesList);

        this.context = context;
        this.resource = resource;
        this.estatesList = estatesList;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // Inflation and the findViewById lookups happen only for a new row. A recycled row's views
        // come back from its tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(resource, null);
            viewHolder = new ViewHolder();

            // Set TextViews:
            viewHolder.thirdLine = (PersianTextView) convertView.findViewById(R.id.estate_list_row_third_line);
            viewHolder.secondLine = (PersianTextView) convertView.findViewById(R.id.estate_list_row_second_line);
            viewHolder.firstLine = (PersianTextView) convertView.findViewById(R.id.estate_list_row_first_line);
            viewHolder.requestTypeIndicator = (ImageView) convertView.findViewById(R.id.estate_request);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both stay 0 when the request matches none of the three cases below.
        int imageResource = 0;
        int secondLine = 0;

        EstateModel currentEstate = estatesList.get(position);
        // Sell and pre-sell share the per-meter format for the second line, while rent uses the
        // rent format. RENT is the last case, so its missing break lets nothing fall through.
        switch (currentEstate.request) {
            case RequestsType.SELL:
                imageResource = R.drawable.ic_sale;
                secondLine = R.string.per_meter;
                break;
            case RequestsType.PRE_SELL:
                imageResource = R.drawable.ic_presale;
                secondLine = R.string.per_meter;
                break;
            case RequestsType.RENT:
                imageResource = R.drawable.ic_rent;
                secondLine = R.string.rent;
        }
        // type % 10 indexes the estate types array, so type 203 uses entry 3. The price is grouped
        // with US separators (1250000 becomes 1,250,000) before its digits are converted to
        // Persian. A null price leaves the price text out.
        viewHolder.firstLine.setText(MelkadeApplication.getEstateTypes(context)[currentEstate.type % 10]
                + " " + (currentEstate.price != null ? LocaleUtils.persianDigits(context.getString(R.string.price_txt,
                NumberFormat.getNumberInstance(Locale.US).format(currentEstate.price.longValue()))) : ""));

        // The exPrice is grouped (45000 becomes 45,000) and converted to Persian digits before it
        // goes into the format chosen above. A null exPrice blanks the line.
        viewHolder.secondLine.setText(currentEstate.exPrice != null ? context.getString(secondLine,
                        LocaleUtils.persianDigits(NumberFormat.getNumberInstance(
                        Locale.US).format(currentEstate.exPrice.longValue()))) : "");

        // The area shown is metrage, or area when metrage is null, or the text "null" when both
        // are null. neighbor itself is dereferenced, so it must be non-null. A null street is
        // shown as empty.
        viewHolder.thirdLine.setText(LocaleUtils.persianDigits(context.getString(R.string.desc_txt,
                (currentEstate.metrage != null ? currentEstate.metrage :
                        (currentEstate.area != null ? currentEstate.area : "null")),
                (currentEstate.neighbor.title != null ? currentEstate.neighbor.title : "null"),
                (currentEstate.street != null ? currentEstate.street : ""))));

        // The icon is set on every bind so a recycled row does not keep the icon of the estate it
        // showed before.
        viewHolder.requestTypeIndicator.setImageResource(imageResource);

        return convertView;
    }

    private class ViewHolder {
        PersianTextView firstLine;
        PersianTextView secondLine;
        PersianTextView thirdLine;
        ImageView requestTypeIndicator;
    }

}
