package com.sytelio.wifihackprank.common;

/**
 * The update info JSON; Gson fills the fields by their names, which are the JSON keys.
 */
public class UpdateInfoEntity {
  private boolean update;
  private String interstitial_ads;
  private String banner_ads;
  private String update_link;
  private String update_title;
  private String update_message;

  public boolean getUpdate() {
    return update;
  }

  public String getInterstitial_ads() {
    return interstitial_ads;
  }

  public String getBanner_ads() {
    return banner_ads;
  }

  public String getUpdate_link() {
    return update_link;
  }

  public String getUpdate_title() {
    return update_title;
  }

  public String getUpdate_message() {
    return update_message;
  }
}
