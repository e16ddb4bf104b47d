package com.weather.widget;
public class WeatherRequest {
  public String title = "Weather";
  // server path the location is appended to (see com.lib.request.Request.baseUrl)
  public String path = "/weather?q=";
}
