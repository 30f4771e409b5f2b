package com.nordatra.mls;

public class MessageEvent {
  public String url;

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public MessageEvent(final String url) {
    this.url = url;
  }
}
