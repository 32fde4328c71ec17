/*
 * Lets the user edit search filters held in a FilterOptionsModel that arrives in the fragment
 * arguments. Each of the three option rows opens a SingleChoiceDialog tagged with a request code.
 * The shared listener stores the chosen index in the matching model field and relabels that row at
 * once. The range bars are read into the model only when OK is pressed, and the model then goes
 * back through CallBacks.sendBackData; cancel resets the model and calls onResetFilter. setValues
 * pushes the whole model into the views, so it needs them already found in onCreateView.
 */
package ir.lanbeza.melkade.client.android.app.activities.estate.search;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ir.lanbeza.melkade.client.android.app.R;
import ir.lanbeza.melkade.client.android.app.dialogs.SingleChoiceDialog;
import ir.lanbeza.melkade.client.android.app.models.FilterOptionsModel;
import ir.lanbeza.melkade.client.android.app.widgets.FilterOptionView;
import ir.lanbeza.melkade.client.android.app.widgets.FilterRangeBarView;

public class FilterOptions extends DialogFragment implements View.OnClickListener {

    /**
     * Request codes passed to SingleChoiceDialog and handed back to the listener, telling it which
     * option the chosen index belongs to.
     */
    private final int TransactionDialog = 1;
    private final int EstateTypeDialog = 2;
    private final int BedroomCountDialog = 3;

    /**
     * Labels read from the same array resources the dialogs list, so a chosen index picks the
     * matching label.
     */
    private String[] transactionTypeItems;
    private String[] estateTypeItems;
    private String[] bedroomCountItems;


    private FilterOptionView transactionType;
    private FilterOptionView estateType;
    private FilterOptionView bedroomCount;

    private FilterRangeBarView metrageRangeBar;
    private FilterRangeBarView priceRangeBar;
    private FilterRangeBarView exPriceRangeBar;

    private Button okButton;
    private Button cancelButton;

    /**
     * Optional. When it is unset, OK and cancel still dismiss and cancel still resets the model,
     * but nothing is reported and OK leaves the model's ranges unchanged.
     */
    private CallBacks callBacks;



    private static final String KEY_FILTER_OPTION = "filter_option";

    private FilterOptionsModel filterOptionsModel;

    public void setCallback(CallBacks cb) {
        this.callBacks = cb;
    }

    /**
     * Puts the model in the arguments, where onCreate reads it back; the dialog gets its model
     * only through this factory.
     */
    public static FilterOptions getInstance(FilterOptionsModel model) {
        FilterOptions filterOptions = new FilterOptions();

        Bundle args = new Bundle();
        args.putSerializable(KEY_FILTER_OPTION, model);
        filterOptions.setArguments(args);
        return filterOptions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
        this.filterOptionsModel = (FilterOptionsModel) getArguments().getSerializable(KEY_FILTER_OPTION);
        transactionTypeItems = getResources().getStringArray(R.array.transaction_types);
        estateTypeItems = getResources().getStringArray(R.array.estate_type);
        bedroomCountItems = getResources().getStringArray(R.array.bedroom_count_items);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_filters, null, false);

        transactionType = (FilterOptionView) view.findViewById(R.id.transaction_type);
        transactionType.setOnClickListener(this);

        estateType = (FilterOptionView) view.findViewById(R.id.estate_type);
        estateType.setOnClickListener(this);

        bedroomCount = (FilterOptionView) view.findViewById(R.id.bedroom_count);
        bedroomCount.setOnClickListener(this);

        okButton = (Button) view.findViewById(R.id.ok_button);
        okButton.setText(R.string.search_ok_button);
        okButton.setOnClickListener(this);

        cancelButton = (Button) view.findViewById(R.id.cancel_button);
        cancelButton.setText(R.string.search_cancel_button);
        cancelButton.setOnClickListener(this);

        priceRangeBar = (FilterRangeBarView) view.findViewById(R.id.price_range_bar);
        exPriceRangeBar = (FilterRangeBarView) view.findViewById(R.id.ex_price_range_bar);
        metrageRangeBar = (FilterRangeBarView) view.findViewById(R.id.metrage_range_bar);

