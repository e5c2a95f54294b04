/*
 * Receives Volley request errors for EmpowerActivity: a timeout returns early and an auth failure
 * reaches an empty branch, so no error changes the activity or posts a message.
 */
package com.cyrano.tvlauncher;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

class EmpowerErrorListener
  implements Response.ErrorListener
{
  final EmpowerActivity activity;
  
  EmpowerErrorListener(EmpowerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onErrorResponse(VolleyError error)
  {
    if (error instanceof TimeoutError)
    {
      return;
    }
    if (error instanceof AuthFailureError) {}
  }
}
