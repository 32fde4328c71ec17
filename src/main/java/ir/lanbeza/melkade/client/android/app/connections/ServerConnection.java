/*
 * Runs one server request on a background thread and hands the result back on the UI thread; the
 * short code passed to the constructor chooses the request. Device registration posts the gathered
 * device info as JSON, and only a 200 reply sets a flag in shared preferences so later runs skip
 * the request. The estates request fetches estates dated on or after the stored last-update time,
 * stores each one through the local DAO and then advances that time. The outcome travels in a
 * ResponseObject to onPostExecute, which reports it to the EstateCallback, so set the callback
 * before executing the task.
 */
package ir.lanbeza.melkade.client.android.app.connections;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ir.lanbeza.melkade.client.android.app.adapters.BooleanSerializer;
import ir.lanbeza.melkade.client.android.app.connections.constants.ServerRequestsCode;
import ir.lanbeza.melkade.client.android.app.connections.models.ResponseObject;
import ir.lanbeza.melkade.client.android.app.connections.models.ServerResponse;
import ir.lanbeza.melkade.client.android.app.constants.MSharedPreferences;
import ir.lanbeza.melkade.client.android.app.dao.android.AndroidEstateDao;
import ir.lanbeza.melkade.client.android.app.functions.DeviceTasks;
import ir.lanbeza.melkade.client.android.app.models.DeviceInfoModel;
import ir.lanbeza.melkade.client.android.app.models.callbacks.EstateCallback;
import ir.lanbeza.melkade.client.android.app.models.response.EstatesList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;

import org.apache43.http.HttpEntity;
import org.apache43.http.HttpResponse;
import org.apache43.http.HttpStatus;
import org.apache43.http.client.ClientProtocolException;
import org.apache43.http.client.HttpClient;
import org.apache43.http.client.methods.HttpDelete;
import org.apache43.http.client.methods.HttpGet;
import org.apache43.http.client.methods.HttpPost;
import org.apache43.http.client.methods.HttpPut;
import org.apache43.http.entity.StringEntity;
import org.apache43.http.impl.client.HttpClientBuilder;

public class ServerConnection extends AsyncTask<Void, Void, ResponseObject> {

	/**
	 * Error code used when a 200 reply cannot be parsed or stored.
	 */
	public static final int UNREADABLE_RESPONSE = -1;
	private final String LOG_TAG = ServerConnection.class.getSimpleName();
	/**
	 * Shared by Gson date handling and the last-update filter, so dates sent and dates received
	 * use the same text form.
	 */
	private final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
	private final int HOUSE_LIST_LIMIT = 300;

	/**
	 * Read from a system property with a default; every endpoint below is built by plain
	 * concatenation, so the value must end with a slash.
	 */
	private final String SERVER_BASE_URL = System.getProperty("melkade.server.url", "http://estates-api.example/");
	private final String API_BASE_URL = SERVER_BASE_URL + "api/";
	private final String REGISTER_DEVICE_URL = API_BASE_URL + "device-register";
	private final String ESTATE_BASE_URL = API_BASE_URL + "estates";
	private final String ESTATES_LIST_WITH_LIMIT = ESTATE_BASE_URL + "/?start=%s&limit=%s";

	private HttpClient httpClient;
	private HttpDelete httpDelete;
	private HttpGet httpGet;
	private HttpPost httpPost;
	private HttpPut httpPut;
	private ServerResponse serverResponse;
	private Context context;
	/**
	 * Chooses the branch in both doInBackground and onPostExecute; a code matching no case returns
	 * an empty ResponseObject and triggers no callback.
	 */
	private short requester;
	private EstateCallback estateCallback;
	private int start;

	public void setStart(int start) {
		this.start = start;
	}

	public void setEstateCallback(EstateCallback estateCallback) {
		this.estateCallback = estateCallback;
	}

	{
		// Instance initializer: each task builds its own client before the constructor body runs.
		httpClient = HttpClientBuilder.create().build();
	}

	public ServerConnection(Context context, short requester) {
		this.requester = requester;
		this.context = context;
	}

