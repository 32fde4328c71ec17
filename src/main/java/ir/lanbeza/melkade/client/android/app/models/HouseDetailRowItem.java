package ir.lanbeza.melkade.client.android.app.models;

/**
 * هرکدوم از سطرهای جزئیات از مودل زير استفاده می کنند
 */
public class HouseDetailRowItem {
	/**
	 * Plain holder for one detail row; nothing here fills in or checks these fields.
	 */
	public String title, desc;
	public int colorResource;
}
