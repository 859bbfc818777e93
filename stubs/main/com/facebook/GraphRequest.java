package com.facebook;

import android.os.Bundle;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for a Graph "me" request: it answers the asked fields of the user the token signed
 * in, while that user is still signed into the Facebook app.
 */
public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    void execute() {
        JSONObject user = LoginManager.signedInUser();
        if (accessToken == null || user == null || !accessToken.getUserId().equals(user.optString("id"))) {
            callback.onCompleted(null, new GraphResponse(new FacebookRequestError("Invalid OAuth access token.")));
            return;
        }
        JSONObject answer = new JSONObject();
        try {
            // With no fields parameter this stub answers only the id, while the Graph API's /me
            // also gives the name by default.
            for (String field : parameters.getString("fields", "id").split(",")) {
                if (user.has(field)) {
                    answer.put(field, user.get(field));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.onCompleted(answer, new GraphResponse(null));
    }
}
