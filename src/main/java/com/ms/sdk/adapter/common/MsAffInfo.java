/*
 * Holds one ad network config entry and derives the key that identifies it: banners are keyed by
 * network name alone, every other type by name and placement joined with an underscore. equals and
 * hashCode both use that key.
 */
package com.ms.sdk.adapter.common;

public class MsAffInfo {
  public MsAdType mMsAdType;
  public String mAffName;
  public String mAffKey;
  public String mAffJson;
  public String mCpApId;


  public String mAffParams;

  public String getmAffParams() {
    return mAffParams;
  }

  public void setmAffParams(String mAffParams) {
    this.mAffParams = mAffParams;
  }

  public String mSaffInfo;

  public MsAffInfo(MsAdType adType) {
    mMsAdType = adType;
  }

  public String getSaffInfo() {
    return mSaffInfo;
  }

  public void setSaffInfo(String mSaffInfo) {
    this.mSaffInfo = mSaffInfo;
  }

  public String getAffJson() {
    return mAffJson;
  }

  public void setAffJson(String mAffJson) {
    this.mAffJson = mAffJson;
  }

  /**
   * Storing the placement as mAffKey lets the no-argument form return the same key later. Example:
   * name "max" with placement "p1" gives "max_p1" for an interstitial, but just "max" for a
   * banner.
   */
  public String getPrimaryKey(String placement) {
    mAffKey = placement;
    if(mMsAdType == MsAdType.BANNER) {
      return mAffName;
    }
    return mAffName + "_" + mAffKey;
  }

  public String getPrimaryKey() {
    if(mMsAdType == MsAdType.BANNER) {
      return mAffName;
    }
    return mAffName + "_" + mAffKey;
  }

  @Override
  public boolean equals(Object o) {
    if(o instanceof MsAffInfo) {
      String k1 = getPrimaryKey();
      String k2 = ((MsAffInfo) o).getPrimaryKey();
      // A key is null only for a banner with no name, because concatenation turns a null name into
      // text; in that case object identity decides.
      if(k1 != null && k2 != null) {
        return k1.equals(k2);
      }
    }else {
      return super.equals(o);
    }
    return super.equals(o);
  }

  @Override
  public int hashCode() {
    String pk = getPrimaryKey();
    if(pk == null) {
      return super.hashCode();
    }
    return pk.hashCode();
  }

  @Override
  public String toString() {
    return "MsAffInfo{" +
        ", primarykey='" + getPrimaryKey() + '\'' +
        ", mAffKey='" + mAffKey + '\'' +
        '}';
  }
}
