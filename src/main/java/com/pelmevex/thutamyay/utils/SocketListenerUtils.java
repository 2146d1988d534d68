/*
 * Wraps one shared Socket.IO client aimed at the address CONFIG.socket returns. onConnect
 * subscribes to a per-channel callback event and connects. Each incoming message is read from its
 * "cb_data" object: the token is saved through PreferenceUtils, and the msisdn and operationId go
 * to the static listener set by bindListener, which must be bound before a message arrives.
 */
package com.pelmevex.thutamyay.utils;

import android.util.Log;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.pelmevex.thutamyay.CONFIG;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketListenerUtils {
    private static SocketListenerUtils objInstance;
    private Socket mSocket;
    private static MessageListener mListener;

    private SocketListenerUtils(){
        init();
    }

    public static SocketListenerUtils getInstance(){
        if (objInstance == null) {
            objInstance = new SocketListenerUtils();
        }
        return objInstance;
    }

    private void init(){
        try {
            // If the URI cannot be parsed, the error is logged and mSocket stays null, so a later
            // onConnect or onDisconnect throws.
            mSocket = IO.socket(CONFIG.socket("http://203.0.113.10:3000"));
        } catch (URISyntaxException e) {
            Log.e("thu_ta_myay", e.getMessage());
        }
    }

    public void onConnect(String socketChannel){
        // For channel "abc" the event name is "callback-channel.abc:App\Events\CallBackEvent"; the
        // Java "\\" is a single backslash.
        mSocket.on("callback-channel."+ socketChannel +":App\\Events\\CallBackEvent", onMessageListener);
        mSocket.connect();
    }

    public void onDisconnect() {
        mSocket.disconnect();
        // off() with no arguments removes every listener, so the next onConnect has to register
        // the handler again.
        mSocket.off();
    }

    public static void bindListener(MessageListener listener){
        mListener = listener;
    }

    public interface MessageListener{
        void receivedMessage(String msisdn, String operationId);
    }

    private Emitter.Listener onMessageListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // operationId and msisdn are read before the token is stored; if any of the three keys
            // is missing, the JSONException is caught and printed, and the listener is not called.
            JSONObject data = ((JSONObject) args[0]);
            String operationId;
            String msisdn;
            try {
                operationId = data.getJSONObject("cb_data").getString("operationId");
                msisdn = data.getJSONObject("cb_data").getString("msisdn");
                PreferenceUtils.getObjInstance().setAccessToken(data.getJSONObject("cb_data").getString("token"));
                mListener.receivedMessage(msisdn, operationId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
