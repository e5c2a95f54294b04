/*
 * Handles the parsed Json reply for EmpowerActivity: code 200 decrypts msg with the key given at
 * construction and posts 12, any other code posts 21, and a null reply posts nothing.
 */
package com.cyrano.tvlauncher;

import android.annotation.SuppressLint;

import com.android.volley.Response;
import com.cyrano.tvlauncher.domain.Json;
import com.cyrano.tvlauncher.utils.CipherUtils;

class EmpowerResponseListener
  implements Response.Listener<Json>
{
  final EmpowerActivity activity;
  final String decodeKey;
  
  EmpowerResponseListener(EmpowerActivity activity, String decodeKey)
  {
    this.activity = activity;
    this.decodeKey = decodeKey;
  }
  
  @Override
  @SuppressLint({"WrongConstant"})
  public void onResponse(Json json)
  {
    if (json != null)
    {
      if (json.getCode() == 200)
      {
        // Decoded message is handled by the activity on message 12
        this.activity.decodedMsg = CipherUtils.decrypt(json.getMsg(), this.decodeKey);
        this.activity.handler.sendEmptyMessage(12);
      }
      else
      {
        this.activity.handler.sendEmptyMessage(21);
      }
    }
  }
}