	@Override
	protected ResponseObject doInBackground(Void... params) {
		ResponseObject responseObject = new ResponseObject();
		Gson parseResponseGson = null;
		GsonBuilder gsonBuilder = new GsonBuilder();
		// Gson is configured with the Boolean adapter and the date pattern before any JSON is
		// written or read.
		gsonBuilder.registerTypeAdapter(Boolean.class, new BooleanSerializer());
		gsonBuilder.setDateFormat(TIME_PATTERN);
		parseResponseGson = gsonBuilder.create();

		SharedPreferences sharedPreferences = context.getSharedPreferences(MSharedPreferences.NAME, Context.MODE_PRIVATE);

		switch (requester) {
		case ServerRequestsCode.REGISTER_DEVICE:
			// Defaults to false, so the first run on a device always posts its info.
			boolean is_registered = sharedPreferences.getBoolean(MSharedPreferences.IS_REGISTERED, false);
			if (!is_registered) {
				DeviceInfoModel deviceInfoModel = DeviceTasks.gatherDeviceInfo(context);
				httpPost = new HttpPost(REGISTER_DEVICE_URL);
				try {
					httpPost.setEntity(new StringEntity(parseResponseGson.toJson(deviceInfoModel), "UTF8"));
					serverResponse = executePostRequest();
					// Any other status, including -1 when the request threw, leaves the flag
					// unset, so the next registration run tries again.
					if (serverResponse.status == HttpStatus.SC_OK) {
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putBoolean(MSharedPreferences.IS_REGISTERED, true);
						editor.apply();
					}
				} catch (Exception e) {
					Log.e(LOG_TAG, "Error sending device info : " + e.toString());
				}
			}
			break;
		case ServerRequestsCode.GET_ESTATES_LIST:
			// The default of 0 makes the first fetch ask for every estate from epoch time onward.
			long lastUpdateMilli = sharedPreferences.getLong(MSharedPreferences.LAST_UPDATE, 0);
			SimpleDateFormat sdf = new SimpleDateFormat(TIME_PATTERN);

			try {

				// The timestamp is formatted in the device's default time zone, and its space
				// becomes %20 because it goes into the URL unencoded; with "|gte|" encoded as
				// %7Cgte%7C the query reads filter[]=date%7Cgte%7C followed by the date, %20 and
				// the time.
				String lastUpdate = sdf.format(lastUpdateMilli).replace(" ", "%20");

				// Request only the estates dated on or after the last update
				httpGet = new HttpGet(ESTATE_BASE_URL + "?filter[]=" + "date" + URLEncoder.encode("|gte|", "utf-8") + lastUpdate);
			} catch (Exception e) {
				Log.e(LOG_TAG, "error : " + e.toString());
			}

			serverResponse = executeGetRequest();
			// The time is captured after the reply arrives, but it is saved only once every item
			// has been stored.
			long newUpdateTime = System.currentTimeMillis();
			Log.i(LOG_TAG, httpGet.getURI().toString());
			Log.i(LOG_TAG, "Get Estates List Response : " + serverResponse.response);
			Log.i(LOG_TAG, "Get EStates List Code : " + serverResponse.status);
			switch (serverResponse.status) {
			case HttpStatus.SC_OK:
				AndroidEstateDao dao = null;
				try {
					EstatesList estatesList = parseResponseGson.fromJson(serverResponse.response, EstatesList.class);
					responseObject.totalCount = estatesList.count;
					responseObject.estatesList = estatesList.items;
					responseObject.wasSuccessful = true;
					dao = new AndroidEstateDao(context);
					// Items are upserted one by one in the order received, then old files are
					// removed before the DAO is closed.
					for (int i = 0; i < estatesList.items.size(); i++) {
						dao.insertOrUpdate(estatesList.items.get(i));
					}
					dao.removeOldFiles();
					dao.close();
					SharedPreferences.Editor editor = sharedPreferences.edit();
					// Because the saved time only advances after a full successful store, a parse
					// or storage failure makes the next fetch request the same window again.
					editor.putLong(MSharedPreferences.LAST_UPDATE, newUpdateTime);
					editor.apply();
				} catch (Exception e) {
					Log.e(LOG_TAG, "Get Estates List Parsing Response Error : " + e.toString());
					responseObject.errorCode = ServerConnection.UNREADABLE_RESPONSE;
					responseObject.wasSuccessful = false;
					// The DAO is closed here only if it was opened before the failure.
					if (dao != null) dao.close();
				}

				break;
			default:
				// A non-200 status is passed through as the error code; it is -1 when no response
				// was received at all.
				responseObject.errorCode = serverResponse.status;
				break;
			}
			break;
		}
		return responseObject;
	}

	@Override
	protected void onPostExecute(ResponseObject responseObject) {
		super.onPostExecute(responseObject);
		switch (requester) {
		case ServerRequestsCode.REGISTER_DEVICE:
			break;
		case ServerRequestsCode.GET_ESTATES_LIST:
			// This runs on the UI thread; a success calls onListReady with true, and a failure
			// passes the stored error code to onErrorOccurred.
			if (estateCallback != null)
				if (responseObject.wasSuccessful)
					estateCallback.onListReady(responseObject.totalCount, responseObject.estatesList, true);
				else
					estateCallback.onErrorOccurred(responseObject.errorCode);

			break;
		}
	}

	private ServerResponse executeGetRequest() {
		// Each execute helper replaces the shared serverResponse field; if execute throws, status
		// stays -1 and the body stays null.
		serverResponse = new ServerResponse();
		try {
			HttpResponse response = httpClient.execute(httpGet);
			serverResponse.response = readResponse(response);
			serverResponse.status = response.getStatusLine().getStatusCode();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return serverResponse;
	}

	private ServerResponse executePostRequest() {
		serverResponse = new ServerResponse();
		// The JSON content type is set on the request before it is sent.
		httpPost.setHeader("Content-Type", "application/json");
		try {
			HttpResponse response = httpClient.execute(httpPost);
			serverResponse.response = readResponse(response);
			serverResponse.status = response.getStatusLine().getStatusCode();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return serverResponse;
	}

	private ServerResponse executeDeleteRequest() {
		serverResponse = new ServerResponse();
		try {
			HttpResponse response = httpClient.execute(httpDelete);
			serverResponse.response = readResponse(response);
			serverResponse.status = response.getStatusLine().getStatusCode();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return serverResponse;
	}

	private ServerResponse executePutConnection() {
		serverResponse = new ServerResponse();
		httpPut.setHeader("Content-Type", "application/json");
		try {
			HttpResponse response = httpClient.execute(httpPut);
			serverResponse.response = readResponse(response);
			serverResponse.status = response.getStatusLine().getStatusCode();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return serverResponse;
	}

	/**
	 * Reads the body line by line as UTF-8 and appends a newline after every line, so a body of {}
	 * comes back as "{}\n"; it returns null when the body cannot be read.
	 */
	private String readResponse(HttpResponse res) {
		InputStream is = null;
		String return_text = null;
		try {
			HttpEntity resEntity = res.getEntity();
			is = resEntity.getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 1024);
			String line = null;
			StringBuilder sb = new StringBuilder();
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			is.close();
			return_text = sb.toString();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return return_text;
	}

	public static boolean isConnectToNetwork(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		// A null NetworkInfo means there is no active network, so the method returns false without
		// calling isConnected.
		return networkInfo != null && networkInfo.isConnected();
	}

}
