package app.ads;

import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.common.MsAffInfo;

import java.util.ArrayList;

import app.ads.loader.AdLoaders;

/**
 * The config of one ad format's placement: its name and the networks to load it from, in the
 * server's order.
 */
public abstract class AdRequest {
    private String adName;
    private ArrayList<MsAffInfo> affInfos = new ArrayList<>();

    public abstract MsAdType getAdType();

    public abstract AdLoaders.LoadMode getLoadStrategy();

    public void setAdName(String adName) {
        this.adName = adName;
    }

    /**
     * Null until setAdName is called; AdLoaders then keys the placement with the text "null".
     */
    public String getAdKey() {
        return adName;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes by the caller show here.
     */
    public void setAffInfos(ArrayList<MsAffInfo> affInfos) {
        this.affInfos = affInfos;
    }

    public ArrayList<MsAffInfo> getAffInfos() {
        return affInfos;
    }
}
