/*
 * Response wrapper holding count, start and limit values alongside a list of EstateModel items.
 */
package ir.lanbeza.melkade.client.android.app.models.response;

import ir.lanbeza.melkade.client.android.app.models.EstateModel;

import java.util.ArrayList;

public class EstatesList {

	public int count;
	public int start;
	public int limit;
	public ArrayList<EstateModel> items;

}
