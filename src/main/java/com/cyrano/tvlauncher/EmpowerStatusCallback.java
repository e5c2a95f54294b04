package com.cyrano.tvlauncher;

import android.util.Log;

import b.e;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class EmpowerStatusCallback implements b.f {
    final EmpowerActivity activity;

    EmpowerStatusCallback(EmpowerActivity empowerActivity) {
        this.activity = empowerActivity;
    }

    public void a(e eVar, b.z zVar) throws IOException {
        this.activity.responseText = zVar.n().s();
        try {
            JSONObject jSONObject = new JSONObject(this.activity.responseText);
            Log.d("tester", this.activity.responseText);
            int optInt = jSONObject.optInt("code");
            if (optInt == 200) {
                // State becomes "YES" before polling stops, so a late 154 reply no longer
                // reschedules message 13.
                this.activity.empowerState = "YES";
                this.activity.resultMessage = jSONObject.optString("msg");
                this.activity.handler.sendEmptyMessage(14);
                this.activity.stopPolling();
                this.activity.onEmpowered();
                this.activity.finishEmpower();
                return;
            }
            if (optInt == 154) {
                // Still pending: poll again while not yet empowered
                if (this.activity.empowerState == "NO") {
                    this.activity.handler.sendEmptyMessageDelayed(13, 4000);
                }
            } else if (optInt == 201) {
                this.activity.handler.sendEmptyMessage(15);
                this.activity.onEmpowerExpired();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that is not JSON is retried like a failed poll
            a(eVar, new IOException(e));
        }
    }

    public void a(e eVar, IOException iOException) {
        // A failed poll is retried like a pending one
        if (this.activity.empowerState == "NO") {
            this.activity.handler.sendEmptyMessageDelayed(13, 4000);
        }
    }
}