        // Must come after every lookup above, because the update methods write to all six option
        // views.
        setValues();
        return view;
    }

    @Override
    public void onClick(View view) {
        // After the tapped case creates its dialog, the null checks in the later cases keep it.
        // For example, a bedroom-count tap builds the bedroom dialog, falls into the estate-type
        // case, skips creation there and shows it. Each dialog opens on the model's current index.
        SingleChoiceDialog singleChoiceDialog = null;
        switch (view.getId()) {
            // each option falls through to the shared show code below
            case R.id.transaction_type:
                singleChoiceDialog = SingleChoiceDialog.getInstance(TransactionDialog, R.string.transaction_type_title, R.string.back_button, R.array.transaction_types, filterOptionsModel.selectedTransaction);
            case R.id.bedroom_count:
                if (singleChoiceDialog == null)
                    singleChoiceDialog = SingleChoiceDialog.getInstance(BedroomCountDialog, R.string.bedroom_count_title, R.string.back_button, R.array.bedroom_count_items, filterOptionsModel.bedroomCount);
            case R.id.estate_type:
                if (singleChoiceDialog == null)
                    singleChoiceDialog = SingleChoiceDialog.getInstance(EstateTypeDialog, R.string.estate_type_title, R.string.back_button, R.array.estate_type, filterOptionsModel.selectedEstates);
                singleChoiceDialog.setListener(singleChoiceDialogListener);
                singleChoiceDialog.show(getFragmentManager(), "");
                break;
            // Resets the model and redraws the views before notifying the host and closing.
            case R.id.cancel_button:
                filterOptionsModel.resetFilter();
                setValues();
                if (callBacks != null)
                    callBacks.onResetFilter();
                dismiss();
                break;
            // Range bar positions reach the model only here, and only when a callback is set.
            case R.id.ok_button:
                if (callBacks != null) {
                    filterOptionsModel.toArea = metrageRangeBar.getMaxValue();
                    filterOptionsModel.fromArea = metrageRangeBar.getMinValue();
                    filterOptionsModel.toExPrice = exPriceRangeBar.getMaxValue();
                    filterOptionsModel.fromExPrice = exPriceRangeBar.getMinValue();
                    filterOptionsModel.toPrice = priceRangeBar.getMaxValue();
                    filterOptionsModel.fromPrice = priceRangeBar.getMinValue();
                    callBacks.sendBackData(filterOptionsModel);
                }
                dismiss();
                break;
        }
    }

    /**
     * Receives the index picked in any of the three dialogs. The request code chooses the model
     * field to write, and the row is relabelled before OK, while any unknown code is ignored.
     */
    private SingleChoiceDialog.SingleChoiceDialogListener singleChoiceDialogListener = new SingleChoiceDialog.SingleChoiceDialogListener() {
        @Override
        public void onItemSelected(int selected, int requestCode) {
            switch (requestCode) {
                case TransactionDialog:
                    filterOptionsModel.selectedTransaction = selected;
                    updateTransaction();
                    break;
                case EstateTypeDialog:
                    filterOptionsModel.selectedEstates = selected;
                    updateEstateType();
                    break;
                case BedroomCountDialog:
                    filterOptionsModel.bedroomCount = selected;
                    updateBedroomCount();
                    break;
            }
        }
    };

    /**
     * The transaction update runs before the ex-price update, so the ex-price bar's range is set
     * before its thumbs are placed from the model.
     */
    private void updateItems() {
        updateEstateType();
        updateBedroomCount();
        updateTransaction();
        updateAreaRangeBar();
        updatePriceRangeBar();
        updateExPriceRangeBar();
    }

    /**
     * The model's index must lie within the label array, or the lookup throws.
     */
    private void updateEstateType() {
        estateType.setDesc(estateTypeItems[filterOptionsModel.selectedEstates]);
    }

    private void updateBedroomCount() {
        bedroomCount.setDesc(bedroomCountItems[filterOptionsModel.bedroomCount]);
    }

    private void updateTransaction() {
        transactionType.setDesc(transactionTypeItems[filterOptionsModel.selectedTransaction]);
        // Transaction index 2 (2 + 1 == 3) gives the ex-price bar updateInfo(1, 30, 1), and every
        // other index, such as 0, gets updateInfo(1, 100, 1). This runs on each transaction
        // choice, not only on creation.
        if ((filterOptionsModel.selectedTransaction + 1) != 3)
            exPriceRangeBar.updateInfo(1, 100, 1);
        else
            exPriceRangeBar.updateInfo(1, 30, 1);
    }

    private void updateAreaRangeBar() {
        metrageRangeBar.setThumbIndices(filterOptionsModel.fromArea, filterOptionsModel.toArea);
    }

    private void updatePriceRangeBar() {
        priceRangeBar.setThumbIndices(filterOptionsModel.fromPrice, filterOptionsModel.toPrice);

    }

    private void updateExPriceRangeBar() {
        exPriceRangeBar.setThumbIndices(filterOptionsModel.fromExPrice, filterOptionsModel.toExPrice);
    }

    private void setValues() {
        updateItems();
    }


    /**
     * Implemented by the host to receive the accepted model or the reset notice.
     */
    public static interface CallBacks {
        void sendBackData(FilterOptionsModel filterOptionsModel);
        void onResetFilter();
    }
}
