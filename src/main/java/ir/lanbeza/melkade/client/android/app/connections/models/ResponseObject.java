/*
 * Carries the background outcome to onPostExecute: success flag, error code, total count and the
 * received estates.
 */
package ir.lanbeza.melkade.client.android.app.connections.models;

import ir.lanbeza.melkade.client.android.app.models.EstateModel;

import java.util.ArrayList;

public class ResponseObject {
	public int errorCode;
	public int totalCount;
	public ArrayList<EstateModel> estatesList;
	public boolean wasSuccessful;
}
