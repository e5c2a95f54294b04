package com.cyrano.tvlauncher;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

class EmpowerErrorListener
  implements Response.ErrorListener
{
  final EmpowerActivity activity;
  
  EmpowerErrorListener(EmpowerActivity paramEmpowerActivity)
  {
    this.activity = paramEmpowerActivity;
  }
  
  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    // Timeout, auth failure and every other error all end without a handler message, so the screen
    // shows no error.
    if ((paramVolleyError instanceof TimeoutError))
    {
      return;
    }
    if ((paramVolleyError instanceof AuthFailureError)) {}
  }
}
