/*
 * Wraps each backend call of the app as a static method. Each one builds request parameters, reads
 * the stored user id from the shared preferences file named by a native call, and sends the
 * request asynchronously with its own AsyncHttpClient. Most methods turn their parameters into a
 * query string, encrypt it with encrypt, and put the Base64 result in the URL path, followed by an
 * app_id query parameter. Replies arrive on handler callbacks that parse the JSON and pass results
 * to the given fragment, activity or listener, or write them back into the same preferences.
 * loginUser saves the userId that the other calls read; when it is absent they fall back to "-1",
 * "0" or "".
 */
package com.jalveno.actions;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.jalveno.cards.AnswerListener;
import com.jalveno.cards.CPL.NativeCalls;
import com.jalveno.cards.FeedItem;
import com.jalveno.cards.KeyValue;
import com.jalveno.cards.QuizApiConsumable;
import com.jalveno.cards.ReactionOrder;
import com.jalveno.launcher.LauncherActivity;
import com.jalveno.order.ConfirmOrderFragment;
import com.jalveno.A.extra_tokens.ETActivity;
import com.jalveno.fragments.order.OrderProgressFragment;

import d.a.a.b_2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no instance state; every member is static and each method makes its own client, so
 * requests share only the three constants below and the preferences file.
 */
public final class ApiClient {

    /**
     * Read once when the class is initialized; every request URL in this class starts with this
     * prefix.
     */
    private static final String baseUrl = NativeCalls.x2();
    /**
     * Hex text that hexToBytes decodes again on each encrypt call rather than once.
     */
    public static final String cipherKey = NativeCalls.x3();
    /**
     * Sent as the app_id query parameter on most requests, and inside the encrypted query in
     * loginUser.
     */
    public static final String appId = NativeCalls.x6();


    // AES/CBC encrypts the given query with the native hex key (used as key and IV) and returns it Base64 encoded.
    public static String encrypt(String stringToEncrypt) {
        // The same decoded bytes fill both the key argument and the last argument of the chain
        // below.
        byte[] key = hexToBytes(cipherKey);
        // The chain's result is text, so it is turned into UTF-8 bytes before the Base64 step.
        byte[] bytesToEncrypt = b_2.a().a(stringToEncrypt).a(d.a.a.b.a_2.b_2.AES_CBC_PKCS5PADDING).a(key, d.a.a.b.a_2.a_3.SIZE_128).a(d.a.a.b.a_2.a_3.SIZE_128).a(key).a().getBytes(StandardCharsets.UTF_8);

        Base64.encodeToString(bytesToEncrypt, Base64.NO_WRAP);
        // NO_WRAP keeps the output on one line, since callers splice it straight into a URL path.
        return Base64.encodeToString(bytesToEncrypt, Base64.NO_WRAP);
    }

    /**
     * Sends the report and forgets it: the empty handler ignores the reply, so callers get no
     * signal of success or failure.
     */
    public static void reportOrder(Context context, FeedItem feedItem) {
        String Url = NativeCalls.x9();
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        SharedPreferences preferences = context.getSharedPreferences(NativeCalls.x1(), Context.MODE_PRIVATE);
        params.put("user_id", preferences.getString("userId", "-1"));
        params.put("order_id", feedItem.getId());
        // RequestParams.toString renders the pairs as key=value joined by &, and the leading "?"
        // makes the encrypted text a full query string.
        String encryptedParams = encrypt("?" + params.toString());

        client.post(baseUrl + Url + encryptedParams + "/?app_id=" + appId, new JsonHttpResponseHandler() {
        });
    }

    /**
     * Has the same request shape as reportOrder, but takes the order id directly and uses a
     * different native path.
     */
    public static void reportOrderById(Context context, String orderId) {
        String Url = NativeCalls.x64();
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        SharedPreferences preferences = context.getSharedPreferences(NativeCalls.x1(), Context.MODE_PRIVATE);
        params.put("user_id", preferences.getString("userId", "-1"));
        params.put("order_id", orderId);
        String encryptedParams = encrypt("?" + params.toString());

        client.post(baseUrl + Url + encryptedParams + "/?app_id=" + appId, new JsonHttpResponseHandler() {
        });
    }

    /**
     * Encrypts only what the caller put in params; no user id is added here, so the caller must
     * include any it needs.
     */
    public static void postSignedParams(RequestParams params) {
        AsyncHttpClient client = new AsyncHttpClient();
        String Url = NativeCalls.x63();

        String encryptedParams = encrypt("?" + params.toString());

        client.post(baseUrl + Url + encryptedParams + "/?app_id=" + appId, new JsonHttpResponseHandler());
    }

