package ir.lanbeza.melkade.client.android.app.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * Class for map module cluster items.
 * This class is supposed to get an estate model
 * and using the location of that estate model, make a cluster item.
 */
public class EstateItem implements ClusterItem {
    private final EstateModel estateModel;

    public EstateItem(EstateModel estateModel) {
        this.estateModel = estateModel;
    }

    /**
     * Builds a new LatLng on every call. A null latitude or longitude throws when unboxed, so an
     * estate can only be clustered if both are set.
     */
    @Override
    public LatLng getPosition() {
        return new LatLng(estateModel.latitude.floatValue(), estateModel.longitude.floatValue());
    }

    public EstateModel getEstateModel() {
        return this.estateModel;
    }
}