    /**
     * Unlike the encrypted calls, this puts the user id into the path as plain text, and it
     * defaults to "0" rather than "-1".
     */
    public static void fetchHistory(final OrderProgressFragment fragment) {
        AsyncHttpClient client = new AsyncHttpClient();

        SharedPreferences preferences = fragment.getContext().getSharedPreferences(NativeCalls.x1(), Context.MODE_PRIVATE);

        client.get(baseUrl + NativeCalls.x59() + preferences.getString("userId", "0") + "/?app_id=" + ApiClient.appId, new JsonHttpResponseHandler() {
            // An array reply is accepted and ignored; only an object with a data array produces
            // orders.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                JSONArray feedItemPayload = null;
                try {
                    feedItemPayload = response.getJSONArray("data");
                    ArrayList<ReactionOrder> items = new ArrayList<>();
                    for(int i = 0; i < feedItemPayload.length(); ++i) {
                        // Every entry needs all eight fields. One missing or mistyped field throws
                        // out of the loop, so no orders are passed on at all, whereas fetchFeed
                        // drops only the bad entry.
                        items.add(new ReactionOrder(feedItemPayload.getJSONObject(i).getString("user_id"), feedItemPayload.getJSONObject(i).getString("type"),  feedItemPayload.getJSONObject(i).getString("date"), feedItemPayload.getJSONObject(i).getInt(NativeCalls.x60()), feedItemPayload.getJSONObject(i).getInt("reactions_left"),  feedItemPayload.getJSONObject(i).getString("resource_id"), feedItemPayload.getJSONObject(i).getString("url"), feedItemPayload.getJSONObject(i).getString("media_url")));
                    }
                    // Receives the full list, which is empty when data is an empty array.
                    fragment.onOrdersLoaded(items);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Reports a card's outcome to one of two paths, then credits the card's prize to the integer
     * stored under key x7 and asks quizApi to refresh.
     */
    public static void submitReward(FeedItem item, Context context, final String success, final QuizApiConsumable quizApi) {
        final SharedPreferences preferences = context.getSharedPreferences(NativeCalls.x1(), Context.MODE_PRIVATE);
        String Url = null;
        String prize = null;
        final RequestParams params = new RequestParams();
        // Snapshot taken before the request is sent, and -1 when nothing is stored. Every callback
        // adds the prize to this snapshot, not to the value stored when the reply arrives.
        int prizeToBeAdded = preferences.getInt(NativeCalls.x7(), -1);
        // The item type picks the preferences key that holds the prize; the chosen native value
        // also becomes the prefs key. Callers must pass an item whose type matches one of the two
        // values, or prize stays null.
        if(item.getType().equals(NativeCalls.x52())) {
            Url = NativeCalls.x25();
            prize = preferences.getString(Url, "0");
        } else  if(item.getType().equals(NativeCalls.x53())) {
            Url = NativeCalls.x31();
            prize = preferences.getString(Url, "0");
        }
        params.put("id", item.getId());
        params.put("user_id", preferences.getString("userId", "-1"));
        params.put("prize", prize);
        // There are three outcomes. "success" sends no flag; the x54 value sends is_private false;
        // "failure" sends is_private true. Both flagged cases also send the card owner's id, and
        // any other string sends neither but still takes the non-success path.
        if(!success.equals("success")) {
            if(success.equals(NativeCalls.x54())) {
                params.put("is_private", Boolean.FALSE);
                params.put("owner_id", item.getOwnerId());
            } else if(success.equals("failure")) {
                params.put("is_private", Boolean.TRUE);
                params.put("owner_id", item.getOwnerId());
            }
        }
        String encryptedParams = encrypt("?" + params.toString());

        // Only the exact string "success" selects the first path; Url is reused here, no longer as
        // a preferences key but as the request URL.
        if(success.equals("success")) {
            Url = baseUrl + NativeCalls.x55() + encryptedParams + "/?app_id=" + appId;
        } else {
            Url = baseUrl + NativeCalls.x56() + encryptedParams + "/?app_id=" + appId;
        }
        // Copied into a local so the anonymous handler can capture it; prize is assigned more than
        // once, so it is not effectively final.
        String prize1 = prize;
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(Url, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // With 120 stored and a prize of "15", the new value is 135; with nothing stored,
                // -1 + 15 gives 14. commit writes synchronously before refresh is called.
                preferences.edit().putInt(NativeCalls.x7(), prizeToBeAdded + Integer.valueOf(prize1)).commit();
                
                quizApi.refresh();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                preferences.edit().putInt(NativeCalls.x7(), prizeToBeAdded + Integer.valueOf(prize1)).commit();
                quizApi.refresh();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                preferences.edit().putInt(NativeCalls.x7(), prizeToBeAdded + Integer.valueOf(prize1)).commit();
                quizApi.refresh();
            }

            @Override
            public void onUserException(Throwable error) {
                preferences.edit().putInt(NativeCalls.x7(), prizeToBeAdded + Integer.valueOf(prize1)).commit();
                quizApi.refresh();
            }
        });
    }

    /**
     * Every path except a malformed reply calls deliverCards exactly once, and the failure paths
     * hand over an empty list.
     */
    public static void fetchFeed(final QuizApiConsumable quizApi, String userId, String feedType, Integer feedCounter) {
        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams urlParams = new RequestParams();

        String resourceName = NativeCalls.x8();

        urlParams.put("app_id", appId);
        urlParams.put("feed_counter", feedCounter);
        // userId and feedType are joined into the path with a literal "&". app_id and feed_counter
        // travel as a real, unencrypted query string that the client builds.
        client.get(baseUrl + resourceName + userId + "&" + feedType, urlParams, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                quizApi.deliverCards(new ArrayList<FeedItem>());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Skips super, unlike the string overload above, but likewise hands over an empty
                // list.
                quizApi.deliverCards(new ArrayList<FeedItem>());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                JSONArray feedItemPayload = null;
                try {
                    feedItemPayload = response.getJSONArray("data");
                    ArrayList<FeedItem> items = new ArrayList<>();
                    for(int i = 0; i < feedItemPayload.length(); ++i) {
                        // Each entry is parsed in its own try, so an entry missing any of its six
                        // fields is logged and dropped while the rest are still delivered.
                        try {
                            String url = feedItemPayload.getJSONObject(i).getString("url");
                            String type = feedItemPayload.getJSONObject(i).getString("type");
                            String ownerId = feedItemPayload.getJSONObject(i).getString("user_id");
                            String feedId = feedItemPayload.getJSONObject(i).getString("id");
                            String emotionGifId = feedItemPayload.getJSONObject(i).getString("resource_id");
                            String thumb = feedItemPayload.getJSONObject(i).getString("media_url");

                            items.add(new FeedItem(url, type, ownerId, feedId, emotionGifId, thumb));
                        } catch(JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    quizApi.deliverCards(items);
                } catch (JSONException e) {
                    // If the data array itself is missing, nothing is delivered and the consumer
                    // gets no call.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Adds app_id, and user_id when one is stored, to the caller's own params object, so that
     * object is changed. The launcher is told true only after every setting has been parsed.
     */
    public static void fetchSettings(final LauncherActivity launcher, RequestParams params) {
        params.put("app_id", NativeCalls.x6());
        String userId = launcher.getSharedPreferences(NativeCalls.x1(), Context.MODE_PRIVATE).getString("userId", "");
        if(!userId.equals("")) {
            params.put("user_id", userId);
        }

        AsyncHttpClient client = new AsyncHttpClient();

        String encryptedParams = encrypt("?" + params.toString());
        String Url = baseUrl + NativeCalls.x10() + encryptedParams + "/?app_id=" + appId;

        client.post(Url, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    String base64Decodable = response.getString("data");
                    // The data field holds JSON as a string, so it is parsed a second time.
                    JSONObject payload = new JSONObject(base64Decodable);
                    SharedPreferences adsPreferences = launcher.getSharedPreferences(NativeCalls.x1(), Context.MODE_PRIVATE);

                    SharedPreferences.Editor adsPreferencesEditor = adsPreferences.edit();

                    // Copies each setting from the payload into preferences; the first eleven are
                    // stored under a different native name, the rest under the same name. Any
                    // missing key throws before apply, so nothing is saved and the launcher gets
                    // false.
                    adsPreferencesEditor.putString(NativeCalls.x11(), payload.getString(NativeCalls.x41()));
                    adsPreferencesEditor.putString(NativeCalls.x12(), payload.getString(NativeCalls.x42()));
                    adsPreferencesEditor.putString(NativeCalls.x13(), payload.getString(NativeCalls.x43()));
                    adsPreferencesEditor.putString(NativeCalls.x14(), payload.getString(NativeCalls.x44()));
                    adsPreferencesEditor.putString(NativeCalls.x15(), payload.getString(NativeCalls.x45()));
                    adsPreferencesEditor.putString(NativeCalls.x16(), payload.getString(NativeCalls.x46()));
                    adsPreferencesEditor.putString(NativeCalls.x17(), payload.getString(NativeCalls.x47()));
                    adsPreferencesEditor.putString(NativeCalls.x18(), payload.getString(NativeCalls.x48()));
                    adsPreferencesEditor.putString(NativeCalls.x19(), payload.getString(NativeCalls.x49()));
                    adsPreferencesEditor.putString(NativeCalls.x20(), payload.getString(NativeCalls.x50()));
                    adsPreferencesEditor.putString(NativeCalls.x21(), payload.getString(NativeCalls.x51()));
                    adsPreferencesEditor.putString(NativeCalls.x22(), payload.getString(NativeCalls.x22()));
                    adsPreferencesEditor.putString(NativeCalls.x23(), payload.getString(NativeCalls.x23()));
                    adsPreferencesEditor.putString(NativeCalls.x24(), payload.getString(NativeCalls.x24()));
                    adsPreferencesEditor.putString(NativeCalls.x25(), payload.getString(NativeCalls.x25()));
                    adsPreferencesEditor.putString(NativeCalls.x26(), payload.getString(NativeCalls.x26()));
                    adsPreferencesEditor.putString(NativeCalls.x27(), payload.getString(NativeCalls.x27()));
                    adsPreferencesEditor.putString(NativeCalls.x28(), payload.getString(NativeCalls.x28()));
                    adsPreferencesEditor.putString(NativeCalls.x29(), payload.getString(NativeCalls.x29()));
                    adsPreferencesEditor.putString(NativeCalls.x30(), payload.getString(NativeCalls.x30()));
                    adsPreferencesEditor.putString(NativeCalls.x31(), payload.getString(NativeCalls.x31()));
                    adsPreferencesEditor.putString(NativeCalls.x32(), payload.getString(NativeCalls.x32()));
                    adsPreferencesEditor.putString(NativeCalls.x33(),payload.getString(NativeCalls.x33()));
                    adsPreferencesEditor.putString(NativeCalls.x34(),payload.getString(NativeCalls.x34()));
                    adsPreferencesEditor.putString(NativeCalls.x35(),payload.getString(NativeCalls.x35()));
                    adsPreferencesEditor.putString(NativeCalls.x36(),payload.getString(NativeCalls.x36()));
                    adsPreferencesEditor.putString(NativeCalls.x37(),payload.getString(NativeCalls.x37()));
                    adsPreferencesEditor.putString(NativeCalls.x38(),payload.getString(NativeCalls.x38()));
                    adsPreferencesEditor.putString(NativeCalls.x39(),payload.getString(NativeCalls.x39()));
                    adsPreferencesEditor.putString(NativeCalls.x40(),payload.getString(NativeCalls.x40()));

                    try {
                        // Optional field: when it is absent or not an int, 30 is stored instead.
                        adsPreferencesEditor.putInt("intersitial_rate", payload.getInt("intersitial_rate"));
                    } catch(JSONException e) {
                        adsPreferencesEditor.putInt("intersitial_rate", 30);
                    }

                    // apply writes to disk in the background, but the in-memory values are visible
                    // at once, so the launcher can read them straight after this call.
                    adsPreferencesEditor.apply();
                    launcher.showLoginOrStart(true);


                } catch(JSONException e) {
                    launcher.showLoginOrStart(false);
                    e.printStackTrace();
                }
            }

            // Both failure overloads send the launcher down the false path, so each request ends
            // in one showLoginOrStart call unless a callback throws.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                launcher.showLoginOrStart(false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                launcher.showLoginOrStart(false);
            }
        });
    }

    /**
     * Reads two hex digits per byte, high digit first: "1f" gives (1 << 4) + 15 = 31, and "ff"
     * gives 255, which becomes -1 as a byte. The string must have even length, and a non-hex
     * character is not rejected, because Character.digit returns -1 for it.
     */
    private static byte[] hexToBytes(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i+1), 16));
        }
        return data;
    }


    /**
     * Builds the plain query by hand and puts app_id inside the encrypted part, with no trailing
     * /?app_id. The listener gets exactly one result: false on either failure or a parse error,
     * and true after the values are committed.
     */
    public static void loginUser(final String userId, final Context context, final AnswerListener listener) {
        AsyncHttpClient client = new AsyncHttpClient();

        final SharedPreferences preferences = context.getSharedPreferences(NativeCalls.x1(), Context.MODE_PRIVATE);
        String encryptedParams = encrypt("?id=" + userId + "&app_id=" + appId);
        String Url = NativeCalls.x4();

        client.post(baseUrl + Url + encryptedParams, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                listener.onResult(false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                listener.onResult(false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    JSONObject data = response.getJSONObject("data");
                    SharedPreferences.Editor editor = preferences.edit();
                    // Saves the integer returned under key x7, the same key that submitReward adds
                    // prizes to.
                    editor.putInt(NativeCalls.x7(), data.getInt(NativeCalls.x7()));
                    // shop_url uses the userId that was passed in, while the userId key below
                    // takes the id the server returns, and the two may differ.
                    editor.putString("shop_url", NativeCalls.x5() + "?user_id=" + userId + "&app_id=" + NativeCalls.x6());
                    editor.putString("userId", data.getString("id"));
                    // commit is synchronous, so every value is on disk before the listener hears
                    // of the result.
                    editor.commit();
                    listener.onResult(true);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    listener.onResult(false);
                }
            }
        });
    }

    public static void redeemCoupon(String coupon, final ETActivity activity) {
        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        String Url = NativeCalls.x62();

        params.put("coupon", coupon);
        // The stored user id is sent as an empty string when none is saved.
        params.put("user_id", activity.getSharedPreferences(NativeCalls.x1(), Context.MODE_PRIVATE).getString("userId", ""));
        String encryptedParams = encrypt("?" + params.toString());

        client.post(baseUrl + Url + encryptedParams + "/?app_id=" + appId, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // A reply without a message field is only logged, and the activity is not told.
                super.onSuccess(statusCode, headers, response);
                try {
                    String message = response.getString("message");
                    activity.showResult(true, message);

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Prefers the server's message. When the error body is null or lacks one, the
                // throwable's message is used, and that may itself be null.
                String message = errorResponse == null ? throwable.getMessage() : errorResponse.optString("message", throwable.getMessage());
                activity.showResult(false, message);
            }
        });

    }

    /**
     * left and cost are turned into text with toString, so neither may be null.
     */
    public static void sendGift(final String type, final KeyValue gift, Integer left, final String targetUserId, final ConfirmOrderFragment fragment, final Integer cost) {
        RequestParams params = new RequestParams();
        // The same native path that fetchHistory uses for GET, used here with POST.
        String Url = NativeCalls.x59();

        params.put(NativeCalls.x60(), left.toString());        
        // Maps the requested type onto one of the two item types that submitReward tests: x58
        // gives x52, and anything else gives x53.
        params.put("type", type.equals(NativeCalls.x58()) ? NativeCalls.x52() : NativeCalls.x53());
        // resource_id and url carry the same value, the native prefix followed by the gift key;
        // media_url takes the gift value.
        params.put("resource_id", NativeCalls.x57() + gift.getKey());
        params.put("media_url", gift.getValue());
        params.put("url", NativeCalls.x57() + gift.getKey());
        params.put("user_id", targetUserId);
        params.put("bill", cost.toString());
        String encryptedParams = encrypt("?" + params.toString());

        String requestUrl = baseUrl + Url + encryptedParams + "/?app_id=" + appId;

        AsyncHttpClient client = new AsyncHttpClient();
        client.post(requestUrl, new JsonHttpResponseHandler() {

            // These empty overrides silence the default handling of start, array replies and
            // string failures; only an object reply reaches the fragment.
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // Passes on the integer field named by x7 from the reply; if that field is
                    // missing, the error is only logged and the fragment is not told.
                    fragment.onPurchaseCompleted(response.getInt(NativeCalls.x7()));
                } catch(JSONException ex) {
                    ex.printStackTrace();
                }
            }
        });

    }

    public static void uploadFirebaseToken(final String token, final String userId) {
        // Posts the work to the main thread, so the client is created and its callbacks are bound
        // on a looper thread even when this is called from another thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AsyncHttpClient client = new AsyncHttpClient();

                RequestParams params = new RequestParams();
                // The only path in this class written as a literal rather than read through
                // NativeCalls.
                String Url = "/api/firebasetoken/";

                params.put("user_id", userId);
                params.put("token", token);
                 String encryptedParams = encrypt("?" + params.toString());

                // Any reply, array or object, brings no callback to the caller; the array override
                // only defers to super.
                client.post(baseUrl + Url + encryptedParams + "/?app_id=" + appId, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                        super.onSuccess(statusCode, headers, response);

                    }
                });
            }
        });

    }

}
